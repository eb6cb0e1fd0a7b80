package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.FunctionTool;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BUnionType;

/// This class provides a singleton instance of a Ballerina union type.
/// The type is lazily initialized upon calling the [get()][FunctionToolMapUnion#get] method.
///
/// Initialization of the type by this class includes populating all the
/// member types and original member types of the corresponding Ballerina type,
/// together with all type annotations of the corresponding Ballerina type.
public class FunctionToolMapUnion {
    /// Whether the Ballerina union type has been initialized
    private static volatile boolean initialized;
    /// Whether the initializing the Ballerina union type is in progress
    private static volatile boolean initializing;
    /// Singleton instance of the union type
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 0, false, 0L);
    /// Prevent instantiation
    private FunctionToolMapUnion() {
    }
    /**
     * Returns the shared union type, filling its members, original members and annotations on the
     * first call only. Later calls return the same instance with no locking.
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
                // Set before any member is built so that a nested call to get() from this thread
                // returns the partly filled type instead of blocking.
                initializing = true;
                Type[] memberTypes = new Type[2];
                // Members are created while the global lock is held, so member get() calls that
                // lock it again succeed because the lock is reentrant.
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                // load type annotations
                TypeInitializer.loadTypeAnnotations();
                // Set only after annotations load, so other threads never see a half-built type
                // through the unlocked fast path.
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
        // The map member wraps the same FunctionTool type that is also listed as the second
        // member.
        types[0] = new BMapType(FunctionTool.get(), false);
        types[1] = FunctionTool.get();
    }
    /**
     * Original members match the flattened members here, since neither member is itself a union.
     */
    static void createOriginalMembers(Type[] types) {
        types[0] = new BMapType(FunctionTool.get(), false);
        types[1] = FunctionTool.get();
    }
}
