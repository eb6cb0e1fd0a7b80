// Stand-in for the hosted model service (chat completions and embeddings): no hosted model can be
// reached from here and none is rebuilt, so this small loopback HTTP service computes every answer
// from the request alone.
package standin.modelservice;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain HTTP service in OpenAI-like shapes:
 * <ul>
 *   <li>{@code POST .../chat/completions}: where tools are offered (and tool_choice is not "none") and no
 *   tool result follows the last user message, it calls the offered tool whose name and description share
 *   the most words with the user's words, with arguments taken from those words by the tool's parameter
 *   schema. Where a tool result follows, it answers with that result. A forced tool (tool_choice naming a
 *   function) is always called, with a value of its schema built from the prompt's words.</li>
 *   <li>{@code POST .../embeddings}: hashed word counts into 64 dimensions, L2-normalised, so texts that
 *   share words score closer.</li>
 * </ul>
 * Usage: {@code java standin.modelservice.ModelService [port]}; the port defaults to 9090.
 */
public final class ModelService {

    static final ObjectMapper JSON = new ObjectMapper();
    static final JsonNodeFactory NODES = JsonNodeFactory.instance;
    /**
     * Every embedding has this many dimensions, whatever model is named. A dimensions field in the
     * request is not read, unlike the hosted API, which can shorten its vectors on request.
     */
    static final int DEFAULT_DIMENSIONS = 64;
    static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}_]+(?:[.'-][\\p{L}\\p{N}_]+)*");
    static final Pattern NUMBER = Pattern.compile("(?<![\\p{L}\\p{N}_.])-?\\d+(?:\\.\\d+)?(?![\\p{L}_])");
    static final Pattern QUOTED = Pattern.compile("\"([^\"]*)\"|'([^']+)'|`([^`]+)`");
    static final Set<String> STOP_WORDS = new HashSet<>(Arrays.asList(
            "a", "an", "the", "is", "are", "was", "were", "be", "been", "am", "of", "to", "for", "in", "on", "at",
            "and", "or", "but", "what", "whats", "which", "who", "whom", "how", "why", "when", "where", "me", "my",
            "i", "you", "your", "we", "our", "it", "its", "this", "that", "these", "those", "with", "by", "from",
            "as", "do", "does", "did", "can", "could", "would", "should", "will", "shall", "please", "tell", "give",
            "get", "some", "any", "about", "into", "than", "then", "there", "here", "so", "if", "us", "let", "lets",
            "use", "using", "value", "values", "result", "results", "function", "tool", "given", "provided"));

    private final AtomicLong counter = new AtomicLong();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9090;
        ModelService service = new ModelService();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // One context serves every path, and handle matches only the path's ending, so any prefix
        // such as /v1 is accepted. No Authorization header is checked, whereas the hosted API
        // refuses a request without a valid key with 401.
        server.createContext("/", service::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("model service stand-in listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            boolean chat = path.endsWith("/chat/completions");
            boolean embed = path.endsWith("/embeddings");
            if (!chat && !embed) {
                send(exchange, 404, error("no such path: " + path, "not_found"));
                return;
            }
            if (!"POST".equals(method)) {
                send(exchange, 405, error("use POST for " + path, "method_not_allowed"));
                return;
            }
            JsonNode request;
            try (InputStream in = exchange.getRequestBody()) {
                request = JSON.readTree(in);
            } catch (IOException e) {
                send(exchange, 400, error("request body is not JSON: " + e.getMessage(), "invalid_request_error"));
                return;
            }
            if (request == null || !request.isObject()) {
                send(exchange, 400, error("request body must be a JSON object", "invalid_request_error"));
                return;
            }
            try {
                send(exchange, 200, chat ? chatCompletion(request) : embeddings(request));
            } catch (IllegalArgumentException e) {
                send(exchange, 400, error(e.getMessage(), "invalid_request_error"));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error(String.valueOf(e), "server_error"));
        }
    }

    /**
     * The error object has only message and type. The hosted API's error also carries param and
     * code fields, which a client reading them will find missing here.
     */
    static ObjectNode error(String message, String type) {
        ObjectNode body = NODES.objectNode();
        ObjectNode err = body.putObject("error");
        err.put("message", message);
        err.put("type", type);
        return body;
    }

    static void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Options such as n, stream, temperature and max_tokens are not read. The reply is always one
     * choice in a single JSON body, never a stream of chunks, and its text is fixed by the
     * request's words.
     */
    ObjectNode chatCompletion(JsonNode request) {
        JsonNode messages = request.path("messages");
        if (!messages.isArray() || messages.size() == 0) {
            throw new IllegalArgumentException("'messages' must be a non-empty array");
        }
        int lastUser = -1;
        for (int i = 0; i < messages.size(); i++) {
            if ("user".equals(messages.get(i).path("role").asText())) {
                lastUser = i;
            }
        }
        String userText = lastUser >= 0 ? contentText(messages.get(lastUser).get("content")) : "";
        // The latest tool result after the last user message, if any.
        JsonNode toolResult = null;
        for (int i = Math.max(lastUser + 1, 0); i < messages.size(); i++) {
            String role = messages.get(i).path("role").asText();
            if ("tool".equals(role) || "function".equals(role)) {
                toolResult = messages.get(i);
            }
        }
        List<JsonNode> tools = new ArrayList<>();
        // Only the tools list is read; an older top-level functions list is ignored, and calls are
        // returned as tool_calls, never as function_call.
        for (JsonNode tool : request.path("tools")) {
            if (tool.has("function")) {
                tools.add(tool.get("function"));
            }
        }
        JsonNode toolChoice = request.get("tool_choice");
        String forced = null;
        if (toolChoice != null && toolChoice.isObject()) {
            forced = toolChoice.path("function").path("name").asText(null);
        }
        // A tool_choice of "required" is treated like "auto": if no tool shares a word with the
        // user's text, the reply is a plain answer with finish_reason stop, whereas the hosted API
        // would still call a tool.
        boolean toolsAllowed = toolChoice == null || !"none".equals(toolChoice.asText());

        ObjectNode message = NODES.objectNode();
        message.put("role", "assistant");
        String finishReason;
        if (forced != null) {
            JsonNode tool = findTool(tools, forced);
            if (tool == null) {
                throw new IllegalArgumentException("tool_choice names '" + forced + "', which is not among the tools");
            }
            String prompt = lastUser >= 0 ? userText : allText(messages);
            addToolCall(message, tool, prompt, true);
            finishReason = "tool_calls";
        } else if (!tools.isEmpty() && toolsAllowed && toolResult == null && bestTool(tools, userText) != null) {
            // At most one tool call is made per reply, even where the hosted API could call
            // several tools in parallel.
            addToolCall(message, bestTool(tools, userText), userText, false);
            finishReason = "tool_calls";
        } else {
            String content;
            if (toolResult != null) {
                String toolName = toolNameOf(messages, toolResult);
                String result = contentText(toolResult.get("content"));
                content = (toolName != null ? "Result of " + toolName + ": " : "Result: ") + result;
            } else {
                content = plainAnswer(userText, messages);
            }
            finishReason = "stop";
            for (JsonNode stop : stopSequences(request.get("stop"))) {
                int at = content.indexOf(stop.asText());
                if (!stop.asText().isEmpty() && at >= 0) {
                    content = content.substring(0, at);
                }
            }
            message.put("content", content);
        }
        if (!message.has("content")) {
            message.putNull("content");
        }

        ObjectNode response = NODES.objectNode();
        response.put("id", "chatcmpl-" + Long.toHexString(counter.incrementAndGet()) + "-"
                + Integer.toHexString(request.toString().hashCode()));
        response.put("object", "chat.completion");
        response.put("created", System.currentTimeMillis() / 1000);
        // A missing model field is not an error here; a default name is reported instead, while
        // the hosted API requires the model field. The embeddings reply does the same.
        response.put("model", request.path("model").asText("stand-in-model"));
        ObjectNode choice = response.putArray("choices").addObject();
        choice.put("index", 0);
        choice.set("message", message);
        choice.put("finish_reason", finishReason);
        ObjectNode usage = response.putObject("usage");
        // Usage counts are matches of WORD, not tokenizer tokens. completion_tokens counts the
        // words of the whole message JSON, keys such as role and content included, so the numbers
        // differ from the hosted API's for the same text.
        int promptTokens = words(allText(messages)).size();
        int completionTokens = words(message.toString()).size();
        usage.put("prompt_tokens", promptTokens);
        usage.put("completion_tokens", completionTokens);
        usage.put("total_tokens", promptTokens + completionTokens);
        return response;
    }

    static Iterable<JsonNode> stopSequences(JsonNode stop) {
        if (stop == null || stop.isNull()) {
            return List.of();
        }
        if (stop.isArray()) {
            return stop;
        }
        return List.of(stop);
    }

    /** An answer with no tool involved: it restates what was asked, so it is computed from the prompt. */
    static String plainAnswer(String userText, JsonNode messages) {
        String system = "";
        for (JsonNode m : messages) {
            if ("system".equals(m.path("role").asText())) {
                system = contentText(m.get("content"));
            }
        }
        List<String> keywords = contentWords(userText, Set.of());
        StringBuilder sb = new StringBuilder();
        sb.append("You asked: \"").append(userText.trim()).append("\".");
        if (!keywords.isEmpty()) {
            sb.append(" Key words: ").append(String.join(", ", keywords)).append('.');
        }
        if (!system.isBlank()) {
            sb.append(" (Following instructions of ").append(words(system).size()).append(" words.)");
        }
        return sb.toString();
    }

    void addToolCall(ObjectNode message, JsonNode tool, String text, boolean forced) {
        Set<String> toolWords = new HashSet<>(normalised(splitIdentifier(tool.path("name").asText())));
        toolWords.addAll(normalised(words(tool.path("description").asText(""))));
        JsonNode schema = tool.get("parameters");
        Set<String> schemaWords = new HashSet<>(toolWords);
        collectSchemaWords(schema, schemaWords);
        ArgumentSource source = new ArgumentSource(text, schemaWords);
        JsonNode args = schema == null || schema.isNull()
                ? NODES.objectNode() : source.valueFor(schema, null, true, forced);
        if (!args.isObject()) {
            ObjectNode wrapped = NODES.objectNode();
            wrapped.set("value", args);
            args = wrapped;
        }
        message.putNull("content");
        ObjectNode call = message.putArray("tool_calls").addObject();
        call.put("id", "call_" + Long.toHexString(counter.incrementAndGet()));
        call.put("type", "function");
        ObjectNode fn = call.putObject("function");
        fn.put("name", tool.path("name").asText());
        fn.put("arguments", args.toString());
    }

    /** Property names and enum options of a schema: words that name a slot or an option, not a free value. */
    static void collectSchemaWords(JsonNode schema, Set<String> out) {
        if (schema == null || !schema.isContainerNode()) {
            return;
        }
        if (schema.isObject()) {
            JsonNode props = schema.get("properties");
            if (props != null && props.isObject()) {
                for (Map.Entry<String, JsonNode> p : props.properties()) {
                    out.addAll(normalised(splitIdentifier(p.getKey())));
                }
            }
            JsonNode options = schema.get("enum");
            if (options != null && options.isArray()) {
                for (JsonNode o : options) {
                    out.addAll(normalised(words(o.asText())));
                }
            }
        }
        for (JsonNode child : schema) {
            collectSchemaWords(child, out);
        }
    }

    static JsonNode findTool(List<JsonNode> tools, String name) {
        for (JsonNode t : tools) {
            if (name.equals(t.path("name").asText())) {
                return t;
            }
        }
        return null;
    }

    /** The tool sharing the most (non-stop) words with the user's words; name words count double. */
    static JsonNode bestTool(List<JsonNode> tools, String userText) {
        Set<String> user = new HashSet<>(normalised(words(userText)));
        user.removeAll(STOP_WORDS);
        JsonNode best = null;
        int bestScore = 0;
        for (JsonNode tool : tools) {
            Set<String> nameWords = new HashSet<>(normalised(splitIdentifier(tool.path("name").asText())));
            Set<String> descWords = new HashSet<>(normalised(words(tool.path("description").asText(""))));
            int score = 0;
            for (String w : user) {
                if (nameWords.contains(w)) {
                    score += 2;
                }
                if (descWords.contains(w)) {
                    score += 1;
                }
            }
            if (score > bestScore) {
                bestScore = score;
                best = tool;
            }
        }
        return best;
    }

    static String toolNameOf(JsonNode messages, JsonNode toolResult) {
        if (toolResult.hasNonNull("name")) {
            return toolResult.get("name").asText();
        }
        String id = toolResult.path("tool_call_id").asText(null);
        if (id == null) {
            return null;
        }
        for (JsonNode m : messages) {
            for (JsonNode call : m.path("tool_calls")) {
                if (id.equals(call.path("id").asText())) {
                    return call.path("function").path("name").asText(null);
                }
            }
        }
        return null;
    }

    /** Text of a message content: a string, or an array of parts whose text parts are joined. */
    static String contentText(JsonNode content) {
        if (content == null || content.isNull()) {
            return "";
        }
        if (content.isTextual()) {
            return content.asText();
        }
        if (content.isArray()) {
            StringBuilder sb = new StringBuilder();
            for (JsonNode part : content) {
                String t = part.isTextual() ? part.asText() : part.path("text").asText("");
                if (!t.isEmpty()) {
                    if (sb.length() > 0) {
                        sb.append('\n');
                    }
                    sb.append(t);
                }
            }
            return sb.toString();
        }
        return content.toString();
    }

    static String allText(JsonNode messages) {
        StringBuilder sb = new StringBuilder();
        for (JsonNode m : messages) {
            sb.append(contentText(m.get("content"))).append('\n');
        }
        return sb.toString();
    }

    static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        Matcher m = WORD.matcher(text == null ? "" : text);
        while (m.find()) {
            out.add(m.group());
        }
        return out;
    }

    /** getCurrentWeather / get_current_weather / get-current-weather -> get, current, weather. */
    static List<String> splitIdentifier(String name) {
        String spaced = name.replaceAll("([a-z0-9])([A-Z])", "$1 $2").replaceAll("([A-Z]+)([A-Z][a-z])", "$1 $2");
        return words(spaced.replace('_', ' ').replace('-', ' '));
    }

    static String norm(String word) {
        String w = word.toLowerCase(Locale.ROOT);
        if (w.length() > 4 && w.endsWith("ies")) {
            return w.substring(0, w.length() - 3) + "y";
        }
        if (w.length() > 3 && w.endsWith("s") && !w.endsWith("ss")) {
            return w.substring(0, w.length() - 1);
        }
        return w;
    }

    static List<String> normalised(List<String> words) {
        List<String> out = new ArrayList<>();
        for (String w : words) {
            out.add(norm(w));
        }
        return out;
    }

    /** Words of the text, in order and original case, that are neither stop words nor numbers nor in exclude. */
    static List<String> contentWords(String text, Set<String> exclude) {
        List<String> out = new ArrayList<>();
        for (String w : words(text)) {
            String n = norm(w);
            if (STOP_WORDS.contains(n) || exclude.contains(n) || NUMBER.matcher(w).matches()) {
                continue;
            }
            out.add(w);
        }
        return out;
    }

    /** Hands out the numbers, quoted strings and content words of a text to the parameters of a schema. */
    static final class ArgumentSource {
        final String text;
        final List<String> numbers = new ArrayList<>();
        final List<String> quoted = new ArrayList<>();
        final List<String> free;
        int nextNumber = 0;
        int nextQuoted = 0;
        int nextFree = 0;
        int stringParams = -1;

        ArgumentSource(String text, Set<String> schemaWords) {
            this.text = text == null ? "" : text;
            Matcher q = QUOTED.matcher(this.text);
            StringBuilder unquoted = new StringBuilder();
            int last = 0;
            while (q.find()) {
                String s = q.group(1) != null ? q.group(1) : q.group(2) != null ? q.group(2) : q.group(3);
                quoted.add(s);
                unquoted.append(this.text, last, q.start()).append(' ');
                last = q.end();
            }
            unquoted.append(this.text.substring(last));
            Matcher n = NUMBER.matcher(unquoted);
            while (n.find()) {
                numbers.add(n.group());
            }
            this.free = contentWords(unquoted.toString(), schemaWords);
        }

        JsonNode valueFor(JsonNode schema, String name, boolean required, boolean forced) {
            JsonNode chosen = pickVariant(schema);
            if (chosen.has("const")) {
                return chosen.get("const");
            }
            if (chosen.has("enum") && chosen.get("enum").isArray() && chosen.get("enum").size() > 0) {
                return enumValue(chosen.get("enum"));
            }
            String type = typeOf(chosen);
            switch (type) {
                case "object": {
                    ObjectNode obj = NODES.objectNode();
                    JsonNode props = chosen.path("properties");
                    Set<String> req = new HashSet<>();
                    for (JsonNode r : chosen.path("required")) {
                        req.add(r.asText());
                    }
                    if (stringParams < 0) {
                        stringParams = countStrings(props);
                    }
                    for (Map.Entry<String, JsonNode> field : props.properties()) {
                        boolean isRequired = req.contains(field.getKey()) || forced;
                        JsonNode v = valueFor(field.getValue(), field.getKey(), isRequired, forced);
                        if (v != null) {
                            obj.set(field.getKey(), v);
                        }
                    }
                    return obj;
                }
                case "integer": {
                    String num = explicit(name);
                    if (num == null || !NUMBER.matcher(num).matches()) {
                        num = nextNumber < numbers.size() ? numbers.get(nextNumber++) : null;
                    }
                    if (num == null) {
                        return required ? NODES.numberNode(0L) : null;
                    }
                    return NODES.numberNode(Math.round(Double.parseDouble(num)));
                }
                case "number": {
                    String num = explicit(name);
                    if (num == null || !NUMBER.matcher(num).matches()) {
                        num = nextNumber < numbers.size() ? numbers.get(nextNumber++) : null;
                    }
                    if (num == null) {
                        return required ? NODES.numberNode(0.0) : null;
                    }
                    return num.contains(".") ? NODES.numberNode(Double.parseDouble(num))
                            : NODES.numberNode(Long.parseLong(num));
                }
                case "boolean": {
                    String lower = " " + text.toLowerCase(Locale.ROOT) + " ";
                    boolean negative = lower.matches("(?s).*\\b(no|not|false|never|don't|disable|off)\\b.*");
                    return required || lower.matches("(?s).*\\b(yes|true|enable|on)\\b.*") || negative
                            ? NODES.booleanNode(!negative) : null;
                }
                case "array": {
                    ArrayNode arr = NODES.arrayNode();
                    JsonNode items = chosen.path("items");
                    if (chosen.path("prefixItems").isArray()) { // a tuple: one value per member schema
                        for (JsonNode member : chosen.get("prefixItems")) {
                            arr.add(valueFor(member, null, true, forced));
                        }
                        return arr;
                    }
                    String itemType = typeOf(pickVariant(items));
                    if ("integer".equals(itemType) || "number".equals(itemType)) {
                        while (nextNumber < numbers.size()) {
                            arr.add(valueFor(items, null, true, forced));
                        }
                    } else if ("string".equals(itemType)) {
                        List<String> source = nextQuoted < quoted.size() ? quoted.subList(nextQuoted, quoted.size())
                                : free.subList(Math.min(nextFree, free.size()), free.size());
                        for (String s : source) {
                            arr.add(s);
                        }
                        nextQuoted = quoted.size();
                    } else if (required) {
                        arr.add(valueFor(items, null, true, forced));
                    }
                    return arr.size() == 0 && !required ? null : arr;
                }
                case "null":
                    return NODES.nullNode();
                default: {
                    String s = explicit(name);
                    if (s == null && nextQuoted < quoted.size()) {
                        s = quoted.get(nextQuoted++);
                    }
                    if (s == null && stringParams > 1 && nextFree < free.size()) {
                        s = free.get(nextFree++);
                    }
                    if (s == null && stringParams <= 1 && !free.isEmpty() && nextFree < free.size()) {
                        s = String.join(" ", free.subList(nextFree, free.size()));
                        nextFree = free.size();
                    }
                    if (s == null) {
                        s = required ? text.trim() : null;
                    }
                    return s == null ? null : NODES.textNode(s);
                }
            }
        }

        /** "name is X", "name = X", "name: X" in the text. */
        String explicit(String name) {
            if (name == null || name.isEmpty()) {
                return null;
            }
            List<String> parts = splitIdentifier(name);
            String namePattern = String.join("[\\s_-]*", parts.stream().map(Pattern::quote).toList());
            Matcher m = Pattern.compile("(?i)\\b" + namePattern + "\\s*(?:is|=|:|of|as)\\s*(\"[^\"]*\"|'[^']*'|[^\\s,;]+)")
                    .matcher(text);
            if (m.find()) {
                String v = m.group(1);
                if ((v.startsWith("\"") || v.startsWith("'")) && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                    quoted.remove(v);
                } else {
                    v = v.replaceAll("[.?!]+$", "");
                    free.remove(v);
                    numbers.remove(v);
                }
                return v;
            }
            return null;
        }

        JsonNode enumValue(JsonNode options) {
            String lower = text.toLowerCase(Locale.ROOT);
            for (JsonNode option : options) {
                if (option.isTextual() && !option.asText().isEmpty()
                        && lower.contains(option.asText().toLowerCase(Locale.ROOT))) {
                    return option;
                }
            }
            return options.get(0);
        }

        static int countStrings(JsonNode props) {
            int count = 0;
            for (JsonNode p : props) {
                JsonNode v = pickVariant(p);
                if ("string".equals(typeOf(v)) && !v.has("enum") && !v.has("const")) {
                    count++;
                }
            }
            return count;
        }
    }

    /** The first non-null alternative of anyOf/oneOf, or the schema itself. */
    static JsonNode pickVariant(JsonNode schema) {
        if (schema == null || schema.isMissingNode() || schema.isNull()) {
            return NODES.objectNode().put("type", "string");
        }
        for (String key : new String[]{"anyOf", "oneOf"}) {
            JsonNode alts = schema.get(key);
            if (alts != null && alts.isArray() && alts.size() > 0) {
                for (JsonNode alt : alts) {
                    if (!"null".equals(typeOf(alt))) {
                        return pickVariant(alt);
                    }
                }
                return alts.get(0);
            }
        }
        return schema;
    }

    static String typeOf(JsonNode schema) {
        JsonNode type = schema.get("type");
        if (type != null && type.isArray()) {
            for (JsonNode t : type) {
                if (!"null".equals(t.asText())) {
                    return t.asText();
                }
            }
            return "null";
        }
        if (type != null && type.isTextual()) {
            return type.asText();
        }
        if (schema.has("properties")) {
            return "object";
        }
        if (schema.has("items")) {
            return "array";
        }
        return "string";
    }

    ObjectNode embeddings(JsonNode request) {
        JsonNode input = request.get("input");
        List<String> texts = new ArrayList<>();
        if (input == null || input.isNull()) {
            throw new IllegalArgumentException("'input' is required");
        } else if (input.isArray()) {
            for (JsonNode t : input) {
                // An input of integers, which the hosted API reads as token ids, is taken here as
                // text. For example, [1,2] gives two embeddings, one for "1" and one for "2", and
                // [[1,2]] gives one embedding for the text [1,2].
                texts.add(t.isTextual() ? t.asText() : t.toString());
            }
        } else {
            texts.add(input.asText());
        }
        ObjectNode response = NODES.objectNode();
        response.put("object", "list");
        ArrayNode data = response.putArray("data");
        int tokens = 0;
        for (int i = 0; i < texts.size(); i++) {
            ObjectNode item = data.addObject();
            item.put("object", "embedding");
            item.put("index", i);
            ArrayNode vector = item.putArray("embedding");
            for (double d : embed(texts.get(i), DEFAULT_DIMENSIONS)) {
                vector.add(d);
            }
            tokens += words(texts.get(i)).size();
        }
        response.put("model", request.path("model").asText("stand-in-embedding"));
        ObjectNode usage = response.putObject("usage");
        usage.put("prompt_tokens", tokens);
        usage.put("total_tokens", tokens);
        return response;
    }

    /** Hashed counts of the text's normalised words, L2-normalised. */
    static double[] embed(String text, int dims) {
        double[] v = new double[dims];
        for (String w : words(text)) {
            String n = norm(w);
            int h = 0x811c9dc5;
            for (byte b : n.getBytes(StandardCharsets.UTF_8)) {
                h ^= b & 0xff;
                h *= 0x01000193;
            }
            v[Math.floorMod(h, dims)] += 1.0;
        }
        double sum = 0;
        for (double d : v) {
            sum += d * d;
        }
        if (sum > 0) {
            double len = Math.sqrt(sum);
            for (int i = 0; i < dims; i++) {
                // Values are rounded to six decimals and always sent as JSON numbers; an
                // encoding_format of base64 in the request is not honoured.
                v[i] = Math.round(v[i] / len * 1e6) / 1e6;
            }
        }
        return v;
    }
}
