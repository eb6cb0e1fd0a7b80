/*
 * Keeps a record-like map value with three fixed fields: "type" and "content" always exist, and
 * "metadata" is optional. These fields are held in Java fields, and any other key is kept in the
 * inherited map. Each keyed operation turns the BString key into a Java string and switches on it.
 * The three names are handled here, and every other name goes to the superclass together with the
 * original key object. The views entrySet, values, getKeys and size list the fixed fields first,
 * in the order type, content, then metadata when present, and then the inherited entries.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class $TextChunk<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    Object type;
    BString content;
    MapValue metadata;
    /**
     * Records whether "metadata" exists as a key apart from its value, so a metadata entry stored
     * as null still counts as present.
     */
    boolean metadataPresent;

    @Override
    public V get(Object key) {
        // The key must be a BString or this cast throws ClassCastException; its string form picks
        // the branch, while the original object is kept for the inherited lookup.
        return (V) this.get(((BString) key).getValue(), key);
    }

    public Object get(String key, Object keyBStr) {
        switch (key) {
            case "metadata":
                if (this.metadataPresent) {
                    return this.metadata;
                }
                // An absent metadata field reads as null, the same as one stored as null; only
                // containsKey tells the two apart.
                return null;
            case "type":
                return this.type;
            case "content":
                return this.content;
            default:
                return super.get(keyBStr);
        }
    }

    @Override
    public BString getStringValue(BString key) {
        switch (key.getValue()) {
            case "content":
                return this.content;
            default:
                // Any other key is resolved through get(Object), and its result is cast to
                // BString.
                return (BString) this.get(key);
        }
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object fieldNameBStr, Object value) {
        switch (fieldName) {
            case "metadata":
                MapValue oldMetadata = this.metadata;
                // The value must be a MapValueImpl or null, otherwise this cast throws; when
                // metadata was absent, the returned old value is null, because the field starts
                // null and remove clears it.
                this.metadata = (MapValueImpl) value;
                this.metadataPresent = true;
                return oldMetadata;
            case "type":
                Object oldType = this.type;
                this.type = value;
                return oldType;
            case "content":
                BString oldContent = this.content;
                this.content = (BString) value;
                return oldContent;
            default:
                return super.putValue((K) fieldNameBStr, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet entries = new LinkedHashSet<>();
        this.addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(
                new AbstractMap.SimpleEntry<>(StringUtils.fromString("type"), this.type));
        entrySet.add(
                new AbstractMap.SimpleEntry<>(StringUtils.fromString("content"), this.content));
        if (this.metadataPresent) {
            entrySet.add(
                    new AbstractMap.SimpleEntry<>(StringUtils.fromString("metadata"), this.metadata));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String key, Object keyBStr) {
        switch (key) {
            case "metadata":
                return this.metadataPresent;
            // Both fixed keys always report present, even while their fields hold null, because
            // neither can be removed.
            case "type":
                return true;
            case "content":
                return true;
            default:
                return super.containsKey(keyBStr);
        }
    }

    @Override
    public Collection<V> values() {
        List values = new ArrayList<>();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add((V) this.type);
        values.add((V) this.content);
        if (this.metadataPresent) {
            values.add((V) this.metadata);
        }
    }

    @Override
    public int size() {
        int size = super.size();
        if (this.metadataPresent) {
            size = size + 1;
        }
        // Adds the two always-present fields; for example, metadata set plus one inherited key
        // gives 1 + 1 + 2 = 4.
        size = size + 2;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is refused because "type" and "content" cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String keyName = ((BString) key).getValue();
        // The superclass freeze check runs before the key is dispatched, so it covers the fixed
        // fields as well as inherited keys.
        super.validateFreezeStatus();

        return (V) this.remove(keyName, key);
    }

    protected Object remove(String key, Object keyBStr) {
        switch (key) {
            case "metadata":
                // Clearing the flag drops metadata from containsKey, size and every view; the
                // previous value is still returned.
                this.metadataPresent = false;
                MapValue oldMetadata = this.metadata;
                this.metadata = null;
                return oldMetadata;
            case "type":
                throw new UnsupportedOperationException();
            case "content":
                throw new UnsupportedOperationException();
            default:
                return super.remove(keyBStr);
        }
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet<BString>();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        // Keys come back in entrySet order: type, content, metadata if present, then inherited
        // keys.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("type"));
        set.add(StringUtils.fromString("content"));
        if (this.metadataPresent) {
            set.add(StringUtils.fromString("metadata"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass type information to the superclass; the fixed fields start null,
     * with metadata absent.
     */
    public $TextChunk(TypedescValue typedesc) {
        super(typedesc);
    }

    public $TextChunk(Type type) {
        super(type);
    }

}
