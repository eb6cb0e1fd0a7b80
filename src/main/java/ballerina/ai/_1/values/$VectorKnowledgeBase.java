/*
 * Stores documents in a vector store and retrieves them, using fields that init fills in. ingest
 * calls chunk, sends the chunks to the embedding model's batchEmbed, and pairs each chunk with the
 * embedding at the same index to form vector entries. It then passes those entries to the store's
 * add method. chunk runs each input item through rag's stream lambdas, using one closure over this
 * object, and flattens the result. retrieve hands off to the retriever built in init, while
 * deleteByFilter queries the store with the filters and deletes the ids of the matches; call fills
 * in omitted arguments first.
 */
package ballerina.ai._1.values;

import ballerina.ai._1.rag;
import ballerina.ai._1.utils;
import ballerina.ai._1.vector_store;
import ballerina.ai._1.types.object_types.VectorRetriever;
import ballerina.ai.constants.array_types.ChunkArray;
import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.VectorEntryArray;
import ballerina.ai.constants.strings.AutoMode;
import ballerina.ai.constants.strings.DisableString;
import ballerina.ai.constants.strings.EmbeddingModelString;
import ballerina.ai.constants.strings.VectorStoreString;
import ballerina.ai._1.constants.type_ref_types.VectorStoreQuery;
import ballerina.uuid._1.uuid;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Object value of a knowledge base over a vector store: documents are chunked (AUTO guesses a
 * chunker per document, DISABLE keeps each document as one chunk, or a given Chunker), embedded in
 * one batch with the embedding model and added to the store; retrieval goes through a
 * VectorRetriever over the same store and model.
 */
public class $VectorKnowledgeBase extends AbstractObjectValue implements BObject {

    public ReentrantLock $lock = new ReentrantLock();
    /**
     * The store that ingest adds to and that deleteByFilter queries and deletes from; it is also
     * given to the retriever.
     */
    BObject vectorStore;
    /**
     * Model whose batchEmbed produces the embeddings in ingest; it is also given to the retriever.
     */
    BObject embeddingModel;
    /**
     * VectorRetriever built in init over the same store and model; retrieve delegates to it.
     */
    BObject retriever;
    /**
     * Chunking mode accepted by init: the AUTO value, the DISABLE string, or an object.
     */
    Object chunker;
    /**
     * Type-4 UUID string assigned at the end of init.
     */
    BString id;

    public $VectorKnowledgeBase(Type type) {
        super(type);
    }

    /**
     * Chunks the input, embeds all chunks with one batchEmbed call and adds them to the store.
     */
    public Object ingest(Strand strand, Object documents) {
        Object chunks = this.chunk(strand, documents);
        // A chunking error is returned before anything is embedded or stored.
        if (chunks instanceof BError) {
            return chunks;
        }
        ArrayValue chunkList = (ArrayValue) chunks;
        // With no chunks, neither the model nor the store is called, and the result is nil.
        if (chunkList.size() == 0) {
            return null;
        }
        BObject model = (BObject) this.get(EmbeddingModelString.value);
        // The whole chunk list goes to the model as a single argument.
        Object embeddings = model.call(strand, "batchEmbed", chunkList);
        if (embeddings instanceof BError) {
            return embeddings;
        }
        ArrayValue embeddingList = (ArrayValue) embeddings;
        // Entries pair chunk i with embedding i, so the counts must match; 3 chunks with 2
        // embeddings give an error saying the model returned 2 embeddings for 3 chunks.
        if (embeddingList.size() != chunkList.size()) {
            return new ErrorValue(ballerina.ai._1.constants.type_ref_types.Error.get(),
                    StringUtils.fromString("The embedding model returned " + embeddingList.size()
                            + " embeddings for " + chunkList.size() + " chunks"), null, null);
        }
        List<Object> entries = new ArrayList<>();
        for (int i = 0; i < chunkList.size(); i++) {
            // Each frame holds the chunk, plus its embedding under the embedding key; the two
            // lambdas then run in order and leave the entry under the frame's value key.
            MapValueImpl frame = vector_store.newFrame(chunkList.getRefValue(i));
            frame.put(vector_store.EMBEDDING, embeddingList.getRefValue(i));
            rag.$streamLambda$_16(strand, frame);
            rag.$streamLambda$_17(strand, frame);
            entries.add(frame.get(utils.$frame$value));
        }
        BObject store = (BObject) this.get(VectorStoreString.value);
        // Whatever the store's add returns, error or nil, is the result of ingest.
        return store.call(strand, "add", utils.newArray(VectorEntryArray.arrayType, entries));
    }

    /**
     * The chunks of a document, a list of documents or a list of chunks; chunks pass unchanged.
     */
    public Object chunk(Strand strand, Object input) {
        // A value that is not a list is treated as a one-item list.
        List<Object> items = input instanceof ArrayValue ? utils.toList(strand, (ArrayValue) input) : List.of(input);
        // A single closure over this object serves every item.
        MapValueImpl closure = vector_store.newClosure(this);
        List<Object> chunks = new ArrayList<>();
        for (Object item : items) {
            MapValueImpl frame = vector_store.newFrame(item);
            rag.$streamLambda$_14(strand, frame);
            Object selected = rag.$streamLambda$_15(strand, closure, frame);
            // An error on any item ends chunking and drops the chunks gathered so far.
            if (selected instanceof BError) {
                return selected;
            }
            Object itemChunks = frame.get(utils.$frame$value);
            // Items that yield a list are flattened, so two documents giving 3 and 2 chunks
            // produce one list of 5; a single value is added as it is.
            if (itemChunks instanceof ArrayValue) {
                chunks.addAll(utils.toList(strand, (ArrayValue) itemChunks));
            } else {
                chunks.add(itemChunks);
            }
        }
        return utils.newArray(ChunkArray.arrayType, chunks);
    }

    public Object retrieve(Strand strand, BString query, long topK, Object filters) {
        BObject vectorRetriever = (BObject) this.get("retriever");
        // The query, topK and filters go to the retriever's retrieve method unchanged.
        return vectorRetriever.call(strand, "retrieve", query, topK, filters);
    }

    /**
     * Deletes every stored entry whose metadata matches the filters.
     */
    public Object deleteByFilter(Strand strand, MapValue filters) {
        // Builds a value of the vector-store query type that carries the filters and a topK of -1.
        Object query = new TypedescValueImpl(VectorStoreQuery.get()).instantiate(new BMapInitialValueEntry[]{
                new MappingInitialValueEntry.KeyValueEntry(vector_store.FILTERS, filters),
                new MappingInitialValueEntry.KeyValueEntry(vector_store.TOP_K, -1L)});
        BObject store = (BObject) this.get(VectorStoreString.value);
        Object matches = store.call(strand, "query", query);
        if (matches instanceof BError) {
            return matches;
        }
        ArrayValue matchList = (ArrayValue) matches;
        List<Object> ids = new ArrayList<>();
        for (int i = 0; i < matchList.size(); i++) {
            MapValueImpl frame = vector_store.newFrame(matchList.getRefValue(i));
            rag.$streamLambda$_18(strand, frame);
            // Each match is mapped by two rag lambdas to the string left under the frame's value
            // key, and that string is collected as an id; an error stops the loop before any
            // delete.
            Object selected = rag.$streamLambda$_19(strand, frame);
            if (selected instanceof BError) {
                return selected;
            }
            ids.add(frame.get(utils.$frame$value));
        }
        if (ids.isEmpty()) {
            // With no matches, the store's delete is not called.
            return null;
        }
        return store.call(strand, "delete", utils.newArray(StringArray.arrayType, ids));
    }

    // Dispatches to "init" through the object's call mechanism.
    public Object $init$(Strand strand, BObject vectorStore, BObject embeddingModel, Object chunker) {
        return this.call(strand, "init", vectorStore, embeddingModel, chunker);
    }

    /**
     * Keeps the store, model and chunking mode, makes the retriever over the same store and model,
     * and gives the knowledge base a fresh id.
     */
    public Object init(Strand strand, BObject vectorStore, BObject embeddingModel, Object chunker) {
        // Anything other than the AUTO value, the DISABLE string or an object is rejected before
        // any field is set; a chunker of 42 gives the error Unsupported chunker: 42.
        if (!(AutoMode.value.equals(chunker) || DisableString.text.equals(chunker) || chunker instanceof BObject)) {
            return new ErrorValue(ballerina.ai._1.constants.type_ref_types.Error.get(),
                    StringUtils.fromString("Unsupported chunker: " + chunker), null, null);
        }
        this.setOnInitialization(VectorStoreString.value, vectorStore);
        this.setOnInitialization(EmbeddingModelString.value, embeddingModel);
        this.setOnInitialization(StringUtils.fromString("chunker"), chunker);
        BObject vectorRetriever = new ballerina.ai.values.$VectorRetriever(VectorRetriever.get());
        // The retriever is initialized through its $init$ with the same store and model.
        vectorRetriever.call(strand, "$init$", vectorStore, embeddingModel);
        this.setOnInitialization(StringUtils.fromString("retriever"), vectorRetriever);
        this.setOnInitialization(utils.$key$id, uuid.createType4AsString(strand));
        return null;
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "ingest":
                return ingest(strand, args[0]);
            case "chunk":
                return chunk(strand, args[0]);
            case "retrieve":
                // Omitted topK and filters take their defaults, as the type's optional parameters.
                return retrieve(strand, (BString) args[0],
                        args.length > 1 && args[1] != null ? TypeChecker.anyToInt(args[1])
                                : rag.$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_topK(strand, (BString) args[0]),
                        args.length > 2 ? args[2] : null);
            case "deleteByFilter":
                return deleteByFilter(strand, (MapValue) args[0]);
            case "init":
                // A missing or nil chunker argument is filled from rag's default helper for init;
                // the $init$ case below uses its own default helper.
                return init(strand, (BObject) args[0], (BObject) args[1], args.length > 2 && args[2] != null ? args[2]
                        : rag.$VectorKnowledgeBase_VectorKnowledgeBase_init_chunker(strand, (BObject) args[0],
                                (BObject) args[1]));
            case "$init$":
                return $init$(strand, (BObject) args[0], (BObject) args[1], args.length > 2 && args[2] != null
                        ? args[2] : rag.$VectorKnowledgeBase_$init$_chunker(strand, (BObject) args[0],
                                (BObject) args[1]));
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
     * Five field names are known here; any other name throws an ErrorValue.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "vectorStore":
                return this.vectorStore;
            case "embeddingModel":
                return this.embeddingModel;
            case "retriever":
                return this.retriever;
            case "chunker":
                return this.chunker;
            case "id":
                return this.id;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String name = fieldName.getValue();
        // The field-update check runs before storing; setOnInitialization, which init uses, skips
        // it.
        checkFieldUpdate(name, value);
        set(name, fieldName, value);
    }

    protected void set(String fieldName, BString key, Object value) {
        switch (fieldName) {
            case "vectorStore":
                this.vectorStore = (BObject) value;
                return;
            case "embeddingModel":
                this.embeddingModel = (BObject) value;
                return;
            case "retriever":
                this.retriever = (BObject) value;
                return;
            case "chunker":
                this.chunker = value;
                return;
            case "id":
                this.id = (BString) value;
                return;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
}
