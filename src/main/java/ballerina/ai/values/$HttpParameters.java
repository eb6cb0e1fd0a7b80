/*
 * Holds a record with two required fields, a string path and a message of any type, as Java
 * fields, and keeps any other key in the inherited MapValueImpl storage. Every key is cast to
 * BString and its text is switched on, so path and message go to the fields and other names go to
 * super. Neither field can be removed and neither has a presence flag. Both therefore always show
 * up in keys, entries, values and size, whether or not they hold null.
 */
package ballerina.ai.values;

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
import java.util.Map;
import java.util.Set;

public final class $HttpParameters<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
   /**
    * Set only through putValue's BString cast, so a value of another type throws
    * ClassCastException.
    */
   BString path;
   Object message;

   public V get(Object key) {
      return (V)this.get(((BString)key).getValue(), key);
   }

   /**
    * path and message return null until putValue stores them, since both are plain fields left at
    * Java defaults.
    */
   public Object get(String fieldName, Object key) {
      switch (fieldName) {
         case "path":
            return this.path;
         case "message":
            return this.message;
         default:
            return super.get(key);
      }
   }

   /**
    * path comes straight from the field. Any other name goes through get and is cast to BString.
    */
   public BString getStringValue(BString key) {
      switch (key.getValue()) {
         case "path":
            return this.path;
         default:
            return (BString)this.get(key);
      }
   }

   protected V putValue(K key, V value) {
      return (V)this.putValue(((BString)key).getValue(), key, value);
   }

   /**
    * Returns the previous value. message accepts any object, while path requires a BString.
    */
   protected Object putValue(String fieldName, Object key, Object value) {
      Object old;
      switch (fieldName) {
         case "path":
            old = this.path;
            this.path = (BString)value;
            return old;
         case "message":
            old = this.message;
            this.message = value;
            return old;
         default:
            return super.putValue((K)key, (V)value);
      }
   }

   /**
    * Builds a new set on each call, with the fixed entries path then message first and the
    * inherited entries after.
    */
   public Set<Map.Entry<K, V>> entrySet() {
      LinkedHashSet set = new LinkedHashSet();
      this.addEntry(set);
      set.addAll(super.entrySet());
      return set;
   }

   private void addEntry(LinkedHashSet set) {
      set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("path"), this.path));
      set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("message"), this.message));
   }

   public boolean containsKey(Object key) {
      return this.containsKey(((BString)key).getValue(), key);
   }

   /**
    * Both declared names report true unconditionally, even while still null.
    */
   public boolean containsKey(String fieldName, Object key) {
      switch (fieldName) {
         case "path":
            return true;
         case "message":
            return true;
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
      arrList.add(this.path);
      arrList.add(this.message);
   }

   /**
    * The two fields always count, so one extra inherited key makes the size 3.
    */
   public int size() {
      int size = super.size();
      size += 2;
      return size;
   }

   /**
    * Refused because path and message cannot be removed.
    */
   public void clear() {
      throw new UnsupportedOperationException();
   }

   public V remove(Object key) {
      String fieldName = ((BString)key).getValue();
      // The frozen check runs before the name is dispatched.
      super.validateFreezeStatus();
      return (V)this.remove(fieldName, key);
   }

   /**
    * Only inherited keys can actually be removed. Both declared names throw.
    */
   protected Object remove(String fieldName, Object key) {
      switch (fieldName) {
         case "path":
            throw new UnsupportedOperationException();
         case "message":
            throw new UnsupportedOperationException();
         default:
            return super.remove(key);
      }
   }

   /**
    * Order matches entrySet: path, message, then the inherited keys.
    */
   public K[] getKeys() {
      LinkedHashSet keys = new LinkedHashSet();
      this.getKeys(keys);
      keys.addAll(super.keySet());
      return (K[])keys.toArray(new BString[keys.size()]);
   }

   private void getKeys(LinkedHashSet keys) {
      keys.add(StringUtils.fromString("path"));
      keys.add(StringUtils.fromString("message"));
   }

   public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
      super.populateInitialValues(initialValues);
   }

   /**
    * Both constructors just pass the type on, so path and message start null.
    */
   public $HttpParameters(TypedescValue type) {
      super(type);
   }

   public $HttpParameters(Type type) {
      super(type);
   }
}
