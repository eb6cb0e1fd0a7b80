/*
 * Defines the union behind RecursiveChunkStrategy as five single-value finite types in the order
 * paragraph, sentence, line, word and character. get() fills the union once, under the runtime's
 * global type-initializing lock, by calling createMembers and then createOriginalMembers. It then
 * sets a volatile flag so later calls return the same object without locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ParagraphChunkType;
import ballerina.ai.constants.strings.SentenceChunkType;
import ballerina.ai.constants.strings.LineChunkType;
import ballerina.ai.constants.strings.WordChunkType;
import ballerina.ai.constants.strings.CharacterChunkType;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class RecursiveChunkStrategyType {

    private static volatile boolean initialized =  false;
    private static volatile boolean initializing =  false;

    /**
     * Name and module are fixed here at class load. The members are attached later by get(), so
     * until then this field on its own is an empty union.
     */
    public static final BUnionType recursiveChunkStrategyType = new BUnionType("RecursiveChunkStrategy", AiModule.aiModule, 6, false, 8589934625L);

    private RecursiveChunkStrategyType() {
        
    }

    public static BUnionType get() {
        if (initialized) {
            return recursiveChunkStrategyType;
        }
        // A thread already running the setup gets the same object back here; any other thread
        // skips this branch because it does not hold the lock.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return recursiveChunkStrategyType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after locking because another thread may have completed setup while
            // this one waited.
            if (!initialized) {
                initializing = true;
                BUnionType typeToModify = recursiveChunkStrategyType;
                Type[] unionMembers = new Type[5];
                createMembers(unionMembers);
                typeToModify.setMemberTypes(unionMembers);
                Type[] originalTypes = new Type[5];
                createOriginalMembers(originalTypes);
                typeToModify.setOriginalMemberTypes(originalTypes);
                TypeInitializer.loadTypeAnnotations();
                // Both flags are set only after every member step succeeds. On an exception,
                // initializing stays true but initialized stays false, so the next get() fails the
                // ownership check, locks and runs setup again.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return recursiveChunkStrategyType;
    }

    /**
     * The order differs from the other chunk-strategy unions: slot 0 paragraph, 1 sentence, 2
     * line, 3 word, 4 character. Each slot is a new BFiniteType over a one-value LinkedHashSet
     * holding that constant's value.
     */
    static void createMembers(Type[] unionMembers) {
        Set anonType$PARAGRAPH$_0_values = new LinkedHashSet<>();
        anonType$PARAGRAPH$_0_values.add(ParagraphChunkType.value);
        unionMembers[0] = new BFiniteType("$anonType$PARAGRAPH$_0", "PARAGRAPH", anonType$PARAGRAPH$_0_values, 6);
        Set anonType$SENTENCE$_0_values = new LinkedHashSet<>();
        anonType$SENTENCE$_0_values.add(SentenceChunkType.value);
        unionMembers[1] = new BFiniteType("$anonType$SENTENCE$_0", "SENTENCE", anonType$SENTENCE$_0_values, 6);
        Set anonType$LINE$_0_values = new LinkedHashSet<>();
        anonType$LINE$_0_values.add(LineChunkType.value);
        unionMembers[2] = new BFiniteType("$anonType$LINE$_0", "LINE", anonType$LINE$_0_values, 6);
        Set anonType$WORD$_0_values = new LinkedHashSet<>();
        anonType$WORD$_0_values.add(WordChunkType.value);
        unionMembers[3] = new BFiniteType("$anonType$WORD$_0", "WORD", anonType$WORD$_0_values, 6);
        Set anonType$CHARACTER$_0_values = new LinkedHashSet<>();
        anonType$CHARACTER$_0_values.add(CharacterChunkType.value);
        unionMembers[4] = new BFiniteType("$anonType$CHARACTER$_0", "CHARACTER", anonType$CHARACTER$_0_values, 6);
    }

    /**
     * Same five values in the same order, built as fresh objects, so the original-member array
     * matches the member array without sharing any BFiniteType instance with it.
     */
    static void createOriginalMembers(Type[] originalTypes) {
        Set anonType$PARAGRAPH$_0_values = new LinkedHashSet<>();
        anonType$PARAGRAPH$_0_values.add(ParagraphChunkType.value);
        originalTypes[0] = new BFiniteType("$anonType$PARAGRAPH$_0", "PARAGRAPH", anonType$PARAGRAPH$_0_values, 6);
        Set anonType$SENTENCE$_0_values = new LinkedHashSet<>();
        anonType$SENTENCE$_0_values.add(SentenceChunkType.value);
        originalTypes[1] = new BFiniteType("$anonType$SENTENCE$_0", "SENTENCE", anonType$SENTENCE$_0_values, 6);
        Set anonType$LINE$_0_values = new LinkedHashSet<>();
        anonType$LINE$_0_values.add(LineChunkType.value);
        originalTypes[2] = new BFiniteType("$anonType$LINE$_0", "LINE", anonType$LINE$_0_values, 6);
        Set anonType$WORD$_0_values = new LinkedHashSet<>();
        anonType$WORD$_0_values.add(WordChunkType.value);
        originalTypes[3] = new BFiniteType("$anonType$WORD$_0", "WORD", anonType$WORD$_0_values, 6);
        Set anonType$CHARACTER$_0_values = new LinkedHashSet<>();
        anonType$CHARACTER$_0_values.add(CharacterChunkType.value);
        originalTypes[4] = new BFiniteType("$anonType$CHARACTER$_0", "CHARACTER", anonType$CHARACTER$_0_values, 6);
    }
}
