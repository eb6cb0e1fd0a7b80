/*
 * Defines a zero-argument ai-module function type whose return type is the ClientConfiguration
 * type taken from the http module's type references.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.http._2.constants.type_ref_types.ClientConfiguration;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $HttpServiceToolKit_$init$_clientConfig {
    /**
     * ClientConfiguration.get() is resolved during static initialisation, so the http module's
     * constants must be loadable before v is used.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, ClientConfiguration.get(), 32L, "$HttpServiceToolKit_$init$_clientConfig");
}
