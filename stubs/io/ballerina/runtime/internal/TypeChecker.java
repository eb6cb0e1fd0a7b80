// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BParameterizedType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTupleType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.FutureValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.RegExpCommonValue;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Answers whether a value belongs to a type, casts, converts between numbers and compares values.
 * Membership is decided from the types the code builds: a value of a record, array, map or object
 * type belongs to that type and to every union, reference or intersection holding it, and to
 * other structural types whose fields and members it matches.
 */
public final class TypeChecker {
    private TypeChecker() {
    }

    /** Follows type references to the type they name. */
    public static Type getReferredType(Type t) {
        int guard = 0;
        while (t instanceof BTypeReferenceType && guard++ < 100) {
            Type r = ((BTypeReferenceType) t).getReferredType();
            if (r == null) {
                return t;
            }
            t = r;
        }
        return t;
    }

    /** The effective type of an intersection (after references), or the type itself. */
    public static Type getEffectiveType(Type t) {
        t = getReferredType(t);
        int guard = 0;
        while (t instanceof BIntersectionType && guard++ < 100) {
            Type e = ((BIntersectionType) t).getEffectiveType();
            if (e == null) {
                return t;
            }
            t = getReferredType(e);
        }
        return t;
    }

    /** Whether every value of the type is read-only. */
    public static boolean isReadOnlyType(Type t) {
        if (t == null) {
            return false;
        }
        t = getReferredType(t);
        if (t instanceof BIntersectionType) {
            if (t.isReadOnly()) {
                return true;
            }
            for (Type c : ((BIntersectionType) t).getConstituentTypes()) {
                if (c != null && getReferredType(c).getTag() == TypeTags.READONLY) {
                    return true;
                }
            }
            Type e = ((BIntersectionType) t).getEffectiveType();
            return e != null && isReadOnlyType(e);
        }
        return t.isReadOnly();
    }

    /** The type of a value. */
    public static Type getType(Object v) {
        if (v == null) return PredefinedTypes.TYPE_NULL;
        if (v instanceof Long || v instanceof Integer || v instanceof Short) return PredefinedTypes.TYPE_INT;
        if (v instanceof Byte) return PredefinedTypes.TYPE_BYTE;
        if (v instanceof Double || v instanceof Float) return PredefinedTypes.TYPE_FLOAT;
        if (v instanceof Boolean) return PredefinedTypes.TYPE_BOOLEAN;
        if (v instanceof BString) return PredefinedTypes.TYPE_STRING;
        if (v instanceof DecimalValue) return PredefinedTypes.TYPE_DECIMAL;
        if (v instanceof BRefValue) {
            Type t = ((BRefValue) v).getType();
            return t == null ? PredefinedTypes.TYPE_ANY : t;
        }
        return PredefinedTypes.TYPE_HANDLE;
    }

    public static String getTypeName(Object v) {
        return String.valueOf(getType(v));
    }

    public static boolean checkIsType(Object value, Type type) {
        return isOf(value, type, new HashSet<>());
    }

    private static final class Visit {
        final Object v;
        final Type t;

        Visit(Object v, Type t) {
            this.v = v;
            this.t = t;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Visit && ((Visit) o).v == v && ((Visit) o).t == t;
        }

        @Override
        public int hashCode() { return System.identityHashCode(v) * 31 + System.identityHashCode(t); }
    }

    private static boolean isOf(Object v, Type t, Set<Visit> seen) {
        if (t == null) {
            return true;
        }
        switch (t.getTag()) {
            case TypeTags.TYPE_REFERENCE: {
                Type r = ((BTypeReferenceType) t).getReferredType();
                return r == null || isOf(v, r, seen);
            }
            case TypeTags.INTERSECTION: {
                BIntersectionType it = (BIntersectionType) t;
                if (isReadOnlyType(it) && !isReadOnlyValue(v)) {
                    return false;
                }
                Type e = it.getEffectiveType();
                if (e != null) {
                    return isOf(v, e, seen);
                }
                for (Type c : it.getConstituentTypes()) {
                    if (!isOf(v, c, seen)) return false;
                }
                return true;
            }
            case TypeTags.PARAMETERIZED:
                return isOf(v, ((BParameterizedType) t).getParamValueType(), seen);
            case TypeTags.NULL:
                return v == null;
            case TypeTags.BOOLEAN:
                return v instanceof Boolean;
            case TypeTags.INT:
                return isInt(v);
            case TypeTags.BYTE:
                return isInt(v) && ((Number) v).longValue() >= 0 && ((Number) v).longValue() <= 255;
            case TypeTags.FLOAT:
                return v instanceof Double || v instanceof Float;
            case TypeTags.DECIMAL:
                return v instanceof DecimalValue;
            case TypeTags.STRING:
                return v instanceof BString;
            case TypeTags.ANY:
                return !(v instanceof BError) && (!t.isReadOnly() || isReadOnlyValue(v));
            case TypeTags.ANYDATA:
                return isPlainData(v, false, new HashSet<>()) && (!t.isReadOnly() || isReadOnlyValue(v));
            case TypeTags.JSON:
                return isPlainData(v, true, new HashSet<>()) && (!t.isReadOnly() || isReadOnlyValue(v));
            case TypeTags.READONLY:
                return isReadOnlyValue(v);
            case TypeTags.NEVER:
                return false;
            case TypeTags.ERROR:
                return isError(v, t, seen);
            case TypeTags.HANDLE:
                return v instanceof HandleValue;
            // Future, typedesc and function types are matched by the kind of value alone in this
            // stub, so any function value belongs to every function type; the runtime also checks
            // the constraint, parameter and return types.
            case TypeTags.FUTURE:
                return v instanceof FutureValue;
            case TypeTags.TYPEDESC:
                return v instanceof TypedescValue;
            case TypeTags.FUNCTION:
                return v instanceof FPValue;
            case TypeTags.XML:
                return isXml(v) && (!t.isReadOnly() || isReadOnlyValue(v));
            case TypeTags.XML_TEXT:
            case TypeTags.XML_ELEMENT:
            case TypeTags.XML_COMMENT:
            case TypeTags.XML_PI:
            // For stream and table types this stub compares only the value's type tag and ignores
            // the constraint type, so a stream of strings passes as a stream of ints; the runtime
            // checks the constraint too.
            case TypeTags.STREAM:
            case TypeTags.TABLE:
                return v instanceof BRefValue && ((BRefValue) v).getType() != null
                        && getReferredType(((BRefValue) v).getType()).getTag() == t.getTag()
                        && (!t.isReadOnly() || isReadOnlyValue(v));
            case TypeTags.FINITE:
                for (Object member : ((BFiniteType) t).getValueSpace()) {
                    if (isSameSimpleValue(member, v)) return true;
                }
                return false;
            case TypeTags.UNION:
                for (Type m : ((BUnionType) t).getMemberTypes()) {
                    if (isOf(v, m, seen)) return true;
                }
                return false;
            default:
                break;
        }
        if (!(v instanceof BRefValue)) {
            return false;
        }
        Type vt = getEffectiveType(((BRefValue) v).getType());
        if (vt == t) {
            return true;
        }
        Visit visit = new Visit(v, t);
        if (!seen.add(visit)) {
            return true;
        }
        try {
            switch (t.getTag()) {
                case TypeTags.RECORD:
                    return isRecord(v, (BRecordType) t, seen);
                case TypeTags.MAP:
                    return isMap(v, (BMapType) t, seen);
                case TypeTags.ARRAY:
                    return isArray(v, (BArrayType) t, seen);
                case TypeTags.TUPLE:
                    return isTuple(v, (BTupleType) t, seen);
                case TypeTags.OBJECT:
                    return isObject(v, vt, (BObjectType) t);
                default:
                    return false;
            }
        } finally {
            seen.remove(visit);
        }
    }

    private static boolean isInt(Object v) {
        return v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte;
    }

    private static boolean isXml(Object v) {
        if (!(v instanceof BRefValue) || ((BRefValue) v).getType() == null) {
            return false;
        }
        int tag = getReferredType(((BRefValue) v).getType()).getTag();
        return tag == TypeTags.XML || tag == TypeTags.XML_TEXT || tag == TypeTags.XML_ELEMENT
                || tag == TypeTags.XML_COMMENT || tag == TypeTags.XML_PI;
    }

    private static boolean isError(Object v, Type t, Set<Visit> seen) {
        if (!(v instanceof BError)) {
            return false;
        }
        if (!(t instanceof BErrorType)) {
            return true;
        }
        BErrorType et = (BErrorType) t;
        Type vt = getEffectiveType(((BError) v).getType());
        if (vt == et) {
            return true;
        }
        if (!et.getTypeIdSet().isEmpty()) {
            if (!(vt instanceof BErrorType) || !((BErrorType) vt).getTypeIdSet().containsAll(et.getTypeIdSet())) {
                return false;
            }
        }
        Type detail = et.getDetailType();
        return detail == null || isOf(((BError) v).getDetails(), detail, seen);
    }

    @SuppressWarnings("unchecked")
    private static boolean isRecord(Object v, BRecordType rt, Set<Visit> seen) {
        if (!(v instanceof MapValueImpl)) {
            return false;
        }
        MapValueImpl<Object, Object> m = (MapValueImpl<Object, Object>) v;
        if (rt.isReadOnly() && !m.isFrozen()) {
            return false;
        }
        Map<String, Field> fields = rt.getFields();
        for (Field f : fields.values()) {
            BString key = StringUtils.fromString(f.getFieldName());
            if (m.containsKey(key)) {
                if (!isOf(m.get(key), f.getFieldType(), seen)) {
                    return false;
                }
            } else if (!(f instanceof BField && ((BField) f).isOptional())) {
                return false;
            }
        }
        for (Map.Entry<Object, Object> e : new ArrayList<>(m.entrySet())) {
            if (fields.containsKey(String.valueOf(e.getKey()))) {
                continue;
            }
            if (rt.restFieldType == null) {
                if (rt.isSealed()) return false;
            } else if (!isOf(e.getValue(), rt.restFieldType, seen)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isMap(Object v, BMapType mt, Set<Visit> seen) {
        if (!(v instanceof MapValueImpl)) {
            return false;
        }
        MapValueImpl<?, ?> m = (MapValueImpl<?, ?>) v;
        if (mt.isReadOnly() && !m.isFrozen()) {
            return false;
        }
        for (Object val : new ArrayList<>(m.values())) {
            if (!isOf(val, mt.getConstrainedType(), seen)) return false;
        }
        return true;
    }

    private static boolean isArray(Object v, BArrayType at, Set<Visit> seen) {
        if (!(v instanceof ArrayValue)) {
            return false;
        }
        ArrayValue a = (ArrayValue) v;
        if (at.isReadOnly() && !a.isFrozen()) {
            return false;
        }
        if (at.getSize() >= 0 && a.size() != at.getSize()) {
            return false;
        }
        Type vt = getEffectiveType(a.getType());
        if (vt instanceof BArrayType && ((BArrayType) vt).getElementType() == at.getElementType()) {
            return true;
        }
        for (Object e : a.getValues()) {
            if (!isOf(e, at.getElementType(), seen)) return false;
        }
        return true;
    }

    private static boolean isTuple(Object v, BTupleType tt, Set<Visit> seen) {
        if (!(v instanceof ArrayValue)) {
            return false;
        }
        ArrayValue a = (ArrayValue) v;
        if (tt.isReadOnly() && !a.isFrozen()) {
            return false;
        }
        List<Type> members = tt.getTupleTypes();
        Object[] vals = a.getValues();
        if (vals.length < members.size() || (tt.getRestType() == null && vals.length != members.size())) {
            return false;
        }
        for (int i = 0; i < vals.length; i++) {
            Type mt = i < members.size() ? members.get(i) : tt.getRestType();
            if (!isOf(vals[i], mt, seen)) return false;
        }
        return true;
    }

    private static boolean isObject(Object v, Type vt, BObjectType ot) {
        if (!(v instanceof BObject)) {
            return false;
        }
        if (ot.isReadOnly() && !isReadOnlyValue(v)) {
            return false;
        }
        if (!(vt instanceof BObjectType)) {
            return ot.getFields().isEmpty() && ot.getMethods().length == 0;
        }
        BObjectType vot = (BObjectType) vt;
        if (!ot.getTypeIdSet().isEmpty() && !vot.getTypeIdSet().containsAll(ot.getTypeIdSet())) {
            return false;
        }
        // This stub matches objects only by field names and method names, never by their types,
        // unlike the runtime, which also requires compatible field types and method signatures.
        for (String f : ot.getFields().keySet()) {
            if (!vot.getFields().containsKey(f)) return false;
        }
        Set<String> names = new HashSet<>();
        for (BMethodType m : vot.getMethods()) {
            names.add(m.getName());
        }
        for (BMethodType m : ot.getMethods()) {
            if (!names.contains(m.getName())) return false;
        }
        return true;
    }

    /** Whether v is anydata, or with json set, json: lists and mappings are checked member by member. */
    private static boolean isPlainData(Object v, boolean json, Set<Object> seen) {
        if (v == null || v instanceof Boolean || isInt(v) || v instanceof Double || v instanceof Float
                || v instanceof DecimalValue || v instanceof BString) {
            return true;
        }
        if (!json && (v instanceof RegExpCommonValue || isXml(v) || (v instanceof BRefValue
                && ((BRefValue) v).getType() != null
                && getReferredType(((BRefValue) v).getType()).getTag() == TypeTags.TABLE))) {
            return true;
        }
        if (!(v instanceof MapValueImpl) && !(v instanceof ArrayValue)) {
            return false;
        }
        if (!seen.add(new Visit(v, null))) {
            return true;
        }
        Iterable<?> members = v instanceof MapValueImpl ? new ArrayList<>(((MapValueImpl<?, ?>) v).values())
                : (ArrayValue) v;
        for (Object m : members) {
            if (!isPlainData(m, json, seen)) return false;
        }
        return true;
    }

    /** Whether the value can never change: simple values, frozen containers, errors, functions... */
    private static boolean isReadOnlyValue(Object v) {
        if (v == null || v instanceof Boolean || v instanceof Number || v instanceof BString
                || v instanceof DecimalValue || v instanceof BError || v instanceof FPValue
                || v instanceof TypedescValue || v instanceof HandleValue || v instanceof RegExpCommonValue) {
            return true;
        }
        if (v instanceof BObject) {
            return isReadOnlyType(((BObject) v).getType());
        }
        if (v instanceof BRefValue) {
            return ((BRefValue) v).isFrozen();
        }
        return false;
    }

    private static boolean isSameSimpleValue(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (isInt(a) && isInt(b)) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        if ((a instanceof Double || a instanceof Float) && (b instanceof Double || b instanceof Float)) {
            double x = ((Number) a).doubleValue();
            double y = ((Number) b).doubleValue();
            return x == y || (Double.isNaN(x) && Double.isNaN(y));
        }
        if (a instanceof BString && b instanceof BString) {
            return ((BString) a).getValue().equals(((BString) b).getValue());
        }
        if (a instanceof String && b instanceof BString) {
            return a.equals(((BString) b).getValue());
        }
        return a.equals(b);
    }

    /** The value if it belongs to the type (numbers are converted to a numeric target), else an error. */
    public static Object checkCast(Object value, Type targetType) {
        if (checkIsType(value, targetType)) {
            return value;
        }
        if (isInt(value) || value instanceof Double || value instanceof Float || value instanceof DecimalValue) {
            Type numeric = singleNumericType(targetType);
            if (numeric != null) {
                try {
                    switch (numeric.getTag()) {
                        case TypeTags.INT:
                            return anyToInt(value);
                        case TypeTags.BYTE:
                            long b = anyToInt(value);
                            if (b >= 0 && b <= 255) return b;
                            break;
                        case TypeTags.FLOAT:
                            return anyToFloat(value);
                        case TypeTags.DECIMAL:
                            return anyToDecimal(value);
                        default:
                            break;
                    }
                } catch (ErrorValue e) {
                    // fall through to the cast error below
                }
            }
        }
        throw ErrorUtils.createError("TypeCastError", "incompatible types: '" + getTypeName(value)
                + "' cannot be cast to '" + targetType + "'");
    }

    /** The one numeric type (int, byte, float or decimal) a target type allows, or null. */
    private static Type singleNumericType(Type t) {
        t = getEffectiveType(t);
        switch (t.getTag()) {
            case TypeTags.INT:
            case TypeTags.BYTE:
            case TypeTags.FLOAT:
            case TypeTags.DECIMAL:
                return t;
            case TypeTags.UNION: {
                Type found = null;
                for (Type m : ((BUnionType) t).getMemberTypes()) {
                    Type n = singleNumericType(m);
                    if (n != null) {
                        if (found != null) return null;
                        found = n;
                    }
                }
                return found;
            }
            default:
                return null;
        }
    }

    public static long anyToInt(Object v) {
        if (isInt(v)) {
            return ((Number) v).longValue();
        }
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d) || d >= 9.223372036854775807E18 || d < -9.223372036854775808E18) {
                throw ErrorUtils.createError("NumberConversionError", "'float' value '" + d
                        + "' cannot be converted to 'int'");
            }
            return (long) Math.rint(d);
        }
        if (v instanceof DecimalValue) {
            return ((DecimalValue) v).intValue();
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 1 : 0;
        }
        if (v instanceof BString) {
            try {
                return Long.parseLong(((BString) v).getValue().trim());
            } catch (NumberFormatException e) {
                throw ErrorUtils.createError("NumberConversionError", "'string' value '"
                        + ((BString) v).getValue() + "' cannot be converted to 'int'");
            }
        }
        throw ErrorUtils.createError("TypeCastError", "incompatible types: '" + getTypeName(v)
                + "' cannot be cast to 'int'");
    }

    public static double anyToFloat(Object v) {
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        if (v instanceof DecimalValue) {
            return ((DecimalValue) v).floatValue();
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 1.0 : 0.0;
        }
        if (v instanceof BString) {
            try {
                return Double.parseDouble(((BString) v).getValue().trim());
            } catch (NumberFormatException e) {
                throw ErrorUtils.createError("NumberConversionError", "'string' value '"
                        + ((BString) v).getValue() + "' cannot be converted to 'float'");
            }
        }
        throw ErrorUtils.createError("TypeCastError", "incompatible types: '" + getTypeName(v)
                + "' cannot be cast to 'float'");
    }

    public static DecimalValue anyToDecimal(Object v) {
        if (v instanceof DecimalValue) {
            return (DecimalValue) v;
        }
        if (isInt(v)) {
            return DecimalValue.valueOf(((Number) v).longValue());
        }
        if (v instanceof Double || v instanceof Float) {
            return DecimalValue.valueOf(((Number) v).doubleValue());
        }
        if (v instanceof Boolean) {
            return new DecimalValue((Boolean) v ? BigDecimal.ONE : BigDecimal.ZERO);
        }
        if (v instanceof BString) {
            try {
                return new DecimalValue(((BString) v).getValue());
            } catch (NumberFormatException e) {
                throw ErrorUtils.createError("NumberConversionError", "'string' value '"
                        + ((BString) v).getValue() + "' cannot be converted to 'decimal'");
            }
        }
        throw ErrorUtils.createError("TypeCastError", "incompatible types: '" + getTypeName(v)
                + "' cannot be cast to 'decimal'");
    }

    public static boolean anyToBoolean(Object v) {
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (isInt(v)) {
            return ((Number) v).longValue() != 0;
        }
        if (v instanceof Double || v instanceof Float) {
            return ((Number) v).doubleValue() != 0.0;
        }
        if (v instanceof DecimalValue) {
            return ((DecimalValue) v).value.signum() != 0;
        }
        if (v instanceof BString) {
            String s = ((BString) v).getValue();
            if ("true".equalsIgnoreCase(s) || "1".equals(s)) return true;
            if ("false".equalsIgnoreCase(s) || "0".equals(s)) return false;
        }
        throw ErrorUtils.createError("TypeCastError", "incompatible types: '" + getTypeName(v)
                + "' cannot be cast to 'boolean'");
    }

    /** Deep equality (==): same simple value, or containers with equal members. */
    public static boolean isEqual(Object a, Object b) {
        return isEqual(a, b, new HashSet<>());
    }

    @SuppressWarnings("unchecked")
    private static boolean isEqual(Object a, Object b, Set<Visit> seen) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a instanceof MapValueImpl && b instanceof MapValueImpl) {
            if (!seen.add(new Visit(a, null))) {
                return true;
            }
            MapValueImpl<Object, Object> x = (MapValueImpl<Object, Object>) a;
            MapValueImpl<Object, Object> y = (MapValueImpl<Object, Object>) b;
            List<Map.Entry<Object, Object>> xe = new ArrayList<>(x.entrySet());
            if (xe.size() != new ArrayList<>(y.entrySet()).size()) {
                return false;
            }
            for (Map.Entry<Object, Object> e : xe) {
                if (!y.containsKey(e.getKey()) || !isEqual(e.getValue(), y.get(e.getKey()), seen)) return false;
            }
            return true;
        }
        if (a instanceof ArrayValue && b instanceof ArrayValue) {
            if (!seen.add(new Visit(a, null))) {
                return true;
            }
            Object[] x = ((ArrayValue) a).getValues();
            Object[] y = ((ArrayValue) b).getValues();
            if (x.length != y.length) return false;
            for (int i = 0; i < x.length; i++) {
                if (!isEqual(x[i], y[i], seen)) return false;
            }
            return true;
        }
        if (a instanceof BRefValue || b instanceof BRefValue) {
            return a.equals(b);
        }
        return isSameSimpleValue(a, b);
    }

    /** How a value shows inside a container's text (strings quoted). */
    public static String toDisplayString(Object v) {
        if (v == null) return "null";
        if (v instanceof BString) return "\"" + ((BString) v).getValue() + "\"";
        return Objects.toString(v);
    }
}
