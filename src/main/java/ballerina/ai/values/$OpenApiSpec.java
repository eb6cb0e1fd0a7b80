/*
 * Backs a map value with dedicated fields for four keys, openapi, servers, paths and components,
 * and keeps any other key in the inherited map storage. Each operation turns the BString key into
 * a Java string and switches on it, using the field for a known name and the super call otherwise.
 * servers, paths and components are optional, and each pairs with a presence flag that put sets
 * and remove clears. openapi has no flag: it always counts as present, cannot be removed, and is
 * also served directly by getStringValue.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class $OpenApiSpec<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    
    /**
     * Always reported as present: containsKey is true, size counts it and listings include it,
     * reading null if it was never put.
     */
    BString openapi;
    ArrayValue servers;
    /**
     * The presence flags decide whether an optional key exists; get, containsKey, size and the
     * listings check them rather than the field.
     */
    boolean serversPresent;
    MapValue paths;
    boolean pathsPresent;
    MapValue components;
    boolean componentsPresent;
    
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }
    
    /**
     * An optional field whose flag is false reads as null; any name outside the four goes to the
     * inherited map under the original key object.
     */
    public Object get(java.lang.String fieldName, Object key) {
        switch (fieldName) {
            case "openapi":
                return this.openapi;
            case "components":
                if (!componentsPresent) {
                    return null;
                }
                return this.components;
            case "paths":
                if (!pathsPresent) {
                    return null;
                }
                return this.paths;
            case "servers":
                if (!serversPresent) {
                    return null;
                }
                return this.servers;
            default:
                break;
        }
        return super.get(key);
    }
    
    @Override
    public BString getStringValue(BString fieldName) {
        // Returns openapi straight from its field, skipping the general lookup.
        switch (fieldName.getValue()) {
            case "openapi":
                return this.openapi;
            default:
                break;
        }
        // Any other name goes through get and is cast to BString, so a non-string value stored
        // under it throws ClassCastException.
        return (BString) get(fieldName);
    }
    
    @Override
    protected V putValue(K k, V v) {
        return (V) putValue(((BString) k).getValue(), k, v);
    }
    
    /**
     * Each known case saves the old value, stores the new one cast to the field's type and returns
     * the old value. components and paths must be MapValueImpl and servers an ArrayValue, or
     * ClassCastException is thrown before anything changes.
     */
    protected java.lang.Object putValue(java.lang.String fieldName, java.lang.Object key, java.lang.Object value) {
        switch (fieldName) {
            case "openapi":
                BString old_openapi = this.openapi;
                // Sets no flag, since openapi is always present.
                this.openapi = (BString) value;
                return old_openapi;
            case "components":
                MapValue old_components = this.components;
                this.components = (MapValueImpl) value;
                componentsPresent = true;
                return old_components;
            case "paths":
                MapValue old_paths = this.paths;
                this.paths = (MapValueImpl) value;
                pathsPresent = true;
                return old_paths;
            case "servers":
                ArrayValue old_servers = this.servers;
                this.servers = (ArrayValue) value;
                serversPresent = true;
                return old_servers;
            default:
                break;
        }
        return super.putValue((K) key, (V) value);
    }
    
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The order is openapi, then whichever of servers, paths and components are present, then
        // the inherited entries. The SimpleEntry copies do not write back to this map.
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("openapi"), (V) this.openapi));
        if (serversPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("servers"), (V) this.servers));
        }
        if (pathsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("paths"), (V) this.paths));
        }
        if (componentsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("components"), (V) this.components));
        }
    }
    
    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }
    
    public boolean containsKey(java.lang.String fieldName, java.lang.Object key) {
        switch (fieldName) {
            case "openapi":
                // True regardless of whether a value was ever put.
                return true;
            case "components":
                return componentsPresent;
            case "paths":
                return pathsPresent;
            case "servers":
                return serversPresent;
            default:
                break;
        }
        return super.containsKey(key);
    }
    
    @Override
    public Collection<V> values() {
        // Returns a new list in the same order as entrySet and getKeys.
        List<V> valueList = new ArrayList<V>();
        values(valueList);
        valueList.addAll(super.values());
        return valueList;
    }
    
    private void values(Collection<V> valueList) {
        valueList.add((V) this.openapi);
        if (serversPresent) {
            valueList.add((V) this.servers);
        }
        if (pathsPresent) {
            valueList.add((V) this.paths);
        }
        if (componentsPresent) {
            valueList.add((V) this.components);
        }
    }
    
    @Override
    public int size() {
        // Inherited count plus one per set flag plus one for openapi. For example, with only paths
        // set and no extra keys, size is 0 + 1 + 1 = 2.
        int size = super.size();
        if  (serversPresent) {
            size = size + 1;
        }
        if  (pathsPresent) {
            size = size + 1;
        }
        if  (componentsPresent) {
            size = size + 1;
        }
        size = size + 1;
        return size;
    }
    
    @Override
    public void clear() {
        // Always throws; openapi could not be removed in any case.
        throw new UnsupportedOperationException();
    }
    
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check precedes the switch, so a rejected call changes no flag or field.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }
    
    /**
     * Optional cases clear the flag, null the field and return the old value; names outside the
     * four go to the inherited map.
     */
    protected java.lang.Object remove(java.lang.String fieldName, java.lang.Object key) {
        switch (fieldName) {
            case "openapi":
                // openapi is required, so removing it throws.
                throw new UnsupportedOperationException();
            case "components":
                componentsPresent = false;
                MapValue old_components = this.components;
                this.components = null;
                return old_components;
            case "paths":
                pathsPresent = false;
                MapValue old_paths = this.paths;
                this.paths = null;
                return old_paths;
            case "servers":
                serversPresent = false;
                ArrayValue old_servers = this.servers;
                this.servers = null;
                return old_servers;
            default:
                break;
        }
        return super.remove(key);
    }
    
    /**
     * Keys come out in entrySet order and are returned in a BString[] array.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keySet = new LinkedHashSet<>();
        getKeys(keySet);
        keySet.addAll(super.keySet());
        return keySet.toArray((K[]) new BString[keySet.size()]);
    }
    
    private void getKeys(LinkedHashSet<K> keySet) {
        keySet.add((K) StringUtils.fromString("openapi"));
        if  (serversPresent) {
            keySet.add((K) StringUtils.fromString("servers"));
        }
        if  (pathsPresent) {
            keySet.add((K) StringUtils.fromString("paths"));
        }
        if  (componentsPresent) {
            keySet.add((K) StringUtils.fromString("components"));
        }
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Delegates unchanged to the parent map's initialisation.
        super.populateInitialValues(initialValues);
    }
    
    /**
     * Both constructors only pass the type to the parent; openapi starts null and the optional
     * fields start unset.
     */
    public $OpenApiSpec(TypedescValue type) {
        super(type);
    }
    
    public $OpenApiSpec(Type type) {
        super(type);
    }
}
