/*
 * Keeps a map value's single optional "scopes" entry in a Java field plus a presence flag, and
 * passes every other key through to the inherited MapValueImpl storage. Lookups, writes and
 * removals switch on the key's text; the collection views and size place the scopes entry first
 * when the flag is set, followed by the base map's contents. Because no field is required, an
 * instance with nothing put reports only what the base map holds.
 */
package ballerina.ai._1.values;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ScopesReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    // Whether the optional "scopes" field has been set.
    boolean scopesPresent;
    /**
     * Stored as a plain Object with no conversion or cast on put, so any value is accepted; it
     * counts only while scopesPresent is true.
     */
    Object scopes;

    @Override
    public V get(Object key) {
        // A non-BString key makes this cast throw ClassCastException before any lookup.
        return (V) this.get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {

        switch (fieldName) {
            case "scopes":
                // Gives null while the flag is false, even if the field still held a value.
                if (!this.scopesPresent) {
                    return null;
                }
                return scopes;
            default:
                break;
        }

        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "scopes":
                Object oldScopes = scopes;
                scopes = value;
                // Setting the flag is what makes scopes visible to get, containsKey, the views and
                // size; the previous field value is returned, and that is null on a first put.
                scopesPresent = true;
                return oldScopes;
            default:
                break;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Scopes goes in first if present, and the base-map entries follow in LinkedHashSet order.
        LinkedHashSet entrySet = new LinkedHashSet();

        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {

        if (scopesPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("scopes"), scopes));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object keyRef) {
        switch (key) {
            case "scopes":
                // Answers from the flag alone, without looking at the base map.
                return scopesPresent;
            default:
                break;
        }

        return super.containsKey(keyRef);
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList();

        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {

        // Uses the same condition and order as addEntry, so values() stays aligned with
        // entrySet().
        if (scopesPresent) {
            values.add(scopes);
        }
    }

    @Override
    public int size() {
        int size = super.size();
        if (scopesPresent) {
            size++;
        }
        // No field is required here, so the fixed part is 0. Example: with scopes set and two
        // extra keys, 2 + 1 + 0 gives 3.
        return size + 0;
    }

    @Override
    public void clear() {
        // clear is refused outright instead of resetting the field and the base map.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check precedes the switch, so a removal is checked before the flag or field
        // changes.
        validateFreezeStatus();

        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String key, Object keyRef) {

        switch (key) {
            // record fields.
            case "scopes":
                // Unlike the required fields in sibling types, scopes can be removed: the flag
                // drops, the field is nulled and the old value is returned.
                this.scopesPresent = false;
                Object value = this.scopes;
                this.scopes = null;
                return value;
            default:
                return super.remove(keyRef);
        }
    }

    public K[] getKeys() {

        // Scopes, if present, comes before base-map keys, matching entrySet; the result is copied
        // into a BString array.
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());

        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {

        if (scopesPresent) {
            keys.add(StringUtils.fromString("scopes"));
        }
    }


    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only hand the type to MapValueImpl, so scopes starts absent.
     */
    public ScopesReadonly(TypedescValue type) {
        super(type);
    }

    public ScopesReadonly(Type type) {
        super(type);
    }
}
