/*
 * Builds the runtime client type for ChatClient: one field holding an http Client, an init
 * signature taking a service URL and a ChatClientConfiguration, and one POST resource on the path
 * chat that takes a ChatReqMessage. get fills the shared type under TypeInitializer's global lock,
 * and a re-entrant call from the same thread gets the partly built instance. The type is created
 * as a BClientType so resource methods can be attached. loadAnnotations, passed to
 * TypeInitializer, applies annotation data and sets initialized.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ChatKey;
import ballerina.ai._1.constants.type_ref_types.ChatClientConfiguration;
import ballerina.ai._1.constants.type_ref_types.ChatReqMessage;
import ballerina.ai.constants.union_types.ChatRespMessageOrErrorUnion;
import ballerina.ai.constants.union_types.ErrorOrNullUnionType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.http._2.types.object_types.Client;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.ResourceMethodType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BClientType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BResourceMethodType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class ChatClient {

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    /**
     * Declared as BObjectType but constructed as BClientType. initializeType casts back to reach
     * setResourceMethods, so this constructor and that cast must change together.
     */
    public static final BObjectType type = new BClientType("ChatClient", AiModule.aiModule, 805371905L);

    private ChatClient() {
    }

    /**
     * Same locking scheme as the other types here: an unlocked check on initialized, a same-thread
     * shortcut while initializing, then a second check under the global lock.
     */
    public static BObjectType get() {
        if (initialized) {
            return ChatClient.type;
        } else if (initializing) {
            // A re-entrant call from the initializing thread gets the type as built so far.
            if (TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                return ChatClient.type;
            }
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                ChatClient.initializing = true;
                initializeType();
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return ChatClient.type;
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, ChatClient.type);
        ChatClient.initialized = true;
        ChatClient.initializing = false;
    }

    private static void initializeType() {
        LinkedHashMap<String, Field> fields = new LinkedHashMap<String, Field>();
        fields.put("httpClient", new BField(Client.get(), "httpClient", 274877907972L));
        type.setFields(fields);
        Parameter[] parameters;
        BFunctionType functionType;
        // Parameters and function type are built twice with identical contents, once for $init$
        // and once for init, so each BMethodType gets its own arrays; a change to one signature
        // has to be made to both.
        parameters = new Parameter[2];
        parameters[0] = new Parameter("serviceUrl", false, null, PredefinedTypes.TYPE_STRING);
        parameters[1] = new Parameter("clientConfig", false, null, ChatClientConfiguration.get());
        functionType = new BFunctionType(AiModule.aiModule, parameters, null, ErrorOrNullUnionType.get(), 32L, "");
        // $init$ is registered through setGeneratedInitMethod and init through setInitMethod; both
        // return ErrorOrNullUnionType.
        type.setGeneratedInitMethod(new BMethodType( "$init$", AiModule.aiModule, type, functionType, 9L));
        parameters = new Parameter[2];
        parameters[0] = new Parameter("serviceUrl", false, null, PredefinedTypes.TYPE_STRING);
        parameters[1] = new Parameter("clientConfig", false, null, ChatClientConfiguration.get());
        functionType = new BFunctionType(AiModule.aiModule, parameters, null, ErrorOrNullUnionType.get(), 32L, "");
        type.setInitMethod(new BMethodType("init", AiModule.aiModule, type, functionType, 9L));
        ResourceMethodType[] resourceMethods;
        // Sized 1 for the single resource populateResourceFunctions writes. ChatClient has no
        // ordinary methods, so setMethods below receives an empty array.
        resourceMethods = new ResourceMethodType[1];
        populateResourceFunctions(resourceMethods);
        ((BClientType) type).setResourceMethods(resourceMethods);
        type.setMethods(new BMethodType[0]);
        TypeInitializer.loadTypeAnnotations(ChatClient::loadAnnotations);
    }

    /**
     * Describes POST chat. Index i of paths and of pathSegmentTypes describes the same segment:
     * here "chat" and a finite type whose only member is ChatKey.text.
     */
    public static void populateResourceFunctions(ResourceMethodType[] resourceMethods) {
        Parameter[] parameters;
        BFunctionType functionType;
        parameters = new Parameter[1];
        parameters[0] = new Parameter("request", false, null, ChatReqMessage.get());
        functionType = new BFunctionType(AiModule.aiModule, parameters, null, ChatRespMessageOrErrorUnion.get(), 536870944L, "");
        Type[] pathSegmentTypes = new Type[1];
        // The LinkedHashSet holds one member, so the segment type admits just that one value.
        Set<Object> strSet = new LinkedHashSet<Object>();
        strSet.add(ChatKey.text);
        pathSegmentTypes[0] = new BFiniteType("", "", strSet, 6);
        String[] paths = new String[1];
        paths[0] = "chat";
        // The name $post$chat joins the accessor post and the path chat, the same pair that is
        // passed as the last two arguments.
        resourceMethods[0] = new BResourceMethodType("$post$chat", AiModule.aiModule, type, functionType, pathSegmentTypes, 537001997L, "post", paths);
    }
}
