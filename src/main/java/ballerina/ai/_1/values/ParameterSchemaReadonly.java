/*
 * Stores a parameter-schema record as a Ballerina map whose nine known keys live in typed Java
 * fields rather than in the inherited MapValueImpl storage. Each public map operation casts its
 * key to BString and switches on the string form. It serves location, description, required,
 * style, explode, nullable, allowEmptyValue, mediaType or schema from a field, and passes any
 * other key to the parent storage. The seven optional keys each pair a value field with a Present
 * flag, which putValue sets and remove clears. get, containsKey, entrySet, values, getKeys and
 * size all read those flags, so the flag alone decides whether an optional key exists. location
 * and schema have no flag and are always reported as present.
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
 * {@code ParameterSchemaReadonly} represents a value of subtype of ParameterSchema in immutable mode.
 */
public final class ParameterSchemaReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * location and schema are required keys with no presence flag, so they count as present from
     * construction: before any put they read as null, yet containsKey still answers true.
     */
    Object location;
    /**
     * Each optional key has a value field and a Present flag, and only the flag decides whether
     * the key exists. A description put with a null value therefore still counts as present.
     */
    BString description;
    boolean descriptionPresent;
    /**
     * required, explode, nullable and allowEmptyValue are primitive booleans that cannot hold
     * null, so remove leaves their value in place and only the flag hides it.
     */
    boolean required;
    boolean requiredPresent;
    Object style;
    boolean stylePresent;
    boolean explode;
    boolean explodePresent;
    boolean nullable;
    boolean nullablePresent;
    boolean allowEmptyValue;
    boolean allowEmptyValuePresent;
    BString mediaType;
    boolean mediaTypePresent;
    Object schema;

    /**
     * The key is cast to BString, so any other key type fails with ClassCastException. The
     * original key object is passed along as well, so unknown names reach the parent lookup
     * unchanged.
     */
    public V get(Object fieldName) {
        return (V) get(((BString) fieldName).getValue(),fieldName);
    }

    public  Object get(String name,Object aNameVal) {
        // An optional key whose flag is clear returns null, which looks the same as a key stored
        // with a null value. Callers that must tell the two apart use containsKey.
        switch (name) {
            case "location":
                return this.location;
            case "description":
                if (!this.descriptionPresent) {
                    return null;
                }
                return this.description;
            case "required":
                if (!this.requiredPresent) {
                    return null;
                }
                return this.required;
            case "style":
                if (!this.stylePresent) {
                    return null;
                }
                return this.style;
            case "explode":
                if (!this.explodePresent) {
                    return null;
                }
                return this.explode;
            case "nullable":
                if (!this.nullablePresent) {
                    return null;
                }
                return this.nullable;
            case "allowEmptyValue":
                if (!this.allowEmptyValuePresent) {
                    return null;
                }
                return this.allowEmptyValue;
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
        // Only names outside the nine field-backed keys are looked up in the inherited storage.
        return super.get(aNameVal);
    }

    protected V putValue(K fieldName, V value) {
        return (V) putValue(((BString) fieldName).getValue(), fieldName, value);
    }

    /**
     * For a known key, this writes the field, sets its flag and returns the previous field value.
     * For the boolean keys the previous value is the boxed primitive, so a first put of required
     * returns false, not null. The (Boolean) cast unboxes value, so putting null for a boolean key
     * throws NullPointerException.
     */
    protected Object putValue(String name, Object aNameVal, Object value) {
        switch (name) {
            case "location":
                Object oldLocation = this.location;
                this.location = value;
                return oldLocation;
            case "description":
                BString oldDescription = this.description;
                this.description = (BString) value;
                descriptionPresent = true;
                return oldDescription;
            case "required":
                Boolean oldRequired = this.required;
                this.required = (Boolean) value;
                requiredPresent = true;
                return oldRequired;
            case "style":
                Object oldStyle = this.style;
                this.style = value;
                stylePresent = true;
                return oldStyle;
            case "explode":
                Boolean oldExplode = this.explode;
                this.explode = (Boolean) value;
                explodePresent = true;
                return oldExplode;
            case "nullable":
                Boolean oldNullable = this.nullable;
                this.nullable = (Boolean) value;
                nullablePresent = true;
                return oldNullable;
            case "allowEmptyValue":
                Boolean oldAllowEmptyValue = this.allowEmptyValue;
                this.allowEmptyValue = (Boolean) value;
                allowEmptyValuePresent = true;
                return oldAllowEmptyValue;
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
        // Any other name is stored by the parent, unchanged.
        return super.putValue((K) aNameVal, (V) value);
    }

    /**
     * A new LinkedHashSet is built on each call. It holds the field-backed entries first, in
     * declaration order, then the parent's entries. The entries are SimpleEntry objects, so
     * calling setValue on one changes only that entry, never the record.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * A fresh BString key is created for each entry on every call. location and schema are added
     * unconditionally; the other keys are added only while their flag is set.
     */
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("location"), location));
        if (this.descriptionPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("description"), description));
        }
        if (this.requiredPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("required"), required));
        }
        if (this.stylePresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("style"), style));
        }
        if (this.explodePresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("explode"), explode));
        }
        if (this.nullablePresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("nullable"), nullable));
        }
        if (this.allowEmptyValuePresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("allowEmptyValue"), allowEmptyValue));
        }
        if (this.mediaTypePresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("mediaType"), mediaType));
        }
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("schema"), schema));
    }

    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(),key);
    }

    /**
     * location and schema answer true without looking at their value, so a record whose location
     * was never put still reports containing it.
     */
    public boolean containsKey(String key,Object aKeyVal) {
        switch (key) {
            case "location":
                return true;
            case "description":
                return this.descriptionPresent;
            case "required":
                return this.requiredPresent;
            case "style":
                return this.stylePresent;
            case "explode":
                return this.explodePresent;
            case "nullable":
                return this.nullablePresent;
            case "allowEmptyValue":
                return this.allowEmptyValuePresent;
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
     * Returns a new ArrayList, so edits to it do not reach the record. The values come out in the
     * same order as the keys from entrySet and getKeys.
     */
    public Collection<V> values() {
        List values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(this.location);
        if (this.descriptionPresent) {
            values.add(this.description);
        }
        if (this.requiredPresent) {
            values.add(this.required);
        }
        if (this.stylePresent) {
            values.add(this.style);
        }
        if (this.explodePresent) {
            values.add(this.explode);
        }
        if (this.nullablePresent) {
            values.add(this.nullable);
        }
        if (this.allowEmptyValuePresent) {
            values.add(this.allowEmptyValue);
        }
        if (this.mediaTypePresent) {
            values.add(this.mediaType);
        }
        values.add(this.schema);
    }

   /**
    * Counts the parent's entries, plus one for each flagged optional key, plus 2 for location and
    * schema. Example: with only description and mediaType put and no other keys, 0 + 2 + 2 = 4,
    * and removing description brings it to 3.
    */
   public int size() {
      int size = super.size();
      if (descriptionPresent) {
          size++;
      }
      if (requiredPresent) {
          size++;
      }
      if (stylePresent) {
          size++;
      }
      if (explodePresent) {
          size++;
      }
      if (nullablePresent) {
          size++;
      }
      if (allowEmptyValuePresent) {
          size++;
      }
      if (mediaTypePresent) {
          size++;
      }
      size += 2;
      return size;
    } 

    /**
     * Emptying the map is refused outright. remove is the only way to drop keys, and it refuses
     * location and schema.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
         String fieldName = ((BString) key).getValue();
         // validateFreezeStatus runs before dispatching on the name, so any exception it raises
         // comes before any field or flag is changed.
         super.validateFreezeStatus();
        return (V) this.remove(fieldName,key);
    }

    /**
     * Removing an optional key clears its flag and returns the old value. Object fields are also
     * set to null, while boolean fields keep and return their value, which the cleared flag then
     * hides from get. Removing location or schema throws UnsupportedOperationException.
     */
    protected Object remove(String name, Object aRemovingKey) {
        switch (name) {
            case "location":
                throw new UnsupportedOperationException();
            case "description":
                this.descriptionPresent = false;
                BString oldDescription = this.description;
                this.description = null;
                return oldDescription;
            case "required":
                this.requiredPresent = false;
                return this.required;
            case "style":
                this.stylePresent = false;
                Object oldStyle = this.style;
                this.style = null;
                return oldStyle;
            case "explode":
                this.explodePresent = false;
                return this.explode;
            case "nullable":
                this.nullablePresent = false;
                return this.nullable;
            case "allowEmptyValue":
                this.allowEmptyValuePresent = false;
                return this.allowEmptyValue;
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
     * The returned array's runtime type is BString[], so the cast to K[] holds only when K is
     * BString. The order is the field-backed keys first, then the parent's keys.
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("location"));
        if (this.descriptionPresent) {
            keys.add(StringUtils.fromString("description"));
        }
        if (this.requiredPresent) {
            keys.add(StringUtils.fromString("required"));
        }
        if (this.stylePresent) {
            keys.add(StringUtils.fromString("style"));
        }
        if (this.explodePresent) {
            keys.add(StringUtils.fromString("explode"));
        }
        if (this.nullablePresent) {
            keys.add(StringUtils.fromString("nullable"));
        }
        if (this.allowEmptyValuePresent) {
            keys.add(StringUtils.fromString("allowEmptyValue"));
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
     * Both constructors only hand the type to the parent, so every field starts at its Java
     * default of null or false with all flags clear.
     */
    public ParameterSchemaReadonly(TypedescValue type) {
        super(type);
    }

    public ParameterSchemaReadonly(Type type) {
        super(type);
    }
}
