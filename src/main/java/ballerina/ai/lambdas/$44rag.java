/*
 * Bridges array-style calls to two rag methods that read the same layout: a Strand, a BString and
 * an int-like value at indexes 0 to 2, with the target's result returned as is.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.rag;

public class $44rag {
    private $44rag() {}

    /**
     * Index 2 is converted with TypeChecker.anyToInt instead of being cast, and the adapter below
     * treats its index 2 the same way.
     */
    public static java.lang.Object $KnowledgeBase_KnowledgeBase_retrieve_filters$lambda0$(java.lang.Object[] args) {
        return rag.$KnowledgeBase_KnowledgeBase_retrieve_filters(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BString) args[1]), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[2]))));
    }

    public static java.lang.Object $Retriever_Retriever_retrieve_filters$lambda1$(java.lang.Object[] args) {
        return rag.$Retriever_Retriever_retrieve_filters(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BString) args[1]), ((io.ballerina.runtime.internal.TypeChecker.anyToInt(args[2]))));
    }

}
