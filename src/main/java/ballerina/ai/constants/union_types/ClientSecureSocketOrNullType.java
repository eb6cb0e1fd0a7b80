/*
 * Builds, on first use, the union of a readonly ClientSecureSocket from the http package and nil.
 * get() fills the member and original-member arrays once under the global type-initialization
 * lock. Each array holds an intersection of ClientSecureSocket with readonly, whose effective type
 * is the readonly ClientSecureSocket record, followed by nil. No immutable type is attached to the
 * union itself.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.record_types._ballerina_0047http_00582_0058ClientSecureSocket___readonly_;
import ballerina.http._2.constants.type_ref_types.ClientSecureSocket;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class ClientSecureSocketOrNullType {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7, false, 32L);

    private ClientSecureSocketOrNullType() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }

        // Nested calls from the building thread return the partial instance here. Other threads
        // skip this branch and wait on the lock.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;

                BUnionType type = ClientSecureSocketOrNullType.type;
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

        }  finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ClientSecureSocketOrNullType.type;
    }

    static void createMembers(Type[] types) {
        Module module = AiModule.aiModule;
        Type[] intersectionMembers = new Type[2];
        intersectionMembers[0] = ClientSecureSocket.get();
        intersectionMembers[1] = PredefinedTypes.TYPE_READONLY;
        // The effective type is the readonly record, fetched while this thread holds the lock. It
        // must be an IntersectableReferenceType, or this cast throws ClassCastException.
        types[0] = new BIntersectionType("", module, intersectionMembers, (IntersectableReferenceType) _ballerina_0047http_00582_0058ClientSecureSocket___readonly_.get(), 6, true);

        types[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] types) {
        Module module = AiModule.aiModule;
        Type[] intersectionMembers = new Type[2];
        intersectionMembers[0] = ClientSecureSocket.get();
        intersectionMembers[1] = PredefinedTypes.TYPE_READONLY;
        // A new intersection is built here as well, so the two lists hold distinct intersections
        // with the same components.
        types[0] = new BIntersectionType("", module, intersectionMembers, (IntersectableReferenceType) _ballerina_0047http_00582_0058ClientSecureSocket___readonly_.get(), 6, true);

        types[1] = PredefinedTypes.TYPE_NULL;
    }
}
