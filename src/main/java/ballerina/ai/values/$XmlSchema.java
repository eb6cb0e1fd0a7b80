/*
 * Keeps a Ballerina map record with five optional keys, name, namespace, prefix, attribute and
 * wrapped, in Java fields. Each field is paired with a flag saying whether its key is currently
 * present, and any other key is held by the inherited MapValueImpl storage. Every operation casts
 * the key to BString, switches on its text and checks the matching flag before using a field. As a
 * result, get, containsKey, size, keys, entries and values report only flagged fields. putValue
 * sets a flag and removal clears it, and present fields are listed before inherited keys in
 * declaration order.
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

public final class $XmlSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString name;

    /**
     * True once name has been put and false again after it is removed; every read of name is gated
     * by it.
     */
    boolean nameIsPresent;

    BString namespace;

    boolean namespaceIsPresent;

    BString prefix;

    boolean prefixIsPresent;

    /**
     * Stored as a primitive, so an absent attribute still holds a boolean; only attributeIsPresent
     * says whether the key exists.
     */
    boolean attribute;

    boolean attributeIsPresent;

    boolean wrapped;

    boolean wrappedIsPresent;

    @Override
    public V get(Object key) {
        String fieldName = ((BString) key).getValue();
        // A key that is not a BString fails this cast with ClassCastException.
        return (V) get(fieldName, key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                // An absent field reads as null; containsKey is the way to tell that apart from a
                // name stored as null.
                if (!nameIsPresent) {
                    return null;
                }
                return name;
            case "namespace":
                if (!namespaceIsPresent) {
                    return null;
                }
                return namespace;
            case "prefix":
                if (!prefixIsPresent) {
                    return null;
                }
                return prefix;
            case "attribute":
                if (!attributeIsPresent) {
                    return null;
                }
                // The primitive is boxed to a Boolean on return.
                return attribute;
            case "wrapped":
                if (!wrappedIsPresent) {
                    return null;
                }
                return wrapped;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        String fieldName = ((BString) key).getValue();
        return (V) putValue(fieldName, key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "name": {
                Object oldValue = name;
                // null passes this cast, so name can be present with a null value; a non-BString
                // value throws ClassCastException.
                name = (BString) value;
                nameIsPresent = true;
                return oldValue;
            }
            case "namespace": {
                Object oldValue = namespace;
                namespace = (BString) value;
                namespaceIsPresent = true;
                return oldValue;
            }
            case "prefix": {
                Object oldValue = prefix;
                prefix = (BString) value;
                prefixIsPresent = true;
                return oldValue;
            }
            case "attribute": {
                Object oldValue = this.attribute;
                // The value is unboxed, so a null value throws NullPointerException and a
                // non-Boolean throws ClassCastException, both before the flag is set.
                this.attribute = (Boolean) value;
                attributeIsPresent = true;
                return oldValue;
            }
            case "wrapped": {
                Object oldValue = this.wrapped;
                this.wrapped = (Boolean) value;
                wrappedIsPresent = true;
                return oldValue;
            }
        }
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        // Present field entries go first, in the order name, namespace, prefix, attribute,
        // wrapped, followed by inherited entries; the result is a new set.
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        if (nameIsPresent) {
            entrySet.add((Map.Entry) new AbstractMap.SimpleEntry<>(StringUtils.fromString("name"), name));
        }
        if (namespaceIsPresent) {
            entrySet.add((Map.Entry) new AbstractMap.SimpleEntry<>(StringUtils.fromString("namespace"), namespace));
        }
        if (prefixIsPresent) {
            entrySet.add((Map.Entry) new AbstractMap.SimpleEntry<>(StringUtils.fromString("prefix"), prefix));
        }
        if (attributeIsPresent) {
            entrySet.add((Map.Entry) new AbstractMap.SimpleEntry<>(StringUtils.fromString("attribute"), this.attribute));
        }
        if (wrappedIsPresent) {
            entrySet.add((Map.Entry) new AbstractMap.SimpleEntry<>(StringUtils.fromString("wrapped"), this.wrapped));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        String fieldName = ((BString) key).getValue();
        return containsKey(fieldName, key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "name":
                // Reflects the flag only, so a name put as null still counts as present.
                return nameIsPresent;
            case "namespace":
                return namespaceIsPresent;
            case "prefix":
                return prefixIsPresent;
            case "attribute":
                return attributeIsPresent;
            case "wrapped":
                return wrappedIsPresent;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection collection) {
        if (nameIsPresent) {
            collection.add(name);
        }
        if (namespaceIsPresent) {
            collection.add(namespace);
        }
        if (prefixIsPresent) {
            collection.add(prefix);
        }
        if (attributeIsPresent) {
            collection.add(this.attribute);
        }
        if (wrappedIsPresent) {
            collection.add(this.wrapped);
        }
    }

    @Override
    public int size() {
        // Starts from the inherited count and adds one per present field; with name and wrapped
        // present and one extra key the result is 1 + 1 + 1 = 3.
        int result = super.size();
        if (nameIsPresent) {
            result = result + 1;
        }
        if (namespaceIsPresent) {
            result = result + 1;
        }
        if (prefixIsPresent) {
            result = result + 1;
        }
        if (attributeIsPresent) {
            result = result + 1;
        }
        if (wrappedIsPresent) {
            result = result + 1;
        }
        result = result + 0;
        return result;
    }

    @Override
    public void clear() {
        // Always throws, so neither the field flags nor the inherited storage can be emptied in
        // one call.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The inherited freeze check runs before the field switch, for field keys and extra keys
        // alike.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "name": {
                // The flag is cleared and the field is nulled only after its value is captured, so
                // the old value is returned and later reads see the key as absent.
                nameIsPresent = false;
                Object value = name;
                name = null;
                return value;
            }
            case "namespace": {
                namespaceIsPresent = false;
                Object value = namespace;
                namespace = null;
                return value;
            }
            case "prefix": {
                prefixIsPresent = false;
                Object value = prefix;
                prefix = null;
                return value;
            }
            case "attribute": {
                // A primitive cannot be nulled, so only the flag is cleared; the returned Boolean
                // is the last stored value, or false if none was ever put.
                attributeIsPresent = false;
                return this.attribute;
            }
            case "wrapped": {
                wrappedIsPresent = false;
                return this.wrapped;
            }
        }
        return super.remove(key);
    }

    public K[] getKeys() {
        LinkedHashSet<Object> keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        // Returns a BString array with present field keys first and inherited keys after.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        if (nameIsPresent) {
            keys.add(StringUtils.fromString("name"));
        }
        if (namespaceIsPresent) {
            keys.add(StringUtils.fromString("namespace"));
        }
        if (prefixIsPresent) {
            keys.add(StringUtils.fromString("prefix"));
        }
        if (attributeIsPresent) {
            keys.add(StringUtils.fromString("attribute"));
        }
        if (wrappedIsPresent) {
            keys.add(StringUtils.fromString("wrapped"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $XmlSchema(TypedescValue type) {
        super(type);
    }

    public $XmlSchema(Type type) {
        super(type);
    }
}
