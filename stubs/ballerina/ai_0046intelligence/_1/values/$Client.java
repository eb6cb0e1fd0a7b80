// Stand-in for the hosted-model client library module's Client (no registry serves the library modules).
package ballerina.ai_0046intelligence._1.values;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import ballerina.ai_0046intelligence._1.$_init;
import ballerina.ai_0046intelligence._1.types.record_types.CreateChatCompletionResponse;
import ballerina.ai_0046intelligence._1.types.record_types.CreateEmbeddingResponse;
import ballerina.data_0046jsondata._1.JsonValues;
import ballerina.http._2.values.$Response;
import ballerina.http._2.values.HttpErrors;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The client of the hosted model service: chat completions ({@code $post$chat$completions}, POST
 * &lt;serviceUrl&gt;/chat/completions) and embeddings ({@code $post$embeddings}, POST
 * &lt;serviceUrl&gt;/embeddings), JSON over HTTP with the access token as a bearer token.
 * <ul>
 *   <li>{@code $init$} takes the service URL, the connection configuration (HTTP client settings; its
 *   {@code auth.token} is the access token).</li>
 *   <li>Request records are written with the wire's snake_case names (toolChoice as tool_choice, toolCalls as
 *   tool_calls, ...); answers are read back into the camelCase records CreateChatCompletionResponse and
 *   CreateEmbeddingResponse. JSON schemas and arguments are
 *   passed through unchanged.</li>
 *   <li>A non-2xx answer is an error with statusCode and body in its detail (the body's error message is the
 *   error's message when there is one).</li>
 * </ul>
 */
public class $Client extends AbstractObjectValue implements BObject {
    static final JsonNodeFactory NODES = JsonNodeFactory.instance;
    /** Keys whose values are passed through as they are: schemas, argument text, free-form maps. */
    static final Set<String> OPAQUE = Set.of("parameters", "arguments", "schema", "logit_bias", "logitBias",
            "metadata", "properties", "structuredContent", "json_schema", "jsonSchema");

    private ballerina.http._2.values.$Client http;
    private String serviceUrl;
    private String token;

    public $Client(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "$init$":
                return init(args[0], args[1]);
            case "$post$chat$completions":
                return post("/chat/completions", args[0], CreateChatCompletionResponse.get());
            case "$post$embeddings":
                return post("/embeddings", args[0], CreateEmbeddingResponse.get());
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + name));
        }
    }

    Object init(Object url, Object config) {
        serviceUrl = ((BString) url).getValue();
        Object auth = config instanceof Map ? ((Map<?, ?>) config).get(StringUtils.fromString("auth")) : null;
        Object t = auth instanceof Map ? ((Map<?, ?>) auth).get(StringUtils.fromString("token")) : null;
        if (t != null) {
            token = t instanceof BString ? ((BString) t).getValue() : String.valueOf(t);
        }
        http = new ballerina.http._2.values.$Client(ballerina.http._2.types.object_types.Client.get());
        Object r = http.call(null, "$init$", StringUtils.fromString(serviceUrl), config);
        if (r instanceof BError) {
            return error("ClientError", "cannot set up the model client for " + serviceUrl + ": "
                    + ((BError) r).getErrorMessage(), (BError) r, null);
        }
        return null;
    }

    /** POSTs the payload and binds the answer to the type. */
    Object post(String path, Object payload, Type target) {
        if (http == null) {
            return error("ClientError", "the model client is not initialised", null, null);
        }
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        headers.put("Content-Type", List.of("application/json"));
        headers.put("Accept", List.of("application/json"));
        if (token != null) {
            headers.put("Authorization", List.of("Bearer " + token));
        }
        JsonNode body = keys(JsonValues.toJsonNode(payload), true);
        Object r = http.exchange("POST", path, headers, body.toString().getBytes(StandardCharsets.UTF_8));
        if (r instanceof BError) {
            return error("ClientError", "the model service at " + serviceUrl + " cannot be reached: "
                    + ((BError) r).getErrorMessage(), (BError) r, null);
        }
        $Response resp = ($Response) r;
        JsonNode answer;
        try {
            String text = resp.text();
            answer = text.isBlank() ? NODES.nullNode() : JsonValues.MAPPER.readTree(text);
        } catch (IOException e) {
            answer = NODES.textNode(resp.text());
        }
        if (resp.statusCode() / 100 != 2) {
            String message = answer.path("error").path("message").asText("");
            if (message.isEmpty()) {
                message = "the model service answered " + resp.statusCode() + " " + $Response.reason(resp.statusCode());
            }
            return error(resp.statusCode() >= 500 ? "RemoteServerError" : "ClientRequestError", message, null,
                    new Object[]{"statusCode", resp.statusCode(), "body", JsonValues.fromJackson(keys(answer, false))});
        }
        try {
            return JsonValues.bind(keys(answer, false), target);
        } catch (JsonValues.ConversionException | ErrorValue e) {
            return error("PayloadBindingError", "the model service's answer does not fit " + target + ": "
                    + e.getMessage(), null, null);
        }
    }

    /** Renames object keys camelCase to snake_case (toSnake) or back, leaving opaque values as they are. */
    static JsonNode keys(JsonNode n, boolean toSnake) {
        if (n == null) {
            return NODES.nullNode();
        }
        if (n.isObject()) {
            ObjectNode out = NODES.objectNode();
            for (Map.Entry<String, JsonNode> e : n.properties()) {
                String k = e.getKey();
                out.set(toSnake ? snake(k) : camel(k), OPAQUE.contains(k) ? e.getValue() : keys(e.getValue(), toSnake));
            }
            return out;
        }
        if (n.isArray()) {
            ArrayNode out = NODES.arrayNode();
            for (JsonNode item : n) {
                out.add(keys(item, toSnake));
            }
            return out;
        }
        return n;
    }

    static String snake(String k) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < k.length(); i++) {
            char c = k.charAt(i);
            if (Character.isUpperCase(c)) {
                if (i > 0) {
                    sb.append('_');
                }
                sb.append(Character.toLowerCase(c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    static String camel(String k) {
        StringBuilder sb = new StringBuilder();
        boolean up = false;
        for (int i = 0; i < k.length(); i++) {
            char c = k.charAt(i);
            if (c == '_' && i > 0 && i + 1 < k.length()) {
                up = true;
            } else {
                sb.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return sb.toString();
    }

    static ErrorValue error(String typeName, String message, BError cause, Object[] details) {
        return HttpErrors.error($_init.$currentModule, typeName, message, cause, details);
    }

    @Override
    public Object get(BString fieldName) {
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName.getValue()));
    }

    @Override
    public void set(BString fieldName, Object value) {
        throw new ErrorValue(StringUtils.fromString("cannot update field '" + fieldName.getValue()
                + "' of the model client"));
    }
}
