/*
 * Lazily completes a union of a readonly Credential intersection and nil in the ai module. The
 * union object exists from class load with no members. The first get() call takes the global
 * type-initialization lock, stores member and original member lists built the same way, runs
 * annotation loading and then marks the type finished.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Credential;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Credential___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class CredentialOrNullType {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BUnionType type;

    static {
        type = new BUnionType("", AiModule.aiModule, 7, false, 32L);
    }

    private CredentialOrNullType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }

        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because another thread may have completed setup while
            // this one waited; without this check the members would be rebuilt and replaced.
            if (!initialized) {
                initializing = true;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();

                // Set only after both member lists are stored, so a lock-free reader on the fast
                // path never sees a union without members; because the field is volatile, this
                // write publishes those stores.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] types) {
        // The readonly variant is expressed as an intersection of Credential and readonly, with
        // _ballerina_0047ai_00581_0058Credential___readonly_ as its effective type.
        types[0] = new BIntersectionType("", AiModule.aiModule, new Type[]{Credential.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) _ballerina_0047ai_00581_0058Credential___readonly_.get(), 6, true);
        // Nil is the second member, so a value of this union is either a readonly credential or
        // ().
        types[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] types) {
        types[0] = new BIntersectionType("", AiModule.aiModule, new Type[]{Credential.get(), PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) _ballerina_0047ai_00581_0058Credential___readonly_.get(), 6, true);
        types[1] = PredefinedTypes.TYPE_NULL;
    }
}
