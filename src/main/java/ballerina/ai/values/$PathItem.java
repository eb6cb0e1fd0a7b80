/*
 * Stores a map value whose thirteen fixed string keys live in typed fields, each paired with a
 * boolean presence flag, while any other key falls through to the inherited map storage. The fixed
 * keys are summary, description, the eight keys get through trace, servers, parameters and $ref.
 * Every key-based method first unwraps the BString key, switches on its text, and calls the
 * superclass only when no fixed name matched. The enumeration methods entrySet, values, getKeys
 * and size walk the present fields in one fixed order and then append the inherited entries.
 * Clearing is refused, and removal runs the inherited freeze check before dispatching.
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

/**
 * For each fixed key the flag, not the value, decides whether the key exists. A key set to null
 * therefore still counts as present, and an unset key reads as null.
 */
public final class $PathItem<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    BString description;
    boolean descriptionPresent;

    BString summary;
    boolean summaryPresent;

    /**
     * The map-valued keys are held as MapValue but written through a MapValueImpl cast in
     * putValue, so storing any other kind of value under them throws ClassCastException.
     */
    MapValue get;
    boolean getPresent;

    MapValue post;
    boolean postPresent;

    MapValue put;
    boolean putPresent;

    MapValue delete;
    boolean deletePresent;

    MapValue options;
    boolean optionsPresent;

    MapValue head;
    boolean headPresent;

    MapValue patch;
    boolean patchPresent;

    MapValue trace;
    boolean tracePresent;

    /**
     * servers and parameters are cast to ArrayValue on write, so any other value type throws
     * ClassCastException there.
     */
    ArrayValue servers;
    boolean serversPresent;

    ArrayValue parameters;
    boolean parametersPresent;

    /**
     * $ref is the only fixed key typed as Object, so putValue stores any value for it without a
     * cast.
     */
    Object ref;
    boolean refPresent;

    @Override
    public V get(Object key) {
        // Casting the key to BString means a non-BString key throws ClassCastException; the key's
        // text picks the branch, and the original key object is kept for the inherited lookup.
        return (V) get(((BString) key).getValue(), key);
    }

    /**
     * For a fixed key this returns the field only when its flag is set and null otherwise, without
     * consulting the inherited map. For example, get of summary before any write yields null.
     */
    public Object get(String key, Object keyObject) {
        switch (key) {
            case "summary":
                if (!this.summaryPresent) {
                    return null;
                }
                return this.summary;
            case "description":
                if (!this.descriptionPresent) {
                    return null;
                }
                return this.description;
            case "delete":
                if (!this.deletePresent) {
                    return null;
                }
                return this.delete;
            case "options":
                if (!this.optionsPresent) {
                    return null;
                }
                return this.options;
            case "get":
                if (!this.getPresent) {
                    return null;
                }
                return this.get;
            case "put":
                if (!this.putPresent) {
                    return null;
                }
                return this.put;
            case "$ref":
                if (!this.refPresent) {
                    return null;
                }
                return this.ref;
            case "head":
                if (!this.headPresent) {
                    return null;
                }
                return this.head;
            case "post":
                if (!this.postPresent) {
                    return null;
                }
                return this.post;
            case "patch":
                if (!this.patchPresent) {
                    return null;
                }
                return this.patch;
            case "trace":
                if (!this.tracePresent) {
                    return null;
                }
                return this.trace;
            case "parameters":
                if (!this.parametersPresent) {
                    return null;
                }
                return this.parameters;
            case "servers":
                if (!this.serversPresent) {
                    return null;
                }
                return this.servers;
        }
        // Reached only for names missing from the switch, so the inherited storage never answers a
        // lookup for a fixed key.
        return super.get(keyObject);
    }

    @Override
    protected V putValue(K key, V value) {
        // Uses the same unwrap-and-dispatch as get, and passes back the value the key held before
        // the write.
        return (V) putValue(((BString) key).getValue(), key, value);
    }

    /**
     * For a fixed key this saves the old field value, stores the new one, sets the flag and
     * returns the old value. The old value is null when the key was absent, because fields start
     * null and remove nulls them.
     */
    protected Object putValue(String key, Object keyObject, Object value) {
        switch (key) {
            case "summary":
                BString summary = this.summary;
                // A value of the wrong type throws at this cast before the assignment or flag
                // change, so the map is left unchanged.
                this.summary = (BString) value;
                this.summaryPresent = true;
                return summary;
            case "description":
                BString description = this.description;
                this.description = (BString) value;
                this.descriptionPresent = true;
                return description;
            case "delete":
                MapValue delete = this.delete;
                this.delete = (MapValueImpl) value;
                this.deletePresent = true;
                return delete;
            case "options":
                MapValue options = this.options;
                this.options = (MapValueImpl) value;
                this.optionsPresent = true;
                return options;
            case "get":
                MapValue get = this.get;
                this.get = (MapValueImpl) value;
                this.getPresent = true;
                return get;
            case "put":
                MapValue put = this.put;
                this.put = (MapValueImpl) value;
                this.putPresent = true;
                return put;
            case "$ref":
                Object old = this.ref;
                this.ref = value;
                this.refPresent = true;
                return old;
            case "head":
                MapValue head = this.head;
                this.head = (MapValueImpl) value;
                this.headPresent = true;
                return head;
            case "post":
                MapValue post = this.post;
                this.post = (MapValueImpl) value;
                this.postPresent = true;
                return post;
            case "patch":
                MapValue patch = this.patch;
                this.patch = (MapValueImpl) value;
                this.patchPresent = true;
                return patch;
            case "trace":
                MapValue trace = this.trace;
                this.trace = (MapValueImpl) value;
                this.tracePresent = true;
                return trace;
            case "parameters":
                ArrayValue parameters = this.parameters;
                this.parameters = (ArrayValue) value;
                this.parametersPresent = true;
                return parameters;
            case "servers":
                ArrayValue servers = this.servers;
                this.servers = (ArrayValue) value;
                this.serversPresent = true;
                return servers;
        }
        // Other names are written to the inherited storage under the original key object.
        return super.putValue((K) keyObject, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // Builds a fresh set with the present fixed keys first and the inherited entries after
        // them. The fixed-key entries are SimpleEntry snapshots, so calling setValue on them does
        // not write back to the fields.
        LinkedHashSet set = new LinkedHashSet();
        this.addEntry(set);
        set.addAll(super.entrySet());
        return set;
    }

    /**
     * The order of these checks (description, summary, get, post, put, delete, options, head,
     * patch, trace, servers, parameters, $ref) fixes the iteration order of the fixed keys. values
     * and getKeys use the same order, so the three stay aligned position by position.
     */
    private void addEntry(LinkedHashSet set) {
        if (this.descriptionPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
        }
        if (this.summaryPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("summary"), this.summary));
        }
        if (this.getPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("get"), this.get));
        }
        if (this.postPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("post"), this.post));
        }
        if (this.putPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("put"), this.put));
        }
        if (this.deletePresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("delete"), this.delete));
        }
        if (this.optionsPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("options"), this.options));
        }
        if (this.headPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("head"), this.head));
        }
        if (this.patchPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("patch"), this.patch));
        }
        if (this.tracePresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("trace"), this.trace));
        }
        if (this.serversPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("servers"), this.servers));
        }
        if (this.parametersPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("parameters"), this.parameters));
        }
        if (this.refPresent) {
            set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("$ref"), this.ref));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        // Casts the key to BString as get does, so a non-BString key throws ClassCastException.
        return this.containsKey(((BString) key).getValue(), key);
    }

    /**
     * Answers fixed keys from the flag alone: a key stored with a null value reports true, and a
     * removed key reports false.
     */
    public boolean containsKey(String key, Object keyObject) {
        switch (key) {
            case "summary":
                return this.summaryPresent;
            case "description":
                return this.descriptionPresent;
            case "delete":
                return this.deletePresent;
            case "options":
                return this.optionsPresent;
            case "get":
                return this.getPresent;
            case "put":
                return this.putPresent;
            case "$ref":
                return this.refPresent;
            case "head":
                return this.headPresent;
            case "post":
                return this.postPresent;
            case "patch":
                return this.patchPresent;
            case "trace":
                return this.tracePresent;
            case "parameters":
                return this.parametersPresent;
            case "servers":
                return this.serversPresent;
        }
        return super.containsKey(keyObject);
    }

    @Override
    public Collection<V> values() {
        List list = new ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }

    /**
     * Adds present field values in the same order as addEntry; a present key holding null
     * contributes a null element.
     */
    private void values(Collection collection) {
        if (this.descriptionPresent) {
            collection.add(this.description);
        }
        if (this.summaryPresent) {
            collection.add(this.summary);
        }
        if (this.getPresent) {
            collection.add(this.get);
        }
        if (this.postPresent) {
            collection.add(this.post);
        }
        if (this.putPresent) {
            collection.add(this.put);
        }
        if (this.deletePresent) {
            collection.add(this.delete);
        }
        if (this.optionsPresent) {
            collection.add(this.options);
        }
        if (this.headPresent) {
            collection.add(this.head);
        }
        if (this.patchPresent) {
            collection.add(this.patch);
        }
        if (this.tracePresent) {
            collection.add(this.trace);
        }
        if (this.serversPresent) {
            collection.add(this.servers);
        }
        if (this.parametersPresent) {
            collection.add(this.parameters);
        }
        if (this.refPresent) {
            collection.add(this.ref);
        }
    }

    @Override
    public int size() {
        // Counts the inherited entries plus one per set flag. For example, two inherited entries
        // with summary and get present give 2 + 2 = 4.
        int size = super.size();
        if (this.descriptionPresent) {
            size += 1;
        }
        if (this.summaryPresent) {
            size += 1;
        }
        if (this.getPresent) {
            size += 1;
        }
        if (this.postPresent) {
            size += 1;
        }
        if (this.putPresent) {
            size += 1;
        }
        if (this.deletePresent) {
            size += 1;
        }
        if (this.optionsPresent) {
            size += 1;
        }
        if (this.headPresent) {
            size += 1;
        }
        if (this.patchPresent) {
            size += 1;
        }
        if (this.tracePresent) {
            size += 1;
        }
        if (this.serversPresent) {
            size += 1;
        }
        if (this.parametersPresent) {
            size += 1;
        }
        if (this.refPresent) {
            size += 1;
        }
        return size + 0;
    }

    @Override
    public void clear() {
        // Clearing is not supported on this map; keys can be dropped one at a time through remove.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object keyObject) {
        // The key is unwrapped before the freeze check, so a non-BString key throws
        // ClassCastException even on a frozen map.
        String key = ((BString) keyObject).getValue();
        super.validateFreezeStatus();
        return (V) this.remove(key, keyObject);
    }

    /**
     * Clears the flag, nulls the field and returns the previous value, which is null when the key
     * was absent. Removing an absent fixed key has no other effect.
     */
    protected Object remove(String key, Object keyObject) {
        switch (key) {
            case "summary":
                this.summaryPresent = false;
                BString summary = this.summary;
                this.summary = null;
                return summary;
            case "description":
                this.descriptionPresent = false;
                BString description = this.description;
                this.description = null;
                return description;
            case "delete":
                this.deletePresent = false;
                MapValue delete = this.delete;
                this.delete = null;
                return delete;
            case "options":
                this.optionsPresent = false;
                MapValue options = this.options;
                this.options = null;
                return options;
            case "get":
                this.getPresent = false;
                MapValue get = this.get;
                this.get = null;
                return get;
            case "put":
                this.putPresent = false;
                MapValue put = this.put;
                this.put = null;
                return put;
            case "$ref":
                this.refPresent = false;
                Object value = this.ref;
                this.ref = null;
                return value;
            case "head":
                this.headPresent = false;
                MapValue head = this.head;
                this.head = null;
                return head;
            case "post":
                this.postPresent = false;
                MapValue post = this.post;
                this.post = null;
                return post;
            case "patch":
                this.patchPresent = false;
                MapValue patch = this.patch;
                this.patch = null;
                return patch;
            case "trace":
                this.tracePresent = false;
                MapValue trace = this.trace;
                this.trace = null;
                return trace;
            case "parameters":
                this.parametersPresent = false;
                ArrayValue parameters = this.parameters;
                this.parameters = null;
                return parameters;
            case "servers":
                this.serversPresent = false;
                ArrayValue servers = this.servers;
                this.servers = null;
                return servers;
        }
        // Non-fixed names are removed from the inherited storage using the original key object.
        return super.remove(keyObject);
    }

    public K[] getKeys() {
        // Returns the present fixed keys first and the inherited keys after them, as a BString
        // array. The LinkedHashSet keeps that order and drops any repeated key.
        LinkedHashSet set = new LinkedHashSet();
        this.getKeys(set);
        set.addAll(super.keySet());
        return (K[]) set.toArray(new BString[set.size()]);
    }

    private void getKeys(LinkedHashSet set) {
        if (this.descriptionPresent) {
            set.add(StringUtils.fromString("description"));
        }
        if (this.summaryPresent) {
            set.add(StringUtils.fromString("summary"));
        }
        if (this.getPresent) {
            set.add(StringUtils.fromString("get"));
        }
        if (this.postPresent) {
            set.add(StringUtils.fromString("post"));
        }
        if (this.putPresent) {
            set.add(StringUtils.fromString("put"));
        }
        if (this.deletePresent) {
            set.add(StringUtils.fromString("delete"));
        }
        if (this.optionsPresent) {
            set.add(StringUtils.fromString("options"));
        }
        if (this.headPresent) {
            set.add(StringUtils.fromString("head"));
        }
        if (this.patchPresent) {
            set.add(StringUtils.fromString("patch"));
        }
        if (this.tracePresent) {
            set.add(StringUtils.fromString("trace"));
        }
        if (this.serversPresent) {
            set.add(StringUtils.fromString("servers"));
        }
        if (this.parametersPresent) {
            set.add(StringUtils.fromString("parameters"));
        }
        if (this.refPresent) {
            set.add(StringUtils.fromString("$ref"));
        }
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] entrys) {
        // Delegates unchanged to the inherited initializer; no fixed-key handling is added here.
        super.populateInitialValues(entrys);
    }

    /**
     * Both constructors only hand the type information to the superclass. Every fixed key starts
     * absent because the flags default to false.
     */
    public $PathItem(TypedescValue value) {
        super(value);
    }

    public $PathItem(Type type) {
        super(type);
    }
}
