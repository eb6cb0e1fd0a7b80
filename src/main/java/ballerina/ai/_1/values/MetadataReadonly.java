/*
 * Presents a map with sixteen optional named entries held in Java fields, each paired with a
 * boolean presence flag, while any other key goes to the inherited map storage. Every override
 * turns the BString key into its string value and switches on it: for a known name, get, putValue,
 * containsKey and remove read or change the field and its flag, and for any other name they defer
 * to the superclass. The flags alone decide presence, so entrySet, values, getKeys and size
 * include a field only while its flag is set. These listings give the present fields in a fixed
 * order ahead of inherited entries. Writing a name sets its flag, removing it clears the flag, and
 * clear always throws.
 */
package ballerina.ai._1.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.DecimalValue;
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

public final class MetadataReadonly<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Each value field is followed by its flag; the flag, not a null check, decides presence,
     * since the long fields can't hold null and putValue can store null into a BString field while
     * still marking it present.
     */
    BString mimeType;
    boolean mimeTypeIsPresent;
    BString fileName;
    boolean fileNameIsPresent;
    DecimalValue fileSize;
    boolean fileSizeIsPresent;
    ArrayValue createdAt;
    boolean createdAtIsPresent;
    ArrayValue modifiedAt;
    boolean modifiedAtIsPresent;
    /**
     * index, id and prev are primitive longs, so get, values and entrySet hand them out boxed as
     * Long, and they keep their last number after removal.
     */
    long index;
    boolean indexIsPresent;
    long id;
    boolean idIsPresent;
    long prev;
    boolean prevIsPresent;
    BString header;
    boolean headerIsPresent;
    BString language;
    boolean languageIsPresent;
    BString header1;
    boolean header1IsPresent;
    BString header2;
    boolean header2IsPresent;
    BString header3;
    boolean header3IsPresent;
    BString header4;
    boolean header4IsPresent;
    BString header5;
    boolean header5IsPresent;
    BString header6;
    boolean header6IsPresent;

    @Override
    public V get(Object key) {
        // Any key that is not a BString fails this cast with ClassCastException before the field
        // dispatch.
        BString k = (BString) key;
        return (V) get(k.getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
            case "mimeType":
                // An absent field breaks out of the switch to the final return null; a known name
                // never falls through to the inherited storage, even when its flag is false.
                if (!this.mimeTypeIsPresent) {
                    break;
                }

                return this.mimeType;
            case "fileName":
                if (!this.fileNameIsPresent) {
                    break;
                }

                return this.fileName;
            case "fileSize":
                if (!this.fileSizeIsPresent) {
                    break;
                }

                return this.fileSize;
            case "createdAt":
                if (!this.createdAtIsPresent) {
                    break;
                }

                return this.createdAt;
            case "modifiedAt":
                if (!this.modifiedAtIsPresent) {
                    break;
                }

                return this.modifiedAt;
            case "index":
                if (!this.indexIsPresent) {
                    break;
                }

                // The long is autoboxed here; after putValue with index 3, this returns Long 3.
                return this.index;
            case "id":
                if (!this.idIsPresent) {
                    break;
                }

                return this.id;
            case "prev":
                if (!this.prevIsPresent) {
                    break;
                }

                return this.prev;
            case "header":
                if (!this.headerIsPresent) {
                    break;
                }

                return this.header;
            case "language":
                if (!this.languageIsPresent) {
                    break;
                }

                return this.language;
            case "header1":
                if (!this.header1IsPresent) {
                    break;
                }

                return this.header1;
            case "header2":
                if (!this.header2IsPresent) {
                    break;
                }

                return this.header2;
            case "header3":
                if (!this.header3IsPresent) {
                    break;
                }

                return this.header3;
            case "header4":
                if (!this.header4IsPresent) {
                    break;
                }

                return this.header4;
            case "header5":
                if (!this.header5IsPresent) {
                    break;
                }

                return this.header5;
            case "header6":
                if (!this.header6IsPresent) {
                    break;
                }

                return this.header6;
            default:
                return super.get(key);
        }

        // Reached only for a known name whose flag is false.
        return null;
    }

    @Override
    protected V putValue(K key, V value) {
        BString k = (BString) key;
        return (V) this.putValue(k.getValue(), key, value);
    }

    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
            case "mimeType":
                BString mimeType = this.mimeType;
                // A value that is not a BString fails this cast before the field or flag changes,
                // so the entry stays as it was.
                this.mimeType = (BString) value;
                this.mimeTypeIsPresent = true;
                // Returns the prior field value, which is null if the field was never written or
                // was removed.
                return mimeType;
            case "fileName":
                BString fileName = this.fileName;
                this.fileName = (BString) value;
                this.fileNameIsPresent = true;
                return fileName;
            case "fileSize":
                DecimalValue fileSize = this.fileSize;
                // The value goes through TypeChecker.anyToDecimal rather than a cast before it is
                // stored; if that call throws, the flag on the next line is never set.
                this.fileSize = TypeChecker.anyToDecimal(value);
                this.fileSizeIsPresent = true;
                return fileSize;
            case "createdAt":
                ArrayValue createdAt = this.createdAt;
                this.createdAt = (ArrayValue) value;
                this.createdAtIsPresent = true;
                return createdAt;
            case "modifiedAt":
                ArrayValue modifiedAt = this.modifiedAt;
                this.modifiedAt = (ArrayValue) value;
                this.modifiedAtIsPresent = true;
                return modifiedAt;
            case "index":
                // The prior number is read even when indexIsPresent is false, so the first put
                // returns 0, the field's default, rather than null.
                Long index = this.index;
                // anyToInt yields the long to store; the flag is set only after it returns, so a
                // failing conversion leaves both field and flag unchanged.
                this.index = TypeChecker.anyToInt(value);
                this.indexIsPresent = true;
                return index;
            case "id":
                Long id = this.id;
                this.id = TypeChecker.anyToInt(value);
                this.idIsPresent = true;
                return id;
            case "prev":
                Long prev = this.prev;
                this.prev = TypeChecker.anyToInt(value);
                this.prevIsPresent = true;
                return prev;
            case "header":
                BString header = this.header;
                this.header = (BString) value;
                this.headerIsPresent = true;
                return header;
            case "language":
                BString language = this.language;
                this.language = (BString) value;
                this.languageIsPresent = true;
                return language;
            case "header1":
                BString header1 = this.header1;
                this.header1 = (BString) value;
                this.header1IsPresent = true;
                return header1;
            case "header2":
                BString header2 = this.header2;
                this.header2 = (BString) value;
                this.header2IsPresent = true;
                return header2;
            case "header3":
                BString header3 = this.header3;
                this.header3 = (BString) value;
                this.header3IsPresent = true;
                return header3;
            case "header4":
                BString header4 = this.header4;
                this.header4 = (BString) value;
                this.header4IsPresent = true;
                return header4;
            case "header5":
                BString header5 = this.header5;
                this.header5 = (BString) value;
                this.header5IsPresent = true;
                return header5;
            case "header6":
                BString header6 = this.header6;
                this.header6 = (BString) value;
                this.header6IsPresent = true;
                return header6;
            default:
                // Names outside the sixteen reach the inherited map with the original key object.
                return super.putValue((K) key, (V) value);
        }
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet();
        // Fields go in first so they lead the iteration order; with mimeType and id set and one
        // inherited key "x", the entries come out as mimeType, id, x.
        this.addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    private void addEntry(LinkedHashSet set) {
        // Each check follows the field's flag, so an absent field never yields an entry carrying
        // its null or zero default.
        if (this.mimeTypeIsPresent) {
            set.add(
                    new AbstractMap.SimpleEntry<>(
                            StringUtils.fromString("mimeType"),
                            this.mimeType));
        }

        if (this.fileNameIsPresent) {
            set.add(
                    new AbstractMap.SimpleEntry<>(
                            StringUtils.fromString("fileName"),
                            this.fileName));
        }

        if (this.fileSizeIsPresent) {
            set.add(
                    new AbstractMap.SimpleEntry<>(
                            StringUtils.fromString("fileSize"),
                            this.fileSize));
        }

        if (this.createdAtIsPresent) {
            set.add(
                    new AbstractMap.SimpleEntry<>(
                            StringUtils.fromString("createdAt"),
                            this.createdAt));
        }

        if (this.modifiedAtIsPresent) {
            set.add(
                    new AbstractMap.SimpleEntry<>(
                            StringUtils.fromString("modifiedAt"),
                            this.modifiedAt));
        }

        if (this.indexIsPresent) {
            // The long is boxed into the entry's value.
            set.add(
                    new AbstractMap.SimpleEntry<>(
                            StringUtils.fromString("index"),
                            this.index));
        }

        if (this.idIsPresent) {
            set.add(
                    new AbstractMap.SimpleEntry<>(
                            StringUtils.fromString("id"),
                            this.id));
        }

        if (this.prevIsPresent) {
            set.add(
                    new AbstractMap.SimpleEntry<>(
                            StringUtils.fromString("prev"),
                            this.prev));
        }

        if (this.headerIsPresent) {
            set.add(
                    new AbstractMap.SimpleEntry<>(
                            StringUtils.fromString("header"),
                            this.header));
        }

        if (this.languageIsPresent) {
            set.add(
                    new AbstractMap.SimpleEntry<>(
                            StringUtils.fromString("language"),
                            this.language));
        }

        if (this.header1IsPresent) {
            set.add(
                    new AbstractMap.SimpleEntry<>(
                            StringUtils.fromString("header1"),
                            this.header1));
        }

        if (this.header2IsPresent) {
            set.add(
                    new AbstractMap.SimpleEntry<>(
                            StringUtils.fromString("header2"),
                            this.header2));
        }

        if (this.header3IsPresent) {
            set.add(
                    new AbstractMap.SimpleEntry<>(
                            StringUtils.fromString("header3"),
                            this.header3));
        }

        if (this.header4IsPresent) {
            set.add(
                    new AbstractMap.SimpleEntry<>(
                            StringUtils.fromString("header4"),
                            this.header4));
        }

        if (this.header5IsPresent) {
            set.add(
                    new AbstractMap.SimpleEntry<>(
                            StringUtils.fromString("header5"),
                            this.header5));
        }

        if (this.header6IsPresent) {
            set.add(
                    new AbstractMap.SimpleEntry<>(
                            StringUtils.fromString("header6"),
                            this.header6));
        }
    }

    @Override
    public boolean containsKey(Object key) {
        BString k = (BString) key;
        return containsKey(k.getValue(), key);
    }

    /**
     * A known name answers from its flag alone and never consults the inherited storage, so it
     * can't report a key that get would answer with null.
     */
    public boolean containsKey(String fieldName, Object key) {
        switch (fieldName) {
            case "mimeType":
                return this.mimeTypeIsPresent;
            case "fileName":
                return this.fileNameIsPresent;
            case "fileSize":
                return this.fileSizeIsPresent;
            case "createdAt":
                return this.createdAtIsPresent;
            case "modifiedAt":
                return this.modifiedAtIsPresent;
            case "index":
                return this.indexIsPresent;
            case "id":
                return this.idIsPresent;
            case "prev":
                return this.prevIsPresent;
            case "header":
                return this.headerIsPresent;
            case "language":
                return this.languageIsPresent;
            case "header1":
                return this.header1IsPresent;
            case "header2":
                return this.header2IsPresent;
            case "header3":
                return this.header3IsPresent;
            case "header4":
                return this.header4IsPresent;
            case "header5":
                return this.header5IsPresent;
            case "header6":
                return this.header6IsPresent;
            default:
                return super.containsKey(key);
        }
    }

    @Override
    public Collection<V> values() {
        // Same order as entrySet and getKeys: present fields in declaration order, then the
        // inherited values.
        List valueList = new ArrayList();
        this.values(valueList);
        valueList.addAll(super.values());
        return valueList;
    }

    private void values(Collection valueList) {
        // A present field whose stored value is null still adds a null element, keeping this list
        // the same length as size reports.
        if (this.mimeTypeIsPresent) {
            valueList.add(this.mimeType);
        }

        if (this.fileNameIsPresent) {
            valueList.add(this.fileName);
        }

        if (this.fileSizeIsPresent) {
            valueList.add(this.fileSize);
        }

        if (this.createdAtIsPresent) {
            valueList.add(this.createdAt);
        }

        if (this.modifiedAtIsPresent) {
            valueList.add(this.modifiedAt);
        }

        if (this.indexIsPresent) {
            valueList.add(this.index);
        }

        if (this.idIsPresent) {
            valueList.add(this.id);
        }

        if (this.prevIsPresent) {
            valueList.add(this.prev);
        }

        if (this.headerIsPresent) {
            valueList.add(this.header);
        }

        if (this.languageIsPresent) {
            valueList.add(this.language);
        }

        if (this.header1IsPresent) {
            valueList.add(this.header1);
        }

        if (this.header2IsPresent) {
            valueList.add(this.header2);
        }

        if (this.header3IsPresent) {
            valueList.add(this.header3);
        }

        if (this.header4IsPresent) {
            valueList.add(this.header4);
        }

        if (this.header5IsPresent) {
            valueList.add(this.header5);
        }

        if (this.header6IsPresent) {
            valueList.add(this.header6);
        }
    }

    @Override
    public int size() {
        // Starts from the inherited count and adds one per set flag; two inherited keys with
        // fileName and header3 set give 4.
        int size = super.size();
        if (this.mimeTypeIsPresent) {
            size++;
        }

        if (this.fileNameIsPresent) {
            size++;
        }

        if (this.fileSizeIsPresent) {
            size++;
        }

        if (this.createdAtIsPresent) {
            size++;
        }

        if (this.modifiedAtIsPresent) {
            size++;
        }

        if (this.indexIsPresent) {
            size++;
        }

        if (this.idIsPresent) {
            size++;
        }

        if (this.prevIsPresent) {
            size++;
        }

        if (this.headerIsPresent) {
            size++;
        }

        if (this.languageIsPresent) {
            size++;
        }

        if (this.header1IsPresent) {
            size++;
        }

        if (this.header2IsPresent) {
            size++;
        }

        if (this.header3IsPresent) {
            size++;
        }

        if (this.header4IsPresent) {
            size++;
        }

        if (this.header5IsPresent) {
            size++;
        }

        if (this.header6IsPresent) {
            size++;
        }

        size += 0;
        return size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString k = (BString) key;
        String fieldName = k.getValue();
        // Runs before the dispatch, so it applies to field names and inherited keys alike.
        super.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    protected Object remove(String fieldName, Object key) {
        BString mimeType;
        DecimalValue fileSize;
        ArrayValue createdAt;
        ArrayValue modifiedAt;
        BString header;
        BString language;
        BString header1;
        BString header2;
        BString header3;
        BString header4;
        BString header5;
        switch (fieldName) {
            case "mimeType":
                // Clearing the flag hides the entry from get, containsKey, size and the listings;
                // nulling the field makes a later putValue report null as the prior value.
                this.mimeTypeIsPresent = false;
                mimeType = this.mimeType;
                this.mimeType = null;
                // Returns the value that was held, or null if the field was never set.
                return mimeType;
            case "fileName":
                this.fileNameIsPresent = false;
                BString fileName = this.fileName;
                this.fileName = null;
                return fileName;
            case "fileSize":
                this.fileSizeIsPresent = false;
                fileSize = this.fileSize;
                this.fileSize = null;
                return fileSize;
            case "createdAt":
                this.createdAtIsPresent = false;
                createdAt = this.createdAt;
                this.createdAt = null;
                return createdAt;
            case "modifiedAt":
                this.modifiedAtIsPresent = false;
                modifiedAt = this.modifiedAt;
                this.modifiedAt = null;
                return modifiedAt;
            case "index":
                // The long stays in place and is returned even when the flag was already false, so
                // removing an index never set returns 0, and a later putValue returns this same
                // number as its prior value.
                this.indexIsPresent = false;
                return this.index;
            case "id":
                this.idIsPresent = false;
                return this.id;
            case "prev":
                this.prevIsPresent = false;
                return this.prev;
            case "header":
                this.headerIsPresent = false;
                header = this.header;
                this.header = null;
                return header;
            case "language":
                this.languageIsPresent = false;
                language = this.language;
                this.language = null;
                return language;
            case "header1":
                this.header1IsPresent = false;
                header1 = this.header1;
                this.header1 = null;
                return header1;
            case "header2":
                this.header2IsPresent = false;
                header2 = this.header2;
                this.header2 = null;
                return header2;
            case "header3":
                this.header3IsPresent = false;
                header3 = this.header3;
                this.header3 = null;
                return header3;
            case "header4":
                this.header4IsPresent = false;
                header4 = this.header4;
                this.header4 = null;
                return header4;
            case "header5":
                this.header5IsPresent = false;
                header5 = this.header5;
                this.header5 = null;
                return header5;
            case "header6":
                this.header6IsPresent = false;
                BString header6 = this.header6;
                this.header6 = null;
                return header6;
            default:
                // Any other name is removed from the inherited map.
                return super.remove(key);
        }
    }

    @Override
    public K[] getKeys() {
        // LinkedHashSet puts the field names ahead of the inherited keys and would drop a repeated
        // name; known names written through putValue never reach the inherited storage.
        LinkedHashSet keys = new LinkedHashSet();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        // The array is built as BString[], matching the keys that both the field names and the
        // inherited keys supply here.
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
        // Each call creates the key strings with StringUtils.fromString, and only for fields whose
        // flag is set.
        if (this.mimeTypeIsPresent) {
            keys.add(StringUtils.fromString("mimeType"));
        }

        if (this.fileNameIsPresent) {
            keys.add(StringUtils.fromString("fileName"));
        }

        if (this.fileSizeIsPresent) {
            keys.add(StringUtils.fromString("fileSize"));
        }

        if (this.createdAtIsPresent) {
            keys.add(StringUtils.fromString("createdAt"));
        }

        if (this.modifiedAtIsPresent) {
            keys.add(StringUtils.fromString("modifiedAt"));
        }

        if (this.indexIsPresent) {
            keys.add(StringUtils.fromString("index"));
        }

        if (this.idIsPresent) {
            keys.add(StringUtils.fromString("id"));
        }

        if (this.prevIsPresent) {
            keys.add(StringUtils.fromString("prev"));
        }

        if (this.headerIsPresent) {
            keys.add(StringUtils.fromString("header"));
        }

        if (this.languageIsPresent) {
            keys.add(StringUtils.fromString("language"));
        }

        if (this.header1IsPresent) {
            keys.add(StringUtils.fromString("header1"));
        }

        if (this.header2IsPresent) {
            keys.add(StringUtils.fromString("header2"));
        }

        if (this.header3IsPresent) {
            keys.add(StringUtils.fromString("header3"));
        }

        if (this.header4IsPresent) {
            keys.add(StringUtils.fromString("header4"));
        }

        if (this.header5IsPresent) {
            keys.add(StringUtils.fromString("header5"));
        }

        if (this.header6IsPresent) {
            keys.add(StringUtils.fromString("header6"));
        }
    }
    
    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type to the superclass, so every field starts absent, with
     * null objects, zero longs and false flags.
     */
    public MetadataReadonly(TypedescValue type) {
        super(type);
    }

    public MetadataReadonly(Type type) {
        super(type);
    }
}
