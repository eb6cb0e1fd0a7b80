/*
 * Turns text chunks into embedding vectors by sending their text to the hosted model service's
 * embeddings endpoint, through a client built by the model provider's newClient. init stores that
 * client once, and both embed and batchEmbed funnel into embedTexts. embedTexts checks the chunks,
 * builds a single request, and puts the returned vectors back into chunk order. The runtime
 * reaches the methods and the one field through the string-keyed call, get and set dispatchers, so
 * init must succeed before any embedding call reads the client.
 */
package ballerina.ai._1.values;

import ballerina.ai.constants.array_types.JsonArray;
import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.constants.type_ref_types.LlmConnectionError;
import ballerina.ai._1.embedding_provider;
import ballerina.ai._1.utils;
import ballerina.ai.constants.array_types.EmbeddingArray;
import ballerina.ai.constants.array_types.FloatArray;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The embedding provider of the hosted model service: a dense vector for each text chunk. Chunks that
 * are not text are refused.
 */
public class $Wso2EmbeddingProvider extends AbstractObjectValue implements BObject {

    /**
     * Field and JSON key names are built once and reused for every lookup and request.
     */
    private static final BString $key$embeddingClient = StringUtils.fromString("embeddingClient");
    private static final BString $key$input = StringUtils.fromString("input");
    private static final BString $key$data = StringUtils.fromString("data");

    /**
     * Set only by init; it stays null until init succeeds, and embedTexts reads it back through
     * get.
     */
    BObject embeddingClient;

    public ReentrantLock $lock = new ReentrantLock();

    public $Wso2EmbeddingProvider(Type type) {
        super(type);
    }

    /**
     * Routes through call, so the constructor entry and a direct init call share the same argument
     * handling.
     */
    public Object $init$(Strand __strand, BString serviceUrl, BString accessToken, MapValue connectionConfig) {
        return this.call(__strand, "init", new Object[]{serviceUrl, accessToken, connectionConfig});
    }

    /**
     * A client error is returned as is and leaves embeddingClient unset; setOnInitialization
     * writes the field without the checkFieldUpdate step that the public set runs.
     */
    public Object init(Strand __strand, BString serviceUrl, BString accessToken, MapValue connectionConfig) {
        Object client = $Wso2ModelProvider.newClient(__strand, serviceUrl, accessToken, connectionConfig);
        if (client instanceof BError) {
            return client;
        }
        this.setOnInitialization($key$embeddingClient, client);
        return null;
    }

    /** The embedding of one text chunk (or text document). */
    public Object embed(Strand __strand, MapValue chunk) {
        // This is a one-element batch, so the single vector is element 0 of the result.
        Object embeddings = embedTexts(__strand, List.of(chunk));
        if (embeddings instanceof BError) {
            return embeddings;
        }
        return ((ArrayValue) embeddings).getRefValue(0);
    }

    /** The embeddings of text chunks, in the chunks' order, from one request. */
    public Object batchEmbed(Strand __strand, ArrayValue chunks) {
        // Copies the array's members into a list; an empty array yields an empty result without
        // contacting the service.
        return embedTexts(__strand, utils.toList(__strand, chunks));
    }

    private Object embedTexts(Strand __strand, List<Object> chunks) {
        // Wraps the chunks in an array of any so the shared text-chunk check can inspect them; the
        // check runs before the empty case, so it sees empty batches too.
        ArrayValue chunkList = utils.newArray(new BArrayType(PredefinedTypes.TYPE_ANY, -1, false, 6), chunks);
        if (!embedding_provider.isAllTextChunks(__strand, chunkList)) {
            return utils.createError(Error.get(),
                    "Unsupported chunk type: only text chunks (and text documents) can be embedded", null);
        }
        // No request is sent for zero chunks.
        if (chunks.isEmpty()) {
            return utils.newArray(EmbeddingArray.arrayType, List.of());
        }
        List<Object> texts = new ArrayList<>();
        for (Object chunk : chunks) {
            // Each chunk's text is taken by an embedding_provider helper, in chunk order, so texts
            // lines up with chunks.
            texts.add(embedding_provider.$lambda$_0(__strand, (MapValue) chunk));
        }
        MapValueImpl request = utils.anyOrErrorMap();
        // A single chunk is sent as a plain input value and several are sent as a JSON array; for
        // example, two chunks give input [text0, text1].
        request.put($key$input, chunks.size() == 1 && texts.size() == 1 ? texts.get(0)
                : utils.newArray(JsonArray.arrayType, texts));
        Object response;
        // Errors thrown by the client are caught, so thrown and returned errors take one path.
        try {
            response = ((BObject) this.get($key$embeddingClient)).call(__strand, "$post$embeddings",
                    new Object[]{request});
        } catch (ErrorValue e) {
            response = e;
        }
        if (response instanceof BError) {
            // Both kinds become an LlmConnectionError that carries the original error as its cause
            // and in its message.
            return utils.createError(LlmConnectionError.get(),
                    "Error while connecting to the embedding model: " + utils.errorMessage(response),
                    (BError) response);
        }
        Object data = ((MapValueImpl) response).get($key$data);
        // The reply must hold exactly one item per chunk; for 3 chunks and 2 items the message
        // reads "returned 2 embeddings for 3 chunks", and a data value that is not an array counts
        // as 0.
        if (!(data instanceof ArrayValue) || ((ArrayValue) data).size() != chunks.size()) {
            return utils.createError(Error.get(), "The embedding model returned "
                    + (data instanceof ArrayValue ? ((ArrayValue) data).size() : 0) + " embeddings for "
                    + chunks.size() + " chunks", null);
        }
        Object[] ordered = new Object[chunks.size()];
        List<Object> items = utils.toList(__strand, (ArrayValue) data);
        for (int i = 0; i < items.size(); i++) {
            MapValueImpl item = (MapValueImpl) items.get(i);
            Object index = item.get(utils.$key$index);
            // Each item is placed by its index field when present; without one it keeps its own
            // position. For items with index 1 then 0, the first vector lands in slot 1 and the
            // second in slot 0.
            int at = index == null ? i : (int) TypeChecker.anyToInt(index);
            // An index that is out of range, or that names a slot already filled, falls back to
            // the item's own position.
            if (at < 0 || at >= ordered.length || ordered[at] != null) {
                at = i;
            }
            ArrayValue vector = embedding_provider.$lambda$_1(__strand, item);
            List<Object> floats = new ArrayList<>();
            for (Object component : utils.toList(__strand, vector)) {
                // Each component is converted to a float, so integer or decimal components still
                // form a float vector.
                floats.add(TypeChecker.anyToFloat(component));
            }
            ordered[at] = utils.newArray(FloatArray.arrayType, floats);
        }
        return utils.newArray(EmbeddingArray.arrayType, List.of(ordered));
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "$init$":
                // A missing third argument passes null, which newClient treats as no extra
                // connection settings.
                return $init$(strand, (BString) args[0], (BString) args[1], args.length > 2 ? (MapValue) args[2] : null);
            case "init":
                return init(strand, (BString) args[0], (BString) args[1], args.length > 2 ? (MapValue) args[2] : null);
            case "embed":
                return embed(strand, (MapValue) args[0]);
            case "batchEmbed":
                // Accepts either one array of chunks or the chunks as separate arguments, which
                // are packed into an array of any.
                return batchEmbed(strand, args.length == 1 && args[0] instanceof ArrayValue ? (ArrayValue) args[0]
                        : utils.newArray(new BArrayType(PredefinedTypes.TYPE_ANY, -1, false, 6), List.of(args)));
            default:
                break;
        }
        // Any other name fails with a thrown ErrorValue rather than a returned error.
        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }

    @Override
    public Object get(BString fieldName) {
        return get(fieldName.getValue());
    }

    /**
     * This is the only readable field; any other name throws.
     */
    public Object get(String fieldName) {
        if ("embeddingClient".equals(fieldName)) {
            return this.embeddingClient;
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
        if ("embeddingClient".equals(fieldName)) {
            this.embeddingClient = (BObject) value;
            return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    /**
     * Used by init; it skips the checkFieldUpdate step of the public set.
     */
    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
}
