// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.ErrorUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

/**
 * A map or record value: an insertion-ordered map with its type. Record classes extend it and keep
 * some fields in Java fields, so every access goes through the overridable get/putValue/entrySet.
 * A value of a read-only type, or one frozen later, refuses updates.
 */
public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {
    private final Type type;
    private volatile boolean frozen;

    public MapValueImpl(Type type) {
        super();
        this.type = type;
        this.frozen = TypeChecker.isReadOnlyType(type);
    }

    public MapValueImpl(TypedescValue typedesc) {
        this(typedesc.getDescribingType());
    }

    @Override
    public Type getType() { return type; }

    @Override
    public V put(K key, V value) {
        validateFreezeStatus();
        checkFieldType(key, value);
        return putValue(key, value);
    }

    /** Stores without checks; record classes override it to route their own fields. */
    protected V putValue(K key, V value) {
        return super.put(key, value);
    }

    /** Applies a mapping constructor's entries through putValue. */
    @SuppressWarnings("unchecked")
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        if (initialValues == null) {
            return;
        }
        for (BMapInitialValueEntry e : initialValues) {
            if (e instanceof MappingInitialValueEntry.KeyValueEntry) {
                MappingInitialValueEntry.KeyValueEntry kv = (MappingInitialValueEntry.KeyValueEntry) e;
                putValue((K) kv.key, (V) kv.value);
            } else if (e instanceof MappingInitialValueEntry.SpreadFieldEntry) {
                Object m = ((MappingInitialValueEntry.SpreadFieldEntry) e).mappingValue;
                if (m instanceof Map) {
                    for (Map.Entry<?, ?> f : ((Map<?, ?>) m).entrySet()) {
                        putValue((K) f.getKey(), (V) f.getValue());
                    }
                }
            }
        }
    }

    /** Throws an error value if this mapping is read-only. */
    public void validateFreezeStatus() {
        if (frozen) {
            throw ErrorUtils.createError("{lang.map}InvalidUpdate",
                    "modification not allowed on readonly value");
        }
    }

    private void checkFieldType(K key, V value) {
        Type t = TypeChecker.getReferredType(type);
        Type expected = null;
        if (t instanceof BRecordType) {
            BRecordType rt = (BRecordType) t;
            Field f = key == null ? null : rt.getFields().get(key.toString());
            if (f != null) {
                expected = f.getFieldType();
            } else if (rt.restFieldType != null) {
                expected = rt.restFieldType;
            } else if (rt.isSealed()) {
                throw ErrorUtils.createError("{lang.map}KeyNotFound",
                        "invalid field access: field '" + key + "' not found in record type '" + rt + "'");
            }
        } else if (t instanceof BMapType) {
            expected = ((BMapType) t).getConstrainedType();
        }
        if (expected != null && !TypeChecker.checkIsType(value, expected)) {
            throw ErrorUtils.createError("{lang.map}InherentTypeViolation",
                    "invalid value for record field '" + key + "': expected value of type '" + expected
                            + "', found '" + TypeChecker.getTypeName(value) + "'");
        }
    }

    @Override
    public V remove(Object key) {
        validateFreezeStatus();
        return super.remove(key);
    }

    @Override
    public void clear() {
        validateFreezeStatus();
        super.clear();
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        return keySet().toArray((K[]) new BString[0]);
    }

    public BString getStringValue(BString key) { return (BString) get(key); }

    public long getUnboxedIntValue(BString key) { return TypeChecker.anyToInt(get(key)); }

    public boolean getUnboxedBooleanValue(BString key) { return (Boolean) get(key); }

    @Override
    public boolean isFrozen() { return frozen; }

    @Override
    public void freezeDirect() {
        if (frozen) {
            return;
        }
        // Only the flag changes here, so getType keeps returning the mutable type after a later
        // freeze. The Ballerina runtime's freezeDirect instead switches the value over to the
        // read-only form of its type.
        frozen = true;
        for (Object v : new ArrayList<>(values())) {
            if (v instanceof BRefValue) {
                ((BRefValue) v).freezeDirect();
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object copy(Map<Object, Object> refs) {
        if (frozen) {
            return this;
        }
        if (refs.containsKey(this)) {
            return refs.get(this);
        }
        MapValueImpl<K, V> c = (MapValueImpl<K, V>) TypedescValueImpl.createMapValue(type);
        refs.put(this, c);
        for (Map.Entry<K, V> e : new ArrayList<>(entrySet())) {
            Object v = e.getValue();
            if (v instanceof BRefValue) {
                v = ((BRefValue) v).copy(refs);
            }
            c.putValue(e.getKey(), (V) v);
        }
        return c;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object frozenCopy(Map<Object, Object> refs) {
        if (frozen) {
            return this;
        }
        if (refs.containsKey(this)) {
            return refs.get(this);
        }
        Type t = TypeChecker.getReferredType(type);
        Type target = type;
        if (t.getImmutableType() != null) {
            target = t.getImmutableType().getEffectiveType();
        }
        MapValueImpl<K, V> c = (MapValueImpl<K, V>) TypedescValueImpl.createMapValue(target);
        refs.put(this, c);
        for (Map.Entry<K, V> e : new ArrayList<>(entrySet())) {
            Object v = e.getValue();
            if (v instanceof BRefValue) {
                v = ((BRefValue) v).frozenCopy(refs);
            }
            c.putValue(e.getKey(), (V) v);
        }
        c.freezeDirect();
        return c;
    }

    @Override
    public boolean equals(Object o) { return this == o; }

    @Override
    public int hashCode() { return System.identityHashCode(this); }

    @Override
    public String toString() {
        StringJoiner sj = new StringJoiner(",", "{", "}");
        for (Map.Entry<K, V> e : new ArrayList<>(entrySet())) {
            sj.add("\"" + e.getKey() + "\":" + TypeChecker.toDisplayString(e.getValue()));
        }
        return sj.toString();
    }
}
