/*
 * Holds one static function-type descriptor with no module set, a single unnamed parameter typed
 * as StringAnyTupleType, no rest parameter, and HttpClientConfigUnion as its return type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.tuple_types.StringAnyTupleType;
import ballerina.ai.constants.union_types.HttpClientConfigUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $anonGetValFunc$_25 {

    public static FunctionType v = new BFunctionType(null, new Parameter[]{new Parameter("", false, null, StringAnyTupleType.get())}, null, HttpClientConfigUnion.get(), 32, "$anonGetValFunc$_25");
}
