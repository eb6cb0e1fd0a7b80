/*
 * Holds a schema-like record as Java fields and keeps other keys in the inherited MapValueImpl
 * storage. Two fields are required: a properties map and a type of any kind. Four are optional: a
 * required array, a description string, a default value and a nullable boolean. Each operation
 * casts the key to BString and switches on its text, and the key "default" is backed by the
 * defaultValue field. Each optional field carries a presence flag that putValue sets and remove
 * clears, and reads, listings and size all consult it. Listings give properties and type, then
 * required, description, default and nullable when present, then the inherited keys.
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
import java.util.Map;
import java.util.Set;

public final class $HttpToolJsonSchema<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
   MapValue properties;
   /**
    * Declared as Object, so any value is stored without conversion.
    */
   Object type;
   ArrayValue required;
   boolean requiredIsPresent;
   BString description;
   boolean descriptionIsPresent;
   /**
    * Backs the key "default": every switch maps that key text to this field.
    */
   Object defaultValue;
   boolean defaultValueIsPresent;
   /**
    * Kept as a primitive, so putValue unboxes a Boolean. A null value throws NullPointerException
    * and any other type throws ClassCastException.
    */
   boolean nullable;
   boolean nullableIsPresent;

   public V get(Object key) {
      return (V)this.get(((BString)key).getValue(), key);
   }

   /**
    * Optional fields read as null while absent. When present, nullable comes back boxed as a
    * Boolean.
    */
   public Object get(String fieldName, Object key) {
      switch (fieldName) {
         case "nullable":
            if (!this.nullableIsPresent) {
               return null;
            }

            return this.nullable;
         case "description":
            if (!this.descriptionIsPresent) {
               return null;
            }

            return this.description;
         case "properties":
            return this.properties;
         case "required":
            if (!this.requiredIsPresent) {
               return null;
            }

            return this.required;
         case "type":
            return this.type;
         case "default":
            if (!this.defaultValueIsPresent) {
               return null;
            }

            return this.defaultValue;
         default:
            return super.get(key);
      }
   }

   protected V putValue(K key, V value) {
      return (V)this.putValue(((BString)key).getValue(), key, value);
   }

   /**
    * Returns the previous value. For nullable this is the old boolean boxed, which is false if it
    * was never set.
    */
   protected Object putValue(String fieldName, Object key, Object value) {
      Object old;
      switch (fieldName) {
         case "nullable":
            old = this.nullable;
            this.nullable = (Boolean)value;
            this.nullableIsPresent = true;
            return old;
         case "description":
            old = this.description;
            this.description = (BString)value;
            this.descriptionIsPresent = true;
            return old;
         case "properties":
            old = this.properties;
            // properties and type have no flag, so storing them only replaces the reference.
            this.properties = (MapValueImpl)value;
            return old;
         case "required":
            old = this.required;
            this.required = (ArrayValue)value;
            this.requiredIsPresent = true;
            return old;
         case "type":
            old = this.type;
            this.type = value;
            return old;
         case "default":
            old = this.defaultValue;
            this.defaultValue = value;
            this.defaultValueIsPresent = true;
            return old;
         default:
            return super.putValue((K)key, (V)value);
      }
   }

   /**
    * Builds a new ordered set on each call, including optional entries only when their flags are
    * up.
    */
   public Set<Map.Entry<K, V>> entrySet() {
      LinkedHashSet set = new LinkedHashSet();
      this.addEntry(set);
      set.addAll(super.entrySet());
      return set;
   }

   private void addEntry(LinkedHashSet set) {
      set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("properties"), this.properties));
      set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("type"), this.type));
      if (this.requiredIsPresent) {
         set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("required"), this.required));
      }

      if (this.descriptionIsPresent) {
         set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
      }

      if (this.defaultValueIsPresent) {
         set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("default"), this.defaultValue));
      }

      if (this.nullableIsPresent) {
         set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("nullable"), this.nullable));
      }

   }

   public boolean containsKey(Object key) {
      return this.containsKey(((BString)key).getValue(), key);
   }

   /**
    * properties and type report true unconditionally, while the four optional names follow their
    * flags.
    */
   public boolean containsKey(String fieldName, Object key) {
      switch (fieldName) {
         case "nullable":
            return this.nullableIsPresent;
         case "description":
            return this.descriptionIsPresent;
         case "properties":
            return true;
         case "required":
            return this.requiredIsPresent;
         case "type":
            return true;
         case "default":
            return this.defaultValueIsPresent;
         default:
            return super.containsKey(key);
      }
   }

   public Collection<V> values() {
      ArrayList arrList = new ArrayList();
      this.values(arrList);
      arrList.addAll(super.values());
      return arrList;
   }

   private void values(Collection arrList) {
      arrList.add(this.properties);
      arrList.add(this.type);
      if (this.requiredIsPresent) {
         arrList.add(this.required);
      }

      if (this.descriptionIsPresent) {
         arrList.add(this.description);
      }

      if (this.defaultValueIsPresent) {
         arrList.add(this.defaultValue);
      }

      if (this.nullableIsPresent) {
         arrList.add(this.nullable);
      }

   }

   public int size() {
      int size = super.size();
      // optional fields count only when present, the fixed ones always
      if (this.requiredIsPresent) {
         size++;
      }

      if (this.descriptionIsPresent) {
         size++;
      }

      if (this.defaultValueIsPresent) {
         size++;
      }

      if (this.nullableIsPresent) {
         size++;
      }

      // Worked example: required and nullable present, description and default absent, and one
      // inherited key give 1 + 1 + 1 + 2 = 5.
      size += 2;
      return size;
   }

   /**
    * Refused because properties and type cannot be removed.
    */
   public void clear() {
      throw new UnsupportedOperationException();
   }

   public V remove(Object key) {
      String fieldName = ((BString)key).getValue();
      // The frozen check runs before dispatch, so a frozen schema keeps its optional fields.
      super.validateFreezeStatus();
      return (V)this.remove(fieldName, key);
   }

   protected Object remove(String fieldName, Object key) {
      Object value;
      switch (fieldName) {
         case "nullable":
            // Only the flag drops here. The boolean keeps its value, so the return is the last
            // stored one, while get now yields null through the flag.
            this.nullableIsPresent = false;
            return this.nullable;
         case "description":
            this.descriptionIsPresent = false;
            // The old reference is captured before the field is nulled and is then returned. A
            // second remove returns null.
            value = this.description;
            this.description = null;
            return value;
         case "properties":
            // properties and type are required and cannot be removed.
            throw new UnsupportedOperationException();
         case "required":
            this.requiredIsPresent = false;
            value = this.required;
            this.required = null;
            return value;
         case "type":
            throw new UnsupportedOperationException();
         case "default":
            this.defaultValueIsPresent = false;
            value = this.defaultValue;
            this.defaultValue = null;
            return value;
         default:
            return super.remove(key);
      }
   }

   /**
    * Returns a BString array in entrySet order. The default entry is listed under the key text
    * "default", not the field name.
    */
   public K[] getKeys() {
      LinkedHashSet keys = new LinkedHashSet();
      this.getKeys(keys);
      keys.addAll(super.keySet());
      return (K[])keys.toArray(new BString[keys.size()]);
   }

   private void getKeys(LinkedHashSet keys) {
      keys.add(StringUtils.fromString("properties"));
      keys.add(StringUtils.fromString("type"));
      if (this.requiredIsPresent) {
         keys.add(StringUtils.fromString("required"));
      }

      if (this.descriptionIsPresent) {
         keys.add(StringUtils.fromString("description"));
      }

      if (this.defaultValueIsPresent) {
         keys.add(StringUtils.fromString("default"));
      }

      if (this.nullableIsPresent) {
         keys.add(StringUtils.fromString("nullable"));
      }

   }

   public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
      super.populateInitialValues(initialValues);
   }

   /**
    * Both constructors only pass the type on. Optional fields start absent, nullable starts false
    * and the references start null.
    */
   public $HttpToolJsonSchema(TypedescValue type) {
      super(type);
   }

   public $HttpToolJsonSchema(Type type) {
      super(type);
   }
}
