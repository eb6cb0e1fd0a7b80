// Stand-in for the MCP client library module's StreamableHttpClient (no registry serves the library modules).
package ballerina.mcp._1.values;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import ballerina.data_0046jsondata._1.JsonValues;
import ballerina.http._2.values.$Client;
import ballerina.http._2.values.$Response;
import ballerina.http._2.values.HttpErrors;
import ballerina.mcp._1.$_init;
import ballerina.mcp._1.types.record_types.CallToolResult;
import ballerina.mcp._1.types.record_types.InitializeResult;
import ballerina.mcp._1.types.record_types.ListToolsResult;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * An MCP client over the streamable HTTP transport: JSON-RPC 2.0 requests POSTed to the server URL,
 * answered either as one JSON body or as a server-sent event stream whose data lines carry the
 * JSON-RPC messages. The session id the server gives (Mcp-Session-Id) is sent on every later request.
 * <ul>
 *   <li>{@code $init$(serverUrl, config)}: config is the transport configuration (the HTTP client
 *   settings, and sessionId to resume a session).</li>
 *   <li>{@code initialize(info)}: the initialize handshake with the client's own info (name, version) and the
 *   initialized notification; gives the InitializeResult.</li>
 *   <li>{@code listTools()}: all pages of tools/list as one ListToolsResult.</li>
 *   <li>{@code callTool(CallToolParams)}: tools/call, a CallToolResult.</li>
 * </ul>
 * listTools and callTool initialize first when that has not been done. A JSON-RPC error comes back as an
 * error value whose detail carries the code and data.
 */
public class $StreamableHttpClient extends AbstractObjectValue implements BObject {
    static final String PROTOCOL_VERSION = "2025-03-26";
    static final JsonNodeFactory NODES = JsonNodeFactory.instance;

    private final AtomicLong ids = new AtomicLong();
    private $Client http;
    private String serverUrl;
    private Object info;
    private String sessionId;
    private String protocolVersion = PROTOCOL_VERSION;
    private Object initializeResult;

    public $StreamableHttpClient(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "$init$":
                return init(args[0], args[1]);
            case "initialize":
                return initialize(args[0]);
            case "listTools":
                return listTools();
            case "callTool":
                return callTool((Map<?, ?>) args[0]);
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + name));
        }
    }

    Object init(Object url, Object config) {
        serverUrl = str(url);
        if (config instanceof Map) {
            Object sid = ((Map<?, ?>) config).get(StringUtils.fromString("sessionId"));
            if (sid != null) {
                sessionId = str(sid);
            }
        }
        http = new $Client(ballerina.http._2.types.object_types.Client.get());
        Object r = http.call(null, "$init$", StringUtils.fromString(serverUrl), config);
        if (r instanceof BError) {
            return error("ClientError", "cannot reach MCP server " + serverUrl + ": "
                    + ((BError) r).getErrorMessage(), (BError) r, null);
        }
        return null;
    }

    synchronized Object initialize(Object clientInfo) {
        info = clientInfo;
        ObjectNode params = NODES.objectNode();
        params.put("protocolVersion", PROTOCOL_VERSION);
        params.set("capabilities", NODES.objectNode());
        params.set("clientInfo", JsonValues.toJsonNode(info));
        Object result = request("initialize", params);
        if (result instanceof BError) {
            return result;
        }
        JsonNode res = (JsonNode) result;
        if (res.hasNonNull("protocolVersion")) {
            protocolVersion = res.get("protocolVersion").asText();
        }
        Object notified = notify("notifications/initialized");
        if (notified instanceof BError) {
            return notified;
        }
        initializeResult = bind(res, InitializeResult.get());
        return initializeResult;
    }

    Object ensureInitialized() {
        if (initializeResult == null) {
            Object r = initialize(info);
            if (r instanceof BError) {
                return r;
            }
        }
        return null;
    }

    Object listTools() {
        Object init = ensureInitialized();
        if (init != null) {
            return init;
        }
        ArrayNode tools = NODES.arrayNode();
        String cursor = null;
        for (int page = 0; page < 1000; page++) {
            ObjectNode params = NODES.objectNode();
            if (cursor != null) {
                params.put("cursor", cursor);
            }
            Object result = request("tools/list", params);
            if (result instanceof BError) {
                return result;
            }
            JsonNode res = (JsonNode) result;
            for (JsonNode t : res.path("tools")) {
                tools.add(t);
            }
            cursor = res.hasNonNull("nextCursor") ? res.get("nextCursor").asText() : null;
            if (cursor == null || cursor.isEmpty()) {
                break;
            }
        }
        ObjectNode all = NODES.objectNode();
        all.set("tools", tools);
        return bind(all, ListToolsResult.get());
    }

    Object callTool(Map<?, ?> p) {
        Object init = ensureInitialized();
        if (init != null) {
            return init;
        }
        ObjectNode params = NODES.objectNode();
        params.put("name", str(p.get(StringUtils.fromString("name"))));
        Object a = p.get(StringUtils.fromString("arguments"));
        params.set("arguments", a == null ? NODES.objectNode() : JsonValues.toJsonNode(a));
        Object result = request("tools/call", params);
        if (result instanceof BError) {
            return result;
        }
        return bind((JsonNode) result, CallToolResult.get());
    }

    Map<String, List<String>> headers() {
        Map<String, List<String>> h = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        h.put("Accept", List.of("application/json, text/event-stream"));
        h.put("Content-Type", List.of("application/json"));
        h.put("MCP-Protocol-Version", List.of(protocolVersion));
        if (sessionId != null) {
            h.put("Mcp-Session-Id", List.of(sessionId));
        }
        return h;
    }

    /** Sends a request and gives the JSON-RPC result node, or an error. */
    Object request(String method, ObjectNode params) {
        if (http == null) {
            return error("ClientError", "the MCP client is not initialised", null, null);
        }
        long id = ids.incrementAndGet();
        ObjectNode msg = NODES.objectNode();
        msg.put("jsonrpc", "2.0");
        msg.put("id", id);
        msg.put("method", method);
        msg.set("params", params);
        Object r = http.exchange("POST", "", headers(), msg.toString().getBytes(StandardCharsets.UTF_8));
        if (r instanceof BError) {
            return error("ClientError", method + " failed: " + ((BError) r).getErrorMessage(), (BError) r, null);
        }
        $Response resp = ($Response) r;
        String sid = resp.header("Mcp-Session-Id");
        if (sid != null && !sid.isEmpty()) {
            sessionId = sid;
        }
        if (resp.statusCode() == 404 && sessionId != null && !"initialize".equals(method)) {
            sessionId = null;
            initializeResult = null;
            return error("ClientError", "the MCP session has expired; initialize again", null, null);
        }
        if (resp.statusCode() / 100 != 2) {
            return error("ClientError", method + " failed with status " + resp.statusCode() + ": " + resp.text(),
                    null, null);
        }
        JsonNode reply;
        try {
            reply = findReply(resp, id);
        } catch (IOException e) {
            return error("ClientError", method + ": the server's answer is not JSON-RPC: " + e.getMessage(), null,
                    null);
        }
        if (reply == null) {
            return error("ClientError", method + ": the server sent no answer to request " + id, null, null);
        }
        if (reply.has("error")) {
            JsonNode err = reply.get("error");
            return error("ClientError", method + " failed: " + err.path("message").asText("JSON-RPC error"), null,
                    new Object[]{"code", err.path("code").asLong(), "data", JsonValues.fromJackson(err.get("data"))});
        }
        return reply.has("result") ? reply.get("result") : NODES.objectNode();
    }

    Object notify(String method) {
        ObjectNode msg = NODES.objectNode();
        msg.put("jsonrpc", "2.0");
        msg.put("method", method);
        Object r = http.exchange("POST", "", headers(), msg.toString().getBytes(StandardCharsets.UTF_8));
        if (r instanceof BError) {
            return error("ClientError", method + " failed: " + ((BError) r).getErrorMessage(), (BError) r, null);
        }
        long status = (($Response) r).statusCode();
        return status / 100 == 2 ? null
                : error("ClientError", method + " failed with status " + status, null, null);
    }

    /** The JSON-RPC response with the given id, from a JSON body or from the data lines of an event stream. */
    static JsonNode findReply($Response resp, long id) throws IOException {
        String ct = resp.header("Content-Type");
        String text = resp.text();
        if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("text/event-stream")) {
            List<String> events = new ArrayList<>();
            StringBuilder data = new StringBuilder();
            try (BufferedReader r = new BufferedReader(new StringReader(text))) {
                String line;
                while ((line = r.readLine()) != null) {
                    if (line.isEmpty()) {
                        if (data.length() > 0) {
                            events.add(data.toString());
                            data.setLength(0);
                        }
                    } else if (line.startsWith("data:")) {
                        if (data.length() > 0) {
                            data.append('\n');
                        }
                        data.append(line.substring(5).startsWith(" ") ? line.substring(6) : line.substring(5));
                    }
                }
            }
            if (data.length() > 0) {
                events.add(data.toString());
            }
            for (String e : events) {
                JsonNode reply = match(JsonValues.MAPPER.readTree(e), id);
                if (reply != null) {
                    return reply;
                }
            }
            return null;
        }
        return match(JsonValues.MAPPER.readTree(text), id);
    }

    static JsonNode match(JsonNode node, long id) {
        if (node == null) {
            return null;
        }
        if (node.isArray()) {
            for (JsonNode n : node) {
                JsonNode m = match(n, id);
                if (m != null) {
                    return m;
                }
            }
            return null;
        }
        return node.has("id") && node.get("id").asLong(-1) == id && (node.has("result") || node.has("error"))
                ? node : null;
    }

    Object bind(JsonNode node, Type type) {
        try {
            return JsonValues.bind(node, type);
        } catch (JsonValues.ConversionException e) {
            return error("ClientError", "the server's answer does not fit " + type.getName() + ": " + e.getMessage(),
                    null, null);
        }
    }

    static ErrorValue error(String typeName, String message, BError cause, Object[] details) {
        return HttpErrors.error($_init.$currentModule, typeName, message, cause, details);
    }

    static String str(Object v) {
        return v == null ? "" : v instanceof BString ? ((BString) v).getValue() : String.valueOf(v);
    }

    @Override
    public Object get(BString fieldName) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }

    @Override
    public void set(BString fieldName, Object value) {
        throw new ErrorValue(StringUtils.fromString("cannot update field '" + fieldName.getValue()
                + "' of an MCP client"));
    }
}
