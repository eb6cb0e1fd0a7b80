/*
 * Builds on demand the union of a readonly HttpApiSpecification and error, which
 * HttpApiSpecificationOrErrorType uses as the effective type of its immutable form. The readonly
 * member is an intersection of HttpApiSpecification with readonly, resolved to the record type for
 * its readonly form. Both member arrays receive separately constructed entries, and completion is
 * guarded by the runtime-wide initialization lock.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.HttpApiSpecification;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058HttpApiSpecification___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class HttpApiSpecificationReadonlyOrErrorType {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BUnionType type;

    static {
        type = new BUnionType("", AiModule.aiModule, 4, false, 32L);
    }

    private HttpApiSpecificationReadonlyOrErrorType() {
    }

    public static BUnionType get() {
        // A volatile read with no locking; once this is true, every later call on any thread
        // returns here.
        if (initialized) {
            return type;
        }

        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A thread that waited on the lock while another finished setup fails this test and
            // returns the finished union.
            if (!initialized) {
                initializing = true;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();

                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] types) {
        // A new intersection object is made for each array, so members and original members hold
        // distinct objects built with the same arguments.
        types[0] = new BIntersectionType("", AiModule.aiModule, new Type[]{HttpApiSpecification.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) _ballerina_0047ai_00581_0058HttpApiSpecification___readonly_.get(), 6, true);
        types[1] = PredefinedTypes.TYPE_ERROR;
    }

    static void createOriginalMembers(Type[] types) {
        types[0] = new BIntersectionType("", AiModule.aiModule, new Type[]{HttpApiSpecification.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) _ballerina_0047ai_00581_0058HttpApiSpecification___readonly_.get(), 6, true);
        types[1] = PredefinedTypes.TYPE_ERROR;
    }
}
