// Stand-in for the HTTP library module's Client object (no registry serves the library modules).
package ballerina.http._2.values;

import com.fasterxml.jackson.databind.JsonNode;

import ballerina.data_0046jsondata._1.JsonValues;
import ballerina.http._2.types.object_types.Response;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.XmlValue;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * An HTTP client for one base URL, sending real requests through java.net.http.
 * <ul>
 *   <li>{@code $init$(url, ClientConfiguration)}: honours timeout and socketConfig.connectTimeOut (the only
 *   settings the module's configurations give other than off; redirects are not followed).</li>
 *   <li>The resource method {@code $post$^^}: a path array, then message, headers, mediaType, targetType
 *   (its queryParams, always empty from the chat client, are not read).</li>
 *   <li>Remote methods get/head/options(path, headers, targetType) and post/put/patch/delete(path, message,
 *   headers, mediaType, targetType). A string message is sent as text, an xml one as its markup
 *   (application/xml unless a media type is given), a mapping with the media type
 *   application/x-www-form-urlencoded as a form, anything else as JSON.</li>
 * </ul>
 * A nil target type, or one describing Response, gives the Response object for any status. Any other
 * target type binds the payload to it; then a 4xx status gives a ClientRequestError and a 5xx one a
 * RemoteServerError, each with statusCode, headers and body in its detail.
 */
public class $Client extends AbstractObjectValue implements BObject {
    private String url;
    private HttpClient http;
    private Duration timeout = Duration.ofSeconds(60);

    public $Client(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "$init$":
                return init(args.length > 0 ? args[0] : null, args.length > 1 ? args[1] : null);
            case "get":
            case "head":
            case "options":
                return send(name.toUpperCase(Locale.ROOT), str(arg(args, 0)), null, false, arg(args, 1), null,
                        arg(args, 2));
            case "post":
            case "put":
            case "patch":
            case "delete":
                return send(name.toUpperCase(Locale.ROOT), str(arg(args, 0)), arg(args, 1), true, arg(args, 2),
                        arg(args, 3), arg(args, 4));
            // Only the post resource accessor exists here. The library client also has resource
            // methods for get, put, patch, delete, head and options, and calling any of those on
            // this stub throws "No such method".
            case "$post$^^":
                return postResource(args);
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + name));
        }
    }

    static Object arg(Object[] args, int i) {
        return args != null && i < args.length ? args[i] : null;
    }

    /**
     * Only timeout and socketConfig.connectTimeOut are read from the configuration. Retry,
     * secureSocket, httpVersion, compression and the other settings of the library's
     * ClientConfiguration are accepted but have no effect here.
     */
    Object init(Object urlArg, Object configArg) {
        String u = str(urlArg).trim();
        try {
            URI uri = new URI(u);
            if (uri.getScheme() == null || uri.getHost() == null
                    || !(uri.getScheme().equalsIgnoreCase("http") || uri.getScheme().equalsIgnoreCase("https"))) {
                return HttpErrors.error("ClientError", "malformed URL: " + u);
            }
        } catch (java.net.URISyntaxException e) {
            return HttpErrors.error("ClientError", "malformed URL: " + u, e);
        }
        this.url = u.endsWith("/") ? u.substring(0, u.length() - 1) : u;
        Map<?, ?> cfg = configArg instanceof Map ? (Map<?, ?>) configArg : Map.of();
        HttpClient.Builder b = HttpClient.newBuilder();
        Duration t = seconds(field(cfg, "timeout"));
        if (t != null) {
            timeout = t;
        }
        Duration connect = seconds(field(map(field(cfg, "socketConfig")), "connectTimeOut"));
        if (connect != null) {
            b.connectTimeout(connect);
        }
        this.http = b.build();
        return null;
    }

    /** The resource method $post$^^: the path array, then message, headers, mediaType, targetType. */
    Object postResource(Object[] args) {
        StringBuilder path = new StringBuilder();
        for (Object p : (ArrayValue) args[0]) {
            path.append('/').append(encode(str(p)));
        }
        return send("POST", path.toString(), args[1], true, args[2], args[3], args[4]);
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    Object send(String method, String path, Object message, boolean withBody, Object headers, Object mediaType,
                Object targetType) {
        Map<String, List<String>> hdrs = headerMap(headers);
        byte[] body = null;
        if (withBody && message != null) {
            List<String> given = hdrs.getOrDefault("Content-Type", List.of());
            String contentType = mediaType != null ? str(mediaType) : given.isEmpty() ? null : given.get(0);
            if (message instanceof BString) {
                body = ((BString) message).getValue().getBytes(StandardCharsets.UTF_8);
                if (contentType == null) {
                    contentType = "text/plain";
                }
            } else if (message instanceof XmlValue) {
                body = message.toString().getBytes(StandardCharsets.UTF_8);
                if (contentType == null) {
                    contentType = "application/xml";
                }
            } else if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    && message instanceof Map) {
                body = form((Map<?, ?>) message).getBytes(StandardCharsets.UTF_8);
            } else {
                // A byte[] message is an array value rather than a map, so it falls into this JSON
                // branch and is sent as a JSON array of numbers. The library client sends a byte[]
                // payload as the raw bytes with application/octet-stream.
                body = JsonValues.toJsonNode(message).toString().getBytes(StandardCharsets.UTF_8);
                if (contentType == null) {
                    contentType = "application/json";
                }
            }
            hdrs.put("Content-Type", List.of(contentType));
        }
        Object response = exchange(method, path, hdrs, body);
        return response instanceof $Response ? toTarget(($Response) response, targetType) : response;
    }

    /**
     * Sends a request to a path under the base URL and returns the Response object whatever its status,
     * or the error. Also for the MCP and model clients.
     */
    public Object exchange(String method, String path, Map<String, List<String>> headers, byte[] body) {
        if (http == null) {
            return HttpErrors.error("ClientError", "client is not initialised");
        }
        String target = url + (path.isEmpty() || path.startsWith("/") || path.startsWith("?") ? "" : "/") + path;
        HttpRequest.Builder rb;
        try {
            rb = HttpRequest.newBuilder(URI.create(target)).timeout(timeout);
        } catch (IllegalArgumentException e) {
            return HttpErrors.error("ClientError", "malformed request URL: " + target, e);
        }
        rb.method(method, body == null ? HttpRequest.BodyPublishers.noBody()
                : HttpRequest.BodyPublishers.ofByteArray(body));
        headers.forEach((name, values) -> values.forEach(v -> rb.header(name, v)));
        try {
            HttpResponse<byte[]> resp = http.send(rb.build(), HttpResponse.BodyHandlers.ofByteArray());
            return $Response.of(resp.statusCode(), resp.headers().map(), resp.body());
        } catch (IOException e) {
            String m = e.getMessage();
            return HttpErrors.error("ClientError", "request to " + target + " failed: "
                    + e.getClass().getSimpleName() + (m == null ? "" : ": " + m), e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return HttpErrors.error("ClientError", "request to " + target + " was interrupted", e);
        }
    }

    /** The Response object, or the payload bound to the target type (an error for 4xx/5xx). */
    static Object toTarget($Response response, Object targetType) {
        Type t = targetType instanceof TypedescValue ? ((TypedescValue) targetType).getDescribingType() : null;
        if (t == null || wantsResponse(t)) {
            return response;
        }
        long status = response.statusCode();
        if (status >= 400) {
            String kind = status >= 500 ? "RemoteServerError" : "ClientRequestError";
            Object body;
            try {
                body = JsonValues.parse(response.text());
            } catch (JsonValues.ConversionException e) {
                body = StringUtils.fromString(response.text());
            }
            return HttpErrors.error(ballerina.http._2.$_init.$currentModule, kind, $Response.reason(status).isEmpty()
                    ? "status " + status : $Response.reason(status), null, new Object[]{
                    "statusCode", status, "headers", headerRecord(response.headers()), "body", body});
        }
        return bindPayload(response, t);
    }

    static boolean wantsResponse(Type t) {
        Type r = TypeChecker.getEffectiveType(t);
        if (r == Response.get()) {
            return true;
        }
        if (r instanceof BUnionType) {
            for (Type m : ((BUnionType) r).getMemberTypes()) {
                if (TypeChecker.getEffectiveType(m) == Response.get()) {
                    return true;
                }
            }
        }
        return false;
    }

    static Object headerRecord(Map<String, List<String>> headers) {
        List<Object> kv = new ArrayList<>();
        headers.forEach((k, v) -> {
            kv.add(StringUtils.fromString(k));
            kv.add($Response.strings(v));
        });
        return ballerina.http._2.typedescs.RecordValues.map(kv.toArray());
    }

    /** Binds the body to a target type: string takes the text, anything else the JSON. */
    public static Object bindPayload($Response response, Type t) {
        String text = response.text();
        Type r = TypeChecker.getEffectiveType(t);
        if (text.isEmpty() && allowsNil(r)) {
            return null;
        }
        // Only a string target takes the raw text. An xml or byte[] target type goes through JSON
        // parsing and binding below, whereas the library binds an XML payload to xml and the raw
        // bytes to byte[].
        if (r.getTag() == TypeTags.STRING) {
            return StringUtils.fromString(text);
        }
        JsonNode node;
        try {
            node = JsonValues.MAPPER.readTree(text);
        } catch (IOException e) {
            if (acceptsString(r)) {
                return StringUtils.fromString(text);
            }
            return HttpErrors.error("PayloadBindingError", "payload binding failed: the payload is not JSON: "
                    + e.getMessage());
        }
        try {
            return JsonValues.bind(node, t);
        } catch (JsonValues.ConversionException | ErrorValue e) {
            return HttpErrors.error("PayloadBindingError", "payload binding failed: " + e.getMessage());
        }
    }

    static boolean allowsNil(Type r) {
        if (r.getTag() == TypeTags.NULL || r.getTag() == TypeTags.JSON || r.getTag() == TypeTags.ANYDATA
                || r.getTag() == TypeTags.ANY) {
            return true;
        }
        if (r instanceof BUnionType) {
            for (Type m : ((BUnionType) r).getMemberTypes()) {
                if (allowsNil(TypeChecker.getEffectiveType(m))) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean acceptsString(Type r) {
        if (r.getTag() == TypeTags.STRING || r.getTag() == TypeTags.ANYDATA || r.getTag() == TypeTags.ANY) {
            return true;
        }
        if (r instanceof BUnionType) {
            for (Type m : ((BUnionType) r).getMemberTypes()) {
                if (acceptsString(TypeChecker.getEffectiveType(m))) {
                    return true;
                }
            }
        }
        return false;
    }

    static Map<String, List<String>> headerMap(Object headers) {
        Map<String, List<String>> out = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (headers instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) headers).entrySet()) {
                List<String> values = new ArrayList<>();
                if (e.getValue() instanceof ArrayValue) {
                    for (Object v : (ArrayValue) e.getValue()) {
                        values.add(str(v));
                    }
                } else if (e.getValue() != null) {
                    values.add(str(e.getValue()));
                }
                out.put(String.valueOf(e.getKey()), values);
            }
        }
        return out;
    }

    /** A mapping of strings as form data. */
    static String form(Map<?, ?> fields) {
        StringBuilder sb = new StringBuilder();
        fields.forEach((k, v) -> sb.append(sb.length() == 0 ? "" : "&").append(encode(str(k))).append('=')
                .append(encode(str(v))));
        return sb.toString();
    }

    static Object field(Map<?, ?> m, String key) {
        return m == null ? null : m.get(StringUtils.fromString(key));
    }

    static Map<?, ?> map(Object v) {
        return v instanceof Map ? (Map<?, ?>) v : null;
    }

    static String str(Object v) {
        if (v == null) {
            return "";
        }
        return v instanceof BString ? ((BString) v).getValue() : String.valueOf(v);
    }

    static double dbl(Object v, double dflt) {
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        if (v instanceof DecimalValue) {
            return ((DecimalValue) v).floatValue();
        }
        return dflt;
    }

    static Duration seconds(Object v) {
        double s = dbl(v, -1);
        return s > 0 ? Duration.ofMillis((long) (s * 1000)) : null;
    }

    @Override
    public Object get(BString fieldName) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }

    @Override
    public void set(BString fieldName, Object value) {
        throw new ErrorValue(StringUtils.fromString("cannot update field '" + fieldName.getValue()
                + "' of an HTTP client"));
    }
}
