/*
 * Provides a public static ai-module function type for a no-argument call whose result is a map of
 * values of the StringOrArrayUnion type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringOrArrayUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class $HttpServiceToolKit_HttpServiceToolKit_init_headers {
    /**
     * This BMapType is a separate object from the one in $HttpServiceToolKit_$init$_headers,
     * though both are built from the same constraint call.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, new BMapType(StringOrArrayUnion.get(), false), 32L, "$HttpServiceToolKit_HttpServiceToolKit_init_headers");
}
