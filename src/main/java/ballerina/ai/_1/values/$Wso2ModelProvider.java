/*
 * Sends chat completion and typed generation requests to the hosted model service through a client
 * that newClient builds from the connection settings plus a bearer token. init must succeed first:
 * it stores that client along with the temperature and generator settings, and chat and generate
 * read these back through get. The call dispatcher fills defaults for missing arguments before
 * reaching init, chat or generate. The message and tool-call mapping methods pass straight through
 * to model_provider helpers. newClient is shared with the embedding provider.
 */
package ballerina.ai._1.values;

import ballerina.ai._1.constants.type_ref_types.LlmConnectionError;
import ballerina.ai._1.default_model_provider_utils;
import ballerina.ai._1.identifiers.constants.ACTION_NAME_KEY;
import ballerina.ai._1.identifiers.constants.TOKEN;
import ballerina.ai._1.model_provider;
import ballerina.ai._1.utils;
import ballerina.ai.constants.array_types.ChatCompletionFunctionsArray;
import ballerina.ai.constants.array_types.JsonArray;
import ballerina.ai_0046intelligence._1.types.object_types.Client;
import ballerina.lang_0046value._0.value;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The model provider of the hosted model service: chat completions (with tools) and typed generation,
 * through the service's client, authenticated with the access token.
 */
public class $Wso2ModelProvider extends AbstractObjectValue implements BObject {

    private static final BString $key$llmClient = StringUtils.fromString("llmClient");
    private static final BString $key$generatorConfig = StringUtils.fromString("generatorConfig");
    private static final BString $key$stop = StringUtils.fromString("stop");

    /**
     * These three fields are set together by init only after the client is created; chat and
     * generate read them back.
     */
    BObject llmClient;
    DecimalValue temperature;
    MapValue generatorConfig;

    public ReentrantLock $lock = new ReentrantLock();

    public $Wso2ModelProvider(Type type) {
        super(type);
    }

    /**
     * Goes back through call with "init", which runs init directly, so the arguments arrive with
     * defaults already resolved.
     */
    public Object $init$(Strand __strand, BString serviceUrl, BString accessToken, DecimalValue temperature,
                         MapValue generatorConfig, MapValue connectionConfig) {
        return this.call(__strand, "init",
                new Object[]{serviceUrl, accessToken, temperature, generatorConfig, connectionConfig});
    }

    /**
     * Sets up the service client for serviceUrl, authenticated with accessToken; a client that cannot be
     * set up is an error.
     */
    public Object init(Strand __strand, BString serviceUrl, BString accessToken, DecimalValue temperature,
                       MapValue generatorConfig, MapValue connectionConfig) {
        // On failure nothing is stored, so all three fields stay unset.
        Object client = newClient(__strand, serviceUrl, accessToken, connectionConfig);
        if (client instanceof BError) {
            return client;
        }
        this.setOnInitialization($key$llmClient, client);
        this.setOnInitialization(utils.$key$temperature, temperature);
        this.setOnInitialization($key$generatorConfig, generatorConfig);
        return null;
    }

    /**
     * A client of the hosted model service: the connection configuration with the access token as its
     * bearer token.
     */
    static Object newClient(Strand __strand, BString serviceUrl, BString accessToken, MapValue connectionConfig) {
        // Uses a fresh map, so the caller's connectionConfig is only read; its entries are copied
        // first and the auth entry is added afterwards.
        MapValueImpl clientConfig = utils.anyOrErrorMap();
        if (connectionConfig != null) {
            for (Object key : ((MapValueImpl) connectionConfig).getKeys()) {
                clientConfig.put(key, ((MapValueImpl) connectionConfig).get(key));
            }
        }
        MapValueImpl auth = utils.anyOrErrorMap();
        // Because this is put after the copy, any auth entry in connectionConfig is replaced by
        // this bearer-token map holding accessToken.
        auth.put(TOKEN.value, accessToken);
        clientConfig.put(utils.$key$auth, auth);
        BObject client = new ballerina.ai_0046intelligence._1.values.$Client(Client.get());
        Object initResult;
        try {
            // Thrown and returned client init errors are handled alike.
            initResult = client.call(__strand, "$init$", new Object[]{serviceUrl, clientConfig});
        } catch (ErrorValue e) {
            initResult = e;
        }
        if (initResult instanceof BError) {
            // The message names the service URL and the original error, which is also kept as the
            // cause.
            return utils.createError(LlmConnectionError.get(), "Failed to initialize the model provider client for "
                    + utils.display(serviceUrl) + ": " + utils.errorMessage(initResult), (BError) initResult);
        }
        return client;
    }

    /**
     * One chat completion: the messages (or a single user message), the tools the model may call and
     * the stop sequence. The answer is a ChatAssistantMessage with the model's text or its tool calls.
     */
    public Object chat(Strand __strand, Object messages, ArrayValue tools, Object stop) {
        // An error from mapping ends the call before any request is built.
        Object requestMessages = mapToChatCompletionRequestMessage(__strand, messages);
        if (requestMessages instanceof BError) {
            return requestMessages;
        }
        MapValueImpl request = utils.anyOrErrorMap();
        request.put(utils.$key$messages, requestMessages);
        // The tools key is left out of the request when there are no tools.
        if (tools != null && tools.size() > 0) {
            List<Object> chatTools = new ArrayList<>();
            for (Object tool : utils.toList(__strand, tools)) {
                MapValueImpl declared = (MapValueImpl) tool;
                Object parameters = declared.get(utils.$key$parameters);
                // Each declared tool becomes a function tool from its action name, its description
                // and a clone of its parameters, so the request does not share the caller's
                // parameter map; absent parameters stay null.
                chatTools.add(model_provider.functionTool(declared.get(ACTION_NAME_KEY.value),
                        declared.get(utils.$key$description),
                        parameters == null ? null : value.clone(__strand, parameters)));
            }
            request.put(utils.$key$tools, utils.newArray(JsonArray.arrayType, chatTools));
        }
        // A null stop adds no stop key.
        if (stop != null) {
            request.put($key$stop, stop);
        }
        // The stored temperature is sent with every chat request.
        request.put(utils.$key$temperature, this.get(utils.$key$temperature));
        Object response;
        try {
            // Thrown client errors are caught, so toChatAssistantMessage receives either the
            // response or the error.
            response = ((BObject) this.get($key$llmClient)).call(__strand, "$post$chat$completions",
                    new Object[]{request});
        } catch (ErrorValue e) {
            response = e;
        }
        return model_provider.toChatAssistantMessage(__strand, response);
    }

    /**
     * A value of the type td describes, generated for the prompt (a raw template that may carry
     * documents): see default_model_provider_utils.
     */
    public Object generate(Strand __strand, BObject prompt, TypedescValue td) {
        // Passes the stored client, temperature and generator settings; if init has not run, these
        // fields are still null.
        return default_model_provider_utils.generateLlmResponse(__strand, (BObject) this.get($key$llmClient),
                (DecimalValue) this.get(utils.$key$temperature), (MapValueImpl) this.get($key$generatorConfig), prompt, td);
    }

    /**
     * This method and the next two are thin delegates to model_provider, kept here so call can
     * reach them by name.
     */
    public Object mapToChatCompletionRequestMessage(Strand __strand, Object messages) {
        return model_provider.mapToChatCompletionRequestMessage(__strand, messages);
    }

    public Object mapToFunctionCall(Strand __strand, MapValue functionCall) {
        return model_provider.mapToFunctionCall(__strand, (MapValueImpl) functionCall);
    }

    public Object mapUserOrSystemMessage(Strand __strand, MapValue message) {
        return model_provider.mapUserOrSystemMessage(__strand, (MapValueImpl) message);
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "$init$":
            case "init": {
                BString serviceUrl = (BString) args[0];
                BString accessToken = (BString) args[1];
                // A present, non-null temperature is converted with anyToDecimal, so other numeric
                // values are accepted; otherwise the default comes from a model_provider helper
                // given the URL and token.
                DecimalValue temperature = args.length > 2 && args[2] != null ? TypeChecker.anyToDecimal(args[2])
                        : (DecimalValue) model_provider.$Wso2ModelProvider_$init$_temperature(strand, serviceUrl,
                        accessToken);
                // The generator default is computed after the temperature and receives it.
                MapValue generatorConfig = args.length > 3 && args[3] != null ? (MapValue) args[3]
                        : (MapValue) model_provider.$Wso2ModelProvider_$init$_generatorConfig(strand, serviceUrl,
                        accessToken, temperature);
                MapValue connectionConfig = args.length > 4 ? (MapValue) args[4] : null;
                // "$init$" is routed through $init$, which calls back into this case with "init"
                // and the now-complete arguments.
                return "init".equals(methodName)
                        ? init(strand, serviceUrl, accessToken, temperature, generatorConfig, connectionConfig)
                        : $init$(strand, serviceUrl, accessToken, temperature, generatorConfig, connectionConfig);
            }
            case "chat": {
                // Missing or null tools become an empty function array, which chat treats as no
                // tools.
                ArrayValue tools = args.length > 1 && args[1] != null ? (ArrayValue) args[1]
                        : utils.newArray(ChatCompletionFunctionsArray.arrayType, List.of());
                // The default stop is used only when the argument is missing; an explicit null
                // stays null and sends no stop key.
                Object stop = args.length > 2 ? args[2]
                        : model_provider.$Wso2ModelProvider_Wso2ModelProvider_chat_stop(strand, args[0], tools);
                return chat(strand, args[0], tools, stop);
            }
            case "generate": {
                // A missing or null type descriptor is computed from the prompt by a
                // model_provider helper.
                TypedescValue td = args.length > 1 && args[1] != null ? (TypedescValue) args[1]
                        : (TypedescValue) model_provider.$Wso2ModelProvider_Wso2ModelProvider_generate_td(strand,
                        (BObject) args[0]);
                return generate(strand, (BObject) args[0], td);
            }
            case "mapToChatCompletionRequestMessage":
                return mapToChatCompletionRequestMessage(strand, args[0]);
            case "mapToFunctionCall":
                return mapToFunctionCall(strand, (MapValue) args[0]);
            case "mapUserOrSystemMessage":
                return mapUserOrSystemMessage(strand, (MapValue) args[0]);
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }

    @Override
    public Object get(BString fieldName) {
        return get(fieldName.getValue());
    }

    /**
     * Unknown names throw an ErrorValue.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "llmClient":
                return this.llmClient;
            case "temperature":
                return this.temperature;
            case "generatorConfig":
                return this.generatorConfig;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String fieldNameStr = fieldName.getValue();
        checkFieldUpdate(fieldNameStr, value);
        set(fieldNameStr, fieldName, value);
    }

    /**
     * Casts to each field's type, so a value of the wrong type throws ClassCastException.
     */
    protected void set(String fieldName, BString dynamicKey, Object value) {
        switch (fieldName) {
            case "llmClient":
                this.llmClient = (BObject) value;
                return;
            case "temperature":
                this.temperature = (DecimalValue) value;
                return;
            case "generatorConfig":
                this.generatorConfig = (MapValue) value;
                return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    /**
     * Used by init; it skips the checkFieldUpdate step of the public set.
     */
    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
}
