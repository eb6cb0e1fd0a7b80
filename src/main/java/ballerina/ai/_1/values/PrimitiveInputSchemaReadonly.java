/*
 * Holds a primitive input-schema record as a Ballerina map. The seven known keys type, format,
 * pattern, enum, default, description and nullable are served from typed Java fields, and any
 * other key from the inherited MapValueImpl storage. Each public operation casts its key to
 * BString and switches on the string, and the same dispatch repeats in get, putValue, containsKey
 * and remove. Six keys are optional and pair a value field with a Present flag that putValue sets
 * and remove clears. Every read path, including entrySet, values, getKeys and size, consults those
 * flags. The type key has no flag and counts as present from construction.
 */
package ballerina.ai._1.values;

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
 * {@code PrimitiveInputSchemaReadonly} represents a value of subtype of PrimitiveInputSchema in immutable mode.
 */
public final class PrimitiveInputSchemaReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * type is the only required key: before any put it reads as null while containsKey still
     * answers true.
     */
    Object type;
    BString format;
    boolean formatPresent;
    BString pattern;
    boolean patternPresent;
    /**
     * The map keys enum and default are held in enumValues and defaultValue. Every switch matches
     * on the key strings, so these field names never appear as keys.
     */
    ArrayValue enumValues;
    boolean enumValuesPresent;
    /**
     * defaultValue and type take any object without a cast. format, pattern and description are
     * cast to BString on put, and enum is cast to ArrayValue.
     */
    Object defaultValue;
    boolean defaultValuePresent;
    BString description;
    boolean descriptionPresent;
    /**
     * nullable is a primitive, so remove leaves its value in place and clears only
     * nullablePresent.
     */
    boolean nullable;
    boolean nullablePresent;

    /**
     * The key must be a BString or the cast throws ClassCastException. The original key is kept
     * for the parent lookup.
     */
    public V get(Object fieldName) {
        return (V) get(((BString) fieldName).getValue(),fieldName);
    }

    /**
     * An optional key whose flag is clear returns null. A default put with a null value also
     * returns null, so containsKey is what tells these apart.
     */
    public  Object get(String name,Object aNameVal) {
        switch (name) {
            case "type":
                return this.type;
            case "format":
                if (!this.formatPresent) {
                    return null;
                }
                return this.format;
            case "pattern":
                if (!this.patternPresent) {
                    return null;
                }
                return this.pattern;
            case "enum":
                if (!this.enumValuesPresent) {
                    return null;
                }
                return this.enumValues;
            case "default":
                if (!this.defaultValuePresent) {
                    return null;
                }
                return this.defaultValue;
            case "description":
                if (!this.descriptionPresent) {
                    return null;
                }
                return this.description;
            case "nullable":
                if (!this.nullablePresent) {
                    return null;
                }
                return this.nullable;
            default:
                break;
        }
        // Only names outside the seven field-backed keys reach the inherited storage.
        return super.get(aNameVal);
    }

    protected V putValue(K fieldName, V value) {
        return (V) putValue(((BString) fieldName).getValue(), fieldName, value);
    }

    /**
     * For a known key, this writes the field, sets its flag and returns the previous field value.
     * A first put of nullable returns a boxed false rather than null, and putting null for
     * nullable throws NullPointerException when unboxed. A non-ArrayValue for enum throws
     * ClassCastException.
     */
    protected Object putValue(String name, Object aNameVal, Object value) {
        switch (name) {
            case "type":
                Object oldType = this.type;
                this.type = value;
                return oldType;
            case "format":
                BString oldFormat = this.format;
                this.format = (BString) value;
                formatPresent = true;
                return oldFormat;
            case "pattern":
                BString oldPattern = this.pattern;
                this.pattern = (BString) value;
                patternPresent = true;
                return oldPattern;
            case "enum":
                ArrayValue oldEnumValues = this.enumValues;
                this.enumValues = (ArrayValue) value;
                enumValuesPresent = true;
                return oldEnumValues;
            case "default":
                Object oldDefaultValue = this.defaultValue;
                this.defaultValue = value;
                defaultValuePresent = true;
                return oldDefaultValue;
            case "description":
                BString oldDescription = this.description;
                this.description = (BString) value;
                descriptionPresent = true;
                return oldDescription;
            case "nullable":
                Boolean oldNullable = this.nullable;
                this.nullable = (Boolean) value;
                nullablePresent = true;
                return oldNullable;
            default:
                break;
        }
        return super.putValue((K) aNameVal, (V) value);
    }

    /**
     * A new LinkedHashSet is built on each call, ordered type, format, pattern, enum, default,
     * description, nullable, then the parent's entries. The SimpleEntry objects do not write back
     * to the record.
     */
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * type is always added, even while null; each optional key is added only while its flag is
     * set.
     */
    private void addEntry(LinkedHashSet entrySet) {
        entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("type"), type));
        if (this.formatPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("format"), format));
        }
        if (this.patternPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("pattern"), pattern));
        }
        if (this.enumValuesPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("enum"), enumValues));
        }
        if (this.defaultValuePresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("default"), defaultValue));
        }
        if (this.descriptionPresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("description"), description));
        }
        if (this.nullablePresent) {
            entrySet.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("nullable"), nullable));
        }
    }

    public boolean containsKey(Object key) {
        return containsKey(((BString) key).getValue(),key);
    }

    /**
     * type answers true without looking at its value; the optional keys answer with their flag.
     */
    public boolean containsKey(String key,Object aKeyVal) {
        switch (key) {
            case "type":
                return true;
            case "format":
                return this.formatPresent;
            case "pattern":
                return this.patternPresent;
            case "enum":
                return this.enumValuesPresent;
            case "default":
                return this.defaultValuePresent;
            case "description":
                return this.descriptionPresent;
            case "nullable":
                return this.nullablePresent;
            default:
                break;
        }
        return super.containsKey(aKeyVal);
    }

    /**
     * Returns a new ArrayList in the same order as entrySet and getKeys, so edits to it do not
     * reach the record.
     */
    public Collection<V> values() {
        List values = new ArrayList<>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(this.type);
        if (this.formatPresent) {
            values.add(this.format);
        }
        if (this.patternPresent) {
            values.add(this.pattern);
        }
        if (this.enumValuesPresent) {
            values.add(this.enumValues);
        }
        if (this.defaultValuePresent) {
            values.add(this.defaultValue);
        }
        if (this.descriptionPresent) {
            values.add(this.description);
        }
        if (this.nullablePresent) {
            values.add(this.nullable);
        }
    }

   /**
    * Counts the parent's entries, plus one per flagged optional key, plus one for type. Example:
    * with only format and enum put and no other keys, 0 + 2 + 1 = 3.
    */
   public int size() {
      int size = super.size();
      if (formatPresent) {
          size++;
      }
      if (patternPresent) {
          size++;
      }
      if (enumValuesPresent) {
          size++;
      }
      if (defaultValuePresent) {
          size++;
      }
      if (descriptionPresent) {
          size++;
      }
      if (nullablePresent) {
          size++;
      }
      size++;
      return size;
    } 

    /**
     * Emptying is refused. Keys can be dropped only one at a time through remove, which refuses
     * type.
     */
    public void clear() {
        throw new UnsupportedOperationException();
    }

    public V remove(Object key) {
         String fieldName = ((BString) key).getValue();
         // validateFreezeStatus runs first, so any exception it raises comes before any field or
         // flag changes.
         super.validateFreezeStatus();
        return (V) this.remove(fieldName,key);
    }

    /**
     * Removing an optional key clears its flag and returns the old value. Object fields are also
     * nulled, while nullable keeps its primitive value behind the cleared flag. Removing type
     * throws UnsupportedOperationException.
     */
    protected Object remove(String name, Object aRemovingKey) {
        switch (name) {
            case "type":
                throw new UnsupportedOperationException();
            case "format":
                this.formatPresent = false;
                BString oldFormat = this.format;
                this.format = null;
                return oldFormat;
            case "pattern":
                this.patternPresent = false;
                BString oldPattern = this.pattern;
                this.pattern = null;
                return oldPattern;
            case "enum":
                this.enumValuesPresent = false;
                ArrayValue oldEnumValues = this.enumValues;
                this.enumValues = null;
                return oldEnumValues;
            case "default":
                this.defaultValuePresent = false;
                Object oldDefaultValue = this.defaultValue;
                this.defaultValue = null;
                return oldDefaultValue;
            case "description":
                this.descriptionPresent = false;
                BString oldDescription = this.description;
                this.description = null;
                return oldDescription;
            case "nullable":
                this.nullablePresent = false;
                return this.nullable;
            default:
                break;
        }
        return super.remove(aRemovingKey);
    }

    /**
     * The array's runtime type is BString[], so the cast to K[] holds only when K is BString.
     * Field-backed keys come before the parent's keys.
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet<>();
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        keys.add(StringUtils.fromString("type"));
        if (this.formatPresent) {
            keys.add(StringUtils.fromString("format"));
        }
        if (this.patternPresent) {
            keys.add(StringUtils.fromString("pattern"));
        }
        if (this.enumValuesPresent) {
            keys.add(StringUtils.fromString("enum"));
        }
        if (this.defaultValuePresent) {
            keys.add(StringUtils.fromString("default"));
        }
        if (this.descriptionPresent) {
            keys.add(StringUtils.fromString("description"));
        }
        if (this.nullablePresent) {
            keys.add(StringUtils.fromString("nullable"));
        }
    }

    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type to the parent, so fields start null or false with every
     * flag clear.
     */
    public PrimitiveInputSchemaReadonly(TypedescValue type) {
        super(type);
    }

    public PrimitiveInputSchemaReadonly(Type type) {
        super(type);
    }
}
