/*
 * Builds the runtime service type for ChatService, which has no fields and one resource, POST
 * chat, taking a ChatReqMessage and returning a chat response or an error. Its type id set holds
 * both the ai module's ChatService id and the http module's Service id. get fills the shared type
 * once under TypeInitializer's global lock. loadAnnotations, handed to TypeInitializer, stores
 * this service's annotation map into $annotation_data.annotationData and only then applies
 * annotations to the type.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.modules.HttpModule;
import ballerina.ai.constants.strings.ChatServicePostChatKey;
import ballerina.ai.constants.strings.ChatKey;
import ballerina.ai._1.constants.type_ref_types.ChatReqMessage;
import ballerina.ai.constants.union_types.ChatRespMessageOrErrorUnion;
import ballerina.ai._1.functions.$generated0;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.ResourceMethodType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BResourceMethodType;
import io.ballerina.runtime.internal.types.BServiceType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;
import io.ballerina.runtime.internal.utils.MapUtils;
import io.ballerina.runtime.internal.values.MapValue;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ChatService {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    /**
     * Constructed as BServiceType so initializeType can cast it to attach resource methods.
     */
    public static final BObjectType type = new BServiceType("ChatService", AiModule.aiModule, 134479873L);

    private ChatService() {
    }

    public static BObjectType get() {
        if (initialized) {
            return ChatService.type;
        } else if (initializing) {
            // A re-entrant call from the initializing thread gets the type as built so far.
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return ChatService.type;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                ChatService.initializing = true;
                initializeType();
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ChatService.type;
    }

    /**
     * The map from $generated0.chatServiceAnnotations is stored under ChatServicePostChatKey.text
     * before processAnnotations reads the shared map. If the two steps were reversed, annotations
     * would be applied without this entry.
     */
    public static void loadAnnotations() {
        MapValue annotValMap = $generated0.chatServiceAnnotations(null);
        MapUtils.handleMapStore($annotation_data.annotationData, ChatServicePostChatKey.text, annotValMap);
        AnnotationUtils.processAnnotations($annotation_data.annotationData, ChatService.type);
        ChatService.initialized = true;
        ChatService.initializing = false;
    }

    private static void initializeType() {
        LinkedHashMap<String, Field> fields = new LinkedHashMap<String, Field>();
        type.setFields(fields);
        ResourceMethodType[] resourceMethods;
        resourceMethods = new ResourceMethodType[1];
        populateResourceFunctions(resourceMethods);
        ((BServiceType) type).setResourceMethods(resourceMethods);
        type.setMethods(new BMethodType[0]);
        // Both ids go into one set, so the type carries the ai ChatService identity and the http
        // Service identity together.
        BTypeIdSet typeIdSet = new BTypeIdSet();
        typeIdSet.add(AiModule.aiModule, "ChatService", true);
        typeIdSet.add(HttpModule.httpModule, "Service", true);
        type.setTypeIdSet(typeIdSet);
        TypeInitializer.loadTypeAnnotations(ChatService::loadAnnotations);
    }

    /**
     * Matches ChatClient's POST chat resource in parameter, return type, accessor and path; only
     * the numeric arguments on the function type and on the resource method differ.
     */
    public static void populateResourceFunctions(ResourceMethodType[] resourceMethods) {
        Parameter[] parameters;
        BFunctionType functionType;
        parameters = new Parameter[1];
        parameters[0] = new Parameter("request", false, null, ChatReqMessage.get());
        functionType = new BFunctionType(AiModule.aiModule, parameters, null, ChatRespMessageOrErrorUnion.get(), 32L, "");
        Type[] pathSegmentTypes = new Type[1];
        Set<Object> strSet = new LinkedHashSet<Object>();
        strSet.add(ChatKey.text);
        // A finite type whose only member is ChatKey.text limits the one path segment to that
        // value.
        pathSegmentTypes[0] = new BFiniteType("", "", strSet, 6);
        String[] paths = new String[1];
        paths[0] = "chat";
        resourceMethods[0] = new BResourceMethodType("$post$chat", AiModule.aiModule, type, functionType, pathSegmentTypes, 131213L, "post", paths);
    }
}
