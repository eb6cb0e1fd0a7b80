/*
 * Holds chat messages per key in two maps: one system message per key, and an array of interactive
 * messages per key, oldest first, with a per-key cap on interactive messages set by init. Every
 * method that reads or changes the maps holds $lock through $_init.$lockStore for the whole step,
 * and interactiveOf is only called inside that hold. Appends and trims do not edit a stored array
 * in place; they build a list and store a new array in its place. call maps method names to the
 * methods and fills defaults for size and count.
 */
package ballerina.ai._1.values;

import ballerina.ai._1.$_init;
import ballerina.ai._1.constants.type_ref_types.MemoryError;
import ballerina.ai._1.memory;
import ballerina.ai._1.short_term_memory_store;
import ballerina.ai._1.utils;
import ballerina.ai.constants.array_types.ChatInteractiveMessageArray;
import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.array_types.MemoryChatInteractiveMessageArray;
import ballerina.ai.constants.strings.RoleConstant;
import ballerina.ai.constants.strings.StoreString;
import ballerina.ai.constants.strings.SystemRoleString;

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
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The default store of ShortTermMemory: per key (session id), at most one system message and at most
 * size interactive messages, oldest first, held in this process. A put that would go past the capacity
 * is refused with a MemoryError; ShortTermMemory makes room first (trim or summary).
 */
public class $InMemoryShortTermMemoryStore extends AbstractObjectValue implements BObject {

    private static final BString $key$systemMessages = StringUtils.fromString("systemMessages");

    /**
     * Cap on interactive messages per key, at least 1 after init; the system message is not
     * counted against it.
     */
    long size;
    /**
     * Maps each key to its one system message, in memory form.
     */
    MapValue systemMessages;
    /**
     * Maps each key to the array of its interactive messages, oldest first; a key with none has no
     * entry.
     */
    MapValue messages;

    /**
     * Shared by all the locking methods; it is taken through $_init.$lockStore with the caller's
     * strand rather than locked directly.
     */
    public ReentrantLock $lock = new ReentrantLock();

    public $InMemoryShortTermMemoryStore(Type type) {
        super(type);
    }

    /**
     * Goes through call, so the size passes through sizeArgument just as in a by-name call.
     */
    public Object $init$(Strand __strand, long size) {
        return this.call(__strand, "init", new Object[]{size});
    }

    public Object init(Strand __strand, long size) {
        // A size below 1 fails init and leaves every field unset; for example, size 0 gives
        // 'Invalid memory store size: 0. The size must be greater than zero'.
        if (size < 1) {
            return utils.createError(MemoryError.get(),
                    "Invalid memory store size: " + size + ". The size must be greater than zero", null);
        }
        this.setOnInitialization(utils.$key$size, size);
        // Both maps start empty and untyped, and entries are added per key as messages arrive.
        this.setOnInitialization($key$systemMessages, new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANY, false)));
        this.setOnInitialization(utils.$key$messages, new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANY, false)));
        return null;
    }

    /**
     * Nil when the key has no system message.
     */
    public Object getChatSystemMessage(Strand __strand, BString key) {
        $_init.$lockStore.lock(__strand, $lock);
        try {
            return ((MapValueImpl) this.get($key$systemMessages)).get(key);
        } finally {
            $_init.$lockStore.unlock(__strand, $lock);
        }
    }

    /**
     * The interactive messages of the key, oldest first, as a new list (empty for an unknown key).
     */
    public Object getChatInteractiveMessages(Strand __strand, BString key) {
        $_init.$lockStore.lock(__strand, $lock);
        try {
            return utils.newArray(ChatInteractiveMessageArray.arrayType, interactiveOf(key));
        } finally {
            $_init.$lockStore.unlock(__strand, $lock);
        }
    }

    /**
     * The system message of the key (when there is one) followed by its interactive messages.
     */
    public Object getAll(Strand __strand, BString key) {
        $_init.$lockStore.lock(__strand, $lock);
        try {
            List<Object> all = new ArrayList<>();
            // The system message goes first: system S with interactive A and B gives [S, A, B],
            // and a key with neither gives an empty array.
            Object system = ((MapValueImpl) this.get($key$systemMessages)).get(key);
            if (system != null) {
                all.add(system);
            }
            all.addAll(interactiveOf(key));
            return utils.newArray(ChatMessageArray.arrayType, all);
        } finally {
            $_init.$lockStore.unlock(__strand, $lock);
        }
    }

    /**
     * Stores one message, or each message of a list in order. The first failure stops the batch and
     * is returned; the messages before it stay stored.
     */
    public Object put(Strand __strand, BString key, Object message) {
        // A single message takes the direct path.
        if (!(message instanceof ArrayValue)) {
            return putMessage(__strand, key, message);
        }
        // The per-element step gets this store and the key through the captured map and may record
        // an error under its error key. The loop takes no lock itself and runs over every element,
        // so what happens after a failure is up to the step.
        MapValueImpl captured = utils.anyOrErrorMap();
        captured.put(StoreString.value, this);
        captured.put(utils.$key$key, key);
        for (Object each : utils.toList(__strand, (ArrayValue) message)) {
            short_term_memory_store.$lambda$_10(__strand, captured, each);
        }
        // Nil when the step recorded no error.
        return captured.get(utils.$key$error);
    }

    /**
     * Stores one message in its read-only memory form: a system message replaces the key's system
     * message; an interactive message is appended, unless the key already holds size of them.
     */
    public Object putMessage(Strand __strand, BString key, Object message) {
        // The message is converted before the lock is taken, so a conversion error returns without
        // locking and stores nothing.
        Object memoryMessage = memory.mapToMemoryChatMessage(__strand, message);
        if (memoryMessage instanceof BError) {
            return memoryMessage;
        }
        $_init.$lockStore.lock(__strand, $lock);
        try {
            MapValueImpl memoryRecord = (MapValueImpl) memoryMessage;
            // A system message replaces any earlier one for the key and is stored whatever the
            // count of interactive messages.
            if (TypeChecker.isEqual(memoryRecord.get(RoleConstant.s), SystemRoleString.s)) {
                ((MapValueImpl) this.get($key$systemMessages)).put(key, memoryRecord);
                return null;
            }
            List<Object> interactive = interactiveOf(key);
            // With size 3, a key holding 2 interactive messages takes the third; a key holding 3
            // gets the MemoryError and keeps its messages.
            long capacity = (Long) this.get(utils.$key$size);
            if (interactive.size() >= capacity) {
                return utils.createError(MemoryError.get(), "Cannot add the message: the memory of session '"
                        + key.getValue() + "' already holds " + capacity + " messages", null);
            }
            interactive.add(memoryRecord);
            ((MapValueImpl) this.get(utils.$key$messages)).put(key,
                    utils.newArray(MemoryChatInteractiveMessageArray.arrayType, interactive));
            return null;
        } finally {
            $_init.$lockStore.unlock(__strand, $lock);
        }
    }

    public Object removeChatSystemMessage(Strand __strand, BString key) {
        $_init.$lockStore.lock(__strand, $lock);
        try {
            ((MapValueImpl) this.get($key$systemMessages)).remove(key);
            return null;
        } finally {
            $_init.$lockStore.unlock(__strand, $lock);
        }
    }

    /**
     * Removes the count oldest interactive messages of the key, or all of them when count is nil.
     */
    public Object removeChatInteractiveMessages(Strand __strand, BString key, Object count) {
        $_init.$lockStore.lock(__strand, $lock);
        try {
            MapValueImpl all = (MapValueImpl) this.get(utils.$key$messages);
            List<Object> interactive = interactiveOf(key);
            // A nil count, or a count at least the number held, removes the key's entry; otherwise
            // the oldest count messages are dropped. For example, with 5 held, count 2 keeps the
            // last 3 and count 7 removes all.
            if (count == null || TypeChecker.anyToInt(count) >= interactive.size()) {
                all.remove(key);
                return null;
            }
            List<Object> kept = new ArrayList<>(interactive.subList((int) TypeChecker.anyToInt(count),
                    interactive.size()));
            all.put(key, utils.newArray(MemoryChatInteractiveMessageArray.arrayType, kept));
            return null;
        } finally {
            $_init.$lockStore.unlock(__strand, $lock);
        }
    }

    /**
     * Both removals happen under one hold of the lock, so no reader sees the system message gone
     * while the interactive messages are still there.
     */
    public Object removeAll(Strand __strand, BString key) {
        $_init.$lockStore.lock(__strand, $lock);
        try {
            ((MapValueImpl) this.get($key$systemMessages)).remove(key);
            ((MapValueImpl) this.get(utils.$key$messages)).remove(key);
            return null;
        } finally {
            $_init.$lockStore.unlock(__strand, $lock);
        }
    }

    public Object isFull(Strand __strand, BString key) {
        $_init.$lockStore.lock(__strand, $lock);
        try {
            // This is the same test putMessage uses, so true means the next interactive message
            // for this key is refused.
            return interactiveOf(key).size() >= (Long) this.get(utils.$key$size);
        } finally {
            $_init.$lockStore.unlock(__strand, $lock);
        }
    }

    public Object getCapacity(Strand __strand) {
        // Returns the size field without taking the lock.
        return this.get(utils.$key$size);
    }

    /**
     * An unknown key gives a fresh empty list; every caller holds the lock while calling this.
     */
    private List<Object> interactiveOf(BString key) {
        Object stored = ((MapValueImpl) this.get(utils.$key$messages)).get(key);
        return stored == null ? new ArrayList<>() : utils.toList(null, (ArrayValue) stored);
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "$init$":
                return $init$(strand, sizeArgument(strand, args));
            case "init":
                return init(strand, sizeArgument(strand, args));
            case "getChatSystemMessage":
                return getChatSystemMessage(strand, (BString) args[0]);
            case "getChatInteractiveMessages":
                return getChatInteractiveMessages(strand, (BString) args[0]);
            case "getAll":
                return getAll(strand, (BString) args[0]);
            case "put":
                return put(strand, (BString) args[0], args[1]);
            case "putMessage":
                return putMessage(strand, (BString) args[0], args[1]);
            case "removeChatSystemMessage":
                return removeChatSystemMessage(strand, (BString) args[0]);
            case "removeChatInteractiveMessages":
                // With no count argument, the default comes from the module's default function for
                // count; a count passed as nil reaches the method and removes all interactive
                // messages.
                return removeChatInteractiveMessages(strand, (BString) args[0], args.length > 1 ? args[1]
                        : short_term_memory_store
                        .$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_removeChatInteractiveMessages_count(
                                strand, (BString) args[0]));
            case "removeAll":
                return removeAll(strand, (BString) args[0]);
            case "isFull":
                return isFull(strand, (BString) args[0]);
            case "getCapacity":
                return getCapacity(strand);
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }

    /**
     * The size argument of init, or its default when it is left out.
     */
    private static long sizeArgument(Strand strand, Object[] args) {
        // Both a missing and a nil size take the module's default size; any other value is
        // converted with TypeChecker.anyToInt.
        if (args.length > 0 && args[0] != null) {
            return TypeChecker.anyToInt(args[0]);
        }
        return short_term_memory_store.$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size(strand);
    }

    @Override
    public Object get(BString fieldName) {
        return get(fieldName.getValue());
    }

    /**
     * Field reads by name; size comes back boxed as a Long, which putMessage and isFull unbox.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "size":
                return this.size;
            case "systemMessages":
                return this.systemMessages;
            case "messages":
                return this.messages;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String fieldNameStr = fieldName.getValue();
        // Outside updates pass checkFieldUpdate; setOnInitialization, used by init, skips it.
        checkFieldUpdate(fieldNameStr, value);
        set(fieldNameStr, fieldName, value);
    }

    protected void set(String fieldName, BString dynamicKey, Object value) {
        switch (fieldName) {
            case "size":
                this.size = (Long) value;
                return;
            case "systemMessages":
                this.systemMessages = (MapValue) value;
                return;
            case "messages":
                this.messages = (MapValue) value;
                return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
}
