package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.types.BXmlType;

/// This class provides a singleton instance of a Ballerina union type.
/// The type is lazily initialized upon calling the [get()][JsonXmlErrorUnion#get] method.
///
/// Initialization of the type by this class includes populating all the
/// member types and original member types of the corresponding Ballerina type,
/// together with all type annotations of the corresponding Ballerina type.
public class JsonXmlErrorUnion {
    /// Whether the Ballerina union type has been initialized
    private static volatile boolean initialized;
    /// Whether the initializing the Ballerina union type is in progress
    private static volatile boolean initializing;
    /// Singleton instance of the union type
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 5, false, 0L);
    /// Prevent instantiation
    private JsonXmlErrorUnion() {
    }
    /**
     * Returns the union of json, xml and error, built once.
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
                // Must be set before XmlNodeUnion.get() runs, so a reentrant call to this class
                // returns early.
                initializing = true;
                // Three members in both arrays: the xml member is not flattened, because it is an
                // xml type whose constituent is a union.
                Type[] memberTypes = new Type[3];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[3];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                // load type annotations
                TypeInitializer.loadTypeAnnotations();
                // Other threads see the finished type only after this volatile write.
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
        types[0] = PredefinedTypes.TYPE_JSON;
        // A new BXmlType is built for each array, so the member and the original member are
        // distinct objects.
        types[1] = new BXmlType(XmlNodeUnion.get(), false);
        types[2] = PredefinedTypes.TYPE_ERROR;
    }
    static void createOriginalMembers(Type[] types) {
        types[0] = PredefinedTypes.TYPE_JSON;
        // Built again rather than reusing types[1] from the member array.
        types[1] = new BXmlType(XmlNodeUnion.get(), false);
        types[2] = PredefinedTypes.TYPE_ERROR;
    }
}
