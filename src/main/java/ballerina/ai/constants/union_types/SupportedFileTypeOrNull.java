/*
 * Lazily builds the optional form of SupportedFileType, holding the same six single-value finite
 * types plus nil. The union keeps two views. The flattened member list has seven entries: it
 * repeats the six finite types built locally and adds nil. The original list has two entries: the
 * SupportedFileType union itself, and nil. get installs both under the global type-initialization
 * lock, so building the original list also triggers SupportedFileType's own build within that
 * lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.HtmlFileExtension;
import ballerina.ai.constants.strings.HtmFileExtension;
import ballerina.ai.constants.strings.MarkdownFileExtension;
import ballerina.ai.constants.strings.PdfFileExtension;
import ballerina.ai.constants.strings.DocxFileExtension;
import ballerina.ai.constants.strings.PptxFileExtension;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class SupportedFileTypeOrNull {
    private SupportedFileTypeOrNull() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * "ai:SupportedFileType|()"
     */
    @SuppressWarnings("unchecked")
    public static final BUnionType unionType = new BUnionType("", AiModule.aiModule, 7, false, 32L);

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
            if (!initialized) {
                initializing = true;

                // Seven slots for the flattened members but two for the original ones; each size
                // has to equal the number of indexes its helper writes, for example 7 here for
                // indexes 0 to 6, or the helper throws ArrayIndexOutOfBoundsException.
                Type[] memberTypes = new Type[7];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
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
        
        // These six finite types repeat the construction in SupportedFileType rather than reading
        // its members, so they are separate objects with the same names and values.
        Set<Object> memberTypes0Values = new LinkedHashSet<>();
        memberTypes0Values.add(MarkdownFileExtension.value);
        memberTypes[0] = new BFiniteType("$anonType$MARKDOWN$_0", "MARKDOWN", memberTypes0Values, 6);
        
        Set<Object> memberTypes1Values = new LinkedHashSet<>();
        memberTypes1Values.add(HtmFileExtension.value);
        memberTypes[1] = new BFiniteType("$anonType$HTM$_0", "HTM", memberTypes1Values, 6);
        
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
        // Nil is added as the seventh member, so the union accepts an absent value besides the six
        // constants.
        memberTypes[6] = PredefinedTypes.TYPE_NULL;
    }

    @SuppressWarnings("unchecked")
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        // Calling get here nests SupportedFileType's own locked build inside this one when that
        // build has not yet run.
        originalMemberTypes[0] = SupportedFileType.get();
        originalMemberTypes[1] = PredefinedTypes.TYPE_NULL;
    }

}
