/*
 * Defines a named union of four schema types (integer, number, string and boolean), each taken
 * from its own type class through that class's get. get works as a double-checked lazy
 * initializer. A fast path returns the type once it is ready, and a second path serves the
 * building thread itself. Otherwise get locks, rechecks, sets both member arrays, and registers
 * loadAnnotations to finish the job. Member construction runs while this type's initializing flag
 * is set, so a call back into get on the same thread returns the same, still incomplete object
 * instead of starting over.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.BooleanSchema;
import ballerina.ai._1.constants.type_ref_types.IntegerSchema;
import ballerina.ai._1.constants.type_ref_types.NumberSchema;
import ballerina.ai._1.constants.type_ref_types.StringSchema;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class PrimitiveTypeSchema {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;    // Used to handle recursive type references

    private PrimitiveTypeSchema() {}

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Created when the class loads, before any members exist, so the same object is handed out
     * during construction and afterwards.
     */
    public static final BUnionType type = new BUnionType("PrimitiveTypeSchema", AiModule.aiModule, 6, false, 1);

    public static BUnionType get() {
        if (initialized) {
            return type;
        } else if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        } else {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                if (!initialized) {
                    initializing = true;
                    BUnionType thisType = type;
                    
                    // There are four slots, one for each member below; the size and the number of
                    // assignments must change together.
                    Type[] memberTypes = new Type[4];
                    createMembers(memberTypes);
                    thisType.setMemberTypes(memberTypes);

                    Type[] originalMemberTypes = new Type[4];
                    createOriginalMembers(originalMemberTypes);
                    thisType.setOriginalMemberTypes(originalMemberTypes);
                    
                    TypeInitializer.loadTypeAnnotations(PrimitiveTypeSchema::loadAnnotations);
                }
            } finally {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
            return type;
        }
    }

    static void createMembers(Type[] memberTypes) {
        // Each get here may start that schema type's own initialization on this thread while the
        // global lock is held.
        memberTypes[0] = IntegerSchema.get();
        memberTypes[1] = NumberSchema.get();
        memberTypes[2] = StringSchema.get();
        memberTypes[3] = BooleanSchema.get();
    }

    static void createOriginalMembers(Type[] memberTypes) {
        // This list is kept the same as createMembers by hand, in both order and content, because
        // nothing derives one list from the other.
        memberTypes[0] = IntegerSchema.get();
        memberTypes[1] = NumberSchema.get();
        memberTypes[2] = StringSchema.get();
        memberTypes[3] = BooleanSchema.get();
    }
}
