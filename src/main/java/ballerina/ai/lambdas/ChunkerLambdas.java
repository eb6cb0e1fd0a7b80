package ballerina.ai.lambdas;

import ballerina.ai._1.chunkers;

import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Adapters behind the chunkers' default-value function values: args[0] is the Strand, the
 * remaining slots are the parameters that precede the defaulted one, in order.
 */
public class ChunkerLambdas {
    private ChunkerLambdas() {}

    /**
     * Default maxChunkSize of chunkDocumentRecursively; args[1] is the document.
     */
    public static Object maxChunkSizeLambda(Object[] args) {
         Strand strand = (Strand) args[0];
         return chunkers.$chunkDocumentRecursively_maxChunkSize(strand, arg(args, 1));
    }

    /**
     * Default maxOverlapSize; args[1] is the document and args[2] the maxChunkSize.
     */
    public static Object maxOverlapSizeLambda(Object[] args) {
         Strand strand = (Strand) args[0];
         return chunkers.$chunkDocumentRecursively_maxOverlapSize(strand, arg(args, 1), intArg(args, 2,
                 chunkers.$chunkDocumentRecursively_maxChunkSize(strand, arg(args, 1))));
    }

    /**
     * Default recursive strategy.
     */
    public static Object chunkStrategyLambda(Object[] args) {
         Strand strand = (Strand) args[0];
         return chunkers.$chunkDocumentRecursively_strategy(strand, arg(args, 1), intArg(args, 2, 0L),
                 intArg(args, 3, 0L));
    }

    /**
     * Default text chunk typedesc of chunkTextDocument.
     */
    public static Object textChunkTypeLambda(Object[] args) {
         Strand strand = (Strand) args[0];
         return chunkers.$chunkTextDocument_textChunkType(strand, arg(args, 1), intArg(args, 2, 0L),
                 intArg(args, 3, 0L), arg(args, 4));
    }

    public static Object markdownChunkStrategyLambda(Object[] args) {
         Strand strand = (Strand) args[0];
         return chunkers.$chunkMarkdownDocument_strategy(strand, (MapValueImpl) arg(args, 1), intArg(args, 2, 0L),
                 intArg(args, 3, 0L));
    }

    public static Object markdownTextChunkTypeLambda(Object[] args) {
         Strand strand = (Strand) args[0];
         return chunkers.$chunkMarkdownDocumentInner_textChunkType(strand, (MapValueImpl) arg(args, 1),
                 intArg(args, 2, 0L), intArg(args, 3, 0L), arg(args, 4));
    }

    public static Object htmlChunkStrategyLambda(Object[] args) {
         Strand strand = (Strand) args[0];
         return chunkers.$chunkHtmlDocument_strategy(strand, (MapValueImpl) arg(args, 1), intArg(args, 2, 0L),
                 intArg(args, 3, 0L));
    }

    public static Object htmlTextChunkTypeLambda(Object[] args) {
         Strand strand = (Strand) args[0];
         return chunkers.$chunkHtmlDocumentInner_textChunkType(strand, (MapValueImpl) arg(args, 1),
                 intArg(args, 2, 0L), intArg(args, 3, 0L), arg(args, 4));
    }

    /**
     * A slot the caller did not fill reads as nil.
     */
    private static Object arg(Object[] args, int index) {
        return index < args.length ? args[index] : null;
    }

    private static long intArg(Object[] args, int index, long otherwise) {
        return index < args.length && args[index] != null ? TypeChecker.anyToInt(args[index]) : otherwise;
    }
}
