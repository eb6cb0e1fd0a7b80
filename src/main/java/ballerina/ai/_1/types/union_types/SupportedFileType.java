/*
 * Builds the runtime union type SupportedFileType from six single-value finite types, one each for
 * the Markdown, HTM, HTML, PPTX, DOCX and PDF extension constants. The union object exists as soon
 * as the class loads but has no members until get() fills it. Under the global type-initializing
 * lock, get() builds the member and original member arrays, installs them, and then passes
 * loadAnnotations to the runtime. That callback applies the annotation data and marks the type
 * loaded. Callers should go through get(), because the field can be read before its members are
 * set.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.HtmlFileExtension;
import ballerina.ai.constants.strings.HtmFileExtension;
import ballerina.ai.constants.strings.MarkdownFileExtension;
import ballerina.ai.constants.strings.PdfFileExtension;
import ballerina.ai.constants.strings.DocxFileExtension;
import ballerina.ai.constants.strings.PptxFileExtension;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class SupportedFileType {

    private SupportedFileType() {

    }

    /**
     * Both flags are volatile so that the unlocked checks at the top of get() see writes made by
     * other threads. loading is true from the start of a build until loadAnnotations runs, and
     * loaded becomes true only there.
     */
    private static volatile boolean loaded;
    private static volatile boolean loading;

    /**
     * This is the callback handed to the runtime's annotation loader. It attaches the module's
     * annotation data to the union and only then clears loading and sets loaded, so the fast path
     * in get() opens only after the annotations are in place.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        loaded = true;
        loading = false;
    }

    public static final BUnionType type = new BUnionType("SupportedFileType", AiModule.aiModule,  6, false, 8589934624l);

    public static BUnionType get() {
        if (loaded) {
            return type;
        }
        // A re-entrant call during initialization gets the partially built type
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        // Every other caller waits on this shared lock. The loaded test is repeated inside because
        // another thread may have finished the build while this one waited.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!loaded) {
                // This is set before any member is built, so a nested get() on the same thread
                // takes the early return above instead of starting a second build.
                loading = true;
                BUnionType type = SupportedFileType.type;
                // The length must match the number of blocks in createMemberTypes, which is six
                // here. Adding a seventh extension block without raising this size to 7 throws
                // ArrayIndexOutOfBoundsException at index 6.
                Type[] memTypes = new Type[6];
                createMemberTypes(memTypes);
                type.setMemberTypes(memTypes);
                Type[] origMemTypes = new Type[6];
                createOriginalMemberTypes(origMemTypes);
                type.setOriginalMemberTypes(origMemTypes);
                TypeInitializer.loadTypeAnnotations(SupportedFileType::loadAnnotations);
            }
        } finally {
            // The unlock is in finally so that an exception while building a member does not leave
            // the lock held and block every later type initialization.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Fills the slots in the order 0 MARKDOWN, 1 HTM, 2 HTML, 3 PPTX, 4 DOCX, 5 PDF. Each block
     * makes a fresh set holding exactly one extension value.
     */
    static void createMemberTypes(Type[] memTypes) {
        int i = 0;
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(MarkdownFileExtension.value);
            memTypes[i++] = new BFiniteType("$anonType$MARKDOWN$_0", "MARKDOWN", valSet, 6);
        }
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(HtmFileExtension.value);
            memTypes[i++] = new BFiniteType("$anonType$HTM$_0", "HTM", valSet, 6);
        }
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(HtmlFileExtension.value);
            memTypes[i++] = new BFiniteType("$anonType$HTML$_0", "HTML", valSet, 6);
        }
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(PptxFileExtension.value);
            memTypes[i++] = new BFiniteType("$anonType$PPTX$_0", "PPTX", valSet, 6);
        }
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(DocxFileExtension.value);
            memTypes[i++] = new BFiniteType("$anonType$DOCX$_0", "DOCX", valSet, 6);
        }
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(PdfFileExtension.value);
            memTypes[i++] = new BFiniteType("$anonType$PDF$_0", "PDF", valSet, 6);
        }
    }

    /**
     * Uses the same order and values as createMemberTypes but creates new objects, so the member
     * list and the original member list share no array or element.
     */
    static void createOriginalMemberTypes(Type[] origMemTypes) {
        int i = 0;
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(MarkdownFileExtension.value);
            origMemTypes[i++] = new BFiniteType("$anonType$MARKDOWN$_0", "MARKDOWN", valSet, 6);
        }
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(HtmFileExtension.value);
            origMemTypes[i++] = new BFiniteType("$anonType$HTM$_0", "HTM", valSet, 6);
        }
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(HtmlFileExtension.value);
            origMemTypes[i++] = new BFiniteType("$anonType$HTML$_0", "HTML", valSet, 6);
        }
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(PptxFileExtension.value);
            origMemTypes[i++] = new BFiniteType("$anonType$PPTX$_0", "PPTX", valSet, 6);
        }
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(DocxFileExtension.value);
            origMemTypes[i++] = new BFiniteType("$anonType$DOCX$_0", "DOCX", valSet, 6);
        }
        {
            Set<Object> valSet = new LinkedHashSet<>();
            valSet.add(PdfFileExtension.value);
            origMemTypes[i++] = new BFiniteType("$anonType$PDF$_0", "PDF", valSet, 6);
        }
    }

}
