/*
 * Holds a map with two known keys in typed fields: serviceUrl, which is optional and tracked by a
 * presence flag, and tools, an ArrayValue that is always reported present. Any other key is stored
 * in the inherited MapValueImpl. Every operation switches on the key's string value and falls back
 * to the superclass only for other names. Because tools has no flag, containsKey, size, entrySet,
 * values and getKeys report it even before anything is put, when its value is still null, and
 * removing it throws.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class $HttpApiSpecification<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString serviceUrl;
    boolean $serviceUrl$isPresent;
    /**
     * Has no presence flag; it is treated as present from construction on, holding null until a
     * put.
     */
    ArrayValue tools;

    public V get(Object key) {
        return (V)this.get(((BString)key).getValue(), key);
    }

    /**
     * serviceUrl reads null when its flag is false, while tools is returned directly, whatever it
     * holds.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "serviceUrl":
                if (!this.$serviceUrl$isPresent) {
                    return null;
                }
                return this.serviceUrl;
            case "tools":
                return this.tools;
        }
        return super.get(key);
    }

    protected V putValue(K key, V value) {
        return (V)this.putValue(((BString)key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        Object previousValue;
        switch (fieldName) {
            case "serviceUrl": {
                previousValue = this.serviceUrl;
                this.serviceUrl = (BString)value;
                this.$serviceUrl$isPresent = true;
                return previousValue;
            }
            case "tools": {
                previousValue = this.tools;
                // A non-ArrayValue fails the cast before the assignment, so tools keeps its
                // previous value.
                this.tools = (ArrayValue)value;
                return previousValue;
            }
        }
        return super.putValue((K) key, (V) value);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entrySet = new LinkedHashSet();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Order is serviceUrl if present, then tools, then inherited entries; values and getKeys
     * follow the same order.
     */
    private void addEntry(LinkedHashSet entrySet) {
        if (this.$serviceUrl$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, BString>(StringUtils.fromString("serviceUrl"), this.serviceUrl));
        }
        entrySet.add(new AbstractMap.SimpleEntry<BString, ArrayValue>(StringUtils.fromString("tools"), this.tools));
    }

    public boolean containsKey(Object key) {
        return this.containsKey(((BString)key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "serviceUrl":
                return this.$serviceUrl$isPresent;
            case "tools":
                // Always true, so checking for tools never reaches the superclass.
                return true;
        }
        return super.containsKey(key);
    }

    public Collection<V> values() {
        ArrayList values = new ArrayList();
        this.values((Collection)values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        if (this.$serviceUrl$isPresent) {
            values.add(this.serviceUrl);
        }
        values.add(this.tools);
    }

    /**
     * The fixed +1 counts tools; for example, serviceUrl present plus one extra key gives 1 + 1 +
     * 1 = 3.
     */
    public int size() {
        int size = super.size();
        if (this.$serviceUrl$isPresent) {
            ++size;
        }
        size += 1;
        return size;
    }

    /**
     * The map cannot be emptied in one call; keys have to be removed one at a time, and tools
     * cannot be removed at all.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String fieldName = ((BString)key).getValue();
        // Frozen maps are rejected before any field is touched.
        super.validateFreezeStatus();
        return (V)this.remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        Object value;
        switch (fieldName) {
            case "serviceUrl": {
                this.$serviceUrl$isPresent = false;
                value = this.serviceUrl;
                this.serviceUrl = null;
                return value;
            }
            case "tools": {
                // tools can never be removed, which keeps the always-present answers from
                // containsKey and size true.
                throw new UnsupportedOperationException();
            }
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet kSet = new LinkedHashSet<K>();
        this.getKeys(kSet);
        kSet.addAll(super.keySet());
        // Known keys come first, and the set drops any duplicate before the copy into a BString
        // array.
        return (K[])kSet.toArray(new BString[kSet.size()]);
    }

    private void getKeys(LinkedHashSet kSet) {
        if (this.$serviceUrl$isPresent) {
            kSet.add(StringUtils.fromString("serviceUrl"));
        }
        kSet.add(StringUtils.fromString("tools"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $HttpApiSpecification(Type type) {
        super(type);
    }

    public $HttpApiSpecification(TypedescValue type) {
        super(type);
    }
}
