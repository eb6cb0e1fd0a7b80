/*
 * Implements short-term memory helpers for chat messages. When stored messages overflow,
 * handleOverflow converts them to interactive memory messages and asks a model, through
 * callModelToHandleOverflow, for a summary. It then replaces the history with that summary plus
 * any trailing user message. partitionChatMessagesByType runs a query pipeline: its input stage
 * copies each frame's value into a message field, and its do stage sorts messages into system and
 * interactive arrays held in one shared map, which are then returned as a pair. Other helpers
 * render a raw template prompt to text, supply defaults (a nil store and a trim configuration with
 * count 1) and convert single messages, and the $-prefixed methods forward to them.
 */
package ballerina.ai._1;

import ballerina.ai.constants.array_types.TypeArray;
import ballerina.ai.constants.array_types.ChatMessageArray;
import ballerina.ai.constants.array_types.ChatInteractiveMessageArray;
import ballerina.ai.constants.array_types.MemoryChatInteractiveMessageArray;
import ballerina.ai.constants.array_types.ReadonlyMemoryChatInteractiveMessageArray;
import ballerina.ai.constants.array_types.ChunkOrDataArray;
import ballerina.ai.constants.array_types.MemoryChatSystemMessageArray;
import ballerina.ai.constants.strings.ContentKey;
import ballerina.ai.constants.strings.InsertionsKey;
import ballerina.ai.constants.strings.StringsKey;
import ballerina.ai.constants.strings.TrimCountString;
import ballerina.ai.constants.strings.SystemMessagesString;
import ballerina.ai.constants.strings.SystemRoleString;
import ballerina.ai.constants.strings.FrameValueKey;
import ballerina.ai.constants.strings.memoryMessageKey;
import ballerina.ai.constants.strings.messageField;
import ballerina.ai.constants.strings.RoleConstant;
import ballerina.ai.constants.strings.UserRoleConstant;
import ballerina.ai.constants.strings.SummaryGenerationFailedPrefix;
import ballerina.ai.constants.strings.ShortTermMemoryFileName;
import ballerina.ai.constants.strings.InteractiveMessagesKey;
import ballerina.ai.constants.strings.ModelKey;
import ballerina.ai.constants.tuple_types.MemberPairTupleType;
import ballerina.ai._1.constants.type_ref_types.MemoryChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryError;
import ballerina.ai.constants.union_types.ReadonlyChatMessageUnion;
import ballerina.ai.constants.union_types.AnyOrErrorUnion;
import ballerina.ai.constants.union_types.ErrorOrNullUnionType;
import ballerina.ai.constants.union_types.FrameErrorUnion;
import ballerina.ai.constants.union_types.QueryErrorTypesUnion;
import ballerina.ai._1.identifiers.constants.$observabilityConst10;
import ballerina.ai._1.identifiers.constants.$observabilityConst11;
import ballerina.ai._1.identifiers.constants.$observabilityConst12;
import ballerina.ai._1.identifiers.constants.$observabilityConst13;
import ballerina.ai._1.identifiers.constants.$observabilityConst14;
import ballerina.ai._1.identifiers.global_vars.$ModelProvider_ModelProvider_chat_stop;
import ballerina.ai._1.identifiers.global_vars.$ModelProvider_ModelProvider_chat_tools;
import ballerina.ai._1.identifiers.global_vars.$td$ChatSystemMessage;
import ballerina.ai._1.identifiers.global_vars.$td$ChatUserMessage;
import ballerina.ai._1.identifiers.global_vars.$td$MemoryChatSystemMessage;
import ballerina.ai._1.identifiers.global_vars.$td$TrimOverflowHandlerConfiguration;
import ballerina.ai.lambdas.ShortTermMemoryLambdas;
import ballerina.ai._1.types.object_types.RawTemplatePromptType2;
import ballerina.ai.values.RawTemplatePrompt;
import ballerina.lang_0046array._0.array;
import ballerina.lang_0046error._0.error;
import ballerina.lang_0046query._0.helpers;
import ballerina.lang_0046query._0.types.record_types._Frame;
import ballerina.lang_0046value._0.value;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.BalEnvironment;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.utils.MapUtils;
import io.ballerina.runtime.internal.utils.MathUtils;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;
import io.ballerina.runtime.observability.ObserveUtils;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Function;

/**
 * Holds only static methods and no fields, so no state survives between calls; each method works
 * from its arguments and the globals it reads.
 */
public class short_term_memory {

    /**
     * Unpacks the model and the prompt's strings and insertions from the closure map, rebuilds the
     * prompt object with memory.createPrompt, and delegates to handleOverflow, so its result is
     * the same message array or error.
     */
    public static Object overflowLambda(Strand __strand, MapValue paramMap,
                                        ArrayValue messages) {
        BObject model =
                (BObject) ((MapValueImpl) paramMap).get(ModelKey.s);
        ArrayValue strings =
                (ArrayValue) ((MapValueImpl) paramMap).get(StringsKey.s);
        ArrayValue insertions = (ArrayValue) ((MapValueImpl) paramMap).get(InsertionsKey.s);
        BObject prompt = memory.createPrompt(__strand, strings, insertions);
        return handleOverflow(__strand, model, prompt, messages);
    }

    public static Object handleOverflow(Strand __strand, BObject model, BObject prompt,
                                        ArrayValue memoryMessages) {
        long memoryLength = array.length(__strand, memoryMessages);
        Object result;
        // An empty memory short-circuits to an empty interactive-message array without calling the
        // model.
        if (memoryLength == 0) {
            result = new ArrayValueImpl(ChatInteractiveMessageArray.t, new ListInitialValueEntry[]{});
        } else {
            // subtractExact cannot overflow here because the length is at least 1; this index is
            // both the last message's position and the exclusive end of the slice below.
            long memoryLastIndex = MathUtils.subtractExact(memoryLength, 1L);
            // The last message is read from the raw input, not the converted list, so the role
            // check and the re-appended value both use the original record.
            Object lastMessage = memoryMessages.getRefValue(memoryLastIndex);
            Object interactiveMessagesResult = memory.mapToMemoryChatInteractiveMessages(__strand, memoryMessages);
            // A conversion error skips summarization entirely and is returned unchanged by the
            // outer else branch.
            if (!(interactiveMessagesResult instanceof BError)) {
                ArrayValue memoryChatMessages = (ArrayValue) TypeChecker.checkCast(interactiveMessagesResult, ReadonlyMemoryChatInteractiveMessageArray.t);
                // A role that is absent reads as null, compares unequal to the USER constant, and
                // so leads to the whole list being summarized.
                boolean isLastMessageFromUser = TypeChecker.isEqual(((MapValue) lastMessage).get(RoleConstant.s), UserRoleConstant.s);
                ArrayValue memoryMessageSlice;
                if (!isLastMessageFromUser) {
                    memoryMessageSlice = memoryChatMessages;
                } else {
                    // Leave the trailing user message out of the summary; it is re-appended below
                    memoryMessageSlice = (ArrayValue) array.slice(__strand, memoryChatMessages, 0L, memoryLastIndex);
                }
                // Example: five messages ending with a user turn send indexes 0 to 3 to the model
                // and yield [summary, user message]; five ending with another role send all five
                // and yield [summary].
                Object summaryMessage = callModelToHandleOverflow(__strand, memoryMessageSlice, model, prompt);
                // callModelToHandleOverflow returns model errors as values rather than throwing
                // them, which is why this result is type-tested.
                if (!(summaryMessage instanceof BError)) {
                    MapValueImpl summaryRecord = (MapValueImpl) summaryMessage;
                    ArrayValue updatedMessages = new ArrayValueImpl(ChatInteractiveMessageArray.t, new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(summaryRecord)});
                    if (isLastMessageFromUser) {
                        // push takes its rest arguments packed in an array, so the single message
                        // is wrapped before being appended after the summary.
                        array.push(__strand, updatedMessages, new ArrayValueImpl(TypeArray.t, new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(lastMessage)}));
                    }
                    result = updatedMessages;
                } else {
                    // The model's error message is appended to a fixed prefix, and the original
                    // error is kept as the cause so callers can still inspect it.
                    BString msg =
                            SummaryGenerationFailedPrefix.s.concat(error.message(__strand, (ErrorValue) summaryMessage));
                    ErrorValue cause = (ErrorValue) summaryMessage;
                    // The detail is an empty mapping made read-only, as Ballerina requires error
                    // details to be immutable.
                    Object detail = value.cloneReadOnly(__strand, new TypedescValueImpl(new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false)).instantiate(new BMapInitialValueEntry[]{}));
                    result = new ErrorValue(MemoryError.get(), msg, cause, (BMap) detail);
                }
            } else {
                result = (ErrorValue) TypeChecker.checkCast(interactiveMessagesResult, PredefinedTypes.TYPE_ERROR);
            }
        }
        return result;
    }

    /**
     * Sends a two-message conversation to the model's chat method: a system message carrying the
     * given prompt, and a user message whose content is a template with one insertion, the string
     * form of the memory slice.
     */
    public static Object callModelToHandleOverflow(Strand __strand, ArrayValue memorySlice,
                                                   BObject model, BObject prompt) {
        ErrorValue trappedError = null;
        Object chatResult = null;
        BString systemRoleKey = RoleConstant.s;
        BString systemRole = SystemRoleString.s;
        Set systemRoleSet = new LinkedHashSet<>();
        systemRoleSet.add(SystemRoleString.s);
        // Casting to a singleton finite type narrows the role string to the exact literal the
        // system message record's role field accepts; any other value would fail the cast.
        Object systemRoleValue = TypeChecker.checkCast(systemRole, new BFiniteType("$anonType$SYSTEM$_0", "SYSTEM", systemRoleSet, 6));
        BString systemContentKey = ContentKey.s;
        Object systemMessage = $td$ChatSystemMessage.v.instantiate(new BInitialValueEntry[]{new MappingInitialValueEntry.KeyValueEntry(systemRoleKey, systemRoleValue), new MappingInitialValueEntry.KeyValueEntry(systemContentKey, prompt)});
        BString userRoleKey = RoleConstant.s;
        BString userRole = UserRoleConstant.s;
        Set userRoleSet = new LinkedHashSet<>();
        userRoleSet.add(UserRoleConstant.s);
        // Same narrowing as for the system role, here to the USER literal the user message record
        // requires.
        Object userRoleValue = TypeChecker.checkCast(userRole, new BFiniteType("$anonType$USER$_0", "USER", userRoleSet, 6));
        BString userContentKey = ContentKey.s;
        RawTemplatePrompt rawPrompt = new RawTemplatePrompt(RawTemplatePromptType2.get());
        // value.toString renders the whole slice as one string, so the model receives the messages
        // as text rather than as structured records.
        BString memoryText = value.toString(__strand, memorySlice);
        ArrayValueImpl insertions = new ArrayValueImpl(ChunkOrDataArray.t, new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(memoryText)});
        // Runs the template object's initializer with the one-element insertion list; when it
        // succeeds, the initialized template itself becomes the user content.
        BObject initResult = (BObject) rawPrompt.call(__strand, "$init$", new Object[]{insertions});
        BObject userContent;
        if (!TypeChecker.checkIsType(initResult, PredefinedTypes.TYPE_ERROR)) {
            userContent = rawPrompt;
        } else {
            userContent = initResult;
        }
        Object userMessage = $td$ChatUserMessage.v.instantiate(new BInitialValueEntry[]{new MappingInitialValueEntry.KeyValueEntry(userRoleKey, userRoleValue), new MappingInitialValueEntry.KeyValueEntry(userContentKey, userContent)});
        ArrayValueImpl chatMessages = new ArrayValueImpl(ChatMessageArray.t, new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(systemMessage), new ListInitialValueEntry.ExpressionEntry(userMessage)});
        // The values passed as chat's second and third arguments come from applying the functions
        // in these globals to the message list; the stop function also receives the tools.
        ArrayValue tools = (ArrayValue) $ModelProvider_ModelProvider_chat_tools.v.function.apply(new Object[]{__strand, chatMessages});
        Object stop = $ModelProvider_ModelProvider_chat_stop.v.function.apply(new Object[]{__strand, chatMessages, tools});
        BString fileName = ShortTermMemoryFileName.s;
        // Observation starts before the model call and is closed on each path below, by
        // stopObservation on a normal return or by stopObservationWithError on a trapped error.
        ObserveUtils.startCallableObservation(
                new BalEnvironment(__strand, $_init.$currentModule, "callModelToHandleOverflow", new Parameter[]{}),
                $observabilityConst14.v, fileName, 266L, 12L, model, $observabilityConst10.v, $observabilityConst11.v,
                $observabilityConst12.v, $observabilityConst13.v);
        // Both a thrown ErrorValue and a stack overflow are trapped, so the observation can be
        // closed before the error is rethrown.
        try {
            chatResult = model.call(__strand, "chat", new Object[]{chatMessages, tools, stop});
        } catch (ErrorValue caughtError) {
            trappedError = caughtError;
        } catch (StackOverflowError overflowError) {
            trappedError = ErrorUtils.trapError(overflowError);
        }
        if (trappedError == null) {
            // An error returned as a value is reported to observability but still returned
            // normally, leaving handleOverflow to wrap it.
            if (chatResult instanceof BError) {
                ErrorValue observedError = (ErrorValue) chatResult;
                ObserveUtils.reportError(
                        new BalEnvironment(__strand, $_init.$currentModule, "callModelToHandleOverflow", new Parameter[]{}),
                        observedError);
            }
            ObserveUtils.stopObservation(new BalEnvironment(__strand, $_init.$currentModule, "callModelToHandleOverflow", new Parameter[]{}));
            return chatResult;
        }
        ObserveUtils.stopObservationWithError(new BalEnvironment(__strand, $_init.$currentModule, "callModelToHandleOverflow", new Parameter[]{}), trappedError);
        // Trapped errors propagate by being thrown again rather than returned.
        throw (BError) trappedError;
    }

    /**
     * Renders a prompt to text. A plain string is returned as is; otherwise the raw template is
     * flattened by interleaving its string parts with the JSON form of each insertion. This needs
     * strings to hold one more element than insertions. Example: strings ["x=", ", y=", ""] with
     * insertions [1, 2] give "x=1, y=2".
     */
    public static BString toString(Strand __strand, Object prompt) {
        if (!TypeChecker.checkIsType(prompt, PredefinedTypes.TYPE_STRING)) {
            ArrayValue strings =
                    (ArrayValue) ((BObject) prompt).get(StringsKey.s);
            ArrayValue insertions =
                    (ArrayValue) ((BObject) prompt).get(InsertionsKey.s);
            io.ballerina.runtime.api.values.BString content = strings.getBString(0L);
            long nextIndex = 0L;
            long insertionCount = array.length(__strand, insertions);
            // nextIndex is advanced before use, so insertionIndex names the current insertion and
            // stringIndex the literal that follows it.
            while (nextIndex < insertionCount) {
                long insertionIndex = nextIndex;
                nextIndex = MathUtils.addExact(nextIndex, 1L);
                // Because toJsonString is used, a string insertion appears quoted while numbers
                // and booleans appear bare.
                BString insertionJson = value.toJsonString(__strand, insertions.getRefValue(insertionIndex));
                long stringIndex = MathUtils.addExact(insertionIndex, 1L);
                content = content.concat(insertionJson.concat(strings.getBString(stringIndex)));
            }
            return content;
        }
        return (BString) prompt;
    }

    /**
     * Splits memory messages into system and interactive groups with a query pipeline, keeping the
     * original order inside each group, and returns them as a two-member tuple with the system
     * list first.
     */
    public static ArrayValue partitionChatMessagesByType(Strand __strand, ArrayValue memoryChatMessages) {
        // This map is shared with the do-stage lambda below, which appends into the arrays stored
        // under these two keys; the lists are read back from it once the stream is consumed.
        Object map = new TypedescValueImpl(new BMapType(AnyOrErrorUnion.get(), false))
                .instantiate(new BMapInitialValueEntry[0]);
        ArrayValueImpl systemMessages =
                new ArrayValueImpl(MemoryChatSystemMessageArray.t, new ListInitialValueEntry[]{}, $td$MemoryChatSystemMessage.v);
        MapUtils.handleMapStore((MapValue) map, SystemMessagesString.s, systemMessages);
        ArrayValueImpl interactiveMessages =
                new ArrayValueImpl(MemoryChatInteractiveMessageArray.t, new ListInitialValueEntry[]{});
        MapUtils.handleMapStore((MapValue) map, InteractiveMessagesKey.s, interactiveMessages);
        // The pipeline is only built here; no message is processed until consumeStream drains it.
        HandleValue pipeline = helpers.createPipeline(__strand, memoryChatMessages, new TypedescValueImpl(ErrorOrNullUnionType.get()), new TypedescValueImpl(ErrorOrNullUnionType.get()), false);
        // The input stage copies each frame's current value into the message field that the do
        // stage reads.
        Function inputFunction = (Function<Object[], Object>) ShortTermMemoryLambdas::copyMessageFieldStreamFunction;
        Parameter[] inputParameters = new Parameter[]{new Parameter("", false, null, _Frame.get())};
        helpers.addStreamFunction(__strand, pipeline, helpers.createInputFunction(__strand, new FPValue(inputFunction, new BFunctionType(null, inputParameters, null, FrameErrorUnion.get(), 32L, "$streamLambda$_75"), null, false)));
        // The lambda captures map, so every frame appends into the same two arrays.
        Function doFunction = (Function<Object[], Object>) args -> ShortTermMemoryLambdas.appendToSystemOrInteractiveFunction((MapValue) map, args);
        Parameter[] doParameters = new Parameter[]{new Parameter("", false, null, _Frame.get())};
        helpers.addStreamFunction(__strand, pipeline, helpers.createDoFunction(__strand, new FPValue(doFunction, new BFunctionType(null, doParameters, null, AnyOrErrorUnion.get(), 32L, "$streamLambda$_76"), null, false)));
        Object streamResult = helpers.consumeStream(__strand, helpers.getStreamFromPipeline(__strand, pipeline));
        if (TypeChecker.checkIsType(streamResult, QueryErrorTypesUnion.get())) {
            streamResult = helpers.getQueryErrorRootCause(__strand, (ErrorValue) streamResult);
        }

        TypedescValue tupleType = new TypedescValueImpl(MemberPairTupleType.get());
        // Read after consumption, so they hold every appended message; with empty input both
        // arrays are empty.
        ArrayValue systemMessageList = (ArrayValue) ((MapValueImpl) map).get(SystemMessagesString.s);
        ArrayValue interactiveMessageList = (ArrayValue) ((MapValueImpl) map).get(InteractiveMessagesKey.s);
        ListInitialValueEntry[] tupleEntries = new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(systemMessageList), new ListInitialValueEntry.ExpressionEntry(interactiveMessageList)};
        return (ArrayValue) tupleType.instantiate(tupleEntries);
    }

    /**
     * Default for the store parameter: nil.
     */
    public static Object initStore(Strand __strand) {
        return null;
    }

    /**
     * Builds the default overflow configuration, a TrimOverflowHandlerConfiguration record whose
     * trimCount is 1; each call instantiates a new record.
     */
    public static Object initOverflowConfiguration(Strand __strand, Object store) {
        io.ballerina.runtime.api.values.BString trimCountKey = TrimCountString.s;
        long trimCount = 1L;
        return (MapValueImpl) $td$TrimOverflowHandlerConfiguration.v.instantiate(new BInitialValueEntry[]{new MappingInitialValueEntry.KeyValueEntry(trimCountKey, trimCount)});
    }

    /**
     * Same nil default as initStore, reached through the $init$ forwarding name.
     */
    public static Object shortTermMemoryInitStore(Strand __strand) {
        return null;
    }

    /**
     * Builds the same trimCount-1 record as initOverflowConfiguration, reached through the $init$
     * forwarding name.
     */
    public static Object shortTermMemoryInitOverflowConfiguration(Strand __strand, Object store) {
        io.ballerina.runtime.api.values.BString trimCountKey = TrimCountString.s;
        long trimCount = 1L;
        return (MapValueImpl) $td$TrimOverflowHandlerConfiguration.v.instantiate(new BInitialValueEntry[]{new MappingInitialValueEntry.KeyValueEntry(trimCountKey, trimCount)});
    }

    /**
     * Copies the value under FrameValueKey into messageField of the same frame map. The frame itself
     * is mutated and returned.
     */
    public static Object copyMessageField(Strand __strand, MapValue messageMap) {
        Object msg = ((MapValueImpl) messageMap).get(FrameValueKey.s);
        MapUtils.handleMapStore(messageMap, messageField.s, msg);
        return messageMap;
    }

    /**
     * Converts the frame's message field with memory.mapToMemoryChatMessage. On success it narrows
     * the result to a read-only chat message, stores it under memoryMessageKey in the same frame
     * and returns the frame. On failure it returns the error instead.
     */
    public static Object mapToMemoryMessage(Strand __strand, MapValue messageMap) {
        Object msg = ((MapValueImpl) messageMap).get(messageField.s);
        Object memoryMessage = memory.mapToMemoryChatMessage(__strand, msg);
        Object result;
        if (!(memoryMessage instanceof BError)) {
            Object chatMessage = TypeChecker.checkCast(memoryMessage, ReadonlyChatMessageUnion.get());
            MapUtils.handleMapStore(messageMap, memoryMessageKey.s, chatMessage);
            result = messageMap;
        } else {
            result = (ErrorValue) TypeChecker.checkCast(memoryMessage, PredefinedTypes.TYPE_ERROR);
        }
        return result;
    }

    /**
     * Converts one message and throws on a conversion error instead of returning it, so a normal
     * return always carries a read-only chat message.
     */
    public static Object toChatMessage(Strand __strand, Object msg) {
        Object memoryMessage = memory.mapToMemoryChatMessage(__strand, msg);
        if (memoryMessage instanceof BError) {
            throw (ErrorValue) TypeChecker.checkCast(memoryMessage, PredefinedTypes.TYPE_ERROR);
        }
        return TypeChecker.checkCast(memoryMessage, ReadonlyChatMessageUnion.get());
    }


    /**
     * Same conversion and throwing behaviour as toChatMessage, reached through $lambda$_9.
     */
    public static Object toChatMessageSecond(Strand __strand, Object msg) {
        Object memoryMessage = memory.mapToMemoryChatMessage(__strand, msg);
        if (memoryMessage instanceof BError) {
            throw (ErrorValue) TypeChecker.checkCast(memoryMessage, PredefinedTypes.TYPE_ERROR);
        }
        return TypeChecker.checkCast(memoryMessage, ReadonlyChatMessageUnion.get());
    }

    /**
     * Same frame copy as copyMessageField; $streamLambda$_75 forwards here.
     */
    public static Object copyMessageFieldStream(Strand __strand, MapValue messageMap) {
        Object msg = ((MapValueImpl) messageMap).get(FrameValueKey.s);
        MapUtils.handleMapStore(messageMap, messageField.s, msg);
        return messageMap;
    }

    /**
     * Do-stage body: a message matching MemoryChatSystemMessage is pushed onto targetMap's system
     * list, and anything else onto its interactive list. Nil is returned because a do clause
     * yields no value.
     */
    public static Object appendToSystemOrInteractive(Strand __strand, MapValue targetMap,
                                                     MapValue messageMap) {
        Object msg = ((MapValueImpl) messageMap).get(messageField.s);
        if (!TypeChecker.checkIsType(msg, MemoryChatSystemMessage.get())) {
            ArrayValue interactiveMessages =
                    (ArrayValue) ((MapValueImpl) targetMap).get(InteractiveMessagesKey.s);
            array.push(__strand, interactiveMessages, new ArrayValueImpl(TypeArray.t, new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(msg)}));
        } else {
            ArrayValue systemMessages =
                    (ArrayValue) ((MapValueImpl) targetMap).get(SystemMessagesString.s);
            MapValueImpl systemMessage = (MapValueImpl) msg;
            array.push(__strand, systemMessages, new ArrayValueImpl(TypeArray.t, new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(systemMessage)}));
        }

        return null;
    }

    // The names the callers use (lambdas/$8values, ShortTermMemoryLambdas, $33short_term_memory and
    // creators/function_calls) for the functions above.

    public static Object $lambda$_7(Strand __strand, MapValueImpl paramMap, ArrayValue messages) {
        // The closure map must hold the model, strings and insertions keys that overflowLambda
        // reads.
        return overflowLambda(__strand, paramMap, messages);
    }

    public static Object $lambda$_8(Strand __strand, Object msg) {
        // Throws on a conversion error, as toChatMessage does.
        return toChatMessage(__strand, msg);
    }

    public static Object $lambda$_9(Strand __strand, Object msg) {
        return toChatMessageSecond(__strand, msg);
    }

    public static Object $streamLambda$_20(Strand __strand, MapValueImpl messageMap) {
        // Mutates and returns the same frame.
        return copyMessageField(__strand, messageMap);
    }

    /**
     * The select stage of batchUpdate: the frame's message in its memory form, as the selected value.
     */
    public static Object $streamLambda$_21(Strand __strand, MapValueImpl messageMap) {
        Object mapped = mapToMemoryMessage(__strand, messageMap);
        // A conversion error is returned in place of the frame.
        if (mapped instanceof BError) {
            return mapped;
        }
        // Overwrites the frame's value with the converted message, so the stage emits the memory
        // form rather than the original.
        MapUtils.handleMapStore(messageMap, FrameValueKey.s, messageMap.get(memoryMessageKey.s));
        return messageMap;
    }

    public static Object $streamLambda$_75(Strand __strand, MapValueImpl messageMap) {
        // Input-stage copy of the frame value into the message field.
        return copyMessageFieldStream(__strand, messageMap);
    }

    public static Object $streamLambda$_76(Strand __strand, MapValue targetMap, MapValueImpl messageMap) {
        // targetMap must already hold both the system and interactive arrays, as the map built in
        // partitionChatMessagesByType does.
        return appendToSystemOrInteractive(__strand, targetMap, messageMap);
    }

    public static Object $ShortTermMemory_ShortTermMemory_init_store(Strand __strand) {
        // Yields nil as the store default.
        return initStore(__strand);
    }

    public static Object $ShortTermMemory_$init$_store(Strand __strand) {
        // Yields nil as the store default.
        return shortTermMemoryInitStore(__strand);
    }

    public static Object $ShortTermMemory_ShortTermMemory_init_overflowConfiguration(Strand __strand, Object store) {
        // Yields a new trim configuration with trimCount 1; store is passed through but not read.
        return initOverflowConfiguration(__strand, store);
    }

    public static Object $ShortTermMemory_$init$_overflowConfiguration(Strand __strand, Object store) {
        // Yields a new trim configuration with trimCount 1; store is passed through but not read.
        return shortTermMemoryInitOverflowConfiguration(__strand, store);
    }
}
