/*
 * Keeps per-session chat history in a store object and applies the store's capacity whenever
 * messages are added. A single message enters through update, which converts it and stores it. An
 * array of messages goes to batchUpdate. Before a non-system message is stored, exceedsMemoryLimit
 * compares it with the capacity; on overflow the configured handler either trims stored
 * interactive messages or summarizes them. init must run before any other method, because it sets
 * the store (an in-memory store when none is given) and the overflow handler. Methods reach each
 * other through the name-based call dispatcher and read their fields through get.
 */
package ballerina.ai.values;

import ballerina.ai._1.$_init;
import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.array_types.ChatInteractiveMessageArray;
import ballerina.ai.constants.array_types.ReadonlyMemoryChatMessageArray;
import ballerina.ai._1.constants.function_types.OverflowHandlerLambdaType;
import ballerina.ai._1.constants.function_types.TrimInteractiveLambdaType;
import ballerina.ai._1.constants.function_types.SummarizeInteractiveLambdaType;
import ballerina.ai.constants.strings.InsertionsKey;
import ballerina.ai.constants.strings.StringsKey;
import ballerina.ai.constants.strings.StoreString;
import ballerina.ai.constants.strings.OverflowHandlerString;
import ballerina.ai.constants.strings.TrimCountString;
import ballerina.ai.constants.strings.ShortTermMemoryInitError;
import ballerina.ai.constants.strings.PromptString;
import ballerina.ai.constants.strings.ModelKey;
import ballerina.ai._1.constants.type_ref_types.ChatMessage;
import ballerina.ai._1.constants.type_ref_types.ChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryError;
import ballerina.ai._1.constants.type_ref_types.TrimOverflowHandlerConfiguration;
import ballerina.ai.constants.union_types.ReadonlyChatMessageUnion;
import ballerina.ai.constants.union_types.ChatMessageUnionType;
import ballerina.ai.constants.union_types.AnyOrErrorUnion;
import ballerina.ai.constants.union_types.ErrorOrNullUnionType;
import ballerina.ai.constants.union_types.FrameErrorUnion;
import ballerina.ai.constants.union_types.QueryErrorTypesUnion;
import ballerina.ai._1.identifiers.global_vars.$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size;
import ballerina.ai._1.identifiers.global_vars.$ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count;
import ballerina.ai._1.memory;
import ballerina.ai._1.rag;
import ballerina.ai._1.values.$InMemoryShortTermMemoryStore;
import ballerina.ai._1.short_term_memory;
import ballerina.ai._1.types.object_types.InMemoryShortTermMemoryStore;
import ballerina.ai._1.types.object_types.ModelProvider;
import ballerina.ai._1.types.object_types.ShortTermMemoryStore;
import ballerina.ai._1.types.object_types.Wso2ModelProvider;
import ballerina.lang_0046array._0.array;
import ballerina.lang_0046array._0.identifiers.global_vars.$slice_endIndex;
import ballerina.lang_0046error._0.error;
import ballerina.lang_0046query._0.helpers;
import ballerina.lang_0046query._0.types.record_types._Frame;
import ballerina.lang_0046value._0.value;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.utils.MapUtils;
import io.ballerina.runtime.internal.utils.MathUtils;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;

/**
 * Short-term chat memory object, backed by a memory store and an overflow handler.
 */
public class $ShortTermMemory extends AbstractObjectValue implements BObject {

    /**
     * Guards every read-check-write sequence on the store for this instance; being a
     * ReentrantLock, the same thread can take it again, which happens when update or batchUpdate
     * calls exceedsMemoryLimit while already holding it.
     */
    public ReentrantLock $lock;
    /**
     * Holds either a read-only trim configuration map or an FPValue summarizer built in init;
     * update and batchUpdate choose their overflow path by testing whether it matches
     * TrimOverflowHandlerConfiguration.
     */
    Object overflowHandler;
    /**
     * Store object set once by init; methods read it through the name-based get instead of this
     * field directly.
     */
    BObject store;

    /**
     * Only creates the lock; store and overflowHandler stay null until init runs.
     */
    public $ShortTermMemory(Type type) {
        super(type);
        this.$lock = new ReentrantLock();
    }

    /**
     * Returns whatever the store's getAll gives for the session, read under the instance lock. An
     * ErrorValue thrown by the store, or a StackOverflowError turned into an error by
     * ErrorUtils.trapError, is held until the lock is released and is then rethrown, so a failure
     * never leaves the lock taken.
     */
    public Object get(Strand __strand, BString sessionId) {
        Object result = null;
        $_init.$lockStore.lock(__strand, $lock);
        ErrorValue trapped;
        try {
            BObject memoryStore = (BObject) this.get(StoreString.value);
            result = memoryStore.call(__strand, "getAll", new Object[]{sessionId});
            // No finally block is used, so each return path releases the lock itself before
            // leaving the try.
            $_init.$lockStore.unlock(__strand, $lock);
            return result;
        } catch (ErrorValue e) {
            trapped = e;
        } catch (StackOverflowError e) {
            trapped = ErrorUtils.trapError(e);
        }
        // Reached only after one of the catch blocks ran, so the lock is released before the
        // trapped error is rethrown.
        $_init.$lockStore.unlock(__strand, $lock);
        if (trapped != null) {
            throw (BError) trapped;
        }
        return result;
    }

    /**
     * Accepts one message or an array of ChatMessage. An array is passed to batchUpdate through
     * call. Any other value is converted by memory.mapToMemoryChatMessage and then stored, with
     * overflow handled for interactive messages. Failures coming back from the store, the
     * converter or the handler are returned as error values, and errors thrown inside the locked
     * section are rethrown.
     */
    public Object update(Strand __strand, BString sessionId, Object message) {
        Object result;
        if (!TypeChecker.checkIsType(message, ChatMessageArray.arrayType)) {
            Object mapped = memory.mapToMemoryChatMessage(__strand, message);
            if (mapped instanceof BError) {
                // A failed conversion is returned before the lock is taken, so nothing in the
                // store changes.
                result = (ErrorValue) TypeChecker.checkCast(mapped, PredefinedTypes.TYPE_ERROR);
            } else {
                Object memoryChatMessage = TypeChecker.checkCast(mapped, ReadonlyChatMessageUnion.get());
                // update, get, batchUpdate, exceedsMemoryLimit and delete use the per-instance
                // $lock, while the overflow helpers use the named lock "lock42", which is only
                // taken after $lock is held.
                $_init.$lockStore.lock(__strand, $lock);
                ErrorValue trapped;
                try {
                    // System messages skip the capacity check entirely and go straight to the put
                    // further down.
                    if (!TypeChecker.checkIsType(memoryChatMessage, ChatSystemMessage.get())) {
                        // The check goes through call, so exceedsMemoryLimit takes $lock a second
                        // time on this thread; the new message counts as one against capacity.
                        Object exceeds = this.call(__strand, "exceedsMemoryLimit",
                                new Object[]{sessionId, memoryChatMessage});
                        if (exceeds instanceof BError) {
                            result = (ErrorValue) TypeChecker.checkCast(exceeds, PredefinedTypes.TYPE_ERROR);
                            $_init.$lockStore.unlock(__strand, $lock);
                            return result;
                        }
                        // The message fits within capacity, so it is stored unchanged and no
                        // overflow handling happens.
                        if (!TypeChecker.anyToBoolean(exceeds)) {
                            BObject memoryStore = (BObject) this.get(StoreString.value);
                            result = memoryStore.call(__strand, "put", new Object[]{sessionId, memoryChatMessage});
                            $_init.$lockStore.unlock(__strand, $lock);
                            return result;
                        }
                        // Any handler that is not a trim configuration is used as a summarization
                        // function; init only ever sets one of these two kinds.
                        Object handler = this.get(OverflowHandlerString.value);
                        if (!TypeChecker.checkIsType(handler, TrimOverflowHandlerConfiguration.get())) {
                            // Summarize the stored interactive messages, then append the new one
                            BObject memoryStore = (BObject) this.get(StoreString.value);
                            Object interactive = memoryStore.call(__strand, "getChatInteractiveMessages",
                                    new Object[]{sessionId});
                            if (interactive instanceof BError) {
                                result = (ErrorValue) TypeChecker.checkCast(interactive, PredefinedTypes.TYPE_ERROR);
                                $_init.$lockStore.unlock(__strand, $lock);
                                return result;
                            }
                            ArrayValue interactiveMessages = (ArrayValue) TypeChecker.checkCast(interactive,
                                    ChatInteractiveMessageArray.arrayType);
                            // The summarizer gets only the messages already stored for the
                            // session, not the incoming one, and it is called before anything is
                            // removed, so a summarizer error leaves the store as it was.
                            Object summarized = ((FPValue) handler).function.apply(
                                    new Object[]{__strand, interactiveMessages});
                            if (summarized instanceof BError) {
                                result = (ErrorValue) TypeChecker.checkCast(summarized, PredefinedTypes.TYPE_ERROR);
                                $_init.$lockStore.unlock(__strand, $lock);
                                return result;
                            }
                            ArrayValue updatedMessages = (ArrayValue) TypeChecker.checkCast(summarized,
                                    ChatInteractiveMessageArray.arrayType);
                            // The removal count is produced by applying the function held in that
                            // global to the session id, and it is passed as the count argument of
                            // removeChatInteractiveMessages.
                            Object count = $ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count.value.function
                                    .apply(new Object[]{__strand, sessionId});
                            BObject removingStore = (BObject) this.get(StoreString.value);
                            Object removed = removingStore.call(__strand, "removeChatInteractiveMessages",
                                    new Object[]{sessionId, count});
                            // removeChatInteractiveMessages yields nil on success; any other value
                            // is cast to an error and returned with the lock released.
                            if (removed != null) {
                                result = (ErrorValue) TypeChecker.checkCast(removed, PredefinedTypes.TYPE_ERROR);
                                $_init.$lockStore.unlock(__strand, $lock);
                                return result;
                            }
                            // Confirms the removal result was nil before the combined list is
                            // built.
                            TypeChecker.checkCast(removed, PredefinedTypes.TYPE_NULL);
                            // Builds the new content as the summary followed by the new message.
                            // For example, stored [u1, a1, u2, a2] summarized to [s], plus new
                            // message m, gives put(session, [s, m]).
                            ListInitialValueEntry[] entries = new ListInitialValueEntry[2];
                            entries[0] = new ListInitialValueEntry.SpreadEntry(updatedMessages);
                            entries[1] = new ListInitialValueEntry.ExpressionEntry(memoryChatMessage);
                            ArrayValueImpl combined = new ArrayValueImpl(ChatMessageArray.arrayType,
                                    (BListInitialValueEntry[]) (Object) entries);
                            BObject puttingStore = (BObject) this.get(StoreString.value);
                            result = puttingStore.call(__strand, "put", new Object[]{sessionId, combined});
                            $_init.$lockStore.unlock(__strand, $lock);
                            return result;
                        }
                        // Trim path: asks the store to remove trimCount interactive messages, then
                        // stores the new message. For example, with capacity 4, four messages
                        // stored and trimCount 2, two are removed and the store then holds three.
                        MapValueImpl trimHandler = (MapValueImpl) handler;
                        long trimCount = trimHandler.getUnboxedIntValue(TrimCountString.value);
                        BObject memoryStore = (BObject) this.get(StoreString.value);
                        Object removed = memoryStore.call(__strand, "removeChatInteractiveMessages",
                                new Object[]{sessionId, trimCount});
                        if (removed != null) {
                            result = (ErrorValue) TypeChecker.checkCast(removed, PredefinedTypes.TYPE_ERROR);
                            $_init.$lockStore.unlock(__strand, $lock);
                            return result;
                        }
                        TypeChecker.checkCast(removed, PredefinedTypes.TYPE_NULL);
                        BObject puttingStore = (BObject) this.get(StoreString.value);
                        result = puttingStore.call(__strand, "put", new Object[]{sessionId, memoryChatMessage});
                        $_init.$lockStore.unlock(__strand, $lock);
                        return result;
                    }
                    // Only a system message reaches this point, and it is stored with no capacity
                    // check.
                    MapValueImpl systemMessage = (MapValueImpl) memoryChatMessage;
                    BObject memoryStore = (BObject) this.get(StoreString.value);
                    result = memoryStore.call(__strand, "put", new Object[]{sessionId, systemMessage});
                    $_init.$lockStore.unlock(__strand, $lock);
                    return result;
                } catch (ErrorValue e) {
                    trapped = e;
                } catch (StackOverflowError e) {
                    trapped = ErrorUtils.trapError(e);
                }
                $_init.$lockStore.unlock(__strand, $lock);
                if (trapped != null) {
                    throw (BError) trapped;
                }
                result = null;
            }
        } else {
            ArrayValue messages = (ArrayValue) message;
            result = this.call(__strand, "batchUpdate", new Object[]{sessionId, messages});
        }
        return result;
    }

    /**
     * Converts the incoming array with a query pipeline made of an input function and a select
     * function, then collects the results into an array typed as read-only memory chat messages.
     * Conversion runs outside the lock; only the partition, capacity check, overflow handling and
     * put run under $lock. A query error is returned as its root cause.
     */
    public Object batchUpdate(Strand __strand, BString sessionId, ArrayValue messages) {
        HandleValue pipeline = helpers.createPipeline(__strand, messages,
                new TypedescValueImpl(ChatMessageUnionType.get()), new TypedescValueImpl(ErrorOrNullUnionType.get()),
                false);
        Function<Object[], Object> inputLambda =
                ballerina.ai._1.lambdas.$8values.$ShortTermMemory::$streamLambda$_20$lambda0$;
        Parameter[] inputParameters = new Parameter[1];
        inputParameters[0] = new Parameter("", false, null, _Frame.get());
        helpers.addStreamFunction(__strand, pipeline,
                helpers.createInputFunction(__strand,
                        new FPValue(inputLambda, new BFunctionType(null, inputParameters, null, FrameErrorUnion.get(),
                                32L, "$streamLambda$_20"), null, false)));
        Function<Object[], Object> selectLambda =
                ballerina.ai._1.lambdas.$8values.$ShortTermMemory::$streamLambda$_21$lambda1$;
        Parameter[] selectParameters = new Parameter[1];
        selectParameters[0] = new Parameter("", false, null, _Frame.get());
        helpers.addStreamFunction(__strand, pipeline,
                helpers.createSelectFunction(__strand,
                        new FPValue(selectLambda, new BFunctionType(null, selectParameters, null, FrameErrorUnion.get(),
                                32L, "$streamLambda$_21"), null, false)));
        HandleValue messageStream = helpers.getStreamFromPipeline(__strand, pipeline);
        Object queryResult = helpers.toArray(__strand, messageStream,
                new ArrayValueImpl(ReadonlyMemoryChatMessageArray.arrayType,
                        (BListInitialValueEntry[]) (Object) new ListInitialValueEntry[0]), true);
        Object result;
        // A result of the query Error type goes to the else branch, where its root cause is
        // returned instead of storing anything.
        if (!TypeChecker.checkIsType(queryResult, ballerina.lang_0046query._0.types.error_types.Error.get())) {
            if (TypeChecker.checkIsType(queryResult, QueryErrorTypesUnion.get())) {
                queryResult = helpers.getQueryErrorRootCause(__strand, (ErrorValue) queryResult);
            }
            ArrayValue memoryChatMessages = (ArrayValue) queryResult;
            // The lock is taken only after the whole batch has been converted, so a conversion
            // error leaves the store untouched.
            $_init.$lockStore.lock(__strand, $lock);
            ErrorValue trapped;
            try {
                // The partition result has two entries: index 0 holds the system messages and
                // index 1 holds the interactive messages.
                ArrayValue partitioned = short_term_memory.partitionChatMessagesByType(__strand, memoryChatMessages);
                ArrayValue systemMessages = (ArrayValue) partitioned.getRefValue(0L);
                ArrayValue interactiveMessages = (ArrayValue) partitioned.getRefValue(1L);
                ArrayValue allMessages = new ArrayValueImpl(ChatMessageArray.arrayType,
                        (BListInitialValueEntry[]) (Object) new ListInitialValueEntry[0]);
                // For example, the batch [sys1, u1, sys2, u2] leaves allMessages starting as
                // [sys2]; sys1 is dropped.
                if (array.length(__strand, systemMessages) > 0L) {
                    // Only the last system message is kept
                    MapValueImpl systemMessage = (MapValueImpl) array.pop(__strand, systemMessages);
                    ListInitialValueEntry[] entries = new ListInitialValueEntry[1];
                    entries[0] = new ListInitialValueEntry.ExpressionEntry(systemMessage);
                    allMessages = new ArrayValueImpl(ChatMessageArray.arrayType,
                            (BListInitialValueEntry[]) (Object) entries);
                }
                // The whole interactive part of the batch is checked as one array, so its full
                // length counts against capacity together with what is already stored.
                Object exceeds = this.call(__strand, "exceedsMemoryLimit",
                        new Object[]{sessionId, interactiveMessages});
                if (exceeds instanceof BError) {
                    result = (ErrorValue) TypeChecker.checkCast(exceeds, PredefinedTypes.TYPE_ERROR);
                    $_init.$lockStore.unlock(__strand, $lock);
                    return result;
                }
                if (!TypeChecker.anyToBoolean(exceeds)) {
                    // When the batch fits, the interactive messages are appended after any kept
                    // system message.
                    array.push(__strand, allMessages, interactiveMessages);
                } else {
                    Object handler = this.get(OverflowHandlerString.value);
                    ArrayValue overflowHandledMessages;
                    if (!TypeChecker.checkIsType(handler, TrimOverflowHandlerConfiguration.get())) {
                        FPValue summarizationHandler = (FPValue) handler;
                        // Delegates to the summarization helper, which merges stored messages and
                        // the batch under the named lock and returns the list to store.
                        Object summarized = this.call(__strand, "getInteractiveMessagesAfterSummarization",
                                new Object[]{sessionId, summarizationHandler, interactiveMessages});
                        if (summarized instanceof BError) {
                            result = (ErrorValue) TypeChecker.checkCast(summarized, PredefinedTypes.TYPE_ERROR);
                            $_init.$lockStore.unlock(__strand, $lock);
                            return result;
                        }
                        overflowHandledMessages = (ArrayValue) TypeChecker.checkCast(summarized,
                                ChatMessageArray.arrayType);
                    } else {
                        MapValueImpl trimHandler = (MapValueImpl) handler;
                        // Delegates to the trim helper, which combines stored messages with the
                        // batch and drops whole multiples of trimCount from the front.
                        Object trimmed = this.call(__strand, "getInteractiveMessagesAfterTrim",
                                new Object[]{sessionId, trimHandler, interactiveMessages});
                        if (trimmed instanceof BError) {
                            result = (ErrorValue) TypeChecker.checkCast(trimmed, PredefinedTypes.TYPE_ERROR);
                            $_init.$lockStore.unlock(__strand, $lock);
                            return result;
                        }
                        overflowHandledMessages = (ArrayValue) TypeChecker.checkCast(trimmed,
                                ChatMessageArray.arrayType);
                    }
                    array.push(__strand, allMessages, overflowHandledMessages);
                }
                // An empty batch, or one whose handling produced nothing, results in nil without
                // any put call.
                if (array.length(__strand, allMessages) != 0L) {
                    BObject memoryStore = (BObject) this.get(StoreString.value);
                    result = memoryStore.call(__strand, "put", new Object[]{sessionId, allMessages});
                    $_init.$lockStore.unlock(__strand, $lock);
                    return result;
                }
                result = null;
                $_init.$lockStore.unlock(__strand, $lock);
                return result;
            } catch (ErrorValue e) {
                trapped = e;
            } catch (StackOverflowError e) {
                trapped = ErrorUtils.trapError(e);
            }
            $_init.$lockStore.unlock(__strand, $lock);
            if (trapped != null) {
                throw (BError) trapped;
            }
            result = null;
        } else {
            result = helpers.getQueryErrorRootCause(__strand, (ErrorValue) queryResult);
        }
        return result;
    }

    /**
     * Returns true when adding the message would push the session's interactive messages past the
     * store's capacity. A single ChatMessage counts as 1 and an array counts as its length. If the
     * incoming count alone exceeds capacity, the method returns true without reading the store.
     * Otherwise it adds the stored interactive count; for example, capacity 10, 8 stored and 3
     * incoming gives 11 > 10, so true. System messages in the store are not counted.
     */
    public Object exceedsMemoryLimit(Strand __strand, BString sessionId, Object message) {
        Object result = null;
        $_init.$lockStore.lock(__strand, $lock);
        ErrorValue trapped;
        try {
            long storeCapacity = TypeChecker.anyToInt(((BObject) this.get(StoreString.value))
                    .call(__strand, "getCapacity", new Object[0]));
            long incomingMessageLength;
            if (!TypeChecker.checkIsType(message, ChatMessage.get())) {
                incomingMessageLength = array.length(__strand, (ArrayValue) message);
            } else {
                incomingMessageLength = 1L;
            }
            // An incoming count equal to capacity still goes on to check how many messages are
            // already stored.
            if (incomingMessageLength <= storeCapacity) {
                BObject memoryStore = (BObject) this.get(StoreString.value);
                Object interactive = memoryStore.call(__strand, "getChatInteractiveMessages", new Object[]{sessionId});
                if (interactive instanceof BError) {
                    result = (ErrorValue) TypeChecker.checkCast(interactive, PredefinedTypes.TYPE_ERROR);
                    $_init.$lockStore.unlock(__strand, $lock);
                    return result;
                }
                long currentLength = array.length(__strand,
                        (ArrayValue) TypeChecker.checkCast(interactive, ChatInteractiveMessageArray.arrayType));
                // addExact raises an error instead of wrapping on long overflow; that error is
                // trapped and rethrown after unlocking.
                result = MathUtils.addExact(currentLength, incomingMessageLength) > storeCapacity;
                $_init.$lockStore.unlock(__strand, $lock);
                return result;
            }
            // Incoming messages alone exceed capacity, so overflow is reported without a store
            // call.
            result = true;
            $_init.$lockStore.unlock(__strand, $lock);
            return result;
        } catch (ErrorValue e) {
            trapped = e;
        } catch (StackOverflowError e) {
            trapped = ErrorUtils.trapError(e);
        }
        $_init.$lockStore.unlock(__strand, $lock);
        if (trapped != null) {
            throw (BError) trapped;
        }
        return result;
    }

    /**
     * Returns the interactive list to store after trimming. It concatenates the stored messages
     * with a copy of the incoming ones, and drops from the front as many whole multiples of
     * trimCount as needed to fit capacity. The stored interactive messages are removed from the
     * store along the way, so the caller must put the returned list back. The result goes through
     * the trim lambda and is cloned. It runs under the named lock "lock42".
     */
    public Object getInteractiveMessagesAfterTrim(Strand __strand, BString sessionId,
            MapValue trimHandler, ArrayValue incomingInteractiveMsgs) {
        Object result = null;
        $_init.$lockStore.lock(__strand, "lock42");
        ErrorValue trapped;
        try {
            long incomingCount = array.length(__strand, incomingInteractiveMsgs);
            BObject memoryStore = (BObject) this.get(StoreString.value);
            Object stored = memoryStore.call(__strand, "getChatInteractiveMessages", new Object[]{sessionId});
            if (stored instanceof BError) {
                result = (ErrorValue) TypeChecker.checkCast(stored, PredefinedTypes.TYPE_ERROR);
                $_init.$lockStore.unlock(__strand, "lock42");
                return result;
            }
            // The stored messages are captured here, before the removal below, so they survive in
            // this local array.
            ArrayValue existing = (ArrayValue) TypeChecker.checkCast(stored, ChatInteractiveMessageArray.arrayType);
            Object count = $ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count.value.function
                    .apply(new Object[]{__strand, sessionId});
            BObject removingStore = (BObject) this.get(StoreString.value);
            Object removed = removingStore.call(__strand, "removeChatInteractiveMessages",
                    new Object[]{sessionId, count});
            if (removed != null) {
                result = (ErrorValue) TypeChecker.checkCast(removed, PredefinedTypes.TYPE_ERROR);
                $_init.$lockStore.unlock(__strand, "lock42");
                return result;
            }
            TypeChecker.checkCast(removed, PredefinedTypes.TYPE_NULL);
            // Measured on the snapshot taken before removal, so it still reflects what had been
            // stored.
            long currentSize = array.length(__strand, existing);
            long trimCount = ((MapValueImpl) trimHandler).getUnboxedIntValue(TrimCountString.value);
            long capacity = TypeChecker.anyToInt(((BObject) this.get(StoreString.value))
                    .call(__strand, "getCapacity", new Object[0]));
            long totalMessages = MathUtils.addExact(currentSize, incomingCount);
            long trimCycles;
            // With totalMessages = 8, capacity = 5 and trimCount = 2, the overflow is 3, so
            // trimCycles = (3 + 2 - 1) / 2 = 2 and totalRemovals = 4.
            if (totalMessages <= capacity) {
                trimCycles = 0L;
            } else {
                // Ceiling of the overflow divided by the trim count
                trimCycles = MathUtils.divide(MathUtils.subtractExact(MathUtils.addExact(
                        MathUtils.subtractExact(totalMessages, capacity), trimCount), 1L), trimCount);
            }
            long totalRemovals = MathUtils.multiplyExact(trimCycles, trimCount);
            // Copying the incoming array keeps the caller's array from being shared with the
            // returned list.
            ArrayValue incomingCopy = (ArrayValue) value.clone(__strand, incomingInteractiveMsgs);
            ListInitialValueEntry[] entries = new ListInitialValueEntry[2];
            entries[0] = new ListInitialValueEntry.SpreadEntry(existing);
            entries[1] = new ListInitialValueEntry.SpreadEntry(incomingCopy);
            ArrayValue combined = new ArrayValueImpl(ChatMessageArray.arrayType,
                    (BListInitialValueEntry[]) (Object) entries);
            // Continuing the example, slicing the 8 combined messages from index 4 keeps the last
            // 4; the end index comes from the function held in $slice_endIndex, applied to the
            // array and start.
            if (totalRemovals > 0L) {
                ArrayValue untrimmed = combined;
                combined = (ArrayValue) array.slice(__strand, untrimmed, totalRemovals,
                        TypeChecker.anyToInt($slice_endIndex.v.function.apply(
                                new Object[]{__strand, untrimmed, totalRemovals})));
            }
            // Each combined message passes through the function typed TrimInteractiveLambdaType,
            // and the mapped array is cloned before being returned.
            result = (ArrayValue) value.clone(__strand,
                    (ArrayValue) array.map(__strand, combined,
                            new FPValue(ballerina.ai._1.lambdas.$8values.$ShortTermMemory::$lambda$_8$lambda2$,
                                    TrimInteractiveLambdaType.functionType, null, false)));
            $_init.$lockStore.unlock(__strand, "lock42");
            return result;
        } catch (ErrorValue e) {
            trapped = e;
        } catch (StackOverflowError e) {
            trapped = ErrorUtils.trapError(e);
        }
        $_init.$lockStore.unlock(__strand, "lock42");
        if (trapped != null) {
            throw (BError) trapped;
        }
        return result;
    }

    /**
     * Returns the interactive list to store after summarization. The incoming messages are split
     * into a tail that is kept as is and a head that is summarized together with the stored
     * messages. The result is the summary followed by the tail. Stored interactive messages are
     * removed only after the summarizer succeeds, so a summarizer error leaves the store
     * unchanged. It runs under "lock42" like the trim helper.
     */
    public Object getInteractiveMessagesAfterSummarization(
        Strand __strand, 
        BString sessionId, 
        FPValue summarizationHandler, 
        ArrayValue incomingInteractiveMsgs
    ) {
        Object result = null;
        $_init.$lockStore.lock(__strand, "lock42");
        ErrorValue trapped;
        try {
            ArrayValue interactiveMsgs = (ArrayValue) value.clone(__strand, incomingInteractiveMsgs);
            BObject memoryStore = (BObject) this.get(StoreString.value);
            Object stored = memoryStore.call(__strand, "getChatInteractiveMessages", new Object[]{sessionId});
            if (stored instanceof BError) {
                result = (ErrorValue) TypeChecker.checkCast(stored, PredefinedTypes.TYPE_ERROR);
                $_init.$lockStore.unlock(__strand, "lock42");
                return result;
            }
            ArrayValue currentMessages = (ArrayValue) TypeChecker.checkCast(stored,
                    ChatInteractiveMessageArray.arrayType);
            long incoming = array.length(__strand, interactiveMsgs);
            long maxSize = TypeChecker.anyToInt(((BObject) this.get(StoreString.value))
                    .call(__strand, "getCapacity", new Object[0]));
            // Number of trailing incoming messages kept as they are
            long effectiveCount;
            // The tail holds the incoming count modulo capacity, or a full capacity when the
            // remainder is zero. For example, with maxSize 4, 10 incoming keeps the last 2 and
            // summarizes the first 8; 8 incoming keeps the last 4 and summarizes the first 4.
            if (MathUtils.remainder(incoming, maxSize) != 0L) {
                effectiveCount = MathUtils.remainder(incoming, maxSize);
            } else {
                effectiveCount = maxSize;
            }
            long tailStart = MathUtils.subtractExact(incoming, effectiveCount);
            ArrayValue tailMessages = (ArrayValue) array.slice(__strand, interactiveMsgs, tailStart,
                    TypeChecker.anyToInt($slice_endIndex.v.function.apply(
                            new Object[]{__strand, interactiveMsgs, tailStart})));
            // The head is the incoming messages before tailStart; together with the stored
            // messages it forms the input to the summarizer.
            ArrayValue headMessages = (ArrayValue) array.slice(__strand, interactiveMsgs, 0L,
                    MathUtils.subtractExact(incoming, effectiveCount));
            ListInitialValueEntry[] toSummarizeEntries = new ListInitialValueEntry[2];
            toSummarizeEntries[0] = new ListInitialValueEntry.SpreadEntry(currentMessages);
            toSummarizeEntries[1] = new ListInitialValueEntry.SpreadEntry(headMessages);
            ArrayValueImpl toSummarize = new ArrayValueImpl(ChatInteractiveMessageArray.arrayType,
                    (BListInitialValueEntry[]) (Object) toSummarizeEntries);
            // The summarizer is called directly through its Java function, with the strand as the
            // first element of the argument array.
            Object summarized = summarizationHandler.function.apply(new Object[]{__strand, toSummarize});
            if (summarized instanceof BError) {
                result = (ErrorValue) TypeChecker.checkCast(summarized, PredefinedTypes.TYPE_ERROR);
                $_init.$lockStore.unlock(__strand, "lock42");
                return result;
            }
            ArrayValue processedHead = (ArrayValue) TypeChecker.checkCast(summarized,
                    ChatInteractiveMessageArray.arrayType);
            // Removal uses the same count function as the update summary path and happens only
            // after a successful summary.
            Object count = $ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count.value.function
                    .apply(new Object[]{__strand, sessionId});
            BObject removingStore = (BObject) this.get(StoreString.value);
            Object removed = removingStore.call(__strand, "removeChatInteractiveMessages",
                    new Object[]{sessionId, count});
            if (removed != null) {
                result = (ErrorValue) TypeChecker.checkCast(removed, PredefinedTypes.TYPE_ERROR);
                $_init.$lockStore.unlock(__strand, "lock42");
                return result;
            }
            TypeChecker.checkCast(removed, PredefinedTypes.TYPE_NULL);
            // The summary comes first and the untouched recent tail follows, so the original order
            // of the newest messages is kept.
            ListInitialValueEntry[] combinedEntries = new ListInitialValueEntry[2];
            combinedEntries[0] = new ListInitialValueEntry.SpreadEntry(processedHead);
            combinedEntries[1] = new ListInitialValueEntry.SpreadEntry(tailMessages);
            ArrayValue combined = new ArrayValueImpl(ChatMessageArray.arrayType,
                    (BListInitialValueEntry[]) (Object) combinedEntries);
            // The combined list is mapped through the function typed
            // SummarizeInteractiveLambdaType and cloned, so the caller gets its own copy.
            result = (ArrayValue) value.clone(__strand,
                    (ArrayValue) array.map(__strand, combined,
                            new FPValue(ballerina.ai._1.lambdas.$8values.$ShortTermMemory::$lambda$_9$lambda3$,
                                    SummarizeInteractiveLambdaType.functionType, null, false)));
            $_init.$lockStore.unlock(__strand, "lock42");
            return result;
        } catch (ErrorValue e) {
            trapped = e;
        } catch (StackOverflowError e) {
            trapped = ErrorUtils.trapError(e);
        }
        $_init.$lockStore.unlock(__strand, "lock42");
        if (trapped != null) {
            throw (BError) trapped;
        }
        return result;
    }

    /**
     * Returns the store's removeAll result for the session under the instance lock; a thrown error
     * is trapped, the lock is released, and the error is rethrown.
     */
    public Object delete(Strand __strand, BString sessionId) {
        $_init.$lockStore.lock(__strand, $lock);
        Object result;
        ErrorValue trapped;
        try {
            BObject memoryStore = (BObject) this.get(StoreString.value);
            result = memoryStore.call(__strand, "removeAll", new Object[]{sessionId});
            $_init.$lockStore.unlock(__strand, $lock);
            return result;
        } catch (ErrorValue e) {
            trapped = e;
        } catch (StackOverflowError e) {
            trapped = ErrorUtils.trapError(e);
        }
        $_init.$lockStore.unlock(__strand, $lock);
        if (trapped != null) {
            throw (BError) trapped;
        }
        return null;
    }

    /**
     * Forwards to init through the name-based dispatcher, passing along init's nil or error
     * result.
     */
    public Object $init$(Strand __strand, Object store, Object overflowConfiguration) {
        return this.call(__strand, "init", new Object[]{store, overflowConfiguration});
    }

    /**
     * Sets the store and overflow handler once, and returns nil on success or a MemoryError. A
     * null store is replaced by a new in-memory store whose size comes from the function held in
     * the size global. A trim configuration is kept as a read-only copy. Any other configuration
     * is treated as summary settings: a model, taken from the configuration or else from rag's
     * default provider, plus a prompt, all wrapped into a summarizer function. Each init failure
     * is wrapped with a message of ShortTermMemoryInitError followed by the cause's message,
     * keeping the cause and an empty read-only detail map.
     */
    public Object init(Strand __strand, Object store, Object overflowConfiguration) {
        BObject memoryStore;
        if (store != null) {
            memoryStore = (BObject) TypeChecker.checkCast(store, ShortTermMemoryStore.get());
        } else {
            BObject defaultStore = new $InMemoryShortTermMemoryStore(InMemoryShortTermMemoryStore.get());
            long size = TypeChecker.anyToInt(
                    $InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size.value.function
                            .apply(new Object[]{__strand}));
            Object initResult = defaultStore.call(__strand, "$init$", new Object[]{size});
            Object created;
            // A non-error $init$ result means the new store is used; an error result is carried
            // forward and becomes the cause of the MemoryError below.
            if (!(initResult instanceof BError)) {
                created = defaultStore;
            } else {
                created = initResult;
            }
            if (created instanceof BError) {
                ErrorValue cause = (ErrorValue) TypeChecker.checkCast(created, PredefinedTypes.TYPE_ERROR);
                BString message = ShortTermMemoryInitError.value.concat(error.message(__strand, cause));
                Object details = value.cloneReadOnly(__strand,
                        new TypedescValueImpl(new BMapType(
                                ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false))
                                .instantiate(new BMapInitialValueEntry[0]));
                return new ErrorValue(MemoryError.get(), message, cause, (BMap) details);
            }
            memoryStore = (BObject) TypeChecker.checkCast(created, InMemoryShortTermMemoryStore.get());
        }
        // Uses setOnInitialization, which skips the checkFieldUpdate call that the public set
        // performs.
        this.setOnInitialization(StoreString.value, memoryStore);
        if (!TypeChecker.checkIsType(overflowConfiguration, TrimOverflowHandlerConfiguration.get())) {
            Object handlerConfig = new TypedescValueImpl(new BMapType(AnyOrErrorUnion.get(), false))
                    .instantiate(new BMapInitialValueEntry[0]);
            MapValueImpl summaryConfig = (MapValueImpl) overflowConfiguration;
            Object configuredModel = summaryConfig.get(ModelKey.value);
            BObject model;
            // A configured model is used as given; only a missing one falls back to
            // rag.getDefaultModelProvider, whose error is wrapped like a store init failure.
            if (configuredModel != null) {
                model = (BObject) TypeChecker.checkCast(configuredModel, ModelProvider.get());
            } else {
                Object defaultModelProvider = rag.getDefaultModelProvider(__strand);
                if (defaultModelProvider instanceof BError) {
                    ErrorValue cause = (ErrorValue) TypeChecker.checkCast(defaultModelProvider,
                            PredefinedTypes.TYPE_ERROR);
                    BString message = ShortTermMemoryInitError.value.concat(error.message(__strand, cause));
                    Object details = value.cloneReadOnly(__strand,
                            new TypedescValueImpl(new BMapType(
                                    ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false))
                                    .instantiate(new BMapInitialValueEntry[0]));
                    return new ErrorValue(MemoryError.get(), message, cause, (BMap) details);
                }
                model = (BObject) TypeChecker.checkCast(defaultModelProvider, Wso2ModelProvider.get());
            }
            MapUtils.handleMapStore((MapValue) handlerConfig, ModelKey.value, model);
            // The prompt object's strings array is copied into the handler config as is, while its
            // insertions array is stored as a read-only clone.
            BObject prompt = (BObject) ((MapValueImpl) overflowConfiguration).get(PromptString.value);
            ArrayValue strings = (ArrayValue) prompt.get(StringsKey.value);
            MapUtils.handleMapStore((MapValue) handlerConfig, StringsKey.value, strings);
            ArrayValue insertions = (ArrayValue) value.cloneReadOnly(__strand,
                    (ArrayValue) prompt.get(InsertionsKey.value));
            MapUtils.handleMapStore((MapValue) handlerConfig, InsertionsKey.value, insertions);
            // The summarizer closes over handlerConfig, so every later call sees the model and
            // prompt parts captured here.
            FPValue summarizer = new FPValue(
                    args -> ballerina.ai._1.lambdas.$8values.$ShortTermMemory.$lambda$_7$lambda4$(
                            (MapValue) handlerConfig, args),
                    OverflowHandlerLambdaType.functionType, null, false);
            this.setOnInitialization(OverflowHandlerString.value, summarizer);
        } else {
            // A read-only clone is stored, so changes the caller later makes to its own map do not
            // affect trimming.
            MapValueImpl trimConfig = (MapValueImpl) value.cloneReadOnly(__strand,
                    (MapValueImpl) overflowConfiguration);
            this.setOnInitialization(OverflowHandlerString.value, trimConfig);
        }
        return null;
    }

    /**
     * Name-based dispatcher used both by the runtime and by this class's own methods. Arguments
     * are cast to each method's parameter types, so a wrong argument type raises
     * ClassCastException. An unknown name raises an ErrorValue.
     */
    @Override
    public Object call(Strand strand, String name, final Object... args) {
        switch (name){
            case "init":
                return init(strand, args[0], args[1]);
            case "$init$":
                return $init$(strand, args[0], args[1]);
            case "update":
                return update(strand, (BString) args[0], args[1]);
            case "batchUpdate":
                return batchUpdate(strand, (BString) args[0], (ArrayValue) args[1]);
            case "get":
                return get(strand, (BString) args[0]);
            case "getInteractiveMessagesAfterTrim":
                return getInteractiveMessagesAfterTrim(strand, (BString) args[0], (MapValueImpl) args[1], (ArrayValue) args[2]);
            case "getInteractiveMessagesAfterSummarization":
                return getInteractiveMessagesAfterSummarization(strand, (BString) args[0], (FPValue) args[1], (ArrayValue) args[2]);
            case "delete":
                return delete(strand, (BString) args[0]);
            case "exceedsMemoryLimit":
                return exceedsMemoryLimit(strand, (BString) args[0], args[1]);
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }

    /**
     * Converts the field name to a Java string and uses the switch below.
     */
    @Override
    public Object get(BString name) {
        return get(name.getValue());
    }

    /**
     * Only "store" and "overflowHandler" are readable; any other name raises an ErrorValue.
     */
    public Object get(String name) {
        switch(name) {
            case "store":
                return this.store;
            case "overflowHandler":
                return this.overflowHandler;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + name));
    }

    /**
     * Runs the runtime's checkFieldUpdate on the name and value before the value is written.
     */
    @Override
    public void set(BString name, Object value) {
        String fieldName;
        checkFieldUpdate(fieldName = name.getValue(), value);
        set(fieldName, name, value);
    }

    /**
     * Shared writer for both set paths; store must be a BObject or the cast fails, and unknown
     * names raise an ErrorValue.
     */
    protected void set(String fieldName, BString name, Object value) {
        switch(fieldName) {
            case "store":
                this.store = ((BObject) value);
                return;
            case "overflowHandler":
                this.overflowHandler = value;
                return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    /**
     * Writes a field without checkFieldUpdate; init uses it to set store and overflowHandler.
     */
    public void setOnInitialization(BString name, Object value) {
        set(name.getValue(), name, value);
    }
}
