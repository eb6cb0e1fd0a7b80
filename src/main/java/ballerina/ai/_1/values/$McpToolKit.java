/*
 * Connects to an MCP server over the streamable HTTP client during init and keeps that client and
 * a bound list of tool configurations in two fields. getTools returns the list and callTool
 * forwards its parameters to the stored client. Every by-name entry goes through call, and fields
 * are read and written by name through get and set. Init has to succeed before callTool, because
 * mcpClient is stored only at the very end of a successful init.
 */
package ballerina.ai._1.values;

import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.toolkit;
import ballerina.ai._1.utils;
import ballerina.ai.constants.array_types.ToolConfigArray;
import ballerina.mcp._1.types.object_types.StreamableHttpClient;
import ballerina.mcp._1.values.$StreamableHttpClient;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The tools of an MCP server reached over streamable HTTP: those of its listed tools that are
 * permitted, each called through callTool.
 */
public class $McpToolKit extends AbstractObjectValue implements BObject {

    /**
     * Key under which init stores the connected client and callTool reads it back.
     */
    private static final BString $key$mcpClient = StringUtils.fromString("mcpClient");

    /**
     * Null until init succeeds; it is set together with tools.
     */
    BObject mcpClient;
    ArrayValue tools;

    public ReentrantLock $lock = new ReentrantLock();

    public $McpToolKit(Type type) {
        super(type);
    }

    /**
     * Goes through call's dispatch rather than invoking init directly, and yields init's nil or
     * error.
     */
    public Object $init$(Strand __strand, BString serverUrl, Object permittedTools, Object info, MapValue config) {
        return this.call(__strand, "init", new Object[]{serverUrl, permittedTools, info, config});
    }

    /**
     * Connects to the server (the initialize handshake with the client's info) and keeps the
     * ToolConfigs of the permitted tools, their caller being this toolkit's callTool.
     */
    public Object init(Strand __strand, BString serverUrl, Object permittedTools, Object info, MapValue config) {
        // Without client info, a default is computed by the toolkit function from serverUrl and
        // permittedTools.
        Object clientInfo = info != null ? info : toolkit.$McpToolKit_McpToolKit_init_info(__strand, serverUrl,
                permittedTools);
        $StreamableHttpClient client = new $StreamableHttpClient(StreamableHttpClient.get());
        Object connected;
        try {
            // The initialize handshake runs only when the client constructor gave no error, so a
            // failed construction never reaches the server.
            connected = client.call(__strand, "$init$", new Object[]{serverUrl, config});
            if (!(connected instanceof BError)) {
                connected = client.call(__strand, "initialize", new Object[]{clientInfo});
            }
        } catch (ErrorValue e) {
            connected = e;
        } catch (StackOverflowError e) {
            connected = ErrorUtils.trapError(e);
        }
        if (connected instanceof BError) {
            // The wrapped error names the server URL, carries the original message and keeps the
            // original error as its cause.
            return utils.createError(Error.get(), "Failed to connect to the MCP server " + serverUrl.getValue()
                    + ": " + utils.errorMessage(connected), (BError) connected);
        }
        Object configs = toolkit.mcpToolConfigs(__strand, client, (ArrayValue) permittedTools);
        // An error from building the tool configs is returned unwrapped, and both fields stay
        // unset.
        if (configs instanceof BError) {
            return configs;
        }
        // Each config is passed through $streamLambda$_28 with a closure over this toolkit; the
        // results keep the order of the configs.
        MapValueImpl closure = toolkit.closureOf(this);
        List<Object> bound = new ArrayList<>();
        for (Object toolConfig : utils.toList(__strand, (ArrayValue) configs)) {
            bound.add(toolkit.$streamLambda$_28(__strand, closure, toolkit.frame(toolConfig)));
        }
        // The fields are written only after every step has succeeded, and setOnInitialization
        // bypasses the field-update check.
        this.setOnInitialization($key$mcpClient, client);
        this.setOnInitialization(utils.$key$tools, utils.newArray(ToolConfigArray.arrayType, bound));
        return null;
    }

    public Object getTools(Strand __strand) {
        return this.get(utils.$key$tools);
    }

    /**
     * Calls one tool of the server (tools/call) and gives its CallToolResult, or the error.
     */
    public Object callTool(Strand __strand, MapValue params) {
        BObject client = (BObject) this.get($key$mcpClient);
        try {
            // A panic from the client is returned as an error value; other exceptions still
            // propagate.
            return client.call(__strand, "callTool", new Object[]{params});
        } catch (ErrorValue e) {
            return e;
        }
    }

    /**
     * Gives null for an argument that was not passed, so the optional trailing arguments reach
     * init as nil.
     */
    private static Object arg(Object[] args, int index) {
        return index < args.length ? args[index] : null;
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) {
            case "$init$":
                // Only serverUrl is required; permittedTools, info and config may be left out.
                return $init$(strand, (BString) args[0], arg(args, 1), arg(args, 2), (MapValue) arg(args, 3));
            case "init":
                return init(strand, (BString) args[0], arg(args, 1), arg(args, 2), (MapValue) arg(args, 3));
            case "getTools":
                return getTools(strand);
            case "callTool":
                return callTool(strand, (MapValue) args[0]);
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }

    @Override
    public Object get(BString fieldName) {
        return get(fieldName.getValue());
    }

    public Object get(String fieldName) {
        // Reads a field by its name; an unknown name throws a "No such field" error.
        switch (fieldName) {
            case "mcpClient":
                return this.mcpClient;
            case "tools":
                return this.tools;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    @Override
    public void set(BString fieldName, Object value) {
        String fieldNameStr = fieldName.getValue();
        // Runs the runtime's field-update check before storing, which setOnInitialization skips.
        checkFieldUpdate(fieldNameStr, value);
        set(fieldNameStr, fieldName, value);
    }

    protected void set(String fieldName, BString dynamicKey, Object value) {
        switch (fieldName) {
            case "mcpClient":
                // A value of the wrong Java class fails the cast with a ClassCastException.
                this.mcpClient = (BObject) value;
                return;
            case "tools":
                this.tools = (ArrayValue) value;
                return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
}
