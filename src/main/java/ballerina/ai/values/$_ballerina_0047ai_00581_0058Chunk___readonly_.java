/*
 * Stores a map value whose keys "type", the optional "metadata" and "content" live in Java fields,
 * with every other key delegated to the inherited MapValueImpl storage. Each operation casts its
 * key to BString and switches on the key text, so reads, writes, membership tests, removal and
 * listing stay in step across the three names. entrySet, values and getKeys list the field entries
 * first, in the order type, metadata, content, and then the inherited ones. "metadata" exists only
 * between a putValue and a remove, while "type" and "content" are counted from construction,
 * cannot be removed, and make clear unsupported.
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

public final class $_ballerina_0047ai_00581_0058Chunk___readonly_<K, V> extends MapValueImpl <K, V> implements MapValue<K, V> {
    BString type;
    /**
     * Declared as MapValue, but putValue narrows incoming values to MapValueImpl.
     */
    MapValue metadata;
    // Tracks whether the optional "metadata" field has been set
    boolean metadataIsPresent;
    Object content;

    public $_ballerina_0047ai_00581_0058Chunk___readonly_(TypedescValue value) { super(value); }

    public $_ballerina_0047ai_00581_0058Chunk___readonly_(Type type) { super(type); }

    @Override
    public V get(Object key) { return (V) get(((BString) key).getValue(), key); }

    public Object get(String keyName, Object key) {
        switch (keyName) { 
            // Returns null when metadata is absent; containsKey separates that case from a stored
            // null.
            case "metadata": return metadataIsPresent ? metadata : null;
            case "type": return this.type;
            case "content": return this.content;
            default: return super.get(key);
        }
    }

    @Override
    public BString getStringValue(BString key) {
      // Only "type" is answered straight from its field; any other key goes through get and is
      // cast to BString, so a present metadata map or a non-string content makes the cast throw
      // ClassCastException.
      switch (key.getValue()) {
        case "type": return type;
        default: return (BString) get(key);
      }
    }

    @Override
    protected V putValue(K key, V value) { return (V) putValue(((BString) key).getValue(), key, value); }

    protected Object putValue(String keyName, Object key, Object newValue) {
        switch (keyName) { 
            case "metadata":
                MapValue oldmetadata = this.metadata; 
                // A value that implements MapValue but not MapValueImpl fails this cast, and the
                // flag below stays unset.
                this.metadata = (MapValueImpl) newValue;
                this.metadataIsPresent = true;
                return oldmetadata;
            case "type":
                BString oldtype = this.type; 
                this.type = (BString) newValue;
                return oldtype;
            case "content":
                Object oldcontent = this.content; 
                this.content = newValue;
                return oldcontent;
            // Keys outside the three field names are stored in the inherited map.
            default: return super.putValue((K) key, (V) newValue);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() { 
        LinkedHashSet lhs = new LinkedHashSet();
        addEntry(lhs); 
        lhs.addAll(super.entrySet());
        return lhs;
    }

    private void addEntry(LinkedHashSet lhs) { 
        lhs.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("type"), this.type));
        // Metadata sits between type and content here, the same order used by values and getKeys,
        // so positions line up across the three listings.
        if (this.metadataIsPresent) { 
            lhs.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("metadata"), this.metadata));
        }
        lhs.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("content"), this.content));
    }

    @Override
    public boolean containsKey(Object key) { return containsKey(((BString) key).getValue(), key); }

    public boolean containsKey(String keyName, Object key) {
        switch (keyName) { 
            case "metadata": return this.metadataIsPresent;
            // True even before any value has been put under "type".
            case "type": return true;
            case "content": return true;
            default: return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() { 
        List lst = new ArrayList();
        values(lst); 
        lst.addAll(super.values());
        return lst;
    }

    private void values(Collection lst) { 
        lst.add(this.type);
        if (this.metadataIsPresent) { 
            lst.add(this.metadata);
        }
        lst.add(this.content);
    }

    @Override
    public int size() { 
        int len = super.size();
        if (this.metadataIsPresent) { 
            len += 1;
        }
        // Example: two inherited keys with metadata absent give 2 + 0 + 2 = 4.
        len += 2;
        return len;
    }

    @Override
    public void clear() { throw new UnsupportedOperationException();  }

    @Override
    public V remove(Object key) { 
        String keyName = ((BString) key).getValue();
        // The freeze check precedes the switch, so a rejected removal leaves metadata and its flag
        // untouched.
        super.validateFreezeStatus();
        return (V) remove(keyName, key);
    }

    protected Object remove(String keyName, Object key) {
        switch (keyName) { 
            case "metadata":
                // After this, size drops by one and metadata vanishes from every listing until it
                // is put again.
                this.metadataIsPresent = false;
                MapValue oldmetadata = this.metadata; 
                this.metadata = null;
                return oldmetadata;
            case "type":
                // type and content cannot be removed, only overwritten through putValue.
                throw new UnsupportedOperationException();
            case "content":
                throw new UnsupportedOperationException();
            default: return super.remove(key);
        }
    }

    public K[] getKeys() {
        LinkedHashSet lhs = new LinkedHashSet();
        getKeys(lhs); 
        lhs.addAll(super.keySet());
        // Field keys come first, then inherited keys, returned as a BString array regardless of K.
        return (K[]) lhs.toArray(new BString[lhs.size()]);
    }

    private void getKeys(LinkedHashSet lhs) { 
        lhs.add(StringUtils.fromString("type"));
        if (this.metadataIsPresent) { 
            lhs.add(StringUtils.fromString("metadata"));
        }
        lhs.add(StringUtils.fromString("content"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) { super.populateInitialValues(initialValues); }

}
