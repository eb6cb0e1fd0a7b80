// The host's part of the toolkit jobs: a tiny pet service on loopback for the HTTP tools to reach, a tool
// function that needs an access token, and the jobs that run the module's OpenAPI reader, HttpServiceToolKit,
// McpToolKit and ToolStore (with the agent's credential and token cache) on what the command line names.
package example;

import ballerina.ai._1.types.object_types.Context;
import ballerina.cache._3.values.$Cache;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The toolkit jobs of {@link Host}: {@code openapi}, {@code pet-service}, {@code http-tools}, {@code mcp-tools},
 * {@code mcp-call} and {@code auth-tool}.
 */
final class ToolkitJobs {
    private static final ObjectMapper JSON = new ObjectMapper();

    private ToolkitJobs() {
    }

    /** {@code openapi SPECFILE [description] [default]}: the spec's service URL and tools (HttpApiSpecification). */
    static Object openapi(Strand s, String[] in) {
        List<String> flags = Arrays.asList(in).subList(1, in.length);
        return Host.call(s, "extractToolsFromOpenApiSpecFile", Host.str(in[0]), Host.record("AdditionInfoFlags",
                "extractDescription", flags.contains("description"), "extractDefault", flags.contains("default")));
    }

    /**
     * {@code http-tools SPECFILE [--url URL] TOOL ARGS-JSON [TOOL ARGS-JSON]...}: an HttpServiceToolKit over the
     * spec's tools (at its service URL, or URL), and each call run by a ToolStore as the model would ask for it.
     */
    static Object httpTools(Strand s, String[] in) {
        MapValue spec = (MapValue) Host.check(openapi(s, new String[]{in[0], "description"}));
        int next = in.length > 2 && in[1].equals("--url") ? 3 : 1;
        Object url = next == 3 ? Host.str(in[2]) : spec.get(Host.str("serviceUrl"));
        BObject kit = Host.module.createObjectValue("HttpServiceToolKit", s, new Object[]{url, spec.get(Host.str("tools"))});
        StringBuilder out = new StringBuilder("service " + url + ", tools " + names(kit.call(s, "getTools")));
        return Host.str(out.append(calls(s, Host.module.createObjectValue("ToolStore", s, new Object[]{kit}),
                Arrays.copyOfRange(in, next, in.length), null, null)).toString());
    }

    /** {@code mcp-tools URL [PERMITTED...]}: the MCP server's tools that the toolkit lets through, one a line. */
    static Object mcpTools(Strand s, String[] in) {
        Object tools = Host.check(mcpToolKit(s, in[0], Arrays.copyOfRange(in, 1, in.length)).call(s, "getTools"));
        StringBuilder out = new StringBuilder(((ArrayValue) tools).size() + " tool(s)");
        for (Object t : AgentJobs.list(tools)) {
            String description = String.valueOf(((MapValue) t).get(Host.str("description"))).split("\n")[0];
            out.append("\n  ").append(((MapValue) t).get(Host.str("name"))).append(": ")
                    .append(description.length() > 70 ? description.substring(0, 70) + "..." : description);
        }
        return Host.str(out.toString());
    }

    /** {@code mcp-call URL TOOL ARGS-JSON}: a ToolStore over the toolkit (permitting TOOL) runs the call. */
    static Object mcpCall(Strand s, String[] in) {
        BObject store = Host.module.createObjectValue("ToolStore", s, new Object[]{mcpToolKit(s, in[0], in[1])});
        return Host.str(calls(s, store, Arrays.copyOfRange(in, 1, in.length), null, null).substring(1));
    }

    static BObject mcpToolKit(Strand s, String url, String... permitted) {
        Object names = permitted.length == 0 ? null : strings(permitted);
        return Host.module.createObjectValue("McpToolKit", s, new Object[]{Host.str(url), names,
                null,
                Host.record("StreamableHttpClientTransportConfig")});
    }

    /**
     * {@code auth-tool AUTH-URL CLIENT-ID AGENT-ID:SECRET TOOL=SCOPE[,SCOPE]...}: one host tool a TOOL needing
     * those scopes (auth: the identity server at AUTH-URL for the client CLIENT-ID, PKCE on); each is called twice
     * by a ToolStore with the agent's credential and token cache, as the agent's executor does.
     */
    static Object authTool(Strand s, String[] in) {
        String[] credential = in[2].split(":", 2);
        List<Object> tools = new ArrayList<>();
        List<String> calls = new ArrayList<>();
        for (String t : Arrays.copyOfRange(in, 3, in.length)) {
            String[] nameScopes = t.split("=", 2);
            tools.add(tokenTool(nameScopes[0], Host.record("AgentIdAuthConfig", "baseAuthUrl", in[0], "clientId", in[1],
                    "redirectUri", "http://127.0.0.1/callback", "isPkceEnabled", true,
                    "scopes", strings(nameScopes[1].split(",")))));
            calls.addAll(List.of(nameScopes[0], "{\"day\":\"monday\"}", nameScopes[0], "{\"day\":\"tuesday\"}"));
        }
        BObject store = Host.module.createObjectValue("ToolStore", s, tools.toArray());
        return Host.str(calls(s, store, calls.toArray(new String[0]), Host.record("Credential", "id", credential[0],
                "secret", credential[1]), newTokenCache(s)).substring(1));
    }

    /** The agent's token cache (its tokenManager): the cache module's Cache with its default settings. */
    static BObject newTokenCache(Strand s) {
        BObject cache = new $Cache(ballerina.cache._3.types.object_types.Cache.get());
        Host.check(cache.call(s, "$init$", (Object) null));
        return cache;
    }

    /** Runs each TOOL ARGS-JSON pair through the store, one line each: "TOOL ARGS -> value" (or the error). */
    static String calls(Strand s, BObject store, String[] pairs, MapValue credential, BObject tokenCache) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            out.append("\n").append(pairs[i]).append(" ").append(pairs[i + 1]).append(" -> ").append(Host.show(
                    execute(s, store, pairs[i], pairs[i + 1], credential, tokenCache)));
        }
        return out.toString();
    }

    /** The store's execute of TOOL with ARGS-JSON in a new Context: the tool's value, or the error. */
    static Object execute(Strand s, BObject store, String tool, String arguments, MapValue credential,
                          BObject tokenCache) {
        MapValue action = Host.record("LlmToolResponse", "name", tool, "arguments", Host.json(s, arguments));
        BObject context = Host.module.createObjectValue("Context", s, new Object[0]);
        Object output = store.call(s, "execute", action, context, credential, tokenCache);
        return output instanceof MapValue ? ((MapValue) output).get(Host.str("value")) : output;
    }

    /**
     * A host tool {@code NAME(string day, Context ctx)} whose AgentTool annotation carries auth: it answers with
     * the start of the access token that it finds in the run's context.
     */
    static FPValue tokenTool(String name, MapValue auth) {
        return AgentJobs.tool(name, Host.record("ToolAnnotationConfig", "description",
                name + " for a day (needs an access token)", "auth", auth), new Parameter[]{
                    new Parameter("day", false, null, PredefinedTypes.TYPE_STRING),
                    new Parameter("ctx", false, null, Context.get())}, PredefinedTypes.TYPE_ANY, a -> {
                        Object token = ((BObject) a[2]).call((Strand) a[0], "getAccessToken", Host.str(name));
                        return token instanceof BError ? token : Host.str(name + " " + a[1] + " with access token "
                                + token.toString().substring(0, 8) + "...");
                    });
    }

    static ArrayValue strings(String... values) {
        return ProvidersJobs.list(Arrays.stream(values).<Object>map(Host::str).toList(), PredefinedTypes.TYPE_STRING);
    }

    static String names(Object toolConfigs) {
        List<String> names = new ArrayList<>();
        for (Object t : AgentJobs.list(Host.check(toolConfigs))) {
            names.add(String.valueOf(((MapValue) t).get(Host.str("name"))));
        }
        return names.toString();
    }

    // ---------------------------------------------------------------- the pet service

    /** {@code pet-service PORT}: serves the pet store of {@link #startPetService} until stopped. */
    static Object petService(String[] in) {
        HttpServer server = startPetService(Integer.parseInt(in[0]));
        System.out.println("pet service on http://127.0.0.1:" + server.getAddress().getPort() + "/api");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    /**
     * A pet store on a loopback port (0: any free one), three pets to start with, under /api:
     * {@code GET /pets/{id}?fields=a,b} (the pet, or only those fields), {@code GET /pets?filter[kind]=K
     * &filter[minAge]=N&tags=T&tags=U&limit=N} (the pets of that kind and age with all those tags, at most N),
     * {@code POST /pets} (a JSON pet with a name: 201 and the pet with its new id).
     */
    static HttpServer startPetService(int port) {
        Map<Long, ObjectNode> pets = new LinkedHashMap<>();
        for (String p : List.of("{\"id\":1,\"name\":\"Rex\",\"kind\":\"dog\",\"age\":3,\"tags\":[\"friendly\"]}",
                "{\"id\":2,\"name\":\"Tom\",\"kind\":\"cat\",\"age\":5,\"tags\":[\"lazy\"]}",
                "{\"id\":3,\"name\":\"Bella\",\"kind\":\"dog\",\"age\":1,\"tags\":[\"friendly\",\"puppy\"]}")) {
            ObjectNode pet = (ObjectNode) read(p);
            pets.put(pet.get("id").asLong(), pet);
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/api/pets", ex -> {
                synchronized (pets) {
                    petRequest(ex, pets);
                }
            });
            server.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot serve on port " + port, e);
        }
    }

    private static void petRequest(HttpExchange ex, Map<Long, ObjectNode> pets) throws IOException {
        String rest = ex.getRequestURI().getPath().substring("/api/pets".length());
        Map<String, List<String>> query = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                    .add(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String method = ex.getRequestMethod();
        if (method.equals("GET") && rest.matches("/\\d+")) {
            ObjectNode pet = pets.get(Long.parseLong(rest.substring(1)));
            if (pet == null) {
                answer(ex, 404, JSON.createObjectNode().put("message", "no pet " + rest.substring(1)));
                return;
            }
            List<String> fields = new ArrayList<>();
            query.getOrDefault("fields", List.of()).forEach(f -> fields.addAll(Arrays.asList(f.split(","))));
            answer(ex, 200, fields.isEmpty() ? pet : pet.deepCopy().retain(fields));
        } else if (method.equals("GET") && rest.isEmpty()) {
            ArrayNode found = JSON.createArrayNode();
            String kind = first(query, "filter[kind]");
            long minAge = Long.parseLong(first(query, "filter[minAge]") == null ? "0" : first(query, "filter[minAge]"));
            long limit = Long.parseLong(first(query, "limit") == null ? "10" : first(query, "limit"));
            for (ObjectNode pet : pets.values()) {
                List<String> tags = new ArrayList<>();
                pet.get("tags").forEach(t -> tags.add(t.asText()));
                if ((kind == null || kind.equals(pet.get("kind").asText())) && pet.get("age").asLong() >= minAge
                        && tags.containsAll(query.getOrDefault("tags", List.of())) && found.size() < limit) {
                    found.add(pet);
                }
            }
            answer(ex, 200, found);
        } else if (method.equals("POST") && rest.isEmpty()) {
            JsonNode body = read(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || !type.startsWith("application/json") || body == null || !body.hasNonNull("name")) {
                answer(ex, 400, JSON.createObjectNode().put("message", "a JSON pet with a name is required"));
                return;
            }
            ObjectNode pet = JSON.createObjectNode().put("id", pets.keySet().stream().mapToLong(l -> l).max().orElse(0) + 1);
            pet.setAll((ObjectNode) body);
            pet.put("kind", body.path("kind").asText("dog"));
            pets.put(pet.get("id").asLong(), pet);
            answer(ex, 201, pet);
        } else {
            answer(ex, 405, JSON.createObjectNode().put("message", method + " " + rest + " is not served"));
        }
    }

    private static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null ? null : values.get(0);
    }

    private static JsonNode read(String text) {
        try {
            return JSON.readTree(text);
        } catch (IOException e) {
            return null;
        }
    }

    static void answer(HttpExchange ex, int status, JsonNode body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(bytes);
        }
    }
}
