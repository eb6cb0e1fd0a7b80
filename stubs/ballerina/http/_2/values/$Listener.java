// Stand-in for the HTTP library module's Listener object (no registry serves the library modules).
package ballerina.http._2.values;

import ballerina.data_0046jsondata._1.JsonValues;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.ResourceMethodType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.RuntimeRegistry;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BServiceType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An HTTP listener serving on one port through com.sun.net.httpserver.
 * <ul>
 *   <li>{@code $init$(port, ListenerConfiguration)} binds host:port (host and socketConfig.soBackLog from the
 *   configuration); port 0 takes a free port.</li>
 *   <li>{@code attach(service, name)}: name is the base path (a string, a string array of segments, or nil for
 *   the root); {@code detach(service)} removes it.</li>
 *   <li>{@code start}, {@code gracefulStop} (waits up to gracefulStopTimeout seconds for requests in flight)
 *   and {@code immediateStop}.</li>
 * </ul>
 * A request goes to the attached service with the longest matching base path, and there to the resource
 * method whose accessor (or "default") and resource path match, "*" taking one segment and "**" the rest.
 * Its arguments are: path parameters in order, then each other parameter from the query parameter of its
 * name, or else from the payload (JSON bound to the parameter's type; a string parameter takes the text).
 * The result is written as JSON (a string as text); nil gives 202, an error 500; a POST that returns a value
 * answers 201. No service gives 404, a path without the method 405, a payload that does not bind 400.
 */
public class $Listener extends AbstractObjectValue implements BObject {
    private HttpServer server;
    private ExecutorService executor;
    private final List<Attached> services = new CopyOnWriteArrayList<>();
    private double gracefulStopTimeout = 5;
    private long maxBody = -1;
    private String serverHeader;
    private boolean started;

    static final class Attached {
        final BObject service;
        final List<String> basePath;

        Attached(BObject service, List<String> basePath) {
            this.service = service;
            this.basePath = basePath;
        }
    }

    public $Listener(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "$init$":
            case "init":
                return init($Client.arg(args, 0), $Client.arg(args, 1));
            case "attach":
                return attach($Client.arg(args, 0), $Client.arg(args, 1));
            case "detach":
                return detach($Client.arg(args, 0));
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
        long port = $Client.num(portArg, -1);
        if (port < 0 || port > 65535) {
            return HttpErrors.error("ListenerError", "invalid port: " + portArg);
        }
        Map<?, ?> cfg = $Client.map(configArg);
        String host = $Client.str($Client.field(cfg, "host"));
        if (host.isEmpty()) {
            host = "0.0.0.0";
        }
        double stopTimeout = $Client.dbl($Client.field(cfg, "gracefulStopTimeout"), 5);
        gracefulStopTimeout = stopTimeout < 0 ? 0 : stopTimeout;
        Map<?, ?> limits = $Client.map($Client.field(cfg, "requestLimits"));
        maxBody = $Client.num($Client.field(limits, "maxEntityBodySize"), -1);
        Object srv = $Client.field(cfg, "server");
        serverHeader = srv == null ? null : $Client.str(srv);
        if ($Client.field(cfg, "secureSocket") != null) {
            return HttpErrors.error("ListenerError", "this listener serves plain HTTP only; remove secureSocket");
        }
        int backlog = (int) $Client.num($Client.field($Client.map($Client.field(cfg, "socketConfig")), "soBackLog"),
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

    Object attach(Object service, Object name) {
        if (!(service instanceof BObject)) {
            return HttpErrors.error("ListenerError", "only a service object can be attached");
        }
        List<String> base = new ArrayList<>();
        if (name instanceof ArrayValue) {
            for (Object s : (ArrayValue) name) {
                base.addAll(segments($Client.str(s)));
            }
        } else if (name != null) {
            base.addAll(segments($Client.str(name)));
        }
        for (Attached a : services) {
            if (a.basePath.equals(base)) {
                return HttpErrors.error("ListenerError", "a service is already attached at '/"
                        + String.join("/", base) + "'");
            }
        }
        services.add(new Attached((BObject) service, base));
        return null;
    }

    Object detach(Object service) {
        services.removeIf(a -> a.service == service);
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

    // ------------------------------------------------------------------ dispatch

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty() && !".".equals(s)) {
                out.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            if (serverHeader != null) {
                ex.getResponseHeaders().set("Server", serverHeader);
            }
            dispatch(ex);
        } catch (RuntimeException e) {
            reply(ex, 500, "text/plain", String.valueOf(e instanceof BError ? ((BError) e).getErrorMessage()
                    : e.toString()));
        } finally {
            ex.close();
        }
    }

    void dispatch(HttpExchange ex) throws IOException {
        List<String> path = segments(ex.getRequestURI().getRawPath());
        Attached target = null;
        for (Attached a : services) {
            if (a.basePath.size() <= path.size() && path.subList(0, a.basePath.size()).equals(a.basePath)
                    && (target == null || a.basePath.size() > target.basePath.size())) {
                target = a;
            }
        }
        if (target == null) {
            reply(ex, 404, "text/plain", "no service has been registered for the path '" + ex.getRequestURI()
                    .getPath() + "'");
            return;
        }
        List<String> rest = path.subList(target.basePath.size(), path.size());
        String method = ex.getRequestMethod().toLowerCase(Locale.ROOT);
        List<ResourceMethodType> candidates = resources(target.service);
        ResourceMethodType match = null;
        List<Object> pathArgs = null;
        boolean pathMatched = false;
        for (ResourceMethodType rm : candidates) {
            List<Object> captured = matchPath(rm.getResourcePath(), rest);
            if (captured == null) {
                continue;
            }
            pathMatched = true;
            String accessor = rm.getAccessor() == null ? "" : rm.getAccessor().toLowerCase(Locale.ROOT);
            if (accessor.equals(method) || (accessor.equals("default") && match == null)) {
                match = rm;
                pathArgs = captured;
                if (accessor.equals(method)) {
                    break;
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
        if (maxBody >= 0 && body.length > maxBody) {
            reply(ex, 413, "text/plain", "payload too large");
            return;
        }
        Object[] args;
        try {
            args = arguments(match, pathArgs, query(ex.getRequestURI().getRawQuery()), body,
                    ex.getRequestHeaders().getFirst("Content-Type"));
        } catch (IllegalArgumentException e) {
            reply(ex, 400, "text/plain", e.getMessage());
            return;
        }
        Object result;
        try {
            result = target.service.call(new Strand(), methodName(match), args);
        } catch (BError e) {
            reply(ex, 500, "text/plain", String.valueOf(e.getErrorMessage()));
            return;
        }
        if (result instanceof BError) {
            reply(ex, 500, "text/plain", String.valueOf(((BError) result).getErrorMessage()));
        } else if (result == null) {
            reply(ex, 202, null, null);
        } else if (result instanceof BString) {
            reply(ex, "post".equals(method) ? 201 : 200, "text/plain", ((BString) result).getValue());
        } else {
            reply(ex, "post".equals(method) ? 201 : 200, "application/json", JsonValues.toJsonNode(result).toString());
        }
    }

    static String methodName(ResourceMethodType rm) {
        return rm.getName();
    }

    /** The resource methods of a service: those its service type lists, and any among its methods. */
    static List<ResourceMethodType> resources(BObject service) {
        List<ResourceMethodType> out = new ArrayList<>();
        Type t = TypeChecker.getEffectiveType(service.getType());
        if (t instanceof BServiceType && ((BServiceType) t).getResourceMethods() != null) {
            out.addAll(Arrays.asList(((BServiceType) t).getResourceMethods()));
        }
        if (t instanceof BObjectType && ((BObjectType) t).getMethods() != null) {
            for (BMethodType m : ((BObjectType) t).getMethods()) {
                if (m instanceof ResourceMethodType && !out.contains(m)) {
                    out.add((ResourceMethodType) m);
                }
            }
        }
        return out;
    }

    /** The path parameter values ("*" one segment, "**" the rest), or null if the path does not match. */
    static List<Object> matchPath(String[] resourcePath, List<String> rest) {
        List<String> pattern = new ArrayList<>();
        if (resourcePath != null) {
            for (String p : resourcePath) {
                if (!".".equals(p) && !p.isEmpty()) {
                    pattern.add(p);
                }
            }
        }
        List<Object> captured = new ArrayList<>();
        int i = 0;
        for (String p : pattern) {
            if ("**".equals(p) || "^^".equals(p)) {
                List<Object> tail = new ArrayList<>();
                for (String s : rest.subList(Math.min(i, rest.size()), rest.size())) {
                    tail.add(StringUtils.fromString(s));
                }
                captured.add(tail);
                return captured;
            }
            if (i >= rest.size()) {
                return null;
            }
            if ("*".equals(p) || "^".equals(p)) {
                captured.add(rest.get(i));
            } else if (!p.replace("\\", "").equals(rest.get(i))) {
                return null;
            }
            i++;
        }
        return i == rest.size() ? captured : null;
    }

    static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    static Object[] arguments(ResourceMethodType rm, List<Object> pathArgs, Map<String, List<String>> query,
                              byte[] body, String contentType) {
        Parameter[] params = rm instanceof BMethodType && ((BMethodType) rm).getType() != null
                ? ((BFunctionType) ((BMethodType) rm).getType()).getParameters() : new Parameter[0];
        if (params == null) {
            params = new Parameter[0];
        }
        Object[] args = new Object[params.length];
        int p = 0;
        for (Object captured : pathArgs) {
            if (p >= params.length) {
                break;
            }
            if (captured instanceof List) {
                List<Object> items = new ArrayList<>();
                Type element = TypeChecker.getEffectiveType(params[p].type) instanceof BArrayType
                        ? ((BArrayType) TypeChecker.getEffectiveType(params[p].type)).getElementType() : null;
                for (Object s : (List<?>) captured) {
                    items.add(element == null ? s : scalar(((BString) s).getValue(), element, params[p].name));
                }
                args[p] = ArrayValueImpl.of(params[p].type, items);
            } else {
                args[p] = scalar((String) captured, params[p].type, params[p].name);
            }
            p++;
        }
        boolean bodyUsed = false;
        String text = new String(body, StandardCharsets.UTF_8);
        for (; p < params.length; p++) {
            Parameter param = params[p];
            List<String> q = query.get(param.name);
            Type t = TypeChecker.getEffectiveType(param.type);
            if (q != null && !isStructured(t)) {
                if (t instanceof BArrayType) {
                    List<Object> items = new ArrayList<>();
                    for (String s : q) {
                        items.add(scalar(s, ((BArrayType) t).getElementType(), param.name));
                    }
                    args[p] = ArrayValueImpl.of(param.type, items);
                } else {
                    args[p] = scalar(q.get(0), param.type, param.name);
                }
            } else if (!bodyUsed && body.length > 0) {
                bodyUsed = true;
                args[p] = payload(text, param.type, contentType);
            } else if (!bodyUsed && body.length == 0 && isStructured(t) && !nilable(t)) {
                throw new IllegalArgumentException("data binding failed: no payload for '" + param.name + "'");
            }
        }
        return args;
    }

    static boolean isStructured(Type t) {
        int tag = t == null ? TypeTags.ANY : t.getTag();
        return tag == TypeTags.RECORD || tag == TypeTags.MAP || tag == TypeTags.JSON || tag == TypeTags.ANYDATA
                || tag == TypeTags.TUPLE || (t instanceof BArrayType && isStructured(
                TypeChecker.getEffectiveType(((BArrayType) t).getElementType())));
    }

    static boolean nilable(Type t) {
        if (t == null || t.getTag() == TypeTags.NULL || t.getTag() == TypeTags.JSON || t.getTag() == TypeTags.ANYDATA
                || t.getTag() == TypeTags.ANY) {
            return true;
        }
        if (t instanceof BUnionType) {
            for (Type m : ((BUnionType) t).getMemberTypes()) {
                if (nilable(TypeChecker.getEffectiveType(m))) {
                    return true;
                }
            }
        }
        return false;
    }

    static Object payload(String text, Type type, String contentType) {
        Type t = TypeChecker.getEffectiveType(type);
        if (t != null && t.getTag() == TypeTags.STRING) {
            return StringUtils.fromString(text);
        }
        JsonNode node;
        try {
            node = JsonValues.MAPPER.readTree(text);
        } catch (IOException e) {
            if (t == null || $Client.acceptsString(t)) {
                return StringUtils.fromString(text);
            }
            throw new IllegalArgumentException("data binding failed: payload is not JSON ("
                    + (contentType == null ? "no content type" : contentType) + ")");
        }
        try {
            return JsonValues.bind(node, type);
        } catch (ErrorValue | JsonValues.ConversionException e) {
            throw new IllegalArgumentException("data binding failed: " + e.getMessage());
        }
    }

    /** A path or query value converted to a parameter's type (string, int, float, decimal, boolean). */
    static Object scalar(String s, Type type, String name) {
        Type t = TypeChecker.getEffectiveType(type);
        List<Type> options = t instanceof BUnionType ? ((BUnionType) t).getMemberTypes() : List.of(t);
        for (Type o : options) {
            Type r = TypeChecker.getEffectiveType(o);
            try {
                switch (r == null ? TypeTags.STRING : r.getTag()) {
                    case TypeTags.INT:
                        return Long.parseLong(s);
                    case TypeTags.FLOAT:
                        return Double.parseDouble(s);
                    case TypeTags.DECIMAL:
                        return new DecimalValue(s);
                    case TypeTags.BOOLEAN:
                        if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")) {
                            return Boolean.parseBoolean(s);
                        }
                        continue;
                    case TypeTags.NULL:
                        continue;
                    default:
                        return StringUtils.fromString(s);
                }
            } catch (NumberFormatException ignored) {
                // try the next member
            }
        }
        throw new IllegalArgumentException("error in casting value '" + s + "' of '" + name + "' to " + type);
    }

    static void reply(HttpExchange ex, int status, String contentType, String text) throws IOException {
        byte[] bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        if (contentType != null) {
            ex.getResponseHeaders().set("Content-Type", contentType + (contentType.startsWith("text/")
                    ? "; charset=UTF-8" : ""));
        }
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
