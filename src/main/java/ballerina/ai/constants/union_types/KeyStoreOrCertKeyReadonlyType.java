/*
 * Builds, once and only on demand, an unnamed two-member union in the ai module whose members are
 * the KeyStore and CertKey types, each intersected with readonly. The public constant starts with
 * no members. get() fills in its member and original-member lists under the global
 * type-initializing lock, then marks it initialized. The two create methods each build their own
 * pair of intersection objects from the same inputs. Code should reach the type through get(),
 * because reading the field directly can give a union whose members are not set yet.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.record_types._ballerina_0047crypto_00582_0058KeyStore___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047http_00582_0058CertKey___readonly_;
import ballerina.crypto._2.constants.type_ref_types.KeyStore;
import ballerina.http._2.constants.type_ref_types.CertKey;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BUnionType;

public class KeyStoreOrCertKeyReadonlyType {
    private KeyStoreOrCertKeyReadonlyType() {}

    /**
     * This flag is set only after both member lists and the annotations are in place. Because it
     * is volatile, a thread that reads true on the fast path also sees the finished union.
     */
    private static volatile boolean initialized;
    /**
     * This flag is true while a build is running. It is only trusted together with lock ownership,
     * so only the building thread takes the early return.
     */
    private static volatile boolean initializing;
    public static final BUnionType keyStoreOrCertKeyReadonlyType =
            new BUnionType("", AiModule.aiModule, 6, false, 32L);

    public static BUnionType get() {
        if (initialized) {
            return keyStoreOrCertKeyReadonlyType;
        }
        // Re-entrant call while this thread is building the type: return it as built so far.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return keyStoreOrCertKeyReadonlyType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // This second check runs under the lock. A thread that blocked in lock() while another
            // thread finished the build finds initialized true here and skips the rebuild.
            if (!initialized) {
                initializing = true;

                BUnionType type = keyStoreOrCertKeyReadonlyType;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);

                // This runs before initialized is set, so no caller on the fast path sees the type
                // before loadTypeAnnotations has run.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            // The lock is released in finally, so an exception from any get() call made during the
            // build does not leave it held. In that case initialized stays false and the next
            // caller repeats the build, because the early return also requires the caller to hold
            // the lock.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return keyStoreOrCertKeyReadonlyType;
    }

    /**
     * Fills slots 0 and 1 of the caller's array. Each slot gets an intersection of the referenced
     * type with readonly, and its effective type is the record type named in the cast. The cast
     * throws ClassCastException if that get() returns a type that is not an
     * IntersectableReferenceType.
     */
    static void createMemberTypes(Type[] types) {
        {
            Module module = AiModule.aiModule;
            Type[] constituentTypes = new Type[2];
            constituentTypes[0] = KeyStore.get();
            constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
            types[0] =
                    new BIntersectionType("", module, constituentTypes,
                            (IntersectableReferenceType) _ballerina_0047crypto_00582_0058KeyStore___readonly_.get(), 6,
                            true);
        }
        {
            Module module = AiModule.aiModule;
            Type[] constituentTypes = new Type[2];
            constituentTypes[0] = CertKey.get();
            constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
            types[1] =
                    new BIntersectionType("", module, constituentTypes,
                            (IntersectableReferenceType) _ballerina_0047http_00582_0058CertKey___readonly_.get(), 6,
                            true);
        }
    }

    /**
     * Builds the same two intersections again as new objects, so the original-member list shares
     * no instances with the member list. Any change to a member must be made in both methods to
     * keep the two lists matching.
     */
    static void createOriginalMemberTypes(Type[] types) {
        {
            Module module = AiModule.aiModule;
            Type[] constituentTypes = new Type[2];
            constituentTypes[0] = KeyStore.get();
            constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
            types[0] =
                    new BIntersectionType("", module, constituentTypes,
                            (IntersectableReferenceType) _ballerina_0047crypto_00582_0058KeyStore___readonly_.get(), 6,
                            true);
        }
        {
            Module module = AiModule.aiModule;
            Type[] constituentTypes = new Type[2];
            constituentTypes[0] = CertKey.get();
            constituentTypes[1] = PredefinedTypes.TYPE_READONLY;
            types[1] =
                    new BIntersectionType("", module, constituentTypes,
                            (IntersectableReferenceType) _ballerina_0047http_00582_0058CertKey___readonly_.get(), 6,
                            true);
        }
    }
}
