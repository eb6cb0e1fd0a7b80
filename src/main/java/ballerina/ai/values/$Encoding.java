/*
 * Holds a record whose four fields, style, explode, contentType and headers, are all optional.
 * Each is stored in a Java field with a presence flag, and every other key lives in the inherited
 * MapValueImpl map. putValue stores a value and sets its flag, and remove clears the flag. get,
 * containsKey, entrySet, values, getKeys and size look only at the flags to decide which fields
 * exist, then append the superclass entries. explode is kept as a primitive boolean and boxed
 * whenever it is returned. clear always throws.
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
import java.util.Set;

/**
 * The native implementation of the Encoding type in ballerina.
 *
 */
public final class $Encoding<K,V> extends MapValueImpl<K,V> implements io.ballerina.runtime.internal.values.MapValue<K,V> {

    /**
     * Each field here is optional and paired with an IsPresent flag that alone decides whether its
     * key exists.
     */
    BString style;
    boolean styleIsPresent;

    /**
     * Stored as a primitive, so it is boxed with Boolean.valueOf wherever it leaves the object.
     */
    boolean explode;
    boolean explodeIsPresent;

    BString contentType;
    boolean contentTypeIsPresent;

    MapValue headers;
    boolean headersIsPresent;

    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
        
    }

    public Object get (String fieldName, Object key) {
        // Each case returns null while its flag is false, so to a caller an unset field looks the
        // same as an absent key.
        switch (fieldName) {
            case "explode" :
                if (!explodeIsPresent) {
                   return null;
                }
                return (Object) explode; 
            case "contentType" :
                if (!contentTypeIsPresent) {
                   return null;
                }
                return (Object) contentType; 
            case "style" :
                if (!styleIsPresent) {
                   return null;
                }
                return (Object) style; 
            case "headers" :
                if (!headersIsPresent) {
                   return null;
                }
                return (Object) headers; 
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
        
    }

    protected Object putValue (String fieldName, Object key, Object value) {

        switch (fieldName) {
            case "explode" :
                // The value must be a non-null Boolean because it is unboxed into the primitive
                // field; the old value is boxed from that field, so before the first put it comes
                // back as false, not null.
                Boolean oldExplode = explode;
                explode = (Boolean) value;
                explodeIsPresent = true;
                return oldExplode;
            case "contentType" :
                BString oldContentType = contentType;
                contentType = (BString) value;
                contentTypeIsPresent = true;
                return oldContentType;
            case "style" :
                BString oldStyle = style;
                style = (BString) value;
                styleIsPresent = true;
                return oldStyle;
            case "headers" :
                MapValue oldHeaders = headers;
                headers = (MapValueImpl) value;
                headersIsPresent = true;
                return oldHeaders;
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Entry<K,V>> entrySet() {
        LinkedHashSet<Entry<K,V>> set = new LinkedHashSet<>();
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet<Entry<K,V>> set) {
        // The order is fixed: style, explode, contentType, headers, skipping absent ones, then the
        // superclass entries; values and getKeys use the same order.
        if (styleIsPresent) {
            set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("style"), (V) style));
        }
        if (explodeIsPresent) {
            set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("explode"), (V) Boolean.valueOf(explode)));
        }
        if (contentTypeIsPresent) {
            set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("contentType"), (V) contentType));
        }
        if (headersIsPresent) {
            set.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("headers"), (V) headers));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey (String key, Object keyRef) {
        switch (key) {
            case "explode" :
                return explodeIsPresent;
            case "contentType" :
                return contentTypeIsPresent;
            case "style" :
                return styleIsPresent;
            case "headers" :
                return headersIsPresent;
        }
        return super.containsKey(keyRef);
    }

    @Override
    public Collection<V> values() {
        List<V> list = new ArrayList<>();
        values(list);
        list.addAll(super.values());
        return list;
    }

    private void values(Collection list) {
        if (styleIsPresent) {
            list.add((V) style);
        }
        if (explodeIsPresent) {
            list.add((V) Boolean.valueOf(explode));
        }
        if (contentTypeIsPresent) {
            list.add((V) contentType);
        }
        if (headersIsPresent) {
            list.add((V) headers);
        }
    }

    @Override
    public int size() {
        // Counts present fields only: with explode and headers set and two other keys in the
        // superclass, the size is 2 + 1 + 1 = 4. No field is required, so the fixed addend is 0.
        int size = super.size();
        if (styleIsPresent) {
            size += 1;
        }
        if (explodeIsPresent) {
            size += 1;
        }
        if (contentTypeIsPresent) {
            size += 1;
        }
        if (headersIsPresent) {
            size += 1;
        }
        size += 0;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the switch, so it applies to field names and to other keys
        // alike.
        validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove (String fieldName, Object key) {
        switch (fieldName) {

            case "explode" :
                // Only the flag is reset here; the primitive keeps its last value, which is what
                // this returns.
                explodeIsPresent = false;

                Boolean oldExplode = explode;

                return oldExplode;

            case "contentType" :
                // Reference fields are also set to null, so the next put of the same key returns
                // null as the old value.
                contentTypeIsPresent = false;

                BString oldContentType = contentType;
                contentType = null;
                return oldContentType;

            case "style" :
                styleIsPresent = false;

                BString oldStyle = style;
                style = null;
                return oldStyle;

            case "headers" :
                headersIsPresent = false;

                MapValue oldHeaders = headers;
                headers = null;
                return oldHeaders;

        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<K> set = new LinkedHashSet<>();
        getKeys(set);
        set.addAll(super.keySet());
        // The array is typed BString[], so every key, whether a field or inherited, must be a
        // BString.
        return set.toArray((K[]) new BString[set.size()]);
    }

    private void getKeys(LinkedHashSet<K> set) {
        if (styleIsPresent) {
            set.add((K) StringUtils.fromString("style"));
        }
        if (explodeIsPresent) {
            set.add((K) StringUtils.fromString("explode"));
        }
        if (contentTypeIsPresent) {
            set.add((K) StringUtils.fromString("contentType"));
        }
        if (headersIsPresent) {
            set.add((K) StringUtils.fromString("headers"));
        }
    }

     @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }


    public $Encoding(TypedescValue type) {
        super(type);
    }

    public $Encoding(Type type) {
        super(type);
    }
}
