/*
 * Holds a map with three known keys in typed fields: path, a BString that is always reported
 * present, and parameters and requestBody, two optional maps each tracked by a presence flag;
 * other keys go to the inherited MapValueImpl storage. Every operation converts the BString key to
 * a string and switches on it, falling back to the superclass for unknown names. getStringValue
 * adds a direct path lookup. Because removing path throws, path is always listed in keys, values
 * and entries and counted in size, even while it is still null.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class $HttpInput<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Has no presence flag; it counts as present from construction on, holding null until a put.
     */
    BString path;
    MapValue<BString, Object> parameters;
    boolean $parameters$isPresent;
    MapValue<BString, Object> requestBody;
    boolean $requestBody$isPresent;

    public V get(Object key) {
        return (V)this.get(((BString)key).getValue(), key);
    }

    /**
     * path is returned as is, while the two optional maps read null whenever their flags are
     * false.
     */
    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "path":
                return this.path;
            case "parameters":
                if (!this.$parameters$isPresent) {
                    return null;
                }
                return this.parameters;
            case "requestBody":
                if (!this.$requestBody$isPresent) {
                    return null;
                }
                return this.requestBody;
        }
        return super.get(key);
    }

    /**
     * The "path" case answers straight from the field; any other key goes through get, and its
     * value is cast to BString.
     */
    public BString getStringValue(BString key) {
        String fieldName = key.getValue();
        switch (fieldName) {
            case "path":
                return this.path;
        }
        // A key whose value is not a string, such as a present "parameters" map, throws
        // ClassCastException on this cast; an absent key yields null.
        return (BString)this.get(key);
    }

    protected V putValue(K key, V value) {
        return (V)this.putValue(((BString)key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        Object previousValue;
        switch (fieldName) {
            case "path": {
                previousValue = this.path;
                // No flag is set, since path is always reported present.
                this.path = (BString)value;
                return previousValue;
            }
            case "parameters": {
                previousValue = this.parameters;
                // Values are cast to MapValueImpl, so any other MapValue implementation fails here
                // before the flag is set.
                this.parameters = (MapValueImpl<BString, Object>)value;
                this.$parameters$isPresent = true;
                return previousValue;
            }
            case "requestBody": {
                previousValue = this.requestBody;
                this.requestBody = (MapValueImpl<BString, Object>)value;
                this.$requestBody$isPresent = true;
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

    private void addEntry(LinkedHashSet entrySet) {
        // path always comes first, then the optional maps if present, then inherited entries;
        // values and getKeys keep the same order.
        entrySet.add(new AbstractMap.SimpleEntry<BString, BString>(StringUtils.fromString("path"), this.path));
        if (this.$parameters$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, MapValue<BString, Object>>(StringUtils.fromString("parameters"), this.parameters));
        }
        if (this.$requestBody$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<BString, MapValue<BString, Object>>(StringUtils.fromString("requestBody"), this.requestBody));
        }
    }

    public boolean containsKey(Object key) {
        return this.containsKey(((BString)key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "path":
                // Always true, so this check never reaches the superclass.
                return true;
            case "parameters":
                return this.$parameters$isPresent;
            case "requestBody":
                return this.$requestBody$isPresent;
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
        values.add(this.path);
        if (this.$parameters$isPresent) {
            values.add(this.parameters);
        }
        if (this.$requestBody$isPresent) {
            values.add(this.requestBody);
        }
    }

    /**
     * The fixed +1 counts path; for example, parameters present, requestBody absent and no extra
     * keys gives 0 + 1 + 1 = 2.
     */
    public int size() {
        int size = super.size();
        if (this.$parameters$isPresent) {
            ++size;
        }
        if (this.$requestBody$isPresent) {
            ++size;
        }
        size += 1;
        return size;
    }

    /**
     * The map cannot be emptied in one call; keys have to be removed one at a time, and path
     * cannot be removed at all.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
        String fieldName = ((BString)key).getValue();
        // Frozen maps are rejected before any field or flag changes.
        super.validateFreezeStatus();
        return (V)this.remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        Object value;
        switch (fieldName) {
            case "path": {
                // path can never be removed, which keeps the always-present answers from
                // containsKey and size true.
                throw new UnsupportedOperationException();
            }
            case "parameters": {
                // The flag is cleared and the field set to null, so later gets return null and the
                // key disappears from every view.
                this.$parameters$isPresent = false;
                value = this.parameters;
                this.parameters = null;
                return value;
            }
            case "requestBody": {
                this.$requestBody$isPresent = false;
                value = this.requestBody;
                this.requestBody = null;
                return value;
            }
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet kSet = new LinkedHashSet<K>();
        this.getKeys(kSet);
        kSet.addAll(super.keySet());
        // Known keys come first, and the set drops duplicates before the copy into a BString
        // array.
        return (K[])kSet.toArray(new BString[kSet.size()]);
    }

    private void getKeys(LinkedHashSet kSet) {
        kSet.add(StringUtils.fromString("path"));
        if (this.$parameters$isPresent) {
            kSet.add(StringUtils.fromString("parameters"));
        }
        if (this.$requestBody$isPresent) {
            kSet.add(StringUtils.fromString("requestBody"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $HttpInput(Type type) {
        super(type);
    }

    public $HttpInput(TypedescValue type) {
        super(type);
    }
}
