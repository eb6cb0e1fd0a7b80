package ballerina.ai._1;

import ballerina.ai.constants.array_types.ToolConfigArray;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Module functions of tool_types.
 */
public class tool_types {

    private tool_types() {
    }

    /**
     * The ToolConfig of every tool given: a tool function through its annotation, a tool kit
     * through its getTools, a ToolConfig as it is. The first failure is returned.
     */
    public static Object getToolConfigs(Strand __strand, ArrayValue tools) {
        List<Object> configs = new ArrayList<>();
        for (Object item : utils.toList(__strand, tools)) {
            if (item instanceof FPValue) {
                Object config = tool.getToolConfig(__strand, (FPValue) item);
                if (config instanceof BError) {
                    return config;
                }
                configs.add(config);
            } else if (item instanceof BObject) {
                Object kitTools = ((BObject) item).call(__strand, "getTools", new Object[0]);
                if (kitTools instanceof BError) {
                    return kitTools;
                }
                configs.addAll(utils.toList(__strand, (ArrayValue) kitTools));
            } else if (item instanceof MapValueImpl) {
                configs.add(item);
            }
        }
        return utils.newArray(ToolConfigArray.arrayType, configs);
    }
}
