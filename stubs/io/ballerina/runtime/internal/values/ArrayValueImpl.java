// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BTupleType;
import io.ballerina.runtime.internal.utils.ErrorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

/** A list value over an ArrayList, typed by an array or tuple type (possibly read-only). */
public class ArrayValueImpl implements ArrayValue {
    private final Type type;
    private final List<Object> values = new ArrayList<>();
    private volatile boolean frozen;

    public ArrayValueImpl(Type type) {
        this.type = type;
    }

    public ArrayValueImpl(Type type, BListInitialValueEntry[] initialValues) {
        this.type = type;
        if (initialValues != null) {
            for (BListInitialValueEntry e : initialValues) {
                if (e instanceof ListInitialValueEntry.ExpressionEntry) {
                    values.add(((ListInitialValueEntry.ExpressionEntry) e).value);
                } else if (e instanceof ListInitialValueEntry.SpreadEntry) {
                    addAllOf(((ListInitialValueEntry.SpreadEntry) e).values);
                }
            }
        }
        this.frozen = TypeChecker.isReadOnlyType(type);
    }

    /** The element typedesc adds nothing to what the list type says. */
    public ArrayValueImpl(Type type, BListInitialValueEntry[] initialValues, TypedescValue elementTypedesc) {
        this(type, initialValues);
    }

    /** A list of the given type holding the given members. */
    public static ArrayValueImpl of(Type type, Collection<?> members) {
        ArrayValueImpl a = new ArrayValueImpl(type);
        a.values.addAll(members);
        a.frozen = TypeChecker.isReadOnlyType(type);
        return a;
    }

    private void addAllOf(Object spread) {
        if (spread instanceof ArrayValue) {
            values.addAll(Arrays.asList(((ArrayValue) spread).getValues()));
        } else if (spread instanceof Object[]) {
            values.addAll(Arrays.asList((Object[]) spread));
        } else if (spread instanceof Iterable) {
            for (Object o : (Iterable<?>) spread) {
                values.add(o);
            }
        } else if (spread != null) {
            values.add(spread);
        }
    }

    @Override
    public Type getType() { return type; }

    /** The element type, or for a tuple the rest type (members differ by index). */
    @Override
    public Type getElementType() {
        Type t = TypeChecker.getReferredType(type);
        if (t instanceof BArrayType) {
            return ((BArrayType) t).getElementType();
        }
        if (t instanceof BTupleType) {
            return ((BTupleType) t).getRestType();
        }
        return null;
    }

    /** The type that the member at index must have, or null when there is none. */
    private Type getMemberType(long index) {
        Type t = TypeChecker.getReferredType(type);
        if (t instanceof BArrayType) {
            BArrayType at = (BArrayType) t;
            if (at.getSize() >= 0 && index >= at.getSize()) {
                throw ErrorUtils.createError("{lang.array}IndexOutOfRange",
                        "array index out of range: index: " + index + ", size: " + at.getSize());
            }
            return at.getElementType();
        }
        if (t instanceof BTupleType) {
            BTupleType tt = (BTupleType) t;
            if (index < tt.getTupleTypes().size()) {
                return tt.getTupleTypes().get((int) index);
            }
            if (tt.getRestType() == null) {
                throw ErrorUtils.createError("{lang.array}IndexOutOfRange",
                        "tuple index out of range: index: " + index + ", size: " + tt.getTupleTypes().size());
            }
            return tt.getRestType();
        }
        return null;
    }

    private int checkIndex(long index) {
        if (index < 0 || index >= values.size()) {
            throw ErrorUtils.createError("{lang.array}IndexOutOfRange",
                    "array index out of range: index: " + index + ", size: " + values.size());
        }
        return (int) index;
    }

    @Override
    public Object get(long index) { return values.get(checkIndex(index)); }

    @Override
    public Object getRefValue(long index) { return get(index); }

    @Override
    public BString getBString(long index) { return (BString) get(index); }

    private void checkUpdate(long index, Object value) {
        if (frozen) {
            throw ErrorUtils.createError("{lang.array}InvalidUpdate",
                    "modification not allowed on readonly value");
        }
        Type mt = getMemberType(index);
        if (mt != null && !TypeChecker.checkIsType(value, mt)) {
            throw ErrorUtils.createError("{lang.array}InherentTypeViolation",
                    "incompatible types: expected '" + mt + "', found '" + TypeChecker.getTypeName(value) + "'");
        }
    }

    /** Sets the member at index; index == size appends; a gap is filled with nil. */
    @Override
    public void add(long index, Object value) {
        if (index < 0 || index > Integer.MAX_VALUE - 8) {
            throw ErrorUtils.createError("{lang.array}IndexOutOfRange",
                    "array index out of range: index: " + index + ", size: " + values.size());
        }
        checkUpdate(index, value);
        // This stub fills a gap with nil whatever the member type, unlike the Ballerina runtime,
        // which fills it with the member type's filler value (0 for int) and raises an error when
        // that type has none.
        while (values.size() < index) {
            values.add(null);
        }
        if (index == values.size()) {
            values.add(value);
        } else {
            values.set((int) index, value);
        }
    }

    @Override
    public void append(Object value) { add(values.size(), value); }

    @Override
    public Object shift(long index) {
        if (frozen) {
            throw ErrorUtils.createError("{lang.array}InvalidUpdate",
                    "modification not allowed on readonly value");
        }
        return values.remove(checkIndex(index));
    }

    @Override
    public int size() { return values.size(); }

    @Override
    public boolean isEmpty() { return values.isEmpty(); }

    @Override
    public Object[] getValues() { return values.toArray(); }

    @Override
    public Iterator<Object> iterator() { return new ArrayList<>(values).iterator(); }

    @Override
    public boolean isFrozen() { return frozen; }

    @Override
    public void freezeDirect() {
        if (frozen) {
            return;
        }
        frozen = true;
        for (Object v : values) {
            if (v instanceof BRefValue) {
                ((BRefValue) v).freezeDirect();
            }
        }
    }

    @Override
    public Object copy(Map<Object, Object> refs) {
        if (frozen) {
            return this;
        }
        if (refs.containsKey(this)) {
            return refs.get(this);
        }
        ArrayValueImpl c = new ArrayValueImpl(type);
        refs.put(this, c);
        for (Object v : values) {
            c.values.add(v instanceof BRefValue ? ((BRefValue) v).copy(refs) : v);
        }
        return c;
    }

    @Override
    public Object frozenCopy(Map<Object, Object> refs) {
        if (frozen) {
            return this;
        }
        if (refs.containsKey(this)) {
            return refs.get(this);
        }
        Type t = TypeChecker.getReferredType(type);
        Type target = t.getImmutableType() != null ? t.getImmutableType() : type;
        ArrayValueImpl c = new ArrayValueImpl(target);
        refs.put(this, c);
        for (Object v : values) {
            c.values.add(v instanceof BRefValue ? ((BRefValue) v).frozenCopy(refs) : v);
        }
        c.freezeDirect();
        return c;
    }

    @Override
    public String toString() {
        StringJoiner sj = new StringJoiner(",", "[", "]");
        for (Object v : values) {
            sj.add(TypeChecker.toDisplayString(v));
        }
        return sj.toString();
    }
}
