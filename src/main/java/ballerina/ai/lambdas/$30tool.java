/*
 * Single static adapter that unpacks an argument array, casting slot 0 to Strand and slot 1 to a
 * map value, and forwards both to tool's ToolStore function.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.tool;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class $30tool {

    private $30tool() {
    }

    public static Object $ToolStore_ToolStore_execute_context$lambda0$(Object[] args) {
        return tool.$ToolStore_ToolStore_execute_context(((Strand) args[0]), ((MapValueImpl<?, ?>) args[1]));
    }
}
