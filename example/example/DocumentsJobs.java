// The host's part in the documents jobs: it loads, chunks, ingests and retrieves through the module's own
// objects (TextDataLoader, the chunkers, InMemoryVectorStore, VectorKnowledgeBase) as a program that imports
// the module does.
package example;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.MapValue;

import java.util.List;

/** The documents jobs: load, chunk and rag (see the cases in {@link Host#run}). */
final class DocumentsJobs {
    /**
     * The chunk job uses both defaults unless both MAX and OVERLAP are given.
     */
    static final long DEFAULT_MAX_CHUNK_SIZE = 200;
    static final long DEFAULT_MAX_OVERLAP_SIZE = 40;
    static final long TOP_K = 3;

    private DocumentsJobs() {
    }

    /** {@code new TextDataLoader(...files).load()}: a Document for one file, Document[] for more. */
    static Object load(Strand s, String... files) {
        // The file names go as one string array, the loader's single argument; one file yields a
        // Document, several a Document[].
        return Host.module.createObjectValue("TextDataLoader", s, new Object[]{ToolkitJobs.strings(files)})
                .call(s, "load");
    }

    /**
     * The file's chunks: with no strategy, by the chunker the knowledge base would guess (AUTO);
     * otherwise by the Markdown, HTML or recursive chunker (by file type) with that strategy.
     */
    static Object chunk(Strand s, String file, String strategy, long maxChunkSize, long maxOverlapSize) {
        Object doc = Host.check(load(s, file));
        BObject chunker;
        if (strategy == null) {
            // The guessed chunker is cast without a check for an error result.
            chunker = (BObject) Host.call(s, "guessChunker", doc);
        } else {
            // The extension test is case-sensitive, so "a.HTML" goes to GenericRecursiveChunker.
            String name = file.endsWith(".md") ? "MarkdownChunker"
                    : file.endsWith(".html") || file.endsWith(".htm") ? "HtmlChunker" : "GenericRecursiveChunker";
            // Constructor order: maxChunkSize, maxOverlapSize, strategy.
            chunker = Host.module.createObjectValue(name, s,
                    new Object[]{maxChunkSize, maxOverlapSize, Host.str(strategy)});
        }
        return chunker.call(s, "chunk", doc);
    }

    /**
     * The files ingested into a VectorKnowledgeBase over an InMemoryVectorStore (chunker AUTO) with the
     * embedder; then the best TOP_K matches of the query, under the filters if any.
     */
    static Object rag(Strand s, BObject embedder, String query, List<String> files, MapValue<?, ?> filters) {
        // Loading all files at once means ingest gets a single Document for one file and an array
        // for several.
        Object docs = Host.check(load(s, files.toArray(new String[0])));
        // A new in-memory store on each call, so nothing ingested survives past this job.
        BObject store = Host.module.createObjectValue("InMemoryVectorStore", s, new Object[0]);
        BObject kb = Host.module.createObjectValue("VectorKnowledgeBase", s, new Object[]{store, embedder});
        Host.check(kb.call(s, "ingest", docs));
        // The retrieve result is not checked; an error goes back through lines() unchanged.
        return kb.call(s, "retrieve", Host.str(query), TOP_K, filters);
    }

    /**
     * MetadataFilters with one MetadataFilter {key, operator, value}; the value is an int when it reads
     * as one, and a list of the comma-separated values for "in" and "nin".
     */
    static MapValue<?, ?> filter(String key, String operator, String value) {
        Object v;
        if (operator.equals("in") || operator.equals("nin")) {
            // The list is anydata[], so it may mix types: "1,a" gives [1, "a"].
            ArrayValue list = new ArrayValueImpl(new BArrayType(PredefinedTypes.TYPE_ANYDATA),
                    new BListInitialValueEntry[0]);
            // split drops trailing empty parts: "a,b," gives two values.
            for (String item : value.split(",")) {
                list.append(scalar(item));
            }
            v = list;
        } else {
            v = scalar(value);
        }
        return Host.record("MetadataFilters", "filters", ProvidersJobs.list(List.of(
                Host.record("MetadataFilter", "key", key, "operator", operator, "value", v))));
    }

    private static Object scalar(String text) {
        try {
            // "-5" becomes an int; "1.5" and digits beyond the long range stay strings.
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return Host.str(text);
        }
    }

    /** A list one member a line ("[i] JSON"), anything else as Host.show prints it. */
    static Object lines(Object v) {
        // Errors and non-list values are passed back as they are, for Host.show to print.
        if (v instanceof BError || !(v instanceof ArrayValue)) {
            return v;
        }
        ArrayValue list = (ArrayValue) v;
        // Two members print as "2 item(s)", then "[0] ..." and "[1] ..." on their own lines.
        StringBuilder out = new StringBuilder(list.size() + " item(s)");
        for (int i = 0; i < list.size(); i++) {
            out.append("\n[").append(i).append("] ").append(Host.show(list.getRefValue(i)));
        }
        return Host.str(out.toString());
    }
}
