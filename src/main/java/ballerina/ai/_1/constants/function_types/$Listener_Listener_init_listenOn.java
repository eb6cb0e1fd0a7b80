/*
 * Defines an ai-module function type with no parameters that returns the union from
 * IntOrListenerType.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.IntOrListenerType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $Listener_Listener_init_listenOn {
    /**
     * Same arguments as $Listener_$init$_listenOn except the final name string.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, IntOrListenerType.get(), 32L, "$Listener_Listener_init_listenOn");
}
