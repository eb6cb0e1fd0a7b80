/*
 * Lazily builds the union of Trace, string and Error, whose original form is TraceOrString plus
 * Error. get() fills the shared object once under the global type lock and returns it from then
 * on.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.constants.type_ref_types.Trace;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class TraceStringErrorUnion {
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BUnionType type = new BUnionType("", null, 0, false, 0l);

    private TraceStringErrorUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A recursive lookup while this thread builds the members gets the partly built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // Three flat slots against two original ones: TraceOrString at original index 0
                // appears in the flat list as Trace and string at indexes 0 and 1, and Error moves
                // from index 1 to 2.
                Type[] memberTypes = new Type[3];
                createMembers(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = Trace.get();
        memberTypes[1] = PredefinedTypes.TYPE_STRING;
        memberTypes[2] = Error.get();
    }

    static void createOriginalMembers(Type[] originalMemberTypes) {
        // Called while this thread holds the global lock; the flat list gets Trace and string
        // directly from createMembers rather than through this union.
        originalMemberTypes[0] = TraceOrString.get();
        originalMemberTypes[1] = Error.get();
    }
}
