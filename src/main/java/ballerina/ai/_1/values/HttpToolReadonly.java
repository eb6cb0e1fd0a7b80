/*
 * Stores a map value whose keys name, description, method and path, plus the optional parameters
 * and requestBody, live in dedicated Java fields, while any other key falls through to the
 * inherited MapValueImpl storage. Lookups, writes, containment checks and removals first convert
 * the BString key to a Java string and switch on it, so those six keys touch only the fields. The
 * two optional keys are tracked by presence flags that put sets and remove clears. Entry sets,
 * value lists, key arrays and size merge the field-backed keys, listed first, with the inherited
 * entries.
 */
package ballerina.ai._1.values;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HttpToolReadonly<K,V> extends io.ballerina.runtime.internal.values.MapValueImpl<K,V> implements io.ballerina.runtime.internal.values.MapValue<K,V> {
    @Override
    public V get(Object objKey) {
        // Casting the key means any non-BString key fails with ClassCastException; the string form
        // drives the switch, while the original object is kept for the inherited lookup in the
        // default branch.
        BString str = ((BString)objKey);
        return (V) get(str.getValue(), objKey);
    }
    
    /**
     * Returns a field directly for the fixed keys, so for name or path the result is whatever was
     * last stored, or null if it was never set; keys outside the switch are answered by the
     * inherited map.
     */
    public Object get(String strKey, Object objKey) {
        switch (strKey) {
        case "description":
            return description;
        case "method":
            return method;
        case "name":
            return name;
        case "path":
            return path;
        case "parameters":
            // optional field: absent unless its presence flag is set
            if (!parametersPresent) {
                return null;
            }
            return parameters;
        case "requestBody":
            // optional field: absent unless its presence flag is set
            if (!requestBodyPresent) {
                return null;
            }
            return requestBody;
        default:
            return super.get(objKey);
        }
    }
    
    
    @Override
    public BString getStringValue(BString objKey) {
        BString str = objKey;
        switch (str.getValue()) {
        case "description":
            return description;
        case "name":
            return name;
        case "path":
            return path;
        default:
            // If the stored value is not a BString, this cast throws ClassCastException.
            return (BString) get(objKey);
        }
    }
    
    
    /**
     * Backing fields for the fixed keys; presence of the two optional ones is read from the
     * boolean flags, not from the field being null.
     */
    BString name;
    BString description;
    Object method;
    BString path;
    MapValue parameters;
    boolean parametersPresent;
    MapValue requestBody;
    boolean requestBodyPresent;
    
    @Override
    protected V putValue(K key, V value) {
        // Routes through the string overload, which again requires a BString key.
        return (V) putValue(((BString)key).getValue(),key,value);
    }
    
    /**
     * Returns the previous field value, which is null the first time a key is written and, for the
     * optional keys, also after a removal. Values are cast to the field type, so storing a
     * non-BString under name, description or path, or a non-MapValueImpl under parameters or
     * requestBody, throws ClassCastException.
     */
    protected Object putValue(String key, Object objKey, Object value) {
        switch (key) {
        case "description":
            BString oldDescription = this.description;
            this.description = (BString)value;
            return oldDescription;
        case "method":
            Object oldMethod = this.method;
            this.method = value;
            return oldMethod;
        case "name":
            BString oldName = this.name;
            this.name = (BString)value;
            return oldName;
        case "path":
            BString oldPath = this.path;
            this.path = (BString)value;
            return oldPath;
        case "parameters":
            MapValue oldParameters = this.parameters;
            this.parameters = (MapValueImpl)value;
            this.parametersPresent = true; // mark the optional field as present
            return oldParameters;
        case "requestBody":
            MapValue oldRequestBody = this.requestBody;
            this.requestBody = (MapValueImpl)value;
            this.requestBodyPresent = true; // mark the optional field as present
            return oldRequestBody;
        default:
            // Unknown keys go to the inherited storage, so they never collide with the
            // field-backed ones.
            return super.putValue((K) objKey, (V) value);
        }
    }
    
    
    @Override
    public Set<Map.Entry<K,V>> entrySet() {
        // The linked set keeps insertion order, so the field entries always come before the
        // inherited ones.
        LinkedHashSet set = new LinkedHashSet<java.util.Map.Entry<K,V>>();
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }
    
    /**
     * Entries are fresh SimpleEntry copies, so calling setValue on one changes only that entry and
     * not the field; required keys appear even when their field is null.
     */
    private void addEntry(LinkedHashSet set) {
        set.add(new java.util.AbstractMap.SimpleEntry<K,V> ((K) StringUtils.fromString("name"),(V)name));
        set.add(new java.util.AbstractMap.SimpleEntry<K,V> ((K) StringUtils.fromString("description"),(V)description));
        set.add(new java.util.AbstractMap.SimpleEntry<K,V> ((K) StringUtils.fromString("method"),(V)method));
        set.add(new java.util.AbstractMap.SimpleEntry<K,V> ((K) StringUtils.fromString("path"),(V)path));
        if (parametersPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry<K,V> ((K) StringUtils.fromString("parameters"),(V)parameters));
        }
        if (requestBodyPresent) {
            set.add(new java.util.AbstractMap.SimpleEntry<K,V> ((K) StringUtils.fromString("requestBody"),(V)requestBody));
        }
    }
    
    
    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString)key).getValue(), key);
    }
    
    /**
     * Required keys report true regardless of whether a value was ever stored.
     */
    public boolean containsKey(String key, Object objKey) {
        switch (key) {
        case "description":
            return true;
        case "method":
            return true;
        case "name":
            return true;
        case "path":
            return true;
        case "parameters":
            // optional field: contained only when present
            return this.parametersPresent;
        case "requestBody":
            // optional field: contained only when present
            return this.requestBodyPresent;
        default:
            return super.containsKey(objKey);
        }
    }
    
    
    @Override
    public Collection<V> values() {
        List list = new ArrayList<>();
        values(list);
        list.addAll(super.values());
        return list;
    }
    
    /**
     * Mirrors the order in addEntry so values line up with the entry set: name, description,
     * method, path, then parameters and requestBody when present.
     */
    private void values(Collection collection) {
        collection.add((V)name);
        collection.add((V)description);
        collection.add((V)method);
        collection.add((V)path);
        if (parametersPresent) {
            collection.add((V)parameters);
        }
        if (requestBodyPresent) {
            collection.add((V)requestBody);
        }
    }
    
    
    @Override
    public int size() {
        // Adds the four required keys plus one for each optional flag that is set; for example,
        // with parameters set, requestBody absent and nothing in the inherited map, the result is
        // 0 + 1 + 4 = 5.
        int size = super.size();
        if (parametersPresent) {
            size = size + 1;
        }
        if (requestBodyPresent) {
            size = size + 1;
        }
        return size + 4;
    }
    
    
    @Override
    public void clear() {
        // Clearing would have to drop the required keys, so it is refused outright.
        throw new UnsupportedOperationException();
    }
    
    @Override
    public V remove(Object objKey) {
        String key = ((BString)objKey).getValue();
        // The freeze check runs before the switch, so a frozen map rejects removal even of keys
        // that would otherwise succeed.
        super.validateFreezeStatus();
        return (V) remove(key, objKey);
    }
    
    /**
     * The four required keys cannot be removed. Optional ones are dropped by clearing their flag
     * and nulling the field, and the old value is returned, which may be null if the key was
     * already absent.
     */
    protected Object remove(String key, Object objKey) {
        switch (key) {
        case "description":
            throw new UnsupportedOperationException();
        case "method":
            throw new UnsupportedOperationException();
        case "name":
            throw new UnsupportedOperationException();
        case "path":
            throw new UnsupportedOperationException();
        case "parameters":
            parametersPresent = false;
            MapValue oldParameters = this.parameters;
            this.parameters = null;
            return oldParameters;
        case "requestBody":
            requestBodyPresent = false;
            MapValue oldRequestBody = this.requestBody;
            this.requestBody = null;
            return oldRequestBody;
        }
        return super.remove(objKey);
    }
    
    
    @Override
    public K[] getKeys() {
        LinkedHashSet set = new LinkedHashSet<Object>();
        getKeys(set);
        set.addAll(super.keySet());
        // The array is typed BString, so every inherited key must be a BString or the copy fails
        // with ArrayStoreException.
        return (K[]) set.toArray(new BString[set.size()]);
    }
    
    /**
     * Uses the same order as addEntry; the LinkedHashSet also drops any duplicate of an equal
     * BString key.
     */
    private void getKeys(LinkedHashSet set) {
        set.add(StringUtils.fromString("name"));
        set.add(StringUtils.fromString("description"));
        set.add(StringUtils.fromString("method"));
        set.add(StringUtils.fromString("path"));
        if (parametersPresent) {
            set.add(StringUtils.fromString("parameters"));
        }
        if (requestBodyPresent) {
            set.add(StringUtils.fromString("requestBody"));
        }
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Initial entries are handed to the superclass unchanged.
        super.populateInitialValues(initialValues);
    }
    
    /**
     * Both constructors only pass the type on; all fields start null and both presence flags start
     * false.
     */
    public HttpToolReadonly(io.ballerina.runtime.internal.values.TypedescValue type) {
        super(type);
    }
    
    public HttpToolReadonly(io.ballerina.runtime.api.types.Type type) {
        super(type);
    }
}
