/*
 * Retrieves stored matches for a query text by embedding the text with one object and querying
 * another object with that embedding. The object keeps two fields, vectorStore and embeddingModel,
 * which init sets; call dispatches retrieve and both init forms by name, and get and set dispatch
 * field access by name. retrieve wraps the query in a TextChunk record, calls embed on the model
 * inside a callable observation, builds a VectorStoreQuery from the embedding, filters and topK,
 * calls query on the store, then runs the matches through a query pipeline into a QueryMatch
 * array. Errors that embed, query or the pipeline return come back as values, while errors thrown
 * by embed are rethrown once the observation is closed.
 */
package ballerina.ai.values;

import ballerina.ai._1.$_init;
import ballerina.ai.constants.array_types.QueryMatchArray;
import ballerina.ai.constants.array_types.VectorMatchArray;
import ballerina.ai.constants.strings.ContentKey;
import ballerina.ai.constants.strings.EmbeddingKey;
import ballerina.ai.constants.strings.EmbeddingModelString;
import ballerina.ai.constants.strings.FiltersString;
import ballerina.ai.constants.strings.SourceFileNameString;
import ballerina.ai.constants.strings.TextChunkString;
import ballerina.ai.constants.strings.TopKString;
import ballerina.ai.constants.strings.TypeKey;
import ballerina.ai.constants.strings.VectorStoreString;
import ballerina.ai.constants.union_types.ErrorOrNullUnionType;
import ballerina.ai.constants.union_types.FrameErrorUnion;
import ballerina.ai.constants.union_types.QueryErrorTypesUnion;
import ballerina.ai.constants.union_types.VectorUnion;
import ballerina.ai._1.identifiers.constants.EmbedObservationCallKind;
import ballerina.ai._1.identifiers.constants.EmbedObservationCallTag;
import ballerina.ai._1.identifiers.constants.EmbedObservationFunctionName;
import ballerina.ai._1.identifiers.constants.EmbedObservationModule;
import ballerina.ai._1.identifiers.constants.EmbedObservationObjectName;
import ballerina.ai._1.identifiers.global_vars.$td$QueryMatch;
import ballerina.ai._1.identifiers.global_vars.$td$TextChunk;
import ballerina.ai._1.identifiers.global_vars.$td$VectorStoreQuery;
import ballerina.lang_0046query._0.helpers;
import ballerina.lang_0046query._0.types.record_types._Frame;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.BalEnvironment;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValueImpl;
import io.ballerina.runtime.observability.ObserveUtils;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;

public class $VectorRetriever extends AbstractObjectValue implements BObject {

    public ReentrantLock $lock = new ReentrantLock();
    BObject vectorStore;
    BObject embeddingModel;
    
    public Object retrieve(Strand strand, BString query, long topK, Object filters) {
        // Holds an error thrown by embed, kept apart from an error returned as its result, because
        // the two close the observation in different ways.
        ErrorValue embeddingError = null;
        Object embedding = null;

        // Wrap the query text in a TextChunk record
        Set set = new LinkedHashSet<>();
        set.add(TextChunkString.value);
        // Checks the text-chunk constant against a finite type whose only member is that same
        // constant, so chunkType is the constant typed as that singleton.
        Object chunkType = TypeChecker.checkCast(TextChunkString.value, new BFiniteType("", "", set, 6));
        // The record is built from key-value entries, with the query text under ContentKey and the
        // checked chunk type under TypeKey.
        Object textChunk = $td$TextChunk.textChunkTypedesc.instantiate(new BMapInitialValueEntry[]{
                new MappingInitialValueEntry.KeyValueEntry(ContentKey.value, query),
                new MappingInitialValueEntry.KeyValueEntry(TypeKey.value, chunkType)});

        // Embed the chunk under an observed call
        BObject model = (BObject) this.get(EmbeddingModelString.value);
        // The observation starts before embed is called, and each path below ends it once, either
        // by stopObservationWithError or by stopObservation.
        ObserveUtils.startCallableObservation(new BalEnvironment(strand, $_init.$currentModule, "retrieve", new Parameter[0]),
                EmbedObservationModule.value, SourceFileNameString.value, 61L, 42L, model,
                EmbedObservationFunctionName.value, EmbedObservationObjectName.value,
                EmbedObservationCallKind.value, EmbedObservationCallTag.value);
        try {
            embedding = model.call(strand, "embed", new Object[]{textChunk});
        } catch (ErrorValue e) {
            embeddingError = e;
        } catch (StackOverflowError e) {
            // trapError turns a stack overflow inside embed into an error value, which is then
            // handled like a thrown ErrorValue.
            embeddingError = ErrorUtils.trapError(e);
        }
        if (embeddingError != null) {
            ObserveUtils.stopObservationWithError(new BalEnvironment(strand, $_init.$currentModule, "retrieve", new Parameter[0]), embeddingError);
            // The observation is closed with the error before the rethrow, so a thrown error
            // leaves no observation open.
            throw embeddingError;
        }
        // An error returned rather than thrown is reported to the observation, which still ends
        // with a plain stopObservation.
        if (embedding instanceof BError) {
            ObserveUtils.reportError(new BalEnvironment(strand, $_init.$currentModule, "retrieve", new Parameter[0]),
                    (ErrorValue) embedding);
        }
        ObserveUtils.stopObservation(new BalEnvironment(strand, $_init.$currentModule, "retrieve", new Parameter[0]));

        // Once the observation is closed, a returned embedding error becomes the result of
        // retrieve.
        if (embedding instanceof BError) {
            return (ErrorValue) TypeChecker.checkCast(embedding, PredefinedTypes.TYPE_ERROR);
        }

        // A result that is neither an error nor a member of the vector union fails this cast and
        // panics instead of being returned.
        Object queryEmbedding = TypeChecker.checkCast(embedding, VectorUnion.get());
        // The query record carries the embedding, the caller's filters as given, and topK as a
        // long.
        Object vectorStoreQuery = $td$VectorStoreQuery.vectorStoreQueryTypedesc.instantiate(
                new BMapInitialValueEntry[]{
                        new MappingInitialValueEntry.KeyValueEntry(EmbeddingKey.value, queryEmbedding),
                        new MappingInitialValueEntry.KeyValueEntry(FiltersString.value, filters),
                        new MappingInitialValueEntry.KeyValueEntry(TopKString.value, topK)});
        BObject store = (BObject) this.get(VectorStoreString.value);
        Object matches = store.call(strand, "query", new Object[]{vectorStoreQuery});
        // An error returned by the store's query ends retrieval and is returned in type-checked
        // form.
        if (matches instanceof BError) {
            return (ErrorValue) TypeChecker.checkCast(matches, PredefinedTypes.TYPE_ERROR);
        }

        // Convert the matches through a query pipeline into a QueryMatch array
        ArrayValue matchesArray = (ArrayValue) TypeChecker.checkCast(matches, VectorMatchArray.arrayType);
        // The matches have already been cast to a VectorMatch array; the pipeline is created over
        // it with QueryMatch as its element type and error-or-nil as its completion type.
        HandleValue pipeline = helpers.createPipeline(strand, matchesArray,
                $td$QueryMatch.queryMatchTypedesc, new TypedescValueImpl(ErrorOrNullUnionType.get()), false);
        Function<Object[], Object> inputLambda =
                ballerina.ai._1.lambdas.$6values.$VectorRetriever::$streamLambda$_12$lambda0$;
        // Each stage lambda is wrapped in an FPValue whose function type takes one _Frame and
        // returns FrameErrorUnion; the input stage is added first and the select stage second.
        helpers.addStreamFunction(strand, pipeline, helpers.createInputFunction(strand,
                new FPValue(inputLambda,
                        new BFunctionType(null, new Parameter[]{new Parameter("", false, null, _Frame.get())},
                                null, FrameErrorUnion.get(), 32L, "$streamLambda$_12"), null, false)));
        Function<Object[], Object> selectLambda =
                ballerina.ai._1.lambdas.$6values.$VectorRetriever::$streamLambda$_13$lambda1$;
        helpers.addStreamFunction(strand, pipeline, helpers.createSelectFunction(strand,
                new FPValue(selectLambda,
                        new BFunctionType(null, new Parameter[]{new Parameter("", false, null, _Frame.get())},
                                null, FrameErrorUnion.get(), 32L, "$streamLambda$_13"), null, false)));
        HandleValue stream = helpers.getStreamFromPipeline(strand, pipeline);
        // toArray drains the stream into a new, empty QueryMatch array that carries the same
        // QueryMatch typedesc.
        Object result = helpers.toArray(strand, stream,
                new ArrayValueImpl(QueryMatchArray.arrayType, new ListInitialValueEntry[0],
                        $td$QueryMatch.queryMatchTypedesc), false);
        // A result in the query-error union is not returned as it is; getQueryErrorRootCause
        // extracts the error under it, and that error is returned instead.
        if (TypeChecker.checkIsType(result, QueryErrorTypesUnion.get())) {
            return helpers.getQueryErrorRootCause(strand, (ErrorValue) result);
        }
        // Only a result that is not a query error reaches the cast to ArrayValue.
        return (ArrayValue) result;
    }

    public Object $init$(Strand strand, BObject vectorStore, BObject embeddingModel) {
        // $init$ goes through call("init"), so both initialisation entry points end in the same
        // init method.
        return this.call(strand, "init", new Object[]{vectorStore, embeddingModel});
    }

    public Object init(Strand strand, BObject vectorStore, BObject embeddingModel) {
        // setOnInitialization skips checkFieldUpdate, so init assigns the fields without the
        // update check that set(BString, Object) applies.
        this.setOnInitialization(VectorStoreString.value, vectorStore);
        this.setOnInitialization(EmbeddingModelString.value, embeddingModel);
        return null;
    }

    public $VectorRetriever(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "retrieve":
                // args[1] goes through anyToInt, so topK reaches retrieve as a long.
                return this.retrieve(strand, (BString) args[0], TypeChecker.anyToInt(args[1]), args[2]);
            case "init":
                this.init(strand, (BObject) args[0], (BObject) args[1]);
                // For both init names the result of init is discarded and null is returned.
                return null;
            case "$init$":
                this.$init$(strand, (BObject) args[0], (BObject) args[1]);
                return null;
            default:
                // An unknown method name throws an ErrorValue rather than returning an error
                // value.
                throw new ErrorValue(StringUtils.fromString("No such method: " + name));
        }
    }

    @Override
    public Object get(BString key) {
        return this.get(key.getValue());
    }

    public Object get(String name) {

        switch (name) {
            case "embeddingModel":
                return embeddingModel;
            case "vectorStore":
                return vectorStore;
            default:
                // Only the two field names are known; any other name throws.
                throw new ErrorValue(StringUtils.fromString("No such field: " + name));
        }
    }

    @Override
    public void set(BString key, Object value) {
        String fieldName;
        fieldName = key.getValue();
        // checkFieldUpdate runs before the switch, so a rejection raised there leaves the field
        // unchanged.
        this.checkFieldUpdate(fieldName, value);
        set(fieldName, key, value);
    }

    protected void set(String name, BString key, Object value) {
        switch (name) {
            case "embeddingModel":
                // The cast to BObject throws ClassCastException for a value that is not an object.
                this.embeddingModel = (BObject) value;
                return;
            case "vectorStore":
                this.vectorStore = (BObject) value;
                return;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + name));
        }
    }

    public void setOnInitialization(BString key, Object value) {
        this.set(key.getValue(), key, value);
    }

}
