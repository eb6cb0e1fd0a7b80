/*
 * Provides a public static ai-module function type for a call with no arguments whose result is
 * the http module's ClientConfiguration type.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.http._2.constants.type_ref_types.ClientConfiguration;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $HttpServiceToolKit_HttpServiceToolKit_init_clientConfig {
    /**
     * Differs from $HttpServiceToolKit_$init$_clientConfig only in the name string passed last.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, ClientConfiguration.get(), 32L, "$HttpServiceToolKit_HttpServiceToolKit_init_clientConfig");
}
