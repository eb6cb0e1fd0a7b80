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

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * An HTTP client for one base URL, sending real requests through java.net.http.
 * <ul>
 *   <li>{@code $init$(url, ClientConfiguration)}: honours httpVersion, timeout, socketConfig.connectTimeOut,
 *   followRedirects, proxy, auth (bearer token, basic credentials, OAuth2 client-credentials / password /
 *   refresh-token grants), retryConfig, circuitBreaker, cookieConfig, cache (GET responses by max-age),
 *   compression, responseLimits.maxEntityBodySize and secureSocket (enable=false trusts any certificate; cert
 *   as a PEM file path is trusted).</li>
 *   <li>Resource methods named {@code $<method>$<segments>}, where {@code ^} takes one path argument and
 *   {@code ^^} a path array, followed by (message, headers, mediaType,) targetType, queryParams.</li>
 *   <li>Remote methods get/head/options(path, headers, targetType) and post/put/patch/delete(path, message,
 *   headers, mediaType, targetType).</li>
 * </ul>
 * A nil target type, or one describing Response, gives the Response object for any status. Any other
 * target type binds the payload to it; then a 4xx status gives a ClientRequestError and a 5xx one a
 * RemoteServerError, each with statusCode, headers and body in its detail.
 */
public class $Client extends AbstractObjectValue implements BObject {
    private String url;
    private HttpClient http;
    private Duration timeout = Duration.ofSeconds(60);
    private long maxBody = -1;
    private String compression = "AUTO";
    private Map<?, ?> auth;
    private String cachedToken;
    private long tokenExpiry;
    private String refreshToken;
    private Map<?, ?> retry;
    private CircuitBreaker breaker;
    private ResponseCache cache;

    public $Client(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "$init$":
            case "init":
                return init(args.length > 0 ? args[0] : null, args.length > 1 ? args[1] : null);
            case "get":
            case "head":
            case "options":
                return send(name.toUpperCase(Locale.ROOT), str(arg(args, 0)), null, false, arg(args, 1), null,
                        arg(args, 2), null);
            case "post":
            case "put":
            case "patch":
            case "delete":
                return send(name.toUpperCase(Locale.ROOT), str(arg(args, 0)), arg(args, 1), true, arg(args, 2),
                        arg(args, 3), arg(args, 4), null);
            default:
                if (name.startsWith("$")) {
                    return resource(name, args);
                }
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }

    static Object arg(Object[] args, int i) {
        return args != null && i < args.length ? args[i] : null;
    }

    // ------------------------------------------------------------------ init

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
        String version = str(field(cfg, "httpVersion"));
        b.version("1.1".equals(version) || "1.0".equals(version) ? HttpClient.Version.HTTP_1_1
                : HttpClient.Version.HTTP_2);
        Duration t = seconds(field(cfg, "timeout"));
        if (t != null) {
            timeout = t;
        }
        Duration connect = seconds(field(map(field(cfg, "socketConfig")), "connectTimeOut"));
        if (connect != null) {
            b.connectTimeout(connect);
        }
        Map<?, ?> redirects = map(field(cfg, "followRedirects"));
        b.followRedirects(redirects != null && bool(field(redirects, "enabled"), false)
                ? HttpClient.Redirect.NORMAL : HttpClient.Redirect.NEVER);
        Map<?, ?> proxy = map(field(cfg, "proxy"));
        if (proxy == null) {
            proxy = map(field(map(field(cfg, "http1Settings")), "proxy"));
        }
        if (proxy != null && field(proxy, "host") != null) {
            b.proxy(ProxySelector.of(new InetSocketAddress(str(field(proxy, "host")),
                    (int) num(field(proxy, "port"), 80))));
            String user = str(field(proxy, "userName"));
            String pass = str(field(proxy, "password"));
            if (!user.isEmpty()) {
                b.authenticator(new java.net.Authenticator() {
                    @Override
                    protected java.net.PasswordAuthentication getPasswordAuthentication() {
                        return new java.net.PasswordAuthentication(user, pass.toCharArray());
                    }
                });
            }
        }
        Map<?, ?> cookies = map(field(cfg, "cookieConfig"));
        if (cookies != null && bool(field(cookies, "enabled"), false)) {
            b.cookieHandler(new CookieManager(null, bool(field(cookies, "blockThirdPartyCookies"), true)
                    ? CookiePolicy.ACCEPT_ORIGINAL_SERVER : CookiePolicy.ACCEPT_ALL));
        }
        Map<?, ?> secure = map(field(cfg, "secureSocket"));
        if (secure != null) {
            try {
                SSLContext ssl = sslContext(secure);
                if (ssl != null) {
                    b.sslContext(ssl);
                }
            } catch (Exception e) {
                return HttpErrors.error("ClientError", "cannot set up TLS: " + e.getMessage(), e);
            }
        }
        Map<?, ?> limits = map(field(cfg, "responseLimits"));
        if (limits != null) {
            maxBody = num(field(limits, "maxEntityBodySize"), -1);
        }
        Object comp = field(cfg, "compression");
        if (comp != null) {
            compression = str(comp);
        }
        auth = map(field(cfg, "auth"));
        if (auth != null && auth.containsKey(StringUtils.fromString("issuer")) && field(auth, "token") == null
                && field(auth, "tokenUrl") == null && field(auth, "username") == null) {
            return HttpErrors.error("ClientError", "self-issued JWT authentication needs a signing key, "
                    + "which this client cannot load; use a bearer token or an OAuth2 grant");
        }
        retry = map(field(cfg, "retryConfig"));
        Map<?, ?> cb = map(field(cfg, "circuitBreaker"));
        if (cb != null) {
            breaker = new CircuitBreaker(cb);
        }
        Map<?, ?> cacheCfg = map(field(cfg, "cache"));
        if (cacheCfg != null && bool(field(cacheCfg, "enabled"), false)) {
            cache = new ResponseCache((int) num(field(cacheCfg, "capacity"), 16),
                    dbl(field(cacheCfg, "evictionFactor"), 0.2));
        }
        this.http = b.build();
        return null;
    }

    static SSLContext sslContext(Map<?, ?> secure) throws Exception {
        if (!bool(field(secure, "enable"), true)) {
            TrustManager[] trustAll = {new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            }};
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, trustAll, new SecureRandom());
            return ctx;
        }
        Object cert = field(secure, "cert");
        if (cert instanceof BString) {
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            ks.load(null, null);
            try (InputStream in = Files.newInputStream(Path.of(((BString) cert).getValue()))) {
                int i = 0;
                for (Certificate c : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                    ks.setCertificateEntry("cert" + i++, c);
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ks);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, tmf.getTrustManagers(), new SecureRandom());
            return ctx;
        }
        return null;
    }

    // ------------------------------------------------------------------ requests

    /** A resource method: $method$seg$^$^^ with path arguments first, then the method's own. */
    Object resource(String name, Object[] args) {
        String[] parts = name.substring(1).split("\\$", -1);
        String method = parts[0].toUpperCase(Locale.ROOT);
        StringBuilder path = new StringBuilder();
        int next = 0;
        for (int i = 1; i < parts.length; i++) {
            String seg = parts[i];
            if (seg.isEmpty()) {
                continue;
            }
            if ("^^".equals(seg)) {
                Object rest = arg(args, next++);
                if (rest instanceof ArrayValue) {
                    for (Object p : (ArrayValue) rest) {
                        path.append('/').append(encode(segment(p)));
                    }
                } else if (rest != null) {
                    path.append('/').append(encode(segment(rest)));
                }
            } else if ("^".equals(seg)) {
                path.append('/').append(encode(segment(arg(args, next++))));
            } else {
                path.append('/').append(seg.replace("\\", ""));
            }
        }
        boolean hasBody = !("GET".equals(method) || "HEAD".equals(method) || "OPTIONS".equals(method));
        if (hasBody) {
            return send(method, path.toString(), arg(args, next), true, arg(args, next + 1), arg(args, next + 2),
                    arg(args, next + 3), arg(args, next + 4));
        }
        if ("HEAD".equals(method)) {
            return send(method, path.toString(), null, false, arg(args, next), null, null, arg(args, next + 1));
        }
        return send(method, path.toString(), null, false, arg(args, next), null, arg(args, next + 1),
                arg(args, next + 2));
    }

    static String segment(Object v) {
        if (v instanceof DecimalValue) {
            return ((DecimalValue) v).decimalValue().toPlainString();
        }
        return str(v);
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    Object send(String method, String path, Object message, boolean withBody, Object headers, Object mediaType,
                Object targetType, Object query) {
        if (http == null) {
            return HttpErrors.error("ClientError", "client is not initialised");
        }
        String target = url + (path.isEmpty() || path.startsWith("/") || path.startsWith("?") ? "" : "/") + path;
        String qs = queryString(query);
        if (!qs.isEmpty()) {
            target += (target.contains("?") ? "&" : "?") + qs;
        }
        URI uri;
        try {
            uri = URI.create(target);
        } catch (IllegalArgumentException e) {
            return HttpErrors.error("ClientError", "malformed request URL: " + target, e);
        }
        Map<String, List<String>> hdrs = headerMap(headers);
        byte[] body = null;
        if (withBody && message != null) {
            String contentType = mediaType != null ? str(mediaType) : first(hdrs, "Content-Type");
            if (message instanceof BString) {
                body = ((BString) message).getValue().getBytes(StandardCharsets.UTF_8);
                if (contentType == null) {
                    contentType = "text/plain";
                }
            } else if (message instanceof byte[]) {
                body = (byte[]) message;
                if (contentType == null) {
                    contentType = "application/octet-stream";
                }
            } else if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    && message instanceof Map) {
                body = queryString(message).getBytes(StandardCharsets.UTF_8);
            } else {
                body = JsonValues.toJsonNode(message).toString().getBytes(StandardCharsets.UTF_8);
                if (contentType == null) {
                    contentType = "application/json";
                }
            }
            hdrs.remove("Content-Type");
            hdrs.put("Content-Type", List.of(contentType));
        }
        if (breaker != null && !breaker.allow()) {
            return HttpErrors.error("ClientError", "upstream service unavailable: the circuit is open");
        }
        $Response response;
        if (cache != null && "GET".equals(method)) {
            response = cache.get(uri.toString());
            if (response != null) {
                return toTarget(response, targetType);
            }
        }
        try {
            response = exchange(method, uri, hdrs, body);
        } catch (ErrorValue e) {
            if (breaker != null) {
                breaker.record(false);
            }
            return e;
        }
        if (breaker != null) {
            breaker.record(!breaker.isFailure(response.statusCode()));
        }
        if (cache != null && "GET".equals(method)) {
            cache.offer(uri.toString(), response);
        }
        return toTarget(response, targetType);
    }

    /**
     * Sends a request with this client's configuration (auth, retries, limits) and returns the
     * Response object whatever its status, or the error. For the MCP and model clients.
     */
    public Object exchange(String method, String path, Map<String, List<String>> headers, byte[] body) {
        if (http == null) {
            return HttpErrors.error("ClientError", "client is not initialised");
        }
        String target = url + (path.isEmpty() || path.startsWith("/") || path.startsWith("?") ? "" : "/") + path;
        Map<String, List<String>> hdrs = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        hdrs.putAll(headers);
        try {
            return exchange(method, URI.create(target), hdrs, body);
        } catch (ErrorValue e) {
            return e;
        } catch (IllegalArgumentException e) {
            return HttpErrors.error("ClientError", "malformed request URL: " + target, e);
        }
    }

    /** Sends with retries (retryConfig) and returns the response, or throws the error. */
    $Response exchange(String method, URI uri, Map<String, List<String>> headers, byte[] body) {
        long count = retry == null ? 0 : num(field(retry, "count"), 0);
        double interval = retry == null ? 0 : dbl(field(retry, "interval"), 0);
        double factor = retry == null ? 1 : dbl(field(retry, "backOffFactor"), 1);
        double maxWait = retry == null ? 0 : dbl(field(retry, "maxWaitInterval"), 0);
        List<Long> retryCodes = new ArrayList<>();
        Object codes = retry == null ? null : field(retry, "statusCodes");
        if (codes instanceof ArrayValue) {
            for (Object c : (ArrayValue) codes) {
                retryCodes.add(num(c, 0));
            }
        }
        for (long attempt = 0; ; attempt++) {
            try {
                $Response r = once(method, uri, headers, body);
                if (attempt < count && retryCodes.contains(r.statusCode())) {
                    pause(interval, factor, maxWait, attempt);
                    continue;
                }
                return r;
            } catch (IOException e) {
                if (attempt < count) {
                    pause(interval, factor, maxWait, attempt);
                    continue;
                }
                throw HttpErrors.error("ClientError", "request to " + uri + " failed: " + describe(e), e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw HttpErrors.error("ClientError", "request to " + uri + " was interrupted", e);
            }
        }
    }

    static String describe(IOException e) {
        String m = e.getMessage();
        return e.getClass().getSimpleName() + (m == null ? "" : ": " + m);
    }

    static void pause(double interval, double factor, double maxWait, long attempt) {
        double wait = interval * Math.pow(factor <= 0 ? 1 : factor, attempt);
        if (maxWait > 0) {
            wait = Math.min(wait, maxWait);
        }
        try {
            Thread.sleep((long) (wait * 1000));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    $Response once(String method, URI uri, Map<String, List<String>> headers, byte[] body)
            throws IOException, InterruptedException {
        HttpRequest.Builder rb = HttpRequest.newBuilder(uri).timeout(timeout);
        rb.method(method, body == null ? HttpRequest.BodyPublishers.noBody()
                : HttpRequest.BodyPublishers.ofByteArray(body));
        boolean hasAuth = false;
        for (Map.Entry<String, List<String>> h : headers.entrySet()) {
            if (restricted(h.getKey())) {
                continue;
            }
            hasAuth |= h.getKey().equalsIgnoreCase("Authorization");
            for (String v : h.getValue()) {
                rb.header(h.getKey(), v);
            }
        }
        if (!hasAuth) {
            String a = authorization();
            if (a != null) {
                rb.header("Authorization", a);
            }
        }
        if ("ALWAYS".equals(compression) && !headers.containsKey("Accept-Encoding")) {
            rb.header("Accept-Encoding", "gzip, deflate");
        }
        HttpResponse<InputStream> resp = http.send(rb.build(), HttpResponse.BodyHandlers.ofInputStream());
        byte[] bytes = readLimited(resp.body());
        String enc = resp.headers().firstValue("Content-Encoding").orElse("").toLowerCase(Locale.ROOT);
        if (!"NEVER".equals(compression) && (enc.equals("gzip") || enc.equals("deflate")) && bytes.length > 0) {
            try (InputStream in = enc.equals("gzip") ? new GZIPInputStream(new ByteArrayInputStream(bytes))
                    : new InflaterInputStream(new ByteArrayInputStream(bytes))) {
                bytes = in.readAllBytes();
            }
        }
        return $Response.of(resp.statusCode(), resp.headers().map(), bytes);
    }

    byte[] readLimited(InputStream in) throws IOException {
        try (InputStream body = in) {
            if (maxBody < 0) {
                return body.readAllBytes();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = body.read(buf)) > 0) {
                out.write(buf, 0, n);
                if (out.size() > maxBody) {
                    throw HttpErrors.error("ClientError", "response payload is larger than the limit of "
                            + maxBody + " bytes");
                }
            }
            return out.toByteArray();
        }
    }

    static boolean restricted(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.equals("host") || n.equals("content-length") || n.equals("connection") || n.equals("expect")
                || n.equals("upgrade");
    }

    // ------------------------------------------------------------------ auth

    synchronized String authorization() {
        if (auth == null) {
            return null;
        }
        Object token = field(auth, "token");
        if (token != null) {
            return "Bearer " + str(token);
        }
        Object tokenUrl = field(auth, "tokenUrl");
        Object refreshUrl = field(auth, "refreshUrl");
        if (tokenUrl == null && refreshUrl == null) {
            Object user = field(auth, "username");
            if (user != null) {
                String pair = str(user) + ":" + str(field(auth, "password"));
                return "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
            }
            return null;
        }
        if (cachedToken != null && System.currentTimeMillis() < tokenExpiry) {
            return "Bearer " + cachedToken;
        }
        Map<String, String> form = new LinkedHashMap<>();
        String endpoint;
        if (refreshUrl != null) {
            endpoint = str(refreshUrl);
            form.put("grant_type", "refresh_token");
            form.put("refresh_token", refreshToken != null ? refreshToken : str(field(auth, "refreshToken")));
        } else if (field(auth, "assertion") != null) {
            endpoint = str(tokenUrl);
            form.put("grant_type", "urn:ietf:params:oauth:grant-type:jwt-bearer");
            form.put("assertion", str(field(auth, "assertion")));
        } else if (field(auth, "username") != null) {
            endpoint = str(tokenUrl);
            form.put("grant_type", refreshToken != null ? "refresh_token" : "password");
            if (refreshToken != null) {
                form.put("refresh_token", refreshToken);
            } else {
                form.put("username", str(field(auth, "username")));
                form.put("password", str(field(auth, "password")));
            }
        } else {
            endpoint = str(tokenUrl);
            form.put("grant_type", "client_credentials");
        }
        if (field(auth, "clientId") != null) {
            form.put("client_id", str(field(auth, "clientId")));
        }
        if (field(auth, "clientSecret") != null) {
            form.put("client_secret", str(field(auth, "clientSecret")));
        }
        Object scopes = field(auth, "scopes");
        if (scopes instanceof ArrayValue) {
            List<String> s = new ArrayList<>();
            for (Object o : (ArrayValue) scopes) {
                s.add(str(o));
            }
            form.put("scope", String.join(" ", s));
        } else if (scopes != null) {
            form.put("scope", str(scopes));
        }
        StringBuilder body = new StringBuilder();
        form.forEach((k, v) -> body.append(body.length() == 0 ? "" : "&").append(encode(k)).append('=')
                .append(encode(v)));
        try {
            HttpResponse<String> r = http.send(HttpRequest.newBuilder(URI.create(endpoint)).timeout(timeout)
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .POST(HttpRequest.BodyPublishers.ofString(body.toString())).build(),
                    HttpResponse.BodyHandlers.ofString());
            JsonNode json = JsonValues.MAPPER.readTree(r.body());
            if (r.statusCode() / 100 != 2 || json == null || !json.hasNonNull("access_token")) {
                throw HttpErrors.error("ClientError", "token endpoint " + endpoint + " answered " + r.statusCode()
                        + ": " + r.body());
            }
            cachedToken = json.get("access_token").asText();
            long expiresIn = json.path("expires_in").asLong(3600);
            tokenExpiry = System.currentTimeMillis() + Math.max(0, expiresIn - 10) * 1000;
            if (json.hasNonNull("refresh_token")) {
                refreshToken = json.get("refresh_token").asText();
            }
            return "Bearer " + cachedToken;
        } catch (IOException e) {
            throw HttpErrors.error("ClientError", "cannot get a token from " + endpoint + ": " + describe(e), e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw HttpErrors.error("ClientError", "interrupted while getting a token", e);
        }
    }

    // ------------------------------------------------------------------ responses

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

    // ------------------------------------------------------------------ small helpers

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

    static String first(Map<String, List<String>> headers, String name) {
        List<String> v = headers.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    static String queryString(Object query) {
        StringBuilder sb = new StringBuilder();
        if (query instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) query).entrySet()) {
                if (e.getValue() == null) {
                    continue;
                }
                Iterable<?> values = e.getValue() instanceof ArrayValue ? (ArrayValue) e.getValue()
                        : List.of(e.getValue());
                for (Object v : values) {
                    sb.append(sb.length() == 0 ? "" : "&").append(encode(String.valueOf(e.getKey()))).append('=')
                            .append(encode(segment(v)));
                }
            }
        }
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

    static boolean bool(Object v, boolean dflt) {
        return v instanceof Boolean ? (Boolean) v : dflt;
    }

    static long num(Object v, long dflt) {
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v instanceof DecimalValue) {
            return ((DecimalValue) v).decimalValue().longValue();
        }
        return dflt;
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

    // ------------------------------------------------------------------ circuit breaker and cache

    /** Opens after the failure ratio in the rolling window reaches the threshold; half-opens after resetTime. */
    static final class CircuitBreaker {
        final double threshold;
        final long windowMillis;
        final long minRequests;
        final long resetMillis;
        final List<Long> failureCodes = new ArrayList<>();
        final Deque<long[]> outcomes = new ArrayDeque<>();
        long openedAt = -1;

        CircuitBreaker(Map<?, ?> cfg) {
            threshold = dbl(field(cfg, "failureThreshold"), 0.5);
            Map<?, ?> window = map(field(cfg, "rollingWindow"));
            windowMillis = (long) (dbl(field(window, "timeWindow"), 60) * 1000);
            minRequests = num(field(window, "requestVolumeThreshold"), 10);
            resetMillis = (long) (dbl(field(cfg, "resetTime"), 60) * 1000);
            Object codes = field(cfg, "statusCodes");
            if (codes instanceof ArrayValue) {
                for (Object c : (ArrayValue) codes) {
                    failureCodes.add(num(c, 0));
                }
            }
        }

        boolean isFailure(long status) {
            return failureCodes.isEmpty() ? status >= 500 : failureCodes.contains(status);
        }

        synchronized boolean allow() {
            if (openedAt < 0) {
                return true;
            }
            if (System.currentTimeMillis() - openedAt >= resetMillis) {
                // half-open: let one request through and start counting afresh
                openedAt = -1;
                outcomes.clear();
                return true;
            }
            return false;
        }

        synchronized void record(boolean ok) {
            long now = System.currentTimeMillis();
            outcomes.addLast(new long[]{now, ok ? 0 : 1});
            while (!outcomes.isEmpty() && now - outcomes.peekFirst()[0] > windowMillis) {
                outcomes.removeFirst();
            }
            long failures = outcomes.stream().filter(o -> o[1] == 1).count();
            if (outcomes.size() >= minRequests && (double) failures / outcomes.size() >= threshold) {
                openedAt = now;
            }
        }
    }

    /** GET responses kept by Cache-Control max-age (no-store and no-cache skip it), least recently used out. */
    static final class ResponseCache {
        final int capacity;
        final double evictionFactor;
        final LinkedHashMap<String, Object[]> entries = new LinkedHashMap<>(16, 0.75f, true);

        ResponseCache(int capacity, double evictionFactor) {
            this.capacity = Math.max(1, capacity);
            this.evictionFactor = evictionFactor <= 0 ? 0.2 : Math.min(1, evictionFactor);
        }

        synchronized $Response get(String key) {
            Object[] e = entries.get(key);
            if (e == null) {
                return null;
            }
            if (System.currentTimeMillis() > (Long) e[1]) {
                entries.remove(key);
                return null;
            }
            return ($Response) e[0];
        }

        synchronized void offer(String key, $Response r) {
            if (r.statusCode() != 200) {
                return;
            }
            String cc = r.header("Cache-Control");
            if (cc == null) {
                return;
            }
            long maxAge = -1;
            for (String d : cc.toLowerCase(Locale.ROOT).split(",")) {
                String dir = d.trim();
                if (dir.equals("no-store") || dir.equals("no-cache") || dir.equals("private")) {
                    return;
                }
                if (dir.startsWith("max-age=")) {
                    try {
                        maxAge = Long.parseLong(dir.substring(8).trim());
                    } catch (NumberFormatException ignored) {
                        return;
                    }
                }
            }
            if (maxAge <= 0) {
                return;
            }
            if (entries.size() >= capacity) {
                int drop = Math.max(1, (int) Math.ceil(capacity * evictionFactor));
                var it = entries.keySet().iterator();
                while (drop-- > 0 && it.hasNext()) {
                    it.next();
                    it.remove();
                }
            }
            entries.put(key, new Object[]{r, System.currentTimeMillis() + maxAge * 1000});
        }
    }
}
