package ballerina.ai._1;

import ballerina.ai.constants.strings.AccessTokenString;
import ballerina.ai.constants.strings.AudioConstant;
import ballerina.ai.constants.strings.AutoMode;
import ballerina.ai.constants.strings.ContentKey;
import ballerina.ai.constants.strings.FileConstant;
import ballerina.ai.constants.strings.ImageConstant;
import ballerina.ai.constants.strings.RoleConstant;
import ballerina.ai.constants.strings.TextChunkString;
import ballerina.ai.constants.strings.TextKey;
import ballerina.ai.constants.strings.TypeKey;
import ballerina.ai.constants.strings.UserRoleConstant;
import ballerina.ai._1.constants.type_ref_types.ChatUserMessage;
import ballerina.ai._1.constants.type_ref_types.ConnectionConfig;
import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.constants.type_ref_types.QueryMatch;
import ballerina.ai._1.constants.type_ref_types.TextChunk;
import ballerina.ai._1.constants.type_ref_types.VectorEntry;
import ballerina.ai._1.creators.objects;
import ballerina.ai._1.identifiers.global_vars.defaultEmbeddingProvider;
import ballerina.ai._1.identifiers.global_vars.defaultModelProvider;
import ballerina.ai._1.identifiers.global_vars.wso2ProviderConfig;
import ballerina.ai._1.types.object_types.GenericRecursiveChunker;
import ballerina.ai._1.types.object_types.HtmlChunker;
import ballerina.ai._1.types.object_types.MarkdownChunker;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Module functions of retrieval-augmented generation: the default chunker guess, the augmented
 * user message, the default model and embedding providers built from the configurable
 * wso2ProviderConfig, the defaults of the knowledge base and retriever methods, and the frame stages
 * that VectorRetriever and VectorKnowledgeBase run per element (a frame holds its element under
 * "$value$").
 */
public class rag {

    static final long DEFAULT_TOP_K = 10L;

    static final BString ITEM = StringUtils.fromString("item");
    static final BString SERVICE_URL = StringUtils.fromString("serviceUrl");
    static final BString ACCESS_TOKEN = AccessTokenString.text;

    private rag() {
    }

    /**
     * A chunker suited to the document: a Markdown chunker for Markdown, an HTML chunker for HTML
     * (by MIME type or file name), otherwise a recursive chunker; all with their default settings.
     */
    public static BObject guessChunker(Strand strand, Object doc) {
        String mimeType = "";
        String fileName = "";
        // If the metadata is missing, is not a mapping, or holds no string MIME type or file name,
        // the recursive chunker is chosen.
        if (doc instanceof MapValue && ((MapValueImpl) doc).get(utils.$key$metadata) instanceof MapValue) {
            MapValueImpl metadata = (MapValueImpl) ((MapValueImpl) doc).get(utils.$key$metadata);
            if (metadata.get(data_loaders.MIME_TYPE) instanceof BString) {
                mimeType = ((BString) metadata.get(data_loaders.MIME_TYPE)).getValue().toLowerCase(Locale.ROOT);
            }
            if (metadata.get(data_loaders.FILE_NAME) instanceof BString) {
                fileName = ((BString) metadata.get(data_loaders.FILE_NAME)).getValue().toLowerCase(Locale.ROOT);
            }
        }
        BObject chunker;
        // Markdown is tested first, so a document whose MIME type says HTML but whose name ends in
        // ".md" gets the Markdown chunker. Both values are lowercased, so "README.MD" matches.
        if (mimeType.equals(data_loaders.MIME_MARKDOWN.getValue()) || fileName.endsWith(".md")
                || fileName.endsWith(".markdown")) {
            chunker = new ballerina.ai.values.$MarkdownChunker(MarkdownChunker.get());
            // The default overlap is computed from the default maximum chunk size, the same value
            // passed as the first argument.
            chunker.call(strand, "$init$", chunkers.$MarkdownChunker_$init$_maxChunkSize(strand),
                    chunkers.$MarkdownChunker_$init$_maxOverlapSize(strand,
                            chunkers.$MarkdownChunker_$init$_maxChunkSize(strand)),
                    chunkers.$MarkdownChunker_$init$_strategy(strand, 0L, 0L));
        } else if (mimeType.equals(data_loaders.MIME_HTML.getValue()) || fileName.endsWith(".html")
                || fileName.endsWith(".htm")) {
            chunker = new ballerina.ai.values.$HtmlChunker(HtmlChunker.get());
            chunker.call(strand, "$init$", chunkers.$HtmlChunker_$init$_maxChunkSize(strand),
                    chunkers.$HtmlChunker_$init$_maxOverlapSize(strand, chunkers.$HtmlChunker_$init$_maxChunkSize(strand)),
                    chunkers.$HtmlChunker_$init$_strategy(strand, 0L, 0L));
        } else {
            chunker = new ballerina.ai._1.values.$GenericRecursiveChunker(GenericRecursiveChunker.get());
            chunker.call(strand, "$init$", chunkers.$GenericRecursiveChunker_$init$_maxChunkSize(strand),
                    chunkers.$GenericRecursiveChunker_$init$_maxOverlapSize(strand,
                            chunkers.$GenericRecursiveChunker_$init$_maxChunkSize(strand)),
                    chunkers.$GenericRecursiveChunker_$init$_strategy(strand, 0L, 0L));
        }
        return chunker;
    }

    /**
     * The user message for the model: the retrieved chunks (from query matches or chunks) as
     * context, then the question.
     */
    public static MapValue augmentUserQuery(Strand strand, Object context, BString query) {
        StringBuilder contextText = new StringBuilder();
        // A context that is not an array leaves the CONTEXT block empty.
        if (context instanceof ArrayValue) {
            ArrayValue items = (ArrayValue) context;
            for (int i = 0; i < items.size(); i++) {
                Object item = items.getRefValue(i);
                Object chunk = item;
                // A query match is recognised by a similarityScore key together with a mapping
                // chunk, and its chunk is unwrapped. Any other item is treated as the chunk
                // itself.
                if (item instanceof MapValue && ((MapValueImpl) item).containsKey(vector_store.SIMILARITY_SCORE)
                        && ((MapValueImpl) item).get(vector_store.CHUNK) instanceof MapValue) {
                    chunk = ((MapValueImpl) item).get(vector_store.CHUNK);
                }
                // A non-mapping item is used directly as the content.
                Object content = chunk instanceof MapValue ? ((MapValueImpl) chunk).get(ContentKey.value) : chunk;
                // Items without content are skipped entirely, with no separator added.
                if (content == null) {
                    continue;
                }
                String text = content instanceof BString ? ((BString) content).getValue() : content.toString();
                // A blank line goes only between chunks, and each chunk is stripped. For example,
                // ["a ", " b"] gives "a\n\nb".
                if (contextText.length() > 0) {
                    contextText.append("\n\n");
                }
                contextText.append(text.strip());
            }
        }
        String prompt = "Answer the question based on the following provided context:\n"
                + "<CONTEXT>\n" + contextText + "\n</CONTEXT>\n\n"
                + "Question: " + query.getValue();
        return (MapValue) new TypedescValueImpl(ChatUserMessage.get()).instantiate(new BMapInitialValueEntry[]{
                new MappingInitialValueEntry.KeyValueEntry(RoleConstant.s, UserRoleConstant.value),
                new MappingInitialValueEntry.KeyValueEntry(ContentKey.value, StringUtils.fromString(prompt))});
    }

    /**
     * The model provider of the hosted model service named by wso2ProviderConfig, made once and
     * then shared; an error when the configurable is not set.
     */
    public static Object getDefaultModelProvider(Strand strand) {
        // Only a successfully created provider is cached. After a failure the field stays null,
        // and the next call tries again.
        if (defaultModelProvider.modelProvider != null) {
            return defaultModelProvider.modelProvider;
        }
        Object config = wso2ProviderConfig.v;
        if (!(config instanceof MapValue)) {
            return utils.createError(Error.get(),
                    "The `wso2ProviderConfig` is not configured in the Config.toml: the default model "
                    + "provider needs the service URL and access token of the hosted model service", null);
        }
        // The configurable's serviceUrl and accessToken are read as strings, and the casts rely on
        // that.
        BString serviceUrl = (BString) ((MapValueImpl) config).get(SERVICE_URL);
        BString accessToken = (BString) ((MapValueImpl) config).get(ACCESS_TOKEN);
        try {
            // A nil temperature and generator configuration take the provider's defaults.
            BObject provider = objects.createObjectValue("Wso2ModelProvider", strand,
                    new Object[]{serviceUrl, accessToken, null, null, defaultConnectionConfig()});
            defaultModelProvider.modelProvider = provider;
            return provider;
        } catch (BError e) {
            return utils.createError(Error.get(), "Failed to create the default model provider: " + e.getMessage(), e);
        }
    }

    /**
     * The embedding provider of the hosted model service named by wso2ProviderConfig, made once and
     * then shared; an error when the configurable is not set.
     */
    public static Object getDefaultEmbeddingProvider(Strand strand) {
        if (defaultEmbeddingProvider.embeddingProvider != null) {
            return defaultEmbeddingProvider.embeddingProvider;
        }
        Object config = wso2ProviderConfig.v;
        if (!(config instanceof MapValue)) {
            return utils.createError(Error.get(),
                    "The `wso2ProviderConfig` is not configured in the Config.toml: the default "
                    + "embedding provider needs the service URL and access token of the hosted model service", null);
        }
        BString serviceUrl = (BString) ((MapValueImpl) config).get(SERVICE_URL);
        BString accessToken = (BString) ((MapValueImpl) config).get(ACCESS_TOKEN);
        try {
            BObject provider = objects.createObjectValue("Wso2EmbeddingProvider", strand,
                    new Object[]{serviceUrl, accessToken, defaultConnectionConfig()});
            defaultEmbeddingProvider.embeddingProvider = provider;
            return provider;
        } catch (BError e) {
            return utils.createError(Error.get(),
                    "Failed to create the default embedding provider: " + e.getMessage(), e);
        }
    }

    public static BString $VectorKnowledgeBase_VectorKnowledgeBase_init_chunker(Strand strand, BObject vectorStore,
                                                                                BObject embeddingModel) {
        // By default the knowledge base picks a chunker for each document.
        return AutoMode.value;
    }

    public static BString $VectorKnowledgeBase_$init$_chunker(Strand strand, BObject vectorStore,
                                                              BObject embeddingModel) {
        return AutoMode.value;
    }

    /**
     * By default, at most 10 matches are retrieved.
     */
    public static long $VectorKnowledgeBase_VectorKnowledgeBase_retrieve_topK(Strand strand, BString query) {
        return DEFAULT_TOP_K;
    }

    public static Object $VectorKnowledgeBase_VectorKnowledgeBase_retrieve_filters(Strand strand, BString query,
                                                                                   long topK) {
        // Nil filters apply no filtering.
        return null;
    }

    public static long $VectorRetriever_VectorRetriever_retrieve_topK(Strand strand, BString query) {
        return DEFAULT_TOP_K;
    }

    public static Object $VectorRetriever_VectorRetriever_retrieve_filters(Strand strand, BString query, long topK) {
        return null;
    }

    public static Object $KnowledgeBase_KnowledgeBase_retrieve_filters(Strand strand, BString query, long topK) {
        return null;
    }

    public static Object $Retriever_Retriever_retrieve_filters(Strand strand, BString query, long topK) {
        return null;
    }

    /**
     * A document taken as one chunk (chunking disabled): a text document becomes a text chunk with
     * the same content and metadata; any other document keeps its fields under a "-chunk" type.
     */
    public static MapValue $lambda$_6(Strand strand, MapValue val) {
        MapValueImpl document = (MapValueImpl) val;
        Object type = document.get(TypeKey.value);
        // Both "text" and "text-chunk" become a TextChunk. Any other type gets a "-chunk" suffix,
        // so "image" becomes "image-chunk" typed as Chunk.
        boolean text = TextKey.value.equals(type) || TextChunkString.value.equals(type);
        List<BMapInitialValueEntry> entries = new ArrayList<>();
        entries.add(new MappingInitialValueEntry.KeyValueEntry(TypeKey.value,
                text ? TextChunkString.value : StringUtils.fromString(type + "-chunk")));
        entries.add(new MappingInitialValueEntry.KeyValueEntry(ContentKey.value, document.get(ContentKey.value)));
        Object metadata = document.get(utils.$key$metadata);
        // Absent metadata is left out rather than set to nil.
        if (metadata != null) {
            entries.add(new MappingInitialValueEntry.KeyValueEntry(utils.$key$metadata, metadata));
        }
        return (MapValue) new TypedescValueImpl(text ? TextChunk.get()
                : ballerina.ai._1.constants.type_ref_types.Chunk.get())
                .instantiate(entries.toArray(new BMapInitialValueEntry[0]));
    }

    /**
     * VectorRetriever input stage: binds the vector match.
     */
    public static Object $streamLambda$_12(Strand strand, MapValue frame) {
        ((MapValueImpl) frame).put(vector_store.MATCH, ((MapValueImpl) frame).get(utils.$frame$value));
        return frame;
    }

    /**
     * VectorRetriever select stage: the match as a QueryMatch {chunk, similarityScore}.
     */
    public static Object $streamLambda$_13(Strand strand, MapValue frame) {
        MapValueImpl match = (MapValueImpl) ((MapValueImpl) frame).get(vector_store.MATCH);
        // Only chunk and similarityScore are carried over. Other match fields, such as id, are
        // dropped.
        Object queryMatch = new TypedescValueImpl(QueryMatch.get()).instantiate(new BMapInitialValueEntry[]{
                new MappingInitialValueEntry.KeyValueEntry(vector_store.CHUNK, match.get(vector_store.CHUNK)),
                new MappingInitialValueEntry.KeyValueEntry(vector_store.SIMILARITY_SCORE,
                        match.get(vector_store.SIMILARITY_SCORE))});
        ((MapValueImpl) frame).put(utils.$frame$value, queryMatch);
        return frame;
    }

    /**
     * Knowledge base chunking, input stage: binds the document or chunk.
     */
    public static Object $streamLambda$_14(Strand strand, MapValue frame) {
        ((MapValueImpl) frame).put(ITEM, ((MapValueImpl) frame).get(utils.$frame$value));
        return frame;
    }

    /**
     * Knowledge base chunking, select stage: the chunks of one item under the closure's knowledge
     * base; a chunk stays as it is, a document goes through the knowledge base's chunker (AUTO
     * guesses one, DISABLE keeps the document whole).
     */
    public static Object $streamLambda$_15(Strand strand, MapValue closure, MapValue frame) {
        BObject knowledgeBase = (BObject) ((MapValueImpl) closure).get(vector_store.SELF);
        MapValueImpl item = (MapValueImpl) ((MapValueImpl) frame).get(ITEM);
        Object chunks;
        // Items that are already chunks skip chunking.
        if (isChunk(item)) {
            chunks = item;
        } else {
            Object chunker = knowledgeBase.get(StringUtils.fromString("chunker"));
            // AUTO picks a chunker for each document from its own metadata. Any value that is
            // neither AUTO nor an object keeps the document whole.
            if (AutoMode.value.equals(chunker)) {
                chunks = guessChunker(strand, item).call(strand, "chunk", item);
            } else if (chunker instanceof BObject) {
                chunks = ((BObject) chunker).call(strand, "chunk", item);
            } else {
                chunks = $lambda$_6(strand, item);
            }
        }
        // A chunker error is returned in place of the frame, which ends the stage with that error.
        if (chunks instanceof BError) {
            return chunks;
        }
        ((MapValueImpl) frame).put(utils.$frame$value, chunks);
        return frame;
    }

    /**
     * Ingestion input stage: binds the chunk (its embedding is already in the frame).
     */
    public static Object $streamLambda$_16(Strand strand, MapValue frame) {
        ((MapValueImpl) frame).put(vector_store.CHUNK, ((MapValueImpl) frame).get(utils.$frame$value));
        return frame;
    }

    /**
     * Ingestion select stage: the vector entry {embedding, chunk}.
     */
    public static Object $streamLambda$_17(Strand strand, MapValue frame) {
        // Reads the embedding already in the frame and the chunk bound by the previous input
        // stage, so that stage must run first.
        Object entry = new TypedescValueImpl(VectorEntry.get()).instantiate(new BMapInitialValueEntry[]{
                new MappingInitialValueEntry.KeyValueEntry(vector_store.EMBEDDING,
                        ((MapValueImpl) frame).get(vector_store.EMBEDDING)),
                new MappingInitialValueEntry.KeyValueEntry(vector_store.CHUNK,
                        ((MapValueImpl) frame).get(vector_store.CHUNK))});
        ((MapValueImpl) frame).put(utils.$frame$value, entry);
        return frame;
    }

    /**
     * Delete-by-filter input stage: binds the vector match.
     */
    public static Object $streamLambda$_18(Strand strand, MapValue frame) {
        ((MapValueImpl) frame).put(vector_store.MATCH, ((MapValueImpl) frame).get(utils.$frame$value));
        return frame;
    }

    /**
     * Delete-by-filter select stage: the match's id, or an error when the store gave none.
     */
    public static Object $streamLambda$_19(Strand strand, MapValue frame) {
        Object id = ((MapValueImpl) ((MapValueImpl) frame).get(vector_store.MATCH)).get(utils.$key$id);
        // A match without an id cannot be deleted, so the whole delete fails rather than skipping
        // it.
        if (id == null) {
            return utils.createError(Error.get(),
                    "The vector store returned a match without an id; it cannot be deleted", null);
        }
        ((MapValueImpl) frame).put(utils.$frame$value, id);
        return frame;
    }

    /**
     * A chunk is told from a document by its type tag: documents are "text", "image", "audio" or
     * "file"; anything else (such as "text-chunk") is a chunk.
     */
    static boolean isChunk(MapValueImpl value) {
        Object type = value.get(TypeKey.value);
        // A value with a missing or non-string type is treated as a document.
        if (!(type instanceof BString)) {
            return false;
        }
        // For example, "text" is a document, while "text-chunk" or any unknown tag is a chunk.
        return !(TextKey.value.equals(type) || ImageConstant.value.equals(type) || AudioConstant.value.equals(type)
                || FileConstant.value.equals(type));
    }

    /**
     * The connection settings with every field at its default.
     */
    static Object defaultConnectionConfig() {
        // With no entries given, every field of ConnectionConfig takes its record default.
        return new TypedescValueImpl(ConnectionConfig.get()).instantiate(new BMapInitialValueEntry[0]);
    }
}
