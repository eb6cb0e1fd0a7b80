package ballerina.ai._1;

import ballerina.ai._1.identifiers.constants.ACTION_NAME_KEY;
import ballerina.ai.constants.strings.AssistantRole;
import ballerina.ai.constants.strings.FunctionKey;
import ballerina.ai.constants.strings.MessageKey;
import ballerina.ai.constants.strings.RoleConstant;
import ballerina.ai.constants.strings.SystemRoleString;
import ballerina.ai.constants.strings.UserRoleConstant;
import ballerina.ai._1.constants.function_types.$streamLambda$_73;
import ballerina.ai._1.constants.function_types.$streamLambda$_74;
import ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryError;
import ballerina.ai._1.identifiers.global_vars.$td$MemoryChatSystemMessage;
import ballerina.ai._1.types.object_types.RawTemplateObjectType;
import ballerina.ai.constants.array_types.ReadonlyMemoryChatInteractiveMessageArray;
import ballerina.ai.constants.strings.ContentKey;
import ballerina.ai.constants.strings.InsertionsKey;
import ballerina.ai.constants.strings.StringsKey;
import ballerina.ai.lambdas.MemoryLambdas;
import ballerina.ai.values.StringTemplateValue;
import ballerina.lang_0046query._0.helpers;
import ballerina.lang_0046value._0.value;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Module functions of memory.bal: the default window size of MessageWindowChatMemory, the mapping of
 * chat messages to their read-only memory forms, and the prompt helpers used for stored prompts.
 */
public class memory {

    /** The number of interactive messages a MessageWindowChatMemory keeps when no size is given. */
    public static final long DEFAULT_MEMORY_WINDOW_SIZE = 10L;


    private memory() {
    }

    /**
     * Both window-size defaults return the same constant, so changing DEFAULT_MEMORY_WINDOW_SIZE
     * changes the constructor default and the $init$ default together.
     */
    public static long $MessageWindowChatMemory_MessageWindowChatMemory_init_size(Strand __strand) {
        return DEFAULT_MEMORY_WINDOW_SIZE;
    }

    public static long $MessageWindowChatMemory_$init$_size(Strand __strand) {
        return DEFAULT_MEMORY_WINDOW_SIZE;
    }

    /**
     * A prompt object over the given template strings and insertions (the object form of a raw
     * template `...${x}...`).
     */
    public static BObject createPrompt(Strand __strand, ArrayValue strings, ArrayValue insertions) {
        // The constructor argument is one map of any-typed values holding both arrays, passed to
        // $init$ as its only argument.
        MapValueImpl ctor = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANY, false));
        ctor.put(StringsKey.s, strings);
        ctor.put(InsertionsKey.s, insertions);
        BObject prompt = new StringTemplateValue(RawTemplateObjectType.get());
        // The fields are set only through $init$, not put on the object directly.
        prompt.call(__strand, "$init$", new Object[]{ctor});
        return prompt;
    }

    /**
     * The content kept in memory for a message: a string as it is, and a prompt as a new prompt over
     * read-only copies of its strings and insertions, so later edits to the caller's prompt do not
     * change what was remembered.
     */
    public static Object getPromptContent(Strand __strand, Object content) {
        // Nil and strings are returned as they are, because a Ballerina string cannot be changed
        // later.
        if (content == null || content instanceof BString) {
            return content;
        }
        if (content instanceof BObject) {
            BObject prompt = (BObject) content;
            // A prompt whose strings or insertions field is not an array fails the ArrayValue cast
            // with ClassCastException.
            ArrayValue strings = (ArrayValue) value.cloneReadOnly(__strand, prompt.get(StringsKey.s));
            ArrayValue insertions = (ArrayValue) value.cloneReadOnly(__strand, prompt.get(InsertionsKey.s));
            return createPrompt(__strand, strings, insertions);
        }
        // Any other content is kept as its string form, so the original value is not stored.
        return value.toString(__strand, content);
    }

    /**
     * The read-only memory form of a chat message: system and user messages keep their role, content
     * (see getPromptContent) and name; assistant and function messages are stored as read-only
     * copies. Anything else is a MemoryError.
     */
    public static Object mapToMemoryChatMessage(Strand __strand, Object message) {
        // A non-map input becomes a MemoryError value that is returned, not thrown.
        if (!(message instanceof MapValueImpl)) {
            return memoryError("Unsupported chat message: " + utils.display(message), null);
        }
        MapValueImpl chatMessage = (MapValueImpl) message;
        Object role = chatMessage.get(RoleConstant.s);
        // Only the system role is handled here; every other role goes on to
        // mapToMemoryChatInteractiveMessage, which rejects the system role.
        if (TypeChecker.isEqual(role, SystemRoleString.value)) {
            return $td$MemoryChatSystemMessage.v.instantiate(
                    roleContentEntries(__strand, chatMessage, SystemRoleString.value));
        }
        return mapToMemoryChatInteractiveMessage(__strand, message);
    }

    /**
     * The read-only memory form of a user, assistant or function message.
     */
    public static Object mapToMemoryChatInteractiveMessage(Strand __strand, Object message) {
        // This check is repeated because this function is public and can be called without going
        // through mapToMemoryChatMessage.
        if (!(message instanceof MapValueImpl)) {
            return memoryError("Unsupported chat message: " + utils.display(message), null);
        }
        MapValueImpl chatMessage = (MapValueImpl) message;
        Object role = chatMessage.get(RoleConstant.s);
        if (TypeChecker.isEqual(role, UserRoleConstant.value)) {
            return new TypedescValueImpl(MemoryChatUserMessage.get())
                    .instantiate(roleContentEntries(__strand, chatMessage, UserRoleConstant.value));
        }
        // These messages are copied whole with cloneReadOnly, so unlike system and user messages
        // their content does not pass through getPromptContent.
        if (TypeChecker.isEqual(role, AssistantRole.value) || TypeChecker.isEqual(role, FunctionKey.value)) {
            return value.cloneReadOnly(__strand, chatMessage);
        }
        return memoryError("Unsupported chat message role '" + utils.display(role)
                + "': a memory keeps system, user, assistant and function messages", null);
    }

    /**
     * Maps every interactive message to its memory form, in order, through a query over the
     * messages; the first failure is returned as a MemoryError.
     */
    public static Object mapToMemoryChatInteractiveMessages(Strand __strand, ArrayValue messages) {
        // The pipeline reads messages as any and completes with nil.
        HandleValue pipeline = helpers.createPipeline(__strand, messages,
                new TypedescValueImpl(PredefinedTypes.TYPE_ANY), new TypedescValueImpl(PredefinedTypes.TYPE_NULL),
                false);
        // Stages run in the order they are added. The input stage must come before the select
        // stage, because the select stage reads the message key that the input stage writes.
        helpers.addStreamFunction(__strand, pipeline, helpers.createInputFunction(__strand,
                new FPValue(MemoryLambdas::lambda0, $streamLambda$_73.v, null, false)));
        helpers.addStreamFunction(__strand, pipeline, helpers.createSelectFunction(__strand,
                new FPValue(MemoryLambdas::lambda1, $streamLambda$_74.v, null, false)));
        // The result array starts empty and has the ReadonlyMemoryChatInteractiveMessageArray
        // type.
        Object mapped = helpers.toArray(__strand, helpers.getStreamFromPipeline(__strand, pipeline),
                utils.newArray(ReadonlyMemoryChatInteractiveMessageArray.arrayType, List.of()), true);
        if (mapped instanceof BError) {
            BError cause = (BError) mapped;
            // The query can hand back a stage's error wrapped in another error. When a cause is
            // present, it is the error reported, and only one level of cause is unwrapped.
            BError root = cause.getBCause() != null ? cause.getBCause() : cause;
            // A MemoryError raised during mapping is returned as it is, so callers get its own
            // message and not a second wrapper.
            if (TypeChecker.checkIsType(root, MemoryError.get())) {
                return root;
            }
            return memoryError("Failed to map the chat messages to memory messages: "
                    + utils.errorMessage(root), root);
        }
        return mapped;
    }

    /** Input stage of mapToMemoryChatInteractiveMessages: the element becomes the frame's message. */
    public static Object $streamLambda$_73(Strand __strand, MapValueImpl frame) {
        // Copies the element from the frame's value key to the message key that $streamLambda$_74
        // reads.
        frame.put(MessageKey.s, frame.get(utils.$frame$value));
        return frame;
    }

    /** Select stage of mapToMemoryChatInteractiveMessages: the memory form of the frame's message. */
    public static Object $streamLambda$_74(Strand __strand, MapValueImpl frame) {
        Object mapped = mapToMemoryChatInteractiveMessage(__strand, frame.get(MessageKey.s));
        // The error is returned in place of the frame, and the frame's value is left untouched.
        if (mapped instanceof BError) {
            return mapped;
        }
        // The mapped message replaces the element under the value key; that value is what the
        // collected array receives.
        frame.put(utils.$frame$value, mapped);
        return frame;
    }

    /** Input stage of MessageWindowChatMemory.updateWithMessageBatch: the element becomes the message. */
    public static Object $streamLambda$_4(Strand __strand, MapValueImpl frame) {
        // Same step as $streamLambda$_73: the message key is what $streamLambda$_5 reads.
        frame.put(MessageKey.s, frame.get(utils.$frame$value));
        return frame;
    }

    /** Select stage of MessageWindowChatMemory.updateWithMessageBatch: the message's memory form. */
    public static Object $streamLambda$_5(Strand __strand, MapValueImpl frame) {
        // Unlike $streamLambda$_74, this calls mapToMemoryChatMessage, so a batch may also contain
        // system messages.
        Object mapped = mapToMemoryChatMessage(__strand, frame.get(MessageKey.s));
        if (mapped instanceof BError) {
            return mapped;
        }
        frame.put(utils.$frame$value, mapped);
        return frame;
    }

    /**
     * The error is built and returned, never thrown; cause may be null.
     */
    static ErrorValue memoryError(String message, BError cause) {
        return utils.createError(MemoryError.get(), message, cause);
    }

    private static BInitialValueEntry[] roleContentEntries(Strand __strand, MapValueImpl chatMessage, BString role) {
        List<BInitialValueEntry> entries = new ArrayList<>();
        // Entries go in the order role, content, name. The role is the one passed in, not the
        // value read from the message.
        entries.add(new MappingInitialValueEntry.KeyValueEntry(RoleConstant.s, role));
        entries.add(new MappingInitialValueEntry.KeyValueEntry(ContentKey.s,
                getPromptContent(__strand, chatMessage.get(ContentKey.s))));
        // A missing name and a nil name both leave the field out, so a nil name is never stored.
        if (chatMessage.get(ACTION_NAME_KEY.value) != null) {
            entries.add(new MappingInitialValueEntry.KeyValueEntry(ACTION_NAME_KEY.value, chatMessage.get(ACTION_NAME_KEY.value)));
        }
        return entries.toArray(new BInitialValueEntry[0]);
    }
}
