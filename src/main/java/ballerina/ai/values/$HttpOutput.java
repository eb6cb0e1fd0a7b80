/*
 * Holds a record with an integer code, a string path, a headers map and an optional body as Java
 * fields, and keeps any other key in the inherited MapValueImpl storage. Each public map operation
 * casts its key to BString and switches on the key text, so the four declared names reach the
 * fields and every other name falls through to super. The bodyIsPresent flag records whether a
 * body is set. Body reads, key and value listings, entries and size all skip body until putValue
 * stores one, and again after remove. Listings put the declared fields first, in a fixed order,
 * then the inherited entries.
 */
package ballerina.ai.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class $HttpOutput<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
   /**
    * Held unboxed: putValue converts any incoming value with TypeChecker.anyToInt, and get hands
    * it back boxed as a Long.
    */
   long code;
   BString path;
   MapValue headers;
   Object body;
   /**
    * Separates an absent body from a stored null: putValue sets it, remove clears it, and every
    * read of body checks it first.
    */
   boolean bodyIsPresent;

   /**
    * The key must be a BString or the cast throws ClassCastException, and its text picks the
    * field.
    */
   public V get(Object key) {
      return (V)this.get(((BString)key).getValue(), key);
   }

   public Object get(String fieldName, Object key) {
      switch (fieldName) {
         case "body":
            if (!this.bodyIsPresent) {
               return null;
            }

            return this.body;
         case "code":
            return this.code;
         case "path":
            return this.path;
         case "headers":
            return this.headers;
         default:
            // putValue sends the four declared names to fields, so only other names are stored in
            // the inherited map through it.
            return super.get(key);
      }
   }

   /**
    * code comes straight from the field. Any other key goes through get and is cast to Long, so a
    * stored value of another type throws ClassCastException.
    */
   public Long getIntValue(BString key) {
      switch (key.getValue()) {
         case "code":
            return this.code;
         default:
            return (Long)this.get(key);
      }
   }

   public BString getStringValue(BString key) {
      switch (key.getValue()) {
         case "path":
            return this.path;
         default:
            return (BString)this.get(key);
      }
   }

   /**
    * Unlike getIntValue, the fallback converts whatever get returns with TypeChecker.anyToInt
    * instead of casting it.
    */
   public long getUnboxedIntValue(BString key) {
      switch (key.getValue()) {
         case "code":
            return this.code;
         default:
            return TypeChecker.anyToInt(this.get(key));
      }
   }

   protected V putValue(K key, V value) {
      return (V)this.putValue(((BString)key).getValue(), key, value);
   }

   /**
    * Returns the previous value of the field or entry. For code the old long is boxed before the
    * new value is converted, so putting 5 over 200 returns 200 and leaves code at 5.
    */
   protected Object putValue(String fieldName, Object key, Object value) {
      Object old;
      switch (fieldName) {
         case "body":
            old = this.body;
            this.body = value;
            // Storing a body marks it present even when the value is null, so containsKey then
            // reports true.
            this.bodyIsPresent = true;
            return old;
         case "code":
            old = this.code;
            this.code = TypeChecker.anyToInt(value);
            return old;
         case "path":
            old = this.path;
            this.path = (BString)value;
            return old;
         case "headers":
            old = this.headers;
            this.headers = (MapValueImpl)value;
            return old;
         default:
            return super.putValue((K)key, (V)value);
      }
   }

   /**
    * Builds a fresh set on each call, so changes to the returned set do not reach this value.
    * Declared fields come first and inherited entries after, and LinkedHashSet keeps that order.
    */
   public Set<Map.Entry<K, V>> entrySet() {
      LinkedHashSet set = new LinkedHashSet();
      this.addEntry(set);
      set.addAll(super.entrySet());
      return set;
   }

   private void addEntry(LinkedHashSet set) {
      set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("code"), this.code));
      set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("path"), this.path));
      set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("headers"), this.headers));
      if (this.bodyIsPresent) {
         set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("body"), this.body));
      }

   }

   public boolean containsKey(Object key) {
      return this.containsKey(((BString)key).getValue(), key);
   }

   /**
    * code, path and headers always count as present, even before any value is stored, while body
    * follows its flag.
    */
   public boolean containsKey(String fieldName, Object key) {
      switch (fieldName) {
         case "body":
            return this.bodyIsPresent;
         case "code":
            return true;
         case "path":
            return true;
         case "headers":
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
      arrList.add(this.code);
      arrList.add(this.path);
      arrList.add(this.headers);
      if (this.bodyIsPresent) {
         arrList.add(this.body);
      }

   }

   public int size() {
      int size = super.size();
      // optional fields count only when present, the fixed ones always
      if (this.bodyIsPresent) {
         size++;
      }

      // Worked example: two extra keys in the inherited map plus a stored body give 2 + 1 + 3 = 6.
      size += 3;
      return size;
   }

   /**
    * Clearing is refused outright because the three fixed fields cannot be removed.
    */
   public void clear() {
      throw new UnsupportedOperationException();
   }

   public V remove(Object key) {
      String fieldName = ((BString)key).getValue();
      // The frozen check runs before any field is touched, so a frozen value fails without losing
      // its body.
      super.validateFreezeStatus();
      return (V)this.remove(fieldName, key);
   }

   protected Object remove(String fieldName, Object key) {
      switch (fieldName) {
         case "body":
            // Lowers the flag and drops the reference, returning what was held. A second remove
            // returns null.
            this.bodyIsPresent = false;
            Object value = this.body;
            this.body = null;
            return value;
         case "code":
            // code, path and headers are required and cannot be removed.
            throw new UnsupportedOperationException();
         case "path":
            throw new UnsupportedOperationException();
         case "headers":
            throw new UnsupportedOperationException();
         default:
            return super.remove(key);
      }
   }

   /**
    * Keys come out as a BString array in the same order as entrySet: code, path, headers, body if
    * present, then the inherited keys.
    */
   public K[] getKeys() {
      LinkedHashSet keys = new LinkedHashSet();
      this.getKeys(keys);
      keys.addAll(super.keySet());
      return (K[])keys.toArray(new BString[keys.size()]);
   }

   private void getKeys(LinkedHashSet keys) {
      keys.add(StringUtils.fromString("code"));
      keys.add(StringUtils.fromString("path"));
      keys.add(StringUtils.fromString("headers"));
      if (this.bodyIsPresent) {
         keys.add(StringUtils.fromString("body"));
      }

   }

   /**
    * Adds nothing to the inherited behaviour.
    */
   public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
      super.populateInitialValues(initialValues);
   }

   /**
    * Both constructors only pass the type to MapValueImpl. Fields start at Java defaults: code 0,
    * path and headers null, body absent.
    */
   public $HttpOutput(TypedescValue type) {
      super(type);
   }

   public $HttpOutput(Type type) {
      super(type);
   }
}
