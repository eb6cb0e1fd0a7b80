/*
 * Defines a zero-argument ai-module function type that returns a map whose values are constrained
 * to the union from StringOrArrayUnion.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrArrayUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class $HttpServiceToolKit_$init$_headers {
    /**
     * The map type is built inline, so each class initialisation makes its own BMapType with
     * StringOrArrayUnion.get() as the value constraint.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, new BMapType(StringOrArrayUnion.get(), false), 32L, "$HttpServiceToolKit_$init$_headers");
}
