// The host's part of the agent jobs: its own tool functions (function values whose type carries the
// module's AgentTool annotation, as a program that annotates its functions hands them over), and the jobs
// that run them through the module's Agent, ToolStore, Context and loadConversationThreads.
package example;

import ballerina.ai._1.constants.type_ref_types.Trace;
import ballerina.ai._1.types.object_types.Context;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The agent jobs of {@link Host}: {@code agent}, {@code tool-call} and {@code threads}. */
final class AgentJobs {
    /**
     * tool() stores the annotation on the function type under this key; a type without it does not
     * carry the module's AgentTool annotation.
     */
    static final String TOOL_ANNOTATION = "ballerina/ai:1:AgentTool";

    private AgentJobs() {
    }

    /**
     * {@code agent [--model URL] [--max-iter N] [--verbose] [--context KEY=VALUE]... QUERY...}: one Agent with
     * the host's two tools over the default model provider (or the model service at URL); every query runs in the same session, and for each the
     * tool calls, the messages the model was sent first and the answer (or the error) are printed.
     */
    static Object agent(Strand s, String[] in) {
        List<String> queries = new ArrayList<>();
        Long maxIter = null;
        boolean verbose = false;
        Object model = null;
        // The Context is made before parsing because each --context option sets an entry on it as
        // it is read; every query's run then gets this same Context.
        BObject context = Host.module.createObjectValue("Context", s, new Object[0]);
        for (int i = 0; i < in.length; i++) {
            // Each option takes the argument after it through ++i, so an option must never be the
            // last word.
            if (in[i].equals("--model")) {
                model = Host.module.createObjectValue("Wso2ModelProvider", s,
                        new Object[]{Host.str(in[++i]), Host.str("placeholder-token")});
            } else if (in[i].equals("--max-iter")) {
                maxIter = Long.parseLong(in[++i]);
            } else if (in[i].equals("--verbose")) {
                verbose = true;
            } else if (in[i].equals("--context")) {
                // The limit of 2 keeps any further '=' in the value: "a=b=c" sets key "a" to
                // "b=c". A word with no '=' leaves kv one long and kv[1] fails.
                String[] kv = in[++i].split("=", 2);
                Host.check(context.call(s, "set", Host.str(kv[0]), Host.str(kv[1])));
            } else {
                queries.add(in[i]);
            }
        }
        // With no --model, the default provider is used; if it returns an error, check throws it
        // and main prints it.
        MapValue config = Host.record("AgentConfiguration", "systemPrompt", Host.record("SystemPrompt",
                "role", "Travel helper", "instructions", "Answer with the tools when one fits."),
                "model", model != null ? model : Host.check(Host.call(s, "getDefaultModelProvider")), "tools", tools(), "verbose", verbose);
        // maxIter is put only when --max-iter was given, so otherwise the field keeps whatever the
        // fresh record holds.
        if (maxIter != null) {
            config.put(Host.str("maxIter"), maxIter);
        }
        BObject agent = Host.module.createObjectValue("Agent", s, new Object[]{config});
        StringBuilder out = new StringBuilder();
        // Every query runs under "session-1", so a later query runs in the session the earlier
        // ones used.
        for (int q = 0; q < queries.size(); q++) {
            // The Trace typedesc makes run return the whole trace rather than the bare answer. An
            // error from run itself is thrown here; a failed answer instead arrives as a BError in
            // the trace's output.
            MapValue trace = (MapValue) Host.check(agent.call(s, "run", Host.str(queries.get(q)),
                    Host.str("session-1"), context, new TypedescValueImpl(Trace.get())));
            out.append(q == 0 ? "" : "\n").append("Q").append(q + 1).append(": ").append(queries.get(q));
            for (Object call : list(trace.get(Host.str("toolCalls")))) {
                MapValue c = (MapValue) call;
                out.append("\n  tool call: ").append(c.get(Host.str("name"))).append(' ')
                        .append(Host.show(c.get(Host.str("arguments"))));
            }
            List<Object> iterations = list(trace.get(Host.str("iterations")));
            // Only the first iteration's history is printed: the messages the model got on its
            // first call for this query.
            if (!iterations.isEmpty()) {
                out.append("\n  model was sent:");
                for (Object m : list(((MapValue) iterations.get(0)).get(Host.str("history")))) {
                    MapValue message = (MapValue) m;
                    // Newlines in a message become " | " so each message stays on one printed
                    // line.
                    out.append("\n    ").append(message.get(Host.str("role"))).append(": ")
                            .append(Host.show(message.get(Host.str("content"))).replace("\n", " | "));
                }
            }
            // The output is either a BError or a map whose content is the answer.
            Object output = trace.get(Host.str("output"));
            out.append("\n  answer: ").append(output instanceof BError
                    ? "error " + ((BError) output).getType().getName() + ": " + ((BError) output).getErrorMessage()
                    : Host.show(((MapValue) output).get(Host.str("content"))));
        }
        return Host.str(out.toString());
    }

    /**
     * {@code tool-call NAME ARGUMENTS-JSON [KEY=VALUE]...}: a ToolStore over the host's two tools executes
     * the call as the model would ask for it, with a Context holding the given entries.
     */
    static Object toolCall(Strand s, String[] in) {
        // The array is the constructor's argument list, one tool function per argument.
        BObject store = Host.module.createObjectValue("ToolStore", s, toolList());
        BObject context = Host.module.createObjectValue("Context", s, new Object[0]);
        // Words from index 2 on are context entries; in[0] is the tool name and in[1] its
        // arguments.
        for (int i = 2; i < in.length; i++) {
            String[] kv = in[i].split("=", 2);
            Host.check(context.call(s, "set", Host.str(kv[0]), Host.str(kv[1])));
        }
        // in[1] must be JSON text; a parse error is thrown by Host.json.
        Object output = Host.check(store.call(s, "execute", Host.record("LlmToolResponse", "name", in[0],
                "arguments", Host.json(s, in[1])), context));
        // Only the value field of the execution result is returned.
        return ((MapValue) output).get(Host.str("value"));
    }

    /** {@code threads FILE}: the recorded conversation threads of a trace data set, one line a trace. */
    static Object threads(Strand s, String[] in) {
        // The result maps each thread's key to its thread record; a load error is thrown.
        MapValue threads = (MapValue) Host.check(Host.call(s, "loadConversationThreads", Host.str(in[0])));
        StringBuilder out = new StringBuilder();
        for (Object e : threads.entrySet()) {
            MapValue thread = (MapValue) ((Map.Entry<?, ?>) e).getValue();
            // The description is optional; when absent the parentheses are left out.
            out.append(out.length() == 0 ? "" : "\n").append("thread ").append(((Map.Entry<?, ?>) e).getKey())
                    .append(thread.get(Host.str("description")) == null ? ""
                            : " (" + thread.get(Host.str("description")) + ")");
            for (Object t : list(thread.get(Host.str("traces")))) {
                MapValue trace = (MapValue) t;
                Object output = trace.get(Host.str("output"));
                // Counts go through list(), so an absent or non-list iterations or toolCalls field
                // counts as 0.
                out.append("\n  trace ").append(trace.get(Host.str("id"))).append(": ")
                        .append(((MapValue) trace.get(Host.str("userMessage"))).get(Host.str("content")))
                        .append(" -> ").append(output instanceof BError ? "error: " + ((BError) output).getErrorMessage()
                                : Host.show(((MapValue) output).get(Host.str("content"))))
                        .append("  [").append(list(trace.get(Host.str("iterations"))).size()).append(" iterations, ")
                        .append(list(trace.get(Host.str("toolCalls"))).size()).append(" tool calls]");
            }
        }
        return Host.str(out.toString());
    }

    /** The host's two tools, as the list value an AgentConfiguration takes. */
    static ArrayValue tools() {
        // Wraps the same tools as one list value, as the tools field takes it.
        return ProvidersJobs.list(List.of((Object[]) toolList()));
    }

    /**
     * Makes new function values on every call.
     */
    static FPValue[] toolList() {
        return new FPValue[]{
            // getWeather(string city, Context ctx) returns string: the unit comes from the run's context.
            tool("getWeather", description("Gets the current weather of a city"), new Parameter[]{
                new Parameter("city", false, null, PredefinedTypes.TYPE_STRING),
                new Parameter("ctx", false, null, Context.get())}, PredefinedTypes.TYPE_STRING, a -> {
                    // The body's argument array holds the strand at a[0], then the parameters in
                    // order: a[1] city, a[2] ctx.
                    Strand s = (Strand) a[0];
                    BObject ctx = (BObject) a[2];
                    Object unit = ctx.call(s, "getWithType", Host.str("unit"),
                            new TypedescValueImpl(PredefinedTypes.TYPE_STRING));
                    // When the context has no string "unit", getWithType returns an error and the
                    // unit is celsius.
                    String u = unit instanceof BError ? "celsius" : unit.toString();
                    // floorMod keeps the value in 0..24 even for a negative hashCode, so the same
                    // city always gets the same degrees: -7 gives 18.
                    int degrees = Math.floorMod(a[1].toString().hashCode(), 25);
                    // Any unit starting with "f" is converted with integer arithmetic: 18 gives
                    // 162 / 5 + 32 = 64. Any other unit keeps the Celsius number but prints its
                    // own name.
                    return Host.str(a[1] + ": " + (u.startsWith("f") ? degrees * 9 / 5 + 32 : degrees)
                            + " degrees " + u + ", light rain");
                }),
            // addNumbers(int a, int b) returns int.
            tool("addNumbers", description("Adds two integers and returns their sum"), new Parameter[]{
                new Parameter("a", false, null, PredefinedTypes.TYPE_INT),
                new Parameter("b", false, null, PredefinedTypes.TYPE_INT)}, PredefinedTypes.TYPE_INT,
                a -> (Long) a[1] + (Long) a[2])};
    }

    /** A function value named name whose type carries the AgentTool annotation (a ToolAnnotationConfig). */
    static FPValue tool(String name, MapValue annotation, Parameter[] parameters,
                        io.ballerina.runtime.api.types.Type returnType,
                        java.util.function.Function<Object[], Object> body) {
        BFunctionType type = new BFunctionType(null, parameters, null, returnType, 0, name);
        // The annotation map is keyed by BString and cannot be changed afterwards.
        type.setAnnotations(Map.of(Host.str(TOOL_ANNOTATION), annotation));
        // body receives the argument array with the strand first, as the tool bodies above expect.
        return new FPValue(body, type, name, false);
    }

    /** The AgentTool annotation {description}. */
    static MapValue description(String description) {
        return Host.record("ToolAnnotationConfig", "description", description);
    }

    /**
     * Anything but an array value, null included, gives an empty list rather than failing.
     */
    static List<Object> list(Object v) {
        List<Object> out = new ArrayList<>();
        if (v instanceof ArrayValue) {
            ArrayValue a = (ArrayValue) v;
            for (int i = 0; i < a.size(); i++) {
                out.add(a.get(i));
            }
        }
        return out;
    }
}
