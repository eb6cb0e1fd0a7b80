package ballerina.ai._1;

import ballerina.ai._1.identifiers.constants.ACTION_NAME_KEY;
import ballerina.ai.constants.array_types.JsonArray;
import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.lambdas.$11values.$McpToolKit;
import ballerina.ai._1.lambdas.$12values.$HttpServiceToolKit;
import ballerina.ai._1.types.object_types.HttpServiceToolKit;
import ballerina.ai._1.types.object_types.McpToolKit;
import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.ToolConfigArray;
import ballerina.ai.constants.array_types.ToolDefinitionArray;
import ballerina.ai.constants.strings.ObjectKey;
import ballerina.ai.constants.strings.PathKey;
import ballerina.ai.constants.strings.QueryLocationValue;
import ballerina.ai.constants.strings.ScopesString;
import ballerina.ai.constants.strings.TypeKey;
import ballerina.ai.constants.tuple_types.StringAnyTuple;
import ballerina.http._2.typedescs.$ClientConfiguration;
import ballerina.http._2.types.record_types.ClientConfiguration;
import ballerina.mcp._1.types.record_types.Implementation;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Module functions of toolkit: the tools of an HTTP service (one per HttpTool, called through the
 * toolkit's method of the same HTTP verb) and of an MCP server (its listed tools, those permitted,
 * called through the toolkit's callTool).
 */
public class toolkit {

    static final BString $key$self = StringUtils.fromString("self");
    static final BString $key$inputSchema = StringUtils.fromString("inputSchema");
    static final BString $key$version = StringUtils.fromString("version");

    private toolkit() {
    }

    /**
     * The key of an HTTP tool in the toolkit's httpTools map: the verb and the path template.
     */
    public static String toolKey(BString path, BString method) {
        return (method == null ? "" : method.getValue().toUpperCase(Locale.ROOT)) + " "
                + (path == null ? "" : path.getValue());
    }

    /**
     * Default clientConfig of the HttpServiceToolKit: an HTTP client configuration with every
     * field at its default.
     */
    public static Object $HttpServiceToolKit_HttpServiceToolKit_init_clientConfig(Strand __strand, BString serviceUrl,
                                                                                 ArrayValue httpTools) {
        return new $ClientConfiguration(ClientConfiguration.get())
                .instantiate(new BMapInitialValueEntry[0]);
    }

    public static Object $HttpServiceToolKit_$init$_clientConfig(Strand __strand, BString serviceUrl,
                                                                ArrayValue httpTools) {
        return $HttpServiceToolKit_HttpServiceToolKit_init_clientConfig(__strand, serviceUrl, httpTools);
    }

    /**
     * Default headers of the HttpServiceToolKit: none.
     */
    public static Object $HttpServiceToolKit_HttpServiceToolKit_init_headers(Strand __strand, BString serviceUrl,
                                                                            ArrayValue httpTools,
                                                                            MapValueImpl clientConfig) {
        return new MapValueImpl<>(new BMapType(ballerina.ai.constants.union_types.StringOrArrayUnion.get(), false));
    }

    public static Object $HttpServiceToolKit_$init$_headers(Strand __strand, BString serviceUrl, ArrayValue httpTools,
                                                           MapValueImpl clientConfig) {
        return $HttpServiceToolKit_HttpServiceToolKit_init_headers(__strand, serviceUrl, httpTools, clientConfig);
    }

    /**
     * The method delegates behind the HTTP tools' callers: the closure holds the toolkit under
     * "self", and the call goes to the toolkit's method of that verb.
     */
    public static Object $gen$$anon$method$delegate$HttpServiceToolKit_0046get$31_2(Strand __strand, MapValue closure,
                                                                                    MapValueImpl httpInput) {
        return selfOf(closure).call(__strand, "get", new Object[]{httpInput});
    }

    public static Object $gen$$anon$method$delegate$HttpServiceToolKit_0046post$32_2(Strand __strand, MapValue closure,
                                                                                     MapValueImpl httpInput) {
        return selfOf(closure).call(__strand, "post", new Object[]{httpInput});
    }

    public static Object $gen$$anon$method$delegate$HttpServiceToolKit_0046delete$33_2(Strand __strand,
                                                                                       MapValue closure,
                                                                                       MapValueImpl httpInput) {
        return selfOf(closure).call(__strand, "delete", new Object[]{httpInput});
    }

    public static Object $gen$$anon$method$delegate$HttpServiceToolKit_0046put$34_2(Strand __strand, MapValue closure,
                                                                                    MapValueImpl httpInput) {
        return selfOf(closure).call(__strand, "put", new Object[]{httpInput});
    }

    public static Object $gen$$anon$method$delegate$HttpServiceToolKit_0046patch$35_2(Strand __strand,
                                                                                      MapValue closure,
                                                                                      MapValueImpl httpInput) {
        return selfOf(closure).call(__strand, "patch", new Object[]{httpInput});
    }

    public static Object $gen$$anon$method$delegate$HttpServiceToolKit_0046head$36_2(Strand __strand, MapValue closure,
                                                                                     MapValueImpl httpInput) {
        return selfOf(closure).call(__strand, "head", new Object[]{httpInput});
    }

    public static Object $gen$$anon$method$delegate$HttpServiceToolKit_0046options$37_2(Strand __strand,
                                                                                        MapValue closure,
                                                                                        MapValueImpl httpInput) {
        return selfOf(closure).call(__strand, "options", new Object[]{httpInput});
    }

    /**
     * The caller of an HTTP tool: the toolkit's method of the tool's verb, as a function value.
     */
    public static FPValue httpToolCaller(BObject self, BString method) {
        MapValueImpl closure = closureOf(self);
        String verb = method.getValue().toLowerCase(Locale.ROOT);
        FunctionType type = methodType(HttpServiceToolKit.get(), verb);
        java.util.function.Function<Object[], Object> function;
        switch (verb) {
            case "get":
                function = args -> $HttpServiceToolKit.$gen$$anon$method$delegate$HttpServiceToolKit_0046get$31$lambda2$(
                        closure, args);
                break;
            case "post":
                function = args -> $HttpServiceToolKit
                        .$gen$$anon$method$delegate$HttpServiceToolKit_0046post$32$lambda3$(closure, args);
                break;
            case "delete":
                function = args -> $HttpServiceToolKit
                        .$gen$$anon$method$delegate$HttpServiceToolKit_0046delete$33$lambda4$(closure, args);
                break;
            case "put":
                function = args -> $HttpServiceToolKit.$gen$$anon$method$delegate$HttpServiceToolKit_0046put$34$lambda5$(
                        closure, args);
                break;
            case "patch":
                function = args -> $HttpServiceToolKit
                        .$gen$$anon$method$delegate$HttpServiceToolKit_0046patch$35$lambda6$(closure, args);
                break;
            case "head":
                function = args -> $HttpServiceToolKit
                        .$gen$$anon$method$delegate$HttpServiceToolKit_0046head$36$lambda7$(closure, args);
                break;
            default:
                function = args -> $HttpServiceToolKit
                        .$gen$$anon$method$delegate$HttpServiceToolKit_0046options$37$lambda8$(closure, args);
        }
        return new FPValue(function, type, "$anon$method$delegate$HttpServiceToolKit." + verb, true);
    }

    /**
     * Input stage over HttpTools: keeps a tool whose method is one the toolkit can send.
     */
    public static Object $streamLambda$_30(Strand __strand, MapValueImpl frame) {
        MapValueImpl tool = (MapValueImpl) frame.get(utils.$frame$value);
        Object method = tool.get(utils.$key$method);
        if (method instanceof BString) {
            switch (((BString) method).getValue().toUpperCase(Locale.ROOT)) {
                case "GET":
                case "POST":
                case "PUT":
                case "DELETE":
                case "PATCH":
                case "HEAD":
                case "OPTIONS":
                    return frame;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Select stage: an HttpTool as its ToolConfig (name, description and the parameter schema in
     * which the path is a constant); the caller is added by the toolkit.
     */
    public static Object $streamLambda$_29(Strand __strand, MapValueImpl frame) {
        MapValueImpl tool = (MapValueImpl) frame.get(utils.$frame$value);
        MapValueImpl config = utils.record("ToolConfig");
        config.put(ACTION_NAME_KEY.value, tool.get(ACTION_NAME_KEY.value));
        config.put(utils.$key$description, tool.get(utils.$key$description));
        config.put(utils.$key$parameters, $streamLambda$_82(__strand, frame));
        return config;
    }

    /**
     * Select stage: the key of the frame's HttpTool in the httpTools map.
     */
    public static Object $streamLambda$_80(Strand __strand, MapValueImpl frame) {
        MapValueImpl tool = (MapValueImpl) frame.get(utils.$frame$value);
        return StringUtils.fromString(toolKey((BString) tool.get(PathKey.value),
                (BString) tool.get(utils.$key$method)));
    }

    /**
     * Do stage: files the frame's HttpTool in the captured httpTools map; a second tool for the
     * same verb and path is an error.
     */
    public static Object $streamLambda$_81(Strand __strand, MapValue captured, MapValueImpl frame) {
        BString key = (BString) $streamLambda$_80(__strand, frame);
        MapValueImpl tools = (MapValueImpl) captured.get(utils.$key$tools);
        if (tools.containsKey(key)) {
            return utils.createError(Error.get(), "Duplicate HTTP tool for " + key.getValue(), null);
        }
        tools.put(key, frame.get(utils.$frame$value));
        return null;
    }

    /**
     * Select stage: the JSON schema of an HttpTool's input: the path as a constant, the parameters
     * (path and query) as an object, and the request body's schema.
     */
    public static Object $streamLambda$_82(Strand __strand, MapValueImpl toolFrame) {
        MapValueImpl tool = (MapValueImpl) toolFrame.get(utils.$frame$value);
        MapValueImpl schema = utils.jsonMap();
        schema.put(TypeKey.value, ObjectKey.value);
        MapValueImpl properties = utils.jsonMap();
        List<Object> required = new ArrayList<>();
        MapValueImpl pathSchema = utils.jsonMap();
        pathSchema.put(ballerina.ai._1.utils.$key$const, tool.get(PathKey.value));
        properties.put(PathKey.value, pathSchema);
        required.add(PathKey.value);
        Object definitions = tool.get(utils.$key$parameters);
        if (definitions instanceof MapValueImpl && !((MapValueImpl) definitions).isEmpty()) {
            MapValueImpl parameterSchema = utils.jsonMap();
            parameterSchema.put(TypeKey.value, ObjectKey.value);
            MapValue collected = utils.anyOrErrorMap();
            collected.put(utils.$key$properties, utils.jsonMap());
            collected.put(utils.$key$required, utils.newArray(JsonArray.arrayType, List.of()));
            for (Object entryObject : ((MapValueImpl) definitions).entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                MapValueImpl frame = frame(pair(entry.getKey(), entry.getValue()));
                if ($streamLambda$_83(__strand, frame) == null && $streamLambda$_84(__strand, frame) == null) {
                    continue;
                }
                $streamLambda$_85(__strand, collected, frame);
                $streamLambda$_86(__strand, collected, frame);
            }
            parameterSchema.put(utils.$key$properties, collected.get(utils.$key$properties));
            ArrayValue requiredParameters = (ArrayValue) collected.get(utils.$key$required);
            if (!requiredParameters.isEmpty()) {
                parameterSchema.put(utils.$key$required, requiredParameters);
                required.add(utils.$key$parameters);
            }
            properties.put(utils.$key$parameters, parameterSchema);
        }
        Object requestBody = tool.get(utils.$key$requestBody);
        if (requestBody instanceof MapValueImpl) {
            properties.put(utils.$key$requestBody, describedSchema((MapValueImpl) requestBody));
            required.add(utils.$key$requestBody);
        }
        schema.put(utils.$key$properties, properties);
        schema.put(utils.$key$required, utils.newArray(JsonArray.arrayType, required));
        return schema;
    }

    /**
     * Input stage over [name, ParameterSchema]: keeps a path parameter.
     */
    public static Object $streamLambda$_83(Strand __strand, MapValueImpl frame) {
        return locationIs(frame, PathKey.value) ? frame : null;
    }

    /**
     * Input stage over [name, ParameterSchema]: keeps a query parameter.
     */
    public static Object $streamLambda$_84(Strand __strand, MapValueImpl frame) {
        return locationIs(frame, QueryLocationValue.value) ? frame : null;
    }

    /**
     * Do stage: the parameter's schema (with its description) into the captured properties.
     */
    public static Object $streamLambda$_85(Strand __strand, MapValue captured, MapValueImpl frame) {
        ArrayValue entry = (ArrayValue) frame.get(utils.$frame$value);
        ((MapValueImpl) captured.get(utils.$key$properties)).put(entry.getRefValue(0),
                describedSchema((MapValueImpl) entry.getRefValue(1)));
        return null;
    }

    /**
     * Do stage: the parameter's name into the captured required list when it is required (path
     * parameters always are).
     */
    public static Object $streamLambda$_86(Strand __strand, MapValue captured, MapValueImpl frame) {
        ArrayValue entry = (ArrayValue) frame.get(utils.$frame$value);
        MapValueImpl definition = (MapValueImpl) entry.getRefValue(1);
        if (Boolean.TRUE.equals(definition.get(utils.$key$required))
                || locationIs(frame, PathKey.value)) {
            ((ArrayValue) captured.get(utils.$key$required)).append(entry.getRefValue(0));
        }
        return null;
    }

    /**
     * A failure to send a tool's request, as the module's Error.
     */
    public static Object handleHttpResourceDespatchError(Strand __strand, ErrorValue e) {
        return utils.createError(Error.get(), "Failed to call the HTTP resource: " + utils.errorMessage(e), e);
    }

    /**
     * Default info of the McpToolKit: the client's name and version sent in the handshake.
     */
    public static Object $McpToolKit_McpToolKit_init_info(Strand __strand, BString serverUrl, Object permittedTools) {
        MapValueImpl info = new MapValueImpl<>(Implementation.get());
        info.put(ACTION_NAME_KEY.value, StringUtils.fromString("MCP"));
        info.put($key$version, StringUtils.fromString("1.0.0"));
        return info;
    }

    public static Object $McpToolKit_$init$_info(Strand __strand, BString serverUrl, Object permittedTools) {
        return $McpToolKit_McpToolKit_init_info(__strand, serverUrl, permittedTools);
    }

    /**
     * Default permittedTools: nil, so every tool of the server is offered.
     */
    public static Object $McpToolKit_McpToolKit_init_permittedTools(Strand __strand, BString serverUrl) {
        return null;
    }

    public static Object $McpToolKit_$init$_permittedTools(Strand __strand, BString serverUrl) {
        return null;
    }

    /**
     * Default auth of getPermittedMcpToolConfigs: none.
     */
    public static Object $getPermittedMcpToolConfigs_auth(Strand __strand, BObject mcpClient, MapValueImpl info,
                                                          Object permittedTools) {
        return null;
    }

    /**
     * The ToolConfigs of the server's tools that are permitted (the keys of the map of tool
     * functions, or the name of the single tool function), with the auth (the given one, or the
     * scopes the permitted tool function asks for). The caller sends the call through the MCP
     * client.
     */
    public static Object getPermittedMcpToolConfigs(Strand __strand, BObject mcpClient, MapValueImpl info,
                                                    Object permittedTools, Object auth) {
        Object configs = mcpToolConfigs(__strand, mcpClient, permittedNames(__strand, permittedTools));
        if (configs instanceof BError) {
            return configs;
        }
        FPValue caller = mcpClientCaller(mcpClient);
        for (Object configObject : utils.toList(__strand, (ArrayValue) configs)) {
            MapValueImpl config = (MapValueImpl) configObject;
            BString name = (BString) config.get(ACTION_NAME_KEY.value);
            config.put(tool.$key$caller, caller);
            if (auth != null || getClientToolScopes(__strand, permittedTools, name) != null) {
                config.put(utils.$key$auth, addScopeInConfig(__strand, permittedTools, name, auth));
            }
        }
        return configs;
    }

    /**
     * The ToolConfigs of the server's tools whose names are permitted (all of them for nil): name,
     * description and the input schema as parameters; the caller is left to the one who asks.
     */
    public static Object mcpToolConfigs(Strand __strand, BObject mcpClient, ArrayValue permittedTools) {
        Object listed;
        try {
            listed = mcpClient.call(__strand, "listTools", new Object[0]);
        } catch (ErrorValue e) {
            listed = e;
        }
        if (listed instanceof BError) {
            return utils.createError(Error.get(), "Failed to get the tools from the MCP server: "
                    + utils.errorMessage(listed), (BError) listed);
        }
        Object tools = ((MapValueImpl) listed).get(utils.$key$tools);
        ArrayValue definitions = tools instanceof ArrayValue ? (ArrayValue) tools
                : utils.newArray(ToolDefinitionArray.arrayType, List.of());
        ArrayValue permitted = filterPermittedTools(__strand, definitions, permittedTools);
        List<Object> configs = new ArrayList<>();
        for (Object definitionObject : utils.toList(__strand, permitted)) {
            MapValueImpl definition = (MapValueImpl) definitionObject;
            Object parameters = getInputSchemaValues(__strand, definition);
            if (parameters instanceof BError) {
                return parameters;
            }
            BString name = (BString) definition.get(ACTION_NAME_KEY.value);
            MapValueImpl config = utils.record("ToolConfig");
            config.put(ACTION_NAME_KEY.value, name);
            Object description = definition.get(utils.$key$description);
            config.put(utils.$key$description, description == null ? name : description);
            config.put(utils.$key$parameters, parameters);
            configs.add(config);
        }
        return utils.newArray(ToolConfigArray.arrayType, configs);
    }

    /**
     * The tools whose names are permitted: all of them for nil; otherwise those named in the list.
     */
    public static ArrayValue filterPermittedTools(Strand __strand, ArrayValue tools, Object permittedTools) {
        List<Object> kept = new ArrayList<>();
        List<Object> names = permittedTools == null ? null : utils.toList(__strand, (ArrayValue) permittedTools);
        for (Object definition : utils.toList(__strand, tools)) {
            Object name = $streamLambda$_27(__strand, frame(definition));
            if (names == null || names.contains(name)) {
                kept.add(definition);
            }
        }
        return utils.newArray(ToolDefinitionArray.arrayType, kept);
    }

    /**
     * An MCP tool's input schema as the ToolConfig's parameters.
     */
    public static Object getInputSchemaValues(Strand __strand, MapValueImpl tool) {
        Object schema = tool.get($key$inputSchema);
        if (schema == null) {
            MapValueImpl empty = utils.jsonMap();
            empty.put(TypeKey.value, ObjectKey.value);
            return empty;
        }
        if (!(schema instanceof MapValueImpl)) {
            return utils.createError(Error.get(), "Invalid input schema of the MCP tool '"
                    + utils.display(tool.get(ACTION_NAME_KEY.value)) + "'", null);
        }
        MapValueImpl values = utils.jsonMap();
        for (Object entryObject : ((MapValueImpl) schema).entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            if (!"$schema".equals(String.valueOf(entry.getKey()))) {
                values.put(entry.getKey(), entry.getValue());
            }
        }
        return values;
    }

    /**
     * The auth of an MCP tool: the given AgentIdAuthConfig with the tool's own scopes when the
     * permitted tool function declares some, or only those scopes when no config is given.
     */
    public static Object addScopeInConfig(Strand __strand, Object permittedTools, BString toolName,
                                          Object clientConfig) {
        Object scopes = getClientToolScopes(__strand, permittedTools, toolName);
        if (clientConfig instanceof MapValueImpl) {
            MapValueImpl config = copyInto((MapValueImpl) clientConfig, utils.record("AgentIdAuthConfig"));
            if (scopes != null) {
                config.put(ScopesString.text, scopes);
            }
            return config;
        }
        MapValueImpl onlyScopes = utils.record("Scopes");
        onlyScopes.put(ScopesString.text, scopes == null ? utils.newArray(StringArray.arrayType, List.of()) : scopes);
        return onlyScopes;
    }

    /**
     * The scopes the permitted tool function of that name asks for in its AgentTool annotation
     * (auth.scopes), or nil.
     */
    public static Object getClientToolScopes(Strand __strand, Object permittedTools, BString toolName) {
        FPValue function = null;
        if (permittedTools instanceof MapValueImpl) {
            Object found = ((MapValueImpl) permittedTools).get(toolName);
            function = found instanceof FPValue ? (FPValue) found : null;
        } else if (permittedTools instanceof FPValue
                && toolName.getValue().equals(utils.getFunctionName(__strand, (FPValue) permittedTools).getValue())) {
            function = (FPValue) permittedTools;
        }
        if (function == null) {
            return null;
        }
        Object annotation = utils.functionAnnotation(function, tool.AGENT_TOOL_ANNOTATION);
        Object auth = annotation instanceof MapValueImpl ? ((MapValueImpl) annotation).get(utils.$key$auth) : null;
        Object scopes = auth instanceof MapValueImpl ? ((MapValueImpl) auth).get(ScopesString.text) : null;
        if (scopes instanceof BString) {
            return utils.newArray(StringArray.arrayType, List.of(scopes));
        }
        return scopes instanceof ArrayValue ? scopes : null;
    }

    /**
     * The method delegate behind the MCP tools' caller: the toolkit in the closure calls the tool.
     */
    public static Object $gen$$anon$method$delegate$McpToolKit_0046callTool$26_2(Strand __strand, MapValue closure,
                                                                                 MapValueImpl params) {
        return selfOf(closure).call(__strand, "callTool", new Object[]{params});
    }

    /**
     * Filter of a record spread ([key, value]): every field but the caller is copied.
     */
    public static Object $anonRestParamFilterFunc$_24(Strand __strand, ArrayValue entry) {
        return !"caller".equals(String.valueOf(entry.getRefValue(0)));
    }

    /**
     * Value of a record spread entry ([key, value]).
     */
    public static Object $anonGetValFunc$_25(Strand __strand, ArrayValue entry) {
        return entry.getRefValue(1);
    }

    /**
     * Select stage: the name of the frame's ToolDefinition.
     */
    public static Object $streamLambda$_27(Strand __strand, MapValueImpl frame) {
        return ((MapValueImpl) frame.get(utils.$frame$value)).get(ACTION_NAME_KEY.value);
    }

    /**
     * Select stage in the toolkit: the frame's ToolConfig with the toolkit's callTool as its
     * caller (the other fields spread over).
     */
    public static Object $streamLambda$_28(Strand __strand, MapValue closure, MapValueImpl frame) {
        MapValueImpl config = (MapValueImpl) frame.get(utils.$frame$value);
        MapValueImpl copy = utils.record("ToolConfig");
        for (Object entryObject : config.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            ArrayValue pair = pair(entry.getKey(), entry.getValue());
            if (Boolean.TRUE.equals($McpToolKit.$anonRestParamFilterFunc$_24$lambda0$(new Object[]{__strand, pair}))) {
                copy.put(entry.getKey(), entry.getValue());
            }
        }
        BObject self = selfOf(closure);
        MapValueImpl callerClosure = closureOf(self);
        FunctionType type = methodType(McpToolKit.get(), "callTool");
        copy.put(tool.$key$caller, new FPValue(args -> $McpToolKit.$gen$$anon$method$delegate$McpToolKit_0046callTool$26$lambda2$(
                callerClosure, args), type, "$anon$method$delegate$McpToolKit.callTool", true));
        return copy;
    }

    public static MapValueImpl closureOf(BObject self) {
        MapValueImpl closure = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANY, false));
        closure.put($key$self, self);
        return closure;
    }

    static BObject selfOf(MapValue closure) {
        return (BObject) closure.get($key$self);
    }

    static FunctionType methodType(BObjectType type, String name) {
        for (BMethodType method : type.getMethods()) {
            if (method.getName().equals(name)) {
                return method.getType();
            }
        }
        return null;
    }

    private static FPValue mcpClientCaller(BObject mcpClient) {
        return new FPValue(args -> {
            try {
                return mcpClient.call((Strand) args[0], "callTool", new Object[]{args[1]});
            } catch (ErrorValue e) {
                return e;
            }
        }, methodType(McpToolKit.get(), "callTool"), "callTool", true);
    }

    private static ArrayValue permittedNames(Strand __strand, Object permittedTools) {
        List<Object> names = new ArrayList<>();
        if (permittedTools instanceof MapValueImpl) {
            names.addAll(((MapValueImpl) permittedTools).keySet());
        } else if (permittedTools instanceof FPValue) {
            names.add(utils.getFunctionName(__strand, (FPValue) permittedTools));
        }
        return utils.newArray(StringArray.arrayType, names);
    }

    static boolean locationIs(MapValueImpl frame, BString location) {
        Object entry = frame.get(utils.$frame$value);
        Object definition = entry instanceof ArrayValue ? ((ArrayValue) entry).getRefValue(1) : null;
        Object value = definition instanceof MapValueImpl
                ? ((MapValueImpl) definition).get(utils.$key$location) : null;
        return location.equals(value);
    }

    /**
     * A copy of the schema of a parameter or request body, with the definition's description
     * when the schema has none.
     */
    private static MapValueImpl describedSchema(MapValueImpl definition) {
        Object schema = definition.get(utils.$key$schema);
        MapValueImpl copy = copyInto(schema instanceof MapValueImpl ? (MapValueImpl) schema : null, utils.jsonMap());
        Object description = definition.get(utils.$key$description);
        if (description != null && !copy.containsKey(utils.$key$description)) {
            copy.put(utils.$key$description, description);
        }
        return copy;
    }

    public static MapValueImpl frame(Object element) {
        MapValueImpl frame = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANY, false));
        frame.put(utils.$frame$value, element);
        return frame;
    }

    public static ArrayValue pair(Object key, Object value) {
        return utils.newArray(StringAnyTuple.get(), Arrays.asList(key, value));
    }

    /**
     * Sets fields in the target as a mapping constructor does: the source's fields spread (each
     * nested mapping copied into a mapping of its own type, so that changing the copy leaves the
     * source as it was), then the given keys and values. The record's field checks are the
     * constructor's, so a schema given as json fits the record's schema fields.
     */
    public static MapValueImpl copyInto(MapValueImpl source, MapValueImpl target, Object... keysAndValues) {
        List<BMapInitialValueEntry> entries = new ArrayList<>();
        if (source != null) {
            for (Object entryObject : source.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                Object value = entry.getValue();
                entries.add(new MappingInitialValueEntry.KeyValueEntry(entry.getKey(), value instanceof MapValueImpl
                        ? copyInto((MapValueImpl) value, new MapValueImpl<>(((MapValueImpl) value).getType()))
                        : value));
            }
        }
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            entries.add(new MappingInitialValueEntry.KeyValueEntry(keysAndValues[i], keysAndValues[i + 1]));
        }
        target.populateInitialValues(entries.toArray(new BMapInitialValueEntry[0]));
        return target;
    }
}
