/*
 * Lazily builds a union of three error types, a map type with nil values and nil itself, cached as
 * one BUnionType. get() fills a five-entry member list and a four-entry original member list under
 * the runtime's global type lock, loads annotations and then marks the union initialized.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.InsufficientScopeError;
import ballerina.ai._1.constants.type_ref_types.TokenAcquisitionError;
import ballerina.ai._1.constants.type_ref_types.TokenValidationError;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BUnionType;

public class TokenOrScopeErrorOrNullUnion {
    private static volatile boolean initializing;
    private static volatile boolean initialized;
    
    private TokenOrScopeErrorOrNullUnion() {
    }

    /**
     * Allocated without members so nested lookups during the build get the same object.
     */
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 5, false, 0L);

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Recursive lookup while this thread is still building the members
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType t = type;
                // Five member slots against four original ones, because createMembers lists the
                // map and nil types separately while createOriginalMembers uses the single
                // NullMapUnion entry.
                Type[] memberTypes = new Type[5];
                createMembers(memberTypes);
                t.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[4];
                createOriginalMembers(originalMemberTypes);
                t.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                // Written after annotations load, so the unlocked fast path never returns a
                // half-built union.
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = TokenAcquisitionError.get();
        memberTypes[1] = InsufficientScopeError.get();
        memberTypes[2] = TokenValidationError.get();
        // A new map type is created on each call, with nil as its value type.
        memberTypes[3] = new BMapType(PredefinedTypes.TYPE_NULL, false);
        memberTypes[4] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] memberTypes) {
        memberTypes[0] = TokenAcquisitionError.get();
        memberTypes[1] = InsufficientScopeError.get();
        memberTypes[2] = TokenValidationError.get();
        // This one entry takes the place of the two separate entries at indexes 3 and 4 in
        // createMembers; adding a fifth write here would overflow the four-slot array.
        memberTypes[3] = NullMapUnion.get();
    }
}
