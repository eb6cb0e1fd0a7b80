/*
 * Static adapters that unpack an Object[] of boxed values and call chunkers functions for three
 * chunker types, HtmlChunker, MarkdownChunker and GenericRecursiveChunker, returning each result
 * unchanged. Each type has the same six adapters in two identical groups of three. In each group,
 * strategy reads two integers after the Strand, maxOverlapSize reads only the first of those
 * integers, and maxChunkSize reads just the Strand. A three-slot array built for strategy
 * therefore works for all six adapters of one type. Integer slots go through TypeChecker.anyToInt
 * instead of a cast.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.chunkers;

import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;

public class $41chunkers {

    /**
     * Private so no instance exists; the class only holds static methods.
     */
    private $41chunkers() {
    }

    public static Object $HtmlChunker_HtmlChunker_init_strategy$lambda0$(Object[] args) {
        // Slots 1 and 2 are passed through TypeChecker.anyToInt rather than cast, and reach the
        // delegate in that order.
        return chunkers.$HtmlChunker_HtmlChunker_init_strategy(((Strand) args[0]), TypeChecker.anyToInt(args[1]),
                TypeChecker.anyToInt(args[2]));
    }

    public static Object $HtmlChunker_HtmlChunker_init_maxOverlapSize$lambda1$(Object[] args) {
        // Reads slot 1 only and ignores any value in slot 2, so the strategy array can be reused
        // here.
        return chunkers.$HtmlChunker_HtmlChunker_init_maxOverlapSize(((Strand) args[0]),
                TypeChecker.anyToInt(args[1]));
    }

    public static Object $HtmlChunker_HtmlChunker_init_maxChunkSize$lambda2$(Object[] args) {
        // Needs nothing beyond the Strand, so even a one-slot array works.
        return chunkers.$HtmlChunker_HtmlChunker_init_maxChunkSize(((Strand) args[0]));
    }

    public static Object $HtmlChunker_$init$_strategy$lambda3$(Object[] args) {
        // Uses the same slots and conversions as the strategy adapter above, but forwards to the
        // $init$ variant.
        return chunkers.$HtmlChunker_$init$_strategy(((Strand) args[0]), TypeChecker.anyToInt(args[1]),
                TypeChecker.anyToInt(args[2]));
    }

    public static Object $HtmlChunker_$init$_maxOverlapSize$lambda4$(Object[] args) {
        return chunkers.$HtmlChunker_$init$_maxOverlapSize(((Strand) args[0]), TypeChecker.anyToInt(args[1]));
    }

    public static Object $HtmlChunker_$init$_maxChunkSize$lambda5$(Object[] args) {
        return chunkers.$HtmlChunker_$init$_maxChunkSize(((Strand) args[0]));
    }

    public static Object $MarkdownChunker_MarkdownChunker_init_strategy$lambda6$(Object[] args) {
        // Mirrors the HtmlChunker strategy adapter: the Strand, then two integers from slots 1 and
        // 2.
        return chunkers.$MarkdownChunker_MarkdownChunker_init_strategy(((Strand) args[0]),
                TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]));
    }

    public static Object $MarkdownChunker_MarkdownChunker_init_maxOverlapSize$lambda7$(Object[] args) {
        return chunkers.$MarkdownChunker_MarkdownChunker_init_maxOverlapSize(((Strand) args[0]),
                TypeChecker.anyToInt(args[1]));
    }

    public static Object $MarkdownChunker_MarkdownChunker_init_maxChunkSize$lambda8$(Object[] args) {
        return chunkers.$MarkdownChunker_MarkdownChunker_init_maxChunkSize(((Strand) args[0]));
    }

    public static Object $MarkdownChunker_$init$_strategy$lambda9$(Object[] args) {
        return chunkers.$MarkdownChunker_$init$_strategy(((Strand) args[0]), TypeChecker.anyToInt(args[1]),
                TypeChecker.anyToInt(args[2]));
    }

    public static Object $MarkdownChunker_$init$_maxOverlapSize$lambda10$(Object[] args) {
        return chunkers.$MarkdownChunker_$init$_maxOverlapSize(((Strand) args[0]), TypeChecker.anyToInt(args[1]));
    }

    public static Object $MarkdownChunker_$init$_maxChunkSize$lambda11$(Object[] args) {
        return chunkers.$MarkdownChunker_$init$_maxChunkSize(((Strand) args[0]));
    }

    public static Object $GenericRecursiveChunker_GenericRecursiveChunker_init_strategy$lambda12$(Object[] args) {
        // Uses the same three-slot layout as the other two strategy adapters, here for
        // GenericRecursiveChunker.
        return chunkers.$GenericRecursiveChunker_GenericRecursiveChunker_init_strategy(((Strand) args[0]),
                TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]));
    }

    public static Object $GenericRecursiveChunker_GenericRecursiveChunker_init_maxOverlapSize$lambda13$(Object[] args) {
        return chunkers.$GenericRecursiveChunker_GenericRecursiveChunker_init_maxOverlapSize(((Strand) args[0]),
                TypeChecker.anyToInt(args[1]));
    }

    public static Object $GenericRecursiveChunker_GenericRecursiveChunker_init_maxChunkSize$lambda14$(Object[] args) {
        return chunkers.$GenericRecursiveChunker_GenericRecursiveChunker_init_maxChunkSize(((Strand) args[0]));
    }

    public static Object $GenericRecursiveChunker_$init$_strategy$lambda15$(Object[] args) {
        return chunkers.$GenericRecursiveChunker_$init$_strategy(((Strand) args[0]),
                TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]));
    }

    public static Object $GenericRecursiveChunker_$init$_maxOverlapSize$lambda16$(Object[] args) {
        return chunkers.$GenericRecursiveChunker_$init$_maxOverlapSize(((Strand) args[0]),
                TypeChecker.anyToInt(args[1]));
    }

    public static Object $GenericRecursiveChunker_$init$_maxChunkSize$lambda17$(Object[] args) {
        // The last of the six adapters for this type; like the other maxChunkSize ones, it reads
        // only slot 0.
        return chunkers.$GenericRecursiveChunker_$init$_maxChunkSize(((Strand) args[0]));
    }
}
