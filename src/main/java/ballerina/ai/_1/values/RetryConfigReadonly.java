/*
 * Holds a map value whose "count" and optional "interval" entries live in typed Java fields rather
 * than in the inherited map storage, while any other key falls through to the base MapValueImpl.
 * Each keyed operation switches on the key's string text. get, containsKey, putValue and remove
 * handle the two known names directly. entrySet, values, getKeys and size merge the field entries
 * ahead of the base map's own contents. The intervalPresent flag decides whether "interval" is
 * visible anywhere, whereas "count" is reported as present from construction onward.
 */
package ballerina.ai._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.DecimalValue;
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

public final class RetryConfigReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * A primitive long that reads 0 before any put; since it can never be absent, containsKey,
     * entrySet, values and size always include it.
     */
    long count;
    // Whether the optional "interval" field has been set.
    boolean intervalPresent;
    /**
     * Meaningful only while intervalPresent is true; remove nulls it together with the flag.
     */
    DecimalValue interval;

    @Override
    public V get(Object key) {
        // The key must be a BString or this cast throws ClassCastException; its text selects the
        // branch, and the original key object is kept for the base-map fallback.
        return (V) this.get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {

        switch (fieldName) {
            case "count":
                return count;
            case "interval":
                // Gives null when interval was never set or has been removed, instead of reading
                // the field.
                if (!this.intervalPresent) {
                    return null;
                }
                return interval;
            default:
                break;
        }

        return super.get(key);
    }

    /**
     * Returns count boxed without consulting the map; any other key goes through get and is cast
     * to Long, so a non-Long value there throws ClassCastException.
     */
    public Long getIntValue(BString key) {

        switch ((key).getValue()) {
            case "count":
                return count;
            default:
                break;
        }

        return (Long) get(key);
    }

    @Override
    public long getUnboxedIntValue(BString key) {

        switch ((key).getValue()) {
            case "count":
                return count;
            default:
                break;
        }

        // Unlike getIntValue, other keys are converted with TypeChecker.anyToInt instead of being
        // cast.
        return TypeChecker.anyToInt(get(key));
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "count":
                // Each branch returns the previous value, as Map.put does; the first put of count
                // therefore returns 0, the long's starting value.
                Long oldCount = count;
                count = TypeChecker.anyToInt(value);
                return oldCount;
            case "interval":
                DecimalValue oldInterval = interval;
                // The incoming value is converted with anyToDecimal, and the flag is set so later
                // get, containsKey, entrySet and size calls see interval.
                interval = TypeChecker.anyToDecimal(value);
                intervalPresent = true;
                return oldInterval;
            default:
                break;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Field entries are added before base-map entries, and the LinkedHashSet keeps that order:
        // count, then interval if present, then any extra keys.
        LinkedHashSet entrySet = new LinkedHashSet();

        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("count"), count));

        if (intervalPresent) {
            entrySet.add(new AbstractMap.SimpleEntry(StringUtils.fromString("interval"), interval));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object keyRef) {
        switch (key) {
            case "count":
                return true;
            case "interval":
                // Tracks the flag, so a removed interval reports false even though the key name is
                // known.
                return intervalPresent;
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
        // Appends in the same order as addEntry, so values() and entrySet() line up position by
        // position.
        values.add(count);

        if (intervalPresent) {
            values.add(interval);
        }
    }

    @Override
    public int size() {
        // Example: with interval set and no extra keys, super.size() is 0, the flag adds 1 and the
        // fixed count field adds 1, giving 2.
        int size = super.size();
        if (intervalPresent) {
            size++;
        }
        return size + 1;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the switch, so it happens before any field is touched.
        validateFreezeStatus();

        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String key, Object keyRef) {

        switch (key) {
            // record fields.
            case "count":
                throw new UnsupportedOperationException();
            case "interval":
                // Clearing the flag and nulling the field together removes interval from every
                // view; the old value is returned.
                this.intervalPresent = false;
                Object value = this.interval;
                this.interval = null;
                return value;
            default:
                return super.remove(keyRef);
        }
    }

    public K[] getKeys() {

        // Collects field keys first and base-map keys after, matching the entrySet order, then
        // copies them into a BString array.
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());

        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("count"));

        if (intervalPresent) {
            keys.add(StringUtils.fromString("interval"));
        }
    }


    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors pass the type straight to MapValueImpl; interval starts absent and count
     * starts at 0.
     */
    public RetryConfigReadonly(TypedescValue type) {
        super(type);
    }

    public RetryConfigReadonly(Type type) {
        super(type);
    }
}
