/*
 * Lazily builds the runtime object type for ShortTermMemory in the ai module and fills the shared
 * static type in place. get() sets two fields. It sets a generated init and a user init, both
 * taking optional store and overflowConfiguration arguments. It sets seven attached method
 * signatures, then queues annotation processing. The volatile flags and the global
 * type-initializing lock guard the build across threads. A thread already building the type gets
 * the partly built instance back when a cycle leads here again. Callers should go through get(),
 * since reading type directly may see it before its fields and methods are set.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.array_types.MemoryChatInteractiveMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.OverflowHandler;
import ballerina.ai._1.constants.type_ref_types.OverflowHandlerConfiguration;
import ballerina.ai._1.constants.type_ref_types.OverflowHandlerFunction;
import ballerina.ai._1.constants.type_ref_types.TrimOverflowHandlerConfiguration;
import ballerina.ai.constants.union_types.ArrayOrMemoryErrorUnion;
import ballerina.ai.constants.union_types.ChatMessageUnion;
import ballerina.ai.constants.union_types.MemoryErrorOrNullUnion;
import ballerina.ai.constants.union_types.BooleanOrMemoryErrorUnion;
import ballerina.ai.constants.union_types.ShortTermMemoryNullUnion;
import ballerina.ai.constants.union_types.MemoryErrorArrayUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShortTermMemory {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Created when the class loads, so other types can refer to it before get() has run; get()
     * only fills this same object and never replaces it.
     */
    public static final BObjectType type = new BObjectType("ShortTermMemory", AiModule.aiModule, 805306369);

    private ShortTermMemory() {}

    /**
     * Passed to TypeInitializer.loadTypeAnnotations at the end of get(). Only this callback sets
     * initialized to true, so until it runs, later get() calls skip the fast path and take the
     * lock to re-check.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static BObjectType get() {
        // Fast path without locking; because the flag is volatile, a true value set by another
        // thread is seen here.
        if (initialized) {
            return type;
        }
        // A re-entrant call from the thread that is building the type gets the partially built type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        // Other threads block here while one thread builds. The initialized re-check after locking
        // stops a second build when the waiting thread finds the work already done.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (initialized) {
                return type;
            }
            // Set before the union and field types are resolved, so a reference cycle that calls
            // back into get() on this thread returns the partial type through the re-entrant check
            // instead of blocking or rebuilding.
            initializing = true;
            BObjectType objectType = type;
            // LinkedHashMap keeps the insertion order from addFields, so overflowHandler comes
            // before store.
            Map fields = new LinkedHashMap();
            addFields(fields);
            objectType.setFields(fields);

            // The generated init and the user init share one signature. It has two defaultable
            // parameters whose defaults are named by the given strings, and it returns
            // MemoryErrorOrNullUnion. Only the last flag value differs between the two.
            objectType.setGeneratedInitMethod(
                new BMethodType("$init$", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("store", true, "$ShortTermMemory_ShortTermMemory_init_store", ShortTermMemoryNullUnion.get()), new Parameter("overflowConfiguration", true, "$ShortTermMemory_ShortTermMemory_init_overflowConfiguration", OverflowHandlerConfiguration.get())}, null, MemoryErrorOrNullUnion.get(), 536870944, ""), 9));

            objectType.setInitMethod(
                new BMethodType("init", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("store", true, "$ShortTermMemory_ShortTermMemory_init_store", ShortTermMemoryNullUnion.get()), new Parameter("overflowConfiguration", true, "$ShortTermMemory_ShortTermMemory_init_overflowConfiguration", OverflowHandlerConfiguration.get())}, null, MemoryErrorOrNullUnion.get(), 536870944, ""), 536870921));

            // The size must match the seven slots, 0 to 6, that the populate method writes; a
            // larger array would leave null entries and a smaller one would throw.
            BMethodType[] attachedFunctions = new BMethodType[7];
            $populateShortTermMemory$attachedFunctions0(attachedFunctions);
            objectType.setMethods(attachedFunctions);
            // Annotation processing goes through TypeInitializer rather than being called here,
            // and initialized becomes true only when that callback runs.
            TypeInitializer.loadTypeAnnotations(ShortTermMemory::loadAnnotations);
            return type;
        } finally {
            // Unlocking in finally keeps the global lock from staying held if building a field or
            // method type throws.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    private static void addFields(Map fields) {
        // Both fields share most flag bits but differ in the low bits, so they are not declared
        // alike.
        fields.put("overflowHandler", new BField(OverflowHandler.get(), "overflowHandler", 274877907972l));
        fields.put("store", new BField(ballerina.ai._1.constants.type_ref_types.ShortTermMemoryStore.get(), "store", 274877907968l));
    }

    /**
     * Each of the seven signatures takes a string key first. The slot indexes written here must
     * stay within the array sized in get().
     */
    public static void $populateShortTermMemory$attachedFunctions0(BMethodType[] attachedFunctions) {
        BFunctionType funcType_0 = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING)}, null, ArrayOrMemoryErrorUnion.get(), 536870944, "");
        attachedFunctions[0] = new BMethodType("get", AiModule.aiModule, type, funcType_0, 536870925);
        BFunctionType funcType_1 = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING), new Parameter("message", false, null, ChatMessageUnion.get())}, null, MemoryErrorOrNullUnion.get(), 536870944, "");
        attachedFunctions[1] = new BMethodType("update", AiModule.aiModule, type, funcType_1, 536870925);
        BFunctionType funcType_2 = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING), new Parameter("messages", false, null, ChatMessageArray.arrayType)}, null, MemoryErrorOrNullUnion.get(), 536870944, "");
        attachedFunctions[2] = new BMethodType("batchUpdate", AiModule.aiModule, type, funcType_2, 536871948);
        BFunctionType funcType_3 = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING), new Parameter("message", false, null, ChatMessageUnion.get())}, null, BooleanOrMemoryErrorUnion.get(), 536870944, "");
        attachedFunctions[3] = new BMethodType("exceedsMemoryLimit", AiModule.aiModule, type, funcType_3, 536871948);
        // The trim and summarization variants take the same key and incoming interactive message
        // array and return MemoryErrorArrayUnion. They differ only in the type of the handler
        // parameter.
        BFunctionType funcType_4 = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING), new Parameter("trimHandler", false, null, TrimOverflowHandlerConfiguration.get()), new Parameter("incomingInteractiveMsgs", false, null, MemoryChatInteractiveMessageArray.arrayType)}, null, MemoryErrorArrayUnion.get(), 536870944, "");
        attachedFunctions[4] = new BMethodType("getInteractiveMessagesAfterTrim", AiModule.aiModule, type, funcType_4, 536871948);
        BFunctionType funcType_5 = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING), new Parameter("summarizationHandler", false, null, OverflowHandlerFunction.get()), new Parameter("incomingInteractiveMsgs", false, null, MemoryChatInteractiveMessageArray.arrayType)}, null, MemoryErrorArrayUnion.get(), 536870944, "");
        attachedFunctions[5] = new BMethodType("getInteractiveMessagesAfterSummarization", AiModule.aiModule, type, funcType_5, 536871948);
        BFunctionType funcType_6 = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING)}, null, MemoryErrorOrNullUnion.get(), 536870944, "");
        attachedFunctions[6] = new BMethodType("delete", AiModule.aiModule, type, funcType_6, 536870925);
    }
}
