// Stand-in for the constraint library module's validate function (no registry serves the library modules).
package ballerina.constraint._1;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.RegExpValue;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Checks a value against the constraint annotations on its type. Annotations are read from the
 * types the value is checked against (type references carry them, for example a string type with
 * a URL pattern), keyed "ballerina/constraint:1:String", ":Int", ":Float", ":Number" or ":Array".
 * Records, maps and arrays are checked member by member. The value is returned when every
 * constraint holds; otherwise an error lists each broken constraint, using the constraint's own
 * message where it has one.
 */
public final class constraint {
    private static final String PREFIX = "ballerina/constraint:1:";

    private constraint() {
    }

    public static Object validate(Strand strand, Object value, TypedescValue typedesc) {
        List<String> failures = new ArrayList<>();
        check(value, typedesc.getDescribingType(), "$", failures, 0);
        if (failures.isEmpty()) {
            return value;
        }
        return new ErrorValue(StringUtils.fromString(String.join(" ", failures)));
    }

    private static void check(Object value, Type type, String path, List<String> failures, int depth) {
        if (type == null || depth > 64) {
            return;
        }
        // Annotations sit on each named layer: references, intersections, then the type itself.
        Type current = type;
        int guard = 0;
        while (guard++ < 64) {
            applyAnnotations(value, current, path, failures);
            if (current instanceof BTypeReferenceType && ((BTypeReferenceType) current).getReferredType() != null) {
                current = ((BTypeReferenceType) current).getReferredType();
            } else if (current instanceof BIntersectionType && ((BIntersectionType) current).getEffectiveType() != null) {
                current = ((BIntersectionType) current).getEffectiveType();
            } else {
                break;
            }
        }
        if (current instanceof BUnionType) {
            for (Type member : ((BUnionType) current).getMemberTypes()) {
                if (TypeChecker.checkIsType(value, member)) {
                    check(value, member, path, failures, depth + 1);
                    return;
                }
            }
        } else if (current instanceof BRecordType && value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            BRecordType record = (BRecordType) current;
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = String.valueOf(entry.getKey());
                Field field = record.getFields() == null ? null : record.getFields().get(key);
                Type fieldType = field != null ? field.getFieldType() : record.restFieldType;
                if (fieldType != null && entry.getValue() != null) {
                    check(entry.getValue(), fieldType, path + "." + key, failures, depth + 1);
                }
            }
        } else if (current instanceof BMapType && value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                check(entry.getValue(), ((BMapType) current).getConstrainedType(), path + "." + entry.getKey(),
                        failures, depth + 1);
            }
        } else if (current instanceof BArrayType && value instanceof ArrayValue) {
            ArrayValue array = (ArrayValue) value;
            for (int i = 0; i < array.size(); i++) {
                check(array.get(i), ((BArrayType) current).getElementType(), path + "[" + i + "]", failures,
                        depth + 1);
            }
        }
    }

    private static void applyAnnotations(Object value, Type type, String path, List<String> failures) {
        if (!(type instanceof BType) || ((BType) type).getAnnotations() == null) {
            return;
        }
        for (Map.Entry<?, ?> annotation : ((BType) type).getAnnotations().entrySet()) {
            String key = String.valueOf(annotation.getKey());
            if (!key.startsWith(PREFIX) || !(annotation.getValue() instanceof Map)) {
                continue;
            }
            Map<?, ?> constraints = (Map<?, ?>) annotation.getValue();
            switch (key.substring(PREFIX.length())) {
                case "String" -> checkString(value, constraints, path, failures);
                case "Int", "Float", "Number" -> checkNumber(value, constraints, path, failures);
                case "Array" -> checkArray(value, constraints, path, failures);
                default -> {
                }
            }
        }
    }

    private static void checkString(Object value, Map<?, ?> constraints, String path, List<String> failures) {
        if (!(value instanceof BString)) {
            return;
        }
        String text = ((BString) value).getValue();
        long length = text.codePointCount(0, text.length());
        checkLength(length, constraints, path, failures);
        Object pattern = get(constraints, "pattern");
        if (pattern != null) {
            Object regex = pattern instanceof Map ? get((Map<?, ?>) pattern, "value") : pattern;
            if (regex != null && !compile(regex).matcher(text).matches()) {
                failures.add(failure(pattern, path, "pattern"));
            }
        }
    }

    private static void checkArray(Object value, Map<?, ?> constraints, String path, List<String> failures) {
        if (value instanceof ArrayValue) {
            checkLength(((ArrayValue) value).size(), constraints, path, failures);
        }
    }

    private static void checkLength(long length, Map<?, ?> constraints, String path, List<String> failures) {
        Object exact = get(constraints, "length");
        if (exact != null && length != TypeChecker.anyToInt(limit(exact))) {
            failures.add(failure(exact, path, "length"));
        }
        Object min = get(constraints, "minLength");
        if (min != null && length < TypeChecker.anyToInt(limit(min))) {
            failures.add(failure(min, path, "minLength"));
        }
        Object max = get(constraints, "maxLength");
        if (max != null && length > TypeChecker.anyToInt(limit(max))) {
            failures.add(failure(max, path, "maxLength"));
        }
    }

    private static void checkNumber(Object value, Map<?, ?> constraints, String path, List<String> failures) {
        if (!(value instanceof Number) && !(value instanceof io.ballerina.runtime.internal.values.DecimalValue)) {
            return;
        }
        double number = TypeChecker.anyToFloat(value);
        String[] names = {"minValue", "maxValue", "minValueExclusive", "maxValueExclusive"};
        for (String name : names) {
            Object constraintValue = get(constraints, name);
            if (constraintValue == null) {
                continue;
            }
            double bound = TypeChecker.anyToFloat(limit(constraintValue));
            boolean holds = switch (name) {
                case "minValue" -> number >= bound;
                case "maxValue" -> number <= bound;
                case "minValueExclusive" -> number > bound;
                default -> number < bound;
            };
            if (!holds) {
                failures.add(failure(constraintValue, path, name));
            }
        }
    }

    /** A limit is its plain value, or a record of the value and a message. */
    private static Object limit(Object constraintValue) {
        return constraintValue instanceof Map ? get((Map<?, ?>) constraintValue, "value") : constraintValue;
    }

    private static String failure(Object constraintValue, String path, String name) {
        if (constraintValue instanceof Map) {
            Object message = get((Map<?, ?>) constraintValue, "message");
            if (message != null) {
                return String.valueOf(message);
            }
        }
        return "Validation failed for '" + path + ":" + name + "' constraint.";
    }

    private static Pattern compile(Object regex) {
        if (regex instanceof RegExpValue) {
            return ((RegExpValue) regex).getPattern();
        }
        return Pattern.compile(String.valueOf(regex));
    }

    private static Object get(Map<?, ?> map, String key) {
        return map.get(StringUtils.fromString(key));
    }
}
