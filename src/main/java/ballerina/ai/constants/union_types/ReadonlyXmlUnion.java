/*
 * Builds the union of the read-only XML kinds: element, comment and processing instruction, each
 * as an intersection with readonly, plus plain XML text. get() fills the shared BUnionType once
 * under the global type-initialization lock. Both create methods construct the four members the
 * same way and in the same order.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ReadonlyXmlUnion {
    
    private  ReadonlyXmlUnion() {
    }
    
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6,  false,  32L);
    
    private static volatile boolean initialized = false;
    
    private static volatile boolean initializing = false;
    
    /**
     * Once initialized is true, the method returns without touching the lock, which is the usual
     * path after the first build. The flag is volatile, so threads on this path also see the
     * filled member arrays.
     */
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return type;
            }
            initializing = true;
            BUnionType t = type;
            // Four slots, written as indexes 0 to 3 by createMemberTypes in the order element,
            // comment, processing instruction, text.
            Type[] memberTypes = new Type[4];
            createMemberTypes(memberTypes);
            t.setMemberTypes(memberTypes);
            
            Type[] originalMemberTypes = new Type[4];
            createOriginalMemberTypes(originalMemberTypes);
            t.setOriginalMemberTypes(originalMemberTypes);
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
    
    /**
     * Each intersection lists its two constituents, the XML kind and readonly, and points to the
     * matching predefined read-only type as its effective type, cast to
     * IntersectableReferenceType. Text is added as is, with no readonly intersection around it.
     */
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = new BIntersectionType("", AiModule.aiModule,
                new Type[]{PredefinedTypes.TYPE_ELEMENT, PredefinedTypes.TYPE_READONLY},
                (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ELEMENT, 6,
                 true);
        memberTypes[1] = new BIntersectionType("", AiModule.aiModule,
                new Type[]{PredefinedTypes.TYPE_COMMENT, PredefinedTypes.TYPE_READONLY},
                (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_COMMENT, 6,
                 true);
        memberTypes[2] = new BIntersectionType("", AiModule.aiModule,
                new Type[]{PredefinedTypes.TYPE_PROCESSING_INSTRUCTION, PredefinedTypes.TYPE_READONLY},
                (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_PROCESSING_INSTRUCTION, 6,  true);
        memberTypes[3] = PredefinedTypes.TYPE_TEXT;
    }
    
    /**
     * Builds new BIntersectionType objects instead of reusing those from createMemberTypes, so the
     * two arrays hold separate instances. Only the text entry is the very same predefined object
     * in both.
     */
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = new BIntersectionType("", AiModule.aiModule,
                new Type[]{PredefinedTypes.TYPE_ELEMENT, PredefinedTypes.TYPE_READONLY},
                (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_ELEMENT, 6,
                 true);
        originalMemberTypes[1] = new BIntersectionType("", AiModule.aiModule,
                new Type[]{PredefinedTypes.TYPE_COMMENT, PredefinedTypes.TYPE_READONLY},
                (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_COMMENT, 6,
                 true);
        originalMemberTypes[2] = new BIntersectionType("", AiModule.aiModule,
                new Type[]{PredefinedTypes.TYPE_PROCESSING_INSTRUCTION, PredefinedTypes.TYPE_READONLY},
                (IntersectableReferenceType) PredefinedTypes.TYPE_READONLY_PROCESSING_INSTRUCTION, 6,  true);
        originalMemberTypes[3] = PredefinedTypes.TYPE_TEXT;
    }
}
