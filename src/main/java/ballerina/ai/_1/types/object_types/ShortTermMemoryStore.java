/*
 * Lazily builds the runtime object type for ShortTermMemoryStore. It has no fields and nine method
 * signatures for reading, putting and removing chat messages under a string key, plus fullness and
 * capacity queries. get() follows the same pattern as the other object types here: a volatile fast
 * path, a re-entrant return for the thread holding the global type-initializing lock, and a locked
 * re-check before the shared type is filled. No init method is set on this type. initialized
 * becomes true only when the queued annotation callback runs.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MemoryErrorOrArrayUnion;
import ballerina.ai.constants.union_types.ChatMessageUnion;
import ballerina.ai.constants.union_types.MemoryErrorOrNullUnion;
import ballerina.ai.constants.union_types.ChatSystemMessageOrMemoryErrorUnion;
import ballerina.ai.constants.union_types.TupleArrayOrMemoryErrorUnion;
import ballerina.ai.constants.union_types.IntOrNullUnion;
import ballerina.ai.constants.union_types.BooleanOrMemoryErrorUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShortTermMemoryStore {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Created at class load with no members; get() later sets the fields and methods on this same
     * instance.
     */
    public static final BObjectType type = new BObjectType("ShortTermMemoryStore", AiModule.aiModule, 536870913);

    private ShortTermMemoryStore() {}

    /**
     * Runs as the callback handed to TypeInitializer.loadTypeAnnotations. Setting initialized
     * here, not in get(), means the fast path opens only after annotations are processed.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BObjectType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call from the thread that is building the type gets the partially built type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Another thread may have finished while this one waited for the lock, so the flag is
            // checked again before building.
            if (initialized) {
                return type;
            }
            initializing = true;
            BObjectType objectType = type;
            // An empty map is set because this type declares only methods, with no fields.
            Map fields = new LinkedHashMap();
            objectType.setFields(fields);

            // Nine slots match the indexes 0 to 8 that the populate method writes.
            BMethodType[] attachedFunctions = new BMethodType[9];
            $populateShortTermMemoryStore$attachedFunctions0(attachedFunctions);
            objectType.setMethods(attachedFunctions);
            TypeInitializer.loadTypeAnnotations(ShortTermMemoryStore::loadAnnotations);
            return type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    /**
     * All nine methods carry the same flag value, which differs from the one used for
     * ShortTermMemory's methods. Every method except getCapacity takes a string key first.
     */
    public static void $populateShortTermMemoryStore$attachedFunctions0(BMethodType[] attachedFunctions) {
        BFunctionType funcType_0 = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING)}, null, ChatSystemMessageOrMemoryErrorUnion.get(), 536870944, "");
        attachedFunctions[0] = new BMethodType("getChatSystemMessage", AiModule.aiModule, type, funcType_0, 536871053);
        BFunctionType funcType_1 = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING)}, null, MemoryErrorOrArrayUnion.get(), 536870944, "");
        attachedFunctions[1] = new BMethodType("getChatInteractiveMessages", AiModule.aiModule, type, funcType_1, 536871053);
        BFunctionType funcType_2 = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING)}, null, TupleArrayOrMemoryErrorUnion.get(), 536870944, "");
        attachedFunctions[2] = new BMethodType("getAll", AiModule.aiModule, type, funcType_2, 536871053);
        BFunctionType funcType_3 = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING), new Parameter("message", false, null, ChatMessageUnion.get())}, null, MemoryErrorOrNullUnion.get(), 536870944, "");
        attachedFunctions[3] = new BMethodType("put", AiModule.aiModule, type, funcType_3, 536871053);
        BFunctionType funcType_4 = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING)}, null, MemoryErrorOrNullUnion.get(), 536870944, "");
        attachedFunctions[4] = new BMethodType("removeChatSystemMessage", AiModule.aiModule, type, funcType_4, 536871053);
        // count is the only defaultable parameter in this type. Its type is IntOrNullUnion, so a
        // caller may pass an int or nil, and leaving it out uses the named default.
        BFunctionType funcType_5 = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING), new Parameter("count", true, "$ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count", IntOrNullUnion.get())}, null, MemoryErrorOrNullUnion.get(), 536870944, "");
        attachedFunctions[5] = new BMethodType("removeChatInteractiveMessages", AiModule.aiModule, type, funcType_5, 536871053);
        BFunctionType funcType_6 = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING)}, null, MemoryErrorOrNullUnion.get(), 536870944, "");
        attachedFunctions[6] = new BMethodType("removeAll", AiModule.aiModule, type, funcType_6, 536871053);
        BFunctionType funcType_7 = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING)}, null, BooleanOrMemoryErrorUnion.get(), 536870944, "");
        attachedFunctions[7] = new BMethodType("isFull", AiModule.aiModule, type, funcType_7, 536871053);
        // An empty parameter array rather than null gives getCapacity a signature with no
        // parameters, and it returns a plain int.
        BFunctionType funcType_8 = new BFunctionType(AiModule.aiModule, new Parameter[0], null, PredefinedTypes.TYPE_INT, 536870944, "");
        attachedFunctions[8] = new BMethodType("getCapacity", AiModule.aiModule, type, funcType_8, 536871053);
    }
}
