/*
 * Keeps a request-body schema record as a Ballerina map. The keys description, mediaType and
 * schema sit in Java fields, while any other key falls through to the inherited MapValueImpl
 * storage. description and mediaType are optional and carry Present flags that putValue sets and
 * remove clears. schema has no flag and is always reported as present. get, containsKey, entrySet,
 * values, getKeys and size all consult the same flags, so the flags alone decide which optional
 * keys exist.
 */
package ballerina.ai._1.values;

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

/**
 * {@code RequestBodySchemaReadonly} represents a value of subtype of RequestBodySchema in immutable mode.
 */
public final class RequestBodySchemaReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Presence is tracked by the flag, not by a null check, so an optional key put with a null
     * value still counts as present.
     */
    BString description;
    boolean descriptionPresent;
    BString mediaType;
    boolean mediaTypePresent;
    /**
     * schema is required: before any put it reads as null, while containsKey still answers true
     * and entrySet still lists it.
     */
    Object schema;

    /**
     * The key must be a BString or the cast throws ClassCastException.
     */
    public V get(Object fieldName) {
        return (V) get(((BString) fieldName).getValue(),fieldName);
    }

    /**
     * An absent optional key returns null, so only containsKey separates it from a stored null.
     */
    public  Object get(String name,Object aNameVal) {
        switch (name) {
            case "description":
                if (!this.descriptionPresent) {
                    return null;
                }
                return this.description;
            case "mediaType":
                if (!this.mediaTypePresent) {
                    return null;
                }
                return this.mediaType;
            case "schema":
                return this.schema;
            default:
                break;
        }
        return super.get(aNameVal);
    }

    protected V putValue(K fieldName, V value) {
        return (V) putValue(((BString) fieldName).getValue(), fieldName, value);
    }

    /**
     * Sets the field and its flag and returns the previous field value, which is null on a first
     * put or after a remove. description and mediaType are cast to BString, so another value type
     * throws ClassCastException.
     */
    protected Object putValue(String name, Object aNameVal, Object value) {
        switch (name) {
            case "description":
                BString oldDescription = this.description;
                this.description = (BString) value;
                descriptionPresent = true;
                return oldDescription;
            case "mediaType":
                BString oldMediaType = this.mediaType;
                this.mediaType = (BString) value;
                mediaTypePresent = true;
                return oldMediaType;
            case "schema":
                Object oldSchema = this.schema;
                this.schema = value;
                return oldSchema;
            default:
                break;
        }
        return super.putValue((K) aNameVal, (V) value);
    }

    /**
     * A new LinkedHashSet is built per call, ordered description, mediaType, schema, then the
     * parent's entries.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet entrySet) {
        if (this.descriptionPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("description"), description));
        }
        if (this.mediaTypePresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("mediaType"), mediaType));
        }
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("schema"), schema));
    }

    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(),key);
    }

    public boolean containsKey(String key,Object aKeyVal) {
        switch (key) {
            case "description":
                return this.descriptionPresent;
            case "mediaType":
                return this.mediaTypePresent;
            case "schema":
                return true;
            default:
                break;
        }
        return super.containsKey(aKeyVal);
    }

    /**
     * Returns a new ArrayList in the same order as entrySet, detached from the record.
     */
    public Collection<V> values() {
        List values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        if (this.descriptionPresent) {
            values.add(this.description);
        }
        if (this.mediaTypePresent) {
            values.add(this.mediaType);
        }
        values.add(this.schema);
    }

   /**
    * Counts the parent's entries, plus one per flagged optional key, plus one for schema. Example:
    * with only mediaType put and no other keys, 0 + 1 + 1 = 2.
    */
   public int size() {
      int size = super.size();
      if (descriptionPresent) {
          size++;
      }
      if (mediaTypePresent) {
          size++;
      }
      size++;
      return size;
    } 

    /**
     * Emptying is refused. Keys can be dropped only one at a time through remove, which refuses
     * schema.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
         String fieldName = ((BString) key).getValue();
         // validateFreezeStatus runs before dispatch, so any exception it raises leaves fields and
         // flags untouched.
         super.validateFreezeStatus();
        return (V) this.remove(fieldName,key);
    }

    /**
     * Removing description or mediaType clears its flag, nulls the field and returns the old
     * value. Removing schema throws UnsupportedOperationException.
     */
    protected Object remove(String name, Object aRemovingKey) {
        switch (name) {
            case "description":
                this.descriptionPresent = false;
                BString oldDescription = this.description;
                this.description = null;
                return oldDescription;
            case "mediaType":
                this.mediaTypePresent = false;
                BString oldMediaType = this.mediaType;
                this.mediaType = null;
                return oldMediaType;
            case "schema":
                throw new UnsupportedOperationException();
            default:
                break;
        }
        return super.remove(aRemovingKey);
    }

    /**
     * The array's runtime type is BString[], so the cast to K[] holds only when K is BString.
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        if (this.descriptionPresent) {
            keys.add(StringUtils.fromString("description"));
        }
        if (this.mediaTypePresent) {
            keys.add(StringUtils.fromString("mediaType"));
        }
        keys.add(StringUtils.fromString("schema"));
    }

    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type to the parent, so the fields start null with both flags
     * clear.
     */
    public RequestBodySchemaReadonly(TypedescValue type) {
        super(type);
    }

    public RequestBodySchemaReadonly(Type type) {
        super(type);
    }
}
