/*
 * Function type that takes one required tool of the ToolDefinition type from the mcp module and
 * returns JsonMapOrErrorUnion.
 */
package ballerina.ai._1.constants.function_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.JsonMapOrErrorUnion;
import ballerina.mcp._1.constants.type_ref_types.ToolDefinition;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getInputSchemaValues {
  /**
   * Only the parameter type comes from another module; the owning module and the return union
   * belong to ai.
   */
  public static FunctionType v = new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("tool", false, null, ToolDefinition.get())}, null, JsonMapOrErrorUnion.get(), 536870944L, "getInputSchemaValues");
}
