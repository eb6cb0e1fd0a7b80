package ballerina.ai.lambdas;

import ballerina.ai._1.http_utils;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Adapters for http_utils stream lambdas, with a Strand at args[0] and a MapValueImpl at args[1].
 */
public class HttpUtilsLambdas {
    private HttpUtilsLambdas() {}

   

    /**
     * A non-matching argument type throws ClassCastException.
     */
    public static Object lambda0(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return http_utils.$streamLambda$_71(strand, topic);
    }

    public static Object lambda1(Object[] args) {
         Strand strand = (Strand) args[0]; MapValueImpl
                    topic= (MapValueImpl) args[1];
         return http_utils.$streamLambda$_72(strand, topic);
    }

   

    

    /**
     * Default explode of getFormStyleRequest; args[0] is the Strand and the other slots are the
     * parameters before it, forwarded as they are to the $51http_utils adapter.
     */
    public static Object getFormStyleRequestExplodeLambda(Object[] args) {
         return $51http_utils.$getFormStyleRequest_explode$lambda5$(args);
    }

    /**
     * Default encodingMap of getPathForQueryParam; args[0] is the Strand and the other slots are
     * the parameters before it, forwarded as they are to the $51http_utils adapter.
     */
    public static Object getPathForQueryParamEncodingMapLambda(Object[] args) {
         return $51http_utils.$getPathForQueryParam_encodingMap$lambda0$(args);
    }

    /**
     * Default explode of getSerializedArray; args[0] is the Strand and the other slots are the
     * parameters before it, forwarded as they are to the $51http_utils adapter.
     */
    public static Object getSerializedArrayExplodeLambda(Object[] args) {
         return $51http_utils.$getSerializedArray_explode$lambda3$(args);
    }

    /**
     * Default style of getSerializedArray; args[0] is the Strand and the other slots are the
     * parameters before it, forwarded as they are to the $51http_utils adapter.
     */
    public static Object getSerializedArrayStyleLambda(Object[] args) {
         return $51http_utils.$getSerializedArray_style$lambda4$(args);
    }

    /**
     * Default explode of getSerializedRecordArray; args[0] is the Strand and the other slots are
     * the parameters before it, forwarded as they are to the $51http_utils adapter.
     */
    public static Object getSerializedRecordArrayExplodeLambda(Object[] args) {
         return $51http_utils.$getSerializedRecordArray_explode$lambda1$(args);
    }

    /**
     * Default style of getSerializedRecordArray; args[0] is the Strand and the other slots are the
     * parameters before it, forwarded as they are to the $51http_utils adapter.
     */
    public static Object getSerializedRecordArrayStyleLambda(Object[] args) {
         return $51http_utils.$getSerializedRecordArray_style$lambda2$(args);
    }
}
