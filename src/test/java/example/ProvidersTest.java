package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.Function;
import java.util.function.IntFunction;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.modelservice.ModelService;

/**
 * The providers: chat, typed generation, embeddings and chat memory against the stand-in model service (started
 * here on a free loopback port), then the schema generation, the parsing and repair of answers, and the overflow
 * rules of the short-term memory.
 */
class ProvidersTest {
    /**
     * Set once in startModule and shared by every test. summarized reads it too.
     */
    static String url;

    @BeforeAll
    static void startModule() throws Exception {
        // Host.start runs once for the class, before any call goes through Host.onStrand.
        Host.start(new String[0]);
        url = modelService();
    }

    /** A chat without tools answers in text; offered a tool, the model calls it; given its result, answers. */
    @Test
    void chatWithAndWithoutATool() {
        BObject model = provider(url);
        // Here chat gets a list of messages, an empty tool list and a null third argument. Further
        // below it also accepts a single message.
        MapValue<?, ?> plain = (MapValue<?, ?>) on(s -> model.call(s, "chat", ProvidersJobs.list(ProvidersJobs.messages(
                new String[]{"system:You are brief.", "What is the capital of France?"})), list(), null));
        // Only a fragment of the reply text is checked.
        assertTrue(plain.get(Host.str("content")).toString().contains("capital, France"), Host.show(plain));
        // A text answer has no toolCalls member, so get returns null.
        assertNull(plain.get(Host.str("toolCalls")));

        Object tool = Host.record("ChatCompletionFunctions", "name", "getWeather", "description",
                "Get the current weather of a city", "parameters",
                json("{\"type\":\"object\",\"properties\":{\"city\":{\"type\":\"string\"}},\"required\":[\"city\"]}"));
        Object question = ProvidersJobs.messages(new String[]{"What is the weather in Paris?"}).get(0);
        MapValue<?, ?> call = (MapValue<?, ?>) on(s -> model.call(s, "chat", question, list(tool)));
        // Only the first tool call is read.
        MapValue<?, ?> toolCall = (MapValue<?, ?>) ((ArrayValue) call.get(Host.str("toolCalls"))).getRefValue(0);
        assertEquals("getWeather", toolCall.get(Host.str("name")).toString());
        assertEquals("{\"city\":\"Paris\"}", Host.show(toolCall.get(Host.str("arguments"))));

        // The call's id is copied into the function message, so the result belongs to that call.
        Object result = Host.record("ChatFunctionMessage", "role", "function", "name", "getWeather",
                "id", toolCall.get(Host.str("id")), "content", "Sunny, 24 C");
        // The history order is the question, then the assistant message that called the tool, then
        // the tool's result.
        MapValue<?, ?> answer = (MapValue<?, ?>) on(s -> model.call(s, "chat", list(question, call, result),
                list(tool), null));
        assertEquals("Result of getWeather: Sunny, 24 C", answer.get(Host.str("content")).toString());
    }

    /** generate into a record type the host builds and into an int. */
    @Test
    void generateIntoARecordAndAnInt() {
        BObject model = provider(url);
        Object person = on(s -> model.call(s, "generate", ProvidersJobs.prompt(s,
                "A person whose name is {} and whose age is {}", "Ada", "36"), typedesc("Person{name:string,age:int}")));
        assertEquals("{\"name\":\"Ada\",\"age\":36}", Host.show(person));
        Object legs = on(s -> model.call(s, "generate", ProvidersJobs.prompt(s,
                "How many legs does a spider have? Answer with the number {}", "8"), typedesc("int")));
        // A Ballerina int comes back as a Java long, hence 8L.
        assertEquals(8L, legs);
    }

    /** One chunk gives a vector of floats, three give three, in order and distinct; a non-text chunk fails. */
    @Test
    void embedOneChunkAndThree() {
        BObject embedder = (BObject) on(s -> Host.module.createObjectValue("Wso2EmbeddingProvider", s,
                new Object[]{Host.str(url), Host.str("test-token")}));
        ArrayValue one = (ArrayValue) on(s -> embedder.call(s, "embed", chunk("cats sleep a lot")));
        // The element type is compared by identity with the predefined float type.
        assertTrue(one.size() > 0 && one.getElementType() == PredefinedTypes.TYPE_FLOAT, Host.show(one));
        ArrayValue three = (ArrayValue) on(s -> embedder.call(s, "batchEmbed",
                list(chunk("cats sleep a lot"), chunk("dogs bark loudly"), chunk("cats purr"))));
        assertEquals(3, three.size());
        List<String> vectors = List.of(Host.show(three.getRefValue(0)), Host.show(three.getRefValue(1)),
                Host.show(three.getRefValue(2)));
        assertEquals(Host.show(one), vectors.get(0)); // the batch keeps the chunks' order
        // The set holds 3 entries only if all three vectors differ.
        assertEquals(3, new LinkedHashSet<>(vectors).size(), Host.show(three)); // and gives each its own vector

        Object image = Host.record("ImageDocument", "type", "image", "content", "https://example.invalid/cat.png");
        // An unsupported chunk comes back as an error value, not a thrown exception.
        assertErrorOf("Error", "Unsupported chunk type: only text chunks (and text documents) can be embedded",
                on(s -> embedder.call(s, "embed", image)));
    }

    /** A window of 3 given a system message and five messages keeps the system message and the last 3. */
    @Test
    void memoryWindowOfThree() {
        // The arguments are the window size, the session id, then the messages. "system:" marks a
        // system message, and the rest alternate user and assistant.
        Object kept = on(s -> Host.run(s, "memory", new String[]{"3", "s1", "system:Be kind.", "m1", "m2", "m3",
                "m4", "m5"}));
        // The system message stays outside the window, so m1 and m2 are dropped. Assistant
        // messages print toolCalls:null.
        assertEquals("[{\"role\":\"system\",\"content\":\"Be kind.\"},{\"role\":\"user\",\"content\":\"m3\"},"
                + "{\"role\":\"assistant\",\"content\":\"m4\",\"toolCalls\":null},{\"role\":\"user\",\"content\":"
                + "\"m5\"}]", Host.show(kept));
    }

    /** The JSON schema of a type: records (required and optional fields), unions, arrays, tuples, enums, maps. */
    @Test
    void schemaGeneration() {
        // The optional email is in properties but not in required.
        assertEquals("{\"type\":\"object\",\"properties\":{\"name\":{\"type\":\"string\"},\"age\":{\"type\":"
                + "\"integer\"},\"email\":{\"type\":\"string\"}},\"required\":[\"name\",\"age\"],"
                + "\"additionalProperties\":false}", schema(ProvidersJobs.type("P{name:string,age:int,email?:string}")));
        // A union of simple types becomes a type list, while the union with a record member below
        // uses anyOf.
        assertEquals("{\"type\":[\"integer\",\"null\"]}",
                schema(new BUnionType(new Type[]{PredefinedTypes.TYPE_INT, PredefinedTypes.TYPE_NULL})));
        assertEquals("{\"type\":\"array\",\"items\":{\"type\":\"boolean\"}}",
                schema(new BArrayType(PredefinedTypes.TYPE_BOOLEAN)));
        assertEquals("{\"anyOf\":[{\"type\":\"string\"},{\"type\":\"object\",\"properties\":{\"n\":{\"type\":"
                + "\"number\"}},\"required\":[\"n\"],\"additionalProperties\":false},{\"type\":\"null\"}]}",
                schema(new BUnionType(new Type[]{PredefinedTypes.TYPE_STRING, ProvidersJobs.type("Q{n:float}"),
                        PredefinedTypes.TYPE_NULL})));
        // The LinkedHashSet keeps the member order, so the enum lists RED before GREEN.
        assertEquals("{\"enum\":[\"RED\",\"GREEN\"]}", schema(new BFiniteType("Colour", "Colour",
                new LinkedHashSet<>(List.of(Host.str("RED"), Host.str("GREEN"))), 0)));
        assertEquals("{\"type\":\"object\",\"additionalProperties\":{\"type\":\"number\"}}",
                schema(new BMapType(PredefinedTypes.TYPE_FLOAT, false)));
        // the module's own TextChunk: a constant type field, and time values as [int, decimal] tuples
        String chunk = schema(ProvidersJobs.type("TextChunk"));
        assertTrue(chunk.contains("\"type\":{\"const\":\"text-chunk\"}") && chunk.contains("\"createdAt\":{\"type\":"
                + "\"array\",\"prefixItems\":[{\"type\":\"integer\"},{\"type\":\"number\"}],\"items\":false,"
                + "\"minItems\":2}") && chunk.endsWith("\"required\":[\"type\",\"content\"],"
                + "\"additionalProperties\":false}"), chunk);
        // a union that holds itself through an array: the inner occurrence is left open
        BUnionType nested = new BUnionType(new Type[]{PredefinedTypes.TYPE_INT});
        // The members are set after construction so that the union contains an array of itself.
        // The inner occurrence prints as {}, which ends the recursion.
        nested.setMemberTypes(new Type[]{PredefinedTypes.TYPE_INT, new BArrayType(nested)});
        assertEquals("{\"anyOf\":[{\"type\":\"integer\"},{\"type\":\"array\",\"items\":{}}]}", schema(nested));
        // Object types have no schema. The error type name here is "error", not one of the
        // module's named errors.
        assertErrorOf("error", "Cannot generate a JSON schema for the type 'Thing'", on(s -> Host.call(s,
                "generateJsonSchemaForTypedescAsJson", new TypedescValueImpl(new BObjectType("Thing", null, 0)))));

        // what getResults takes: an object type's schema as it is, any other wrapped in {result}
        assertEquals("{\"schema\":{\"type\":\"object\",\"properties\":{\"result\":{\"type\":\"integer\"}},\"required\":"
                + "[\"result\"]},\"isOriginallyJsonObject\":false}", Host.show(on(s -> Host.call(s,
                "getExpectedResponseSchema", typedesc("int")))));
        // A record type's schema is used as it is, with no result wrapper.
        assertTrue(Host.show(on(s -> Host.call(s, "getExpectedResponseSchema", typedesc("R{a:int}"))))
                .endsWith("\"isOriginallyJsonObject\":true}"));
    }

    /** Reading getResults' arguments into the expected type. */
    @Test
    void responseParsing() {
        // The string "42" holds JSON text and is read as the int 42.
        assertEquals(42L, parse("{\"result\":\"42\"}", "int", false)); // JSON text in a string is read as JSON
        // A null type here means int[] (see parse).
        assertEquals("[1,2]", Host.show(parse("{\"result\":\"[1, 2]\"}", null, false)));
        assertErrorOf("LlmInvalidResponseError", "The answer many does not fit the type 'int'",
                parse("{\"result\":\"many\"}", "int", false));
        assertErrorOf("LlmInvalidResponseError", "The answer has no 'result' member: {\"answer\":1}",
                parse("{\"answer\":1}", "int", false));
        assertErrorOf("LlmInvalidResponseError", "The answer {\"name\":\"Ada\"} does not fit the type 'Person'",
                parse("{\"name\":\"Ada\"}", "Person{name:string,age:int}", true));
    }

    /**
     * An answer that does not fit goes back with a repair message (as the getResults call's tool result, or as a
     * user message when the model called no tool), up to the retry count; then LlmInvalidGenerationError.
     */
    @Test
    void repairAndRetry() throws Exception {
        // The answers are a bad value, then non-JSON, then a fitting one. With 2 retries the third
        // try succeeds, so 3 requests are sent.
        try (Scripted service = new Scripted("{\"result\":\"many\"}", "not json", "{\"result\":7}")) {
            assertEquals(7L, generateInt(service.url, 2));
            assertEquals(3, service.requests.size());
            String second = service.requests.get(1);
            // The second request replays tool call call_1 and answers it with a tool message
            // carrying the repair text.
            assertTrue(second.contains("\"tool_calls\":[{\"id\":\"call_1\"") && second.contains("\"role\":\"tool\"")
                    && second.contains("\"tool_call_id\":\"call_1\"") && second.contains("could not be used: The "
                    + "answer many does not fit the type 'int'"), second);
            assertTrue(service.requests.get(2).contains("are not valid JSON: not json"), service.requests.get(2));
        }
        // A retry count of 1 gives two tries. The error quotes the last failing answer, "lots",
        // and the third answer is never requested.
        try (Scripted service = new Scripted("{\"result\":\"many\"}", "{\"result\":\"lots\"}", "{\"result\":7}")) {
            assertErrorOf("LlmInvalidGenerationError", "Invalid value returned from the model: The answer lots does "
                    + "not fit the type 'int'", generateInt(service.url, 1));
            assertEquals(2, service.requests.size());
        }
        try (Scripted service = new Scripted("{\"result\":\"many\"}", "{\"result\":7}")) {
            assertErrorOf("LlmInvalidGenerationError", "Invalid value returned from the model: The answer many "
                    + "does not fit the type 'int'", generateInt(service.url, -1)); // no retry configured: one try
            assertEquals(1, service.requests.size());
        }
        // The null answer is a text reply without a tool call, so the repair goes back as a user
        // message.
        try (Scripted service = new Scripted(null, "{\"result\":5}")) { // first a text answer, no tool call
            assertEquals(5L, generateInt(service.url, 1));
            assertTrue(service.requests.get(1).contains("\"role\":\"user\",\"content\":\"The arguments of your call "
                    + "'getResults'"), service.requests.get(1));
        }
        // The connection to loopback port 1 fails, and this surfaces as LlmConnectionError.
        assertErrorOf("LlmConnectionError", "Error while connecting to the model",
                generateInt("http://127.0.0.1:1", 1));
    }

    /** Short-term memory: overflow by trim (in trimCount steps) and by a model's summary; size 0. */
    @Test
    void overflowRules() {
        // trim on one update: capacity 3 interactive messages, trim 2 => sys, t3, t4
        assertEquals("[{\"role\":\"system\",\"content\":\"sys\"},{\"role\":\"user\",\"content\":\"t3\"},"
                + "{\"role\":\"assistant\",\"content\":\"t4\",\"toolCalls\":null}]", Host.show(on(s -> Host.run(s,
                "short-term-memory", new String[]{"3", "trim:2", "s", "system:sys", "t1", "t2", "t3", "t4"}))));
        // a batch of 4 onto 1 held, capacity 3, trim 3: the overflow of 2 is removed in one whole step of 3
        assertEquals("d e", contents(trimmedBatch()));

        // summary: at q4 the held [q1, q2, q3] overflow; the last is a user message, so [summary(q1, q2), q3, q4]
        ArrayValue summarized = summarized("q1", "q2", "q3", "q4");
        // The summary must cover q1 and q2 but not q3, which stays as a message of its own.
        String summary = Host.show(((MapValue<?, ?>) summarized.getRefValue(0)).get(Host.str("content")));
        assertTrue(summary.contains("q1") && summary.contains("q2") && !summary.contains("q3"), summary);
        assertEquals(3, summarized.size());
        assertTrue(contents(summarized).endsWith(" q3 q4"), contents(summarized));
        // after an assistant message, everything held is summarized: u1 a1 u2 | a2 -> [S, u2, a2] | u3 -> [S', u3]
        ArrayValue resummarized = summarized("u1", "a1", "u2", "a2", "u3");
        assertEquals(2, resummarized.size());
        String second = Host.show(((MapValue<?, ?>) resummarized.getRefValue(0)).get(Host.str("content")));
        assertTrue(second.contains("u2") && second.contains("a2"), second);
        // a summary that cannot be made is a MemoryError and leaves the memory as it was
        BObject down = provider("http://127.0.0.1:1");
        on(s -> {
            // The summarizing model points at port 1, so every summary fails.
            BObject memory = shortTermMemory(s, 2, Host.record("ModelAssistedOverflowHandlerConfiguration", "model",
                    down, "prompt", ProvidersJobs.prompt(s, "Summarize.")));
            for (String m : new String[]{"x1", "x2"}) {
                memory.call(s, "update", Host.str("s"), ProvidersJobs.messages(new String[]{m}).get(0));
            }
            // Only the prefix is matched. The rest of the message comes from the cause.
            assertErrorOf("MemoryError", "Failed to generate a summary: ", memory.call(s, "update", Host.str("s"),
                    ProvidersJobs.messages(new String[]{"x3"}).get(0)));
            // The failed update stored nothing: x3 is absent and x1, x2 are unchanged.
            assertEquals("x1 x2", contents((ArrayValue) memory.call(s, "get", Host.str("s"))));
            return null;
        });

        // A size of 0 fails in the constructor, so the BError is thrown out of createObjectValue
        // rather than returned.
        BError size0 = assertThrows(BError.class, () -> on(s -> Host.module
                .createObjectValue("InMemoryShortTermMemoryStore", s, new Object[]{0L})));
        assertEquals("Invalid memory store size: 0. The size must be greater than zero",
                size0.getErrorMessage().getValue());
    }

    /** The stand-in model service, started on a free loopback port; its URL. */
    static String modelService() throws IOException {
        // This has the same free-port race as in HostTest.
        int port = HostTest.freePort();
        ModelService.main(new String[]{String.valueOf(port)});
        return "http://127.0.0.1:" + port;
    }

    static Object on(Function<Strand, Object> f) {
        return Host.onStrand(f);
    }

    static BObject provider(String serviceUrl) {
        return (BObject) on(s -> Host.module.createObjectValue("Wso2ModelProvider", s,
                new Object[]{Host.str(serviceUrl), Host.str("test-token")}));
    }

    static ArrayValue list(Object... members) {
        return ProvidersJobs.list(List.of(members));
    }

    static Object json(String text) {
        return on(s -> Host.json(s, text));
    }

    static TypedescValueImpl typedesc(String spec) {
        return new TypedescValueImpl(ProvidersJobs.type(spec));
    }

    static Object chunk(String text) {
        return Host.record("TextChunk", "type", "text-chunk", "content", text);
    }

    static String schema(Type type) {
        return Host.show(on(s -> Host.call(s, "generateJsonSchemaForTypedescAsJson", new TypedescValueImpl(type))));
    }

    static Object parse(String answer, String type, boolean isObject) {
        // A null type picks int[], so an array can be parsed without a type spec.
        TypedescValueImpl td = new TypedescValueImpl(type == null ? new BArrayType(PredefinedTypes.TYPE_INT)
                : ProvidersJobs.type(type));
        // The answer text is made a JSON value first. isObject marks an expected object type,
        // whose answer has no result member.
        return on(s -> Host.call(s, "parseResponseAsType", Host.json(s, answer), td, isObject));
    }

    /** generate into int over the service at serviceUrl, with retryCount retries (none configured when < 0). */
    static Object generateInt(String serviceUrl, long retryCount) {
        // This is the default config. A retryCount below 0 keeps it, so no retryConfig is set.
        MapValue<?, ?> config = Host.record("GeneratorConfig");
        if (retryCount >= 0) {
            // The interval is a decimal. 0.01 keeps the retries short.
            config = Host.record("GeneratorConfig", "retryConfig", Host.record("RetryConfig", "count", retryCount,
                    "interval", new DecimalValue("0.01")));
        }
        Object generatorConfig = config;
        // The constructor takes the URL, the token, a null third argument and then the config.
        return on(s -> Host.module.createObjectValue("Wso2ModelProvider", s, new Object[]{
                Host.str(serviceUrl), Host.str("test-token"), null, generatorConfig})
                .call(s, "generate", ProvidersJobs.prompt(s, "How many?"), typedesc("int")));
    }

    static BObject shortTermMemory(Strand s, long size, Object overflow) {
        BObject store = Host.module.createObjectValue("InMemoryShortTermMemoryStore", s,
                new Object[]{size});
        return Host.module.createObjectValue("ShortTermMemory", s, new Object[]{store, overflow});
    }

    /** A memory of 3 trimming 3 at a time, given "a", then the batch [b, c, d, e]. */
    static ArrayValue trimmedBatch() {
        return (ArrayValue) on(s -> {
            BObject memory = shortTermMemory(s, 3, Host.record("TrimOverflowHandlerConfiguration", "trimCount",
                    3L));
            Host.check(memory.call(s, "update", Host.str("s"), ProvidersJobs.messages(new String[]{"a"}).get(0)));
            // The whole batch goes in one update call, with "assistant:" marking b.
            Host.check(memory.call(s, "update", Host.str("s"), ProvidersJobs.list(ProvidersJobs.messages(
                    new String[]{"assistant:b", "c", "d", "e"}))));
            return memory.call(s, "get", Host.str("s"));
        });
    }

    /** A memory of 3 summarized by the model service at url, given the words as messages one by one. */
    static ArrayValue summarized(String... words) {
        return (ArrayValue) on(s -> {
            BObject memory = shortTermMemory(s, 3, Host.record("ModelAssistedOverflowHandlerConfiguration", "model",
                    provider(url), "prompt", ProvidersJobs.prompt(s, "Summarize the conversation.")));
            // There is one update per message, so overflow handling runs at each step.
            for (Object message : ProvidersJobs.messages(words)) {
                Host.check(memory.call(s, "update", Host.str("s"), message));
            }
            return memory.call(s, "get", Host.str("s"));
        });
    }

    /** The messages' contents, space separated. */
    static String contents(ArrayValue messages) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            texts.add(Host.show(((MapValue<?, ?>) messages.getRefValue(i)).get(Host.str("content"))));
        }
        return String.join(" ", texts);
    }

    /**
     * The error type name must match exactly, and the message only by its prefix.
     */
    static void assertErrorOf(String type, String messageStart, Object value) {
        BError error = assertInstanceOf(BError.class, value);
        assertEquals(type, error.getType().getName(), error.getType().toString());
        assertTrue(error.getErrorMessage().getValue().startsWith(messageStart), error.getErrorMessage().getValue());
    }

    /**
     * A model service whose answers are scripted: each answer calls getResults with the given argument text (a
     * null answer is a text reply without a tool call), or the n-th request gets message(n). It keeps the requests
     * it was sent.
     */
    static final class Scripted implements AutoCloseable {
        final List<String> requests = new ArrayList<>();
        final HttpServer server;
        final String url;

        Scripted(String... answers) throws Exception {
            this(n -> {
                // n starts at 1. Requests beyond the number of answers reuse the last answer.
                String answer = answers[Math.min(n, answers.length) - 1];
                // The arguments go in as a JSON string, and call_n gives each tool call its own
                // id.
                return answer == null ? "{\"role\":\"assistant\",\"content\":\"Many.\"}"
                        : "{\"role\":\"assistant\",\"content\":null,\"tool_calls\":[{\"id\":\"call_" + n + "\","
                        + "\"type\":\"function\",\"function\":{\"name\":\"getResults\",\"arguments\":"
                        + quote(answer) + "}}]}";
            });
        }

        Scripted(IntFunction<String> reply) throws Exception {
            // The server binds to loopback only, on a port the system chooses. Backlog 0 means the
            // system default.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", exchange -> {
                String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                int n;
                // Adding and counting happen under one lock, so each request's n matches its place
                // in the list even if handlers run concurrently.
                synchronized (requests) {
                    requests.add(request);
                    n = requests.size();
                }
                String message = reply.apply(n);
                byte[] body = ("{\"id\":\"c" + n + "\",\"object\":\"chat.completion\",\"created\":0,\"model\":"
                        + "\"scripted\",\"choices\":[{\"index\":0,\"message\":" + message + ",\"finish_reason\":"
                        + "\"stop\"}]}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                // The body length is known, so the response is sent with a fixed length.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort();
        }

        static String quote(String text) {
            // Only backslash and double quote are escaped. Other characters, such as newlines,
            // pass through unchanged.
            return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }

        @Override
        public void close() {
            // A delay of 0 stops the server without waiting for open exchanges.
            server.stop(0);
        }
    }
}
