package ballerina.ai._1;

import ballerina.ai.constants.strings.CosineMetric;
import ballerina.ai.constants.strings.DotProductMetricLiteral;
import ballerina.ai.constants.strings.EmbeddingKey;
import ballerina.ai.constants.strings.EuclideanMetric;
import ballerina.ai.constants.strings.FiltersString;
import ballerina.ai.constants.strings.TopKString;
import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.constants.type_ref_types.InMemoryVectorEntry;
import ballerina.ai._1.constants.type_ref_types.VectorMatch;
import ballerina.math_0046vector._1.vector;
import ballerina.uuid._1.uuid;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Module functions of the in-memory vector store: the similarityMetric defaults, the per-id delete
 * lambda, and the frame stages that the store runs for each entry when adding, querying, ranking
 * and deleting. A frame is a mapping holding the current element under "$value$"; closures are
 * mappings holding the store under "self" and the query's values.
 *
 * <p>Stages: add (_38 input, _39 select to an in-memory entry); query (_40 input, _41 metadata
 * filter, _42 dense embedding, _43 score check, _44 similarity, _45 dimension check, _46 select to a
 * match); ranking (_47 input, _48 sort key, _49 top-k limit, _50 select); delete (_51 input, _52
 * select id, _53 entry input, _54 entry id, _55 kept-entry filter, _56 select entry).
 */
public class vector_store {

    /**
     * A stage that writes one of these keys and the stage that reads it must use the same
     * constant. A missing key reads as null.
     */
    public static final BString SELF = StringUtils.fromString("self");
    public static final BString ENTRY = StringUtils.fromString("entry");
    public static final BString MATCH = StringUtils.fromString("match");
    public static final BString IDS = StringUtils.fromString("ids");
    public static final BString EMBEDDING = EmbeddingKey.value;
    public static final BString DENSE_EMBEDDING = StringUtils.fromString("denseEmbedding");
    public static final BString QUERY_EMBEDDING = StringUtils.fromString("queryEmbedding");
    public static final BString CHUNK = StringUtils.fromString("chunk");
    public static final BString SIMILARITY = StringUtils.fromString("similarity");
    public static final BString SIMILARITY_SCORE = StringUtils.fromString("similarityScore");
    public static final BString FILTERS = FiltersString.value;
    public static final BString TOP_K = TopKString.value;
    public static final BString COUNT = StringUtils.fromString("count");
    public static final BString ERROR = StringUtils.fromString("error");
    public static final BString DENSE = StringUtils.fromString("dense");
    public static final BString INDICES = StringUtils.fromString("indices");

    private vector_store() {
    }

    /**
     * Cosine is the default metric here and in $init$ below. Change both together or the two
     * defaults will differ.
     */
    public static BString $InMemoryVectorStore_InMemoryVectorStore_init_similarityMetric(Strand strand) {
        return CosineMetric.value;
    }

    public static BString $InMemoryVectorStore_$init$_similarityMetric(Strand strand) {
        return CosineMetric.value;
    }

    /**
     * Deletes the entry with this id from the store held in the closure; a failure is kept in the
     * closure under "error" for the caller to return.
     */
    public static Object $lambda$_14(Strand strand, MapValue closure, BString id) {
        // The closure must hold the store under "self", as newClosure sets it.
        BObject store = (BObject) ((MapValueImpl) closure).get(SELF);
        Object result = store.call(strand, "deleteEntry", id);
        // Only the first failure is kept. Errors from later ids are dropped, so the caller returns
        // the earliest failed delete.
        if (result instanceof BError && ((MapValueImpl) closure).get(ERROR) == null) {
            ((MapValueImpl) closure).put(ERROR, result);
        }
        // Returning null rather than the error lets the remaining ids still be deleted.
        return null;
    }

    public static Object $streamLambda$_38(Strand strand, MapValue frame) {
        ((MapValueImpl) frame).put(ENTRY, ((MapValueImpl) frame).get(utils.$frame$value));
        return frame;
    }

    /**
     * Turns a VectorEntry into an in-memory entry, generating an id when it has none; only dense
     * embeddings (or the dense part of a hybrid one) can be stored.
     */
    public static Object $streamLambda$_39(Strand strand, MapValue frame) {
        MapValueImpl entry = (MapValueImpl) ((MapValueImpl) frame).get(ENTRY);
        // The embedding is checked before an id is made, so a sparse or missing embedding fails
        // without generating a UUID.
        Object dense = denseVector(entry.get(EMBEDDING));
        if (dense instanceof BError) {
            return dense;
        }
        Object id = entry.get(utils.$key$id);
        // A missing or nil id gets a new type-4 UUID string. A supplied id is kept as given, and
        // duplicates are not checked here.
        if (id == null) {
            id = uuid.createType4AsString(strand);
        }
        // The stored entry keeps the original embedding, so a hybrid vector is stored whole. Only
        // its dense part is used when querying (see _42).
        Object stored = new TypedescValueImpl(InMemoryVectorEntry.get()).instantiate(new BMapInitialValueEntry[]{
                new MappingInitialValueEntry.KeyValueEntry(utils.$key$id, id),
                new MappingInitialValueEntry.KeyValueEntry(EMBEDDING, entry.get(EMBEDDING)),
                new MappingInitialValueEntry.KeyValueEntry(CHUNK, entry.get(CHUNK))});
        ((MapValueImpl) frame).put(utils.$frame$value, stored);
        return frame;
    }

    public static Object $streamLambda$_40(Strand strand, MapValue frame) {
        ((MapValueImpl) frame).put(ENTRY, ((MapValueImpl) frame).get(utils.$frame$value));
        return frame;
    }

    /**
     * Metadata filter: true when the closure has no filters or the entry matches them.
     */
    public static Object $streamLambda$_41(Strand strand, MapValue closure, MapValue frame) {
        Object filters = ((MapValueImpl) closure).get(FILTERS);
        // No filters means every entry passes.
        if (filters == null) {
            return true;
        }
        Object entry = ((MapValueImpl) frame).get(ENTRY);
        Object matched = utils.entryMatchesFilters(strand, entry, (MapValueImpl) filters);
        // A filter error stops the query instead of counting as a non-match.
        if (matched instanceof BError) {
            return matched;
        }
        return TypeChecker.anyToBoolean(matched);
    }

    /**
     * Binds the entry's dense vector.
     */
    public static Object $streamLambda$_42(Strand strand, MapValue frame) {
        MapValueImpl entry = (MapValueImpl) ((MapValueImpl) frame).get(ENTRY);
        Object dense = denseVector(entry.get(EMBEDDING));
        if (dense instanceof BError) {
            return dense;
        }
        ((MapValueImpl) frame).put(DENSE_EMBEDDING, dense);
        return frame;
    }

    /**
     * Keeps frames whose similarity is a number (drops NaN).
     */
    public static Object $streamLambda$_43(Strand strand, MapValue frame) {
        // NaN never equals itself, so it is tested with isNaN. Such frames are dropped before
        // ranking.
        double similarity = TypeChecker.anyToFloat(((MapValueImpl) frame).get(SIMILARITY));
        return !Double.isNaN(similarity);
    }

    /**
     * Binds the similarity between the closure's query vector and the entry's dense vector; with no
     * query vector every entry scores 0.
     */
    public static Object $streamLambda$_44(Strand strand, MapValue closure, MapValue frame) {
        Object queryEmbedding = ((MapValueImpl) closure).get(QUERY_EMBEDDING);
        // Without a query vector every entry scores 0.0, and _45 skips the dimension check as
        // well.
        double similarity = 0.0;
        if (queryEmbedding != null) {
            BObject store = (BObject) ((MapValueImpl) closure).get(SELF);
            similarity = TypeChecker.anyToFloat(store.call(strand, "calculateSimilarity", queryEmbedding,
                    ((MapValueImpl) frame).get(DENSE_EMBEDDING)));
        }
        ((MapValueImpl) frame).put(SIMILARITY, similarity);
        return frame;
    }

    /**
     * An error when the entry's vector and the query vector differ in length, else true.
     */
    public static Object $streamLambda$_45(Strand strand, MapValue closure, MapValue frame) {
        Object queryEmbedding = ((MapValueImpl) closure).get(QUERY_EMBEDDING);
        if (queryEmbedding == null) {
            return true;
        }
        ArrayValue dense = (ArrayValue) ((MapValueImpl) frame).get(DENSE_EMBEDDING);
        int expected = ((ArrayValue) queryEmbedding).size();
        // For example, a 3-dimensional query against a 4-dimensional entry "e1" gives "...has 3
        // dimensions but entry 'e1' has 4".
        if (dense.size() != expected) {
            return utils.createError(Error.get(), "Vector dimension mismatch: the query embedding has " + expected
                    + " dimensions but entry '" + ((MapValueImpl) ((MapValueImpl) frame).get(ENTRY)).get(utils.$key$id)
                    + "' has " + dense.size(), null);
        }
        return true;
    }

    public static Object $streamLambda$_46(Strand strand, MapValue frame) {
        MapValueImpl entry = (MapValueImpl) ((MapValueImpl) frame).get(ENTRY);
        // The match copies the entry's full embedding, not the dense part used for scoring.
        Object match = new TypedescValueImpl(VectorMatch.get()).instantiate(new BMapInitialValueEntry[]{
                new MappingInitialValueEntry.KeyValueEntry(utils.$key$id, entry.get(utils.$key$id)),
                new MappingInitialValueEntry.KeyValueEntry(EMBEDDING, entry.get(EMBEDDING)),
                new MappingInitialValueEntry.KeyValueEntry(CHUNK, entry.get(CHUNK)),
                new MappingInitialValueEntry.KeyValueEntry(SIMILARITY_SCORE,
                        ((MapValueImpl) frame).get(SIMILARITY))});
        ((MapValueImpl) frame).put(utils.$frame$value, match);
        return frame;
    }

    public static Object $streamLambda$_47(Strand strand, MapValue frame) {
        ((MapValueImpl) frame).put(MATCH, ((MapValueImpl) frame).get(utils.$frame$value));
        return frame;
    }

    /**
     * Sort key of a match: its similarity score (higher ranks first).
     */
    public static Object $streamLambda$_48(Strand strand, MapValue frame) {
        return TypeChecker.anyToFloat(((MapValueImpl) ((MapValueImpl) frame).get(MATCH)).get(SIMILARITY_SCORE));
    }

    /**
     * True while fewer than topK matches were taken (topK of 0 or less takes all); counts in the
     * closure.
     */
    public static Object $streamLambda$_49(Strand strand, MapValue closure, MapValue frame) {
        // topK is read again for every frame. A value of 0 or less never stops the stream.
        long topK = TypeChecker.anyToInt(((MapValueImpl) closure).get(TOP_K));
        // The count lives in the closure, so each query needs a fresh closure. A reused one starts
        // from the old count.
        Object counted = ((MapValueImpl) closure).get(COUNT);
        long count = counted == null ? 0L : TypeChecker.anyToInt(counted);
        // With topK = 2, the first two frames see count 0 and 1 and pass, leaving count 2. The
        // third sees 2 and is refused.
        if (topK > 0 && count >= topK) {
            return false;
        }
        ((MapValueImpl) closure).put(COUNT, count + 1);
        return true;
    }

    public static Object $streamLambda$_50(Strand strand, MapValue frame) {
        ((MapValueImpl) frame).put(utils.$frame$value, ((MapValueImpl) frame).get(MATCH));
        return frame;
    }

    public static Object $streamLambda$_51(Strand strand, MapValue frame) {
        ((MapValueImpl) frame).put(utils.$key$id, ((MapValueImpl) frame).get(utils.$frame$value));
        return frame;
    }

    public static Object $streamLambda$_52(Strand strand, MapValue frame) {
        Object id = ((MapValueImpl) frame).get(utils.$key$id);
        // A non-string id fails the whole delete instead of being skipped.
        if (!(id instanceof BString)) {
            return utils.createError(Error.get(), "Vector entry ids must be strings", null);
        }
        ((MapValueImpl) frame).put(utils.$frame$value, id);
        return frame;
    }

    public static Object $streamLambda$_53(Strand strand, MapValue frame) {
        ((MapValueImpl) frame).put(ENTRY, ((MapValueImpl) frame).get(utils.$frame$value));
        return frame;
    }

    public static Object $streamLambda$_54(Strand strand, MapValue frame) {
        return ((MapValueImpl) ((MapValueImpl) frame).get(ENTRY)).get(utils.$key$id);
    }

    /**
     * True when the entry's id is not among the closure's ids (the entry stays).
     */
    public static Object $streamLambda$_55(Strand strand, MapValue closure, MapValue frame) {
        // Same id lookup as _54, which reads the entry's id.
        Object id = $streamLambda$_54(strand, frame);
        ArrayValue ids = (ArrayValue) ((MapValueImpl) closure).get(IDS);
        // This is a linear scan of ids for each entry, so n entries and m ids cost n × m
        // comparisons. A repeated id changes nothing.
        for (int i = 0; i < ids.size(); i++) {
            if (ids.getRefValue(i).equals(id)) {
                return false;
            }
        }
        return true;
    }

    public static Object $streamLambda$_56(Strand strand, MapValue frame) {
        ((MapValueImpl) frame).put(utils.$frame$value, ((MapValueImpl) frame).get(ENTRY));
        return frame;
    }

    /**
     * Similarity of two dense vectors of the same length under the metric: cosine similarity, the
     * dot product, or 1 / (1 + euclidean distance), so that a higher score always means closer.
     * A zero vector has cosine similarity 0.
     */
    public static double similarity(Strand strand, BString metric, ArrayValue a, ArrayValue b) {
        Object result;
        // Distance is mapped into (0, 1]: distance 0 gives 1.0, and distance 3 gives 1 / (1 + 3) =
        // 0.25.
        if (EuclideanMetric.value.equals(metric)) {
            result = vector.euclideanDistance(strand, a, b);
            if (result instanceof BError) {
                // Errors from the vector module are thrown, not returned, so callers get an
                // exception rather than an error value.
                throw (BError) result;
            }
            return 1.0 / (1.0 + TypeChecker.anyToFloat(result));
        }
        if (DotProductMetricLiteral.value.equals(metric)) {
            result = vector.dotProduct(strand, a, b);
        } else {
            result = vector.cosineSimilarity(strand, a, b);
            // A cosine failure on equal, non-empty lengths, such as a zero vector, scores 0.0. A
            // length mismatch or empty vectors still throw below.
            if (result instanceof BError && a.size() == b.size() && a.size() > 0) {
                return 0.0;
            }
        }
        if (result instanceof BError) {
            throw (BError) result;
        }
        return TypeChecker.anyToFloat(result);
    }

    /**
     * The dense vector of an embedding: the vector itself, or a hybrid vector's dense part; a
     * sparse vector is an error.
     */
    public static Object denseVector(Object embedding) {
        // A plain float array is already dense and is returned as is.
        if (embedding instanceof ArrayValue) {
            return embedding;
        }
        // A hybrid vector counts as dense only when its dense field is an array.
        if (embedding instanceof MapValue && ((MapValueImpl) embedding).get(DENSE) instanceof ArrayValue) {
            return ((MapValueImpl) embedding).get(DENSE);
        }
        // A mapping with indices but no dense array is taken as sparse.
        if (embedding instanceof MapValue && ((MapValueImpl) embedding).containsKey(INDICES)) {
            return utils.createError(Error.get(),
                    "InMemoryVectorStore supports dense vectors only; sparse vectors are not supported", null);
        }
        // Anything else, including a missing (null) embedding, is rejected.
        return utils.createError(Error.get(), "InMemoryVectorStore requires a dense vector embedding", null);
    }

    public static MapValueImpl newFrame(Object value) {
        // The value goes under $frame$value, which the input stages copy to their own key.
        MapValueImpl frame = utils.anyOrErrorMap();
        frame.put(utils.$frame$value, value);
        return frame;
    }

    public static MapValueImpl newClosure(BObject self) {
        MapValueImpl closure = utils.anyOrErrorMap();
        // Stages _14 and _44 read the store back from "self".
        closure.put(SELF, self);
        return closure;
    }
}
