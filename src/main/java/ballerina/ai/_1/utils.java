/*
 * Evaluates vector-store metadata filters by walking a filter tree recursively. Group nodes fold
 * their children's verdicts with and/or, and leaf nodes compare one metadata value after
 * normalising numbers to BigDecimal. Reflects on tool function values to list parameters, leave
 * out any Context parameter, fill omitted arguments with nil and derive JSON schemas from
 * parameter types. It also flattens prompt content to text, reads retry settings and calls a chat
 * service's resource. Shared value, error and JSON helpers sit alongside. The only static state is
 * constant keys and one JSON mapper, so every function works purely on its arguments.
 */
package ballerina.ai._1;

import ballerina.ai.constants.array_types.AnydataArray;
import ballerina.ai.constants.array_types.BooleanArray;
import ballerina.ai.constants.array_types.JsonArray;
import ballerina.ai.constants.strings.AndConstant;
import ballerina.ai.constants.strings.ArrayString;
import ballerina.ai.constants.strings.BooleanLiteral;
import ballerina.ai.constants.strings.EqualsOperatorConstant;
import ballerina.ai.constants.strings.FiltersString;
import ballerina.ai.constants.strings.GreaterOrEqualOperatorConstant;
import ballerina.ai.constants.strings.GreaterThanOperatorConstant;
import ballerina.ai.constants.strings.InKey;
import ballerina.ai.constants.strings.InsertionsKey;
import ballerina.ai.constants.strings.IntegerLiteral;
import ballerina.ai.constants.strings.LessOrEqualOperatorConstant;
import ballerina.ai.constants.strings.LessThanOperatorConstant;
import ballerina.ai.constants.strings.MessageKey;
import ballerina.ai.constants.strings.NotEqualsOperatorConstant;
import ballerina.ai.constants.strings.NotInOperatorConstant;
import ballerina.ai.constants.strings.NumberString;
import ballerina.ai.constants.strings.ObjectKey;
import ballerina.ai.constants.strings.OrConnector;
import ballerina.ai.constants.strings.StringLiteral;
import ballerina.ai.constants.strings.StringsKey;
import ballerina.ai.constants.strings.TypeKey;
import ballerina.ai.constants.strings.ValueKey;
import ballerina.ai.constants.union_types.AnyOrErrorUnion;
import ballerina.ai._1.creators.records;
import ballerina.ai._1.identifiers.constants.EMPTY_STRING;
import ballerina.ai._1.types.object_types.Context;
import ballerina.lang_0046array._0.array;
import ballerina.lang_0046value._0.value;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Module functions of utils: metadata filters for the vector store, tool-function reflection,
 * chat-message text, retry settings and the chat-service dispatch. Also holds the small value
 * helpers the agent classes of this module share.
 */
public class utils {

    /**
     * Keys are built once and reused for map lookups, so no call has to create a new BString for a
     * field name.
     */
    public static final BString $key$id = StringUtils.fromString("id");
    public static final BString $key$description = StringUtils.fromString("description");
    public static final BString $key$parameters = StringUtils.fromString("parameters");
    public static final BString $key$toolCalls = StringUtils.fromString("toolCalls");
    public static final BString $key$metadata = StringUtils.fromString("metadata");
    public static final BString $key$properties = StringUtils.fromString("properties");
    public static final BString $key$required = StringUtils.fromString("required");
    /**
     * Key under which a query-stream frame holds its current element, as read by
     * $streamLambda$_88.
     */
    public static final BString $frame$value = StringUtils.fromString("$value$");

    private static final BString $key$condition = StringUtils.fromString("condition");
    public static final BString $key$key = StringUtils.fromString("key");
    private static final BString $key$operator = StringUtils.fromString("operator");
    private static final BString $key$chunk = StringUtils.fromString("chunk");
    private static final BString $key$count = StringUtils.fromString("count");
    private static final BString $key$interval = StringUtils.fromString("interval");
    private static final BString $key$retryConfig = StringUtils.fromString("retryConfig");
    public static final BString $key$executionSteps = StringUtils.fromString("executionSteps");
    public static final BString $key$context = StringUtils.fromString("context");
    public static final BString $key$history = StringUtils.fromString("history");
    public static final BString $key$iterations = StringUtils.fromString("iterations");
    public static final BString $key$output = StringUtils.fromString("output");
    public static final BString $key$startTime = StringUtils.fromString("startTime");
    public static final BString $key$endTime = StringUtils.fromString("endTime");
    public static final BString $key$error = StringUtils.fromString("error");
    public static final BString $key$memory = StringUtils.fromString("memory");
    public static final BString $key$stateless = StringUtils.fromString("stateless");
    public static final BString $key$toolStore = StringUtils.fromString("toolStore");
    public static final BString $key$messages = StringUtils.fromString("messages");
    public static final BString $key$tools = StringUtils.fromString("tools");
    public static final BString $key$temperature = StringUtils.fromString("temperature");
    public static final BString $key$schema = StringUtils.fromString("schema");
    public static final BString $key$url = StringUtils.fromString("url");
    public static final BString $key$index = StringUtils.fromString("index");
    public static final BString $key$llmResponse = StringUtils.fromString("llmResponse");
    public static final BString $key$tool = StringUtils.fromString("tool");
    public static final BString $key$method = StringUtils.fromString("method");
    public static final BString $key$requestBody = StringUtils.fromString("requestBody");
    public static final BString $key$location = StringUtils.fromString("location");
    public static final BString $key$mediaType = StringUtils.fromString("mediaType");
    public static final BString $key$headers = StringUtils.fromString("headers");
    public static final BString $key$ref = StringUtils.fromString("$ref");
    public static final BString $key$visitor = StringUtils.fromString("visitor");
    public static final BString $key$userMessage = StringUtils.fromString("userMessage");
    public static final BString $key$items = StringUtils.fromString("items");
    public static final BString $key$variables = StringUtils.fromString("variables");
    public static final BString $key$auth = StringUtils.fromString("auth");
    public static final BString $key$const = StringUtils.fromString("const");
    public static final BString $key$tokenManager = StringUtils.fromString("tokenManager");
    public static final BString $key$agentId = StringUtils.fromString("agentId");
    public static final BString $key$toolLoadingStrategy = StringUtils.fromString("toolLoadingStrategy");
    public static final BString $key$serviceUrl = StringUtils.fromString("serviceUrl");
    public static final BString $key$size = StringUtils.fromString("size");

    /**
     * One mapper shared by every parseJson call; it is never reconfigured after construction, so
     * concurrent readTree calls can share it.
     */
    private static final ObjectMapper JSON_MAPPER = new ObjectMapper();

    private utils() {
    }

    /**
     * True when the entry's metadata satisfies the filter tree. The entry may be a vector entry
     * (its chunk's metadata is used), a chunk (its metadata) or the metadata mapping itself. A nil
     * filter matches everything.
     */
    public static Object entryMatchesFilters(Strand __strand, Object entry, MapValueImpl filters) {
        // A nil filter returns true before the entry's shape is looked at, so any entry, even a
        // non-mapping, matches.
        if (filters == null) {
            return true;
        }
        Object metadata = null;
        // For an entry that is not a mapping, metadata stays nil. Every leaf comparison then
        // fails, though an "and" group with no children still yields true.
        if (entry instanceof MapValueImpl) {
            MapValueImpl entryMap = (MapValueImpl) entry;
            // The chunk takes precedence over a top-level metadata key; a chunk value that is not
            // a mapping falls through to the next branch. Example: {chunk: {metadata: {k: 1}}} is
            // filtered on {k: 1}.
            if (entryMap.containsKey($key$chunk) && entryMap.get($key$chunk) instanceof MapValueImpl) {
                metadata = ((MapValueImpl) entryMap.get($key$chunk)).get($key$metadata);
            } else if (entryMap.containsKey($key$metadata)) {
                metadata = entryMap.get($key$metadata);
            } else {
                // A mapping with neither key is taken to be the metadata itself.
                metadata = entryMap;
            }
        }
        // The cast requires the chosen metadata to be a mapping or nil.
        return evaluateFilterNode(__strand, (MapValueImpl) metadata, filters);
    }

    /**
     * Evaluates one filter node against the metadata (content): a MetadataFilters node combines its
     * children with its condition, a MetadataFilter node compares one metadata key. Missing metadata
     * never matches a comparison.
     */
    public static Object evaluateFilterNode(Strand __strand, MapValueImpl content, Object filterNode) {
        // Any node holding a filters key is treated as a group whatever else it holds; all other
        // nodes are leaves.
        MapValueImpl node = (MapValueImpl) filterNode;
        if (node.containsKey(FiltersString.value)) {
            ArrayValue children = (ArrayValue) node.get(FiltersString.value);
            long count = array.length(__strand, children);
            List<Object> results = new ArrayList<>();
            // Children run in order, and all of them are evaluated even once the outcome is
            // decided; the first child error is returned at once and later children are skipped.
            for (long i = 0; i < count; i++) {
                Object result = evaluateFilterNode(__strand, content, children.getRefValue(i));
                if (result instanceof BError) {
                    return result;
                }
                results.add(result);
            }
            // A group without a condition combines with "and".
            Object condition = node.containsKey($key$condition) ? node.get($key$condition) : AndConstant.value;
            // Example: child verdicts [true, false] give true under "or" and false under "and".
            return evaluateCondition(__strand, condition, newArray(BooleanArray.arrayType, results));
        }
        BString key = (BString) node.get($key$key);
        Object operator = node.get($key$operator);
        // A leaf without an operator tests equality.
        if (operator == null) {
            operator = EqualsOperatorConstant.value;
        }
        Object filterValue = node.get(ValueKey.s);
        // A missing key fails every operator, including != and nin. Example: {key: "year",
        // operator: "!=", value: 2020} against metadata without "year" gives false, not true.
        if (content == null || !content.containsKey(key)) {
            return false;
        }
        return compareValues(__strand, content.get(key), operator, filterValue);
    }

    /**
     * Combines child results: "and" needs every result true (true for none), "or" needs at least
     * one.
     */
    public static boolean evaluateCondition(Strand __strand, Object condition, ArrayValue results) {
        long count = array.length(__strand, results);
        // Only the "or" connector text selects any-of; every other condition value, unknown
        // strings included, falls through to the "and" loop.
        if (OrConnector.text.equals(condition)) {
            for (long i = 0; i < count; i++) {
                if ($lambda$_13(__strand, (Boolean) results.getRefValue(i))) {
                    return true;
                }
            }
            return false;
        }
        // An empty result list gives true here, while the "or" branch above gives false for it.
        for (long i = 0; i < count; i++) {
            if (!$lambda$_12(__strand, (Boolean) results.getRefValue(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares a metadata value (left) with a filter value (right) under one operation: ==, !=, >, <,
     * >=, <=, in and nin. Ordering works on numbers (int, float and decimal mix freely) and on strings; other
     * kinds give an error. in/nin expect the filter value to be a list.
     */
    public static Object compareValues(Strand __strand, Object actual, Object operation, Object expected) {
        // The operator text is used only in error messages; matching compares against the operator
        // constants.
        String op = operation.toString();
        // Equality goes through valuesEqual, so int 1 equals float 1.0 and decimal 1.00.
        if (EqualsOperatorConstant.value.equals(operation)) {
            return valuesEqual(actual, expected);
        }
        if (NotEqualsOperatorConstant.value.equals(operation)) {
            return !valuesEqual(actual, expected);
        }
        // in and nin share one membership scan and differ only in how the result is read: the
        // outcome is (operator is in) == found. Example: value 3 against [1, 3.0] finds a match,
        // so in gives true and nin false.
        if (InKey.value.equals(operation) || NotInOperatorConstant.value.equals(operation)) {
            if (!(expected instanceof ArrayValue)) {
                return createError("Filter value for the '" + op + "' operator must be an array");
            }
            ArrayValue candidates = (ArrayValue) expected;
            long count = array.length(__strand, candidates);
            boolean found = false;
            // The scan stops at the first equal candidate.
            for (long i = 0; i < count && !found; i++) {
                found = valuesEqual(actual, candidates.getRefValue(i));
            }
            return InKey.value.equals(operation) == found;
        }
        boolean greater = GreaterThanOperatorConstant.value.equals(operation);
        boolean less = LessThanOperatorConstant.value.equals(operation);
        boolean greaterOrEqual = GreaterOrEqualOperatorConstant.value.equals(operation);
        // An unknown operator is rejected before any comparison, even when both values could be
        // ordered.
        if (!greater && !less && !greaterOrEqual && !LessOrEqualOperatorConstant.value.equals(operation)) {
            return createError("Unsupported filter operator: " + op);
        }
        // orderOf gives null unless both values are numbers or both are strings, e.g. a boolean
        // against an int.
        Integer order = orderOf(actual, expected);
        if (order == null) {
            return createError("Unsupported comparison with the '" + op + "' operator between '"
                    + display(actual) + "' and '" + display(expected) + "'");
        }
        // Example: actual int 5 and expected float 4.5 give order 1, so > and >= are true while <
        // and <= are false.
        if (greater) {
            return order > 0;
        }
        if (less) {
            return order < 0;
        }
        return greaterOrEqual ? order >= 0 : order <= 0;
    }

    /**
     * Numbers compare by BigDecimal.compareTo, which ignores scale, so 2, 2.0 and decimal 2.00 are
     * equal. Nil equals only nil, and anything else falls to the runtime's deep value equality.
     */
    private static boolean valuesEqual(Object a, Object b) {
        BigDecimal na = asNumber(a);
        BigDecimal nb = asNumber(b);
        if (na != null && nb != null) {
            return na.compareTo(nb) == 0;
        }
        if (a == null || b == null) {
            return a == b;
        }
        return TypeChecker.isEqual(a, b);
    }

    /**
     * Both branches give -1, 0 or 1. Strings order by Java String.compareTo, which is UTF-16
     * code-unit order, so "Z" sorts before "a".
     */
    private static Integer orderOf(Object a, Object b) {
        BigDecimal na = asNumber(a);
        BigDecimal nb = asNumber(b);
        if (na != null && nb != null) {
            return na.compareTo(nb);
        }
        if (a instanceof BString && b instanceof BString) {
            return Integer.signum(((BString) a).getValue().compareTo(((BString) b).getValue()));
        }
        return null;
    }

    /**
     * Maps Ballerina int, float and decimal onto one exact type so mixed kinds compare by value;
     * any other kind gives null.
     */
    private static BigDecimal asNumber(Object v) {
        if (v instanceof Long || v instanceof Integer) {
            return BigDecimal.valueOf(((Number) v).longValue());
        }
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            // BigDecimal.valueOf uses the double's shortest decimal text, so 0.1 becomes 0.1 and
            // not its binary expansion. NaN and the infinities give null, so they cannot be
            // ordered and equality falls back to value equality.
            return Double.isFinite(d) ? BigDecimal.valueOf(d) : null;
        }
        if (v instanceof DecimalValue) {
            try {
                // A decimal is read through its string form; text that BigDecimal cannot parse
                // yields null rather than an exception.
                return new BigDecimal(v.toString());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Predicate of the "and" combination: a result counts as it is.
     */
    public static boolean $lambda$_12(Strand __strand, Boolean val) {
        // A null entry counts as false instead of failing on unboxing.
        return val != null && val;
    }

    /**
     * Predicate of the "or" combination: a result counts as it is.
     */
    public static boolean $lambda$_13(Strand __strand, Boolean val) {
        // Same rule as $lambda$_12: a null entry counts as false.
        return val != null && val;
    }

    /**
     * Input stage over a list of filter nodes: passes the frame on unchanged.
     */
    public static Object $streamLambda$_87(Strand __strand, MapValueImpl frame) {
        return frame;
    }

    /**
     * Do stage: evaluates the frame's filter node against the metadata kept in the captured
     * mapping and appends the verdict to its results list.
     */
    public static Object $streamLambda$_88(Strand __strand, MapValue captured, MapValueImpl frame) {
        // The frame's $value$ entry holds the filter node being processed.
        Object node = frame.get($frame$value);
        // The captured mapping supplies the metadata; if that entry is nil, every leaf in the node
        // gives false.
        Object verdict = evaluateFilterNode(__strand, (MapValueImpl) ((MapValueImpl) captured).get($key$metadata), node);
        // An error verdict becomes the stage result and nothing is recorded.
        if (verdict instanceof BError) {
            return verdict;
        }
        // The results list is looked up on each call; when the captured mapping has none, the
        // verdict is dropped.
        ArrayValue results = (ArrayValue) ((MapValueImpl) captured).get(StringUtils.fromString("results"));
        if (results != null) {
            // The verdict is passed to push as a one-element boolean list.
            array.push(__strand, results, newArray(BooleanArray.arrayType, List.of(verdict)));
        }
        return null;
    }

    /**
     * The tool function's name: the name its function value or function type carries, with any
     * module prefix dropped.
     */
    public static BString getFunctionName(Strand __strand, FPValue toolFunction) {
        // An empty or missing name on the value falls back to the function type's name; if both
        // are missing the result is the empty string.
        String name = toolFunction.getName();
        if ((name == null || name.isEmpty()) && toolFunction.getType() != null) {
            name = toolFunction.getType().getName();
        }
        if (name == null) {
            name = "";
        }
        // Only the text after the last colon is kept. Example: "org/pkg:1:getWeather" gives
        // "getWeather", and a name without a colon is kept whole.
        int colon = name.lastIndexOf(':');
        if (colon >= 0) {
            name = name.substring(colon + 1);
        }
        return StringUtils.fromString(name);
    }

    /**
     * The declared parameters of a function value, name to typedesc, in declaration order.
     */
    public static MapValue getParameterTypes(Strand __strand, FPValue toolFunction) {
        MapValueImpl types = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANY, false));
        for (Parameter parameter : parametersOf(toolFunction)) {
            // Each entry wraps the parameter's declared type in a new typedesc.
            types.put(StringUtils.fromString(parameter.name), new TypedescValueImpl(parameter.type));
        }
        return types;
    }

    /**
     * The parameters the model fills in: every parameter except one that receives the Context.
     */
    public static MapValue getToolParameterTypes(Strand __strand, FPValue toolFunction) {
        MapValueImpl types = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANY, false));
        for (Parameter parameter : parametersOf(toolFunction)) {
            TypedescValue typedesc = new TypedescValueImpl(parameter.type);
            // A Context parameter is skipped in whatever position it sits, and the Context
            // typedesc is rebuilt for each parameter.
            if (isContextType(__strand, typedesc, $isContextType_contextTypedesc(__strand, typedesc))) {
                continue;
            }
            types.put(StringUtils.fromString(parameter.name), typedesc);
        }
        return types;
    }

    /**
     * The arguments to call a tool with, one entry per non-context parameter: the value the model
     * gave, or nil for a defaultable parameter it left out (the function then applies its own
     * default). A missing required parameter is an error.
     */
    public static Object getArgsWithDefaultsExcludingContext(Strand __strand, FPValue toolFunction,
                                                             MapValueImpl arguments) {
        MapValueImpl result = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANY, false));
        for (Parameter parameter : parametersOf(toolFunction)) {
            TypedescValue typedesc = new TypedescValueImpl(parameter.type);
            if (isContextType(__strand, typedesc, $isContextType_contextTypedesc(__strand, typedesc))) {
                continue;
            }
            BString name = StringUtils.fromString(parameter.name);
            // A key the model supplied is kept even when its value is nil.
            if (arguments != null && arguments.containsKey(name)) {
                result.put(name, arguments.get(name));
            } else if (parameter.isDefault || acceptsNil(parameter.type)) {
                result.put(name, null);
            } else {
                return createError("Missing required parameter '" + parameter.name + "'");
            }
        }
        return result;
    }

    /**
     * A function value with no type or no parameter list yields an empty array, so the callers
     * above return empty maps.
     */
    public static Parameter[] parametersOf(FPValue toolFunction) {
        FunctionType functionType = toolFunction.getType();
        if (functionType == null || functionType.getParameters() == null) {
            return new Parameter[0];
        }
        return functionType.getParameters();
    }

    /**
     * Default for isContextType's second parameter: the typedesc of the Context object type.
     */
    public static TypedescValue $isContextType_contextTypedesc(Strand __strand, TypedescValue td) {
        // The td argument is ignored; the result always describes Context.
        return new TypedescValueImpl(Context.get());
    }

    /**
     * True when the described type is the Context object type (directly, through a reference or
     * as an intersection with readonly).
     */
    public static boolean isContextType(Strand __strand, TypedescValue td, TypedescValue contextTypedesc) {
        // Both sides are unwrapped through references and readonly intersections before comparing.
        Type described = referred(td.getDescribingType());
        Type contextType = referred(contextTypedesc.getDescribingType());
        // A type that cannot be resolved is never treated as Context.
        if (described == null) {
            return false;
        }
        if (described == contextType) {
            return true;
        }
        // When the object types are distinct instances, they still match if the names agree and
        // the module is the very same Module instance.
        return described instanceof BObjectType && contextType instanceof BObjectType
                && described.getName().equals(contextType.getName())
                && described.getPackage() == contextType.getPackage();
    }

    /**
     * True for map and record types, which take a whole JSON object.
     */
    public static boolean isMapType(Strand __strand, TypedescValue td) {
        Type described = referred(td.getDescribingType());
        // The tag is checked after unwrapping, so a reference to a record counts, but a union that
        // contains a map does not.
        return described != null && (described.getTag() == TypeTags.MAP || described.getTag() == TypeTags.RECORD);
    }

    /**
     * Follows type references and intersection effective types for at most 16 steps, stopping at
     * the first type that is neither. Example: a reference to readonly & Rec returns Rec after two
     * steps. A longer chain returns whatever type the 16th step reached.
     */
    public static Type referred(Type type) {
        Type current = type;
        for (int i = 0; i < 16 && current != null; i++) {
            if (current instanceof BTypeReferenceType) {
                current = ((BTypeReferenceType) current).getReferredType();
            } else if (current instanceof BIntersectionType) {
                current = ((BIntersectionType) current).getEffectiveType();
            } else {
                break;
            }
        }
        return current;
    }

    /**
     * Checks whether the nil value belongs to the type: true for int?, any or json, false for int.
     * A null type gives false.
     */
    public static boolean acceptsNil(Type type) {
        return type != null && TypeChecker.checkIsType(null, type);
    }

    /**
     * A JSON schema describing a parameter type, for tools whose annotation gives none. It keeps to the
     * keywords of the closed JsonInputSchema records (type, items, properties, required, enum, anyOf);
     * the schemas of generate come from io.ballerina.stdlib.ai.TypeJsonSchema.
     */
    public static MapValueImpl typeToJsonSchema(Type type) {
        // The set compares by identity, so equals is never called on types while a schema is
        // built.
        return typeToJsonSchema(type, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    /** visiting holds the types the schema is being built inside: one met again is left open. */
    private static MapValueImpl typeToJsonSchema(Type type, Set<Type> visiting) {
        MapValueImpl schema = jsonMap();
        Type t = referred(type);
        // A type already being expanded further up, such as a record whose field refers back to
        // it, becomes the empty schema {} instead of recursing forever. A null type also gives {}.
        if (t == null || !visiting.add(t)) {
            return schema;
        }
        switch (t.getTag()) {
            case TypeTags.STRING:
                schema.put(TypeKey.value, StringLiteral.value);
                break;
            case TypeTags.INT:
            // Byte maps to integer with no range bounds.
            case TypeTags.BYTE:
                schema.put(TypeKey.value, IntegerLiteral.value);
                break;
            case TypeTags.FLOAT:
            // Decimal maps to number, the same as float.
            case TypeTags.DECIMAL:
                schema.put(TypeKey.value, NumberString.value);
                break;
            case TypeTags.BOOLEAN:
                schema.put(TypeKey.value, BooleanLiteral.value);
                break;
            case TypeTags.ARRAY:
                schema.put(TypeKey.value, ArrayString.value);
                schema.put(StringUtils.fromString("items"),
                        typeToJsonSchema(((BArrayType) t).getElementType(), visiting));
                break;
            case TypeTags.RECORD: {
                schema.put(TypeKey.value, ObjectKey.value);
                MapValueImpl properties = jsonMap();
                List<Object> required = new ArrayList<>();
                // A field is required only if it is neither optional nor nil-admitting. Example:
                // record {string name; int? age; string nick?;} gives required ["name"].
                for (Map.Entry<String, ?> field : ((BRecordType) t).getFields().entrySet()) {
                    BField bField = (BField) field.getValue();
                    properties.put(StringUtils.fromString(field.getKey()),
                            typeToJsonSchema(bField.getFieldType(), visiting));
                    if (!bField.isOptional() && !acceptsNil(bField.getFieldType())) {
                        required.add(StringUtils.fromString(field.getKey()));
                    }
                }
                schema.put($key$properties, properties);
                // No required key is written when every field may be left out.
                if (!required.isEmpty()) {
                    schema.put($key$required, newArray(JsonArray.arrayType, required));
                }
                break;
            }
            // A map becomes a bare object with no properties.
            case TypeTags.MAP:
                schema.put(TypeKey.value, ObjectKey.value);
                break;
            // A finite type gives only an enum of its members, with no type key; the members are
            // placed as runtime values.
            case TypeTags.FINITE: {
                List<Object> values = new ArrayList<>();
                for (Object member : ((BFiniteType) t).getValueSpace()) {
                    values.add(member);
                }
                schema.put(StringUtils.fromString("enum"), newArray(JsonArray.arrayType, values));
                break;
            }
            // Nil members are dropped, so nullability shows only by a field being left out of
            // required.
            case TypeTags.UNION: {
                List<Object> anyOf = new ArrayList<>();
                for (Type member : ((BUnionType) t).getMemberTypes()) {
                    if (member.getTag() != TypeTags.NULL) {
                        anyOf.add(typeToJsonSchema(member, visiting));
                    }
                }
                // A union left with one member returns that member's schema directly. Example:
                // string? gives {"type": "string"}. The type is removed from visiting first so the
                // set stays balanced on this early return.
                if (anyOf.size() == 1) {
                    visiting.remove(t);
                    return (MapValueImpl) anyOf.get(0);
                }
                schema.put(StringUtils.fromString("anyOf"), newArray(JsonArray.arrayType, anyOf));
                break;
            }
            // Every other tag gives the empty schema {}, which accepts any value.
            default:
                break;
        }
        // Removal on exit limits the cycle guard to the current path. Example: record {Addr home;
        // Addr work;} expands Addr fully for both fields.
        visiting.remove(t);
        return schema;
    }

    /**
     * The text of a chat message's content: a string as it is, a prompt (a raw template object)
     * with its strings and insertions joined, nil as empty.
     */
    public static BString getChatMessageStringContent(Strand __strand, Object content) {
        if (content == null) {
            return EMPTY_STRING.value;
        }
        if (content instanceof BString) {
            return (BString) content;
        }
        // Any object is read as a prompt through its strings and insertions fields.
        if (content instanceof BObject) {
            BObject prompt = (BObject) content;
            ArrayValue strings = (ArrayValue) prompt.get(StringsKey.value);
            ArrayValue insertions = (ArrayValue) prompt.get(InsertionsKey.value);
            StringBuilder text = new StringBuilder();
            long stringCount = array.length(__strand, strings);
            long insertionCount = insertions == null ? 0 : array.length(__strand, insertions);
            // Strings and insertions interleave. Example: strings ["Hi ", "!"] with insertions
            // ["Ann"] give "Hi Ann!". Insertions past the strings count are ignored, and nil
            // insertions behave as none.
            for (long i = 0; i < stringCount; i++) {
                text.append(strings.getBString(i).getValue());
                if (i < insertionCount) {
                    Object insertion = insertions.getRefValue(i);
                    // String insertions are appended as they are; others go through
                    // value:toString, so int 3 appears as 3.
                    text.append(insertion instanceof BString ? ((BString) insertion).getValue()
                            : value.toString(__strand, insertion).getValue());
                }
            }
            return StringUtils.fromString(text.toString());
        }
        // Any other content kind, such as a number, is turned into text through value:toString.
        return value.toString(__strand, content);
    }

    /**
     * The retry count and interval of the generator configuration's retry configuration as an
     * [int, decimal] pair.
     */
    public static Object getRetryConfigValues(Strand __strand, MapValueImpl generatorConfig) {
        // With nil config or no retryConfig the result is [0, 0d].
        MapValueImpl retryConfig = generatorConfig == null ? null
                : (MapValueImpl) generatorConfig.get($key$retryConfig);
        long count = 0;
        Object interval = new DecimalValue("0");
        if (retryConfig != null) {
            if (retryConfig.get($key$count) != null) {
                // Count and interval are each converted by the runtime's conversions, so the int
                // and decimal slots always hold those kinds.
                count = TypeChecker.anyToInt(retryConfig.get($key$count));
            }
            if (retryConfig.get($key$interval) != null) {
                interval = TypeChecker.anyToDecimal(retryConfig.get($key$interval));
            }
        }
        // The result is an anydata list of two members, count then interval. Example:
        // {retryConfig: {count: 3, interval: 2}} gives [3, 2] with 2 as a decimal.
        return newArray(AnydataArray.arrayType, List.of(count, interval));
    }

    /**
     * Runs a chat service's resource function for one request and returns its ChatRespMessage or
     * error. A panic in the resource comes back as an error value.
     */
    public static Object invokeOnChatMessageFunction(Strand __strand, Object request, BString functionName,
                                                     BObject serviceObj) {
        try {
            // The request is passed as the resource's only argument.
            Object response = serviceObj.call(__strand, functionName.getValue(), new Object[]{request});
            // Errors and any mapping are passed through unchecked; a mapping is taken to be a
            // ChatRespMessage.
            if (response instanceof BError || response instanceof MapValue) {
                return response;
            }
            // A plain string reply is wrapped. Example: "hello" becomes a ChatRespMessage whose
            // message field is "hello".
            if (response instanceof BString) {
                MapValueImpl message = record("ChatRespMessage");
                message.put(MessageKey.s, response);
                return message;
            }
            // Nil and every other reply kind become an error that includes the reply's display
            // text.
            return createError("Invalid response from the chat service: " + display(response));
        } catch (ErrorValue e) {
            return e;
        }
    }

    public static MapValueImpl record(String name) {
        return (MapValueImpl) records.createRecordValue(name);
    }

    /**
     * An open mapping that may hold any value, errors included.
     */
    public static MapValueImpl anyOrErrorMap() {
        // Unlike jsonMap, the constraint admits error values, so results and errors can sit side
        // by side.
        return new MapValueImpl<>(new BMapType(AnyOrErrorUnion.get(), false));
    }

    public static MapValueImpl jsonMap() {
        return new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_JSON, false));
    }

    /**
     * Each item becomes an expression entry, so the array holds items.size() members in list
     * order. The items must fit the element type of the array type the caller passes.
     */
    public static ArrayValue newArray(Type arrayType, List<?> items) {
        ListInitialValueEntry[] entries = new ListInitialValueEntry[items.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new ListInitialValueEntry.ExpressionEntry(items.get(i));
        }
        return new ArrayValueImpl(arrayType, entries);
    }

    /**
     * A null array gives an empty list; members are read as reference values, so ints come back
     * boxed.
     */
    public static List<Object> toList(Strand __strand, ArrayValue values) {
        List<Object> list = new ArrayList<>();
        if (values == null) {
            return list;
        }
        long count = array.length(__strand, values);
        for (long i = 0; i < count; i++) {
            list.add(values.getRefValue(i));
        }
        return list;
    }

    /**
     * The error carries the plain error type, no cause and an empty anydata detail map.
     */
    public static ErrorValue createError(String message) {
        return createError(PredefinedTypes.TYPE_ERROR, message, null);
    }

    public static ErrorValue createError(Type errorType, String message, BError cause) {
        MapValueImpl details = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANYDATA, false));
        return new ErrorValue(errorType, StringUtils.fromString(message), cause, details);
    }

    public static ErrorValue createError(Type errorType, String message, BError cause, MapValueImpl details) {
        return new ErrorValue(errorType, StringUtils.fromString(message), cause, details);
    }

    /**
     * For a non-error, the text comes from String.valueOf, so a null becomes "null".
     */
    public static String errorMessage(Object err) {
        if (err instanceof BError) {
            BString message = ((BError) err).getErrorMessage();
            return message == null ? "" : message.getValue();
        }
        return String.valueOf(err);
    }

    /**
     * The message of an error followed by the messages of its causes, as "a: b".
     */
    public static String fullErrorMessage(Object err) {
        // At most 8 causes are appended, and anything deeper is cut off. Example: error "a" caused
        // by "b" caused by "c" gives "a: b: c".
        StringBuilder text = new StringBuilder(errorMessage(err));
        BError cause = err instanceof BError ? ((BError) err).getBCause() : null;
        for (int depth = 0; cause != null && depth < 8; depth++) {
            text.append(": ").append(errorMessage(cause));
            cause = cause.getBCause();
        }
        return text.toString();
    }

    /**
     * Nil is shown as "()", strings without quotes, and errors by their message; other values are
     * shown as JSON text, or through toString when the JSON conversion throws.
     */
    public static String display(Object v) {
        if (v == null) {
            return "()";
        }
        if (v instanceof BString) {
            return ((BString) v).getValue();
        }
        if (v instanceof BError) {
            return errorMessage(v);
        }
        try {
            return toJsonString(v);
        } catch (RuntimeException e) {
            return v.toString();
        }
    }

    /**
     * The JSON text of a value (mappings, lists, strings, numbers, booleans, nil).
     */
    public static String toJsonString(Object v) {
        // No strand is passed to the conversion.
        return value.toJsonString(null, v).getValue();
    }

    /**
     * Parses JSON text into runtime json values: objects become map&lt;json&gt;, arrays json[],
     * integers int, other numbers float.
     */
    public static Object parseJson(String text) throws java.io.IOException {
        // Malformed text makes readTree throw an IOException, which reaches the caller.
        return fromJsonNode(JSON_MAPPER.readTree(text));
    }

    public static Object fromJsonNode(JsonNode node) {
        // JSON null and missing nodes both become nil.
        if (node == null || node.isNull() || node.isMissingNode()) {
            return null;
        }
        if (node.isObject()) {
            MapValueImpl map = jsonMap();
            Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                map.put(StringUtils.fromString(field.getKey()), fromJsonNode(field.getValue()));
            }
            return map;
        }
        if (node.isArray()) {
            List<Object> items = new ArrayList<>();
            for (JsonNode item : node) {
                items.add(fromJsonNode(item));
            }
            return newArray(JsonArray.arrayType, items);
        }
        if (node.isTextual()) {
            return StringUtils.fromString(node.textValue());
        }
        if (node.isBoolean()) {
            return node.booleanValue();
        }
        // Integers that fit a long become int; larger ones such as 2^64 fall through to float and
        // may lose precision. Fractional numbers such as 1.5 become float.
        if (node.isIntegralNumber() && node.canConvertToLong()) {
            return node.longValue();
        }
        if (node.isNumber()) {
            return node.doubleValue();
        }
        // Remaining node kinds, such as binary or POJO nodes, become their text form.
        return StringUtils.fromString(node.asText());
    }

    /**
     * The annotation value stored on a function value's type under the given key, or null.
     */
    public static Object functionAnnotation(FPValue function, String key) {
        FunctionType type = function.getType();
        // A function type that is not a runtime BType has no readable annotations, so the result
        // is null.
        if (!(type instanceof BType)) {
            return null;
        }
        Map<?, ?> annotations = ((BType) type).getAnnotations();
        if (annotations == null) {
            return null;
        }
        // The annotation is looked up with a BString key first and then a plain String key, so a
        // map keyed either way is found.
        Object annotation = annotations.get(StringUtils.fromString(key));
        if (annotation == null) {
            annotation = annotations.get(key);
        }
        return annotation;
    }
}
