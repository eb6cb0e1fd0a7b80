/*
 * Converts positional Object arrays into typed calls on http_utils, returning each result
 * unchanged. Every adapter takes the Strand at index 0. The array serializers come in pairs: each
 * explode adapter reads a BString, an ArrayValue and a second BString, and its style counterpart
 * reads only the first two of those.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.http_utils;

public class $51http_utils {
    private $51http_utils() {}

    public static java.lang.Object $getPathForQueryParam_encodingMap$lambda0$(java.lang.Object[] args) {
        return http_utils.$getPathForQueryParam_encodingMap(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * The trailing BString at index 3 is what separates this call from the style variant below,
     * which stops at index 2.
     */
    public static java.lang.Object $getSerializedRecordArray_explode$lambda1$(java.lang.Object[] args) {
        return http_utils.$getSerializedRecordArray_explode(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BString) args[1]), ((io.ballerina.runtime.internal.values.ArrayValue) args[2]), ((io.ballerina.runtime.api.values.BString) args[3]));
    }

    public static java.lang.Object $getSerializedRecordArray_style$lambda2$(java.lang.Object[] args) {
        return http_utils.$getSerializedRecordArray_style(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BString) args[1]), ((io.ballerina.runtime.internal.values.ArrayValue) args[2]));
    }

    /**
     * Same layout as the record-array pair above: indexes 1 to 3 hold a BString, an ArrayValue and
     * a BString.
     */
    public static java.lang.Object $getSerializedArray_explode$lambda3$(java.lang.Object[] args) {
        return http_utils.$getSerializedArray_explode(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BString) args[1]), ((io.ballerina.runtime.internal.values.ArrayValue) args[2]), ((io.ballerina.runtime.api.values.BString) args[3]));
    }

    public static java.lang.Object $getSerializedArray_style$lambda4$(java.lang.Object[] args) {
        return http_utils.$getSerializedArray_style(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BString) args[1]), ((io.ballerina.runtime.internal.values.ArrayValue) args[2]));
    }

    /**
     * Reads a BString and a MapValueImpl rather than an array, unlike the serializers above.
     */
    public static java.lang.Object $getFormStyleRequest_explode$lambda5$(java.lang.Object[] args) {
        return http_utils.$getFormStyleRequest_explode(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BString) args[1]), ((io.ballerina.runtime.internal.values.MapValueImpl) args[2]));
    }

}
