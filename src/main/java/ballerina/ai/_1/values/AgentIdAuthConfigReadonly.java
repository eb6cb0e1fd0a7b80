/*
 * Backs a map value with plain Java fields for seven known keys, while any other key falls through
 * to the inherited MapValueImpl storage. Every map operation first switches on the key's string
 * value: get, put, containsKey and remove act on the matching field, and only unmatched keys reach
 * the superclass. clientSecret and scopes are optional, each tracked by an IsPresent flag that put
 * sets and remove clears; the other five count as always present and cannot be removed. entrySet,
 * values, getKeys and size report the fields first in a fixed order, skipping absent optional
 * ones, then append the inherited entries.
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

public final  class AgentIdAuthConfigReadonly<K,V> extends MapValueImpl<K,V> implements MapValue<K,V> {


    
    BString baseAuthUrl;
    BString clientId;
    BString clientSecret;
    /**
     * Starts false and becomes true on the first put; while false, get returns null and the key is
     * left out of containsKey, entrySet, values, getKeys and size.
     */
    boolean clientSecretIsPresent;
    BString redirectUri;
    Object scopes;
    boolean scopesIsPresent;
    /**
     * Held as a primitive, so before any put it reads false, and get and values box it each time.
     */
    boolean isPkceEnabled;
    Object secureSocket;


    @Override
    public V get(Object key) {
        // Keys must be BString; any other key type fails this cast with ClassCastException.
        BString fieldName = ((BString) key);
        // The string value selects the case, and the original key is passed on so the superclass
        // fallback can look it up unchanged.
        return (V) get(fieldName.getValue(), key);
    }

    public Object get(String fieldName, Object key) {
        switch (fieldName) {
        case "clientSecret":
            // An absent optional key reads as null, the same result as a missing key in the
            // inherited map.
            if (!clientSecretIsPresent) {
                return null;
            }
            return clientSecret;
        case "scopes":
            if (!scopesIsPresent) {
                return null;
            }
            return scopes;
        case "secureSocket":
            return secureSocket;
        case "clientId":
            return clientId;
        case "isPkceEnabled":
                return isPkceEnabled;
        case "baseAuthUrl":
            return baseAuthUrl;
        case "redirectUri":
            return redirectUri;
            default:
        }
        // Any key not matched above is looked up in the inherited map.
        return super.get(key);
    }

    public Boolean getBooleanValue(BString key) {
        BString fieldName = key;
        switch (fieldName.getValue()) {
        case "isPkceEnabled":
                return isPkceEnabled;
            default:
        }
        // Other keys go through get and are cast, so a non-Boolean value there throws
        // ClassCastException.
        return (Boolean) get(key);
    }

    @Override
    public BString getStringValue(BString key) {
        BString fieldName = key;
        switch (fieldName.getValue()) {
        case "clientId":
            return clientId;
        case "baseAuthUrl":
            return baseAuthUrl;
        case "redirectUri":
            return redirectUri;
            default:
        }
        return (BString) get(key);
    }

    @Override
    public boolean getUnboxedBooleanValue(BString key) {
        BString fieldName = key;
        switch (fieldName.getValue()) {
        case "isPkceEnabled":
                return isPkceEnabled;
            default:
        }
        // A missing key makes get return null, and unboxing that null throws NullPointerException.
        return (Boolean) get(key);
    }

    @Override
    protected V putValue(K key, V value) {
        BString fieldName = ((BString) key);
        return (V) putValue(fieldName.getValue(), key, value);
    }

    /**
     * Each case stores the new value and returns the field's previous value; for an optional field
     * never put, or after remove, that previous value is null.
     */
    protected Object putValue(String fieldName, Object key, Object value) {
        switch (fieldName) {
        case "clientSecret":
            BString oldClientSecret = clientSecret;
            this.clientSecret =  (BString) value;
            // Setting the flag here is what makes the key visible to containsKey, the listing
            // methods and size.
            clientSecretIsPresent = true;
            return oldClientSecret;
        case "scopes":
            Object oldScopes = scopes;
            this.scopes = value;
            scopesIsPresent = true;
            return oldScopes;
        case "secureSocket":
            Object oldSecureSocket = secureSocket;
            this.secureSocket = value;
            return oldSecureSocket;
        case "clientId":
            BString oldClientId = clientId;
            this.clientId =  (BString) value;
            return oldClientId;
        case "isPkceEnabled":
            // The value is cast to Boolean and unboxed into the primitive field, so a null value
            // throws NullPointerException.
            Boolean oldIsPkceEnabled = isPkceEnabled;
            this.isPkceEnabled = (Boolean) value;
            return oldIsPkceEnabled;
        case "baseAuthUrl":
            BString oldBaseAuthUrl = baseAuthUrl;
            this.baseAuthUrl =  (BString) value;
            return oldBaseAuthUrl;
        case "redirectUri":
            BString oldRedirectUri = redirectUri;
            this.redirectUri =  (BString) value;
            return oldRedirectUri;
            default:
        }
        // Keys outside the field set are stored in the inherited map.
        return super.putValue((K) key, (V) value);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // A LinkedHashSet keeps insertion order, so fields come first in the order baseAuthUrl,
        // clientId, clientSecret, redirectUri, scopes, isPkceEnabled, secureSocket.
        LinkedHashSet entries = new LinkedHashSet();
        addEntry(entries);
        // Inherited entries follow the field entries.
        entries.addAll(super.entrySet());
        return entries;
    }

    private void addEntry(LinkedHashSet entries) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("baseAuthUrl"), baseAuthUrl));;
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("clientId"), clientId));;
        if(clientSecretIsPresent) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("clientSecret"), clientSecret));;
        }
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("redirectUri"), redirectUri));;
        if(scopesIsPresent) {
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("scopes"), scopes));;
        }
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("isPkceEnabled"), isPkceEnabled));;
        entries.add(new AbstractMap.SimpleEntry(StringUtils.fromString("secureSocket"), secureSocket));;
    }

    @Override
    public boolean containsKey(Object key) {
        BString fieldName = ((BString) key);
        return containsKey(fieldName.getValue(), key);
    }

    /**
     * Here key holds the string and fieldName the original BString; only the latter reaches the
     * superclass lookup.
     */
    public boolean containsKey(String key, Object fieldName) {
        switch (key) {
        case "clientSecret":
            return clientSecretIsPresent;
        case "scopes":
            return scopesIsPresent;
        case "secureSocket":

            // Always-present fields report true whatever they hold, including null.
            return true;
        case "clientId":

            return true;
        case "isPkceEnabled":

            return true;
        case "baseAuthUrl":

            return true;
        case "redirectUri":

            return true;
            default:
        }
        return super.containsKey(fieldName);
    }

    @Override
    public Collection<V> values() {
        // A List rather than a set, so equal values from different keys are all kept.
        List values = new ArrayList();
        values(values);
        values.addAll(super.values());
        return values;
    }

    private void values(Collection values) {
        values.add(baseAuthUrl);
        values.add(clientId);
        if(clientSecretIsPresent) {
        values.add(clientSecret);
        }
        values.add(redirectUri);
        if(scopesIsPresent) {
        values.add(scopes);
        }
        values.add(isPkceEnabled);
        values.add(secureSocket);
    }

    @Override
    public int size() {
        // Example: with an empty inherited map and both optional fields present, size is 0 + 2 + 5
        // = 7; with neither present it is 5.
        int size = super.size();
        if (clientSecretIsPresent) {
            size++;
        }
        if (scopesIsPresent) {
            size++;
        }
        
            // One unconditional increment for each of the five always-present fields.
            size++;
        
            size++;
        
            size++;
        
            size++;
        
            size++;
        return size;
    }

    @Override
    public void clear() {
        // Clearing is rejected because the always-present fields cannot be removed.
        throw new UnsupportedOperationException();
    }

    @Override
    public V remove(Object key) {
        BString keyStr = (BString) key;
        // The freeze check runs before the switch, so no field changes if it throws.
        super.validateFreezeStatus();
        return (V) remove(keyStr.getValue(), key);
    }

    protected Object remove(String key, Object fieldName) {
        switch (key) {
        case "clientSecret":
            // The flag is cleared and the field nulled, and the old value is returned.
            clientSecretIsPresent = false;
            BString oldClientSecret = clientSecret;
            this.clientSecret = null;
            return oldClientSecret;
        case "scopes":
            scopesIsPresent = false;
            Object oldScopes = scopes;
            this.scopes = null;
            return oldScopes;
        case "secureSocket":
            // Always-present fields cannot be removed, so each of these keys throws.
            throw new UnsupportedOperationException();
        case "clientId":
            throw new UnsupportedOperationException();
        case "isPkceEnabled":
            throw new UnsupportedOperationException();
        case "baseAuthUrl":
            throw new UnsupportedOperationException();
        case "redirectUri":
            throw new UnsupportedOperationException();
            default:
        }
        // Keys outside the field set are removed from the inherited map.
        return super.remove(fieldName);
    }

    public K[] getKeys() {
        LinkedHashSet keys = new LinkedHashSet();
        getKeys(keys);
        keys.addAll(super.keySet());
        // The array is created as BString[], so every inherited key must also be a BString.
        return ( K[] )keys.toArray(new BString[keys.size()]);
    }

    private void getKeys( LinkedHashSet keys) {
        keys.add(StringUtils.fromString("baseAuthUrl"));;
        keys.add(StringUtils.fromString("clientId"));;
        if(clientSecretIsPresent) {
        keys.add(StringUtils.fromString("clientSecret"));;
        }
        keys.add(StringUtils.fromString("redirectUri"));;
        if(scopesIsPresent) {
        keys.add(StringUtils.fromString("scopes"));;
        }
        keys.add(StringUtils.fromString("isPkceEnabled"));;
        keys.add(StringUtils.fromString("secureSocket"));;
    }

    @Override
    public void populateInitialValues(BMapInitialValueEntry[]  initialValues) {
        super.populateInitialValues(initialValues);
        
    }
    
    /**
     * Both constructors leave the fields at Java defaults, null and false, so both optional keys
     * start absent.
     */
    public AgentIdAuthConfigReadonly(TypedescValue type) {
        super(type);
    }

    public AgentIdAuthConfigReadonly(Type type) {
        super(type);
    }

}
