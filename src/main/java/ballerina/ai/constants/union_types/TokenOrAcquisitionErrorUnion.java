package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.Token;
import ballerina.ai._1.constants.type_ref_types.TokenAcquisitionError;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/// This class provides a singleton instance of a Ballerina union type.
/// The type is lazily initialized upon calling the [get()][TokenOrAcquisitionErrorUnion#get] method.
///
/// Initialization of the type by this class includes populating all the
/// member types and original member types of the corresponding Ballerina type,
/// together with all type annotations of the corresponding Ballerina type.
public class TokenOrAcquisitionErrorUnion {
    /// Whether the Ballerina union type has been initialized
    private static volatile boolean initialized;
    /// Whether the initializing the Ballerina union type is in progress
    private static volatile boolean initializing;
    /// Singleton instance of the union type
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 4, false, 0L);
    /// Prevent instantiation
    private TokenOrAcquisitionErrorUnion() {
    }
    /**
     * Returns the union of the token acquisition error and the token type, built once.
     */
    public static BUnionType get() {
        // double checked locking, handles concurrent scenarios
        // fail fast if already initialized
        if (initialized) {
            return type;
        }
        // avoid deadlock in case of recursive call of
        // `get` on initialization of member type or original member type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        // acquire the lock until initialization is done by current thread
        // or another thread
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                // Set before either member's get() is called.
                initializing = true;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                // load type annotations
                TypeInitializer.loadTypeAnnotations();
                // Written last, so the volatile read on the fast path implies every earlier write
                // is visible.
                initialized = true;
                initializing = false;
            }
        } finally {
            // release the lock now that is done by current thread or
            // when initialized by another thread
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
    static void createMembers(Type[] types) {
        // The error type is listed first in both arrays; the two arrays keep the same order.
        types[0] = TokenAcquisitionError.get();
        types[1] = Token.get();
    }
    /**
     * Original members equal the members, since neither member is a union.
     */
    static void createOriginalMembers(Type[] types) {
        types[0] = TokenAcquisitionError.get();
        types[1] = Token.get();
    }
}
