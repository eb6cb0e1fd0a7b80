/*
 * Builds the runtime union named QueryErrorTypes in the query module, made of CompleteEarlyError
 * and that module's Error type. The union object is created when the class loads. get() attaches
 * the two members once, under the runtime's global type-initializing lock, and returns the same
 * object on every call.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.QueryModule;
import ballerina.lang_0046query._0.constants.type_ref_types.CompleteEarlyError;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class QueryErrorTypesUnion
{

    private static volatile boolean initialized;

    private static volatile boolean initializing;

    public static final BUnionType type;

    private QueryErrorTypesUnion() {
    }

    static {
        // Owned by QueryModule rather than AiModule, so the union belongs to the query module even
        // though the class sits with the ai union types.
        type = new BUnionType("QueryErrorTypes", QueryModule.queryModule, 4, false, 33L);
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Re-entry on the thread already doing setup returns the unfinished union.
        if ((initializing&&TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after locking, because another thread may have completed setup in the
            // meantime.
            if (!initialized) {
                initializing = true;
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
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = CompleteEarlyError.get();
        // Written with its full package name because a bare Error in Java would resolve to
        // java.lang.Error.
        memberTypes[1] = ballerina.lang_0046query._0.constants.type_ref_types.Error.get();
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = CompleteEarlyError.get();
        // The original list repeats the flattened list exactly, since neither member is expanded
        // here.
        originalMemberTypes[1] = ballerina.lang_0046query._0.constants.type_ref_types.Error.get();
    }
}
