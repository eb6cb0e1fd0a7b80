// The host's part, which a program that imports the module would play: it starts the module through the
// runtime, runs the job named on the command line on the input named there, and prints what comes back.
package example;

import ballerina.ai._1.types.object_types.ChatService;
import ballerina.ai.constants.modules.AiModule;
import ballerina.data_0046jsondata._1.jsondata;
import ballerina.lang_0046value._0.value;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.BalRuntime;
import io.ballerina.runtime.internal.configurable.providers.ConfigDetails;
import io.ballerina.runtime.internal.launch.LaunchUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;
import io.ballerina.runtime.internal.values.ValueCreator;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Usage: {@code Host JOB INPUT...}. Jobs: {@code chat-service PORT [agent]} serves POST /chat until stopped
 * (echoing, or answering through an Agent over the default model provider); {@code chat-client URL MESSAGE
 * [SESSION]} posts MESSAGE to URL's /chat; the other jobs and their inputs are the cases in {@link #run}
 * (README lists a command for each).
 */
public final class Host {
    /**
     * Set once by start; every later start call returns the same runtime.
     */
    private static BalRuntime runtime;
    /** The module's own factories (creators/objects, records, function_calls), as the runtime hands them out. */
    static ValueCreator module;

    public static void main(String[] args) {
        if (args.length == 0) {
            System.err.println("usage: Host JOB INPUT...   (jobs: chat-service, chat-client, agent, tool-call, threads,"
                    + " load, chunk, rag, chat, generate, embed, memory, short-term-memory, openapi, http-tools,"
                    + " mcp-tools, mcp-call, auth-tool; README gives a command for each)");
            System.exit(2);
        }
        // Must run before onStrand, which uses the runtime's scheduler and the module factory. No
        // -C arguments are passed, so configuration comes only from Config.toml.
        start(new String[0]);
        // A signal stops the listeners, as the module's own main does.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> runtime.runtimeRegistry.gracefulStop(new Strand())));
        Object out;
        try {
            // An error thrown as BError anywhere in a job is printed like a returned one. Other
            // exceptions, such as an unknown job, are not caught here.
            out = onStrand(s -> run(s, args[0], Arrays.copyOfRange(args, 1, args.length)));
        } catch (BError e) {
            out = e;
        }
        System.out.println(show(out));
        // This blocks while a started listener runs; the exit code is 1 only when the result is an
        // error.
        runtime.waitOnListeners(false); // a job that started a listener keeps the program up
        System.exit(out instanceof BError ? 1 : 0);
    }

    /** One job on its input; each job is a case of a few lines through the module's factories. */
    static Object run(Strand s, String job, String[] in) {
        switch (job) {
            case "chat-service": {
                BObject listener = module.createObjectValue("Listener", s, new Object[]{Long.parseLong(in[0])});
                BObject agent = in.length > 1 && in[1].equals("agent") ? agent(s) : null;
                check(listener.call(s, "attach", new HostChatService(agent), null));
                check(listener.call(s, "start"));
                // Returns right after start; the service keeps serving because main then waits on
                // the listeners.
                return str("chat service on http://127.0.0.1:" + in[0] + "/chat" + (agent != null ? " (agent)" : ""));
            }
            case "chat-client": {
                BObject client = module.createObjectValue("ChatClient", s,
                        new Object[]{str(in[0]), module.createRecordValue("ChatClientConfiguration")});
                // "$post$chat" is the client's post resource on chat; the session defaults to
                // "session-1".
                return client.call(s, "$post$chat", record("ChatReqMessage",
                        "sessionId", in.length > 2 ? in[2] : "session-1", "message", in[1]));
            }
            // JOBS: agents
            case "agent": // [--max-iter N] [--verbose] [--context KEY=VALUE]... QUERY...
                return AgentJobs.agent(s, in);
            case "tool-call": // NAME ARGUMENTS-JSON [KEY=VALUE]...
                return AgentJobs.toolCall(s, in);
            case "threads": // TRACE-DATASET-FILE
                return AgentJobs.threads(s, in);
            // JOBS: documents
            case "load": // load FILE...: new TextDataLoader(...FILE).load()
                return DocumentsJobs.lines(DocumentsJobs.load(s, in));
            case "chunk": // chunk FILE [STRATEGY [MAX OVERLAP]]: no STRATEGY = the chunker AUTO picks
                // MAX and OVERLAP apply only when both are given: "chunk a.md S 100" still uses
                // 200 and 40.
                return DocumentsJobs.lines(DocumentsJobs.chunk(s, in[0], in.length > 1 ? in[1] : null,
                        in.length > 3 ? Long.parseLong(in[2]) : DocumentsJobs.DEFAULT_MAX_CHUNK_SIZE,
                        in.length > 3 ? Long.parseLong(in[3]) : DocumentsJobs.DEFAULT_MAX_OVERLAP_SIZE));
            case "rag": { // rag QUERY FILE... [--where KEY OP VALUE]: knowledge base over the in-memory store
                // The files are the words between QUERY and --where; --where takes exactly the
                // next three words, and any words after them are ignored.
                int w = Arrays.asList(in).indexOf("--where");
                BObject embedder = (BObject) check(call(s, "getDefaultEmbeddingProvider"));
                return DocumentsJobs.lines(DocumentsJobs.rag(s, embedder, in[0],
                        Arrays.asList(in).subList(1, w < 0 ? in.length : w), w < 0 ? null : DocumentsJobs.filter(in[w + 1], in[w + 2], in[w + 3])));
            }
            // JOBS: providers
            case "chat": // MESSAGE [TOOL DESCRIPTION PARAMETERS_JSON]
                return ProvidersJobs.chat(s, in);
            case "generate": // TYPE TEMPLATE [INSERTION...]  (TYPE: int, Person{name:string,age:int}, TextChunk...)
                return ProvidersJobs.generate(s, in);
            case "embed": // TEXT... (one: embed, several: batchEmbed)
                return ProvidersJobs.embed(s, in);
            case "memory": // SIZE SESSION MESSAGE...  (MessageWindowChatMemory)
                return ProvidersJobs.memory(s, in);
            case "short-term-memory": // SIZE trim:COUNT|summary:PROMPT SESSION MESSAGE...
                return ProvidersJobs.shortTermMemory(s, in);
            // JOBS: toolkits
            case "openapi": // SPECFILE [description] [default]: the spec's HttpApiSpecification
                return ToolkitJobs.openapi(s, in);
            case "http-tools": // SPECFILE [--url URL] TOOL ARGS-JSON [TOOL ARGS-JSON]...
                return ToolkitJobs.httpTools(s, in);
            case "mcp-tools": // URL [PERMITTED...]: the MCP server's (permitted) tools
                return ToolkitJobs.mcpTools(s, in);
            case "mcp-call": // URL TOOL ARGS-JSON
                return ToolkitJobs.mcpCall(s, in);
            case "auth-tool": // AUTH-URL CLIENT-ID AGENT-ID:SECRET TOOL=SCOPE[,SCOPE]...
                return ToolkitJobs.authTool(s, in);
            default:
                throw new IllegalArgumentException("unknown job: " + job);
        }
    }

    /**
     * Starts the module as an importing program does: its configurables from Config.toml in the working
     * folder (and -Cname=value arguments), then $moduleInit and $moduleStart on the runtime's scheduler. The
     * module's classes are looked up by name, as by a program that loads it.
     */
    public static synchronized BalRuntime start(String[] args) {
        // Only the first call builds the runtime; synchronized so that concurrent callers share
        // it.
        if (runtime == null) {
            runtime = new BalRuntime(AiModule.aiModule);
            HashMap<Object, Object> configurationMap = new HashMap<>();
            ConfigDetails details = LaunchUtils.getConfigurationDetails();
            try {
                // $configureInit fills configurationMap, which initConfigurableVariables then
                // reads, so this order must hold.
                Class.forName("ballerina.ai._1.$configurationMapper").getMethod("$configureInit", Map.class,
                        String[].class, Path[].class, String.class, BalRuntime.class)
                        .invoke(null, configurationMap, args, details.paths, details.configContent, runtime);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("the module is not on the class path", e);
            }
            LaunchUtils.initConfigurableVariables(AiModule.aiModule, configurationMap, args, details.paths,
                    details.configContent);
            // The factory must be set before the init calls, since call() goes through it.
            module = ValueCreator.findValueCreator(AiModule.aiModule);
            // $moduleInit before $moduleStart; an error from either is thrown out of start.
            check(onStrand(s -> call(s, "$moduleInit")));
            check(onStrand(s -> call(s, "$moduleStart")));
        }
        return runtime;
    }

    /** Runs f on a new strand of the runtime's scheduler and waits for its result. */
    public static Object onStrand(Function<Strand, Object> f) {
        // The one-slot array receives the strand that the lambda reads as a[0]; get() blocks until
        // f returns.
        return runtime.scheduler.startNonIsolatedWorker(new FPValue(a -> f.apply((Strand) a[0]), null, "host",
                false), null, PredefinedTypes.TYPE_ANY, "host", null, new Object[1]).get();
    }

    /** A record of the module made by its own factory, with the given fields (strings become strings). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static MapValue record(String name, Object... fieldsAndValues) {
        MapValue r = module.createRecordValue(name);
        // A trailing name with no value is ignored. Only Java String values become BString;
        // anything else, such as a Long, is stored unchanged.
        for (int i = 0; i + 1 < fieldsAndValues.length; i += 2) {
            Object v = fieldsAndValues[i + 1];
            r.put(str((String) fieldsAndValues[i]), v instanceof String ? str((String) v) : v);
        }
        return r;
    }

    /** A function of the module, by name. */
    public static Object call(Strand s, String function, Object... args) {
        return module.call(s, function, args);
    }

    /** JSON text as a json value. */
    public static Object json(Strand s, String text) {
        return check(jsondata.parseString(s, str(text), new TypedescValueImpl(PredefinedTypes.TYPE_JSON)));
    }

    public static BString str(String s) {
        return StringUtils.fromString(s);
    }

    public static Object check(Object result) {
        if (result instanceof BError) {
            throw (BError) result;
        }
        return result;
    }

    /** What a job gave back, as a person reads it: text as is, an error's message, other values as JSON. */
    public static String show(Object v) {
        if (v instanceof BError) {
            return "error: " + ((BError) v).getErrorMessage();
        }
        // BString prints raw, without the quotes toJsonString would add.
        return v instanceof BString ? v.toString() : value.toJsonString(null, v).getValue();
    }

    /** An Agent over the default model provider (the hosted model service named in Config.toml). */
    static BObject agent(Strand s) {
        Object model = check(call(s, "getDefaultModelProvider"));
        // This agent has an empty tool list.
        return module.createObjectValue("Agent", s, new Object[]{record("AgentConfiguration",
                "systemPrompt", record("SystemPrompt", "role", "Chat assistant", "instructions",
                        "Answer the user's message."), "model", model, "tools", ProvidersJobs.list(List.of()))});
    }

    /**
     * The host's chat service: resource {@code post chat} of the module's ChatService type, which the module's
     * invokeOnChatMessageFunction turns into a call of onChatMessage and a ChatRespMessage.
     */
    static final class HostChatService extends AbstractObjectValue {
        private final BObject agent;

        HostChatService(BObject agent) {
            super(ChatService.get());
            this.agent = agent;
        }

        @Override
        public Object call(Strand s, String name, Object... args) {
            switch (name) {
                case "$post$chat":
                    // invokeOnChatMessageFunction calls back into this object by name, landing in
                    // the onChatMessage case below.
                    return Host.call(s, "invokeOnChatMessageFunction", args[0], str("onChatMessage"), this);
                case "onChatMessage": {
                    MapValue<?, ?> request = (MapValue<?, ?>) args[0];
                    Object message = request.get(str("message"));
                    // Without an agent the message is echoed; with one, run's result, an error
                    // included, is returned unchanged.
                    return agent == null ? str("You said: " + message)
                            : agent.call(s, "run", message, request.get(str("sessionId")));
                }
                default:
                    throw new IllegalArgumentException("no method " + name);
            }
        }

        @Override
        public Object get(BString field) {
            // The service has no fields, so every field reads as null.
            return null;
        }

        @Override
        public void set(BString field, Object value) {
            throw new UnsupportedOperationException("the chat service has no fields");
        }
    }
}
