/*
 * Holds a record with four required fields and two optional maps as Java fields, and keeps other
 * keys in the inherited MapValueImpl storage. The required fields are name, description and path,
 * all strings, plus method of any type. The optional maps are parameters and requestBody. Each
 * operation casts the key to BString and switches on its text. Each optional map has its own
 * presence flag, which putValue sets and remove clears. Every read, listing and count checks that
 * flag, so an unset option is absent rather than null. Listings give name, description, method and
 * path, then parameters and requestBody when present, then the inherited keys.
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

public final class $HttpTool<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
   BString name;
   BString description;
   /**
    * Typed as Object, so putValue stores it without a cast and getStringValue has no case for it.
    */
   Object method;
   BString path;
   MapValue parameters;
   /**
    * Separates an unset parameters map from a stored null. requestBodyIsPresent follows the same
    * pattern for requestBody.
    */
   boolean parametersIsPresent;
   MapValue requestBody;
   boolean requestBodyIsPresent;

   public V get(Object key) {
      return (V)this.get(((BString)key).getValue(), key);
   }

   /**
    * An optional map reads as null both when it is absent and when null was stored. containsKey
    * tells the two cases apart.
    */
   public Object get(String fieldName, Object key) {
      switch (fieldName) {
         case "description":
            return this.description;
         case "method":
            return this.method;
         case "name":
            return this.name;
         case "path":
            return this.path;
         case "parameters":
            if (!this.parametersIsPresent) {
               return null;
            }

            return this.parameters;
         case "requestBody":
            if (!this.requestBodyIsPresent) {
               return null;
            }

            return this.requestBody;
         default:
            return super.get(key);
      }
   }

   /**
    * method is not a string field here, so asking for it falls through to get and the BString
    * cast.
    */
   public BString getStringValue(BString key) {
      switch (key.getValue()) {
         case "description":
            return this.description;
         case "name":
            return this.name;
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
    * Returns the previous value. For an optional map this is the old reference even if its flag
    * was down, which is null after a remove.
    */
   protected Object putValue(String fieldName, Object key, Object value) {
      Object old;
      switch (fieldName) {
         case "description":
            old = this.description;
            this.description = (BString)value;
            return old;
         case "method":
            old = this.method;
            this.method = value;
            return old;
         case "name":
            old = this.name;
            this.name = (BString)value;
            return old;
         case "path":
            old = this.path;
            this.path = (BString)value;
            return old;
         case "parameters":
            old = this.parameters;
            // Requires a MapValueImpl, so any other map type throws ClassCastException. The same
            // holds for requestBody below.
            this.parameters = (MapValueImpl)value;
            this.parametersIsPresent = true;
            return old;
         case "requestBody":
            old = this.requestBody;
            this.requestBody = (MapValueImpl)value;
            this.requestBodyIsPresent = true;
            return old;
         default:
            return super.putValue((K)key, (V)value);
      }
   }

   /**
    * Builds a new ordered set on each call and leaves out entries for optional maps that are
    * absent.
    */
   public Set<Map.Entry<K, V>> entrySet() {
      LinkedHashSet set = new LinkedHashSet();
      this.addEntry(set);
      set.addAll(super.entrySet());
      return set;
   }

   private void addEntry(LinkedHashSet set) {
      set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("name"), this.name));
      set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("description"), this.description));
      set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("method"), this.method));
      set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("path"), this.path));
      if (this.parametersIsPresent) {
         set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("parameters"), this.parameters));
      }

      if (this.requestBodyIsPresent) {
         set.add(new AbstractMap.SimpleEntry(StringUtils.fromString("requestBody"), this.requestBody));
      }

   }

   public boolean containsKey(Object key) {
      return this.containsKey(((BString)key).getValue(), key);
   }

   /**
    * The four required names are reported present unconditionally, even before any value is
    * stored.
    */
   public boolean containsKey(String fieldName, Object key) {
      switch (fieldName) {
         case "description":
            return true;
         case "method":
            return true;
         case "name":
            return true;
         case "path":
            return true;
         case "parameters":
            return this.parametersIsPresent;
         case "requestBody":
            return this.requestBodyIsPresent;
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
      arrList.add(this.name);
      arrList.add(this.description);
      arrList.add(this.method);
      arrList.add(this.path);
      if (this.parametersIsPresent) {
         arrList.add(this.parameters);
      }

      if (this.requestBodyIsPresent) {
         arrList.add(this.requestBody);
      }

   }

   public int size() {
      int size = super.size();
      // optional fields count only when present, the fixed ones always
      if (this.parametersIsPresent) {
         size++;
      }

      if (this.requestBodyIsPresent) {
         size++;
      }

      // Worked example: both optional maps present and no extra keys give 0 + 1 + 1 + 4 = 6.
      size += 4;
      return size;
   }

   /**
    * Refused because the required fields cannot be removed.
    */
   public void clear() {
      throw new UnsupportedOperationException();
   }

   public V remove(Object key) {
      String fieldName = ((BString)key).getValue();
      // The frozen check precedes dispatch, so a frozen tool keeps its optional maps.
      super.validateFreezeStatus();
      return (V)this.remove(fieldName, key);
   }

   protected Object remove(String fieldName, Object key) {
      Object value;
      switch (fieldName) {
         case "description":
            throw new UnsupportedOperationException();
         case "method":
            throw new UnsupportedOperationException();
         case "name":
            throw new UnsupportedOperationException();
         case "path":
            throw new UnsupportedOperationException();
         case "parameters":
            // Lowers the flag and nulls the field, returning the old map. A second remove returns
            // null.
            this.parametersIsPresent = false;
            value = this.parameters;
            this.parameters = null;
            return value;
         case "requestBody":
            this.requestBodyIsPresent = false;
            value = this.requestBody;
            this.requestBody = null;
            return value;
         default:
            // Only names other than the six declared ones reach inherited removal.
            return super.remove(key);
      }
   }

   /**
    * Returns a BString array in the same order as entrySet.
    */
   public K[] getKeys() {
      LinkedHashSet keys = new LinkedHashSet();
      this.getKeys(keys);
      keys.addAll(super.keySet());
      return (K[])keys.toArray(new BString[keys.size()]);
   }

   private void getKeys(LinkedHashSet keys) {
      keys.add(StringUtils.fromString("name"));
      keys.add(StringUtils.fromString("description"));
      keys.add(StringUtils.fromString("method"));
      keys.add(StringUtils.fromString("path"));
      if (this.parametersIsPresent) {
         keys.add(StringUtils.fromString("parameters"));
      }

      if (this.requestBodyIsPresent) {
         keys.add(StringUtils.fromString("requestBody"));
      }

   }

   public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
      super.populateInitialValues(initialValues);
   }

   /**
    * Both constructors only pass the type on. Every field starts null and both optional maps start
    * absent.
    */
   public $HttpTool(TypedescValue type) {
      super(type);
   }

   public $HttpTool(Type type) {
      super(type);
   }
}
