// Stand-in for the identity server that issues agents their access tokens (an OAuth2 server with an
// app-native authorization-code flow): no such server can be had here, so this small loopback HTTP
// service answers the flow's requests itself, from the agents and clients given on the command line.
package standin.identity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The three steps of the flow, under /oauth2/:
 * <ol>
 *   <li>{@code POST authorize} (form: client_id, response_type=code, redirect_uri, scope, optional
 *   code_challenge with code_challenge_method=S256, client_secret): starts a flow and answers
 *   {@code {"flowId", "authenticators": [{"authenticatorId"}]}}.</li>
 *   <li>{@code POST authn} (JSON: flowId, selectedAuthenticator{authenticatorId, params{username,
 *   password}}): checks the agent's id and secret and answers {@code {"authData": {"code"}}} (401 with an
 *   error otherwise).</li>
 *   <li>{@code POST token} (form: grant_type=authorization_code, code, redirect_uri, client_id,
 *   code_verifier, client_secret): checks the code (once only), the client, the redirect URI and the
 *   PKCE verifier, and answers {@code {"access_token", "token_type": "Bearer", "expires_in", "scope"}}.</li>
 * </ol>
 * The scope granted is the part of the requested scope that the agent is allowed.
 *
 * <p>Run: {@code java -cp <jackson jars> IdentityServer.java PORT [--agent ID:SECRET[:SCOPE,...]]...
 * [--client ID[:SECRET]]... [--expires SECONDS]}. Without --agent, no agent can authenticate; without
 * --client, any client id is accepted (as a public client).
 */
public final class IdentityServer {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String AUTHENTICATOR_ID = "agent-password";

    /** An agent: its secret and the scopes it may be granted. */
    record Agent(String secret, Set<String> scopes) {
    }

    /** A started flow. */
    record Flow(String clientId, String redirectUri, Set<String> scopes, String challenge) {
    }

    /** An issued code, for one flow and one agent. */
    record Code(Flow flow, String agentId) {
    }

    private final Map<String, Agent> agents = new LinkedHashMap<>();
    private final Map<String, String> clients = new LinkedHashMap<>();
    /**
     * Flows and codes have no lifetime here and stay until they are used once, whereas an OAuth2
     * server usually lets an unused authorization code lapse after a short time.
     */
    private final Map<String, Flow> flows = new ConcurrentHashMap<>();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    /**
     * This value is only reported in the token response. The issued token is not recorded
     * anywhere, so unlike an OAuth2 server that keeps its tokens, nothing here can introspect,
     * revoke or expire it.
     */
    private long expiresIn = 3600;

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: IdentityServer PORT [--agent ID:SECRET[:SCOPE,...]]... [--client ID[:SECRET]]... "
                    + "[--expires SECONDS]");
            System.exit(2);
        }
        IdentityServer server = new IdentityServer();
        for (int i = 1; i < args.length; i++) {
            switch (args[i]) {
                case "--agent": {
                    String[] parts = args[++i].split(":", 3);
                    Set<String> scopes = new LinkedHashSet<>();
                    if (parts.length > 2) {
                        for (String s : parts[2].split(",")) {
                            if (!s.isBlank()) {
                                scopes.add(s.trim());
                            }
                        }
                    }
                    server.agents.put(parts[0], new Agent(parts.length > 1 ? parts[1] : "", scopes));
                    break;
                }
                case "--client": {
                    String[] parts = args[++i].split(":", 2);
                    server.clients.put(parts[0], parts.length > 1 ? parts[1] : null);
                    break;
                }
                case "--expires":
                    server.expiresIn = Long.parseLong(args[++i]);
                    break;
                default:
                    throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        int port = Integer.parseInt(args[0]);
        // Bound to the loopback address only, so it answers only on this machine, and over plain
        // HTTP rather than TLS.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/oauth2/authorize", server::authorize);
        http.createContext("/oauth2/authn", server::authn);
        http.createContext("/oauth2/token", server::token);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        System.out.println("identity stand-in listening on http://127.0.0.1:" + port + "/oauth2/");
    }

    void authorize(HttpExchange exchange) throws IOException {
        if (!post(exchange)) {
            return;
        }
        Map<String, String> form = form(exchange);
        String clientId = form.get("client_id");
        String redirectUri = form.get("redirect_uri");
        if (clientId == null || redirectUri == null || !"code".equals(form.get("response_type"))) {
            oauthError(exchange, 400, "invalid_request", "client_id, redirect_uri and response_type=code are required");
            return;
        }
        if (!clientKnown(clientId, form.get("client_secret"), false)) {
            oauthError(exchange, 401, "invalid_client", "unknown client '" + clientId + "'");
            return;
        }
        String challenge = form.get("code_challenge");
        // PKCE takes a missing code_challenge_method as plain, but here a challenge sent without a
        // method is refused. The plain method itself is refused too, so only S256 challenges get
        // through.
        if (challenge != null && !"S256".equals(form.get("code_challenge_method"))) {
            oauthError(exchange, 400, "invalid_request", "only the S256 code challenge method is supported");
            return;
        }
        String flowId = randomId();
        flows.put(flowId, new Flow(clientId, redirectUri, split(form.get("scope")), challenge));
        ObjectNode body = JSON.createObjectNode();
        body.put("flowId", flowId);
        ObjectNode authenticator = body.putArray("authenticators").addObject();
        authenticator.put("authenticatorId", AUTHENTICATOR_ID);
        authenticator.putArray("params").add("username").add("password");
        send(exchange, 200, body);
    }

    void authn(HttpExchange exchange) throws IOException {
        if (!post(exchange)) {
            return;
        }
        JsonNode request;
        try {
            request = JSON.readTree(exchange.getRequestBody());
        } catch (IOException e) {
            oauthError(exchange, 400, "invalid_request", "the body is not JSON");
            return;
        }
        String flowId = request.path("flowId").asText(null);
        Flow flow = flowId == null ? null : flows.remove(flowId);
        if (flow == null) {
            oauthError(exchange, 400, "invalid_request", "unknown or finished flow '" + flowId + "'");
            return;
        }
        JsonNode selected = request.path("selectedAuthenticator");
        String username = selected.path("params").path("username").asText("");
        String password = selected.path("params").path("password").asText("");
        Agent agent = agents.get(username);
        if (!AUTHENTICATOR_ID.equals(selected.path("authenticatorId").asText()) || agent == null
                || !agent.secret().equals(password)) {
            oauthError(exchange, 401, "access_denied", "authentication failed for '" + username + "'");
            return;
        }
        String code = randomId();
        codes.put(code, new Code(flow, username));
        ObjectNode body = JSON.createObjectNode();
        body.put("flowId", flowId);
        body.putObject("authData").put("code", code);
        send(exchange, 200, body);
    }

    void token(HttpExchange exchange) throws IOException {
        if (!post(exchange)) {
            return;
        }
        Map<String, String> form = form(exchange);
        // Other OAuth2 grants, such as refresh_token or client_credentials, get
        // unsupported_grant_type, and the token response below never carries a refresh_token.
        if (!"authorization_code".equals(form.get("grant_type"))) {
            oauthError(exchange, 400, "unsupported_grant_type", "only the authorization_code grant is served");
            return;
        }
        String codeValue = form.get("code");
        Code code = codeValue == null ? null : codes.remove(codeValue);
        if (code == null) {
            oauthError(exchange, 400, "invalid_grant", "unknown or used code");
            return;
        }
        Flow flow = code.flow();
        if (!flow.clientId().equals(form.get("client_id")) || !clientKnown(flow.clientId(), form.get("client_secret"), true)) {
            oauthError(exchange, 401, "invalid_client", "the client does not match the flow or its secret is wrong");
            return;
        }
        if (!flow.redirectUri().equals(form.get("redirect_uri"))) {
            oauthError(exchange, 400, "invalid_grant", "the redirect URI does not match the flow");
            return;
        }
        if (flow.challenge() != null && !flow.challenge().equals(s256(form.getOrDefault("code_verifier", "")))) {
            oauthError(exchange, 400, "invalid_grant", "the PKCE code verifier does not match the challenge");
            return;
        }
        Set<String> granted = new LinkedHashSet<>(flow.scopes());
        granted.retainAll(agents.get(code.agentId()).scopes());
        // Two random ids of 22 characters each are joined into an opaque 44-character bearer
        // string. It holds no claims, so a resource server cannot read the agent or the scope from
        // the token itself.
        String accessToken = randomId() + randomId();
        String scope = String.join(" ", granted);
        ObjectNode body = JSON.createObjectNode();
        body.put("access_token", accessToken);
        body.put("token_type", "Bearer");
        body.put("expires_in", expiresIn);
        body.put("scope", scope);
        System.out.println("issued " + accessToken.substring(0, 8) + "... to " + code.agentId() + " for "
                + flow.clientId() + " (scope '" + scope + "', PKCE " + (flow.challenge() != null ? "checked" : "off") + ")");
        send(exchange, 200, body);
    }

    /** A known client (any client when none are configured); a confidential one must give its secret. */
    boolean clientKnown(String clientId, String secret, boolean checkSecret) {
        if (clients.isEmpty()) {
            return true;
        }
        if (!clients.containsKey(clientId)) {
            return false;
        }
        String expected = clients.get(clientId);
        return !checkSecret || expected == null || expected.equals(secret);
    }

    static boolean post(HttpExchange exchange) throws IOException {
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            return true;
        }
        oauthError(exchange, 405, "invalid_request", "use POST");
        return false;
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.put(key, value);
        }
        return form;
    }

    static Set<String> split(String scope) {
        Set<String> scopes = new LinkedHashSet<>();
        if (scope != null) {
            for (String s : scope.trim().split("\\s+")) {
                if (!s.isEmpty()) {
                    scopes.add(s);
                }
            }
        }
        return scopes;
    }

    static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomId() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static void oauthError(HttpExchange exchange, int status, String error, String description) throws IOException {
        ObjectNode body = JSON.createObjectNode();
        body.put("error", error);
        body.put("error_description", description);
        send(exchange, status, body);
    }

    static void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
