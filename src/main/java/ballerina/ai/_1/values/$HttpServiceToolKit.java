/*
 * Turns an HTTP service into agent tools and runs their calls. init files every HttpTool into a
 * map keyed by path and method. It gives each tool a ToolConfig whose caller is made from this
 * toolkit and the tool's method, and builds one HTTP client for the service URL. It writes the
 * fields only after all of that has succeeded, so a failed init leaves them unset. Each verb
 * method goes through send, which resolves the request from the filed tools, calls the matching
 * client verb with the stored headers, and turns the response or error into the tool's result.
 */
package ballerina.ai._1.values;

import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.http_utils;
import ballerina.ai._1.identifiers.constants.ACTION_NAME_KEY;
import ballerina.ai._1.toolkit;
import ballerina.ai._1.utils;
import ballerina.ai.constants.array_types.ToolConfigArray;
import ballerina.ai.constants.strings.HttpDeleteMethod;
import ballerina.ai.constants.strings.HttpGetMethod;
import ballerina.ai.constants.strings.HttpHeadMethod;
import ballerina.ai.constants.strings.HttpOptionsMethod;
import ballerina.ai.constants.strings.HttpPatchMethod;
import ballerina.ai.constants.strings.HttpPostMethod;
import ballerina.ai.constants.strings.HttpPutMethod;
import ballerina.ai.constants.strings.PathKey;
import ballerina.http._2.types.object_types.Client;
import ballerina.http._2.values.$Client;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The tools of an HTTP service: one tool per HttpTool, each sent by the toolkit's method of the
 * tool's verb to the service through one HTTP client, with the toolkit's headers.
 */
public class $HttpServiceToolKit extends AbstractObjectValue implements BObject {

    /**
     * Keys of the two fields that have no key in utils; the other three fields are named through
     * the keys in utils.
     */
    private static final BString $key$httpTools = StringUtils.fromString("httpTools");
    private static final BString $key$httpClient = StringUtils.fromString("httpClient");

    /**
     * Filed tools, looked up by send through toolkit.toolKey of a path and a method; it is the map
     * that the filing step wrote into during init.
     */
    MapValue httpTools;
    /**
     * The ToolConfig array that getTools returns, one per input tool, in the order of the input.
     */
    ArrayValue tools;
    /**
     * Headers passed with every request that send makes.
     */
    MapValue headers;
    /**
     * The client built once in init and shared by every tool call of this toolkit.
     */
    BObject httpClient;
    BString serviceUrl;

    public ReentrantLock $lock = new ReentrantLock();

    public $HttpServiceToolKit(Type type) {
        super(type);
    }

    /**
     * Goes through call rather than straight to init, so the arguments are cast by the same switch
     * as a by-name call.
     */
    public Object $init$(Strand __strand, BString serviceUrl, ArrayValue httpTools, MapValue clientConfig,
                         MapValue headers) {
        return this.call(__strand, "init", new Object[]{serviceUrl, httpTools, clientConfig, headers});
    }

    /**
     * Files the tools by verb and path, builds their ToolConfigs (callers bound to this toolkit)
     * and the HTTP client for the service. A duplicate tool or a client that cannot be built fails
     * the construction.
     */
    public Object init(Strand __strand, BString serviceUrl, ArrayValue httpToolsParam, MapValue clientConfig,
                       MapValue headersParam) {
        // A nil clientConfig is replaced by the default computed from the service URL and the
        // tools.
        MapValueImpl clientConfiguration = (MapValueImpl) (clientConfig != null ? clientConfig
                : toolkit.$HttpServiceToolKit_HttpServiceToolKit_init_clientConfig(__strand, serviceUrl,
                httpToolsParam));
        // The default headers are computed from the resolved client configuration, so
        // clientConfiguration must be settled before this line.
        MapValueImpl headerMap = (MapValueImpl) (headersParam != null ? headersParam
                : toolkit.$HttpServiceToolKit_HttpServiceToolKit_init_headers(__strand, serviceUrl, httpToolsParam,
                clientConfiguration));
        // collected is the shared state of the filing step. Its tools entry starts as an empty
        // untyped map, each filing call writes into it, and that map later becomes the httpTools
        // field.
        MapValueImpl collected = utils.anyOrErrorMap();
        collected.put(utils.$key$tools, new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANY, false)));
        List<Object> configs = new ArrayList<>();
        for (Object httpTool : utils.toList(__strand, httpToolsParam)) {
            MapValueImpl frame = toolkit.frame(httpTool);
            // A null from this step on the tool's frame marks the tool's method as unsupported.
            // The error names the tool by its ACTION_NAME_KEY entry, and no field is set.
            if (toolkit.$streamLambda$_30(__strand, frame) == null) {
                return utils.createError(Error.get(), "Unsupported HTTP method in the tool '"
                        + utils.display(((MapValueImpl) httpTool).get(ACTION_NAME_KEY.value)) + "'", null);
            }
            // An error from filing ends init at once; the tools filed before it are dropped along
            // with the local collected map.
            Object filed = toolkit.$streamLambda$_81(__strand, collected, frame);
            if (filed instanceof BError) {
                return filed;
            }
            // This step builds the tool's ToolConfig from the frame; the caller added next ties
            // running the tool to this toolkit and to the tool's method string.
            MapValueImpl config = (MapValueImpl) toolkit.$streamLambda$_29(__strand, frame);
            config.put(StringUtils.fromString("caller"), toolkit.httpToolCaller(this,
                    (BString) ((MapValueImpl) httpTool).get(StringUtils.fromString("method"))));
            configs.add(config);
        }
        // The client is built only after every tool has been accepted, so a bad tool fails init
        // before any client is initialised.
        $Client client = new $Client(Client.get());
        Object clientInit;
        // A thrown ErrorValue is caught and treated like a returned error. Both end in the same
        // wrapped Error with the client's error as its cause: the message starts 'Failed to
        // initialize the HTTP client of the service ' and is followed by the URL.
        try {
            clientInit = client.call(__strand, "$init$", new Object[]{serviceUrl, clientConfiguration});
        } catch (ErrorValue e) {
            clientInit = e;
        }
        if (clientInit instanceof BError) {
            return utils.createError(Error.get(), "Failed to initialize the HTTP client of the service "
                    + serviceUrl.getValue(), (BError) clientInit);
        }
        // All fields are written here, last, through setOnInitialization, which skips the
        // checkFieldUpdate step that set applies.
        this.setOnInitialization($key$httpTools, collected.get(utils.$key$tools));
        this.setOnInitialization(utils.$key$tools, utils.newArray(ToolConfigArray.arrayType, configs));
        this.setOnInitialization(utils.$key$headers, headerMap);
        this.setOnInitialization($key$httpClient, client);
        this.setOnInitialization(utils.$key$serviceUrl, serviceUrl);
        return null;
    }

    /**
     * Returns the tools field; it is nil before a successful init.
     */
    public Object getTools(Strand __strand) {
        return this.get(utils.$key$tools);
    }

    /**
     * This is not the field accessor get(BString). This overload takes a strand and the tool input
     * and sends a GET, and call routes the name get here.
     */
    public Object get(Strand __strand, MapValue httpInput) {
        return send(__strand, HttpGetMethod.value, httpInput);
    }

    public Object post(Strand __strand, MapValue httpInput) {
        return send(__strand, HttpPostMethod.value, httpInput);
    }

    public Object delete(Strand __strand, MapValue httpInput) {
        return send(__strand, HttpDeleteMethod.value, httpInput);
    }

    public Object put(Strand __strand, MapValue httpInput) {
        return send(__strand, HttpPutMethod.value, httpInput);
    }

    public Object patch(Strand __strand, MapValue httpInput) {
        return send(__strand, HttpPatchMethod.value, httpInput);
    }

    public Object head(Strand __strand, MapValue httpInput) {
        return send(__strand, HttpHeadMethod.value, httpInput);
    }

    public Object options(Strand __strand, MapValue httpInput) {
        return send(__strand, HttpOptionsMethod.value, httpInput);
    }

    /**
     * One tool call: the request built from the input (path and query parameters, and the body
     * for POST, PUT, PATCH and DELETE), sent with the toolkit's headers; the response read into an
     * HttpOutput whatever its status. A request that cannot be sent gives the module's Error.
     */
    private Object send(Strand __strand, BString method, MapValue input) {
        // POST, PUT, PATCH and DELETE count as writes: they pass a message and the tool's media
        // type to the client, and the other verbs pass neither.
        MapValueImpl httpInput = (MapValueImpl) input;
        boolean write = HttpPostMethod.value.equals(method) || HttpPutMethod.value.equals(method)
                || HttpPatchMethod.value.equals(method) || HttpDeleteMethod.value.equals(method);
        MapValueImpl toolMap = (MapValueImpl) this.get($key$httpTools);
        // The write flag tells getHttpParameters whether to build a message; an error from it
        // becomes the tool's result unchanged.
        Object parameters = http_utils.getHttpParameters(__strand, toolMap, method, httpInput,
                write);
        if (parameters instanceof BError) {
            return parameters;
        }
        // The request path comes from the parameters result, while the tool lookup below uses the
        // input's own path together with the method.
        BString path = (BString) ((MapValueImpl) parameters).get(PathKey.value);
        Object message = ((MapValueImpl) parameters).get(StringUtils.fromString("message"));
        MapValueImpl tool = (MapValueImpl) toolMap.get(StringUtils.fromString(
                toolkit.toolKey((BString) httpInput.get(PathKey.value), method)));
        Object requestBody = tool.get(utils.$key$requestBody);
        // A tool with no requestBody record gives a nil media type.
        Object mediaType = requestBody instanceof MapValueImpl ? ((MapValueImpl) requestBody).get(utils.$key$mediaType) : null;
        Object headerMap = this.get(utils.$key$headers);
        BObject client = (BObject) this.get($key$httpClient);
        String verb = method.getValue().toLowerCase(Locale.ROOT);
        Object response;
        try {
            // Writes call the client with five arguments (path, message, headers, media type, nil)
            // and the other verbs with three (path, headers, nil); the lowered method name picks
            // the client's verb.
            if (write) {
                response = client.call(__strand, verb, new Object[]{path, message, headerMap, mediaType, null});
            } else {
                response = client.call(__strand, verb, new Object[]{path, headerMap, null});
            }
        } catch (ErrorValue e) {
            response = e;
        } catch (StackOverflowError e) {
            response = ErrorUtils.trapError(e);
        }
        if (response instanceof BError) {
            // Any error, whether returned or thrown, becomes the tool's result through
            // handleHttpResourceDespatchError.
            return toolkit.handleHttpResourceDespatchError(__strand, (ErrorValue) response);
        }
        // Otherwise the response object and the request path go to extractResponsePayload, whose
        // value is the tool's result.
        return http_utils.extractResponsePayload(__strand, path, (BObject) response);
    }

    /**
     * Reads a missing trailing argument as nil, so init can fill in its default client
     * configuration and headers.
     */
    private static Object arg(Object[] args, int index) {
        return index < args.length ? args[index] : null;
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        // Maps method names to the methods above. The first one or two arguments must be present
        // and of the cast types, and an unknown name throws an ErrorValue.
        switch (methodName) {
            case "$init$":
                return $init$(strand, (BString) args[0], (ArrayValue) args[1], (MapValue) arg(args, 2),
                        (MapValue) arg(args, 3));
            case "init":
                return init(strand, (BString) args[0], (ArrayValue) args[1], (MapValue) arg(args, 2),
                        (MapValue) arg(args, 3));
            case "getTools":
                return getTools(strand);
            case "get":
                return get(strand, (MapValue) args[0]);
            case "post":
                return post(strand, (MapValue) args[0]);
            case "delete":
                return delete(strand, (MapValue) args[0]);
            case "put":
                return put(strand, (MapValue) args[0]);
            case "patch":
                return patch(strand, (MapValue) args[0]);
            case "head":
                return head(strand, (MapValue) args[0]);
            case "options":
                return options(strand, (MapValue) args[0]);
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }

    @Override
    public Object get(BString fieldName) {
        return get(fieldName.getValue());
    }

    public Object get(String fieldName) {
        switch (fieldName) {
            case "httpTools":
                return this.httpTools;
            case "tools":
                return this.tools;
            case "headers":
                return this.headers;
            case "httpClient":
                return this.httpClient;
            case "serviceUrl":
                return this.serviceUrl;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String fieldNameStr = fieldName.getValue();
        // Updates from outside pass checkFieldUpdate first; init instead writes through
        // setOnInitialization, which goes straight to the switch below.
        checkFieldUpdate(fieldNameStr, value);
        set(fieldNameStr, fieldName, value);
    }

    protected void set(String fieldName, BString dynamicKey, Object value) {
        switch (fieldName) {
            case "httpTools":
                this.httpTools = (MapValue) value;
                return;
            case "tools":
                this.tools = (ArrayValue) value;
                return;
            case "headers":
                this.headers = (MapValue) value;
                return;
            case "httpClient":
                this.httpClient = (BObject) value;
                return;
            case "serviceUrl":
                this.serviceUrl = (BString) value;
                return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
}
