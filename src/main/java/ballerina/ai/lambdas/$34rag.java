/*
 * Static adapters that unpack an Object[] and call rag functions for VectorKnowledgeBase and
 * VectorRetriever, returning their result unchanged. Slot 0 is always the Strand. The retrieve
 * adapters come in pairs for each type: the filters one reads a BString and an integer after the
 * Strand, and the topK one reads only the BString, so one three-slot array serves both.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.rag;

import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;

public class $34rag {

    private $34rag() {
    }

    public static Object $VectorKnowledgeBase_VectorKnowledgeBase_init_chunker$lambda0$(Object[] args) {
        // Slots 1 and 2 must both hold BObject values; a null passes the cast, but any other type
        // throws ClassCastException.
        return rag.$VectorKnowledgeBase_VectorKnowledgeBase_init_chunker(((Strand) args[0]), ((BObject) args[1]),
                ((BObject) args[2]));
    }

    public static Object $VectorKnowledgeBase_$init$_chunker$lambda1$(Object[] args) {
        return rag.$VectorKnowledgeBase_$init$_chunker(((Strand) args[0]), ((BObject) args[1]), ((BObject) args[2]));
    }

    public static Object $VectorKnowledgeBase_VectorKnowledgeBase_retrieve_filters$lambda2$(Object[] args) {
        // Slot 2 is converted with TypeChecker.anyToInt instead of being cast, so the delegate
        // gets an integer value taken from the boxed argument.
        return rag.$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_filters(((Strand) args[0]), ((BString) args[1]),
                TypeChecker.anyToInt(args[2]));
    }

    public static Object $VectorKnowledgeBase_VectorKnowledgeBase_retrieve_topK$lambda3$(Object[] args) {
        return rag.$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_topK(((Strand) args[0]), ((BString) args[1]));
    }

    public static Object $VectorRetriever_VectorRetriever_retrieve_filters$lambda4$(Object[] args) {
        return rag.$VectorRetriever_VectorRetriever_retrieve_filters(((Strand) args[0]), ((BString) args[1]),
                TypeChecker.anyToInt(args[2]));
    }

    public static Object $VectorRetriever_VectorRetriever_retrieve_topK$lambda5$(Object[] args) {
        return rag.$VectorRetriever_VectorRetriever_retrieve_topK(((Strand) args[0]), ((BString) args[1]));
    }
}
