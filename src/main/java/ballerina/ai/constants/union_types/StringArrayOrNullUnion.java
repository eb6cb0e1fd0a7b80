package ballerina.ai.constants.union_types;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

/// This class provides a singleton instance of a Ballerina union type.
/// The type is lazily initialized upon calling the [get()][StringArrayOrNullUnion#get] method.
///
/// Initialization of the type by this class includes populating all the
/// member types and original member types of the corresponding Ballerina type,
/// together with all type annotations of the corresponding Ballerina type.
public class StringArrayOrNullUnion {
    /// Whether the Ballerina union type has been initialized
    private static volatile boolean initialized;
    /// Whether the initializing the Ballerina union type is in progress
    private static volatile boolean initializing;
    /// Singleton instance of the union type
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 7, false, 0L);
    /// Prevent instantiation
    private StringArrayOrNullUnion() {
    }
    /**
     * Returns the shared string, string array or nil union. It is built once under the global type
     * lock.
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
                // Marks initialization as in progress, so a reentrant call through
                // ArrayOrNull.get() returns early instead of rebuilding.
                initializing = true;
                // Three flattened members against two original members: the nested array-or-nil
                // union is expanded here.
                Type[] memberTypes = new Type[3];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                // Only two original members because the array-or-nil union stays as one member.
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                // Set after the members, so a reader that skips the lock never sees the original
                // members without the flattened ones.
                type.setOriginalMemberTypes(originalMemberTypes);
                // load type annotations
                TypeInitializer.loadTypeAnnotations();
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
        types[0] = PredefinedTypes.TYPE_STRING;
        types[1] = StringArray.arrayType;
        types[2] = PredefinedTypes.TYPE_NULL;
    }
    static void createOriginalMembers(Type[] types) {
        types[0] = PredefinedTypes.TYPE_STRING;
        // Refers to the nested union type, which may recurse back into this class's lock; the
        // initializing flag covers that case.
        types[1] = ArrayOrNull.get();
    }
}
