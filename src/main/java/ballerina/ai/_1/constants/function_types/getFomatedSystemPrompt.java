/*
 * Function type that takes a required systemPrompt of the SystemPrompt referenced type and returns
 * a string.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.SystemPrompt;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getFomatedSystemPrompt {
  /**
   * The name string keeps the spelling getFomatedSystemPrompt, matching the class name.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("systemPrompt", false, null, SystemPrompt.get())}, null, PredefinedTypes.TYPE_STRING, 536870944L, "getFomatedSystemPrompt");
}
