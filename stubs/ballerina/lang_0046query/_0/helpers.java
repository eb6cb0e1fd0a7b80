// Stand-in for the query language library's pipeline helpers (no registry serves the language libraries).
package ballerina.lang_0046query._0;

import ballerina.lang_0046__internal._0.Values;
import ballerina.lang_0046query._0.types.error_types.CompleteEarlyError;
import ballerina.lang_0046query._0.types.error_types.Error;
import ballerina.lang_0046query._0.types.record_types._Frame;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Query pipelines. A pipeline reads the members of its collection one by one; each member is put
 * into a new frame (a {@code _Frame} mapping) under the key {@value #VALUE_KEY}, and the frame is
 * passed through the stages in the order they were added. Each stage function is called as
 * {@code fn.function.apply(new Object[]{strand, frame})}:
 * <ul>
 * <li>input stage: returns the frame to go on with (usually the same frame, with the query
 * variables bound from {@value #VALUE_KEY}), nil to drop the member, or an error;</li>
 * <li>select stage: returns a frame whose {@value #VALUE_KEY} entry is the selected value, nil to
 * drop the member, or an error;</li>
 * <li>do stage: returns nil or an error; the frame goes no further.</li>
 * </ul>
 * The stream of a pipeline yields the {@value #VALUE_KEY} entry of every frame that passes all
 * stages. When a stage returns an error, the stream ends with a query {@code Error} whose cause is
 * that error; {@link #getQueryErrorRootCause} gives the stage's error back.
 */
public final class helpers {
    /** The frame key that holds the current member, and after a select stage the selected value. */
    private static final String VALUE_KEY = "$value$";
    private static final BString VALUE_KEY_B = StringUtils.fromString(VALUE_KEY);

    private helpers() {
    }

    /** The kinds of stage a pipeline runs. */
    enum StageKind { INPUT, SELECT, DO }

    /** One stage: its kind and its function. */
    static final class Stage {
        final StageKind kind;
        final FPValue function;

        Stage(StageKind kind, FPValue function) {
            this.kind = kind;
            this.function = function;
        }
    }

    /** A pipeline: its collection and its stages. */
    static final class Pipeline {
        final Object collection;
        final List<Stage> stages = new ArrayList<>();

        Pipeline(Object collection) {
            this.collection = collection;
        }
    }

    /**
     * The stream of a pipeline. next() returns the next value or, once, the query error that ended
     * the stream; hasNext() is false after that.
     */
    static final class QueryStream implements Iterator<Object> {
        private final Strand strand;
        private final List<Stage> stages;
        private final Iterator<Object> source;
        private boolean ended = false;
        private boolean hasPending = false;
        private Object pending;

        QueryStream(Strand strand, Pipeline pipeline) {
            this.strand = strand;
            this.stages = new ArrayList<>(pipeline.stages);
            this.source = membersOf(pipeline.collection);
        }

        @Override
        public boolean hasNext() {
            advance();
            return hasPending;
        }

        @Override
        public Object next() {
            advance();
            if (!hasPending) {
                throw new NoSuchElementException();
            }
            hasPending = false;
            Object result = pending;
            pending = null;
            return result;
        }

        /** Runs members through the stages until one comes out, an error ends it, or none are left. */
        private void advance() {
            while (!hasPending && !ended) {
                if (!source.hasNext()) {
                    ended = true;
                    return;
                }
                Object member = source.next();
                MapValueImpl<BString, Object> frame = new MapValueImpl<>(_Frame.get());
                frame.put(VALUE_KEY_B, member);
                Object outcome = runStages(frame);
                if (outcome instanceof BError) {
                    ended = true;
                    pending = queryError((BError) outcome);
                    hasPending = true;
                } else if (outcome != null) {
                    pending = outcome == NIL_VALUE ? null : outcome;
                    hasPending = true;
                }
            }
        }

        /**
         * The value the frame yields: the selected value (NIL_VALUE stands for a selected nil),
         * null when the frame is dropped, or the error a stage returned.
         */
        private Object runStages(MapValueImpl<BString, Object> frame) {
            Object current = frame;
            for (Stage stage : stages) {
                Object result = stage.function.function.apply(new Object[]{strand, current});
                if (result instanceof BError) {
                    return result;
                }
                if (stage.kind == StageKind.DO) {
                    return null;
                }
                if (result == null) {
                    return null;
                }
                current = result;
            }
            Object selected = ((MapValue) current).get(VALUE_KEY_B);
            return selected == null ? NIL_VALUE : selected;
        }
    }

    /** Marks a selected nil, which is a value of the stream unlike a dropped frame. */
    private static final Object NIL_VALUE = new Object();

    /** The members a query reads from its collection, in order. */
    static Iterator<Object> membersOf(Object collection) {
        if (collection == null) {
            return Collections.emptyIterator();
        }
        if (collection instanceof HandleValue) {
            Object inner = ((HandleValue) collection).getValue();
            if (inner instanceof QueryStream) {
                return (QueryStream) inner;
            }
            return membersOf(inner);
        }
        if (collection instanceof ArrayValue) {
            return Arrays.asList(((ArrayValue) collection).getValues()).iterator();
        }
        if (collection instanceof MapValue) {
            return new ArrayList<Object>(((MapValue<?, ?>) collection).values()).iterator();
        }
        if (collection instanceof BString) {
            String s = ((BString) collection).getValue();
            List<Object> chars = new ArrayList<>();
            s.codePoints().forEach(cp -> chars.add(StringUtils.fromString(new String(Character.toChars(cp)))));
            return chars.iterator();
        }
        if (collection instanceof Iterator) {
            @SuppressWarnings("unchecked")
            Iterator<Object> it = (Iterator<Object>) collection;
            return it;
        }
        if (collection instanceof Iterable) {
            @SuppressWarnings("unchecked")
            Iterable<Object> it = (Iterable<Object>) collection;
            return it.iterator();
        }
        throw ErrorUtils.createError("{lang.query}IterableNotSupported",
                "a query cannot iterate over a value of class " + collection.getClass().getSimpleName());
    }

    /** Wraps a stage's error in the query library's Error; query errors are kept as they are. */
    static ErrorValue queryError(BError cause) {
        if (isQueryError(cause)) {
            return (ErrorValue) cause;
        }
        return new ErrorValue(Error.get(), Values.messageOf(cause), cause, null);
    }

    static boolean isQueryError(BError e) {
        return TypeChecker.checkIsType(e, Error.get()) || TypeChecker.checkIsType(e, CompleteEarlyError.get());
    }

    /** A new pipeline over collection; stages are added with addStreamFunction. */
    public static HandleValue createPipeline(Strand strand, Object collection, TypedescValue constraintTd,
                                             TypedescValue completionTd, boolean isLazyLoading) {
        return new HandleValue(new Pipeline(collection));
    }

    /** An input stage (the from clause), run on each new frame. */
    public static HandleValue createInputFunction(Strand strand, FPValue fn) {
        return new HandleValue(new Stage(StageKind.INPUT, fn));
    }

    /** A select stage, which puts the selected value into the frame. */
    public static HandleValue createSelectFunction(Strand strand, FPValue fn) {
        return new HandleValue(new Stage(StageKind.SELECT, fn));
    }

    /** A do stage, run for its effect on each frame. */
    public static HandleValue createDoFunction(Strand strand, FPValue fn) {
        return new HandleValue(new Stage(StageKind.DO, fn));
    }

    /** Appends a stage to the pipeline; stages run in the order they were added. */
    public static void addStreamFunction(Strand strand, HandleValue pipeline, HandleValue fn) {
        pipelineOf(pipeline).stages.add((Stage) fn.getValue());
    }

    /** The stream of the pipeline; it reads the collection only as it is consumed. */
    public static HandleValue getStreamFromPipeline(Strand strand, HandleValue pipeline) {
        return new HandleValue(new QueryStream(strand, pipelineOf(pipeline)));
    }

    /**
     * Appends every value of the stream to target and returns it, or returns the query error that
     * ended the stream. With isReadOnly the result and its members are read-only. A target that is
     * read-only already (its type is a read-only list type) cannot take members, so a new list of
     * the same type is built from the values instead.
     */
    public static Object toArray(Strand strand, HandleValue stream, ArrayValue target, boolean isReadOnly) {
        QueryStream values = streamOf(stream);
        List<Object> collected = new ArrayList<>();
        while (values.hasNext()) {
            Object next = values.next();
            if (next instanceof BError) {
                return next;
            }
            collected.add(next);
        }
        if (!target.isFrozen()) {
            for (Object member : collected) {
                target.append(member);
            }
            return isReadOnly ? Values.deepCopy(target, true) : target;
        }
        Type elementType = target.getElementType();
        List<Object> members = new ArrayList<>();
        for (Object member : collected) {
            Object frozen = Values.deepCopy(member, true);
            if (elementType != null && !TypeChecker.checkIsType(frozen, elementType)) {
                throw ErrorUtils.createError("{lang.array}InherentTypeViolation", "incompatible types: expected '"
                        + elementType + "', found '" + TypeChecker.getTypeName(member) + "'");
            }
            members.add(frozen);
        }
        ArrayValue result = ArrayValueImpl.of(target.getType(), members);
        result.freezeDirect();
        return result;
    }

    /** Runs the stream to its end; nil, or the query error that ended it. */
    public static Object consumeStream(Strand strand, HandleValue stream) {
        QueryStream values = streamOf(stream);
        while (values.hasNext()) {
            Object next = values.next();
            if (next instanceof BError) {
                return next;
            }
        }
        return null;
    }

    /** The error under the query error wrappers: the error a stage returned. */
    public static Object getQueryErrorRootCause(Strand strand, ErrorValue err) {
        BError current = err;
        while (isQueryError(current)) {
            BError cause = current.getBCause();
            if (cause == null) {
                break;
            }
            current = cause;
        }
        return current;
    }

    private static Pipeline pipelineOf(HandleValue handle) {
        return (Pipeline) handle.getValue();
    }

    private static QueryStream streamOf(HandleValue handle) {
        return (QueryStream) handle.getValue();
    }
}
