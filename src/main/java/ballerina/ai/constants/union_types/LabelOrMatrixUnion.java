package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.LabelString;
import ballerina.ai.constants.strings.MatrixString;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

/// This class provides a singleton instance of a Ballerina union type.
/// The type is lazily initialized upon calling the [get()][LabelOrMatrixUnion#get] method.
///
/// Initialization of the type by this class includes populating all the
/// member types and original member types of the corresponding Ballerina type,
/// together with all type annotations of the corresponding Ballerina type.
public class LabelOrMatrixUnion {
    /// Whether the Ballerina union type has been initialized
    private static volatile boolean initialized;
    /// Whether the initializing the Ballerina union type is in progress
    private static volatile boolean initializing;
    /// Singleton instance of the union type
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 32L);
    /// Prevent instantiation
    private LabelOrMatrixUnion() {
    }
    /**
     * Returns the union of two single-value finite types, created on the first call.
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
                // Must precede member creation. Otherwise a recursive get() on this thread would
                // take the branch that waits for the lock.
                initializing = true;
                Type[] memberTypes = new Type[2];
                // Builds fresh finite types; the original members below are separate instances
                // with equal content.
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                // load type annotations
                TypeInitializer.loadTypeAnnotations();
                // Marked initialized only after annotations load. If anything throws before this,
                // the flag stays false and the lock is still released by finally.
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
        // LinkedHashSet keeps the single value in insertion order for the finite type.
        Set labelValues = new LinkedHashSet<>();
        labelValues.add(LabelString.text);
        // Each finite type holds exactly one string value. The type name carries the suffix _0,
        // and the flag 6 matches the union's own flag.
        types[0] = new BFiniteType("$anonType$LABEL$_0", "LABEL", labelValues, 6);
        Set matrixValues = new LinkedHashSet<>();
        matrixValues.add(MatrixString.text);
        types[1] = new BFiniteType("$anonType$MATRIX$_0", "MATRIX", matrixValues, 6);
    }
    /**
     * Rebuilds identical finite types rather than reusing the member instances.
     */
    static void createOriginalMembers(Type[] types) {
        Set labelValues = new LinkedHashSet<>();
        labelValues.add(LabelString.text);
        types[0] = new BFiniteType("$anonType$LABEL$_0", "LABEL", labelValues, 6);
        Set matrixValues = new LinkedHashSet<>();
        matrixValues.add(MatrixString.text);
        types[1] = new BFiniteType("$anonType$MATRIX$_0", "MATRIX", matrixValues, 6);
    }
}
