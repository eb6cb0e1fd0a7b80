package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.ToolConfigArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/// This class provides a singleton instance of a Ballerina union type.
/// The type is lazily initialized upon calling the [get()][ToolConfigArrayOrErrorUnion#get] method.
///
/// Initialization of the type by this class includes populating all the
/// member types and original member types of the corresponding Ballerina type,
/// together with all type annotations of the corresponding Ballerina type.
public class ToolConfigArrayOrErrorUnion {
    /// Whether the Ballerina union type has been initialized
    private static volatile boolean initialized;
    /// Whether the initializing the Ballerina union type is in progress
    private static volatile boolean initializing;
    /// Singleton instance of the union type
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 0, false, 0L);
    /// Prevent instantiation
    private ToolConfigArrayOrErrorUnion() {
    }
    /**
     * Returns the union of a tool config array and the error type, built once.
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
            // Checked again after acquiring the lock, because another thread may have finished
            // initialization while this one waited.
            if (!initialized) {
                // Raised before ToolConfigArray and Error are read, so a get() reached again from
                // them on this thread returns the unfinished union.
                initializing = true;
                // Two slots, with the tool config array first and Error second. The original list
                // uses the same order.
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                // load type annotations
                TypeInitializer.loadTypeAnnotations();
                // Set only after annotations load. If anything above throws, finally still
                // releases the lock, and the next caller from another thread starts the build
                // again.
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
    /**
     * Expects a two-slot array. Reading the static arrayType field runs ToolConfigArray's class
     * initialization if it has not run yet.
     */
    static void createMembers(Type[] types) {
        types[0] = ToolConfigArray.arrayType;
        // Fully qualified because the simple name Error would collide with java.lang.Error.
        types[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
    /**
     * Must stay in step with createMembers, slot for slot.
     */
    static void createOriginalMembers(Type[] types) {
        types[0] = ToolConfigArray.arrayType;
        // Originals repeat the members, since neither member is a union.
        types[1] = ballerina.ai._1.constants.type_ref_types.Error.get();
    }
}
