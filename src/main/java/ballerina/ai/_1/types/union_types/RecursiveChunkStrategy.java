/*
 * Defines a union of five single-value finite types, one per chunking constant, in the order
 * PARAGRAPH, SENTENCE, LINE, WORD, CHARACTER. A value fits this union only if it equals one of
 * those constants. get builds the members lazily under the runtime's global type-initializing
 * lock, sets the same list as both members and original members, and registers loadAnnotations.
 * That callback processes annotations and flips the ready flag. Until it runs, every get from
 * another thread goes through the lock and the recheck.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.CharacterChunkType;
import ballerina.ai.constants.strings.LineChunkType;
import ballerina.ai.constants.strings.ParagraphChunkType;
import ballerina.ai.constants.strings.SentenceChunkType;
import ballerina.ai.constants.strings.WordChunkType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class RecursiveChunkStrategy {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;    // Used to handle recursive type references

    private RecursiveChunkStrategy() {}

    /**
     * This runs as the callback given to TypeInitializer.loadTypeAnnotations, and it is the only
     * place that marks this type ready and clears the in-progress flag.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Built at class load with no members; get fills it in later and always returns this same
     * instance.
     */
    public static final BUnionType type = new BUnionType("RecursiveChunkStrategy", AiModule.aiModule, 6, false, 8589934625l);

    public static BUnionType get() {
        if (initialized) {
            // This is the fast path once initialization has fully finished, with no locking.
            return type;
        } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // This path serves a recursive request from the thread currently inside the locked
            // block and returns the union before its members are complete.
            return type;
        } else {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // This is checked again after the lock is acquired, so two threads racing past the
                // fast path still build the members only once.
                if (!initialized) {
                    initializing = true;
                    BUnionType thisType = type;
                    
                    // There are five slots, matching the five assignments in createMembers.
                    Type[] memberTypes = new Type[5];
                    createMembers(memberTypes);
                    thisType.setMemberTypes(memberTypes);

                    // This is a separate array of the same size, filled by its own method rather
                    // than copied from memberTypes.
                    Type[] originalMemberTypes = new Type[5];
                    createOriginalMembers(originalMemberTypes);
                    thisType.setOriginalMemberTypes(originalMemberTypes);
                    
                    TypeInitializer.loadTypeAnnotations(RecursiveChunkStrategy::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return type;
        }
    }

    static void createMembers(Type[] memberTypes) {
        // A one-element LinkedHashSet gives the finite type a single permitted value, taken from
        // the shared constant class so it matches wherever that constant is used.
        Set<Object> paragraphValues = new LinkedHashSet<>();
        paragraphValues.add(ParagraphChunkType.value);
        memberTypes[0] = new BFiniteType("$anonType$PARAGRAPH$_0", "PARAGRAPH", paragraphValues, 6);
        Set<Object> sentenceValues = new LinkedHashSet<>();
        sentenceValues.add(SentenceChunkType.value);
        memberTypes[1] = new BFiniteType("$anonType$SENTENCE$_0", "SENTENCE", sentenceValues, 6);
        Set<Object> lineValues = new LinkedHashSet<>();
        lineValues.add(LineChunkType.value);
        memberTypes[2] = new BFiniteType("$anonType$LINE$_0", "LINE", lineValues, 6);
        Set<Object> wordValues = new LinkedHashSet<>();
        wordValues.add(WordChunkType.value);
        memberTypes[3] = new BFiniteType("$anonType$WORD$_0", "WORD", wordValues, 6);
        Set<Object> characterValues = new LinkedHashSet<>();
        characterValues.add(CharacterChunkType.value);
        // CHARACTER fills the last slot; a sixth kind needs index 5 and both array sizes in get
        // raised to 6.
        memberTypes[4] = new BFiniteType("$anonType$CHARACTER$_0", "CHARACTER", characterValues, 6);
    }

    /**
     * This mirrors createMembers entry for entry, so any change to order, names or values must be
     * made in both places.
     */
    static void createOriginalMembers(Type[] memberTypes) {
        Set<Object> paragraphValues = new LinkedHashSet<>();
        paragraphValues.add(ParagraphChunkType.value);
        memberTypes[0] = new BFiniteType("$anonType$PARAGRAPH$_0", "PARAGRAPH", paragraphValues, 6);
        Set<Object> sentenceValues = new LinkedHashSet<>();
        sentenceValues.add(SentenceChunkType.value);
        memberTypes[1] = new BFiniteType("$anonType$SENTENCE$_0", "SENTENCE", sentenceValues, 6);
        Set<Object> lineValues = new LinkedHashSet<>();
        lineValues.add(LineChunkType.value);
        memberTypes[2] = new BFiniteType("$anonType$LINE$_0", "LINE", lineValues, 6);
        Set<Object> wordValues = new LinkedHashSet<>();
        wordValues.add(WordChunkType.value);
        memberTypes[3] = new BFiniteType("$anonType$WORD$_0", "WORD", wordValues, 6);
        Set<Object> characterValues = new LinkedHashSet<>();
        characterValues.add(CharacterChunkType.value);
        memberTypes[4] = new BFiniteType("$anonType$CHARACTER$_0", "CHARACTER", characterValues, 6);
    }
}
