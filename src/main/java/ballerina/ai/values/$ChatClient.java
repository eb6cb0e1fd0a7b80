/*
 * Wraps an HTTP client in a chat client object and sends chat requests through it. init copies the
 * caller's configuration map into an HTTP client configuration record. It then constructs the HTTP
 * client from the URL and that record, and either stores the client in the single httpClient field
 * or returns the construction error. $post$chat reads that field and posts the request to a fixed
 * one-segment path, wrapping the call in an observability span. call, get and set route methods
 * and fields by name through string switches.
 */
package ballerina.ai.values;

import ballerina.ai._1.$_init;
import ballerina.ai.constants.array_types.PathParamTypeArray;
import ballerina.ai.constants.strings.ChatKey;
import ballerina.ai.constants.strings.HttpClientKey;
import ballerina.ai.constants.strings.ClientBalFileName;
import ballerina.ai._1.identifiers.constants.$observabilityConst40;
import ballerina.ai._1.identifiers.constants.$observabilityConst41;
import ballerina.ai._1.identifiers.constants.$observabilityConst42;
import ballerina.ai._1.identifiers.constants.$observabilityConst43;
import ballerina.ai._1.identifiers.constants.$observabilityConst44;
import ballerina.ai._1.identifiers.global_vars.$td$ChatRespMessage;
import ballerina.http._2.identifiers.global_vars.$Client_$post$___headers;
import ballerina.http._2.identifiers.global_vars.$Client_$post$___mediaType;
import ballerina.http._2.typedescs.$ClientConfiguration;
import ballerina.http._2.typedescs.$QueryParams;
import ballerina.http._2.types.object_types.Client;
import ballerina.http._2.types.record_types.ClientConfiguration;
import ballerina.http._2.types.record_types.QueryParams;
import ballerina.http._2.values.$Client;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.BalEnvironment;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.observability.ObserveUtils;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The httpClient field is written only by init (through setOnInitialization) and read by
 * $post$chat, so a chat call needs a successful init first.
 */
public class $ChatClient extends AbstractObjectValue implements BObject{ 
    BObject httpClient;
    public ReentrantLock $lock = new ReentrantLock();

    /**
     * Returns the HTTP client's result as a value, including an error result, and throws only when
     * the call itself throws an ErrorValue or overflows the stack; each of these paths ends the
     * observation started before the call.
     */
    public Object $post$chat(Strand $strand, MapValue request) {
        BObject $httpClient;
        ErrorValue executeException = null;
        Object headers = null;
        Object mediaType = null;
        Object $_arg_path_param_0 = null;
        Object result = null;
        Object[] args = null;
        Object targetType = null;
        Object queryParams = null;
        BalEnvironment env = null;
        // The path argument is a one-element array built from ChatKey.text, so the request targets
        // a single-segment resource path.
        BArrayType pathParamArrayType = PathParamTypeArray.arrayType;
        ListInitialValueEntry[] pathParamEntries = new ListInitialValueEntry[1];
        pathParamEntries[0] = new ListInitialValueEntry.ExpressionEntry(ChatKey.text);
        $_arg_path_param_0 = new ArrayValueImpl(pathParamArrayType, pathParamEntries);
        // Default values of the headers and mediaType parameters of the client's post resource
        headers = $Client_$post$___headers.v.function.apply(new Object[]{$strand, $_arg_path_param_0, request});
        // The mediaType default is computed from the path, the request and the headers value just
        // computed, so this step has to come after the headers step.
        mediaType = $Client_$post$___mediaType.v.function.apply(new Object[]{$strand, $_arg_path_param_0, request, headers});
        // The response is bound to the ChatRespMessage typedesc.
        targetType = $td$ChatRespMessage.v;
        // An empty QueryParams record is passed, so no query parameters are added to the request.
        queryParams = ((TypedescValue) new $QueryParams(QueryParams.get())).instantiate(new BMapInitialValueEntry[0]);
        // Looked up by name through get, which returns the field set by init, or null if init
        // never stored a client.
        $httpClient = (BObject) this.get(HttpClientKey.text);
        env = new BalEnvironment($strand, $_init.$currentModule, "$post$chat", new Parameter[0]);
        // Observation starts before the try so that both the normal path and the exceptional path
        // below can close it.
        ObserveUtils.startCallableObservation(env, $observabilityConst44.v, ClientBalFileName.text,  38l, 16l, $httpClient, $observabilityConst40.v, $observabilityConst41.v, $observabilityConst42.v, $observabilityConst43.v);
        try {
            // Arguments are passed by position to the HTTP client's resource method in this order:
            // path, payload, headers, media type, target type, query parameters.
            args = new Object[6];
            args[0] = $_arg_path_param_0;
            args[1] = request;
            args[2] = headers;
            args[3] = mediaType;
            args[4] = targetType;
            args[5] = queryParams;
            result = $httpClient.call($strand, "$post$^^", args);
        } catch (ErrorValue errorValue) {
            executeException = errorValue;
        } catch (StackOverflowError error) {
            // A stack overflow is converted into an error value, so it is observed and rethrown
            // like any other failure.
            executeException = ErrorUtils.trapError(error);
        }
        if (executeException == null) {
            // An error returned as a value is recorded on the observation but is still returned
            // normally rather than thrown.
            if (result instanceof BError) {
                env = new BalEnvironment($strand, $_init.$currentModule, "$post$chat", new Parameter[0]);
                ObserveUtils.reportError(env, (ErrorValue) result);
            }
            env = new BalEnvironment($strand, $_init.$currentModule, "$post$chat", new Parameter[0]);
            ObserveUtils.stopObservation(env);
            return result;
        }
        // Reached only when the call threw; the observation is closed with that error before it is
        // rethrown to the caller.
        env = new BalEnvironment($strand, $_init.$currentModule, "$post$chat", new Parameter[0]);
        ObserveUtils.stopObservationWithError(env, executeException);
        throw executeException;
    }
    /**
     * Construction entry point; it routes through call with the name init, so construction uses
     * the same by-name dispatch as other invocations.
     */
    public Object $init$(Strand $strand, BString url, MapValue clientConfig) {
        Object[] args = new Object[2];
        args[0] = url;
        args[1] = clientConfig;
        return this.call($strand, "init", args);
    }
    public Object init(Strand $strand, BString url, MapValue clientConfig) {
        ErrorValue initError = null;
        Object config = null;
        Object configTypedesc = null;
        Object clientOrError = null;
        BObject client = null;
        Object[] initArgs = null;
        Object clientInitResult = null;
        BObject httpClientValue = null;
        // Spreading clientConfig into a new ClientConfiguration record copies the caller's fields
        // into the record type handed to the HTTP client.
        configTypedesc = new $ClientConfiguration(ClientConfiguration.get());
        BMapInitialValueEntry[] initialValueEntries = new BMapInitialValueEntry[1];
        initialValueEntries[0] = new MappingInitialValueEntry.SpreadFieldEntry(clientConfig);
        config = ((TypedescValue) configTypedesc).instantiate(initialValueEntries);
        httpClientValue = new $Client(Client.get());
        initArgs = new Object[2];
        initArgs[0] = url;
        initArgs[1] = config;
        clientInitResult = httpClientValue.call($strand, "$init$", initArgs);
        // The init error if there is one, otherwise the new client
        if (clientInitResult instanceof BError) {
            clientOrError = clientInitResult;
        } else {
            clientOrError = httpClientValue;
        }
        // An error becomes the return value; otherwise the value is cast to the HTTP Client type
        // and stored in httpClient.
        if (clientOrError instanceof BError) {
            initError = (ErrorValue) TypeChecker.checkCast(clientOrError, PredefinedTypes.TYPE_ERROR);
        } else {
            client = (BObject) TypeChecker.checkCast(clientOrError, Client.get()); 
            // setOnInitialization stores the value without the checkFieldUpdate step that set
            // performs.
            this.setOnInitialization(HttpClientKey.text, client);
            initError = null;
        }
        // Null on success, the HTTP client's init error otherwise.
        return initError;
    }   

    public $ChatClient(Type type) {
        super(type);
    }
    /**
     * Dispatches by method name and casts arguments by position, so an argument of the wrong type
     * raises ClassCastException and an unknown name raises a Ballerina error naming it.
     */
    @Override
    public Object call(Strand $strand, String $methodName, Object... args) {
        switch ($methodName) {
            case "$post$chat":
                return $post$chat($strand, (MapValueImpl<BString, Object>)  args[0] );
            case "init":
                return init($strand, (BString) args[0], (MapValueImpl<BString, Object>) args[1]);
            case "$init$":
                return $init$($strand, (BString) args[0], (MapValueImpl<BString, Object>) args[1]);
        }
        throw new ErrorValue(StringUtils.fromString("No such method: ".concat($methodName)));
    }
    @Override
    public Object get(BString $field_name) {
        return get($field_name.getValue());
    }
    /**
     * Only httpClient is a known field; any other name throws an ErrorValue naming it.
     */
    public Object get(String $field_name) {
        switch ($field_name) {
            case "httpClient":
                return (this.httpClient);

        }
        throw new ErrorValue(StringUtils.fromString("No such field: ".concat($field_name)));
    }
    /**
     * Runs the inherited checkFieldUpdate on the name and value before storing.
     */
    @Override
    public void set(BString $field_name, Object $value) {
        String fieldName = $field_name.getValue();
        checkFieldUpdate(fieldName, $value);
        this.set(fieldName, $field_name, $value);
    }
    /**
     * The value is cast to BObject, so a non-object value fails here; unknown names throw an
     * ErrorValue.
     */
    protected void set(String $field_name, BString field_name, Object $value) {
        switch ($field_name) {
            case "httpClient":
                this.httpClient = (BObject) $value;
                return ;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: ".concat($field_name)));
    }
    public void setOnInitialization(BString $field_name, Object $value) {
        this.set($field_name.getValue(), $field_name, $value);
    }
}
