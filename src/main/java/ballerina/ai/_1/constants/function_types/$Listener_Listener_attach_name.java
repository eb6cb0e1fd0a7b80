/*
 * Defines an ai-module function type taking no arguments and returning the union given by
 * StringArrayStringOrNullType.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.StringArrayStringOrNullType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $Listener_Listener_attach_name {
    /**
     * The empty Parameter array and null rest type leave that union as the only part of the
     * signature.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, StringArrayStringOrNullType.get(), 32L, "$Listener_Listener_attach_name");
}
