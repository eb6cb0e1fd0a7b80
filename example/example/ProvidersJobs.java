// The host's side of the provider jobs (chat, generate, embed, chat memory): it turns command-line input into
// the module's messages, prompts, typedescs and chunks, and calls the module's providers and memories.
package example;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.SymbolFlags;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs: {@code chat MESSAGE [TOOL DESCRIPTION PARAMETERS_JSON]}, {@code generate TYPE TEMPLATE [INSERTION...]}
 * (TYPE: int, string, boolean, float, decimal, json, a record the host builds such as
 * {@code Person{name:string,age:int,email?:string}}, or the name of a record type the module declares; TEMPLATE
 * holds a {@code {}} per insertion), {@code embed TEXT...}, {@code memory SIZE SESSION MESSAGE...} and
 * {@code short-term-memory SIZE trim:COUNT|summary:PROMPT SESSION MESSAGE...}. A MESSAGE may start with
 * {@code system:}, {@code user:} or {@code assistant:}; otherwise messages alternate user, assistant.
 */
final class ProvidersJobs {
    private ProvidersJobs() {
    }

    /** One chat turn with the default model provider, offering the tool when one is named. */
    static Object chat(Strand s, String[] in) {
        BObject model = (BObject) Host.check(Host.call(s, "getDefaultModelProvider"));
        List<Object> tools = new ArrayList<>();
        // A tool is offered only when all three extra words are given; with fewer, those words are
        // ignored.
        if (in.length >= 4) {
            tools.add(Host.record("ChatCompletionFunctions", "name", in[1], "description", in[2], "parameters",
                    Host.json(s, in[3])));
        }
        // Only in[0] becomes a message; the last argument is passed as null.
        return model.call(s, "chat", list(messages(new String[]{in[0]})), list(tools), null);
    }

    /** generate(prompt, typedesc) with the default model provider. */
    static Object generate(Strand s, String[] in) {
        BObject model = (BObject) Host.check(Host.call(s, "getDefaultModelProvider"));
        // in[1] is the template; every word after it is an insertion.
        return model.call(s, "generate", prompt(s, in[1], Arrays.copyOfRange(in, 2, in.length)),
                new TypedescValueImpl(type(in[0])));
    }

    /** embed of one text chunk, batchEmbed of several, with the default embedding provider. */
    static Object embed(Strand s, String[] texts) {
        BObject embedder = (BObject) Host.check(Host.call(s, "getDefaultEmbeddingProvider"));
        List<Object> chunks = new ArrayList<>();
        for (String text : texts) {
            chunks.add(Host.record("TextChunk", "type", "text-chunk", "content", text));
        }
        // Exactly one text goes to embed; none or several go to batchEmbed, none as an empty list.
        return chunks.size() == 1 ? embedder.call(s, "embed", chunks.get(0))
                : embedder.call(s, "batchEmbed", list(chunks));
    }

    /** A MessageWindowChatMemory of SIZE given the messages one by one; then what it keeps for the session. */
    static Object memory(Strand s, String[] in) {
        BObject memory = Host.module.createObjectValue("MessageWindowChatMemory", s,
                new Object[]{Long.parseLong(in[0])});
        return updateAndGet(s, memory, in[1], messages(Arrays.copyOfRange(in, 2, in.length)));
    }

    /** A ShortTermMemory over an InMemoryShortTermMemoryStore of SIZE, overflowing by trim or by summary. */
    static Object shortTermMemory(Strand s, String[] in) {
        BObject store = Host.module.createObjectValue("InMemoryShortTermMemoryStore", s,
                new Object[]{Long.parseLong(in[0])});
        // Anything not starting with "trim:" is taken as a summary; the prompt is the text after
        // the first ':', or the whole word when there is no ':'.
        MapValue<?, ?> overflow = in[1].startsWith("trim:")
                ? Host.record("TrimOverflowHandlerConfiguration", "trimCount", Long.parseLong(in[1].substring(5)))
                : Host.record("ModelAssistedOverflowHandlerConfiguration",
                "prompt", prompt(s, in[1].substring(in[1].indexOf(':') + 1)));
        BObject memory = Host.module.createObjectValue("ShortTermMemory", s, new Object[]{store, overflow});
        return updateAndGet(s, memory, in[2], messages(Arrays.copyOfRange(in, 3, in.length)));
    }

    private static Object updateAndGet(Strand s, BObject memory, String session, List<Object> messages) {
        for (Object message : messages) {
            Object updated = memory.call(s, "update", Host.str(session), message);
            // Stops at the first failing update; later messages are not added, and the error is
            // returned.
            if (updated instanceof BError) {
                return updated;
            }
        }
        return memory.call(s, "get", Host.str(session));
    }

    /** Chat messages from "role:text" words; words without a role alternate user, assistant. */
    static List<Object> messages(String[] words) {
        List<Object> messages = new ArrayList<>();
        // Roles for "hi", "system:be brief", "hello", "ok" come out as user, system, assistant,
        // user; a system message leaves the alternation unchanged.
        String next = "user";
        for (String word : words) {
            String role = next;
            String text = word;
            // The prefixes exclude one another, so only one is stripped: "user:assistant:x" is a
            // user message with text "assistant:x".
            for (String r : new String[]{"system", "user", "assistant"}) {
                if (word.startsWith(r + ":")) {
                    role = r;
                    text = word.substring(r.length() + 1);
                }
            }
            if (!role.equals("system")) {
                next = role.equals("user") ? "assistant" : "user";
            }
            // Record name from the role: "assistant" gives "ChatAssistantMessage".
            String name = "Chat" + Character.toUpperCase(role.charAt(0)) + role.substring(1) + "Message";
            messages.add(Host.record(name, "role", role, "content", text));
        }
        return messages;
    }

    /** A raw-template prompt: the template's text around each {}, with the insertions (numbers as ints). */
    static BObject prompt(Strand s, String template, String... insertions) {
        List<Object> strings = new ArrayList<>();
        // The -1 limit keeps empty leading and trailing parts, so there is always one more string
        // than {}: "{} and {}" gives "", " and ", "". The number of insertions is not checked
        // against it.
        for (String part : template.split("\\{\\}", -1)) {
            strings.add(Host.str(part));
        }
        List<Object> values = new ArrayList<>();
        for (String insertion : insertions) {
            // Digits only, with an optional '-', become ints; "3.5" stays a string; digits beyond
            // the long range make parseLong throw.
            values.add(insertion.matches("-?\\d+") ? Long.parseLong(insertion) : Host.str(insertion));
        }
        MapValueImpl<Object, Object> ctor = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANY, false));
        // The strings list is typed string[]; the insertions list is typed any[].
        ctor.put(Host.str("strings"), list(strings, PredefinedTypes.TYPE_STRING));
        ctor.put(Host.str("insertions"), list(values));
        return Host.module.createObjectValue("$anonType$_6", s, new Object[]{ctor});
    }

    /** The type named on the command line (see the class comment). */
    static Type type(String spec) {
        switch (spec) {
            case "int": return PredefinedTypes.TYPE_INT;
            case "string": return PredefinedTypes.TYPE_STRING;
            case "boolean": return PredefinedTypes.TYPE_BOOLEAN;
            case "float": return PredefinedTypes.TYPE_FLOAT;
            case "decimal": return PredefinedTypes.TYPE_DECIMAL;
            case "json": return PredefinedTypes.TYPE_JSON;
            default: break;
        }
        int brace = spec.indexOf('{');
        if (brace < 0) {
            // Without a brace, the word names one of the module's record types.
            return Host.module.createRecordValue(spec).getType();
        }
        BRecordType record = new BRecordType(spec.substring(0, brace), spec.substring(0, brace), null, 0, true, 0);
        Map<String, Field> fields = new LinkedHashMap<>();
        // Assumes the spec ends with "}". Field types go through type() again:
        // "Person{name:string,age:int}" gives a string name and an int age.
        for (String field : spec.substring(brace + 1, spec.length() - 1).split(",")) {
            String[] nameAndType = field.trim().split(":");
            // A trailing '?' makes the field optional: "email?:string".
            boolean optional = nameAndType[0].endsWith("?");
            String name = optional ? nameAndType[0].substring(0, nameAndType[0].length() - 1) : nameAndType[0];
            fields.put(name, new BField(type(nameAndType[1]), name,
                    optional ? SymbolFlags.OPTIONAL : SymbolFlags.REQUIRED));
        }
        record.setFields(fields);
        return record;
    }

    static ArrayValueImpl list(List<Object> members) {
        return list(members, PredefinedTypes.TYPE_ANY);
    }

    static ArrayValueImpl list(List<Object> members, Type memberType) {
        BListInitialValueEntry[] entries = new BListInitialValueEntry[members.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new ListInitialValueEntry.ExpressionEntry(members.get(i));
        }
        return new ArrayValueImpl(new BArrayType(memberType), entries);
    }
}
