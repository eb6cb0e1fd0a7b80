/*
 * Exercises the agent module end to end through Host: jobs run by name with Host.run, and objects
 * such as Agent, FunctionCallAgent, ToolStore and MessageWindowChatMemory are created with
 * Host.module.createObjectValue on a strand from Host.onStrand. startModule must run first,
 * because it starts the module and records the model service url that every config built here
 * points at. Tools are FPValues made by fn from a Java body whose args array holds the strand at
 * index 0 and the tool's parameters after it. Scripted servers answer each request by its 1-based
 * index, so tests fix what the model says and inspect what it was sent.
 */
package example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ballerina.ai._1.constants.type_ref_types.Trace;
import ballerina.ai._1.types.object_types.Context;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The agent jobs (agent, tool-call, threads) and the agent loop's branches and error paths. */
class AgentsTest {
    /**
     * Set once by startModule and read by config; every Agent built through agent or config talks
     * to this service.
     */
    static String url;

    @BeforeAll
    static void startModule() throws Exception {
        // The module has to be started before any object is created or any job is run.
        Host.start(new String[0]);
        url = ProvidersTest.modelService();
    }

    /** Two tools, each question through the right one, the context's unit in the tool, memory in Q2. */
    @Test
    void agentJob() {
        // Both questions go through one agent job; the output is cut at "Q2:" so the second
        // question's checks cannot match text from the first.
        String out = (String) Host.onStrand(s -> Host.run(s, "agent", new String[]{"--model", url, "--context",
                "unit=fahrenheit", "What is the weather in Paris?", "Please add 2 and 40"}).toString());
        assertTrue(out.contains("tool call: getWeather {\"city\":\"Paris\"}"), out);
        assertTrue(out.contains("degrees fahrenheit, light rain"), out);
        String q2 = out.substring(out.indexOf("Q2:"));
        assertTrue(q2.contains("tool call: addNumbers {\"a\":2,\"b\":40}") && !q2.contains("tool call: getWeather"), q2);
        // The Q2 section can show the first question only if memory carried it over from Q1.
        assertTrue(q2.contains("user: What is the weather in Paris?"), "memory did not carry Q1: " + q2);
        assertTrue(q2.endsWith("answer: Result of addNumbers: 42"), q2);
    }

    /** The ToolStore runs a call as the model asks for it. */
    @Test
    void toolCallJob() {
        // The tool-call job executes addNumbers directly from JSON arguments, and 2 plus 3 comes
        // back as the int 5.
        assertEquals(5L, Host.onStrand(s -> Host.run(s, "tool-call", new String[]{"addNumbers", "{\"a\":2,\"b\":3}"})));
    }

    /** The shipped trace data set, threads by id with their traces. */
    @Test
    void threadsJob() {
        String out = Host.onStrand(s -> Host.run(s, "threads", new String[]{"example/data/agent-threads.json"}))
                .toString();
        // The expected text mirrors the data set file, so editing that file means editing this
        // string.
        assertEquals("thread weather-1 (weather, then a follow-up sum)\n"
                + "  trace t1: What is the weather in Paris? -> It is 17 degrees with light rain in Paris."
                + "  [2 iterations, 1 tool calls]\n"
                + "  trace t2: Add 2 and 40 -> error: Maximum iteration limit exceeded while processing the query."
                + "  [0 iterations, 0 tool calls]\n"
                + "thread greeting-1\n"
                + "  trace t3: Hello -> Hello! How can I help?  [0 iterations, 0 tool calls]", out);
    }

    /** More iterations than maxIter: MaxIterationExceededError, no memory update. */
    @Test
    void maxIterStopsTheRun() {
        Host.onStrand(s -> {
            // A window of 10 messages; with maxIter 1 the agent gets only one iteration, and the
            // weather question needs more than one.
            BObject memory = Host.module.createObjectValue("MessageWindowChatMemory", s, new Object[]{10L});
            BObject agent = agent(s, memory, 1L, AgentJobs.toolList());
            Object answer = agent.call(s, "run", Host.str("What is the weather in Paris?"), Host.str("m1"));
            assertInstanceOf(BError.class, answer);
            assertEquals("MaxIterationExceededError", ((BError) answer).getType().getName());
            // trace asks the same question again in session m1 with the Trace typedesc, so the
            // memory check below covers both failed runs.
            MapValue trace = trace(s, agent, "What is the weather in Paris?", "m1", null);
            // Exactly one iteration is recorded before the limit stops the run, and the trace's
            // output is the error.
            assertEquals(1, AgentJobs.list(trace.get(Host.str("iterations"))).size());
            assertInstanceOf(BError.class, trace.get(Host.str("output")));
            assertTrue(contents(s, memory, "m1").isEmpty(), "a failed run wrote to the memory");
            return null;
        });
    }

    /** A tool's error (returned or panicked) goes back to the model as the observation, and the run ends. */
    @Test
    void toolErrorIsTheObservation() {
        Host.onStrand(s -> {
            // lookupStock returns an error while checkPrice throws one; both runs must end with
            // the error text as the tool's result, and the thrown one carries the extra "Tool
            // execution failed" prefix.
            FPValue returnsError = fn("lookupStock", "Looks up the stock of an item", null,
                    new Parameter[]{param("item", PredefinedTypes.TYPE_STRING)}, PredefinedTypes.TYPE_STRING,
                    a -> new ErrorValue(Host.str("warehouse offline")));
            FPValue panics = fn("checkPrice", "Checks the price of an item", null,
                    new Parameter[]{param("item", PredefinedTypes.TYPE_STRING)}, PredefinedTypes.TYPE_STRING, a -> {
                        throw new ErrorValue(Host.str("price list missing"));
                    });
            // No memory and the default maxIter; both tools are offered to the model together.
            BObject agent = agent(s, null, null, returnsError, panics);
            assertEquals("Result of lookupStock: Error occurred while trying to execute the tool: warehouse offline",
                    agent.call(s, "run", Host.str("Look up the stock of apples")).toString());
            String panicked = agent.call(s, "run", Host.str("Check the price of pears")).toString();
            assertTrue(panicked.startsWith("Result of checkPrice: Error occurred while trying to execute the tool: "
                    + "Tool execution failed: price list missing"), panicked);
            return null;
        });
    }

    /**
     * A wrong argument type: against the tool's schema (ToolStore), and past the schema into a function whose
     * parameter type it does not fit (the agent loop, where it becomes the observation). Unknown tools and
     * missing arguments are refused too.
     */
    @Test
    void wrongArgumentsAreRefused() {
        Host.onStrand(s -> {
            // The ToolStore is built straight from the tool list, with no agent, so its argument
            // checks are tested on their own.
            BObject store = Host.module.createObjectValue("ToolStore", s, (Object[]) AgentJobs.toolList());
            // A string for a breaks the integer type, a missing b breaks the required list, and
            // subtract names no tool; each case gives its own error type.
            assertEquals("ToolInvalidInputError", errorType(execute(s, store, "addNumbers", "{\"a\":\"two\",\"b\":3}")));
            assertEquals("ToolInvalidInputError", errorType(execute(s, store, "addNumbers", "{\"a\":2}")));
            assertEquals("ToolNotFoundError", errorType(execute(s, store, "subtract", "{\"a\":2}")));

            // The annotation's schema declares days as a string while the function's parameter is
            // an int, so "seven" passes the schema and fails only when the function is called.
            MapValue annotation = Host.record("ToolAnnotationConfig", "description", "Counts the days of a period",
                    "parameters", Host.json(s, "{\"type\":\"object\",\"properties\":{\"days\":{\"type\":\"string\"}},"
                            + "\"required\":[\"days\"]}"));
            FPValue countDays = fn("countDays", null, annotation, new Parameter[]{param("days", PredefinedTypes.TYPE_INT)},
                    PredefinedTypes.TYPE_INT, a -> a[1]);
            String answer = agent(s, null, null, countDays).call(s, "run", Host.str("Count the days \"seven\""))
                    .toString();
            assertTrue(answer.contains("Invalid value for the argument 'days'"), answer);
            return null;
        });
    }

    /** A run without a Context hands the tool a fresh one: what the run before it set is not there. */
    @Test
    void runWithoutAContextGivesTheToolAFreshOne() {
        Host.onStrand(s -> {
            // The tool reads user, then stores a name under it; if the Context carried over
            // between runs, the second run would report that name.
            FPValue whoAmI = fn("currentUser", "Tells the name of the current user", null,
                    new Parameter[]{param("ctx", Context.get())}, PredefinedTypes.TYPE_STRING, a -> {
                        BObject ctx = (BObject) a[1];
                        Object name = ctx.call((Strand) a[0], "getWithType", Host.str("user"),
                                new TypedescValueImpl(PredefinedTypes.TYPE_STRING));
                        ctx.call((Strand) a[0], "set", Host.str("user"), Host.str("Ada"));
                        return name instanceof BError ? Host.str("nobody") : name;
                    });
            BObject agent = agent(s, null, null, whoAmI);
            // Two runs, neither passing a Context, must both answer nobody.
            for (int run = 0; run < 2; run++) {
                assertEquals("Result of currentUser: nobody",
                        agent.call(s, "run", Host.str("Who is the current user?")).toString());
            }
            return null;
        });
    }

    /** A finished run writes the question and the answer to its own session's memory. */
    @Test
    void memoryIsUpdatedPerSession() {
        Host.onStrand(s -> {
            BObject memory = Host.module.createObjectValue("MessageWindowChatMemory", s, new Object[]{10L});
            BObject agent = agent(s, memory, null, AgentJobs.toolList());
            // Sessions a and b stay apart: a collects its two exchanges in order (sums 3 and 7),
            // and b holds only its own (11).
            agent.call(s, "run", Host.str("Please add 1 and 2"), Host.str("a"));
            agent.call(s, "run", Host.str("Please add 3 and 4"), Host.str("a"));
            agent.call(s, "run", Host.str("Please add 5 and 6"), Host.str("b"));
            assertEquals(List.of("user: Please add 1 and 2", "assistant: Result of addNumbers: 3",
                    "user: Please add 3 and 4", "assistant: Result of addNumbers: 7"), contents(s, memory, "a"));
            assertEquals(List.of("user: Please add 5 and 6", "assistant: Result of addNumbers: 11"),
                    contents(s, memory, "b"));
            return null;
        });
    }

    /**
     * With the Trace typedesc, run gives what the agent job does not print: the user message, each iteration's
     * output and growing history, the tools offered, the id and the times.
     */
    @Test
    void traceResult() {
        Host.onStrand(s -> {
            // Adding 2 and 3 takes two iterations: the first ends with the function result 5, and
            // the second answers from a history of four messages.
            MapValue trace = trace(s, agent(s, null, null, AgentJobs.toolList()), "Please add 2 and 3", "t", null);
            assertEquals("Please add 2 and 3",
                    ((MapValue) trace.get(Host.str("userMessage"))).get(Host.str("content")).toString());
            List<Object> iterations = AgentJobs.list(trace.get(Host.str("iterations")));
            assertEquals(2, iterations.size());
            MapValue firstOutput = (MapValue) ((MapValue) iterations.get(0)).get(Host.str("output"));
            assertEquals("function", firstOutput.get(Host.str("role")).toString());
            assertEquals("5", firstOutput.get(Host.str("content")).toString());
            assertEquals(4, AgentJobs.list(((MapValue) iterations.get(1)).get(Host.str("history"))).size());
            // tools lists both offered tools; startTime, endTime and id only need to be present.
            assertEquals(2, AgentJobs.list(trace.get(Host.str("tools"))).size());
            assertNotNull(trace.get(Host.str("startTime")));
            assertNotNull(trace.get(Host.str("endTime")));
            assertNotNull(trace.get(Host.str("id")));
            return null;
        });
    }

    /** getToolConfigs reads the annotation and the parameter types (no Context). */
    @Test
    void toolConfigs() {
        Host.onStrand(s -> {
            // getToolConfigs over the shared tool list; index 0 is expected to be getWeather, so
            // the order of AgentJobs.tools matters.
            ArrayValueImpl configs = (ArrayValueImpl) Host.check(Host.call(s, "getToolConfigs", AgentJobs.tools()));
            MapValue weather = (MapValue) configs.get(0);
            assertEquals("getWeather", weather.get(Host.str("name")).toString());
            assertEquals("Gets the current weather of a city", weather.get(Host.str("description")).toString());
            assertEquals("{\"type\":\"object\",\"properties\":{\"city\":{\"type\":\"string\"}},\"required\":[\"city\"]}",
                    Host.show(weather.get(Host.str("parameters"))));
            // a parameter type that holds itself through an array: the inner occurrence is left open
            BUnionType nested = new BUnionType(new Type[]{PredefinedTypes.TYPE_INT});
            // Setting the members after construction lets the union contain an array of itself;
            // the expected JSON below is int, or an array whose items carry no constraint.
            nested.setMemberTypes(new Type[]{PredefinedTypes.TYPE_INT, new BArrayType(nested)});
            FPValue tool = AgentJobs.tool("count", AgentJobs.description("Counts"),
                    new Parameter[]{new Parameter("n", false, null, nested)}, PredefinedTypes.TYPE_INT, a -> 0L);
            MapValue counted = (MapValue) ((ArrayValueImpl) Host.check(Host.call(s, "getToolConfigs",
                    ProvidersJobs.list(List.of(tool))))).get(0);
            assertEquals("{\"type\":\"object\",\"properties\":{\"n\":{\"anyOf\":[{\"type\":\"integer\"},"
                    + "{\"type\":\"array\",\"items\":{}}]}},\"required\":[\"n\"]}",
                    Host.show(counted.get(Host.str("parameters"))));
            return null;
        });
    }

    /** loadConversationThreads refuses a missing file, a file without threads and an unknown message role. */
    @Test
    void threadReaderErrors(@TempDir Path dir) throws Exception {
        // A JSON object with traces but no threads array.
        Path noThreads = Files.writeString(dir.resolve("a.json"), "{\"traces\":[]}");
        // Well formed except for the history role robot, which the reader must reject with the
        // thread id in the message.
        Path badRole = Files.writeString(dir.resolve("b.json"), "{\"threads\":[{\"id\":\"x\",\"traces\":[{\"id\":\"t\","
                + "\"userMessage\":{\"role\":\"user\",\"content\":\"hi\"},\"iterations\":[{\"history\":[{\"role\":"
                + "\"robot\",\"content\":\"?\"}],\"output\":\"failed\",\"startTime\":\"2026-01-05T10:00:00Z\","
                + "\"endTime\":\"2026-01-05T10:00:01Z\"}],\"output\":\"failed\",\"startTime\":\"2026-01-05T10:00:00Z\","
                + "\"endTime\":\"2026-01-05T10:00:01Z\"}]}]}");
        Path missing = dir.resolve("missing.json");
        // The missing file is never written, so reading fails before any parsing.
        assertEquals("Failed to read the trace data set '" + missing + "': no such file", threadsError(missing));
        assertEquals("Invalid trace data set '" + noThreads + "': expected an object with a 'threads' array",
                threadsError(noThreads));
        assertEquals("Invalid trace in the thread 'x': Unknown chat message role 'robot'", threadsError(badRole));
    }

    /**
     * LLM_FILTER: the model first picks tools from a list in the user prompt (no tools offered); the run then offers
     * only the picked one (an unknown name is dropped), asks once a run, and completes through it. A selection that
     * is not a JSON array of names ends the run with an error caused by LlmInvalidGenerationError.
     */
    @Test
    void llmFilterLoadsOnlyTheSelectedTools() throws Exception {
        // A scripted assistant reply with one addNumbers tool call; its arguments are a JSON
        // string nested in JSON, hence the quoting.
        String call = "{\"role\":\"assistant\",\"content\":null,\"tool_calls\":[{\"id\":\"call_1\",\"type\":"
                + "\"function\",\"function\":{\"name\":\"addNumbers\",\"arguments\":"
                + ProvidersTest.Scripted.quote("{\"a\":2,\"b\":40}") + "}}]}";
        // Replies in request order: the selection (a fenced array that includes the unknown
        // flyToMars), the tool call, the final answer, then a selection the second run cannot
        // parse.
        String[] messages = {text("```json\n[\"addNumbers\", \"flyToMars\"]\n```"), call,
            text("The sum is 42."), text("I would use the weather tool.")};
        // n counts requests from 1; Math.min gives any request past the fourth the last reply.
        try (ProvidersTest.Scripted server = new ProvidersTest.Scripted(n -> messages[Math.min(n, messages.length) - 1])) {
            List<String> requests = server.requests;
            Host.onStrand(s -> {
                MapValue config = config(s, null, null, AgentJobs.toolList());
                config.put(Host.str("model"), Host.module.createObjectValue("Wso2ModelProvider", s, new Object[]{
                        Host.str(server.url), Host.str("test-token")}));
                config.put(Host.str("toolLoadingStrategy"), Host.str("LLM_FILTER"));
                BObject agent = Host.module.createObjectValue("Agent", s, new Object[]{config});
                assertEquals("The sum is 42.", agent.call(s, "run", Host.str("Please add 2 and 40")).toString());
                // One selection request plus two chat requests; a repeated selection would make
                // four.
                assertEquals(3, requests.size(), "the tools were selected more than once a run");
                // The selection request offers no tools field and instead lists each tool's name
                // and description after the query.
                String select = requests.get(0);
                assertTrue(!select.contains("\"tools\"") && select.contains("Please add 2 and 40\\n\\nYou can use the "
                        + "following tools:\\n- getWeather: Gets the current weather of a city\\n- addNumbers: "
                        + "Adds two integers and returns their sum"), select);
                // Both chat requests offer only addNumbers, without the unknown name or the
                // tool-list text.
                for (String chat : requests.subList(1, 3)) {
                    assertTrue(chat.contains("\"tools\":[{\"type\":\"function\",\"function\":{\"name\":\"addNumbers\"")
                            && !chat.contains("getWeather") && !chat.contains("flyToMars")
                            && !chat.contains("You can use the following tools"), chat);
                }
                assertTrue(requests.get(2).contains("\"content\":\"42\""), requests.get(2)); // the tool ran
                // The second run's selection is plain text, so the run fails after a single
                // request, with LlmInvalidGenerationError as the cause.
                BError failed = (BError) agent.call(s, "run", Host.str("Weather in Rome?"));
                assertEquals("LlmInvalidGenerationError", errorType(failed.getCause()));
                assertTrue(failed.getErrorMessage().getValue().endsWith("The model's tool selection is not a JSON "
                        + "array of tool names: I would use the weather tool."), failed.getErrorMessage().getValue());
                assertEquals(4, requests.size());
                return null;
            });
        }
    }

    /**
     * LLM_FILTER with two runs at once on one FunctionCallAgent, in one session under the default execution id: each
     * run keeps the tools chosen for its own query, and each run asks for its choice once.
     */
    @Test
    void llmFilterSelectionsStayWithTheirRun() throws Exception {
        // The latches force the two runs to overlap: first's tool waits until second's tool has
        // been called, and second's tool waits until the first run has ended, so both selections
        // are live on one agent at once.
        CountDownLatch firstCalled = new CountDownLatch(1);
        CountDownLatch secondCalled = new CountDownLatch(1);
        CountDownLatch firstEnded = new CountDownLatch(1);
        FPValue first = fn("first", "Answers question one", null, new Parameter[0], PredefinedTypes.TYPE_STRING, a -> {
            firstCalled.countDown();
            await(secondCalled);
            return Host.str("first result");
        });
        FPValue second = fn("second", "Answers question two", null, new Parameter[0], PredefinedTypes.TYPE_STRING,
                a -> {
                    secondCalled.countDown();
                    await(firstEnded);
                    return Host.str("second result");
                });
        // The handler reads the server's recorded requests, so it needs the server it belongs to;
        // this one-slot array is filled right after construction.
        ProvidersTest.Scripted[] holder = new ProvidersTest.Scripted[1];
        try (ProvidersTest.Scripted server = new ProvidersTest.Scripted(n -> {
            String request;
            // Requests arrive from two runs at once, so the list is read under its own lock.
            synchronized (holder[0].requests) {
                request = holder[0].requests.get(n - 1);
            }
            // Each request is matched to its run by the query text it carries.
            String tool = request.contains("Question one") ? "first" : "second";
            // A request without tools is a selection and is answered with that run's own tool; one
            // that already holds a tool result gets the final text; any other gets a call to that
            // run's tool.
            if (!request.contains("\"tools\"")) {
                return text("[\"" + tool + "\"]");
            }
            return request.contains(" result") ? text("Done.") : "{\"role\":\"assistant\",\"content\":null,"
                    + "\"tool_calls\":[{\"id\":\"call_" + n + "\",\"type\":\"function\",\"function\":{\"name\":\""
                    + tool + "\",\"arguments\":\"{}\"}}]}";
        })) {
            holder[0] = server;
            // Arguments in $init$ order: model, tools, token cache, credential null, memory null
            // (stateless), strategy LLM_FILTER. Both runs below pass only query and instruction,
            // so they share the default session and execution id.
            BObject agent = (BObject) Host.onStrand(s -> Host.module.createObjectValue("FunctionCallAgent", s,
                    new Object[]{Host.module.createObjectValue("Wso2ModelProvider", s, new Object[]{
                        Host.str(server.url), Host.str("test-token")}), ProvidersJobs.list(List.of(first, second)),
                        ToolkitJobs.newTokenCache(s), null, null, Host.str("LLM_FILTER")}));
            Thread one = new Thread(() -> Host.onStrand(s -> agent.call(s, "run", Host.str("Question one"),
                    Host.str("Use the tools."))));
            Thread two = new Thread(() -> Host.onStrand(s -> agent.call(s, "run", Host.str("Question two"),
                    Host.str("Use the tools."))));
            one.start();
            // Thread two starts only once the first run is inside its tool, having already made
            // its selection.
            await(firstCalled);
            two.start();
            one.join(10_000);
            // Released only after the first run has finished, so the second run's tool is still
            // pending while the first completes.
            firstEnded.countDown();
            two.join(10_000);
            List<String> requests = server.requests;
            // Exactly two selection requests: one per run, none repeated.
            assertEquals(2, requests.stream().filter(r -> !r.contains("\"tools\"")).count(), String.join("\n", requests));
            for (String tool : new String[]{"first", "second"}) {
                // The first request carrying a tool's result must offer only that tool, showing
                // that each run used its own cached selection.
                String last = requests.stream().filter(r -> r.contains(tool + " result")).findFirst().orElseThrow();
                String other = tool.equals("first") ? "second" : "first";
                assertTrue(last.contains("\"name\":\"" + tool + "\"") && !last.contains("\"name\":\"" + other + "\""),
                        last);
            }
        }
    }

    /**
     * Waits at most ten seconds and fails the test on timeout; an interrupt becomes an unchecked
     * exception.
     */
    static void await(CountDownLatch latch) {
        try {
            assertTrue(latch.await(10, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    static BObject agent(Strand s, BObject memory, Long maxIter, FPValue... tools) {
        return Host.module.createObjectValue("Agent", s, new Object[]{config(s, memory, maxIter, tools)});
    }

    /**
     * memory and maxIter are added only when given, so a null leaves the Agent's own default in
     * place.
     */
    static MapValue config(Strand s, BObject memory, Long maxIter, FPValue... tools) {
        MapValue config = Host.record("AgentConfiguration", "systemPrompt", Host.record("SystemPrompt", "role",
                "Helper", "instructions", "Use the tools."), "model", Host.module.createObjectValue(
                "Wso2ModelProvider", s, new Object[]{Host.str(url), Host.str("test-token")}),
                "tools", ProvidersJobs.list(List.of((Object[]) tools)));
        if (memory != null) {
            config.put(Host.str("memory"), memory);
        }
        if (maxIter != null) {
            config.put(Host.str("maxIter"), maxIter);
        }
        return config;
    }

    /**
     * Builds an assistant reply whose content is Scripted.quote of the text, with any newline
     * characters left after quoting replaced by the two characters backslash and n.
     */
    static String text(String content) {
        return "{\"role\":\"assistant\",\"content\":" + ProvidersTest.Scripted.quote(content).replace("\n", "\\n") + "}";
    }

    /**
     * Passing the Trace typedesc as the fourth run argument makes run return a trace record
     * instead of the answer text.
     */
    static MapValue trace(Strand s, BObject agent, String query, String session, BObject context) {
        return (MapValue) agent.call(s, "run", Host.str(query), Host.str(session), context,
                new TypedescValueImpl(Trace.get()));
    }

    /**
     * An annotation, when given, is used in place of the description.
     */
    static FPValue fn(String name, String description, MapValue annotation, Parameter[] parameters, Type returnType,
                      Function<Object[], Object> body) {
        return AgentJobs.tool(name, annotation != null ? annotation : AgentJobs.description(description), parameters,
                returnType, body);
    }

    static Parameter param(String name, Type type) {
        return new Parameter(name, false, null, type);
    }

    /**
     * Calls the store's execute with an LlmToolResponse record, as if the model had asked for the
     * tool.
     */
    static Object execute(Strand s, BObject store, String name, String arguments) {
        return store.call(s, "execute", Host.record("LlmToolResponse", "name", name, "arguments",
                Host.json(s, arguments)));
    }

    /**
     * Runs loadConversationThreads on its own strand, expects an error whose type is named Error,
     * and returns its message.
     */
    static String threadsError(Path file) {
        Object r = Host.onStrand(s -> Host.call(s, "loadConversationThreads", Host.str(file.toString())));
        assertEquals("Error", errorType(r));
        return ((BError) r).getErrorMessage().getValue();
    }

    static String errorType(Object v) {
        assertInstanceOf(BError.class, v);
        return ((BError) v).getType().getName();
    }

    /** The user and assistant messages of a session's memory, as "role: content". */
    static List<String> contents(Strand s, BObject memory, String session) {
        List<String> out = new ArrayList<>();
        for (Object m : AgentJobs.list(Host.check(memory.call(s, "get", Host.str(session))))) {
            BString role = (BString) ((MapValue) m).get(Host.str("role"));
            if (!role.getValue().equals("system")) {
                out.add(role + ": " + ((MapValue) m).get(Host.str("content")));
            }
        }
        return out;
    }
}
