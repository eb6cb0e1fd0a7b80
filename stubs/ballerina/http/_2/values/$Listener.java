// Stand-in for the HTTP library module's Listener object (no registry serves the library modules).
package ballerina.http._2.values;

import ballerina.data_0046jsondata._1.JsonValues;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.ResourceMethodType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.RuntimeRegistry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BServiceType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An HTTP listener serving on one port through com.sun.net.httpserver.
 * <ul>
 *   <li>{@code $init$(port, ListenerConfiguration)} binds host:port (host, gracefulStopTimeout and
 *   socketConfig.soBackLog from the configuration); port 0 takes a free port.</li>
 *   <li>{@code attach(service, name)}: the service serves at the root path (a name is refused);
 *   {@code detach(service)} removes it.</li>
 *   <li>{@code start}, {@code gracefulStop} (waits up to gracefulStopTimeout seconds for requests in flight)
 *   and {@code immediateStop}.</li>
 * </ul>
 * A request goes to the resource method of an attached service whose accessor and resource path match; its
 * arguments are the payload, JSON bound to the first parameter's type. The result is written as JSON; an error
 * gives 500, and a POST answers 201. A path no resource has gives 404, a path without the method 405, a
 * payload that is missing or does not bind 400.
 */
public class $Listener extends AbstractObjectValue implements BObject {
    private HttpServer server;
    private ExecutorService executor;
    private final List<BObject> services = new CopyOnWriteArrayList<>();
    private double gracefulStopTimeout = 5;
    private boolean started;

    public $Listener(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "$init$":
                return init($Client.arg(args, 0), $Client.arg(args, 1));
            case "attach":
                return attach($Client.arg(args, 0), $Client.arg(args, 1));
            case "detach":
                services.remove($Client.arg(args, 0));
                return null;
            case "start":
                return start();
            case "gracefulStop":
                return stop(gracefulStopTimeout);
            case "immediateStop":
                return stop(0);
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + name));
        }
    }

    Object init(Object portArg, Object configArg) {
        long port = (long) $Client.dbl(portArg, -1);
        if (port < 0 || port > 65535) {
            return HttpErrors.error("ListenerError", "invalid port: " + portArg);
        }
        Map<?, ?> cfg = $Client.map(configArg);
        String host = $Client.str($Client.field(cfg, "host"));
        if (host.isEmpty()) {
            host = "0.0.0.0";
        }
        gracefulStopTimeout = Math.max(0, $Client.dbl($Client.field(cfg, "gracefulStopTimeout"), 5));
        int backlog = (int) $Client.dbl($Client.field($Client.map($Client.field(cfg, "socketConfig")), "soBackLog"),
                0);
        try {
            server = HttpServer.create(new InetSocketAddress(host, (int) port), backlog);
        } catch (IOException | RuntimeException e) {
            return HttpErrors.error("ListenerError", "cannot listen on " + host + ":" + port + ": " + e.getMessage(),
                    e);
        }
        server.createContext("/", this::handle);
        return null;
    }

    /**
     * A name (the base path) is refused here. The library listener accepts a base path and serves
     * the service under it.
     */
    Object attach(Object service, Object name) {
        if (!(service instanceof BObject)) {
            return HttpErrors.error("ListenerError", "only a service object can be attached");
        }
        if (name != null) {
            return HttpErrors.error("ListenerError", "this listener serves services at the root path only");
        }
        services.add((BObject) service);
        return null;
    }

    synchronized Object start() {
        if (server == null) {
            return HttpErrors.error("ListenerError", "listener is not initialised");
        }
        if (started) {
            return null;
        }
        executor = Executors.newFixedThreadPool(16);
        server.setExecutor(executor);
        server.start();
        started = true;
        RuntimeRegistry.registerListener(this); // keeps the program up while this listener serves
        return null;
    }

    synchronized Object stop(double waitSeconds) {
        if (server == null || !started) {
            return null;
        }
        server.stop((int) Math.ceil(waitSeconds));
        executor.shutdown();
        started = false;
        RuntimeRegistry.deregisterListener(this);
        return null;
    }

    @Override
    public Object get(BString fieldName) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }

    @Override
    public void set(BString fieldName, Object value) {
        throw new ErrorValue(StringUtils.fromString("cannot update field '" + fieldName.getValue()
                + "' of a listener"));
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            dispatch(ex);
        } catch (RuntimeException e) {
            reply(ex, 500, "text/plain", String.valueOf(e instanceof BError ? ((BError) e).getErrorMessage()
                    : e.toString()));
        } finally {
            ex.close();
        }
    }

    void dispatch(HttpExchange ex) throws IOException {
        List<String> path = new ArrayList<>();
        for (String s : ex.getRequestURI().getPath().split("/")) {
            if (!s.isEmpty()) {
                path.add(s);
            }
        }
        String method = ex.getRequestMethod().toLowerCase(Locale.ROOT);
        BObject target = null;
        ResourceMethodType match = null;
        boolean pathMatched = false;
        for (BObject service : services) {
            Type t = TypeChecker.getEffectiveType(service.getType());
            if (!(t instanceof BServiceType) || ((BServiceType) t).getResourceMethods() == null) {
                continue;
            }
            for (ResourceMethodType rm : ((BServiceType) t).getResourceMethods()) {
                // Resource path segments are compared to the request segments as literal strings.
                // A resource with a path parameter or rest parameter therefore never matches in
                // this stub, while the library binds those request segments to the parameters.
                if (Arrays.asList(rm.getResourcePath()).equals(path)) {
                    pathMatched = true;
                    if (method.equals(rm.getAccessor())) {
                        target = service;
                        match = rm;
                    }
                }
            }
        }
        if (match == null) {
            if (pathMatched) {
                reply(ex, 405, "text/plain", "method not allowed: " + ex.getRequestMethod());
            } else {
                reply(ex, 404, "text/plain", "no matching resource found for path '" + ex.getRequestURI().getPath()
                        + "' , method : '" + ex.getRequestMethod() + "'");
            }
            return;
        }
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        // Only the first parameter gets a value, and always from the JSON payload, whatever that
        // parameter is declared as. The library binds query, path and header parameters and Caller
        // or Request arguments by annotation or type, and binds the payload only to the parameter
        // meant for it.
        Parameter[] params = ((BMethodType) match).getType().getParameters();
        Object[] args = new Object[params.length];
        if (params.length > 0) {
            if (body.length == 0) {
                reply(ex, 400, "text/plain", "data binding failed: no payload for '" + params[0].name + "'");
                return;
            }
            try {
                args[0] = JsonValues.bind(JsonValues.MAPPER.readTree(body), params[0].type);
            } catch (IOException | ErrorValue | JsonValues.ConversionException e) {
                reply(ex, 400, "text/plain", "data binding failed: "
                        + (e instanceof IOException ? "the payload is not JSON" : e.getMessage()));
                return;
            }
        }
        Object result;
        try {
            result = target.call(new Strand(), match.getName(), args);
        } catch (BError e) {
            reply(ex, 500, "text/plain", String.valueOf(e.getErrorMessage()));
            return;
        }
        if (result instanceof BError) {
            reply(ex, 500, "text/plain", String.valueOf(((BError) result).getErrorMessage()));
        } else {
            reply(ex, "post".equals(method) ? 201 : 200, "application/json", JsonValues.toJsonNode(result).toString());
        }
    }

    static void reply(HttpExchange ex, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType + (contentType.startsWith("text/")
                ? "; charset=UTF-8" : ""));
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
