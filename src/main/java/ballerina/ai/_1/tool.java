/*
 * Builds and runs agent tools: an AgentTool annotation becomes a ToolConfig record, and each
 * configuration becomes a Tool record in a map keyed by tool name. On registration the parameter
 * schema is split into variables the model fills and const values taken out of it, which
 * mergeInputs can lay back over a call's arguments. validateTool checks a model's call against
 * that map (name, variable schema, authorization), and executeTool turns the call's JSON arguments
 * into positional, typed arguments and applies the function. The tool map is the shared state:
 * registerTool writes it, and validateTool, authorizeToolInvocation and the stream lambdas read
 * it.
 */
package ballerina.ai._1;

import ballerina.ai.constants.strings.ObjectKey;
import ballerina.ai.constants.strings.TypeKey;
import ballerina.ai._1.identifiers.constants.ACTION_ARGUEMENTS_KEY;
import ballerina.ai._1.identifiers.constants.ACTION_NAME_KEY;
import ballerina.ai._1.identifiers.constants.RESULT;
import ballerina.ai.constants.array_types.JsonArray;
import ballerina.ai.constants.array_types.ToolConfigArray;
import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.constants.type_ref_types.TokenAcquisitionError;
import ballerina.ai._1.constants.type_ref_types.ToolExecutionError;
import ballerina.ai._1.constants.type_ref_types.ToolInvalidInputError;
import ballerina.ai._1.constants.type_ref_types.ToolNotFoundError;
import ballerina.ai._1.creators.objects;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Module functions of tool: turning tool configurations into registered tools, checking a
 * model's tool call against the tool's schema, and calling the tool function.
 */
public class tool {

    /**
     * Fully qualified annotation key that getToolConfig looks up on the tool function.
     */
    public static final String AGENT_TOOL_ANNOTATION = "ballerina/ai:1:AgentTool";

    /**
     * Map keys built once as BString so every put and get here uses the same key values.
     */
    static final BString $key$constants = StringUtils.fromString("constants");
    static final BString $key$caller = StringUtils.fromString("caller");
    static final BString $key$parametersSchema = StringUtils.fromString("parametersSchema");

    private tool() {
    }

    /**
     * Adds one Tool per configuration to the map, keyed by name; the parameter schema is split into
     * the variables the model fills and the constants fixed by the schema.
     */
    public static Object registerTool(Strand __strand, MapValueImpl toolMap, ArrayValue toolConfigs) {
        // Each item is assumed to be a ToolConfig mapping; the cast fails on anything else.
        for (Object item : utils.toList(__strand, toolConfigs)) {
            MapValueImpl config = (MapValueImpl) item;
            BString name = (BString) config.get(ACTION_NAME_KEY.value);
            Object parameters = config.get(utils.$key$parameters);
            MapValueImpl variables = null;
            Object constants = null;
            // When parameters is not a mapping (nil), variables and constants stay null and are
            // stored below as empty JSON maps.
            if (parameters instanceof MapValueImpl) {
                variables = toolkit.copyInto((MapValueImpl) parameters, utils.jsonMap());
                // resolveSchema removes const properties from variables in place and returns them,
                // so variables ends up holding only what the model must supply.
                constants = resolveSchema(__strand, variables);
                if (constants instanceof BError) {
                    // Returning here stops the loop; tools put into toolMap by earlier iterations
                    // stay registered.
                    return constants;
                }
            }
            MapValueImpl registered = utils.record("Tool");
            registered.put(ACTION_NAME_KEY.value, name);
            Object description = config.get(utils.$key$description);
            // A missing description falls back to the tool name, so the model always gets some
            // text.
            registered.put(utils.$key$description, description == null ? name : description);
            registered.put(utils.$key$variables, variables == null ? utils.jsonMap() : variables);
            registered.put($key$constants, constants == null ? utils.jsonMap() : constants);
            registered.put($key$caller, config.get($key$caller));
            // The auth key is written only when configured, so authorizeToolInvocation reads null
            // for tools without auth.
            if (config.get(utils.$key$auth) != null) {
                registered.put(utils.$key$auth, config.get(utils.$key$auth));
            }
            // Keyed by name, so a later configuration with the same name replaces an earlier one.
            toolMap.put(name, registered);
        }
        return null;
    }

    /**
     * Reads a tool function's AgentTool annotation into a ToolConfig. The name defaults to the
     * function name, the description to the name, and the parameter schema to one derived from
     * the function's parameter types (a Context parameter is left out).
     */
    public static Object getToolConfig(Strand __strand, FPValue toolFunction) {
        Object annotation = utils.functionAnnotation(toolFunction, AGENT_TOOL_ANNOTATION);
        // A missing annotation, or one that is not a mapping, leaves every field null so all
        // defaults below apply.
        MapValueImpl annotationConfig = annotation instanceof MapValueImpl ? (MapValueImpl) annotation : null;
        BString name = null;
        Object description = null;
        Object parameters = null;
        Object auth = null;
        if (annotationConfig != null) {
            name = (BString) annotationConfig.get(ACTION_NAME_KEY.value);
            description = annotationConfig.get(utils.$key$description);
            parameters = annotationConfig.get(utils.$key$parameters);
            auth = annotationConfig.get(utils.$key$auth);
        }
        // An empty annotation name counts as absent and the function name is used instead.
        if (name == null || name.getValue().isEmpty()) {
            name = utils.getFunctionName(__strand, toolFunction);
        }
        // Reached when both the annotation and the function give an empty name; no tool can be
        // registered without one.
        if (name.getValue().isEmpty()) {
            return utils.createError(Error.get(), "Cannot determine the name of the tool function; "
                    + "give it a name through the tool annotation", null);
        }
        if (description == null) {
            description = name;
        }
        // A schema is derived only when the annotation gave none; if the function has no parameter
        // types to describe, parameters stays nil.
        if (parameters == null) {
            MapValue parameterTypes = utils.getToolParameterTypes(__strand, toolFunction);
            if (!((MapValueImpl) parameterTypes).isEmpty()) {
                MapValueImpl schema = utils.jsonMap();
                schema.put(TypeKey.value, ObjectKey.value);
                MapValueImpl properties = utils.jsonMap();
                List<Object> required = new ArrayList<>();
                // Walks the parameters in declaration order and keeps only those present in the
                // parameter-type map. For f(string city, int? days, boolean metric = true) the
                // result is properties city, days and metric with required ["city"], since days
                // accepts nil and metric has a default.
                for (Parameter parameter : utils.parametersOf(toolFunction)) {
                    BString parameterName = StringUtils.fromString(parameter.name);
                    if (!((MapValueImpl) parameterTypes).containsKey(parameterName)) {
                        continue;
                    }
                    properties.put(parameterName, utils.typeToJsonSchema(parameter.type));
                    if (!parameter.isDefault && !utils.acceptsNil(parameter.type)) {
                        required.add(parameterName);
                    }
                }
                schema.put(utils.$key$properties, properties);
                // The required key is left out entirely rather than written as an empty array.
                if (!required.isEmpty()) {
                    schema.put(utils.$key$required,
                            utils.newArray(JsonArray.arrayType, required));
                }
                parameters = schema;
            }
        }
        MapValueImpl toolConfig = utils.record("ToolConfig");
        toolConfig.put(ACTION_NAME_KEY.value, name);
        toolConfig.put(utils.$key$description, description);
        toolConfig.put(utils.$key$parameters, parameters);
        toolConfig.put($key$caller, toolFunction);
        if (auth != null) {
            toolConfig.put(utils.$key$auth, auth);
        }
        return toolConfig;
    }

    /**
     * Calls a tool function with the model's arguments. The result is a ToolExecutionResult whose
     * result is whatever the function returned (an error value included); a panic inside the tool
     * is caught into a ToolExecutionError, and arguments that do not fit the parameters give a
     * ToolInvalidInputError.
     */
    public static Object executeTool(Strand __strand, FPValue toolFunction, MapValueImpl arguments, BObject context) {
        // Argument errors are returned before the function is touched, so a bad call never runs
        // the tool.
        Object inputs = getInputArgumentsOfTool(__strand, toolFunction, arguments, context);
        if (inputs instanceof BError) {
            return inputs;
        }
        // The strand goes first because the function's apply takes the strand followed by the
        // Ballerina arguments in declaration order.
        List<Object> callArgs = new ArrayList<>(List.of(__strand));
        callArgs.addAll(utils.toList(__strand, (ArrayValue) inputs));
        Object result;
        try {
            result = toolFunction.function.apply(callArgs.toArray());
        } catch (ErrorValue e) {
            // A panic inside the tool arrives as an ErrorValue; it becomes the cause of the
            // ToolExecutionError so its details are kept.
            return utils.createError(ToolExecutionError.get(), "Tool execution failed: " + utils.errorMessage(e), e);
        } catch (StackOverflowError e) {
            // A stack overflow is not a RuntimeException, so it is caught on its own and turned
            // into an error value by trapError before being wrapped.
            ErrorValue trapped = ErrorUtils.trapError(e);
            return utils.createError(ToolExecutionError.get(), "Tool execution failed: " + utils.errorMessage(trapped),
                    trapped);
        } catch (RuntimeException e) {
            // Any other Java runtime exception has no Ballerina error to chain, so only its text
            // goes into the message.
            return utils.createError(ToolExecutionError.get(), "Tool execution failed: " + e, null);
        }
        MapValueImpl executionResult = utils.record("ToolExecutionResult");
        // An error value that the tool returns normally lands here as the result, not as a failure
        // of this method.
        executionResult.put(RESULT.value, result);
        return executionResult;
    }

    /**
     * Default-value function for executeTool's context parameter; it ignores its arguments and
     * gives a fresh Context on each call.
     */
    public static Object $executeTool_context(Strand __strand, FPValue toolFunction, MapValueImpl arguments) {
        return newContext(__strand);
    }

    /**
     * The tool function's arguments in declaration order. A Context parameter gets the run's
     * context; other parameters take the model's argument of the same name, converted to the
     * parameter's type. A lone map or record parameter that the model did not name takes all the
     * arguments (the form toolkit callers use).
     */
    public static Object getInputArgumentsOfTool(Strand __strand, FPValue toolFunction, MapValueImpl arguments,
                                                 BObject context) {
        // A null argument map is treated as empty, so only defaultable or nil-accepting parameters
        // can succeed.
        MapValueImpl args = arguments == null ? utils.jsonMap() : arguments;
        Parameter[] parameters = utils.parametersOf(toolFunction);
        List<Parameter> dataParameters = new ArrayList<>();
        for (Parameter parameter : parameters) {
            if (!isContextParameter(__strand, parameter)) {
                dataParameters.add(parameter);
            }
        }
        // Whole-map mode needs exactly one non-Context parameter of map type whose name is not a
        // key in the arguments. For f(map<json> filter) and arguments {"city":"Paris"}, filter
        // receives the whole map; with {"filter":{...}} the named value is used instead.
        boolean wholeMapArgument = dataParameters.size() == 1
                && utils.isMapType(__strand, new TypedescValueImpl(dataParameters.get(0).type))
                && !args.containsKey(StringUtils.fromString(dataParameters.get(0).name));
        List<Object> values = new ArrayList<>();
        for (Parameter parameter : parameters) {
            if (isContextParameter(__strand, parameter)) {
                // Context parameters receive the given context whatever their position, and never
                // consume a model argument.
                values.add(context);
                continue;
            }
            BString name = StringUtils.fromString(parameter.name);
            Object argument;
            if (wholeMapArgument) {
                argument = args;
            } else if (args.containsKey(name)) {
                argument = args.get(name);
            } else if (parameter.isDefault || utils.acceptsNil(parameter.type)) {
                values.add(null);
                continue;
            } else {
                return utils.createError(ToolInvalidInputError.get(), "Missing required argument '" + parameter.name
                        + "' for the tool '" + utils.getFunctionName(__strand, toolFunction).getValue() + "'", null);
            }
            // The conversion's own error is dropped and replaced by a ToolInvalidInputError that
            // names the parameter, its expected type and the value received.
            Object converted = convertArgument(argument, parameter.type);
            if (converted instanceof BError) {
                return utils.createError(ToolInvalidInputError.get(), "Invalid value for the argument '" + parameter.name
                        + "': expected '" + parameter.type + "', found '" + utils.display(argument) + "'", null);
            }
            values.add(converted);
        }
        // Values are collected in declaration order, Context included, matching the positions
        // executeTool spreads after the strand.
        return utils.newArray(new BArrayType(PredefinedTypes.TYPE_ANY, -1, false, 6), values);
    }

    /**
     * Default-value function for getInputArgumentsOfTool's context parameter; each call creates a
     * new Context.
     */
    public static Object $getInputArgumentsOfTool_context(Strand __strand, FPValue toolFunction,
                                                          MapValueImpl arguments) {
        return newContext(__strand);
    }

    /**
     * Decides by the parameter's declared type, so a parameter is treated as the Context no matter
     * what it is named.
     */
    private static boolean isContextParameter(Strand __strand, Parameter parameter) {
        TypedescValueImpl typedesc = new TypedescValueImpl(parameter.type);
        return utils.isContextType(__strand, typedesc, utils.$isContextType_contextTypedesc(__strand, typedesc));
    }

    /**
     * Fits a JSON argument to a parameter type: numbers move between int, float and decimal when
     * no value is lost, a JSON object is rebuilt as the record or map the parameter names, and the
     * result must belong to the type. Anything else is an error value.
     */
    static Object convertArgument(Object argument, Type targetType) {
        // A value that already belongs to the declared type is passed through unchanged, with no
        // conversion attempted.
        if (TypeChecker.checkIsType(argument, targetType)) {
            return argument;
        }
        // Type references are resolved before the tag is inspected, both for the target and for
        // each union member.
        Type target = utils.referred(targetType);
        List<Type> candidates = new ArrayList<>();
        if (target instanceof BUnionType) {
            for (Type member : ((BUnionType) target).getMemberTypes()) {
                candidates.add(utils.referred(member));
            }
        } else {
            candidates.add(target);
        }
        // Union members are tried in declared order and the first conversion that also passes the
        // full target type wins. For int|string and the JSON number 2.0, the int member yields 2.
        for (Type candidate : candidates) {
            Object converted = convertTo(argument, candidate);
            if (converted != null && !(converted instanceof BError) && TypeChecker.checkIsType(converted, targetType)) {
                return converted;
            }
        }
        return utils.createError("incompatible argument");
    }

    private static Object convertTo(Object argument, Type candidate) {
        // A null result means this candidate cannot take the value; convertArgument then moves to
        // the next candidate.
        if (candidate == null || argument == null) {
            return null;
        }
        switch (candidate.getTag()) {
            case TypeTags.INT:
                // Only whole, finite doubles become int: 3.0 gives 3 and 3.5 gives null. NaN fails
                // the rint comparison, and the isInfinite check is needed because rint of infinity
                // equals itself.
                if (argument instanceof Double && ((Double) argument) == Math.rint((Double) argument)
                        && !Double.isInfinite((Double) argument)) {
                    return ((Double) argument).longValue();
                }
                if (argument instanceof DecimalValue) {
                    try {
                        // longValueExact throws for a fractional decimal or one outside the long
                        // range, and that becomes null here.
                        return new java.math.BigDecimal(argument.toString()).longValueExact();
                    } catch (ArithmeticException | NumberFormatException e) {
                        return null;
                    }
                }
                return null;
            case TypeTags.FLOAT:
                // Conversion goes through the decimal text, so a Long of 5 becomes 5.0.
                if (argument instanceof Long || argument instanceof DecimalValue) {
                    return Double.parseDouble(argument.toString());
                }
                return null;
            case TypeTags.DECIMAL:
                if (argument instanceof Long || argument instanceof Double) {
                    // Builds the decimal from the number's string form, so 7 becomes the decimal 7
                    // and 2.5 the decimal 2.5.
                    return new DecimalValue(argument.toString());
                }
                return null;
            case TypeTags.RECORD:
            case TypeTags.MAP: {
                if (!(argument instanceof MapValueImpl)) {
                    return null;
                }
                // The JSON object's entries are copied as key-value initial entries so the
                // typedesc can build a value of the record or map type itself.
                MapValueImpl source = (MapValueImpl) argument;
                List<BMapInitialValueEntry> entries = new ArrayList<>();
                for (Object entryObject : source.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObject;
                    entries.add(new MappingInitialValueEntry.KeyValueEntry(entry.getKey(), entry.getValue()));
                }
                try {
                    return new TypedescValueImpl(candidate)
                            .instantiate(entries.toArray(new BMapInitialValueEntry[0]));
                } catch (ErrorValue e) {
                    return e;
                }
            }
            default:
                return null;
        }
    }

    /**
     * The model's arguments with the schema's constants laid over them (constants win).
     */
    public static Object mergeInputs(Strand __strand, Object inputs, MapValueImpl constants) {
        // The result is a new map, so the caller's inputs map is never changed.
        MapValueImpl merged = utils.jsonMap();
        // Non-mapping inputs, nil included, are ignored and the result holds only the constants.
        if (inputs instanceof MapValueImpl) {
            for (Object entryObject : ((MapValueImpl) inputs).entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                merged.put(entry.getKey(), entry.getValue());
            }
        }
        if (constants != null) {
            for (Object entryObject : constants.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                Object existing = merged.get(entry.getKey());
                // When both sides hold a mapping the merge recurses instead of replacing the whole
                // object. For inputs {"a":1,"b":{"x":1}} and constants {"a":5,"b":{"y":2}}, the
                // result is {"a":5,"b":{"x":1,"y":2}}.
                if (existing instanceof MapValueImpl && entry.getValue() instanceof MapValueImpl) {
                    merged.put(entry.getKey(), mergeInputs(__strand, existing, (MapValueImpl) entry.getValue()));
                } else {
                    merged.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return merged;
    }

    /**
     * Takes the properties fixed by a "const" out of an object schema (recursively) and returns
     * them as a mapping of constant values; the schema keeps only what the model must fill.
     */
    public static Object resolveSchema(Strand __strand, MapValueImpl schema) {
        MapValueImpl constants = utils.jsonMap();
        Object properties = schema.get(utils.$key$properties);
        // A schema without a properties mapping has nothing to fix and yields an empty constants
        // map.
        if (!(properties instanceof MapValueImpl)) {
            return constants;
        }
        MapValueImpl propertyMap = (MapValueImpl) properties;
        // The keys are copied first because the loop removes entries from the very map it is
        // walking.
        List<Object> keys = new ArrayList<>(propertyMap.keySet());
        for (Object key : keys) {
            Object property = propertyMap.get(key);
            if (!(property instanceof MapValueImpl)) {
                continue;
            }
            MapValueImpl propertySchema = (MapValueImpl) property;
            // A property with const is fixed: its value moves into the constants and the property
            // leaves both properties and required. For properties {mode:{const:"fast"},
            // q:{type:"string"}} with required ["mode","q"], this returns {mode:"fast"} and leaves
            // properties {q} and required ["q"].
            if (propertySchema.containsKey(utils.$key$const)) {
                constants.put(key, propertySchema.get(utils.$key$const));
                propertyMap.remove(key);
                removeRequired(__strand, schema, key);
            } else if (propertySchema.get(utils.$key$properties) instanceof MapValueImpl) {
                Object nested = resolveSchema(__strand, propertySchema);
                if (nested instanceof MapValueImpl && !((MapValueImpl) nested).isEmpty()) {
                    constants.put(key, nested);
                }
            }
        }
        return constants;
    }

    private static void removeRequired(Strand __strand, MapValueImpl schema, Object key) {
        Object required = schema.get(utils.$key$required);
        // Nothing changes when the schema has no required array.
        if (!(required instanceof ArrayValue)) {
            return;
        }
        List<Object> kept = new ArrayList<>();
        for (Object name : utils.toList(__strand, (ArrayValue) required)) {
            if (!TypeChecker.isEqual(name, key)) {
                kept.add(name);
            }
        }
        // Required is replaced by a new array without the key, even when that array ends up empty.
        schema.put(utils.$key$required, utils.newArray(JsonArray.arrayType, kept));
    }

    /**
     * Checks a tool call before it runs: the tool must be in the map, the arguments must fit its
     * variable schema, then the tool's authorization. Returns nil when the call may go ahead.
     */
    public static Object validateTool(Strand __strand, MapValueImpl action, Object agentCredential,
                                      BObject tokenManager, BObject context, MapValueImpl toolMap,
                                      Boolean isMcpTool) {
        BString toolName = (BString) action.get(ACTION_NAME_KEY.value);
        if (toolName == null || !toolMap.containsKey(toolName)) {
            return toolNotFoundError(toolName, toolMap);
        }
        Object inputs = action.get(ACTION_ARGUEMENTS_KEY.value);
        // The tool's variables schema is what the model is checked against; the const values
        // removed at registration are not part of it.
        Object schema = ((MapValueImpl) toolMap.get(toolName)).get(utils.$key$variables);
        // An empty schema, as stored for a tool with no parameters, skips the argument check
        // entirely.
        if (schema instanceof MapValueImpl && !((MapValueImpl) schema).isEmpty()) {
            // Missing arguments are checked as an empty object, so required properties still
            // report as missing.
            String problem = checkAgainstSchema(__strand, inputs == null ? utils.jsonMap() : inputs,
                    (MapValueImpl) schema, "");
            if (problem != null) {
                return utils.createError(ToolInvalidInputError.get(), "Invalid input for the tool '"
                        + toolName.getValue() + "': " + problem, null);
            }
        }
        // Authorization is reached only after the name and arguments pass, and its result, nil or
        // an error, is what this method returns.
        return authorizeToolInvocation(__strand, agentCredential, tokenManager, context, toolMap, toolName);
    }

    /**
     * The ToolNotFoundError for a name that is not in the tool map, listing the tools there are.
     */
    public static BError toolNotFoundError(BString toolName, MapValueImpl toolMap) {
        // Available names follow the map's key order; an empty map gives an empty list after the
        // colon.
        List<String> available = new ArrayList<>();
        for (Object key : toolMap.keySet()) {
            available.add(key.toString());
        }
        return utils.createError(ToolNotFoundError.get(), "Cannot find the tool '" + utils.display(toolName)
                + "' to execute. Available tools: " + String.join(", ", available), null);
    }

    /**
     * Checks one JSON value against a schema (type, required properties, enum, items, nested
     * properties). Returns a description of the first mismatch, or null.
     */
    static String checkAgainstSchema(Strand __strand, Object v, MapValueImpl schema, String path) {
        // Messages name the location: "the arguments" at the top, or a quoted dotted path such as
        // 'filter.limit', with array positions shown as [i].
        String where = path.isEmpty() ? "the arguments" : "'" + path + "'";
        Object typeValue = schema.get(TypeKey.value);
        if (typeValue instanceof BString) {
            String expected = ((BString) typeValue).getValue();
            boolean ok;
            switch (expected) {
                case "object":
                    ok = v instanceof MapValueImpl;
                    break;
                case "array":
                    ok = v instanceof ArrayValue;
                    break;
                case "string":
                    ok = v instanceof BString;
                    break;
                case "integer":
                    // A whole double counts as an integer, so 2.0 passes and 2.5 fails; a decimal
                    // value does not pass here, though it passes "number".
                    ok = v instanceof Long || (v instanceof Double && ((Double) v) == Math.rint((Double) v));
                    break;
                case "number":
                    ok = v instanceof Long || v instanceof Double || v instanceof DecimalValue;
                    break;
                case "boolean":
                    ok = v instanceof Boolean;
                    break;
                case "null":
                    ok = v == null;
                    break;
                // An unrecognised type name accepts any value.
                default:
                    ok = true;
            }
            if (!ok) {
                return where + " should be of type '" + expected + "' but found '" + utils.display(v) + "'";
            }
        }
        Object enumValues = schema.get(StringUtils.fromString("enum"));
        if (enumValues instanceof ArrayValue) {
            boolean found = false;
            // Values are compared with TypeChecker.isEqual, so the match is on value, not on
            // identity.
            for (Object candidate : utils.toList(__strand, (ArrayValue) enumValues)) {
                found = found || TypeChecker.isEqual(candidate, v);
            }
            if (!found) {
                return where + " should be one of " + utils.display(enumValues);
            }
        }
        if (v instanceof MapValueImpl) {
            MapValueImpl object = (MapValueImpl) v;
            Object required = schema.get(utils.$key$required);
            if (required instanceof ArrayValue) {
                // Required properties are checked before any property value, so a missing one is
                // reported first.
                for (Object name : utils.toList(__strand, (ArrayValue) required)) {
                    if (!object.containsKey(name)) {
                        return "missing required property '" + (path.isEmpty() ? "" : path + ".") + name + "'";
                    }
                }
            }
            Object properties = schema.get(utils.$key$properties);
            if (properties instanceof MapValueImpl) {
                // Only properties the value actually has are checked, and keys without a property
                // schema are not reported.
                for (Object entryObject : object.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObject;
                    Object propertySchema = ((MapValueImpl) properties).get(entry.getKey());
                    if (propertySchema instanceof MapValueImpl) {
                        String problem = checkAgainstSchema(__strand, entry.getValue(), (MapValueImpl) propertySchema,
                                (path.isEmpty() ? "" : path + ".") + entry.getKey());
                        if (problem != null) {
                            return problem;
                        }
                    }
                }
            }
        }
        // Every item is checked against the same items schema and the first failing index is
        // reported.
        if (v instanceof ArrayValue && schema.get(StringUtils.fromString("items")) instanceof MapValueImpl) {
            MapValueImpl itemSchema = (MapValueImpl) schema.get(StringUtils.fromString("items"));
            List<Object> items = utils.toList(__strand, (ArrayValue) v);
            for (int i = 0; i < items.size(); i++) {
                String problem = checkAgainstSchema(__strand, items.get(i), itemSchema, path + "[" + i + "]");
                if (problem != null) {
                    return problem;
                }
            }
        }
        return null;
    }

    /**
     * A tool without an auth configuration may always run. A tool with one runs only when the
     * run's context already holds an access token for it (set by the token flow or by the caller);
     * without an agent credential no token can be obtained and the call is refused.
     */
    public static Object authorizeToolInvocation(Strand __strand, Object agentCredential, BObject tokenManager,
                                                 BObject context, MapValueImpl toolMap, BString toolName) {
        // Assumes the tool is in the map; validateTool checks this before calling.
        Object auth = ((MapValueImpl) toolMap.get(toolName)).get(utils.$key$auth);
        if (auth == null) {
            return null;
        }
        // With a credential, token manager, context and a baseAuthUrl all present, the token flow
        // decides: its error is returned, and any other result lets the call go ahead.
        if (agentCredential != null && tokenManager != null && context != null
                && ((MapValueImpl) auth).get(StringUtils.fromString("baseAuthUrl")) != null) {
            Object scopes = token.getToolScopes(__strand, (MapValueImpl) agentCredential, (MapValueImpl) auth,
                    tokenManager, toolName, context);
            return scopes instanceof BError ? scopes : null;
        }
        if (context != null) {
            // Otherwise a token already held by the context for this tool is enough; an error from
            // getAccessToken means there is none.
            Object token = context.call(__strand, "getAccessToken", new Object[]{toolName});
            if (!(token instanceof BError)) {
                return null;
            }
        }
        // The two refusals differ only in their message: no agent credential at all, or a
        // credential but no token reached.
        if (agentCredential == null) {
            return utils.createError(TokenAcquisitionError.get(), "The tool '" + toolName.getValue()
                    + "' requires authorization, but the agent has no credential", null);
        }
        return utils.createError(TokenAcquisitionError.get(), "No access token is available for the tool '"
                + toolName.getValue() + "'", null);
    }

    /**
     * Default of ToolStore.execute's context: a new, empty Context.
     */
    public static Object $ToolStore_ToolStore_execute_context(Strand __strand, MapValueImpl action) {
        return newContext(__strand);
    }

    /**
     * A registered tool as the ToolInfo the model sees when tools are loaded lazily.
     */
    public static Object $streamLambda$_22(Strand __strand, MapValueImpl frame) {
        // The frame's value entry holds one registered Tool record.
        MapValueImpl registered = (MapValueImpl) frame.get(utils.$frame$value);
        MapValueImpl info = utils.record("ToolInfo");
        info.put(ACTION_NAME_KEY.value, registered.get(ACTION_NAME_KEY.value));
        info.put(utils.$key$description, registered.get(utils.$key$description));
        return info;
    }

    /**
     * A registered tool as its ToolSchema (name, description, parameters).
     */
    public static Object $streamLambda$_23(Strand __strand, MapValueImpl frame) {
        MapValueImpl registered = (MapValueImpl) frame.get(utils.$frame$value);
        MapValueImpl schema = utils.record("ToolSchema");
        schema.put(ACTION_NAME_KEY.value, registered.get(ACTION_NAME_KEY.value));
        schema.put(utils.$key$description, registered.get(utils.$key$description));
        Object variables = registered.get(utils.$key$variables);
        // A Tool with no variables still gets an empty parameter schema, so parametersSchema is
        // never nil.
        schema.put($key$parametersSchema, variables == null ? utils.jsonMap() : variables);
        return schema;
    }

    /**
     * Input stage over tool configurations: keeps frames that hold a configuration.
     */
    public static Object $streamLambda$_77(Strand __strand, MapValueImpl frame) {
        // Frames whose value is not a mapping give nil instead of the frame.
        return frame.get(utils.$frame$value) instanceof MapValueImpl ? frame : null;
    }

    /**
     * Do stage: registers the frame's configuration into the captured tools map.
     */
    public static Object $streamLambda$_78(Strand __strand, MapValue tools, MapValueImpl frame) {
        Object config = frame.get(utils.$frame$value);
        // The single configuration is wrapped in a one-element ToolConfig array so registerTool's
        // loop can take it; its nil or error result is passed on.
        return registerTool(__strand, (MapValueImpl) tools, utils.newArray(ToolConfigArray.arrayType, List.of(config)));
    }

    /**
     * Select stage: the name of the frame's tool.
     */
    public static Object $streamLambda$_79(Strand __strand, MapValueImpl frame) {
        // The frame's value is cast to a Tool record; only its name is read.
        MapValueImpl registered = (MapValueImpl) frame.get(utils.$frame$value);
        return registered.get(ACTION_NAME_KEY.value);
    }

    /**
     * Creates a Context with no constructor arguments; the three context default functions here
     * all use it, so each gets a separate instance.
     */
    public static BObject newContext(Strand __strand) {
        return objects.createObjectValue("Context", __strand, new Object[0]);
    }
}
