/*
 * Wraps an HTTP module listener so a chat service can be attached to it. init either adopts a
 * ready http Listener or builds one on a port using the HTTP module's default listener
 * configuration, then stores it in the httpListener field. attach, detach, start, gracefulStop and
 * immediateStop each forward the call by name to that stored listener and return its error, or nil
 * when it returned nil. The runtime reaches these methods through call, which dispatches on the
 * method name, and $init$ goes back through call to init. init must succeed before any lifecycle
 * method runs, since each of them reads httpListener.
 */
package ballerina.ai.values;

import ballerina.ai.constants.strings.GracefulStopTimeoutKey;
import ballerina.ai.constants.strings.Http1SettingsKey;
import ballerina.ai.constants.strings.Http2InitialWindowSizeKey;
import ballerina.ai.constants.strings.HttpListenerKey;
import ballerina.ai.constants.strings.HttpVersionKey;
import ballerina.ai.constants.strings.HostKey;
import ballerina.ai.constants.strings.MinIdleTimeInStaleStateKey;
import ballerina.ai.constants.strings.RequestLimitsKey;
import ballerina.ai.constants.strings.SecureSocketKey;
import ballerina.ai.constants.strings.ServerKey;
import ballerina.ai.constants.strings.SocketConfigKey;
import ballerina.ai.constants.strings.TimeBetweenStaleEvictionKey;
import ballerina.ai.constants.strings.TimeoutKey;
import ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$gracefulStopTimeout;
import ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$host;
import ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$http1Settings;
import ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$http2InitialWindowSize;
import ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$httpVersion;
import ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$minIdleTimeInStaleState;
import ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$requestLimits;
import ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$secureSocket;
import ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$server;
import ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$socketConfig;
import ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$timeBetweenStaleEviction;
import ballerina.http._2.identifiers.global_vars.$ListenerConfiguration_$r$ListenerConfiguration$r$timeout;
import ballerina.http._2.typedescs.$ListenerConfiguration;
import ballerina.http._2.types.object_types.Listener;
import ballerina.http._2.types.record_types.ListenerConfiguration;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.repository.RepositoryImpl;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Runtime object value whose get and set switches know only the httpListener field; any other
 * field name throws an ErrorValue.
 */
public class $Listener extends AbstractObjectValue implements BObject {

    /**
     * Listener that every lifecycle method delegates to; it stays null until init stores it
     * through setOnInitialization.
     */
    BObject httpListener;

    public ReentrantLock $lock = new ReentrantLock();

    public Object attach(Strand __strand, BObject chatService, Object name) {
        // this.get resolves HttpListenerKey.value through the get switch, which answers only
        // "httpListener", so the key must hold that name or an ErrorValue is thrown. The inner
        // listener's attach returns nil on success or an error.
        Object __result = ((BObject) this.get(HttpListenerKey.value))
                .call(__strand, "attach", new Object[]{chatService, name});
        // A non-nil result is cast to error and returned unchanged, so the caller sees the inner
        // listener's own error; checkCast throws if the result is neither nil nor an error.
        if (__result != null) {
            return (ErrorValue) TypeChecker.checkCast(__result, PredefinedTypes.TYPE_ERROR);
        }
        // Reached only with a nil result; the cast confirms nil before nil is returned as success.
        TypeChecker.checkCast(__result, PredefinedTypes.TYPE_NULL);
        return null;
    }

    public Object detach(Strand __strand, BObject chatService) {
        // Forwards only the service to the inner listener's detach; the result handling is the
        // same as in attach.
        Object __result = ((BObject) this.get(HttpListenerKey.value))
                .call(__strand, "detach", new Object[]{chatService});
        if (__result != null) {
            return (ErrorValue) TypeChecker.checkCast(__result, PredefinedTypes.TYPE_ERROR);
        }
        TypeChecker.checkCast(__result, PredefinedTypes.TYPE_NULL);
        return null;
    }

    public Object start(Strand __strand) {
        // Forwards with no arguments; nil means the inner listener started, and any error is
        // passed back as is.
        Object __result = ((BObject) this.get(HttpListenerKey.value)).call(__strand, "start", new Object[0]);
        if (__result != null) {
            return (ErrorValue) TypeChecker.checkCast(__result, PredefinedTypes.TYPE_ERROR);
        }
        TypeChecker.checkCast(__result, PredefinedTypes.TYPE_NULL);
        return null;
    }

    public Object gracefulStop(Strand __strand) {
        // Same forwarding and result handling as start, targeting the inner listener's
        // gracefulStop.
        Object __result = ((BObject) this.get(HttpListenerKey.value)).call(__strand, "gracefulStop", new Object[0]);
        if (__result != null) {
            return (ErrorValue) TypeChecker.checkCast(__result, PredefinedTypes.TYPE_ERROR);
        }
        TypeChecker.checkCast(__result, PredefinedTypes.TYPE_NULL);
        return null;
    }

    public Object immediateStop(Strand __strand) {
        // Same forwarding and result handling as start, targeting the inner listener's
        // immediateStop.
        Object __result = ((BObject) this.get(HttpListenerKey.value)).call(__strand, "immediateStop", new Object[0]);
        if (__result != null) {
            return (ErrorValue) TypeChecker.checkCast(__result, PredefinedTypes.TYPE_ERROR);
        }
        TypeChecker.checkCast(__result, PredefinedTypes.TYPE_NULL);
        return null;
    }

    /**
     * Goes through call, which maps "init" to init, so the result is init's result: nil or an
     * error.
     */
    public Object $init$(Strand __strand, Object listenOn) {
        return this.call(__strand, "init", new Object[]{listenOn});
    }

    // Uses the given HTTP listener as is, or creates one on the given port
    // with the default HTTP listener configuration.
    public Object init(Strand __strand, Object listenOn) {
        // Any value that is not an http Listener is treated as a port number. For example,
        // listenOn 9090 gives port 9090 and a fresh listener built with the default configuration,
        // while a Listener value takes the else branch unchanged.
        if (!TypeChecker.checkIsType(listenOn, Listener.get())) {
            // The new listener has the http Listener type but is not set up until its $init$ call
            // below.
            BObject newListener = (BObject) new ballerina.http._2.values.$Listener(Listener.get());
            long port = TypeChecker.anyToInt(listenOn);
            // A new configuration map is built on each call and passed with the port as the two
            // $init$ arguments.
            Object initResult = newListener.call(
                    __strand, "$init$", new Object[]{port, createHttpListenerConfig(__strand)});
            Object checkedResult;
            // checkedResult holds either the listener, when its init did not fail, or the error
            // that init returned.
            if (!(initResult instanceof BError)) {
                checkedResult = newListener;
            } else {
                checkedResult = initResult;
            }

            // An init error is returned before the field is assigned, so httpListener stays null
            // in that case.
            if (checkedResult instanceof BError) {
                return (ErrorValue) TypeChecker.checkCast(checkedResult, PredefinedTypes.TYPE_ERROR);
            }
            // Stored through setOnInitialization, which skips checkFieldUpdate.
            this.setOnInitialization(HttpListenerKey.value,
                    (BObject) TypeChecker.checkCast(checkedResult, Listener.get()));
        } else {
            this.setOnInitialization(HttpListenerKey.value, (BObject) listenOn);
        }
        return null;
    }

    // Builds an http:ListenerConfiguration filled with the http module's default field values.
    private Object createHttpListenerConfig(Strand __strand) {
        // Typedesc that instantiates the record from the entries at the end of the method.
        TypedescValue configType = new $ListenerConfiguration(ListenerConfiguration.get());
        // Each default comes from applying the function held in the matching http global variable
        // to the current strand. The casts and the anyToInt and anyToDecimal conversions fix each
        // value's Java form before it goes into the map.
        MapValueImpl requestLimits = (MapValueImpl) $ListenerConfiguration_$r$ListenerConfiguration$r$requestLimits.v.function.apply(new Object[]{__strand});
        MapValueImpl socketConfig = (MapValueImpl) $ListenerConfiguration_$r$ListenerConfiguration$r$socketConfig.v.function.apply(new Object[]{__strand});
        long http2InitialWindowSize = TypeChecker.anyToInt($ListenerConfiguration_$r$ListenerConfiguration$r$http2InitialWindowSize.v.function.apply(new Object[]{__strand}));
        Object server = $ListenerConfiguration_$r$ListenerConfiguration$r$server.v.function.apply(new Object[]{__strand});
        Object httpVersion = $ListenerConfiguration_$r$ListenerConfiguration$r$httpVersion.v.function.apply(new Object[]{__strand});
        DecimalValue minIdleTimeInStaleState = TypeChecker.anyToDecimal($ListenerConfiguration_$r$ListenerConfiguration$r$minIdleTimeInStaleState.v.function.apply(new Object[]{__strand}));
        Object secureSocket = $ListenerConfiguration_$r$ListenerConfiguration$r$secureSocket.v.function.apply(new Object[]{__strand});
        BString host = (BString) $ListenerConfiguration_$r$ListenerConfiguration$r$host.v.function.apply(new Object[]{__strand});
        DecimalValue gracefulStopTimeout = TypeChecker.anyToDecimal($ListenerConfiguration_$r$ListenerConfiguration$r$gracefulStopTimeout.v.function.apply(new Object[]{__strand}));
        DecimalValue timeBetweenStaleEviction = TypeChecker.anyToDecimal($ListenerConfiguration_$r$ListenerConfiguration$r$timeBetweenStaleEviction.v.function.apply(new Object[]{__strand}));
        MapValueImpl http1Settings = (MapValueImpl) $ListenerConfiguration_$r$ListenerConfiguration$r$http1Settings.v.function.apply(new Object[]{__strand});
        DecimalValue timeout = TypeChecker.anyToDecimal($ListenerConfiguration_$r$ListenerConfiguration$r$timeout.v.function.apply(new Object[]{__strand}));

        // Twelve entries, one per value read above; adding a field requires a larger array, or the
        // indexed store throws ArrayIndexOutOfBoundsException.
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[12];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(RequestLimitsKey.value, requestLimits);
        entries[1] = new MappingInitialValueEntry.KeyValueEntry(SocketConfigKey.value, socketConfig);
        entries[2] = new MappingInitialValueEntry.KeyValueEntry(Http2InitialWindowSizeKey.value, http2InitialWindowSize);
        entries[3] = new MappingInitialValueEntry.KeyValueEntry(ServerKey.value, server);
        entries[4] = new MappingInitialValueEntry.KeyValueEntry(HttpVersionKey.value, httpVersion);
        entries[5] = new MappingInitialValueEntry.KeyValueEntry(MinIdleTimeInStaleStateKey.value, minIdleTimeInStaleState);
        entries[6] = new MappingInitialValueEntry.KeyValueEntry(SecureSocketKey.value, secureSocket);
        entries[7] = new MappingInitialValueEntry.KeyValueEntry(HostKey.value, host);
        entries[8] = new MappingInitialValueEntry.KeyValueEntry(GracefulStopTimeoutKey.value, gracefulStopTimeout);
        entries[9] = new MappingInitialValueEntry.KeyValueEntry(TimeBetweenStaleEvictionKey.value, timeBetweenStaleEviction);
        entries[10] = new MappingInitialValueEntry.KeyValueEntry(Http1SettingsKey.value, http1Settings);
        entries[11] = new MappingInitialValueEntry.KeyValueEntry(TimeoutKey.value, timeout);
        // Produces the ListenerConfiguration record value that init passes to the new listener's
        // $init$.
        return configType.instantiate((BInitialValueEntry[]) entries);
    }

    /**
     * The given Type is the Ballerina object type of this value; httpListener stays unset until
     * init runs.
     */
    public $Listener(Type type) {
        super(type);
    }

    /**
     * Dispatches an invocation by name to the methods above, casting each argument out of args; an
     * unknown name throws an ErrorValue instead of returning one.
     */
    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        Object result;
        switch (methodName) {
        case "attach":
            // The registration on the next line runs whatever attach returned, including an error.
            result = this.attach(strand, (BObject) args[0], args[1]);
            // Registers the attached service with the runtime repository.
            RepositoryImpl.addServiceListener(this, (BObject) args[0], args[1]);
            return result;
        case "detach":
            return this.detach(strand, (BObject) args[0]);
        case "init":
            return this.init(strand, args[0]);
        case "start":
            return this.start(strand);
        case "gracefulStop":
            return this.gracefulStop(strand);
        case "immediateStop":
            return this.immediateStop(strand);
        // $init$ and init take the same single argument, listenOn.
        case "$init$":
            return this.$init$(strand, args[0]);
        default:
            throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
        }
    }

    /**
     * The BString form unwraps to a Java string and uses the switch below.
     */
    @Override
    public Object get(BString fieldName) {
        return this.get(fieldName.getValue());
    }

    public Object get(String fieldNameStr) {
        // Only "httpListener" is a known field; any other name throws an ErrorValue.
        switch (fieldNameStr) {
        case "httpListener":
            return this.httpListener;
        default:
            throw new ErrorValue(StringUtils.fromString("No such field: " + fieldNameStr));
        }
    }

    /**
     * Public setter: passes the name and value to checkFieldUpdate before assigning through the
     * switch.
     */
    @Override
    public void set(BString fieldName, Object value) {
        String fieldNameStr = fieldName.getValue();
        this.checkFieldUpdate(fieldNameStr, value);
        this.set(fieldNameStr, fieldName, value);
    }

    protected void set(String fieldNameStr, BString fieldName, Object value) {
        switch (fieldNameStr) {
        case "httpListener":
            // The cast throws ClassCastException if value is not a BObject.
            this.httpListener = (BObject) value;
            return;
        default:
            throw new ErrorValue(StringUtils.fromString("No such field: " + fieldNameStr));
        }
    }

    /**
     * Assigns through the same switch as set but without checkFieldUpdate; init uses it to store
     * the listener.
     */
    public void setOnInitialization(BString fieldName, Object value) {
        String fieldNameStr = fieldName.getValue();
        this.set(fieldNameStr, fieldName, value);
    }
}
