/*
 * Backs a map value with dedicated fields for seven keys: tags, summary, description, operationId,
 * parameters, requestBody and responses. Any other key is kept in the inherited map storage. Each
 * operation converts the BString key to a Java string and switches on it, serving a known name
 * from its field and anything else through the super call. All seven fields are optional, and each
 * pairs with a presence flag that put sets and remove clears, so an instance with nothing put
 * reports only inherited keys. get, containsKey, size and the three listings all read the flags,
 * which must stay in step with the fields.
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

public final class $Operation<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    
    /**
     * Each field pairs with the flag declared after it, and the flag, not a null check, decides
     * whether the key exists.
     */
    ArrayValue tags;
    boolean tagsPresent;
    BString summary;
    boolean summaryPresent;
    BString description;
    boolean descriptionPresent;
    BString operationId;
    boolean operationIdPresent;
    ArrayValue parameters;
    boolean parametersPresent;
    /**
     * Untyped, so put stores any value without a cast, and it may hold null while its flag says
     * present.
     */
    Object requestBody;
    boolean requestBodyPresent;
    MapValue responses;
    boolean responsesPresent;
    
    @Override
    public V get(Object key) {
        // The key must be a BString, or the cast throws ClassCastException.
        return (V) get(((BString) key).getValue(), key);
    }
    
    /**
     * Each known name reads null while its flag is false; other names go to the inherited map with
     * the original key object.
     */
    public Object get(java.lang.String fieldName, Object key) {
        switch (fieldName) {
            case "responses":
                if (!responsesPresent) {
                    return null;
                }
                return this.responses;
            case "summary":
                if (!summaryPresent) {
                    return null;
                }
                return this.summary;
            case "description":
                if (!descriptionPresent) {
                    return null;
                }
                return this.description;
            case "tags":
                if (!tagsPresent) {
                    return null;
                }
                return this.tags;
            case "operationId":
                if (!operationIdPresent) {
                    return null;
                }
                return this.operationId;
            case "parameters":
                if (!parametersPresent) {
                    return null;
                }
                return this.parameters;
            case "requestBody":
                if (!requestBodyPresent) {
                    return null;
                }
                return this.requestBody;
            default:
                break;
        }
        return super.get(key);
    }
    
    @Override
    protected V putValue(K k, V v) {
        return (V) putValue(((BString) k).getValue(), k, v);
    }
    
    /**
     * Each known case saves the old value, casts and stores the new one, sets the flag and returns
     * the old value, which is null on the first put or after a remove. A value of the wrong type,
     * such as a string for tags, throws ClassCastException before anything changes.
     */
    protected java.lang.Object putValue(java.lang.String fieldName, java.lang.Object key, java.lang.Object value) {
        switch (fieldName) {
            case "responses":
                MapValue old_responses = this.responses;
                // The cast requires the concrete MapValueImpl.
                this.responses = (MapValueImpl) value;
                responsesPresent = true;
                return old_responses;
            case "summary":
                BString old_summary = this.summary;
                this.summary = (BString) value;
                summaryPresent = true;
                return old_summary;
            case "description":
                BString old_description = this.description;
                this.description = (BString) value;
                descriptionPresent = true;
                return old_description;
            case "tags":
                ArrayValue old_tags = this.tags;
                this.tags = (ArrayValue) value;
                tagsPresent = true;
                return old_tags;
            case "operationId":
                BString old_operationId = this.operationId;
                this.operationId = (BString) value;
                operationIdPresent = true;
                return old_operationId;
            case "parameters":
                ArrayValue old_parameters = this.parameters;
                this.parameters = (ArrayValue) value;
                parametersPresent = true;
                return old_parameters;
            case "requestBody":
                java.lang.Object old_requestBody = this.requestBody;
                // No cast, so any value is accepted for requestBody.
                this.requestBody = value;
                requestBodyPresent = true;
                return old_requestBody;
            default:
                break;
        }
        // Names outside the seven are stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }
    
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Entries follow the field order tags, summary, description, operationId, parameters,
        // requestBody and responses, skipping unset ones, then the inherited entries. The switch
        // order in get differs, which does not affect lookups.
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }
    
    private void addEntry(LinkedHashSet<Map.Entry<K, V>> entrySet) {
        // Keys are fresh BString objects, and the SimpleEntry copies are detached, so changing a
        // returned entry does not write back.
        if (tagsPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("tags"), (V) this.tags));
        }
        if (summaryPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("summary"), (V) this.summary));
        }
        if (descriptionPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("description"), (V) this.description));
        }
        if (operationIdPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("operationId"), (V) this.operationId));
        }
        if (parametersPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("parameters"), (V) this.parameters));
        }
        if (requestBodyPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("requestBody"), (V) this.requestBody));
        }
        if (responsesPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>((K) StringUtils.fromString("responses"), (V) this.responses));
        }
    }
    
    @Override
    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(), key);
    }
    
    /**
     * For the seven names the answer comes from the flags alone, never from the inherited map.
     */
    public boolean containsKey(java.lang.String fieldName, java.lang.Object key) {
        switch (fieldName) {
            case "responses":
                return responsesPresent;
            case "summary":
                return summaryPresent;
            case "description":
                return descriptionPresent;
            case "tags":
                return tagsPresent;
            case "operationId":
                return operationIdPresent;
            case "parameters":
                return parametersPresent;
            case "requestBody":
                return requestBodyPresent;
            default:
                break;
        }
        return super.containsKey(key);
    }
    
    @Override
    public Collection<V> values() {
        // Returns a new list, not a live view, in the same order as entrySet and getKeys.
        List<V> valueList = new ArrayList<V>();
        values(valueList);
        valueList.addAll(super.values());
        return valueList;
    }
    
    private void values(Collection<V> valueList) {
        if (tagsPresent) {
            valueList.add((V) this.tags);
        }
        if (summaryPresent) {
            valueList.add((V) this.summary);
        }
        if (descriptionPresent) {
            valueList.add((V) this.description);
        }
        if (operationIdPresent) {
            valueList.add((V) this.operationId);
        }
        if (parametersPresent) {
            valueList.add((V) this.parameters);
        }
        if (requestBodyPresent) {
            valueList.add((V) this.requestBody);
        }
        if (responsesPresent) {
            valueList.add((V) this.responses);
        }
    }
    
    @Override
    public int size() {
        // Inherited count plus one per set flag. For example, with summary and responses set and
        // one extra key, size is 1 + 2 = 3.
        int size = super.size();
        if (tagsPresent) {
            size = size + 1;
        }
        if (summaryPresent) {
            size = size + 1;
        }
        if (descriptionPresent) {
            size = size + 1;
        }
        if (operationIdPresent) {
            size = size + 1;
        }
        if (parametersPresent) {
            size = size + 1;
        }
        if (requestBodyPresent) {
            size = size + 1;
        }
        if (responsesPresent) {
            size = size + 1;
        }
        // There is no always-present field here, so the fixed addend is zero.
        size = size + 0;
        return size;
    }
    
    @Override
    public void clear() {
        // Always throws UnsupportedOperationException, so the map cannot be emptied in one call.
        throw new UnsupportedOperationException();
    }
    
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        // The freeze check runs before the switch, so a rejected call leaves flags and fields
        // untouched.
        super.validateFreezeStatus();
        return (V) remove(fieldName, key);
    }
    
    /**
     * Every known name can be removed: the case clears the flag, nulls the field and returns the
     * old value, which is null if the key was never put.
     */
    protected java.lang.Object remove(java.lang.String fieldName, java.lang.Object key) {
        switch (fieldName) {
            case "responses":
                responsesPresent = false;
                MapValue old_responses = this.responses;
                this.responses = null;
                return old_responses;
            case "summary":
                summaryPresent = false;
                BString old_summary = this.summary;
                this.summary = null;
                return old_summary;
            case "description":
                descriptionPresent = false;
                BString old_description = this.description;
                this.description = null;
                return old_description;
            case "tags":
                tagsPresent = false;
                ArrayValue old_tags = this.tags;
                this.tags = null;
                return old_tags;
            case "operationId":
                operationIdPresent = false;
                BString old_operationId = this.operationId;
                this.operationId = null;
                return old_operationId;
            case "parameters":
                parametersPresent = false;
                ArrayValue old_parameters = this.parameters;
                this.parameters = null;
                return old_parameters;
            case "requestBody":
                requestBodyPresent = false;
                java.lang.Object old_requestBody = this.requestBody;
                this.requestBody = null;
                return old_requestBody;
            default:
                break;
        }
        // Names outside the seven are removed from the inherited map.
        return super.remove(key);
    }
    
    /**
     * Keys come out in entrySet order, fixed keys first, and are returned in a BString[] array.
     */
    public K[] getKeys() {
        LinkedHashSet<K> keySet = new LinkedHashSet<>();
        getKeys(keySet);
        keySet.addAll(super.keySet());
        return keySet.toArray((K[]) new BString[keySet.size()]);
    }
    
    private void getKeys(LinkedHashSet<K> keySet) {
        if (tagsPresent) {
            keySet.add((K) StringUtils.fromString("tags"));
        }
        if (summaryPresent) {
            keySet.add((K) StringUtils.fromString("summary"));
        }
        if (descriptionPresent) {
            keySet.add((K) StringUtils.fromString("description"));
        }
        if (operationIdPresent) {
            keySet.add((K) StringUtils.fromString("operationId"));
        }
        if (parametersPresent) {
            keySet.add((K) StringUtils.fromString("parameters"));
        }
        if (requestBodyPresent) {
            keySet.add((K) StringUtils.fromString("requestBody"));
        }
        if (responsesPresent) {
            keySet.add((K) StringUtils.fromString("responses"));
        }
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        // Delegates unchanged to the parent map's initialisation.
        super.populateInitialValues(initialValues);
    }
    
    /**
     * Both constructors only pass the type to the parent; all seven fields start unset.
     */
    public $Operation(TypedescValue type) {
        super(type);
    }
    
    public $Operation(Type type) {
        super(type);
    }
}
