// The host's part of the toolkit jobs: a tool function that needs an access token, and the jobs that run the
// module's OpenAPI reader, HttpServiceToolKit, McpToolKit and ToolStore (with the agent's credential and token
// cache) on what the command line names.
package example;

import ballerina.ai._1.types.object_types.Context;
import ballerina.cache._3.values.$Cache;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The toolkit jobs of {@link Host}: {@code openapi}, {@code http-tools}, {@code mcp-tools}, {@code mcp-call} and
 * {@code auth-tool}.
 */
final class ToolkitJobs {
    private ToolkitJobs() {
    }

    /** {@code openapi SPECFILE [description] [default]}: the spec's service URL and tools (HttpApiSpecification). */
    static Object openapi(Strand s, String[] in) {
        // Everything after SPECFILE is a flag. Only the exact words "description" and "default"
        // switch anything on; any other word is ignored.
        List<String> flags = Arrays.asList(in).subList(1, in.length);
        return Host.call(s, "extractToolsFromOpenApiSpecFile", Host.str(in[0]), Host.record("AdditionInfoFlags",
                "extractDescription", flags.contains("description"), "extractDefault", flags.contains("default")));
    }

    /**
     * {@code http-tools SPECFILE [--url URL] TOOL ARGS-JSON [TOOL ARGS-JSON]...}: an HttpServiceToolKit over the
     * spec's tools (at its service URL, or URL), and each call run by a ToolStore as the model would ask for it.
     */
    static Object httpTools(Strand s, String[] in) {
        // The tools are always read with descriptions and never with defaults, whatever the
        // command line holds.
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
            // Only the first line of a description is shown, cut to 70 characters plus "..." when
            // longer. A missing description prints as "null".
            String description = String.valueOf(((MapValue) t).get(Host.str("description"))).split("\n")[0];
            out.append("\n  ").append(((MapValue) t).get(Host.str("name"))).append(": ")
                    .append(description.length() > 70 ? description.substring(0, 70) + "..." : description);
        }
        return Host.str(out.toString());
    }

    /** {@code mcp-call URL TOOL ARGS-JSON}: a ToolStore over the toolkit (permitting TOOL) runs the call. */
    static Object mcpCall(Strand s, String[] in) {
        // The toolkit is built permitting TOOL alone, so the store can reach only that one tool.
        BObject store = Host.module.createObjectValue("ToolStore", s, new Object[]{mcpToolKit(s, in[0], in[1])});
        // The pairs start at TOOL, and substring(1) drops the newline that calls puts before its
        // first line.
        return Host.str(calls(s, store, Arrays.copyOfRange(in, 1, in.length), null, null).substring(1));
    }

    static BObject mcpToolKit(Strand s, String url, String... permitted) {
        // No permitted names becomes nil rather than an empty list.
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
        // Only the first colon splits, so the secret may itself contain colons.
        String[] credential = in[2].split(":", 2);
        List<Object> tools = new ArrayList<>();
        List<String> calls = new ArrayList<>();
        for (String t : Arrays.copyOfRange(in, 3, in.length)) {
            // Only the first "=" splits the tool name from its comma-separated scopes.
            String[] nameScopes = t.split("=", 2);
            tools.add(tokenTool(nameScopes[0], Host.record("AgentIdAuthConfig", "baseAuthUrl", in[0], "clientId", in[1],
                    "redirectUri", "http://127.0.0.1/callback", "isPkceEnabled", true,
                    "scopes", strings(nameScopes[1].split(",")))));
            // Every tool is called twice with different days. All calls share the one token cache
            // made below, so the second call can be served by what the first one stored.
            calls.addAll(List.of(nameScopes[0], "{\"day\":\"monday\"}", nameScopes[0], "{\"day\":\"tuesday\"}"));
        }
        BObject store = Host.module.createObjectValue("ToolStore", s, tools.toArray());
        return Host.str(calls(s, store, calls.toArray(new String[0]), Host.record("Credential", "id", credential[0],
                "secret", credential[1]), newTokenCache(s)).substring(1));
    }

    /** The agent's token cache (its tokenManager): the cache module's Cache with its default settings. */
    static BObject newTokenCache(Strand s) {
        // The cache is usable only after $init$; its single nil argument leaves every setting at
        // its default.
        BObject cache = new $Cache(ballerina.cache._3.types.object_types.Cache.get());
        Host.check(cache.call(s, "$init$", (Object) null));
        return cache;
    }

    /** Runs each TOOL ARGS-JSON pair through the store, one line each: "TOOL ARGS -> value" (or the error). */
    static String calls(Strand s, BObject store, String[] pairs, MapValue credential, BObject tokenCache) {
        StringBuilder out = new StringBuilder();
        // Pairs are read two by two, and a trailing TOOL without ARGS-JSON is skipped, so 5
        // entries give 2 calls.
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
        // validateTool runs first. Any non-nil result it gives, such as an auth error, is the
        // outcome, and only nil lets the store execute. The http and mcp jobs pass nil for both
        // credential and cache.
        Object output = Host.call(s, "validateTool", action, credential, tokenCache, context,
                store.get(Host.str("tools")), store.call(s, "isMcpTool", action.get(Host.str("name"))));
        output = output == null ? store.call(s, "execute", action, context) : output;
        // A result record is unwrapped to its value; an error or any other value passes as it is.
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
                        // a holds the strand, then the day, then the Context. The token is looked
                        // up under this tool's name.
                        Object token = ((BObject) a[2]).call((Strand) a[0], "getAccessToken", Host.str(name));
                        // Only the first 8 characters of the token are shown.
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
}
