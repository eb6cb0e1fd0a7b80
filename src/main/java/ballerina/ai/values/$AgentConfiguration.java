/*
 * Exposes an agent configuration record as a Ballerina map, holding its eight named fields in Java
 * fields and leaving any other key to the inherited MapValueImpl storage. Six fields are required
 * and always count as present. Two fields, memory and credential, are optional, and each has a
 * presence flag. A put sets that flag, remove clears it, and get, containsKey, entrySet, values,
 * getKeys and size all consult it. Each keyed operation switches on the BString key's string
 * value, handles the named fields itself and falls through to the superclass for the rest.
 * Required fields cannot be removed, and clear is refused.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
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

public final class $AgentConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Declared as MapValue, but puts cast the value to MapValueImpl, so only that implementation
     * can be stored here.
     */
    MapValue systemPrompt;
    BObject model;
    ArrayValue tools;
    /**
     * Typed Object with no cast on put, so any value is stored as given; the same holds for memory
     * and toolLoadingStrategy.
     */
    Object maxIter;
    boolean verbose;
    Object memory;
    /**
     * Starts false. While it is false, get returns null, containsKey returns false, and memory is
     * left out of entrySet, values, getKeys and size.
     */
    boolean $memory$isPresent = false;
    Object toolLoadingStrategy;
    MapValue credential;
    /**
     * Plays the same role for credential as the memory flag does for memory.
     */
    boolean $credential$isPresent = false;
    
    @Override
    public V get(Object key) {
        // Keys must be BString; any other key type fails the cast with ClassCastException.
        return (V) this.get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "toolLoadingStrategy" -> {
                return toolLoadingStrategy;
            }
            case "memory" -> {
                // The flag decides the answer, not the field value. A stored null and an absent
                // memory both read as null, and only containsKey tells them apart.
                if (!$memory$isPresent) {
                    return null;
                } else {
                    return memory;
                }
            }
            case "systemPrompt" -> {
                return systemPrompt;
            }
            case "credential" -> {
                if (!$credential$isPresent) {
                    return null;
                } else {
                    return credential;
                }
            }
            case "model" -> {
                return model;
            }
            case "tools" -> {
                return tools;
            }
            case "verbose" -> {
                return verbose;
            }
            case "maxIter" -> {
                return maxIter;
            }
            default -> {
                return super.get(key);
            }
        }
    }

    /**
     * Only verbose is a boolean field. Any other key goes through get and a cast, so a missing or
     * non-boolean value yields null or a ClassCastException.
     */
    public Boolean getBooleanValue(BString key) {
        switch (key.getValue()) {
            case "verbose" -> {
                return verbose;
            }
            default -> {
                return (Boolean) this.get(key);
            }
        }
    }
    
    @Override
    public boolean getUnboxedBooleanValue(BString key) {
        switch (key.getValue()) {
            case "verbose" -> {
                return verbose;
            }
            default -> {
                return (Boolean) this.get(key);
            }
        }
    }
    
    @Override
    protected V putValue(K k, V v) {
        return (V) this.putValue(((BString) k).getValue(), k, v);
    }

    /**
     * Each case returns the field's previous value, as Map.put does. For memory and credential,
     * that value is null before the first put or after a remove. The presence flag is set after
     * the assignment.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "toolLoadingStrategy" -> {
                Object oldValue = toolLoadingStrategy;
                toolLoadingStrategy = value;
                return oldValue;
            }
            case "memory" -> {
                Object oldValue = memory;
                memory = value;
                $memory$isPresent = true;
                return oldValue;
            }
            case "systemPrompt" -> {
                MapValue oldValue = systemPrompt;
                // A value that is not a MapValueImpl fails this cast, and the field is left
                // unchanged.
                systemPrompt = (MapValueImpl) value;
                return oldValue;
            }
            case "credential" -> {
                MapValue oldValue = credential;
                // This cast also applies to credential, and it runs before the presence flag is
                // set, so a failed cast leaves credential absent.
                credential = (MapValueImpl) value;
                $credential$isPresent = true;
                return oldValue;
            }
            case "model" -> {
                BObject oldValue = model;
                model = (BObject) value;
                return oldValue;
            }
            case "tools" -> {
                ArrayValue oldValue = tools;
                tools = (ArrayValue) value;
                return oldValue;
            }
            case "verbose" -> {
                Boolean oldValue = verbose;
                // The value is unboxed into the primitive field, so it must be a non-null Boolean.
                verbose = (Boolean) value;
                return oldValue;
            }
            case "maxIter" -> {
                Object oldValue = maxIter;
                maxIter = value;
                return oldValue;
            }
            default -> {
                return super.putValue((K) key, (V) value);
            }
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Uses a fixed order: systemPrompt, model, tools, maxIter, verbose, memory when present,
     * toolLoadingStrategy, then credential when present. The values and getKeys helpers follow the
     * same order, which differs from the switch order in get.
     */
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("systemPrompt"), systemPrompt));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("model"), model));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("tools"), tools));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("maxIter"), maxIter));
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("verbose"), verbose));
        if ($memory$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("memory"), memory));
        }
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("toolLoadingStrategy"), toolLoadingStrategy));
        if ($credential$isPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("credential"), credential));
        }
    }
    
    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    /**
     * Required fields report true even when their Java field is null, while optional ones report
     * their presence flag.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "toolLoadingStrategy" -> {
                return true;
            }
            case "memory" -> {
                return $memory$isPresent;
            }
            case "systemPrompt" -> {
                return true;
            }
            case "credential" -> {
                return $credential$isPresent;
            }
            case "model" -> {
                return true;
            }
            case "tools" -> {
                return true;
            }
            case "verbose" -> {
                return true;
            }
            case "maxIter" -> {
                return true;
            }
            default -> {
                return super.containsKey(key);
            }
        }
    }
    
    @Override
    public Collection<V> values() {
        List<V> values = new ArrayList<>();
        this.values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(systemPrompt);
        values.add(model);
        values.add(tools);
        values.add(maxIter);
        values.add(verbose);
        if ($memory$isPresent) {
            values.add(memory);
        }
        values.add(toolLoadingStrategy);
        if ($credential$isPresent) {
            values.add(credential);
        }
    }
    
    /**
     * Each of the six required fields always counts, and each present optional field adds one.
     * Example: memory set, credential absent and no extra keys gives 0 + 1 + 6 = 7.
     */
    @Override
    public int size() {
        int size = super.size();
        if ($memory$isPresent) {
            size += 1;
        }
        if ($credential$isPresent) {
            size += 1;
        }
        size += 6;
        return size;
    }
    
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before dispatch, so on a frozen value even the optional fields and
        // extra keys cannot be removed.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    /**
     * Required fields throw UnsupportedOperationException. Removing memory or credential clears
     * its flag, nulls the field and returns the old value. If the field was already absent, that
     * returned value is null and the flag stays false.
     */
    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "toolLoadingStrategy" -> {
                throw new UnsupportedOperationException();
            }
            case "memory" -> {
                $memory$isPresent = false;
                Object oldValue = memory;
                memory = null;
                return oldValue;
            }
            case "systemPrompt" -> {
                throw new UnsupportedOperationException();
            }
            case "credential" -> {
                $credential$isPresent = false;
                MapValue oldValue = credential;
                credential = null;
                return oldValue;
            }
            case "model" -> {
                throw new UnsupportedOperationException();
            }
            case "tools" -> {
                throw new UnsupportedOperationException();
            }
            case "verbose" -> {
                throw new UnsupportedOperationException();
            }
            case "maxIter" -> {
                throw new UnsupportedOperationException();
            }
            default -> {
                return super.remove(key);
            }
        }
    }
    
    public K[] getKeys() {
        LinkedHashSet<K> keys = new LinkedHashSet<>();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        // The target array is a BString[], so every collected key must be a BString.
        return keys.toArray((K[]) new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("systemPrompt"));
        keys.add(StringUtils.fromString("model"));
        keys.add(StringUtils.fromString("tools"));
        keys.add(StringUtils.fromString("maxIter"));
        keys.add(StringUtils.fromString("verbose"));
        if ($memory$isPresent) {
            keys.add(StringUtils.fromString("memory"));
        }
        keys.add(StringUtils.fromString("toolLoadingStrategy"));
        if ($credential$isPresent) {
            keys.add(StringUtils.fromString("credential"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialEntries) {
        super.populateInitialValues(initialEntries);
    }
    
    /**
     * Neither constructor sets any field. The optional fields start absent, verbose starts false
     * and the other fields start null until puts assign them.
     */
    public $AgentConfiguration(TypedescValue type) {
        super(type);
    }

    public $AgentConfiguration(Type type) {
        super(type);
    }
    
}
