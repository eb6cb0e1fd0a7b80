/*
 * Lazily builds the union of the BaseToolKit, ToolConfig and FunctionTool types into one shared
 * BUnionType. get() uses the volatile initialized flag as a lock-free fast path and takes the
 * global type-initializing lock otherwise. While holding that lock, it resolves the three
 * referenced types through their own get() calls.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.BaseToolKit;
import ballerina.ai._1.constants.type_ref_types.FunctionTool;
import ballerina.ai._1.constants.type_ref_types.ToolConfig;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ToolUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 0, false, 0);
    private ToolUnion() {

    }
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType unionType = type;
                // The three slots match the three member assignments, and the original list below
                // has the same three entries.
                Type[] memberTypes = new Type[3];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[3];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                // initialized is set before initializing is cleared, so any later call goes
                // through the fast path first and never checks initializing.
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        // Each get() here may build its type on first use. Because this thread already holds the
        // global lock, those builds happen while the lock is held for this union.
        memberTypes[0] = BaseToolKit.get();
        memberTypes[1] = ToolConfig.get();
        memberTypes[2] = FunctionTool.get();
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = BaseToolKit.get();
        originalMemberTypes[1] = ToolConfig.get();
        originalMemberTypes[2] = FunctionTool.get();
    }

}
