// Stand-in for the internal language library's configurable-variable access (no registry serves the language libraries).
package ballerina.lang_0046__internal._0;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.configurable.ConfigValues;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Access to configurable variables. The values are the ones the runtime read at launch (from the
 * configuration files and command-line arguments); a variable with no value given is absent.
 */
public final class configurable {
    private configurable() {
    }

    /** Whether a value was given for the variable org/module:version name. */
    public static boolean hasConfigurableValue(Strand strand, BString org, BString module, BString version,
                                               BString name, TypedescValue td) {
        return ConfigValues.contains(org.getValue(), module.getValue(), name.getValue());
    }

    /**
     * The value given for the variable, as a value of the type td describes (read-only when the
     * type is). A variable with no value, or one whose value does not fit the type, panics.
     */
    public static Object getConfigurableValue(Strand strand, BString org, BString module, BString version,
                                              BString name, TypedescValue td) {
        String qualified = org.getValue() + "/" + module.getValue() + ":" + version.getValue() + ":" + name.getValue();
        if (!ConfigValues.contains(org.getValue(), module.getValue(), name.getValue())) {
            throw Values.panic("{lang.__internal}ConfigurationError",
                    "value not provided for configurable variable '" + qualified + "'");
        }
        Object raw = ConfigValues.get(org.getValue(), module.getValue(), name.getValue());
        Type target = td.getDescribingType();
        Object value = convert(raw, target, qualified);
        if (TypeChecker.isReadOnlyType(target) && value instanceof BRefValue && !((BRefValue) value).isFrozen()) {
            value = Values.deepCopy(value, true);
        }
        if (!TypeChecker.checkIsType(value, target)) {
            throw mismatch(qualified, target, raw);
        }
        return value;
    }

    /** v as a value of the type: kept when it already fits, otherwise rebuilt member by member. */
    @SuppressWarnings("unchecked")
    static Object convert(Object v, Type target, String where) {
        if (TypeChecker.checkIsType(v, target)) {
            return v;
        }
        Type t = TypeChecker.getReferredType(target);
        switch (t.getTag()) {
            case TypeTags.INTERSECTION: {
                Type effective = TypeChecker.getEffectiveType(t);
                if (effective == t) {
                    break;
                }
                Object converted = convert(v, effective, where);
                return TypeChecker.isReadOnlyType(t) ? Values.deepCopy(converted, true) : converted;
            }
            case TypeTags.UNION:
                for (Type member : ((BUnionType) t).getMemberTypes()) {
                    try {
                        Object converted = convert(v, member, where);
                        if (TypeChecker.checkIsType(converted, member)) {
                            return converted;
                        }
                    } catch (RuntimeException ignored) {
                        // The next member may fit.
                    }
                }
                break;
            case TypeTags.INT:
                if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
                    return ((Double) v).longValue();
                }
                if (v instanceof DecimalValue) {
                    return ((DecimalValue) v).intValue();
                }
                break;
            case TypeTags.FLOAT:
                if (v instanceof Long) {
                    return ((Long) v).doubleValue();
                }
                if (v instanceof DecimalValue) {
                    return ((DecimalValue) v).floatValue();
                }
                break;
            case TypeTags.DECIMAL:
                if (v instanceof Long) {
                    return DecimalValue.valueOf((Long) v);
                }
                if (v instanceof Double) {
                    return new DecimalValue(BigDecimal.valueOf((Double) v));
                }
                break;
            case TypeTags.RECORD:
                if (v instanceof Map) {
                    BRecordType rt = (BRecordType) t;
                    List<BInitialValueEntry> entries = new ArrayList<>();
                    for (Map.Entry<Object, Object> e : ((Map<Object, Object>) v).entrySet()) {
                        String key = String.valueOf(e.getKey());
                        Field f = rt.getFields() == null ? null : rt.getFields().get(key);
                        Type ft = f != null ? f.getFieldType() : rt.restFieldType;
                        if (ft == null) {
                            throw mismatch(where, target, v);
                        }
                        entries.add(new MappingInitialValueEntry.KeyValueEntry(StringUtils.fromString(key),
                                convert(e.getValue(), ft, where + "." + key)));
                    }
                    return new TypedescValueImpl(rt).instantiate(entries.toArray(new BInitialValueEntry[0]));
                }
                break;
            case TypeTags.MAP:
                if (v instanceof Map) {
                    Type constraint = ((BMapType) t).getConstrainedType();
                    List<BInitialValueEntry> entries = new ArrayList<>();
                    for (Map.Entry<Object, Object> e : ((Map<Object, Object>) v).entrySet()) {
                        String key = String.valueOf(e.getKey());
                        entries.add(new MappingInitialValueEntry.KeyValueEntry(StringUtils.fromString(key),
                                convert(e.getValue(), constraint, where + "." + key)));
                    }
                    return new TypedescValueImpl(t).instantiate(entries.toArray(new BInitialValueEntry[0]));
                }
                break;
            case TypeTags.ARRAY:
                if (v instanceof ArrayValue) {
                    Type element = ((BArrayType) t).getElementType();
                    ArrayValue arr = (ArrayValue) v;
                    List<Object> members = new ArrayList<>();
                    for (long i = 0; i < arr.size(); i++) {
                        members.add(convert(arr.get(i), element, where + "[" + i + "]"));
                    }
                    return ArrayValueImpl.of(t, members);
                }
                break;
            default:
                break;
        }
        throw mismatch(where, target, v);
    }

    private static RuntimeException mismatch(String where, Type target, Object v) {
        return Values.panic("{lang.__internal}ConfigurationError",
                "configurable variable '" + where + "' expects a value of type '" + target + "', found '"
                        + TypeChecker.getTypeName(v) + "'");
    }
}
