/*
 * Holds one static function-type descriptor, with a null module, for a function that takes one
 * unnamed StringAnyTupleType parameter and returns boolean, which fits a predicate over such
 * tuples.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.tuple_types.StringAnyTupleType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $anonRestParamFilterFunc$_24 {

    public static FunctionType v = new BFunctionType(null, new Parameter[]{new Parameter("", false, null, StringAnyTupleType.get())}, null, PredefinedTypes.TYPE_BOOLEAN, 32, "$anonRestParamFilterFunc$_24");
}
