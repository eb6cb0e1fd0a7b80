// Stand-in for the HTTP library module's payload data binding (no registry serves the library modules).
package ballerina.http._2.values;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Converts between JSON text and language values: plain json values (maps, arrays, strings,
 * numbers, booleans, nil), and values bound to a target type (records of their own classes, typed
 * maps and arrays, unions, strings, numbers). Used by the client and the listener of this module
 * and by the MCP and model clients.
 */
public final class JsonValues {
    public static final ObjectMapper MAPPER = new ObjectMapper();
    static final JsonNodeFactory NODES = JsonNodeFactory.instance;

    private JsonValues() {
    }

    /** Parses JSON text into a plain json value. */
    public static Object parse(String text) throws java.io.IOException {
        if (text == null || text.isBlank()) {
            return null;
        }
        return fromJson(MAPPER.readTree(text));
    }

    /** Writes a value as JSON text. */
    public static String stringify(Object value) {
        try {
            return MAPPER.writeValueAsString(toJson(value));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain json value (map&lt;json&gt;, json[], string, int, float, decimal, boolean or nil). */
    public static Object fromJson(JsonNode n) {
        if (n == null || n.isNull() || n.isMissingNode()) {
            return null;
        }
        if (n.isObject()) {
            MapValueImpl<BString, Object> m = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_JSON, false));
            for (Map.Entry<String, JsonNode> e : n.properties()) {
                m.put(StringUtils.fromString(e.getKey()), fromJson(e.getValue()));
            }
            return m;
        }
        if (n.isArray()) {
            List<Object> items = new ArrayList<>();
            for (JsonNode item : n) {
                items.add(fromJson(item));
            }
            return ArrayValueImpl.of(new BArrayType(PredefinedTypes.TYPE_JSON), items);
        }
        if (n.isTextual()) {
            return StringUtils.fromString(n.asText());
        }
        if (n.isBoolean()) {
            return n.asBoolean();
        }
        if (n.isIntegralNumber()) {
            return n.canConvertToLong() ? (Object) n.asLong() : new DecimalValue(new BigDecimal(n.bigIntegerValue()));
        }
        if (n.isBigDecimal()) {
            return new DecimalValue(n.decimalValue());
        }
        if (n.isNumber()) {
            return n.asDouble();
        }
        return StringUtils.fromString(n.asText());
    }

    /** The JSON form of a value. Errors become {"message": ...}; other values their string form. */
    public static JsonNode toJson(Object v) {
        if (v == null) {
            return NODES.nullNode();
        }
        if (v instanceof BString) {
            return NODES.textNode(((BString) v).getValue());
        }
        if (v instanceof String) {
            return NODES.textNode((String) v);
        }
        if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) {
            return NODES.numberNode(((Number) v).longValue());
        }
        if (v instanceof Double || v instanceof Float) {
            return NODES.numberNode(((Number) v).doubleValue());
        }
        if (v instanceof DecimalValue) {
            return NODES.numberNode(((DecimalValue) v).decimalValue());
        }
        if (v instanceof BigDecimal) {
            return NODES.numberNode((BigDecimal) v);
        }
        if (v instanceof BigInteger) {
            return NODES.numberNode((BigInteger) v);
        }
        if (v instanceof Boolean) {
            return NODES.booleanNode((Boolean) v);
        }
        if (v instanceof Map) {
            ObjectNode o = NODES.objectNode();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.set(String.valueOf(e.getKey()), toJson(e.getValue()));
            }
            return o;
        }
        if (v instanceof ArrayValue) {
            ArrayNode a = NODES.arrayNode();
            for (Object item : (ArrayValue) v) {
                a.add(toJson(item));
            }
            return a;
        }
        if (v instanceof BError) {
            ObjectNode o = NODES.objectNode();
            o.put("message", String.valueOf(((BError) v).getErrorMessage()));
            return o;
        }
        if (v instanceof JsonNode) {
            return (JsonNode) v;
        }
        return NODES.textNode(String.valueOf(v));
    }

    /** The type behind references and intersections. */
    public static Type resolve(Type t) {
        Type cur = t;
        for (int i = 0; i < 32 && cur != null; i++) {
            if (cur instanceof BTypeReferenceType) {
                cur = ((BTypeReferenceType) cur).getReferredType();
            } else if (cur instanceof BIntersectionType) {
                Type eff = ((BIntersectionType) cur).getEffectiveType();
                if (eff == null || eff == cur) {
                    return cur;
                }
                cur = eff;
            } else {
                return cur;
            }
        }
        return cur;
    }

    /**
     * Binds JSON to a target type. Records are built as values of their own record classes, with
     * each field bound to its declared type; a value that fits no member of a union, or a scalar
     * of the wrong kind, fails with an IllegalArgumentException naming the path.
     */
    public static Object bind(JsonNode n, Type target) {
        return bind(n, target, "$");
    }

    static Object bind(JsonNode n, Type target, String path) {
        Type t = resolve(target);
        if (t == null) {
            return fromJson(n);
        }
        boolean isNull = n == null || n.isNull() || n.isMissingNode();
        switch (t.getTag()) {
            case TypeTags.ANY:
            case TypeTags.ANYDATA:
            case TypeTags.JSON:
            case TypeTags.READONLY:
                return fromJson(n);
            case TypeTags.NULL:
                if (isNull) {
                    return null;
                }
                break;
            case TypeTags.STRING:
                if (!isNull && n.isTextual()) {
                    return StringUtils.fromString(n.asText());
                }
                break;
            case TypeTags.INT:
            case TypeTags.BYTE:
                if (!isNull && n.isIntegralNumber() && n.canConvertToLong()) {
                    return n.asLong();
                }
                if (!isNull && n.isNumber() && n.asDouble() == Math.rint(n.asDouble())) {
                    return (long) n.asDouble();
                }
                break;
            case TypeTags.FLOAT:
                if (!isNull && n.isNumber()) {
                    return n.asDouble();
                }
                break;
            case TypeTags.DECIMAL:
                if (!isNull && n.isNumber()) {
                    return new DecimalValue(n.decimalValue());
                }
                break;
            case TypeTags.BOOLEAN:
                if (!isNull && n.isBoolean()) {
                    return n.asBoolean();
                }
                break;
            case TypeTags.FINITE: {
                Object plain = fromJson(n);
                for (Object member : ((BFiniteType) t).getValueSpace()) {
                    if (sameValue(member, plain)) {
                        return member;
                    }
                }
                break;
            }
            case TypeTags.UNION: {
                List<Type> members = ((BUnionType) t).getMemberTypes();
                // Exact kinds first, so that "1" stays a string and 1 an int.
                for (Type m : members) {
                    if (kindFits(n, resolve(m))) {
                        try {
                            return bind(n, m, path);
                        } catch (IllegalArgumentException ignored) {
                            // try the next member
                        }
                    }
                }
                break;
            }
            case TypeTags.RECORD: {
                if (isNull || !n.isObject()) {
                    break;
                }
                BRecordType rt = (BRecordType) t;
                MapValueImpl<Object, Object> m = TypedescValueImpl.createMapValue(target);
                Map<String, Field> fields = rt.getFields();
                for (Map.Entry<String, JsonNode> e : n.properties()) {
                    Field f = fields == null ? null : fields.get(e.getKey());
                    Type ft = f != null ? f.getFieldType() : rt.restFieldType;
                    if (ft == null) {
                        // A closed record takes no other field; it is dropped as the server added it.
                        continue;
                    }
                    m.put(StringUtils.fromString(e.getKey()), bind(e.getValue(), ft, path + "." + e.getKey()));
                }
                return m;
            }
            case TypeTags.MAP: {
                if (isNull || !n.isObject()) {
                    break;
                }
                Type constraint = ((BMapType) t).getConstrainedType();
                MapValueImpl<BString, Object> m = new MapValueImpl<>(t);
                for (Map.Entry<String, JsonNode> e : n.properties()) {
                    m.put(StringUtils.fromString(e.getKey()), bind(e.getValue(), constraint, path + "." + e.getKey()));
                }
                return m;
            }
            case TypeTags.ARRAY: {
                if (isNull || !n.isArray()) {
                    break;
                }
                Type element = ((BArrayType) t).getElementType();
                ArrayValueImpl a = new ArrayValueImpl(t, new BListInitialValueEntry[0]);
                int i = 0;
                for (JsonNode item : n) {
                    a.append(bind(item, element, path + "[" + i++ + "]"));
                }
                return a;
            }
            case TypeTags.TUPLE: {
                if (isNull || !n.isArray()) {
                    break;
                }
                List<Object> items = new ArrayList<>();
                for (JsonNode item : n) {
                    items.add(fromJson(item));
                }
                return ArrayValueImpl.of(t, items);
            }
            default:
                return fromJson(n);
        }
        throw new IllegalArgumentException("incompatible value at '" + path + "': "
                + (n == null ? "nothing" : n.toString()) + " is not a " + t);
    }

    static boolean sameValue(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof BString || b instanceof BString) {
            return String.valueOf(a).equals(String.valueOf(b));
        }
        return a.equals(b);
    }

    /** Whether a JSON node is of the kind a type takes (object for records and maps, and so on). */
    static boolean kindFits(JsonNode n, Type t) {
        if (t == null) {
            return true;
        }
        boolean isNull = n == null || n.isNull() || n.isMissingNode();
        switch (t.getTag()) {
            case TypeTags.NULL:
                return isNull;
            case TypeTags.STRING:
                return !isNull && n.isTextual();
            case TypeTags.INT:
            case TypeTags.BYTE:
                return !isNull && n.isIntegralNumber();
            case TypeTags.FLOAT:
            case TypeTags.DECIMAL:
                return !isNull && n.isNumber();
            case TypeTags.BOOLEAN:
                return !isNull && n.isBoolean();
            case TypeTags.RECORD:
            case TypeTags.MAP:
                return !isNull && n.isObject();
            case TypeTags.ARRAY:
            case TypeTags.TUPLE:
                return !isNull && n.isArray();
            case TypeTags.FINITE:
                return !isNull && n.isValueNode();
            case TypeTags.OBJECT:
            case TypeTags.ERROR:
            case TypeTags.FUNCTION:
            case TypeTags.TYPEDESC:
            case TypeTags.HANDLE:
                return false;
            default:
                return true;
        }
    }
}
