/*
 * Builds, on first use, a named union of eight single-value finite types, one for each chunk kind
 * named by its constant: character, word, sentence, line, paragraph, horizontal line, code block
 * and markdown header. get() fills the member list and the original member list from two identical
 * builders under the runtime's global type-initializing lock, then passes loadAnnotations to the
 * runtime; only loadAnnotations marks the type initialized. The union instance is created at class
 * load, and every caller receives that same instance whether or not it is finished.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ParagraphChunkType;
import ballerina.ai.constants.strings.MarkdownHeaderChunkType;
import ballerina.ai.constants.strings.SentenceChunkType;
import ballerina.ai.constants.strings.LineChunkType;
import ballerina.ai.constants.strings.WordChunkType;
import ballerina.ai.constants.strings.CharacterChunkType;
import ballerina.ai.constants.strings.HorizontalLineChunkType;
import ballerina.ai.constants.strings.CodeBlockChunkType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class MarkdownChunkStrategy {
    private MarkdownChunkStrategy() {}

    /**
     * Set only by loadAnnotations; while it is false, every get() call except a re-entrant one
     * goes through the lock.
     */
    private static volatile boolean initialized = false;
    /**
     * Marks a build in progress; combined with lock ownership, it lets the building thread receive
     * the partial union instead of starting a second build.
     */
    private static volatile boolean initializing = false;
    public static final BUnionType markdownChunkStrategyType = new BUnionType("MarkdownChunkStrategy", AiModule.aiModule, 6, false, 8589934625L);

    /**
     * Runs after both member lists are set. It attaches annotations before changing the flags, so
     * the flags never show a finished type that lacks its annotations.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, markdownChunkStrategyType);
        initialized = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (initialized) {
            return markdownChunkStrategyType;
        }
        // A re-entrant call from the thread that is still building the members gets the partial type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return markdownChunkStrategyType;
        }
        // Shared with the other type builds that use TYPE_INITIALIZING_GLOBAL_LOCK, so a build
        // here waits for a type being built on another thread.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked after acquiring the lock because another thread may have finished the
            // build while this one waited.
            if (!initialized) {
                initializing = true;
                // Eight slots, one for each chunk kind written by
                // createMarkdownChunkStrategyMembers.
                Type[] memberTypes = new Type[8];
                createMarkdownChunkStrategyMembers(memberTypes);
                markdownChunkStrategyType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[8];
                createOriginalMarkdownChunkStrategyMembers(originalMemberTypes);
                markdownChunkStrategyType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations(MarkdownChunkStrategy::loadAnnotations);
            }
        } finally {
            // Unlocked in finally so that an exception while building members does not block every
            // later type build.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return markdownChunkStrategyType;
    }

    /**
     * Each finite type holds one value from a shared constant in a LinkedHashSet; for example,
     * types[5] is HORIZONTAL_LINE, whose only value is HorizontalLineChunkType.s. Index order runs
     * from character to markdown header and sets the order of the union's members.
     */
    static void createMarkdownChunkStrategyMembers(Type[] types) {
        Set characterValues = new LinkedHashSet<>();
        characterValues.add(CharacterChunkType.s);
        types[0] = new BFiniteType("$anonType$CHARACTER$_0", "CHARACTER", characterValues, 6);
        Set wordValues = new LinkedHashSet<>();
        wordValues.add(WordChunkType.s);
        types[1] = new BFiniteType("$anonType$WORD$_0", "WORD", wordValues, 6);
        Set sentenceValues = new LinkedHashSet<>();
        sentenceValues.add(SentenceChunkType.s);
        types[2] = new BFiniteType("$anonType$SENTENCE$_0", "SENTENCE", sentenceValues, 6);
        Set lineValues = new LinkedHashSet<>();
        lineValues.add(LineChunkType.s);
        types[3] = new BFiniteType("$anonType$LINE$_0", "LINE", lineValues, 6);
        Set paragraphValues = new LinkedHashSet<>();
        paragraphValues.add(ParagraphChunkType.s);
        types[4] = new BFiniteType("$anonType$PARAGRAPH$_0", "PARAGRAPH", paragraphValues, 6);
        Set horizontalLineValues = new LinkedHashSet<>();
        horizontalLineValues.add(HorizontalLineChunkType.s);
        types[5] = new BFiniteType("$anonType$HORIZONTAL_LINE$_0", "HORIZONTAL_LINE", horizontalLineValues, 6);
        Set codeBlockValues = new LinkedHashSet<>();
        codeBlockValues.add(CodeBlockChunkType.s);
        types[6] = new BFiniteType("$anonType$CODE_BLOCK$_0", "CODE_BLOCK", codeBlockValues, 6);
        Set markdownHeaderValues = new LinkedHashSet<>();
        markdownHeaderValues.add(MarkdownHeaderChunkType.s);
        types[7] = new BFiniteType("$anonType$MARKDOWN_HEADER$_0", "MARKDOWN_HEADER", markdownHeaderValues, 6);
    }

    /**
     * Builds new instances of the same eight members instead of reusing the objects in the first
     * array.
     */
    static void createOriginalMarkdownChunkStrategyMembers(Type[] types) {
        Set characterValues = new LinkedHashSet<>();
        characterValues.add(CharacterChunkType.s);
        types[0] = new BFiniteType("$anonType$CHARACTER$_0", "CHARACTER", characterValues, 6);
        Set wordValues = new LinkedHashSet<>();
        wordValues.add(WordChunkType.s);
        types[1] = new BFiniteType("$anonType$WORD$_0", "WORD", wordValues, 6);
        Set sentenceValues = new LinkedHashSet<>();
        sentenceValues.add(SentenceChunkType.s);
        types[2] = new BFiniteType("$anonType$SENTENCE$_0", "SENTENCE", sentenceValues, 6);
        Set lineValues = new LinkedHashSet<>();
        lineValues.add(LineChunkType.s);
        types[3] = new BFiniteType("$anonType$LINE$_0", "LINE", lineValues, 6);
        Set paragraphValues = new LinkedHashSet<>();
        paragraphValues.add(ParagraphChunkType.s);
        types[4] = new BFiniteType("$anonType$PARAGRAPH$_0", "PARAGRAPH", paragraphValues, 6);
        Set horizontalLineValues = new LinkedHashSet<>();
        horizontalLineValues.add(HorizontalLineChunkType.s);
        types[5] = new BFiniteType("$anonType$HORIZONTAL_LINE$_0", "HORIZONTAL_LINE", horizontalLineValues, 6);
        Set codeBlockValues = new LinkedHashSet<>();
        codeBlockValues.add(CodeBlockChunkType.s);
        types[6] = new BFiniteType("$anonType$CODE_BLOCK$_0", "CODE_BLOCK", codeBlockValues, 6);
        Set markdownHeaderValues = new LinkedHashSet<>();
        markdownHeaderValues.add(MarkdownHeaderChunkType.s);
        types[7] = new BFiniteType("$anonType$MARKDOWN_HEADER$_0", "MARKDOWN_HEADER", markdownHeaderValues, 6);
    }
}
