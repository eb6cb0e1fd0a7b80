/*
 * Defines an ai-module function type with no parameters whose return type is the union from
 * IntOrListenerType.get().
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.IntOrListenerType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class $Listener_$init$_listenOn {
    /**
     * Created once, when the class is first initialised.
     */
    public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[0], null, IntOrListenerType.get(), 32L, "$Listener_$init$_listenOn");
}
