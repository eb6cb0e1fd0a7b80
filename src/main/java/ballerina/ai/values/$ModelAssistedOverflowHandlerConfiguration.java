/*
 * Keeps a Ballerina map value with a required "prompt" key and an optional "model" key, both held
 * as BObject fields, while every other key goes to the inherited MapValueImpl storage. Map
 * operations cast the key to BString and switch on its string: the two field names are served from
 * the fields, and other keys fall through to super. A presence flag decides whether "model"
 * appears in reads, containsKey, the views and size. Removing "model" clears it, removing "prompt"
 * is refused, and clear is refused.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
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

public final class $ModelAssistedOverflowHandlerConfiguration<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BObject model;
    /**
     * True once "model" has been put and until it is removed. Every view checks this flag rather
     * than testing model for null, so a stored null still counts as present.
     */
    boolean modelPresent;
    BObject prompt;
    @Override
    public V get(Object key) {
        return (V) get(((BString) key).getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "prompt":
                return prompt;
            case "model":
                if (!modelPresent) {
                    // An absent model reads as null, the same as a present model whose value is
                    // null; use containsKey to tell the two apart.
                    return null;
                } else {
                    return model;
                }
            default:
                break;
        }
        return super.get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "prompt":
            {
                Object oldPrompt = prompt;
                // The cast to BObject makes a value of any other type fail here with
                // ClassCastException.
                prompt = (BObject)value;
                return oldPrompt;
            }
            case "model":
            {
                Object oldModel = model;
                model = (BObject)value;
                // Setting the flag is what makes "model" visible to get, containsKey, entrySet,
                // values, getKeys and size.
                modelPresent = true;
                return oldModel;
            }
            default:
                break;
        }
        // Keys other than the two field names are stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet set = new LinkedHashSet();
        addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    private void addEntry(LinkedHashSet finalSet) {
        // The order is "model" (only when present), then "prompt", then the inherited entries. The
        // field entries are fresh copies, so setValue on them leaves the fields unchanged.
        if (modelPresent) {
            finalSet.add(new AbstractMap.SimpleEntry<>(
                    StringUtils.fromString("model"),
                    model
            ));
        }
            finalSet.add(new AbstractMap.SimpleEntry<>(
                    StringUtils.fromString("prompt"),
                    prompt
            ));
    }

    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "prompt":
                // The required prompt always reports as present, even while null.
                return true;
            case "model":
                return modelPresent;
            default:
                break;
        }
        return super.containsKey(key);
    }

    @Override
    public Collection<V> values() {
        List finalList = new ArrayList();
        values(finalList);
        finalList.addAll(super.values());
        return finalList;
    }

    private void values(Collection list) {
        if (modelPresent) {
            list.add(model);
        }
        list.add(prompt);
    }

    @Override
    public int size() {
        // Example: with two inherited keys and model set, the result is 2 + 1 + 1 = 4. After model
        // is removed it is 3.
        int count = 0;
        count += super.size();
        if (modelPresent) {
        count++;
        }
        count++; // count for non-optional value
        return count;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before dispatch, so it guards field and inherited removals alike.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        switch (fieldName) {
            case "prompt":
                throw new UnsupportedOperationException();
            case "model":
                // Clearing the flag and nulling the field hides the model from every view. The old
                // reference is returned as Map.remove would.
                modelPresent = false;
                Object oldModel = model;
                model = null;
            return oldModel;
            default:
                break;
        }
        return super.remove(key);
    }


    public K[] getKeys() {
        LinkedHashSet finalSet = new LinkedHashSet();
        getKeys(finalSet);
        finalSet.addAll(super.keySet());
        // The cast to K[] only holds when K is BString, since the keys go into a BString array.
        return (K[]) finalSet.toArray(new BString[finalSet.size()]);
    }

    private void getKeys(LinkedHashSet set) {
        if (modelPresent) {
        set.add(StringUtils.fromString("model"));
        }
        set.add(StringUtils.fromString("prompt"));
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    public $ModelAssistedOverflowHandlerConfiguration(TypedescValue type) {
        super(type);
    }

    public $ModelAssistedOverflowHandlerConfiguration(Type type) {
        super(type);
    }
}
