/*
 * Implements a record-shaped map. Its eight keys id, userMessage, iterations, tools, startTime,
 * endTime, output and toolCalls live in typed Java fields, and any other key is stored in the
 * inherited map. Each map operation first switches on the key's string value: a fixed name is
 * served from its field, and anything else falls through to the superclass. The views entrySet,
 * values and getKeys list the eight fixed fields first, in declaration order, then the inherited
 * entries. The fixed keys always count as present, so size adds eight, containsKey answers true
 * for them even when a field is null, and removing one or clearing the map throws.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class AgentRunRecord<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Storage for the fixed keys. Each field is written only through putValue and may be null
     * until assigned, yet it still counts as present.
     */
    BString id;
    MapValue userMessage;
    ArrayValue iterations;
    ArrayValue tools;
    ArrayValue startTime;
    ArrayValue endTime;
    ErrorValue output;
    /**
     * Typed as Object because putValue stores any value for toolCalls without a cast.
     */
    Object toolCalls;

    @Override
    public V get(Object key) {
        // Keys must be BString; any other key type fails here with ClassCastException before the
        // lookup.
        BString fieldName = (BString) key;
        return (V) get(fieldName.getValue(), key);
    }

    /**
     * Dispatches on the plain string name. The key argument is kept so that an unmatched name can
     * be looked up in the inherited map under the original BString.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "id":
                return this.id;
            case "userMessage":
                return this.userMessage;
            case "iterations":
                return this.iterations;
            case "tools":
                return this.tools;
            case "startTime":
                return this.startTime;
            case "endTime":
                return this.endTime;
            case "output":
                return this.output;
            case "toolCalls":
                return this.toolCalls;
        }
        return super.get(key);
    }

    @Override
    public BString getStringValue(BString accessKey) {
        // Only id is known to hold a BString, so it is returned straight from its field. Every
        // other key goes through get and is cast, which throws ClassCastException if that value is
        // not a BString.
        String fieldName = accessKey.getValue();
        switch (fieldName) {
            case "id":
                return id;
        }
        return (BString) get(accessKey);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = (BString) key;
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Returns the previous value. In every case except toolCalls the cast is evaluated before the
     * assignment, so a value of the wrong type throws ClassCastException and leaves the field
     * unchanged.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "id":
                BString id = this.id;
                this.id = (BString) value;
                return id;
            case "userMessage":
                MapValue<K, V> userMessage = this.userMessage;
                // The field is declared as MapValue, but the incoming value must be a MapValueImpl
                // or the cast throws.
                this.userMessage = (MapValueImpl<K, V>) value;
                return (V) userMessage;
            case "iterations":
                ArrayValue iterations = this.iterations;
                this.iterations = (ArrayValue) value;
                return (V) iterations;
            case "tools":
                ArrayValue tools = this.tools;
                this.tools = (ArrayValue) value;
                return (V) tools;
            case "startTime":
                ArrayValue startTime = this.startTime;
                this.startTime = (ArrayValue) value;
                return (V) startTime;
            case "endTime":
                ArrayValue endTime = this.endTime;
                this.endTime = (ArrayValue) value;
                return (V) endTime;
            case "output":
                ErrorValue outputError = this.output;
                this.output = (ErrorValue) value;
                return (V) outputError;
            case "toolCalls":
                Object toolCalls = this.toolCalls;
                this.toolCalls = value;
                return (V) toolCalls;
        }
        // Names other than the eight fixed ones are stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Fixed fields go in first so they lead the iteration order. For example, with one extra
        // key x the order is id, userMessage, iterations, tools, startTime, endTime, output,
        // toolCalls, x.
        LinkedHashSet<Map.Entry<K, V>> entries = new LinkedHashSet<>();
        addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    /**
     * Adds one entry per fixed field even when its value is null, which keeps this view consistent
     * with the constant count in size.
     */
    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("id"), (V) this.id));

        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("userMessage"), (V) this.userMessage));

        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("iterations"), (V) this.iterations));

        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("tools"), (V) this.tools));

        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("startTime"), (V) this.startTime));

        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("endTime"), (V) this.endTime));

        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("output"), (V) this.output));

        entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("toolCalls"), (V) this.toolCalls));
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = (BString) key;
        return containsKey(fieldName.getValue(), key);
    }

    /**
     * Presence of a fixed key does not depend on its value, so a null id still reports true.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "id":
            case "userMessage":
            case "iterations":
            case "tools":
            case "startTime":
            case "endTime":
            case "output":
            case "toolCalls":
                return true;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        // The list order mirrors entrySet: the eight field values first, then the inherited
        // values.
        ArrayList<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection collection) {
        collection.add((V) this.id);
        collection.add((V) this.userMessage);
        collection.add((V) this.iterations);
        collection.add((V) this.tools);
        collection.add((V) this.startTime);
        collection.add((V) this.endTime);
        collection.add((V) this.output);
        collection.add((V) this.toolCalls);
    }

    @Override
    public int size() {
        int size = super.size();
        // All eight fixed fields always count. With one extra key x in the inherited map, size
        // returns 9.
        size += 8;
        return size;
    }

    @Override
    public void clear() {
        // Clearing would have to drop the fixed keys, which this map treats as permanent.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the field dispatch, so it applies to fixed and extra keys
        // alike.
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    /**
     * Each fixed key throws UnsupportedOperationException, so only keys held by the inherited map
     * can be removed.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "id":
                throw new UnsupportedOperationException();
            case "userMessage":
                throw new UnsupportedOperationException();
            case "iterations":
                throw new UnsupportedOperationException();
            case "tools":
                throw new UnsupportedOperationException();
            case "startTime":
                throw new UnsupportedOperationException();
            case "endTime":
                throw new UnsupportedOperationException();
            case "output":
                throw new UnsupportedOperationException();
            case "toolCalls":
                throw new UnsupportedOperationException();
        }
        return super.remove(key);
    }

    @SuppressWarnings("unchecked")
    public K[] getKeys() {
        // The LinkedHashSet keeps the eight fixed names first, followed by the inherited keys. The
        // array passed to toArray is a BString array of exact size.
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet<K> keys) {

        keys.add((K) StringUtils.fromString("id"));

        keys.add((K) StringUtils.fromString("userMessage"));

        keys.add((K) StringUtils.fromString("iterations"));

        keys.add((K) StringUtils.fromString("tools"));

        keys.add((K) StringUtils.fromString("startTime"));

        keys.add((K) StringUtils.fromString("endTime"));

        keys.add((K) StringUtils.fromString("output"));

        keys.add((K) StringUtils.fromString("toolCalls"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors pass the record type to the superclass. The fixed fields start null but
     * are already reported as present.
     */
    public AgentRunRecord(TypedescValue type) {
        super(type);
    }

    public AgentRunRecord(Type type) {
        super(type);
    }
}
