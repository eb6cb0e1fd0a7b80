/*
 * Defines a named union of the five built-in scalar types int, string, boolean, float and decimal,
 * and fills in its members on first request. The union object exists from class load with no
 * members. get sets its member and original-member arrays while holding the runtime's global
 * type-initializing lock. It then passes loadAnnotations to TypeInitializer, and only that
 * callback marks the type ready. Callers should go through get rather than the field so the
 * members are in place.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class PrimitiveType {
    /**
     * Only loadAnnotations sets this, so get keeps taking the locked path until the annotation
     * callback has actually run.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;    // Used to handle recursive type references

    private PrimitiveType() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        // The ready flag is written after annotations are processed, so a thread that reads
        // initialized as true through the volatile field also sees the attached annotations.
        initialized = true;
        initializing = false;
    }

    public static final BUnionType type = new BUnionType("PrimitiveType", AiModule.aiModule, 6, false, 33);

    public static BUnionType get() {
        if (initialized) {
            return type;
        } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        } else {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // This is checked again under the lock because another thread may have finished
                // the work while this one waited.
                if (!initialized) {
                    initializing = true;
                    BUnionType thisType = type;
                    
                    // The size must match the indexes filled by createMembers; a new member
                    // without a larger array throws ArrayIndexOutOfBoundsException.
                    Type[] memberTypes = new Type[5];
                    createMembers(memberTypes);
                    thisType.setMemberTypes(memberTypes);

                    Type[] originalMemberTypes = new Type[5];
                    createOriginalMembers(originalMemberTypes);
                    thisType.setOriginalMemberTypes(originalMemberTypes);
                    
                    TypeInitializer.loadTypeAnnotations(PrimitiveType::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return type;
        }
    }

    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_INT;
        memberTypes[1] = PredefinedTypes.TYPE_STRING;
        memberTypes[2] = PredefinedTypes.TYPE_BOOLEAN;
        memberTypes[3] = PredefinedTypes.TYPE_FLOAT;
        memberTypes[4] = PredefinedTypes.TYPE_DECIMAL;
    }

    static void createOriginalMembers(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_INT;
        memberTypes[1] = PredefinedTypes.TYPE_STRING;
        memberTypes[2] = PredefinedTypes.TYPE_BOOLEAN;
        memberTypes[3] = PredefinedTypes.TYPE_FLOAT;
        memberTypes[4] = PredefinedTypes.TYPE_DECIMAL;
    }
}
