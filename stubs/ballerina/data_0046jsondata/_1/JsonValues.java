// Stand-in for the data.jsondata library module's conversions between JSON text, Java objects and runtime values (no registry serves the library modules).
package ballerina.data_0046jsondata._1;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTupleType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.types.SymbolFlags;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON handling shared by the data.jsondata, yaml, io, http, mcp and hosted-model client stand-ins.
 *
 * <p>Untyped JSON values are: nil, boolean, int (Long), decimal (DecimalValue, for numbers with a
 * fraction or exponent and for integers beyond the int range), string (BString), json arrays
 * (ArrayValueImpl of json[]) and json maps (MapValueImpl of map&lt;json&gt;). JSON text is parsed
 * with Jackson.
 *
 * <p>Typed conversion ({@link #convert}) turns such a value into a value of a given type: numbers
 * become the numeric type asked for, records are built through their typedesc (so a module's own
 * record classes and field defaults are used), missing required fields and values of the wrong
 * shape are errors, and fields that a closed record does not have are left out.
 */
public final class JsonValues {
    public static final BMapType JSON_MAP_TYPE = new BMapType(PredefinedTypes.TYPE_JSON, false);
    public static final BArrayType JSON_ARRAY_TYPE = new BArrayType(PredefinedTypes.TYPE_JSON, -1, false, 6);

    public static final ObjectMapper MAPPER = new ObjectMapper()
            .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
            .enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS);
    private static final BigInteger LONG_MIN = BigInteger.valueOf(Long.MIN_VALUE);
    private static final BigInteger LONG_MAX = BigInteger.valueOf(Long.MAX_VALUE);

    private JsonValues() {
    }

    /** A failed conversion; the message says what was expected where. */
    public static final class ConversionException extends Exception {
        public ConversionException(String message) {
            super(message);
        }
    }

    /** Parses JSON text into an untyped JSON value. */
    public static Object parse(String text) throws ConversionException {
        try {
            return fromJackson(MAPPER.readTree(text));
        } catch (JsonProcessingException e) {
            throw new ConversionException("Invalid JSON: " + e.getOriginalMessage()
                    + (e.getLocation() == null ? "" : " at line " + e.getLocation().getLineNr()
                    + ", column " + e.getLocation().getColumnNr()));
        }
    }

    public static Object fromJackson(JsonNode node) {
        if (node == null || node.isNull() || node.isMissingNode()) {
            return null;
        }
        if (node.isObject()) {
            MapValueImpl<BString, Object> map = new MapValueImpl<>(JSON_MAP_TYPE);
            node.properties().forEach(e -> map.put(StringUtils.fromString(e.getKey()), fromJackson(e.getValue())));
            return map;
        }
        if (node.isArray()) {
            List<Object> members = new ArrayList<>();
            node.forEach(member -> members.add(fromJackson(member)));
            return ArrayValueImpl.of(JSON_ARRAY_TYPE, members);
        }
        if (node.isBoolean()) {
            return node.booleanValue();
        }
        if (node.isIntegralNumber()) {
            return integer(node.bigIntegerValue());
        }
        if (node.isNumber()) {
            return new DecimalValue(node.decimalValue());
        }
        return StringUtils.fromString(node.asText());
    }

    /**
     * Turns plain Java objects (maps, lists, strings, numbers, booleans, dates, null), as a YAML
     * parser returns them, into untyped JSON values. Map keys become strings.
     */
    public static Object fromJava(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Map) {
            MapValueImpl<BString, Object> map = new MapValueImpl<>(JSON_MAP_TYPE);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(StringUtils.fromString(String.valueOf(e.getKey())), fromJava(e.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> members = new ArrayList<>();
            for (Object member : (Collection<?>) value) {
                members.add(fromJava(member));
            }
            return ArrayValueImpl.of(JSON_ARRAY_TYPE, members);
        }
        if (value instanceof byte[]) {
            List<Object> members = new ArrayList<>();
            for (byte b : (byte[]) value) {
                members.add((long) (b & 0xff));
            }
            return ArrayValueImpl.of(JSON_ARRAY_TYPE, members);
        }
        if (value instanceof Object[]) {
            List<Object> members = new ArrayList<>();
            for (Object member : (Object[]) value) {
                members.add(fromJava(member));
            }
            return ArrayValueImpl.of(JSON_ARRAY_TYPE, members);
        }
        if (value instanceof Boolean || value instanceof BString || value instanceof DecimalValue) {
            return value;
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof BigInteger) {
            return integer((BigInteger) value);
        }
        if (value instanceof BigDecimal) {
            return new DecimalValue((BigDecimal) value);
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            // NaN and the infinities have no decimal form; they stay floats.
            return Double.isFinite(d) ? new DecimalValue(new BigDecimal(value.toString())) : d;
        }
        if (value instanceof Date) {
            return StringUtils.fromString(((Date) value).toInstant().toString());
        }
        return StringUtils.fromString(value.toString());
    }

    private static Object integer(BigInteger value) {
        if (value.compareTo(LONG_MIN) >= 0 && value.compareTo(LONG_MAX) <= 0) {
            return value.longValue();
        }
        return new DecimalValue(new BigDecimal(value));
    }

    /**
     * Turns a JSON-compatible runtime value into plain Java objects (LinkedHashMap, ArrayList,
     * String, Long, Double, BigDecimal, Boolean, null) for serialisation.
     */
    public static Object toJava(Object value) throws ConversionException {
        return toJava(value, new IdentityHashMap<>(), false);
    }

    /** The JSON tree of a value for a message body: an error becomes {"message": ...}, another non-JSON value its text. */
    public static JsonNode toJsonNode(Object value) {
        try {
            return MAPPER.valueToTree(toJava(value, new IdentityHashMap<>(), true));
        } catch (ConversionException e) { // a cyclic value
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    private static Object toJava(Object value, IdentityHashMap<Object, Boolean> inProgress, boolean lenient)
            throws ConversionException {
        if (value == null || value instanceof Boolean || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof BString) {
            return ((BString) value).getValue();
        }
        if (value instanceof DecimalValue) {
            return ((DecimalValue) value).decimalValue();
        }
        if (inProgress.containsKey(value)) {
            throw new ConversionException("A cyclic value cannot be converted to JSON");
        }
        if (value instanceof Map) {
            inProgress.put(value, Boolean.TRUE);
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put(String.valueOf(e.getKey()), toJava(e.getValue(), inProgress, lenient));
            }
            inProgress.remove(value);
            return out;
        }
        if (value instanceof ArrayValue) {
            inProgress.put(value, Boolean.TRUE);
            List<Object> out = new ArrayList<>();
            ArrayValue array = (ArrayValue) value;
            for (int i = 0; i < array.size(); i++) {
                out.add(toJava(array.get(i), inProgress, lenient));
            }
            inProgress.remove(value);
            return out;
        }
        if (lenient) {
            return value instanceof BError ? Map.of("message", String.valueOf(((BError) value).getErrorMessage()))
                    : String.valueOf(value);
        }
        throw new ConversionException("A value of type '" + TypeChecker.getTypeName(value)
                + "' cannot be converted to JSON");
    }

    /** Serialises a JSON-compatible runtime value as compact JSON text. */
    public static String toJsonText(Object value) throws ConversionException {
        try {
            return MAPPER.writeValueAsString(toJava(value));
        } catch (JsonProcessingException e) {
            throw new ConversionException(e.getOriginalMessage());
        }
    }

    /**
     * A JSON copy of an anydata value: records and maps become json maps, lists become json
     * arrays, and strings, numbers, booleans and nil stay as they are.
     */
    public static Object toJson(Object value) throws ConversionException {
        return fromJavaExact(toJava(value));
    }

    private static Object fromJavaExact(Object value) {
        if (value instanceof Double) {
            return value;
        }
        if (value instanceof Map) {
            MapValueImpl<BString, Object> map = new MapValueImpl<>(JSON_MAP_TYPE);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                map.put(StringUtils.fromString(String.valueOf(e.getKey())), fromJavaExact(e.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> members = new ArrayList<>();
            for (Object member : (List<?>) value) {
                members.add(fromJavaExact(member));
            }
            return ArrayValueImpl.of(JSON_ARRAY_TYPE, members);
        }
        return fromJava(value);
    }

    /** Converts an untyped JSON value to the type a typedesc describes, built through that typedesc. */
    public static Object convert(Object json, TypedescValue typedesc) throws ConversionException {
        return convert(json, typedesc.getDescribingType(), typedesc, "$");
    }

    /** Binds a JSON tree to a type, as {@link #convert} does. */
    public static Object bind(JsonNode node, Type type) throws ConversionException {
        return convert(fromJackson(node), new TypedescValueImpl(type));
    }

    private static Object convert(Object json, Type type, TypedescValue typedesc, String path)
            throws ConversionException {
        Type effective = TypeChecker.getEffectiveType(type);
        boolean readOnly = TypeChecker.isReadOnlyType(type);
        switch (effective.getTag()) {
            case TypeTags.NULL:
                if (json == null) {
                    return null;
                }
                throw mismatch(json, type, path);
            case TypeTags.BOOLEAN:
                if (json instanceof Boolean) {
                    return json;
                }
                throw mismatch(json, type, path);
            case TypeTags.INT:
            case TypeTags.BYTE: {
                Long whole = wholeNumber(json);
                if (whole != null && (effective.getTag() == TypeTags.INT || (whole >= 0 && whole <= 255))) {
                    return whole;
                }
                throw mismatch(json, type, path);
            }
            case TypeTags.FLOAT:
                if (json instanceof Long || json instanceof Double || json instanceof DecimalValue) {
                    return TypeChecker.anyToFloat(json);
                }
                throw mismatch(json, type, path);
            case TypeTags.DECIMAL:
                if (json instanceof Long || json instanceof DecimalValue) {
                    return TypeChecker.anyToDecimal(json);
                }
                if (json instanceof Double && Double.isFinite((Double) json)) {
                    return new DecimalValue(BigDecimal.valueOf((Double) json));
                }
                throw mismatch(json, type, path);
            case TypeTags.STRING:
                if (json instanceof BString) {
                    return json;
                }
                throw mismatch(json, type, path);
            case TypeTags.JSON:
            case TypeTags.ANYDATA:
            case TypeTags.ANY:
            case TypeTags.READONLY:
                if (!TypeChecker.checkIsType(json, type) && !(readOnly && json instanceof BRefValue)) {
                    throw mismatch(json, type, path);
                }
                return readOnly && json instanceof BRefValue
                        ? ((BRefValue) json).frozenCopy(new IdentityHashMap<>()) : json;
            case TypeTags.FINITE:
                return finite(json, (BFiniteType) effective, type, path);
            case TypeTags.UNION:
                return union(json, (BUnionType) effective, type, path);
            case TypeTags.RECORD:
                return record(json, (BRecordType) effective, type, typedesc, path);
            case TypeTags.MAP:
                return map(json, (BMapType) effective, type, typedesc, path);
            case TypeTags.ARRAY:
                return array(json, (BArrayType) effective, type, typedesc, path);
            case TypeTags.TUPLE:
                return tuple(json, (BTupleType) effective, type, typedesc, path);
            default:
                if (TypeChecker.checkIsType(json, type)) {
                    return json;
                }
                throw mismatch(json, type, path);
        }
    }

    private static Long wholeNumber(Object json) {
        if (json instanceof Long) {
            return (Long) json;
        }
        BigDecimal d = null;
        if (json instanceof DecimalValue) {
            d = ((DecimalValue) json).decimalValue();
        } else if (json instanceof Double && Double.isFinite((Double) json)) {
            d = BigDecimal.valueOf((Double) json);
        }
        if (d == null) {
            return null;
        }
        try {
            return d.stripTrailingZeros().longValueExact();
        } catch (ArithmeticException e) {
            return null;
        }
    }

    private static Object finite(Object json, BFiniteType finite, Type type, String path)
            throws ConversionException {
        for (Object member : finite.getValueSpace()) {
            if (TypeChecker.isEqual(json, member)) {
                return member;
            }
            // A JSON number matches a member of another numeric kind with the same value.
            if (member instanceof Long || member instanceof Double || member instanceof DecimalValue) {
                if (json instanceof Long || json instanceof Double || json instanceof DecimalValue) {
                    if (TypeChecker.anyToDecimal(json).compareTo(TypeChecker.anyToDecimal(member)) == 0) {
                        return member;
                    }
                }
            }
        }
        throw mismatch(json, type, path);
    }

    private static Object union(Object json, BUnionType union, Type type, String path) throws ConversionException {
        // A member the value already belongs to wins; otherwise the first member it converts to.
        for (Type member : union.getMemberTypes()) {
            int tag = TypeChecker.getEffectiveType(member).getTag();
            boolean simple = tag != TypeTags.RECORD && tag != TypeTags.MAP && tag != TypeTags.ARRAY
                    && tag != TypeTags.TUPLE && tag != TypeTags.UNION;
            if (simple && TypeChecker.checkIsType(json, member)) {
                return convert(json, member, null, path);
            }
        }
        ConversionException last = null;
        for (Type member : union.getMemberTypes()) {
            try {
                return convert(json, member, null, path);
            } catch (ConversionException e) {
                last = e;
            }
        }
        if (json instanceof Map || json instanceof ArrayValue) {
            // Report the structural reason when only structured members could have matched.
            if (last != null && last.getMessage() != null && !last.getMessage().startsWith("incompatible")) {
                throw last;
            }
        }
        throw mismatch(json, type, path);
    }

    private static Object record(Object json, BRecordType record, Type type, TypedescValue typedesc, String path)
            throws ConversionException {
        if (!(json instanceof Map)) {
            throw mismatch(json, type, path);
        }
        Map<?, ?> source = (Map<?, ?>) json;
        Map<String, Field> fields = record.getFields() == null ? Map.of() : record.getFields();
        Map<String, Object> defaults = record.getDefaultValues();
        List<BInitialValueEntry> entries = new ArrayList<>();
        for (Map.Entry<String, Field> f : fields.entrySet()) {
            String name = f.getKey();
            BString key = StringUtils.fromString(name);
            Field field = f.getValue();
            if (source.containsKey(key)) {
                Object fieldValue = source.get(key);
                boolean optional = SymbolFlags.isFlagOn(field.getFlags(), SymbolFlags.OPTIONAL);
                if (fieldValue == null && optional && !TypeChecker.checkIsType(null, field.getFieldType())) {
                    continue; // an optional field given as null is left out
                }
                entries.add(new MappingInitialValueEntry.KeyValueEntry(key,
                        convert(fieldValue, field.getFieldType(), null, path + "." + name)));
            } else if (SymbolFlags.isFlagOn(field.getFlags(), SymbolFlags.REQUIRED)
                    && (defaults == null || !defaults.containsKey(name))) {
                throw new ConversionException("required field '" + name + "' not present in JSON at '" + path + "'");
            }
        }
        for (Map.Entry<?, ?> e : source.entrySet()) {
            String name = String.valueOf(e.getKey());
            if (fields.containsKey(name) || record.restFieldType == null) {
                continue; // fields a closed record does not have are left out
            }
            entries.add(new MappingInitialValueEntry.KeyValueEntry(StringUtils.fromString(name),
                    convert(e.getValue(), record.restFieldType, null, path + "." + name)));
        }
        return build(type, typedesc, entries);
    }

    private static Object map(Object json, BMapType mapType, Type type, TypedescValue typedesc, String path)
            throws ConversionException {
        if (!(json instanceof Map)) {
            throw mismatch(json, type, path);
        }
        List<BInitialValueEntry> entries = new ArrayList<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
            String name = String.valueOf(e.getKey());
            entries.add(new MappingInitialValueEntry.KeyValueEntry(StringUtils.fromString(name),
                    convert(e.getValue(), mapType.getConstrainedType(), null, path + "." + name)));
        }
        return build(type, typedesc, entries);
    }

    private static Object array(Object json, BArrayType arrayType, Type type, TypedescValue typedesc, String path)
            throws ConversionException {
        if (!(json instanceof ArrayValue)) {
            throw mismatch(json, type, path);
        }
        ArrayValue source = (ArrayValue) json;
        int size = arrayType.getSize();
        int count = source.size();
        if (size >= 0) {
            if (count < size && !arrayType.hasFillerValue()) {
                throw new ConversionException("array size " + count + " is less than the expected size " + size
                        + " at '" + path + "'");
            }
            count = Math.min(count, size);
        }
        List<BInitialValueEntry> entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            entries.add(new ListInitialValueEntry.ExpressionEntry(
                    convert(source.get(i), arrayType.getElementType(), null, path + "[" + i + "]")));
        }
        return build(type, typedesc, entries);
    }

    private static Object tuple(Object json, BTupleType tupleType, Type type, TypedescValue typedesc, String path)
            throws ConversionException {
        if (!(json instanceof ArrayValue)) {
            throw mismatch(json, type, path);
        }
        ArrayValue source = (ArrayValue) json;
        List<Type> members = tupleType.getTupleTypes();
        if (source.size() < members.size()) {
            throw new ConversionException("tuple of " + members.size() + " members expected, found "
                    + source.size() + " at '" + path + "'");
        }
        List<BInitialValueEntry> entries = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            Type memberType = i < members.size() ? members.get(i) : tupleType.getRestType();
            if (memberType == null) {
                break; // members beyond a tuple without a rest type are left out
            }
            entries.add(new ListInitialValueEntry.ExpressionEntry(
                    convert(source.get(i), memberType, null, path + "[" + i + "]")));
        }
        return build(type, typedesc, entries);
    }

    private static Object build(Type type, TypedescValue typedesc, List<BInitialValueEntry> entries)
            throws ConversionException {
        TypedescValue builder = typedesc != null ? typedesc : new TypedescValueImpl(type);
        try {
            return builder.instantiate(entries.toArray(new BInitialValueEntry[0]));
        } catch (ErrorValue e) {
            throw new ConversionException(e.getErrorMessage().getValue());
        }
    }

    private static ConversionException mismatch(Object json, Type type, String path) {
        String shown;
        try {
            shown = json instanceof Map || json instanceof ArrayValue ? toJsonText(json) : String.valueOf(toJava(json));
        } catch (ConversionException e) {
            shown = String.valueOf(json);
        }
        if (shown.length() > 80) {
            shown = shown.substring(0, 77) + "...";
        }
        return new ConversionException("incompatible expected type '" + type + "' for value '" + shown
                + "' at '" + path + "'");
    }
}
