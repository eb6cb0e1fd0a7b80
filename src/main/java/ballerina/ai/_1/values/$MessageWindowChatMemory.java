/*
 * Keeps per-session chat history in two maps keyed by session id: sessions holds each session's
 * window of memory messages, and systemMessageSessions holds at most one system message per
 * session. update sends a list to the batch path and anything else to the single path. Both paths
 * convert the messages through memory functions before taking the instance lock, then write them
 * with store while holding it. get and delete take the same lock. init must run first, because it
 * creates both maps and sets the window size that store trims to.
 */
package ballerina.ai._1.values;

import ballerina.ai._1.$_init;
import ballerina.ai._1.constants.function_types.$streamLambda$_4;
import ballerina.ai._1.constants.function_types.$streamLambda$_5;
import ballerina.ai._1.constants.type_ref_types.MemoryError;
import ballerina.ai._1.memory;
import ballerina.ai._1.utils;
import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.array_types.MemoryChatMessageArray;
import ballerina.ai.constants.strings.RoleConstant;
import ballerina.ai.constants.strings.SystemRoleString;
import ballerina.lang_0046query._0.helpers;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A chat memory that keeps, per session, the latest system message and a sliding window of the last
 * size interactive (user, assistant, function) messages; older messages drop out as new ones come.
 */
public class $MessageWindowChatMemory extends AbstractObjectValue implements BObject {

    /**
     * Field keys used with get and setOnInitialization for the two session maps.
     */
    private static final BString $key$sessions = StringUtils.fromString("sessions");
    private static final BString $key$systemMessageSessions = StringUtils.fromString("systemMessageSessions");

    /**
     * Window capacity, at least 1 once init has run.
     */
    long size;
    /**
     * Session id to MemoryChatMessage array; store replaces the whole array on every write rather
     * than editing it.
     */
    MapValue sessions;
    /**
     * The last system message stored for a session replaces any earlier one.
     */
    MapValue systemMessageSessions;

    /**
     * Guards both maps; taken through $_init.$lockStore by get, the two update paths and delete.
     */
    public ReentrantLock $lock = new ReentrantLock();

    public $MessageWindowChatMemory(Type type) {
        super(type);
    }

    public Object $init$(Strand __strand, long size) {
        return this.call(__strand, "init", new Object[]{size});
    }

    /**
     * A window size below one is refused (the type's init returns nil, so the failure is a panic
     * with a MemoryError).
     */
    public Object init(Strand __strand, long size) {
        // For example, size 0 or -3 panics, while size 1 keeps only the latest interactive
        // message.
        if (size < 1) {
            throw utils.createError(MemoryError.get(),
                    "Invalid memory window size: " + size + ". The size must be greater than zero", null);
        }
        this.setOnInitialization(utils.$key$size, size);
        // Both maps start empty and are typed map<any>.
        this.setOnInitialization($key$sessions, new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANY, false)));
        this.setOnInitialization($key$systemMessageSessions,
                new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANY, false)));
        return null;
    }

    /**
     * The session's system message (if any) followed by its window of interactive messages.
     */
    public Object get(Strand __strand, BString sessionId) {
        // The lock is released in finally, so an exception while reading cannot leave it held.
        $_init.$lockStore.lock(__strand, $lock);
        try {
            // A get for an unknown session registers it with an empty window, so the result is
            // then an empty array.
            createSessionIfNotExist(__strand, sessionId);
            List<Object> all = new ArrayList<>();
            // Null when no system message has been stored for this session.
            Object system = ((MapValueImpl) this.get($key$systemMessageSessions)).get(sessionId);
            if (system != null) {
                all.add(system);
            }
            // Window messages follow the system message, oldest first.
            all.addAll(utils.toList(__strand, (ArrayValue) ((MapValueImpl) this.get($key$sessions)).get(sessionId)));
            return utils.newArray(ChatMessageArray.arrayType, all);
        } finally {
            $_init.$lockStore.unlock(__strand, $lock);
        }
    }

    /**
     * Adds one message or a list of messages to the session.
     */
    public Object update(Strand __strand, BString sessionId, Object message) {
        // Only an ArrayValue counts as a batch; any other value is treated as one message.
        if (message instanceof ArrayValue) {
            return updateWithMessageBatch(__strand, sessionId, (ArrayValue) message);
        }
        return updateWithSingleMessage(__strand, sessionId, message);
    }

    public Object updateWithSingleMessage(Strand __strand, BString sessionId, Object message) {
        // Conversion happens before the lock is taken; on error nothing is touched and the session
        // is not even created.
        Object memoryMessage = memory.mapToMemoryChatMessage(__strand, message);
        if (memoryMessage instanceof BError) {
            return memoryMessage;
        }
        $_init.$lockStore.lock(__strand, $lock);
        try {
            createSessionIfNotExist(__strand, sessionId);
            // A single message goes through the same store path as a one-element batch, so it gets
            // the same system-message and trimming rules.
            store(sessionId, List.of(memoryMessage));
            return null;
        } finally {
            $_init.$lockStore.unlock(__strand, $lock);
        }
    }

    /**
     * Maps the whole batch first (through a query over the messages), so that a message that cannot
     * be remembered leaves the session as it was.
     */
    public Object updateWithMessageBatch(Strand __strand, BString sessionId, ArrayValue messages) {
        // A query pipeline over the messages, built from the typedescs any and nil, whose input
        // and select steps are $streamLambda$_4 and $streamLambda$_5.
        HandleValue pipeline = helpers.createPipeline(__strand, messages,
                new TypedescValueImpl(PredefinedTypes.TYPE_ANY), new TypedescValueImpl(PredefinedTypes.TYPE_NULL),
                false);
        helpers.addStreamFunction(__strand, pipeline, helpers.createInputFunction(__strand,
                new FPValue(ballerina.ai._1.lambdas.$4values.$MessageWindowChatMemory::$streamLambda$_4$lambda0$,
                        $streamLambda$_4.v, null, false)));
        helpers.addStreamFunction(__strand, pipeline, helpers.createSelectFunction(__strand,
                new FPValue(ballerina.ai._1.lambdas.$4values.$MessageWindowChatMemory::$streamLambda$_5$lambda1$,
                        $streamLambda$_5.v, null, false)));
        // Collects the pipeline into an initially empty MemoryChatMessage array, or yields an
        // error.
        Object mapped = helpers.toArray(__strand, helpers.getStreamFromPipeline(__strand, pipeline),
                utils.newArray(MemoryChatMessageArray.arrayType, List.of()), false);
        if (mapped instanceof BError) {
            // Unwraps one level: the caller gets the error's cause when it has one, otherwise the
            // error itself.
            return ((BError) mapped).getBCause() != null ? ((BError) mapped).getBCause() : (BError) mapped;
        }
        $_init.$lockStore.lock(__strand, $lock);
        try {
            createSessionIfNotExist(__strand, sessionId);
            // The whole batch is stored in one store call under the lock, so another caller never
            // sees only part of it.
            store(sessionId, utils.toList(__strand, (ArrayValue) mapped));
            return null;
        } finally {
            $_init.$lockStore.unlock(__strand, $lock);
        }
    }

    /**
     * Clears both the window and the system message; deleting an unknown session does nothing.
     */
    public Object delete(Strand __strand, BString sessionId) {
        $_init.$lockStore.lock(__strand, $lock);
        try {
            ((MapValueImpl) this.get($key$sessions)).remove(sessionId);
            ((MapValueImpl) this.get($key$systemMessageSessions)).remove(sessionId);
            return null;
        } finally {
            $_init.$lockStore.unlock(__strand, $lock);
        }
    }

    /**
     * Takes no lock of its own; every shown caller already holds $lock. An existing session is
     * left unchanged.
     */
    public Object createSessionIfNotExist(Strand __strand, BString sessionId) {
        MapValueImpl all = (MapValueImpl) this.get($key$sessions);
        if (!all.containsKey(sessionId)) {
            all.put(sessionId, utils.newArray(MemoryChatMessageArray.arrayType, List.of()));
        }
        return null;
    }

    /**
     * Appends memory messages to the session: a system message replaces the session's system message,
     * the others go to the window, which keeps its last size entries.
     */
    private void store(BString sessionId, List<Object> memoryMessages) {
        MapValueImpl all = (MapValueImpl) this.get($key$sessions);
        // The current window as a list; new messages are appended to it, and the array is replaced
        // at the end.
        List<Object> window = utils.toList(null, (ArrayValue) all.get(sessionId));
        for (Object memoryMessage : memoryMessages) {
            // System messages, matched by role through TypeChecker.isEqual, never enter the window
            // and never count toward the size.
            if (TypeChecker.isEqual(((MapValueImpl) memoryMessage).get(RoleConstant.s), SystemRoleString.s)) {
                ((MapValueImpl) this.get($key$systemMessageSessions)).put(sessionId, memoryMessage);
            } else {
                window.add(memoryMessage);
            }
        }
        // Trims to the newest entries. With capacity 3, a window of 3 plus two new user messages
        // gives 5, and subList(2, 5) keeps the last three.
        long capacity = (Long) this.get(utils.$key$size);
        if (window.size() > capacity) {
            // The subList view is copied into its own list before the array is built.
            window = new ArrayList<>(window.subList(window.size() - (int) capacity, window.size()));
        }
        all.put(sessionId, utils.newArray(MemoryChatMessageArray.arrayType, window));
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "$init$":
                // $init$ and init both take their size through sizeArgument.
                return $init$(strand, sizeArgument(strand, args));
            case "init":
                return init(strand, sizeArgument(strand, args));
            case "get":
                return get(strand, (BString) args[0]);
            case "update":
                return update(strand, (BString) args[0], args[1]);
            case "updateWithSingleMessage":
                return updateWithSingleMessage(strand, (BString) args[0], args[1]);
            case "updateWithMessageBatch":
                return updateWithMessageBatch(strand, (BString) args[0], (ArrayValue) args[1]);
            case "delete":
                return delete(strand, (BString) args[0]);
            case "createSessionIfNotExist":
                return createSessionIfNotExist(strand, (BString) args[0]);
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }

    /**
     * A missing or nil size falls back to the memory module's default; any other value is
     * converted with TypeChecker.anyToInt.
     */
    private static long sizeArgument(Strand strand, Object[] args) {
        if (args.length > 0 && args[0] != null) {
            return TypeChecker.anyToInt(args[0]);
        }
        return memory.$MessageWindowChatMemory_MessageWindowChatMemory_init_size(strand);
    }

    @Override
    public Object get(BString fieldName) {
        return get(fieldName.getValue());
    }

    /**
     * Reads a field by name; this is separate from get(Strand, BString), which reads a session's
     * messages.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "size":
                return this.size;
            case "sessions":
                return this.sessions;
            case "systemMessageSessions":
                return this.systemMessageSessions;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String fieldNameStr = fieldName.getValue();
        checkFieldUpdate(fieldNameStr, value);
        set(fieldNameStr, fieldName, value);
    }

    protected void set(String fieldName, BString dynamicKey, Object value) {
        switch (fieldName) {
            case "size":
                // Size is stored unboxed, so a value that is not a Long fails the cast.
                this.size = (Long) value;
                return;
            case "sessions":
                this.sessions = (MapValue) value;
                return;
            case "systemMessageSessions":
                this.systemMessageSessions = (MapValue) value;
                return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    /**
     * Writes a field without checkFieldUpdate; init uses it to set fields that are not otherwise
     * writable.
     */
    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
}
