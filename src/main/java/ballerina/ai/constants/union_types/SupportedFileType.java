/*
 * Lazily builds the SupportedFileType union, whose six members are finite types that each admit
 * exactly one value taken from a constant class. It is the only union here whose first constructor
 * argument is a name, SupportedFileType. get fills the shared object once under the runtime's
 * global type-initialization lock, and the two helpers build identical but separate lists of
 * finite types. SupportedFileTypeOrNull uses this type through get as one of its original members,
 * so this build can run inside that union's build.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.HtmlFileExtension;
import ballerina.ai.constants.strings.HtmFileExtension;
import ballerina.ai.constants.strings.MarkdownFileExtension;
import ballerina.ai.constants.strings.PdfFileExtension;
import ballerina.ai.constants.strings.DocxFileExtension;
import ballerina.ai.constants.strings.PptxFileExtension;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class SupportedFileType {
    private SupportedFileType() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Union of the MARKDOWN, HTM, HTML, PPTX, DOCX and PDF singleton types.
     */
    @SuppressWarnings("unchecked")
    public static final BUnionType unionType = new BUnionType("SupportedFileType", AiModule.aiModule, 6, false, 8589934624L);

    @SuppressWarnings("unchecked")
    public static BUnionType get() {
        // fast path: already initialized
        if (initialized) {
            return unionType;
        }

        // reentrancy: during init, re-entrant calls on the same thread return the partially-initialized type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return unionType;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock: a thread that waited while another built the type must not
            // rebuild it and replace the members already published.
            if (!initialized) {
                initializing = true;

                Type[] memberTypes = new Type[6];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[6];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();

                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return unionType;
    }

    @SuppressWarnings("unchecked")
    static void createMemberTypes(Type[] memberTypes) {
        
        // A LinkedHashSet keeps insertion order; with one value added, each finite type admits
        // only that single constant.
        Set<Object> memberTypes0Values = new LinkedHashSet<>();
        memberTypes0Values.add(MarkdownFileExtension.value);
        // The first two arguments are name strings repeated verbatim in createOriginalMemberTypes;
        // the trailing 6 is passed unchanged to every member here.
        memberTypes[0] = new BFiniteType("$anonType$MARKDOWN$_0", "MARKDOWN", memberTypes0Values, 6);
        
        Set<Object> memberTypes1Values = new LinkedHashSet<>();
        memberTypes1Values.add(HtmFileExtension.value);
        memberTypes[1] = new BFiniteType("$anonType$HTM$_0", "HTM", memberTypes1Values, 6);
        
        // Member order is MARKDOWN, HTM, HTML, PPTX, DOCX, PDF, and the original list below
        // follows the same order.
        Set<Object> memberTypes2Values = new LinkedHashSet<>();
        memberTypes2Values.add(HtmlFileExtension.value);
        memberTypes[2] = new BFiniteType("$anonType$HTML$_0", "HTML", memberTypes2Values, 6);
        
        Set<Object> memberTypes3Values = new LinkedHashSet<>();
        memberTypes3Values.add(PptxFileExtension.value);
        memberTypes[3] = new BFiniteType("$anonType$PPTX$_0", "PPTX", memberTypes3Values, 6);
        
        Set<Object> memberTypes4Values = new LinkedHashSet<>();
        memberTypes4Values.add(DocxFileExtension.value);
        memberTypes[4] = new BFiniteType("$anonType$DOCX$_0", "DOCX", memberTypes4Values, 6);
        
        Set<Object> memberTypes5Values = new LinkedHashSet<>();
        memberTypes5Values.add(PdfFileExtension.value);
        memberTypes[5] = new BFiniteType("$anonType$PDF$_0", "PDF", memberTypes5Values, 6);
    }

    @SuppressWarnings("unchecked")
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        
        // Builds fresh sets and finite types rather than reusing the member array, so the member
        // and original lists hold equal-looking but distinct objects.
        Set<Object> originalMemberTypes0Values = new LinkedHashSet<>();
        originalMemberTypes0Values.add(MarkdownFileExtension.value);
        originalMemberTypes[0] = new BFiniteType("$anonType$MARKDOWN$_0", "MARKDOWN", originalMemberTypes0Values, 6);
        
        Set<Object> originalMemberTypes1Values = new LinkedHashSet<>();
        originalMemberTypes1Values.add(HtmFileExtension.value);
        originalMemberTypes[1] = new BFiniteType("$anonType$HTM$_0", "HTM", originalMemberTypes1Values, 6);
        
        Set<Object> originalMemberTypes2Values = new LinkedHashSet<>();
        originalMemberTypes2Values.add(HtmlFileExtension.value);
        originalMemberTypes[2] = new BFiniteType("$anonType$HTML$_0", "HTML", originalMemberTypes2Values, 6);
        
        Set<Object> originalMemberTypes3Values = new LinkedHashSet<>();
        originalMemberTypes3Values.add(PptxFileExtension.value);
        originalMemberTypes[3] = new BFiniteType("$anonType$PPTX$_0", "PPTX", originalMemberTypes3Values, 6);
        
        Set<Object> originalMemberTypes4Values = new LinkedHashSet<>();
        originalMemberTypes4Values.add(DocxFileExtension.value);
        originalMemberTypes[4] = new BFiniteType("$anonType$DOCX$_0", "DOCX", originalMemberTypes4Values, 6);
        
        Set<Object> originalMemberTypes5Values = new LinkedHashSet<>();
        originalMemberTypes5Values.add(PdfFileExtension.value);
        originalMemberTypes[5] = new BFiniteType("$anonType$PDF$_0", "PDF", originalMemberTypes5Values, 6);
    }

}
