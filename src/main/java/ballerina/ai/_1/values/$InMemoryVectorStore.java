/*
 * Keeps vector entries in one array field, compared by a similarity metric fixed at init. add runs
 * each entry through vector_store stages first and only then, under $lock, replaces the entry with
 * the same id or appends it. query puts the filters and query embedding in a closure, walks the
 * stored entries under the lock through the filter, check and score stages, and hands the matches
 * to getEntries to sort and cut. delete sends each id through stages and a vector_store lambda,
 * while deleteEntry rebuilds the array without one id. Each stage works on a frame that holds one
 * element.
 */
package ballerina.ai._1.values;

import ballerina.ai._1.utils;
import ballerina.ai._1.vector_store;
import ballerina.ai.constants.array_types.InMemoryVectorEntryArray;
import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.VectorMatchArray;
import ballerina.ai.constants.strings.CosineMetric;
import ballerina.ai.constants.strings.DotProductMetricLiteral;
import ballerina.ai.constants.strings.EntriesKey;
import ballerina.ai.constants.strings.EuclideanMetric;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Object value of the in-memory vector store: entries keyed by id, ranked by the similarity metric
 * (COSINE, EUCLIDEAN as 1 / (1 + distance), or DOT_PRODUCT; higher is closer). The methods that
 * read or change the stored entries hold the object's lock; the per-entry work runs through the
 * vector_store frame stages.
 */
public class $InMemoryVectorStore extends AbstractObjectValue implements BObject {

    /**
     * Taken directly rather than through a lock store; it guards the entries array in add, query
     * and deleteEntry.
     */
    public ReentrantLock $lock = new ReentrantLock();
    /**
     * Stored entries, at most one per id once add has run; deleteEntry replaces the array as a
     * whole.
     */
    ArrayValue entries;
    /**
     * One of the three metric constants, checked by init; it is kept untyped here and read back as
     * a BString by calculateSimilarity.
     */
    Object similarityMetric;

    public $InMemoryVectorStore(Type type) {
        super(type);
    }

    /**
     * Adds or replaces (by id) the entries; all are checked before any is stored, so an error
     * leaves the store unchanged.
     */
    public Object add(Strand strand, ArrayValue entries) {
        // Every entry is prepared outside the lock; the first stage error returns before the lock
        // is taken, so nothing is stored.
        List<MapValueImpl> prepared = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            MapValueImpl frame = vector_store.newFrame(entries.getRefValue(i));
            vector_store.$streamLambda$_38(strand, frame);
            Object selected = vector_store.$streamLambda$_39(strand, frame);
            if (selected instanceof BError) {
                return selected;
            }
            prepared.add((MapValueImpl) frame.get(utils.$frame$value));
        }
        this.$lock.lock();
        try {
            ArrayValue stored = (ArrayValue) this.get(EntriesKey.text);
            for (MapValueImpl entry : prepared) {
                Object id = entry.get(utils.$key$id);
                boolean replaced = false;
                for (int i = 0; i < stored.size(); i++) {
                    // A match is written at the same index, in place of the old entry, so a
                    // replaced entry keeps its position; the scan is linear over the stored
                    // entries.
                    if (((MapValueImpl) stored.getRefValue(i)).get(utils.$key$id).equals(id)) {
                        stored.add(i, entry);
                        replaced = true;
                        break;
                    }
                }
                // New ids are appended, so a later entry in the same batch replaces an earlier one
                // with the same id: adding a1, b, a2 (a1 and a2 share an id) to an empty store
                // leaves a2, b.
                if (!replaced) {
                    stored.append(entry);
                }
            }
        } finally {
            this.$lock.unlock();
        }
        return null;
    }

    /**
     * Entries that pass the metadata filters, ranked by similarity to the query embedding (all
     * scoring 0 when the query has no embedding), at most topK of them.
     */
    public Object query(Strand strand, MapValue query) {
        // The closure carries the query-wide values the stages read: this store, the filters and,
        // when one is given, the query embedding in dense form.
        MapValueImpl closure = vector_store.newClosure(this);
        closure.put(vector_store.FILTERS, ((MapValueImpl) query).get(vector_store.FILTERS));
        Object queryEmbedding = ((MapValueImpl) query).get(vector_store.EMBEDDING);
        if (queryEmbedding != null) {
            // A bad query embedding returns its error before the lock is taken.
            Object dense = vector_store.denseVector(queryEmbedding);
            if (dense instanceof BError) {
                return dense;
            }
            closure.put(vector_store.QUERY_EMBEDDING, dense);
        }
        Object topKValue = ((MapValueImpl) query).get(vector_store.TOP_K);
        // -1 stands for a missing topK and is passed on to getEntries.
        long topK = topKValue == null ? -1L : TypeChecker.anyToInt(topKValue);

        ArrayValue matches = utils.newArray(VectorMatchArray.arrayType, List.of());
        this.$lock.lock();
        try {
            ArrayValue stored = (ArrayValue) this.get(EntriesKey.text);
            // For each entry, a stage error returns at once and the finally releases the lock. A
            // false from the filter stage or from the later check skips the entry, and only
            // entries that pass both are appended after the final stage.
            for (int i = 0; i < stored.size(); i++) {
                MapValueImpl frame = vector_store.newFrame(stored.getRefValue(i));
                vector_store.$streamLambda$_40(strand, frame);
                Object passes = vector_store.$streamLambda$_41(strand, closure, frame);
                if (passes instanceof BError) {
                    return passes;
                }
                if (!(Boolean) passes) {
                    continue;
                }
                Object bound = vector_store.$streamLambda$_42(strand, frame);
                if (bound instanceof BError) {
                    return bound;
                }
                // This stage reads the closure, so it must run after the query embedding has been
                // stored there.
                Object sameLength = vector_store.$streamLambda$_45(strand, closure, frame);
                if (sameLength instanceof BError) {
                    return sameLength;
                }
                vector_store.$streamLambda$_44(strand, closure, frame);
                if (!(Boolean) vector_store.$streamLambda$_43(strand, frame)) {
                    continue;
                }
                vector_store.$streamLambda$_46(strand, frame);
                matches.append(frame.get(utils.$frame$value));
            }
        } finally {
            this.$lock.unlock();
        }
        // Sorting and cutting run after the lock is released, and only on the collected matches.
        return this.getEntries(strand, matches, topK);
    }

    /**
     * The matches sorted by descending similarity score (ties keep their order), cut to topK;
     * topK of 0 or less keeps all.
     */
    public Object getEntries(Strand strand, Object entryStream, long topK) {
        // A value that is not a list gives an Error value, which is returned rather than thrown.
        if (!(entryStream instanceof ArrayValue)) {
            return new ErrorValue(ballerina.ai._1.constants.type_ref_types.Error.get(),
                    StringUtils.fromString("Expected a list of vector matches"), null, null);
        }
        ArrayValue matchList = (ArrayValue) entryStream;
        List<MapValueImpl> frames = new ArrayList<>();
        for (int i = 0; i < matchList.size(); i++) {
            MapValueImpl frame = vector_store.newFrame(matchList.getRefValue(i));
            vector_store.$streamLambda$_47(strand, frame);
            frames.add(frame);
        }
        // The score stage runs inside the comparator, so it is evaluated on every comparison,
        // usually several times per frame.
        frames.sort(Comparator.comparingDouble(
                (MapValueImpl frame) -> (Double) vector_store.$streamLambda$_48(strand, frame)).reversed());
        MapValueImpl closure = vector_store.newClosure(this);
        closure.put(vector_store.TOP_K, topK);
        List<Object> ranked = new ArrayList<>();
        // The frames are in descending score order, so the first frame this stage rejects ends the
        // loop and drops every lower-scored frame with it; the stage reads topK from the closure.
        for (MapValueImpl frame : frames) {
            if (!(Boolean) vector_store.$streamLambda$_49(strand, closure, frame)) {
                break;
            }
            vector_store.$streamLambda$_50(strand, frame);
            ranked.add(frame.get(utils.$frame$value));
        }
        return utils.newArray(VectorMatchArray.arrayType, ranked);
    }

    /**
     * Reads the metric stored by init and leaves the computation to vector_store.similarity.
     */
    public double calculateSimilarity(Strand strand, ArrayValue queryEmbedding, ArrayValue entryEmbedding) {
        return vector_store.similarity(strand, (BString) this.get("similarityMetric"), queryEmbedding,
                entryEmbedding);
    }

    /**
     * Deletes one id or a list of ids; an unknown id is an error (ids before it stay deleted).
     */
    public Object delete(Strand strand, Object ids) {
        // A single id is wrapped in a one-element string array, so doc-1 becomes [doc-1] and both
        // forms take the same loop.
        ArrayValue idList = ids instanceof ArrayValue ? (ArrayValue) ids
                : utils.newArray(StringArray.arrayType, List.of(ids));
        MapValueImpl closure = vector_store.newClosure(this);
        for (int i = 0; i < idList.size(); i++) {
            MapValueImpl frame = vector_store.newFrame(idList.getRefValue(i));
            vector_store.$streamLambda$_51(strand, frame);
            Object selected = vector_store.$streamLambda$_52(strand, frame);
            if (selected instanceof BError) {
                return selected;
            }
            // The lambda gets this store through the closure and may record an error there. The
            // check after each id returns the first recorded error, leaving the earlier ids
            // deleted.
            vector_store.$lambda$_14(strand, closure, (BString) frame.get(utils.$frame$value));
            if (closure.get(vector_store.ERROR) != null) {
                return closure.get(vector_store.ERROR);
            }
        }
        return null;
    }

    public Object deleteEntry(Strand strand, BString id) {
        this.$lock.lock();
        try {
            ArrayValue stored = (ArrayValue) this.get(EntriesKey.text);
            MapValueImpl closure = vector_store.newClosure(this);
            closure.put(vector_store.IDS, utils.newArray(StringArray.arrayType, List.of(id)));
            List<Object> kept = new ArrayList<>();
            // Each stored entry goes through the stages, and an entry is kept only when the check,
            // with the one-id list from the closure, passes it.
            for (int i = 0; i < stored.size(); i++) {
                MapValueImpl frame = vector_store.newFrame(stored.getRefValue(i));
                vector_store.$streamLambda$_53(strand, frame);
                if ((Boolean) vector_store.$streamLambda$_55(strand, closure, frame)) {
                    vector_store.$streamLambda$_56(strand, frame);
                    kept.add(frame.get(utils.$frame$value));
                }
            }
            // Nothing dropped means the id was not stored, and the error leaves the array as it
            // was. For example, with 3 entries and a matching id, 2 are kept and they replace the
            // array.
            if (kept.size() == stored.size()) {
                return new ErrorValue(ballerina.ai._1.constants.type_ref_types.Error.get(),
                        StringUtils.fromString("Vector entry with id '" + id.getValue() + "' not found"), null,
                        null);
            }
            // Uses setOnInitialization because set would send the update through checkFieldUpdate.
            this.setOnInitialization(EntriesKey.text,
                    utils.newArray(InMemoryVectorEntryArray.arrayType, kept));
            return null;
        } finally {
            this.$lock.unlock();
        }
    }

    // Dispatches to "init" through the object's call mechanism.
    public Object $init$(Strand strand, Object similarityMetric) {
        return this.call(strand, "init", similarityMetric);
    }

    /**
     * Starts empty with the given metric; anything other than COSINE, EUCLIDEAN or DOT_PRODUCT is
     * an error.
     */
    public Object init(Strand strand, Object similarityMetric) {
        // The metric is matched by equals against the three constants. Any other value returns
        // 'Unsupported similarity metric: ' followed by that value, and the fields stay unset.
        if (!(CosineMetric.value.equals(similarityMetric) || EuclideanMetric.value.equals(similarityMetric)
                || DotProductMetricLiteral.value.equals(similarityMetric))) {
            return new ErrorValue(ballerina.ai._1.constants.type_ref_types.Error.get(),
                    StringUtils.fromString("Unsupported similarity metric: " + similarityMetric), null, null);
        }
        this.setOnInitialization(StringUtils.fromString("similarityMetric"), similarityMetric);
        // The store starts with an empty entries array.
        this.setOnInitialization(EntriesKey.text,
                utils.newArray(InMemoryVectorEntryArray.arrayType, List.of()));
        return null;
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "add":
                return add(strand, (ArrayValue) args[0]);
            case "query":
                return query(strand, (MapValue) args[0]);
            case "getEntries":
                // topK may arrive as any int-like value and is converted with
                // TypeChecker.anyToInt.
                return getEntries(strand, args[0], TypeChecker.anyToInt(args[1]));
            case "calculateSimilarity":
                return calculateSimilarity(strand, (ArrayValue) args[0], (ArrayValue) args[1]);
            case "delete":
                return delete(strand, args[0]);
            case "deleteEntry":
                return deleteEntry(strand, (BString) args[0]);
            case "init":
                // A missing similarityMetric takes its default, as the type's optional parameter.
                return init(strand, args.length > 0 && args[0] != null ? args[0]
                        : vector_store.$InMemoryVectorStore_InMemoryVectorStore_init_similarityMetric(strand));
            case "$init$":
                // $init$ fills in its own default, then calls init by name with a non-nil metric,
                // so init's default is not used on this path.
                return $init$(strand, args.length > 0 && args[0] != null ? args[0]
                        : vector_store.$InMemoryVectorStore_$init$_similarityMetric(strand));
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }

    @Override
    public Object get(BString fieldName) {
        return get(fieldName.getValue());
    }

    /**
     * Field reads by name; an unknown name throws.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "entries":
                return this.entries;
            case "similarityMetric":
                return this.similarityMetric;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String name = fieldName.getValue();
        // Both fields are final in the type, so checkFieldUpdate rejects updates from outside.
        checkFieldUpdate(name, value);
        set(name, fieldName, value);
    }

    protected void set(String fieldName, BString key, Object value) {
        switch (fieldName) {
            case "entries":
                this.entries = (ArrayValue) value;
                return;
            case "similarityMetric":
                // Stored as given, with no type check.
                this.similarityMetric = value;
                return;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    /**
     * Writes without checkFieldUpdate; init and deleteEntry rely on it to store the entries array.
     */
    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
}
