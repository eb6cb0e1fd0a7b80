/*
 * Function type that takes a typedesc constrained to anydata and returns the union from
 * ResponseSchemaOrError.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ResponseSchemaOrError;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BTypedescType;

public class getExpectedResponseSchema {
  /**
   * A fresh BTypedescType wraps TYPE_ANYDATA, so the parameter describes a type descriptor rather
   * than a value. For example, a caller passes the typedesc of int, not an int itself.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("expectedResponseTypedesc", false, null, new BTypedescType(PredefinedTypes.TYPE_ANYDATA))}, null, ResponseSchemaOrError.get(), 536870944L, "getExpectedResponseSchema");
}
