// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTupleType;
import io.ballerina.runtime.internal.types.BTypedescType;
import io.ballerina.runtime.internal.utils.ErrorUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A typedesc for a type. instantiate makes records through the record type's module creator. */
public class TypedescValueImpl implements TypedescValue {
    private final Type describingType;

    public TypedescValueImpl(Type describingType) {
        this.describingType = describingType;
    }

    @Override
    public Type getDescribingType() { return describingType; }

    @Override
    public Type getType() { return new BTypedescType(describingType); }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        Type t = TypeChecker.getReferredType(describingType);
        Type effective = TypeChecker.getEffectiveType(t);
        BInitialValueEntry[] given = initialValues == null ? new BInitialValueEntry[0] : initialValues;
        if (effective instanceof BRecordType || effective instanceof BMapType) {
            BMapInitialValueEntry[] entries = Arrays.copyOf(given, given.length, BMapInitialValueEntry[].class);
            MapValueImpl<Object, Object> m = createMapValue(effective);
            m.populateInitialValues(entries);
            if (effective instanceof BRecordType) {
                applyDefaults(m, defaultsFor(t, (BRecordType) effective), entries);
            }
            if (TypeChecker.isReadOnlyType(describingType)) {
                m.freezeDirect();
            }
            return m;
        }
        if (effective instanceof BArrayType || effective instanceof BTupleType) {
            ArrayValueImpl a = new ArrayValueImpl(describingType,
                    Arrays.copyOf(given, given.length, BListInitialValueEntry[].class));
            if (TypeChecker.isReadOnlyType(describingType)) {
                a.freezeDirect();
            }
            return a;
        }
        throw ErrorUtils.createError("TypeDescInstantiationError",
                "cannot instantiate a value of type '" + describingType + "'");
    }

    /**
     * The default-value functions of a record type; the read-only form of a record (an
     * intersection) takes them from its mutable constituent.
     */
    private static Map<String, Object> defaultsFor(Type t, BRecordType effective) {
        Map<String, Object> d = effective.getDefaultValues();
        if ((d == null || d.isEmpty()) && t instanceof BIntersectionType) {
            for (Type c : ((BIntersectionType) t).getConstituentTypes()) {
                Type rc = TypeChecker.getReferredType(c);
                if (rc instanceof BRecordType && !((BRecordType) rc).getDefaultValues().isEmpty()) {
                    return ((BRecordType) rc).getDefaultValues();
                }
            }
        }
        return d;
    }

    /** Fills every field that has a default and was not given by the constructor entries. */
    private static void applyDefaults(MapValueImpl<Object, Object> m, Map<String, Object> defaults,
                                      BMapInitialValueEntry[] entries) {
        if (defaults == null || defaults.isEmpty()) {
            return;
        }
        Set<String> given = new HashSet<>();
        for (BMapInitialValueEntry e : entries) {
            if (e instanceof MappingInitialValueEntry.KeyValueEntry) {
                given.add(String.valueOf(((MappingInitialValueEntry.KeyValueEntry) e).key));
            } else if (e instanceof MappingInitialValueEntry.SpreadFieldEntry) {
                Object sm = ((MappingInitialValueEntry.SpreadFieldEntry) e).mappingValue;
                if (sm instanceof Map) {
                    for (Object k : ((Map<?, ?>) sm).keySet()) {
                        given.add(String.valueOf(k));
                    }
                }
            }
        }
        for (Map.Entry<String, Object> d : defaults.entrySet()) {
            if (given.contains(d.getKey()) || !(d.getValue() instanceof FPValue)) {
                continue;
            }
            // Each default function runs on a new Strand created here, because this instantiate
            // takes no strand. In the Ballerina runtime, instantiate receives the caller's strand
            // and the defaults run on it.
            Object v = ((FPValue) d.getValue()).function.apply(new Object[]{new Strand()});
            m.putValue(io.ballerina.runtime.api.utils.StringUtils.fromString(d.getKey()), v);
        }
    }

    /**
     * An empty mapping of type t: for a record type, the instance that the record's module creator
     * makes by name (so the record's own class is used), else a plain MapValueImpl.
     */
    @SuppressWarnings("unchecked")
    public static MapValueImpl<Object, Object> createMapValue(Type t) {
        Type rt = TypeChecker.getEffectiveType(t);
        if (rt instanceof BRecordType && rt.getPackage() != null) {
            ValueCreator creator = ValueCreator.findValueCreator(rt.getPackage());
            if (creator != null) {
                try {
                    MapValue<String, Object> v = creator.createRecordValue(rt.getName());
                    if (v instanceof MapValueImpl) {
                        return (MapValueImpl<Object, Object>) (Object) v;
                    }
                } catch (RuntimeException ignored) {
                    // no class for this record name: a plain mapping of the type below
                }
            }
        }
        return new MapValueImpl<>(rt == null ? new BMapType(PredefinedTypes.TYPE_ANY, false) : rt);
    }

    @Override
    public String toString() { return "typedesc " + describingType; }
}
