/*
 * Bridges Object arrays to chunkers methods, casting or converting each element by position and
 * returning the target's result unchanged. Index 0 always holds the Strand, and the int-like
 * elements are run through TypeChecker.anyToInt instead of being cast. The HTML and Markdown
 * adapters read a MapValueImpl at index 1, while the text and recursive ones pass index 1 on as a
 * plain Object. The three recursive adapters shrink one element at a time, from four elements down
 * to two.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.chunkers;

public class $52chunkers {
    private $52chunkers() {}

    /**
     * Indexes 2 and 3 are both converted to integers and index 4 passes through uncast, so this
     * needs five elements.
     */
    public static java.lang.Object $chunkHtmlDocumentInner_textChunkType$lambda0$(java.lang.Object[] args) {
        return chunkers.$chunkHtmlDocumentInner_textChunkType(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[2]))), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[3]))), args[4]);
    }

    public static java.lang.Object $chunkMarkdownDocumentInner_textChunkType$lambda1$(java.lang.Object[] args) {
        return chunkers.$chunkMarkdownDocumentInner_textChunkType(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[2]))), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[3]))), args[4]);
    }

    /**
     * Reads the same first four elements as the inner HTML adapter above but leaves off the fifth.
     */
    public static java.lang.Object $chunkHtmlDocument_strategy$lambda2$(java.lang.Object[] args) {
        return chunkers.$chunkHtmlDocument_strategy(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[2]))), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[3]))));
    }

    public static java.lang.Object $chunkMarkdownDocument_strategy$lambda3$(java.lang.Object[] args) {
        return chunkers.$chunkMarkdownDocument_strategy(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[2]))), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[3]))));
    }

    public static java.lang.Object $chunkTextDocument_textChunkType$lambda4$(java.lang.Object[] args) {
        // Index 1 is not cast, so any value reaches the target, and indexes 2 and 3 are converted
        // as integers.
        return chunkers.$chunkTextDocument_textChunkType(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), args[1], ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[2]))), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[3]))), args[4]);
    }

    public static java.lang.Object $chunkDocumentRecursively_strategy$lambda5$(java.lang.Object[] args) {
        return chunkers.$chunkDocumentRecursively_strategy(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), args[1], ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[2]))), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[3]))));
    }

    public static java.lang.Object $chunkDocumentRecursively_maxOverlapSize$lambda6$(java.lang.Object[] args) {
        return chunkers.$chunkDocumentRecursively_maxOverlapSize(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), args[1], ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[2]))));
    }

    /**
     * Shortest layout here: only the Strand and the uncast value at index 1 are read.
     */
    public static java.lang.Object $chunkDocumentRecursively_maxChunkSize$lambda7$(java.lang.Object[] args) {
        return chunkers.$chunkDocumentRecursively_maxChunkSize(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), args[1]);
    }

}
