/*
 * Builds and caches the runtime object type for an in-memory short-term chat memory store. The
 * type has a capacity field, a system-message map and a map of interactive-message arrays, plus an
 * init taking an optional size and ten attached methods. get creates the descriptor at most once
 * under the global type-initializing lock and hands loadAnnotations to the runtime to finish it.
 * Nearly every method takes a string key, which selects the entry in the two maps; getCapacity
 * takes no arguments.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.ChatInteractiveMessageArray;
import ballerina.ai.constants.array_types.MemoryChatInteractiveMessageArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ChatMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatSystemMessage;
import ballerina.ai.constants.union_types.ChatMessageUnion;
import ballerina.ai.constants.union_types.MemoryErrorOrNullUnion;
import ballerina.ai.constants.union_types.IntOrNullUnion;
import ballerina.ai.constants.union_types.ChatSystemMessageOrNull;
import ballerina.ai.constants.union_types.TupleArrayOrMemoryError;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class InMemoryShortTermMemoryStore {

    /**
     * Only the static descriptor and its helpers are used, so no instance is ever created.
     */
    private InMemoryShortTermMemoryStore() {}

    /**
     * Only loadAnnotations sets this flag to true. It is volatile because get reads it before
     * taking the lock.
     */
    private static volatile boolean initialized = false;

    /**
     * Lets get tell a re-entrant call from the building thread apart from a fresh request during
     * construction.
     */
    private static volatile boolean initializing = false;

    /**
     * Annotations are applied before initialized becomes true, so no caller on the fast path sees
     * an unannotated descriptor.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * The single shared descriptor, created empty; get completes it in place rather than replacing
     * it.
     */
    public static final BObjectType type = new BObjectType("InMemoryShortTermMemoryStore", AiModule.aiModule, 805306369L);

    public static BObjectType get() {
        if (initialized) {
            return InMemoryShortTermMemoryStore.type;
        }
        // Returns the unfinished instance to the thread already building it, breaking cycles where
        // a nested type lookup asks for this type again.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return InMemoryShortTermMemoryStore.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Second check after acquiring the lock, because another thread may have completed the
            // build while this one waited.
            if (initialized) {
                return InMemoryShortTermMemoryStore.type;
            }
            // Must precede the nested type lookups in the field and method setup.
            initializing = true;
            BObjectType objectType = InMemoryShortTermMemoryStore.type;

            LinkedHashMap fieldMap = new LinkedHashMap<>();
            InMemoryShortTermMemoryStore.addFields(fieldMap);
            objectType.setFields(fieldMap);

            // The generated $init$ and the user init share one signature: a single defaultable int
            // size, whose default comes from the named provider, returning a memory error or nil.
            // Keep both entries in step.
            objectType.setGeneratedInitMethod(new BMethodType("$init$", AiModule.aiModule, InMemoryShortTermMemoryStore.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("size", true, "$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size", PredefinedTypes.TYPE_INT)}, null, MemoryErrorOrNullUnion.get(), 536870944L, ""), 9L));
            objectType.setInitMethod(new BMethodType("init", AiModule.aiModule, InMemoryShortTermMemoryStore.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("size", true, "$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size", PredefinedTypes.TYPE_INT)}, null, MemoryErrorOrNullUnion.get(), 536870944L, ""), 536870921L));
            // The length is fixed at 10 to match slots 0 to 9 filled below, and the two must
            // change together.
            BMethodType[] methodTypes = new BMethodType[10];
            $populateInMemoryShortTermMemoryStore$attachedFunctions0(methodTypes);
            objectType.setMethods(methodTypes);

            TypeInitializer.loadTypeAnnotations(InMemoryShortTermMemoryStore::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return InMemoryShortTermMemoryStore.type;
    }

    private static void addFields(LinkedHashMap fieldMap) {
        // size is a plain int, while systemMessages maps to one MemoryChatSystemMessage per entry
        // and messages maps to an array of interactive messages per entry.
        fieldMap.put("size", new BField(PredefinedTypes.TYPE_INT, "size", 274877907972L));
        fieldMap.put("systemMessages", new BField(new BMapType(MemoryChatSystemMessage.get(), false), "systemMessages", 274877907972L));
        fieldMap.put("messages", new BField(new BMapType(MemoryChatInteractiveMessageArray.arrayType, false), "messages", 274877907972L));
    }

    public static void $populateInMemoryShortTermMemoryStore$attachedFunctions0(BMethodType[] methodTypes) {
        // Read and remove methods take just the key. getChatSystemMessage returns the message or
        // nil, and getAll returns a tuple array or a memory error.
        methodTypes[0] = new BMethodType("getChatSystemMessage", AiModule.aiModule, InMemoryShortTermMemoryStore.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING)}, null, ChatSystemMessageOrNull.get(), 536870944L, ""), 536870925L);
        methodTypes[1] = new BMethodType("getChatInteractiveMessages", AiModule.aiModule, InMemoryShortTermMemoryStore.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING)}, null, ChatInteractiveMessageArray.arrayType, 536870944L, ""), 536870925L);
        methodTypes[2] = new BMethodType("getAll", AiModule.aiModule, InMemoryShortTermMemoryStore.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING)}, null, TupleArrayOrMemoryError.get(), 536870944L, ""), 536870925L);
        // put accepts the ChatMessageUnion, while putMessage at slot 4 takes a ChatMessage and
        // carries different method flags than the other nine.
        methodTypes[3] = new BMethodType("put", AiModule.aiModule, InMemoryShortTermMemoryStore.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING), new Parameter("message", false, null, ChatMessageUnion.get())}, null, MemoryErrorOrNullUnion.get(), 536870944L, ""), 536870925L);
        methodTypes[4] = new BMethodType("putMessage", AiModule.aiModule, InMemoryShortTermMemoryStore.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING), new Parameter("message", false, null, ChatMessage.get())}, null, MemoryErrorOrNullUnion.get(), 536870944L, ""), 536871948L);
        methodTypes[5] = new BMethodType("removeChatSystemMessage", AiModule.aiModule, InMemoryShortTermMemoryStore.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING)}, null, PredefinedTypes.TYPE_NULL, 536870944L, ""), 536870925L);
        // count is defaultable and accepts an int or nil; its default comes from the named
        // provider.
        methodTypes[6] = new BMethodType("removeChatInteractiveMessages", AiModule.aiModule, InMemoryShortTermMemoryStore.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING), new Parameter("count", true, "$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_removeChatInteractiveMessages_count", IntOrNullUnion.get())}, null, MemoryErrorOrNullUnion.get(), 536870944L, ""), 536870925L);
        methodTypes[7] = new BMethodType("removeAll", AiModule.aiModule, InMemoryShortTermMemoryStore.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING)}, null, MemoryErrorOrNullUnion.get(), 536870944L, ""), 536870925L);
        // isFull checks a single key and returns a boolean, while getCapacity takes no key and
        // returns an int.
        methodTypes[8] = new BMethodType("isFull", AiModule.aiModule, InMemoryShortTermMemoryStore.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("key", false, null, PredefinedTypes.TYPE_STRING)}, null, PredefinedTypes.TYPE_BOOLEAN, 536870944L, ""), 536870925L);
        methodTypes[9] = new BMethodType("getCapacity", AiModule.aiModule, InMemoryShortTermMemoryStore.type, new BFunctionType(AiModule.aiModule, new Parameter[]{}, null, PredefinedTypes.TYPE_INT, 536870944L, ""), 536870925L);
    }
}
