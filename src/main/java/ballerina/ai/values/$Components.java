/*
 * Stores a record value in which six members (schemas, responses, parameters, requestBodies,
 * headers and pathItems) live in Java fields instead of the inherited map, each paired with a
 * boolean that says whether the member is present. Every map operation casts the key to BString,
 * switches on its text, serves the six names from the fields and passes any other key to
 * MapValueImpl. putValue sets a member's flag and remove clears it. get, containsKey, size,
 * entrySet, values and getKeys all read the flags, so a member counts only after a put. Listings
 * give present members first, in declaration order, then the inherited entries.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

// Record value with one field per record member; optional members carry a presence flag.
public final class $Components<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Each member value is paired with the flag after it, and the value means something only while
     * that flag is true. A put of null still sets the flag, so the member then counts as present
     * while holding null.
     */
    MapValue schemas;
    boolean schemasPresent;
    MapValue responses;
    boolean responsesPresent;
    MapValue parameters;
    boolean parametersPresent;
    MapValue requestBodies;
    boolean requestBodiesPresent;
    MapValue headers;
    boolean headersPresent;
    MapValue pathItems;
    boolean pathItemsPresent;

    /**
     * Casts the key to BString, so a key of any other type throws ClassCastException before any
     * lookup.
     */
    @Override
    public V get(Object key) {
        return (V) this.get(((BString) key).getValue(), key);
    }

    /**
     * An absent member yields null, which is the same result as a present member that holds null;
     * containsKey tells the two apart. Names outside the six go to the inherited map with the
     * original key object.
     */
    public Object get(String fieldName, Object key) {
        return switch (fieldName) {
            case "responses" -> {
                if (!responsesPresent) {
                    yield null;
                }
                yield responses;
            }
            case "pathItems" -> {
                if (!pathItemsPresent) {
                    yield null;
                }
                yield pathItems;
            }
            case "parameters" -> {
                if (!parametersPresent) {
                    yield null;
                }
                yield parameters;
            }
            case "headers" -> {
                if (!headersPresent) {
                    yield null;
                }
                yield headers;
            }
            case "requestBodies" -> {
                if (!requestBodiesPresent) {
                    yield null;
                }
                yield requestBodies;
            }
            case "schemas" -> {
                if (!schemasPresent) {
                    yield null;
                }
                yield schemas;
            }
            default -> super.get(key);
        };
    }

    /**
     * Routes every put through the name-based overload below, which returns the previous value for
     * that key.
     */
    @Override
    protected V putValue(K key, V value) {
        return (V) this.putValue(((BString) key).getValue(), key, value);
    }

    /**
     * Each member case saves the old field value, stores the new one and sets the flag, so the
     * first put on an absent member returns null. The cast to MapValueImpl means a member can hold
     * only a map value or null; anything else throws ClassCastException.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        return switch (fieldName) {
            case "responses" -> {
                MapValue oldVal = this.responses;
                this.responses = (MapValueImpl) value;
                responsesPresent = true;
                yield oldVal;
            }
            case "pathItems" -> {
                MapValue oldVal = this.pathItems;
                this.pathItems = (MapValueImpl) value;
                pathItemsPresent = true;
                yield oldVal;
            }
            case "parameters" -> {
                MapValue oldVal = this.parameters;
                this.parameters = (MapValueImpl) value;
                parametersPresent = true;
                yield oldVal;
            }
            case "headers" -> {
                MapValue oldVal = this.headers;
                this.headers = (MapValueImpl) value;
                headersPresent = true;
                yield oldVal;
            }
            case "requestBodies" -> {
                MapValue oldVal = this.requestBodies;
                this.requestBodies = (MapValueImpl) value;
                requestBodiesPresent = true;
                yield oldVal;
            }
            case "schemas" -> {
                MapValue oldVal = this.schemas;
                this.schemas = (MapValueImpl) value;
                schemasPresent = true;
                yield oldVal;
            }
            default -> super.putValue((K) key, (V) value);
        };
    }

    /**
     * Builds a fresh set on each call, so changes to it never reach this record. Example: with
     * schemas and headers present and one inherited entry, the set holds schemas, headers, then
     * that entry.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        LinkedHashSet<Map.Entry<K, V>> entrySet = new LinkedHashSet<>();
        addEntry(entrySet);
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Adds one entry per present member in declaration order, and that order is the order entrySet
     * callers see.
     */
    private void addEntry(LinkedHashSet es) {
        if (schemasPresent) {
            es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("schemas"), schemas));
        }
        if (responsesPresent) {
            es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("responses"), responses));
        }
        if (parametersPresent) {
            es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("parameters"), parameters));
        }
        if (requestBodiesPresent) {
            es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("requestBodies"), requestBodies));
        }
        if (headersPresent) {
            es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("headers"), headers));
        }
        if (pathItemsPresent) {
            es.add(new AbstractMap.SimpleEntry<>(StringUtils.fromString("pathItems"), pathItems));
        }
    }

    /**
     * Member names are answered from the flags alone, so a present member holding null still
     * reports true.
     */
    @Override
    public boolean containsKey(Object key) {
        return this.containsKey(((BString) key).getValue(), key);
    }

    public boolean containsKey(String fieldName, Object key) {
        return switch (fieldName) {
            case "schemas" -> schemasPresent;
            case "responses" -> responsesPresent;
            case "parameters" -> parametersPresent;
            case "requestBodies" -> requestBodiesPresent;
            case "headers" -> headersPresent;
            case "pathItems" -> pathItemsPresent;
            default -> super.containsKey(key);
        };
    }

    /**
     * Returns a new list holding present member values first, then inherited values; edits to the
     * list do not change the record.
     */
    @Override
    public Collection<V> values() {
        List values = new ArrayList<V>();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        if (schemasPresent) {
            values.add(schemas);
        }
        if (responsesPresent) {
            values.add(responses);
        }
        if (parametersPresent) {
            values.add(parameters);
        }
        if (requestBodiesPresent) {
            values.add(requestBodies);
        }
        if (headersPresent) {
            values.add(headers);
        }
        if (pathItemsPresent) {
            values.add(pathItems);
        }
    }

    /**
     * Counts the inherited entries plus one per true flag; the added constant is zero because
     * every member here is optional. Example: two inherited entries with schemas and responses
     * present gives 2 + 2 + 0 = 4.
     */
    @Override
    public int size() {
        int size = super.size();
        if (schemasPresent) {
            size++;
        }
        if (responsesPresent) {
            size++;
        }
        if (parametersPresent) {
            size++;
        }
        if (requestBodiesPresent) {
            size++;
        }
        if (headersPresent) {
            size++;
        }
        if (pathItemsPresent) {
            size++;
        }
        return size + 0;
    }

    /**
     * Clearing is refused with UnsupportedOperationException, whatever the record holds.
     */
    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    /**
     * The freeze check runs before any flag or field is touched, so a failing check leaves the
     * record as it was.
     */
    @Override
    public V remove(Object key) {
        String fieldName = ((BString) key).getValue();
        this.validateFreezeStatus();
        return (V) this.remove(fieldName, key);
    }

    /**
     * Clears the flag, nulls the field and returns the old value; removing a member that is
     * already absent returns null, because its field is null.
     */
    protected Object remove(String fieldName, Object key) {
        return switch (fieldName) {
            case "responses" -> {
                responsesPresent = false;
                MapValue oldVal = this.responses;
                this.responses = null;
                yield oldVal;
            }
            case "pathItems" -> {
                pathItemsPresent = false;
                MapValue oldVal = this.pathItems;
                this.pathItems = null;
                yield oldVal;
            }
            case "parameters" -> {
                parametersPresent = false;
                MapValue oldVal = this.parameters;
                this.parameters = null;
                yield oldVal;
            }
            case "headers" -> {
                headersPresent = false;
                MapValue oldVal = this.headers;
                this.headers = null;
                yield oldVal;
            }
            case "requestBodies" -> {
                requestBodiesPresent = false;
                MapValue oldVal = this.requestBodies;
                this.requestBodies = null;
                yield oldVal;
            }
            case "schemas" -> {
                schemasPresent = false;
                MapValue oldVal = this.schemas;
                this.schemas = null;
                yield oldVal;
            }
            default -> super.remove(key);
        };
    }

    /**
     * Collects present member names and then the inherited keys into a BString array; the
     * LinkedHashSet keeps that order.
     */
    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        return (K[]) keys.toArray(new BString[keys.size()]);
    }

    /**
     * Uses the same member order as addEntry and values, so keys, entries and values line up
     * position by position.
     */
    private void getKeys(LinkedHashSet keys) {
        if (schemasPresent) {
            keys.add(StringUtils.fromString("schemas"));
        }
        if (responsesPresent) {
            keys.add(StringUtils.fromString("responses"));
        }
        if (parametersPresent) {
            keys.add(StringUtils.fromString("parameters"));
        }
        if (requestBodiesPresent) {
            keys.add(StringUtils.fromString("requestBodies"));
        }
        if (headersPresent) {
            keys.add(StringUtils.fromString("headers"));
        }
        if (pathItemsPresent) {
            keys.add(StringUtils.fromString("pathItems"));
        }

    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[] initialValues) {
        super.populateInitialValues(initialValues);
    }

    /**
     * Both constructors only pass the type on to MapValueImpl, so every member starts absent with
     * a null field.
     */
    public $Components(TypedescValue typeValue) {
        super(typeValue);
    }

    public $Components(Type type) {
        super(type);
    }
}
