/*
 * Defines the runtime union type HtmlChunkStrategy as six single-value finite types, each wrapping
 * one of the imported chunk-type constants. The union object is created empty at class load. get()
 * builds its member and original-member arrays while holding TypeInitializer's global lock, then
 * passes loadAnnotations() to TypeInitializer.loadTypeAnnotations. The volatile flags initializing
 * and initialized carry state between get() and loadAnnotations().
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.CharacterChunkType;
import ballerina.ai.constants.strings.HtmlHeaderChunkType;
import ballerina.ai.constants.strings.HtmlLineChunkType;
import ballerina.ai.constants.strings.HtmlParagraphChunkType;
import ballerina.ai.constants.strings.SentenceChunkType;
import ballerina.ai.constants.strings.WordChunkType;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class HtmlChunkStrategy {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type;

    static {
        type = new BUnionType("HtmlChunkStrategy", AiModule.aiModule, 6, false, 8589934625L);
    }

    // Prevent instantiation of this class.
    private HtmlChunkStrategy() {
    }

    /**
     * Reached through TypeInitializer.loadTypeAnnotations after get() has set both member lists.
     * It is the only code that sets initialized, so until it runs every get() call goes through
     * the lock path.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);

        initialized = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call from the thread that is already initializing gets the partially built type.
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            // Reached when no initialization is under way, or when the caller is not the thread
            // holding the lock. A second thread blocks here until the first releases the lock.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!initialized) {
                    // Set before the member arrays are built, so a nested get() from this same
                    // thread made during the build skips the lock block.
                    initializing = true;
                    type.setMemberTypes(createMembers$HtmlChunkStrategy0());
                    type.setOriginalMemberTypes(createMembers$originalHtmlChunkStrategy0());
                    TypeInitializer.loadTypeAnnotations(HtmlChunkStrategy::loadAnnotations);
                }
            } finally {
                // Unlocked in finally so a thrown exception cannot leave the global lock held. A
                // failed build leaves initialized false, so the next call tries again.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }
        return type;
    }

    /**
     * Each LinkedHashSet holds exactly one constant, so each finite type admits one value. The
     * union admits up to six, in the order CHARACTER, WORD, SENTENCE, HTML_LINE, HTML_PARAGRAPH,
     * HTML_HEADER.
     */
    static Type[] createMembers$HtmlChunkStrategy0() {
        Set<Object> character = new LinkedHashSet<>();
        character.add(CharacterChunkType.value);
        Set<Object> word = new LinkedHashSet<>();
        word.add(WordChunkType.value);
        Set<Object> sentence = new LinkedHashSet<>();
        sentence.add(SentenceChunkType.value);
        Set<Object> htmlLine = new LinkedHashSet<>();
        htmlLine.add(HtmlLineChunkType.value);
        Set<Object> htmlParagraph = new LinkedHashSet<>();
        htmlParagraph.add(HtmlParagraphChunkType.value);
        Set<Object> htmlHeader = new LinkedHashSet<>();
        htmlHeader.add(HtmlHeaderChunkType.value);
        return new Type[]{
                new BFiniteType("$anonType$CHARACTER$_0", "CHARACTER", character, 6),
                new BFiniteType("$anonType$WORD$_0", "WORD", word, 6),
                new BFiniteType("$anonType$SENTENCE$_0", "SENTENCE", sentence, 6),
                new BFiniteType("$anonType$HTML_LINE$_0", "HTML_LINE", htmlLine, 6),
                new BFiniteType("$anonType$HTML_PARAGRAPH$_0", "HTML_PARAGRAPH", htmlParagraph, 6),
                new BFiniteType("$anonType$HTML_HEADER$_0", "HTML_HEADER", htmlHeader, 6)
        };
    }

    /**
     * Creates fresh finite-type objects matching createMembers$HtmlChunkStrategy0() in names,
     * values and order. The original-member list therefore describes the same six members without
     * sharing objects with the member list.
     */
    static Type[] createMembers$originalHtmlChunkStrategy0() {
        Set<Object> character = new LinkedHashSet<>();
        character.add(CharacterChunkType.value);
        Set<Object> word = new LinkedHashSet<>();
        word.add(WordChunkType.value);
        Set<Object> sentence = new LinkedHashSet<>();
        sentence.add(SentenceChunkType.value);
        Set<Object> htmlLine = new LinkedHashSet<>();
        htmlLine.add(HtmlLineChunkType.value);
        Set<Object> htmlParagraph = new LinkedHashSet<>();
        htmlParagraph.add(HtmlParagraphChunkType.value);
        Set<Object> htmlHeader = new LinkedHashSet<>();
        htmlHeader.add(HtmlHeaderChunkType.value);
        return new Type[]{
                new BFiniteType("$anonType$CHARACTER$_0", "CHARACTER", character, 6),
                new BFiniteType("$anonType$WORD$_0", "WORD", word, 6),
                new BFiniteType("$anonType$SENTENCE$_0", "SENTENCE", sentence, 6),
                new BFiniteType("$anonType$HTML_LINE$_0", "HTML_LINE", htmlLine, 6),
                new BFiniteType("$anonType$HTML_PARAGRAPH$_0", "HTML_PARAGRAPH", htmlParagraph, 6),
                new BFiniteType("$anonType$HTML_HEADER$_0", "HTML_HEADER", htmlHeader, 6)
        };
    }

}
