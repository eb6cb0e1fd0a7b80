/*
 * Stores a Ballerina map whose sixteen known keys (mimeType, fileName, fileSize, createdAt,
 * modifiedAt, index, id, prev, header, language and header1 to header6) live in typed Java fields.
 * Each of these fields has its own presence flag. Any other key goes to the inherited MapValueImpl
 * storage. Every map operation turns the BString key into a Java String and switches on it: known
 * names are handled through the fields, and the rest are delegated to super. The presence flags
 * are the shared state: putValue sets them, remove clears them, and get, containsKey, entrySet,
 * values, size and getKeys all test them.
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
import java.util.Map;
import java.util.Set;

/**
 * Extending MapValueImpl lets keys outside the sixteen named ones still work as ordinary map
 * entries. Because the class is final, the switch statements below are the only place where a
 * known name is routed to its field.
 */
public final class Metadata<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * Each value field is paired with an IsPresent flag, and the flag, not a null check, decides
     * whether the key exists. So a string key put with a null value is present, yet get reads it
     * back as null.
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
     * index, id and prev are primitive longs, so they cannot hold null; while absent they still
     * hold a number internally (0 until first set), and get exposes it only when the flag is set.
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
    public V get(Object mapKey) {
        return (V) this.get(((BString) mapKey).getValue(), mapKey);
    }

    public Object get(String keyName, Object mapKey) {
        // A known name whose flag is false returns null, the same as a missing inherited key. Only
        // containsKey can tell an absent key from a present null.
        switch (keyName) {
            case "language":
                if (!this.languageIsPresent) {
                    return null;
                }
                return language;
            case "mimeType":
                if (!this.mimeTypeIsPresent) {
                    return null;
                }
                return mimeType;
            case "header":
                if (!this.headerIsPresent) {
                    return null;
                }
                return header;
            case "fileName":
                if (!this.fileNameIsPresent) {
                    return null;
                }
                return fileName;
            case "fileSize":
                if (!this.fileSizeIsPresent) {
                    return null;
                }
                return fileSize;
            case "id":
                if (!this.idIsPresent) {
                    return null;
                }
                // The primitive long is autoboxed to Long here, and the same happens for prev and
                // index.
                return id;
            case "prev":
                if (!this.prevIsPresent) {
                    return null;
                }
                return prev;
            case "index":
                if (!this.indexIsPresent) {
                    return null;
                }
                return index;
            case "createdAt":
                if (!this.createdAtIsPresent) {
                    return null;
                }
                return createdAt;
            case "header1":
                if (!this.header1IsPresent) {
                    return null;
                }
                return header1;
            case "header2":
                if (!this.header2IsPresent) {
                    return null;
                }
                return header2;
            case "header3":
                if (!this.header3IsPresent) {
                    return null;
                }
                return header3;
            case "header4":
                if (!this.header4IsPresent) {
                    return null;
                }
                return header4;
            case "header5":
                if (!this.header5IsPresent) {
                    return null;
                }
                return header5;
            case "header6":
                if (!this.header6IsPresent) {
                    return null;
                }
                return header6;
            case "modifiedAt":
                if (!this.modifiedAtIsPresent) {
                    return null;
                }
                return modifiedAt;
            default:
        }
        // Only unknown names reach the inherited storage; a known name never looks there, even
        // when its flag is false.
        return super.get(mapKey);
    }

    @Override
    protected V putValue(K mapKey, V newValue) {
        // Same BString key assumption as get; the original key object is passed on so the fallback
        // can store it unchanged.
        return (V) this.putValue(((BString) mapKey).getValue(), mapKey, newValue);
    }

    /**
     * Returns the previous field value. For reference fields that is null if the key was absent;
     * for the three long fields it is the boxed current number, 0 if never set. Setting the flag
     * is what makes the key visible to every other method.
     */
    protected Object putValue(String keyName, Object mapKey, Object newValue) {
        switch (keyName) {
            case "language":
                BString oldLanguage = language;
                // A value that is not a BString fails this cast with ClassCastException before the
                // field or flag changes.
                this.language = (BString) newValue;
                this.languageIsPresent = true;
                return oldLanguage;
            case "mimeType":
                BString oldMimeType = this.mimeType;
                this.mimeType = (BString) newValue;
                this.mimeTypeIsPresent = true;
                return oldMimeType;
            case "header":
                BString oldHeader = this.header;
                this.header = (BString) newValue;
                this.headerIsPresent = true;
                return oldHeader;
            case "fileName":
                BString oldFileName = this.fileName;
                this.fileName = (BString) newValue;
                this.fileNameIsPresent = true;
                return oldFileName;
            case "fileSize":
                DecimalValue oldFileSize = this.fileSize;
                // Unlike the string cases, the numeric input is converted rather than cast, so
                // anything TypeChecker.anyToDecimal accepts is stored as a DecimalValue.
                this.fileSize = TypeChecker.anyToDecimal(newValue);
                this.fileSizeIsPresent = true;
                return oldFileSize;
            case "id":
                Long oldId = this.id;
                // TypeChecker.anyToInt converts the input to a primitive long; prev and index
                // below follow the same rule.
                this.id = TypeChecker.anyToInt(newValue);
                this.idIsPresent = true;
                return oldId;
            case "prev":
                Long oldPrev = this.prev;
                this.prev = TypeChecker.anyToInt(newValue);
                this.prevIsPresent = true;
                return oldPrev;
            case "index":
                Long oldIndex = this.index;
                this.index = TypeChecker.anyToInt(newValue);
                this.indexIsPresent = true;
                return oldIndex;
            case "createdAt":
                ArrayValue oldCreatedAt = this.createdAt;
                this.createdAt = (ArrayValue) newValue;
                this.createdAtIsPresent = true;
                return oldCreatedAt;
            case "header1":
                BString oldHeader1 = this.header1;
                this.header1 = (BString) newValue;
                this.header1IsPresent = true;
                return oldHeader1;
            case "header2":
                BString oldHeader2 = this.header2;
                this.header2 = (BString) newValue;
                this.header2IsPresent = true;
                return oldHeader2;
            case "header3":
                BString oldHeader3 = this.header3;
                this.header3 = (BString) newValue;
                this.header3IsPresent = true;
                return oldHeader3;
            case "header4":
                BString oldHeader4 = this.header4;
                this.header4 = (BString) newValue;
                this.header4IsPresent = true;
                return oldHeader4;
            case "header5":
                BString oldHeader5 = this.header5;
                this.header5 = (BString) newValue;
                this.header5IsPresent = true;
                return oldHeader5;
            case "header6":
                BString oldHeader6 = this.header6;
                this.header6 = (BString) newValue;
                this.header6IsPresent = true;
                return oldHeader6;
            case "modifiedAt":
                ArrayValue oldModifiedAt = this.modifiedAt;
                this.modifiedAt = (ArrayValue) newValue;
                this.modifiedAtIsPresent = true;
                return oldModifiedAt;
            default:
        }
        // Only unknown names are stored in the inherited map, so a known name never ends up in
        // both places.
        return super.putValue((K) mapKey, (V) newValue);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps insertion order: present fields come first, in the fixed order of
        // addEntry, then the inherited entries. For example, with mimeType and id set and one
        // inherited key foo, the order is mimeType, id, foo.
        LinkedHashSet entries = new LinkedHashSet();
        this.addEntry(entries);
        entries.addAll(super.entrySet());
        return entries;
    }

    /**
     * Builds new SimpleEntry objects on every call, so calling setValue on a returned entry
     * changes only that entry, not the field behind it.
     */
    private void addEntry(LinkedHashSet entries) {
        if (this.mimeTypeIsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("mimeType"), mimeType));
        }

        if (this.fileNameIsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("fileName"), fileName));
        }

        if (this.fileSizeIsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("fileSize"), fileSize));
        }

        if (this.createdAtIsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("createdAt"), createdAt));
        }

        if (this.modifiedAtIsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("modifiedAt"), modifiedAt));
        }

        if (this.indexIsPresent) {
            // The long field is autoboxed into the entry; id and prev below are handled the same
            // way.
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("index"), index));
        }

        if (this.idIsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("id"), id));
        }

        if (this.prevIsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("prev"), prev));
        }

        if (this.headerIsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("header"), header));
        }

        if (this.languageIsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("language"), language));
        }

        if (this.header1IsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("header1"), header1));
        }

        if (this.header2IsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("header2"), header2));
        }

        if (this.header3IsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("header3"), header3));
        }

        if (this.header4IsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("header4"), header4));
        }

        if (this.header5IsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("header5"), header5));
        }

        if (this.header6IsPresent) {
            entries.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("header6"), header6));
        }

    }

    @Override
    public boolean containsKey(Object mapKey) {
        // Answers from the flags alone, so a present key holding null still returns true.
        return this.containsKey(((BString) mapKey).getValue(), mapKey);
    }

    public boolean containsKey(String keyName, Object mapKey) {
        switch (keyName) {
            case "language":
                return this.languageIsPresent;
            case "mimeType":
                return this.mimeTypeIsPresent;
            case "header":
                return this.headerIsPresent;
            case "fileName":
                return this.fileNameIsPresent;
            case "fileSize":
                return this.fileSizeIsPresent;
            case "id":
                return this.idIsPresent;
            case "prev":
                return this.prevIsPresent;
            case "index":
                return this.indexIsPresent;
            case "createdAt":
                return this.createdAtIsPresent;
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
            case "modifiedAt":
                return this.modifiedAtIsPresent;
            default:
        }
        return super.containsKey(mapKey);
    }

    @Override
    public Collection<V> values() {
        // The field values follow the same fixed order as entrySet and getKeys, then the inherited
        // values are appended.
        ArrayList list = new ArrayList();
        this.values(list);
        list.addAll(super.values());
        return list;
    }

    /**
     * Adds each present field's value: long fields are autoboxed, and a present field holding null
     * adds a null element.
     */
    private void values(Collection collection) {
        if (this.mimeTypeIsPresent) {
            collection.add(mimeType);
        }

        if (this.fileNameIsPresent) {
            collection.add(fileName);
        }

        if (this.fileSizeIsPresent) {
            collection.add(fileSize);
        }

        if (this.createdAtIsPresent) {
            collection.add(createdAt);
        }

        if (this.modifiedAtIsPresent) {
            collection.add(modifiedAt);
        }

        if (this.indexIsPresent) {
            collection.add(index);
        }

        if (this.idIsPresent) {
            collection.add(id);
        }

        if (this.prevIsPresent) {
            collection.add(prev);
        }

        if (this.headerIsPresent) {
            collection.add(header);
        }

        if (this.languageIsPresent) {
            collection.add(language);
        }

        if (this.header1IsPresent) {
            collection.add(header1);
        }

        if (this.header2IsPresent) {
            collection.add(header2);
        }

        if (this.header3IsPresent) {
            collection.add(header3);
        }

        if (this.header4IsPresent) {
            collection.add(header4);
        }

        if (this.header5IsPresent) {
            collection.add(header5);
        }

        if (this.header6IsPresent) {
            collection.add(header6);
        }

    }

    @Override
    public int size() {
        // Counts the inherited entries plus one per set flag. For example, two inherited keys with
        // fileName, index and header6 present give 2 + 3 = 5.
        int size = super.size();
        if (this.mimeTypeIsPresent) {
            ++size;
        }

        if (this.fileNameIsPresent) {
            ++size;
        }

        if (this.fileSizeIsPresent) {
            ++size;
        }

        if (this.createdAtIsPresent) {
            ++size;
        }

        if (this.modifiedAtIsPresent) {
            ++size;
        }

        if (this.indexIsPresent) {
            ++size;
        }

        if (this.idIsPresent) {
            ++size;
        }

        if (this.prevIsPresent) {
            ++size;
        }

        if (this.headerIsPresent) {
            ++size;
        }

        if (this.languageIsPresent) {
            ++size;
        }

        if (this.header1IsPresent) {
            ++size;
        }

        if (this.header2IsPresent) {
            ++size;
        }

        if (this.header3IsPresent) {
            ++size;
        }

        if (this.header4IsPresent) {
            ++size;
        }

        if (this.header5IsPresent) {
            ++size;
        }

        if (this.header6IsPresent) {
            ++size;
        }

        size += 0;
        return size;
    }

    @Override
    public void clear() {
        // Always throws, so neither the fields nor the inherited entries can be emptied in one
        // call; keys have to be removed one at a time.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object mapKey) {
        String keyName = ((BString) mapKey).getValue();
        // The freeze check runs before any flag is cleared, so if it throws, the fields stay as
        // they were.
        super.validateFreezeStatus();
        return (V) this.remove(keyName, mapKey);
    }

    /**
     * Clearing the flag is what removes a known key. Reference fields are also set to null, and
     * their old value is returned.
     */
    protected Object remove(String keyName, Object mapKey) {
        switch (keyName) {
            case "language":
                this.languageIsPresent = false;
                BString oldLanguage = language;
                language = null;
                return oldLanguage;
            case "mimeType":
                this.mimeTypeIsPresent = false;
                BString oldMimeType = mimeType;
                mimeType = null;
                return oldMimeType;
            case "header":
                this.headerIsPresent = false;
                BString oldHeader = header;
                header = null;
                return oldHeader;
            case "fileName":
                this.fileNameIsPresent = false;
                BString oldFileName = fileName;
                fileName = null;
                return oldFileName;
            case "fileSize":
                this.fileSizeIsPresent = false;
                DecimalValue oldFileSize = fileSize;
                fileSize = null;
                return oldFileSize;
            case "id":
                this.idIsPresent = false;
                // Only the flag is cleared: the primitive keeps its number, which is returned
                // boxed and stays in the field until the next put overwrites it. The same holds
                // for prev and index.
                return id;
            case "prev":
                this.prevIsPresent = false;
                return prev;
            case "index":
                this.indexIsPresent = false;
                return index;
            case "createdAt":
                this.createdAtIsPresent = false;
                ArrayValue oldCreatedAt = createdAt;
                createdAt = null;
                return oldCreatedAt;
            case "header1":
                this.header1IsPresent = false;
                BString oldHeader1 = this.header1;
                header1 = null;
                return oldHeader1;
            case "header2":
                this.header2IsPresent = false;
                BString oldHeader2 = header2;
                header2 = null;
                return oldHeader2;
            case "header3":
                this.header3IsPresent = false;
                BString oldHeader3 = header3;
                header3 = null;
                return oldHeader3;
            case "header4":
                this.header4IsPresent = false;
                BString oldHeader4 = header4;
                header4 = null;
                return oldHeader4;
            case "header5":
                this.header5IsPresent = false;
                BString oldHeader5 = header5;
                header5 = null;
                return oldHeader5;
            case "header6":
                this.header6IsPresent = false;
                BString oldHeader6 = header6;
                header6 = null;
                return oldHeader6;
            case "modifiedAt":
                this.modifiedAtIsPresent = false;
                ArrayValue oldModifiedAt = modifiedAt;
                modifiedAt = null;
                return oldModifiedAt;
            default:
        }
        // Unknown names are removed from the inherited storage, which also applies its own rules.
        return super.remove(mapKey);
    }

    public K[] getKeys() {
        // Produces a BString array: present field names in the fixed order, then the inherited
        // keys. With no flags set and nothing inherited, the array is empty.
        LinkedHashSet keys = new LinkedHashSet();
        this.getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    private void getKeys(LinkedHashSet keys) {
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
    public void populateInitialValues(BMapInitialValueEntry[] entries) {
        // Delegates unchanged to MapValueImpl.
        super.populateInitialValues(entries);
    }

    /**
     * The typedesc or type is handed to MapValueImpl. All flags start false, so a new instance's
     * size equals its inherited count.
     */
    public Metadata(TypedescValue typedesc) {
        super(typedesc);
    }

    public Metadata(Type type) {
        super(type);
    }
}
