/*
 * Holds an auth-response record's two required keys, flowId and nextStep, in Java fields, and
 * keeps any further key in the inherited map storage. Neither key has a presence flag. Both are
 * always counted by size, listed first by entrySet, values and getKeys, reported present by
 * containsKey even while null, and refused by remove and clear. getStringValue reads flowId
 * straight from its field.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.values.BString;

public final class $AuthResponse<K,V> extends io.ballerina.runtime.internal.values.MapValueImpl<K,V> implements io.ballerina.runtime.internal.values.MapValue<K,V> {
    /**
     * Null until a put on flowId; putValue casts the value to BString, so a value of another type
     * throws before the field changes.
     */
    BString flowId;
    /**
     * Only a MapValueImpl can be stored here, because of the cast in putValue.
     */
    io.ballerina.runtime.internal.values.MapValue nextStep;
    
    @java.lang.Override
    public V get(java.lang.Object o) {
        BString key = (BString) o;
        return (V) this.get(key.getValue(), o);
    }
    
    public java.lang.Object get(java.lang.String key, java.lang.Object o) {
        // Both keys return their field directly, so an unassigned one reads as null; other keys
        // use the superclass lookup.
        switch (key) {
            case "flowId":
                return this.flowId;
            
            case "nextStep":
                return this.nextStep;
            
        }
        return super.get(o);
    }
    
    @java.lang.Override
    public io.ballerina.runtime.api.values.BString getStringValue(io.ballerina.runtime.api.values.BString k) {
        // flowId is answered from its field with no cast. Any other key goes through get and the
        // result is cast to BString, so that key's value must be a BString or null.
        java.lang.String key = k.getValue();
        switch (key) {
            case "flowId":
                return this.flowId;
            
        }
        return (BString) this.get(k);
    }
    
    @java.lang.Override
    protected V putValue(K k, V v) {
        BString key = (BString) k;
        return (V) this.putValue(key.getValue(), k, v);
    }
    
    protected java.lang.Object putValue(java.lang.String key, java.lang.Object k, java.lang.Object v) {
        // Each case returns the previous value, which is null on the first put.
        switch (key) {
            case "flowId":
                BString oldFlowId = this.flowId;
                this.flowId = (BString) v;
                return oldFlowId;
            
            case "nextStep":
                io.ballerina.runtime.internal.values.MapValue oldNextStep = this.nextStep;
                this.nextStep = (io.ballerina.runtime.internal.values.MapValueImpl) v;
                return oldNextStep;
            
        }
        return super.putValue((K) k, (V) v);
    }
    
    @java.lang.Override
    public java.util.Set<java.util.Map.Entry<K, V>> entrySet() {
        // Field entries come first in the order flowId, nextStep, followed by inherited entries.
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }
    
    private void addEntry(java.util.LinkedHashSet set) {
        set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("flowId"), this.flowId));
        set.add(new java.util.AbstractMap.SimpleEntry(io.ballerina.runtime.api.utils.StringUtils.fromString("nextStep"), this.nextStep));
    }
    
    @java.lang.Override
    public boolean containsKey(java.lang.Object o) {
        BString key = (BString) o;
        return this.containsKey(key.getValue(), o);
    }
    
    public boolean containsKey(java.lang.String key, java.lang.Object o) {
        // Both keys always report present, whatever their values are.
        switch (key) {
            case "flowId":
                return true;
            case "nextStep":
                return true;
        }
        return super.containsKey(o);
    }
    
    @java.lang.Override
    public java.util.Collection<V> values() {
        java.util.List list = new java.util.ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }
    
    private void values(java.util.Collection c) {
        c.add(this.flowId);
        c.add(this.nextStep);
    }
    
    @java.lang.Override
    public int size() {
        // Example: with no extra keys, super.size() is 0 and the result is 2.
        int size = super.size();
        // required fields "flowId" and "nextStep" are always counted
        size += 1;
        size += 1;
        return size;
    }
    
    /**
     * Always throws, since neither required key can be removed.
     */
    @java.lang.Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
    
    @java.lang.Override
    public V remove(java.lang.Object o) {
        java.lang.String key = ((BString) o).getValue();
        // Runs before the switch, so the freeze validation applies even though both field keys
        // then throw.
        super.validateFreezeStatus();
        return (V) this.remove(key, o);
    }
    
    protected java.lang.Object remove(java.lang.String key, java.lang.Object o) {
        // Both required keys refuse removal; only keys without a field reach the superclass.
        switch (key) {
            case "flowId":
                throw new UnsupportedOperationException();
            case "nextStep":
                throw new UnsupportedOperationException();
        }
        return super.remove(o);
    }
    
    public K[] getKeys() {
        // Builds keys in the same order as entrySet: flowId, nextStep, then inherited keys.
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        return (K[]) set.toArray(new io.ballerina.runtime.api.values.BString[set.size()]);
    }
    
    private void getKeys(java.util.LinkedHashSet keys) {
        keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("flowId"));
        keys.add(io.ballerina.runtime.api.utils.StringUtils.fromString("nextStep"));
    }
    
    @java.lang.Override
    public void populateInitialValues(io.ballerina.runtime.api.values.BMapInitialValueEntry[] initialValues) {
        // Passes the initial entries to the superclass unchanged.
        super.populateInitialValues(initialValues);
    }
    
    /**
     * Both constructors only forward the type; flowId and nextStep start as null.
     */
    public $AuthResponse(io.ballerina.runtime.internal.values.TypedescValue type) {
        super(type);
    }
    
    public $AuthResponse(io.ballerina.runtime.api.types.Type type) {
        super(type);
    }
}
