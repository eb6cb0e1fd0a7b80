/*
 * Defines the union behind MarkdownChunkStrategy as eight single-value finite types, one per
 * chunk-type constant: character, word, sentence, line, paragraph, horizontal line, code block and
 * Markdown header. The first get() call takes the runtime's global type-initializing lock and
 * builds the member array and then the original-member array through createMembers and
 * createOriginalMembers. It then marks setup done through a volatile flag, and later calls return
 * the stored union without locking.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ParagraphChunkType;
import ballerina.ai.constants.strings.MarkdownHeaderChunkType;
import ballerina.ai.constants.strings.SentenceChunkType;
import ballerina.ai.constants.strings.LineChunkType;
import ballerina.ai.constants.strings.WordChunkType;
import ballerina.ai.constants.strings.CharacterChunkType;
import ballerina.ai.constants.strings.HorizontalLineChunkType;
import ballerina.ai.constants.strings.CodeBlockChunkType;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class MarkdownChunkStrategyType {

    /**
     * Read without the lock on the fast path. Because it is volatile, the true value, written
     * after the members are set, makes those member arrays visible to other threads.
     */
    private static volatile boolean initialized =  false;
    /**
     * True only while a setup is in progress. It is checked together with lock ownership so that
     * only the thread doing the setup takes the early return.
     */
    private static volatile boolean initializing =  false;

    public static final BUnionType markdownChunkStrategyType = new BUnionType("MarkdownChunkStrategy", AiModule.aiModule, 6, false, 8589934625L);

    private MarkdownChunkStrategyType() {
        
    }

    public static BUnionType get() {
        // Fast path: once setup has finished, no lock is taken at all.
        if (initialized) {
            return markdownChunkStrategyType;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return markdownChunkStrategyType;
        }
        // A second thread blocks here while the first builds the members; when it gets the lock it
        // finds initialized true and skips straight to the return.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType typeToModify = markdownChunkStrategyType;
                // Sized for the eight slots, indices 0 through 7, that createMembers writes.
                Type[] unionMembers = new Type[8];
                createMembers(unionMembers);
                typeToModify.setMemberTypes(unionMembers);
                Type[] originalTypes = new Type[8];
                createOriginalMembers(originalTypes);
                typeToModify.setOriginalMemberTypes(originalTypes);
                // Runs while the lock is still held and before initialized turns true, so any
                // get() it triggers on this class takes the same-thread early return.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return markdownChunkStrategyType;
    }

    /**
     * Slot order is character, word, sentence, line, paragraph, horizontal line, code block,
     * Markdown header. Each member wraps a fresh one-element LinkedHashSet holding the matching
     * constant's value and is named with its $anonType$ label and constant name; for example, slot
     * 6 pairs "$anonType$CODE_BLOCK$_0" with "CODE_BLOCK".
     */
    static void createMembers(Type[] unionMembers) {
        Set anonType$CHARACTER$_0_values = new LinkedHashSet<>();
        anonType$CHARACTER$_0_values.add(CharacterChunkType.value);
        unionMembers[0] = new BFiniteType("$anonType$CHARACTER$_0", "CHARACTER", anonType$CHARACTER$_0_values, 6);
        Set anonType$WORD$_0_values = new LinkedHashSet<>();
        anonType$WORD$_0_values.add(WordChunkType.value);
        unionMembers[1] = new BFiniteType("$anonType$WORD$_0", "WORD", anonType$WORD$_0_values, 6);
        Set anonType$SENTENCE$_0_values = new LinkedHashSet<>();
        anonType$SENTENCE$_0_values.add(SentenceChunkType.value);
        unionMembers[2] = new BFiniteType("$anonType$SENTENCE$_0", "SENTENCE", anonType$SENTENCE$_0_values, 6);
        Set anonType$LINE$_0_values = new LinkedHashSet<>();
        anonType$LINE$_0_values.add(LineChunkType.value);
        unionMembers[3] = new BFiniteType("$anonType$LINE$_0", "LINE", anonType$LINE$_0_values, 6);
        Set anonType$PARAGRAPH$_0_values = new LinkedHashSet<>();
        anonType$PARAGRAPH$_0_values.add(ParagraphChunkType.value);
        unionMembers[4] = new BFiniteType("$anonType$PARAGRAPH$_0", "PARAGRAPH", anonType$PARAGRAPH$_0_values, 6);
        Set anonType$HORIZONTAL_LINE$_0_values = new LinkedHashSet<>();
        anonType$HORIZONTAL_LINE$_0_values.add(HorizontalLineChunkType.value);
        unionMembers[5] = new BFiniteType("$anonType$HORIZONTAL_LINE$_0", "HORIZONTAL_LINE", anonType$HORIZONTAL_LINE$_0_values, 6);
        Set anonType$CODE_BLOCK$_0_values = new LinkedHashSet<>();
        anonType$CODE_BLOCK$_0_values.add(CodeBlockChunkType.value);
        unionMembers[6] = new BFiniteType("$anonType$CODE_BLOCK$_0", "CODE_BLOCK", anonType$CODE_BLOCK$_0_values, 6);
        Set anonType$MARKDOWN_HEADER$_0_values = new LinkedHashSet<>();
        anonType$MARKDOWN_HEADER$_0_values.add(MarkdownHeaderChunkType.value);
        unionMembers[7] = new BFiniteType("$anonType$MARKDOWN_HEADER$_0", "MARKDOWN_HEADER", anonType$MARKDOWN_HEADER$_0_values, 6);
    }

    /**
     * Builds a second, separate set of eight BFiniteType objects with the same values in the same
     * order. Keeping the two methods in step keeps the member and original-member views of the
     * union identical.
     */
    static void createOriginalMembers(Type[] originalTypes) {
        Set anonType$CHARACTER$_0_values = new LinkedHashSet<>();
        anonType$CHARACTER$_0_values.add(CharacterChunkType.value);
        originalTypes[0] = new BFiniteType("$anonType$CHARACTER$_0", "CHARACTER", anonType$CHARACTER$_0_values, 6);
        Set anonType$WORD$_0_values = new LinkedHashSet<>();
        anonType$WORD$_0_values.add(WordChunkType.value);
        originalTypes[1] = new BFiniteType("$anonType$WORD$_0", "WORD", anonType$WORD$_0_values, 6);
        Set anonType$SENTENCE$_0_values = new LinkedHashSet<>();
        anonType$SENTENCE$_0_values.add(SentenceChunkType.value);
        originalTypes[2] = new BFiniteType("$anonType$SENTENCE$_0", "SENTENCE", anonType$SENTENCE$_0_values, 6);
        Set anonType$LINE$_0_values = new LinkedHashSet<>();
        anonType$LINE$_0_values.add(LineChunkType.value);
        originalTypes[3] = new BFiniteType("$anonType$LINE$_0", "LINE", anonType$LINE$_0_values, 6);
        Set anonType$PARAGRAPH$_0_values = new LinkedHashSet<>();
        anonType$PARAGRAPH$_0_values.add(ParagraphChunkType.value);
        originalTypes[4] = new BFiniteType("$anonType$PARAGRAPH$_0", "PARAGRAPH", anonType$PARAGRAPH$_0_values, 6);
        Set anonType$HORIZONTAL_LINE$_0_values = new LinkedHashSet<>();
        anonType$HORIZONTAL_LINE$_0_values.add(HorizontalLineChunkType.value);
        originalTypes[5] = new BFiniteType("$anonType$HORIZONTAL_LINE$_0", "HORIZONTAL_LINE", anonType$HORIZONTAL_LINE$_0_values, 6);
        Set anonType$CODE_BLOCK$_0_values = new LinkedHashSet<>();
        anonType$CODE_BLOCK$_0_values.add(CodeBlockChunkType.value);
        originalTypes[6] = new BFiniteType("$anonType$CODE_BLOCK$_0", "CODE_BLOCK", anonType$CODE_BLOCK$_0_values, 6);
        Set anonType$MARKDOWN_HEADER$_0_values = new LinkedHashSet<>();
        anonType$MARKDOWN_HEADER$_0_values.add(MarkdownHeaderChunkType.value);
        originalTypes[7] = new BFiniteType("$anonType$MARKDOWN_HEADER$_0", "MARKDOWN_HEADER", anonType$MARKDOWN_HEADER$_0_values, 6);
    }
}
