/*
 * Defines the union behind HtmlChunkStrategy as six single-value finite types: character, word,
 * sentence, HTML line, HTML paragraph and HTML header. Each member admits only the one value held
 * by the matching constant class. get() builds the members on first use while holding the
 * runtime's global type-initializing lock and returns the same union object afterwards.
 * createMembers and createOriginalMembers are called in that order, and each fills its own array.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.HtmlHeaderChunkType;
import ballerina.ai.constants.strings.SentenceChunkType;
import ballerina.ai.constants.strings.WordChunkType;
import ballerina.ai.constants.strings.CharacterChunkType;
import ballerina.ai.constants.strings.HtmlLineChunkType;
import ballerina.ai.constants.strings.HtmlParagraphChunkType;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class HtmlChunkStrategyType {

    private static volatile boolean initialized =  false;
    private static volatile boolean initializing =  false;

    /**
     * Allocated at class load with a name but no members; every path through get() returns this
     * one instance.
     */
    public static final BUnionType htmlChunkStrategyType = new BUnionType("HtmlChunkStrategy", AiModule.aiModule, 6, false, 8589934625L);

    private HtmlChunkStrategyType() {
        
    }

    public static BUnionType get() {
        if (initialized) {
            return htmlChunkStrategyType;
        }
        // Covers re-entry by the thread that is running the setup below: it receives the partly
        // built union rather than starting setup a second time. Other threads fail the ownership
        // check and wait at lock().
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return htmlChunkStrategyType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType typeToModify = htmlChunkStrategyType;
                // The array length must match the indices 0 to 5 written by createMembers; a
                // mismatch throws ArrayIndexOutOfBoundsException or leaves a null member.
                Type[] unionMembers = new Type[6];
                createMembers(unionMembers);
                typeToModify.setMemberTypes(unionMembers);
                Type[] originalTypes = new Type[6];
                createOriginalMembers(originalTypes);
                typeToModify.setOriginalMemberTypes(originalTypes);
                // If any step above throws, finally still releases the lock and initialized stays
                // false, so the next get() call repeats the whole setup.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return htmlChunkStrategyType;
    }

    /**
     * Fills slots 0 to 5 in the order character, word, sentence, HTML line, HTML paragraph, HTML
     * header. Each slot gets a fresh one-element LinkedHashSet wrapped in a BFiniteType, so each
     * member stands for exactly one constant value.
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
        Set anonType$HTML_LINE$_0_values = new LinkedHashSet<>();
        anonType$HTML_LINE$_0_values.add(HtmlLineChunkType.value);
        unionMembers[3] = new BFiniteType("$anonType$HTML_LINE$_0", "HTML_LINE", anonType$HTML_LINE$_0_values, 6);
        Set anonType$HTML_PARAGRAPH$_0_values = new LinkedHashSet<>();
        anonType$HTML_PARAGRAPH$_0_values.add(HtmlParagraphChunkType.value);
        unionMembers[4] = new BFiniteType("$anonType$HTML_PARAGRAPH$_0", "HTML_PARAGRAPH", anonType$HTML_PARAGRAPH$_0_values, 6);
        Set anonType$HTML_HEADER$_0_values = new LinkedHashSet<>();
        anonType$HTML_HEADER$_0_values.add(HtmlHeaderChunkType.value);
        unionMembers[5] = new BFiniteType("$anonType$HTML_HEADER$_0", "HTML_HEADER", anonType$HTML_HEADER$_0_values, 6);
    }

    /**
     * Repeats the construction with new BFiniteType objects, so the original-member array holds
     * distinct instances with the same names, values and order as the member array. Editing one
     * method without the other makes the two arrays disagree.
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
        Set anonType$HTML_LINE$_0_values = new LinkedHashSet<>();
        anonType$HTML_LINE$_0_values.add(HtmlLineChunkType.value);
        originalTypes[3] = new BFiniteType("$anonType$HTML_LINE$_0", "HTML_LINE", anonType$HTML_LINE$_0_values, 6);
        Set anonType$HTML_PARAGRAPH$_0_values = new LinkedHashSet<>();
        anonType$HTML_PARAGRAPH$_0_values.add(HtmlParagraphChunkType.value);
        originalTypes[4] = new BFiniteType("$anonType$HTML_PARAGRAPH$_0", "HTML_PARAGRAPH", anonType$HTML_PARAGRAPH$_0_values, 6);
        Set anonType$HTML_HEADER$_0_values = new LinkedHashSet<>();
        anonType$HTML_HEADER$_0_values.add(HtmlHeaderChunkType.value);
        originalTypes[5] = new BFiniteType("$anonType$HTML_HEADER$_0", "HTML_HEADER", anonType$HTML_HEADER$_0_values, 6);
    }
}
