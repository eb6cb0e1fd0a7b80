/*
 * Builds on demand an unnamed union in the ai module. Member 0 is the TrustStore type intersected
 * with readonly, and member 1 is the predefined string type. get() fills the member list, then the
 * original-member list, and loads annotations before it sets the volatile initialized flag, all
 * while holding the global type-initializing lock. It differs from TrustStoreOrStringType in its
 * module and in wrapping the TrustStore member in an intersection.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.record_types._ballerina_0047crypto_00582_0058TrustStore___readonly_;
import ballerina.crypto._2.constants.type_ref_types.TrustStore;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class TrustStoreReadonlyOrStringType {
    private TrustStoreReadonlyOrStringType() {}

    private static volatile boolean initialized;
    private static volatile boolean initializing;
    /**
     * Created with no members, so reading this field before get() has run gives an empty union.
     */
    public static final BUnionType trustStoreReadonlyOrStringType =
            new BUnionType("", AiModule.aiModule, 6, false, 32L);

    public static BUnionType get() {
        if (initialized) {
            return trustStoreReadonlyOrStringType;
        }
        // Re-entrant call while this thread is building the type: return it as built so far.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return trustStoreReadonlyOrStringType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                // Set before any get() call made during the build. A nested call to this get() on
                // the same thread then hits the early return instead of starting the build again.
                initializing = true;

                BUnionType type = trustStoreReadonlyOrStringType;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);

                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return trustStoreReadonlyOrStringType;
    }

    /**
     * Slot 0 is an intersection whose constituents are TrustStore.get() and readonly. Its
     * effective type is the readonly record type named in the cast, which throws
     * ClassCastException if that get() returns anything else.
     */
    static void createMemberTypes(Type[] types) {
        {
            Module module = AiModule.aiModule;
            Type[] constituentTypes = new Type[2];
            constituentTypes[0] = TrustStore.get();
            constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
            types[0] =
                    new BIntersectionType("", module, constituentTypes,
                            (IntersectableReferenceType) _ballerina_0047crypto_00582_0058TrustStore___readonly_.get(),
                            6, true);
        }
        // The string member is added outside the braced block, after the intersection, so string
        // always ends up in slot 1.
        types[1] = PredefinedTypes.TYPE_STRING;
    }

    /**
     * Builds a second, separate intersection for slot 0 and reuses the predefined string type for
     * slot 1, keeping the original-member order identical to the member order.
     */
    static void createOriginalMemberTypes(Type[] types) {
        {
            Module module = AiModule.aiModule;
            Type[] constituentTypes = new Type[2];
            constituentTypes[0] = TrustStore.get();
            constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
            types[0] =
                    new BIntersectionType("", module, constituentTypes,
                            (IntersectableReferenceType) _ballerina_0047crypto_00582_0058TrustStore___readonly_.get(),
                            6, true);
        }
        types[1] = PredefinedTypes.TYPE_STRING;
    }
}
