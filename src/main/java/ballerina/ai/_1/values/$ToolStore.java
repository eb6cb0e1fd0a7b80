/*
 * Builds a map of registered tools, keyed by name, from a list of tools and tool kits, then
 * answers lookups and runs calls against it. init expands each item into its tool configurations
 * with tool_types.getToolConfigs and records the names that came from MCP tool kits in mcpTools.
 * It then hands all configurations to tool.registerTool and stores both maps only after that
 * succeeds. execute, getToolDescription, isMcpTool, getToolsInfo and getToolSchema all read those
 * fields, so init must complete first. call maps method names and argument shapes onto these
 * methods, including the rest-style tool list and the default execution context.
 */
package ballerina.ai._1.values;

import ballerina.ai._1.identifiers.constants.ACTION_ARGUEMENTS_KEY;
import ballerina.ai._1.identifiers.constants.ACTION_NAME_KEY;
import ballerina.ai._1.tool;
import ballerina.ai._1.tool_types;
import ballerina.ai._1.types.object_types.McpBaseToolKit;
import ballerina.ai._1.toolkit;
import ballerina.ai._1.utils;
import ballerina.ai.constants.array_types.ToolConfigArray;
import ballerina.ai.constants.array_types.ToolInfoArray;
import ballerina.ai.constants.array_types.ToolSchemaArray;
import ballerina.ai.constants.array_types.ToolOrToolKitArray;
import ballerina.ai.constants.strings.ValueKey;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The set of tools an agent may call, keyed by tool name, built from tool functions, tool kits and
 * tool configurations; runs one tool call at a time through execute.
 */
public class $ToolStore extends AbstractObjectValue implements BObject {

    /**
     * Field key for mcpTools; the tools field uses utils.$key$tools.
     */
    private static final BString $key$mcpTools = StringUtils.fromString("mcpTools");

    /**
     * Maps a tool name to its registered record; execute reads the record's constants and caller
     * entries, and getToolDescription reads its description.
     */
    MapValue tools;
    /**
     * Names of the tools that came from an MCP tool kit, held as keys with nil values; isMcpTool
     * checks membership here.
     */
    MapValue mcpTools;

    public ReentrantLock $lock = new ReentrantLock();

    public $ToolStore(Type type) {
        super(type);
    }

    public Object $init$(Strand __strand, ArrayValue tools) {
        // Dispatches through call; because the list is a single list value, the init case's
        // restArgument passes it on unchanged.
        return this.call(__strand, "init", new Object[]{tools});
    }

    /**
     * Registers every tool. Tools from an MCP tool kit are also remembered as MCP tools, since
     * their caller takes the tool name and arguments together. A tool whose configuration cannot
     * be read fails the construction.
     */
    public Object init(Strand __strand, ArrayValue toolsParam) {
        MapValueImpl toolMap = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANY, false));
        // Map with nil values, used as a set of MCP tool names.
        MapValueImpl mcpToolNames = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_NULL, false));
        List<Object> configs = new ArrayList<>();
        for (Object item : utils.toList(__strand, toolsParam)) {
            // Each item is expanded on its own, wrapped in a one-element list, so its
            // configurations can be tied to whether that item is an MCP tool kit.
            Object itemConfigs = tool_types.getToolConfigs(__strand,
                    utils.newArray(ToolOrToolKitArray.arrayType, List.of(item)));
            if (itemConfigs instanceof BError) {
                // The first item that fails ends construction, and neither field has been set at
                // that point.
                return itemConfigs;
            }
            List<Object> itemList = utils.toList(__strand, (ArrayValue) itemConfigs);
            // Only items of the McpBaseToolKit type have their tool names recorded; each name is
            // read from the configuration's action-name entry.
            if (item instanceof BObject && TypeChecker.checkIsType(item, McpBaseToolKit.get())) {
                for (Object config : itemList) {
                    mcpToolNames.put(((MapValueImpl) config).get(ACTION_NAME_KEY.value), null);
                }
            }
            configs.addAll(itemList);
        }
        // All configurations are registered into toolMap in one call, in the order the items were
        // given.
        Object registered = tool.registerTool(__strand, toolMap, utils.newArray(ToolConfigArray.arrayType, configs));
        if (registered instanceof BError) {
            return registered;
        }
        // Both fields are set only after registration succeeds, so a failed init leaves them
        // unset.
        this.setOnInitialization(utils.$key$tools, toolMap);
        this.setOnInitialization($key$mcpTools, mcpToolNames);
        return null;
    }

    /**
     * Runs the tool the model asked for: an unknown name gives ToolNotFoundError, arguments that do
     * not fit the tool's parameters give ToolInvalidInputError, and otherwise the tool's result (an
     * error value included) comes back as the ToolOutput's value. The call is checked beforehand by
     * tool.validateTool, with the agent's credential and token cache.
     */
    public Object execute(Strand __strand, MapValue action, BObject context) {
        MapValueImpl toolCall = (MapValueImpl) action;
        BString name = (BString) toolCall.get(ACTION_NAME_KEY.value);
        MapValueImpl toolMap = (MapValueImpl) this.get(utils.$key$tools);
        // A missing name and an unregistered name both go to toolNotFoundError, which is also
        // given the map of registered tools.
        if (name == null || !toolMap.containsKey(name)) {
            return tool.toolNotFoundError(name, toolMap);
        }
        MapValueImpl registered = (MapValueImpl) toolMap.get(name);
        Object inputs = toolCall.get(ACTION_ARGUEMENTS_KEY.value);
        // A call that carries no arguments runs with an empty JSON map.
        if (inputs == null) {
            inputs = utils.jsonMap();
        }
        boolean mcp = TypeChecker.anyToBoolean(isMcpTool(__strand, name));
        // Combines the model's arguments with the constants stored for this tool when it was
        // registered.
        MapValueImpl merged = (MapValueImpl) tool.mergeInputs(__strand, inputs,
                (MapValueImpl) registered.get(StringUtils.fromString("constants")));
        FPValue caller = (FPValue) registered.get(StringUtils.fromString("caller"));
        Object result;
        // MCP tools take a single map that holds the tool name and the merged arguments.
        if (mcp) {
            MapValueImpl callParams = utils.jsonMap();
            callParams.put(ACTION_NAME_KEY.value, name);
            callParams.put(ACTION_ARGUEMENTS_KEY.value, merged);
            try {
                // An error thrown by the MCP caller is caught and becomes the result, so it comes
                // back inside the ToolOutput rather than being thrown.
                result = caller.function.apply(new Object[]{__strand, callParams});
            } catch (ErrorValue e) {
                result = e;
            } catch (StackOverflowError e) {
                result = ErrorUtils.trapError(e);
            }
        } else {
            Object executed = tool.executeTool(__strand, caller, merged, context);
            // For other tools, an error from executeTool is returned as it is, not wrapped in a
            // ToolOutput; otherwise the result entry of the returned map is used.
            if (executed instanceof BError) {
                return executed;
            }
            result = ((MapValueImpl) executed).get(StringUtils.fromString("result"));
        }
        MapValueImpl output = utils.record("ToolOutput");
        // The result, whether or not it is an error, is stored under the value key of a new
        // ToolOutput record.
        output.put(ValueKey.s, result);
        return output;
    }

    public Object getToolDescription(Strand __strand, BString toolName) {
        MapValueImpl toolMap = (MapValueImpl) this.get(utils.$key$tools);
        if (!toolMap.containsKey(toolName)) {
            // An unknown tool name gives nil rather than an error.
            return null;
        }
        return ((MapValueImpl) toolMap.get(toolName)).get(utils.$key$description);
    }

    public Object isMcpTool(Strand __strand, BString toolName) {
        // Returns a boxed boolean; any name outside mcpTools, including an unregistered one, gives
        // false.
        return ((MapValueImpl) this.get($key$mcpTools)).containsKey(toolName);
    }

    public Object getToolsInfo(Strand __strand) {
        List<Object> infos = new ArrayList<>();
        // Each registered tool is placed in a query frame and mapped by the tool module's stream
        // lambda; getToolSchema below does the same with a different lambda.
        for (Object registered : ((MapValueImpl) this.get(utils.$key$tools)).values()) {
            infos.add(tool.$streamLambda$_22(__strand, toolkit.frame(registered)));
        }
        return utils.newArray(ToolInfoArray.arrayType, infos);
    }

    public Object getToolSchema(Strand __strand) {
        List<Object> schemas = new ArrayList<>();
        for (Object registered : ((MapValueImpl) this.get(utils.$key$tools)).values()) {
            schemas.add(tool.$streamLambda$_23(__strand, toolkit.frame(registered)));
        }
        return utils.newArray(ToolSchemaArray.arrayType, schemas);
    }

    /**
     * The rest parameter's list: passed either as one list value or as the separate tools.
     */
    private static ArrayValue restArgument(Object[] args) {
        // With one list argument [t1, t2], that list is returned as it is; with t1 and t2 passed
        // separately, a new two-element list is built; with no arguments, the list is empty.
        if (args.length == 1 && args[0] instanceof ArrayValue) {
            return (ArrayValue) args[0];
        }
        return utils.newArray(ToolOrToolKitArray.arrayType, java.util.Arrays.asList(args));
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "$init$":
                return $init$(strand, restArgument(args));
            case "init":
                return init(strand, restArgument(args));
            case "execute":
                return execute(strand, (MapValue) args[0],
                        args.length > 1 && args[1] != null ? (BObject) args[1] : tool.newContext(strand));
            case "getToolDescription":
                return getToolDescription(strand, (BString) args[0]);
            case "isMcpTool":
                return isMcpTool(strand, (BString) args[0]);
            case "getToolsInfo":
                return getToolsInfo(strand);
            case "getToolSchema":
                return getToolSchema(strand);
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }

    @Override
    public Object get(BString fieldName) {
        return get(fieldName.getValue());
    }

    /**
     * Only tools and mcpTools are known here; any other name throws an ErrorValue.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "tools":
                return this.tools;
            case "mcpTools":
                return this.mcpTools;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String fieldNameStr = fieldName.getValue();
        // The object's field-update check runs before the write; setOnInitialization, which init
        // uses, skips it.
        checkFieldUpdate(fieldNameStr, value);
        set(fieldNameStr, fieldName, value);
    }

    protected void set(String fieldName, BString dynamicKey, Object value) {
        switch (fieldName) {
            case "tools":
                this.tools = (MapValue) value;
                return;
            case "mcpTools":
                this.mcpTools = (MapValue) value;
                return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
}
