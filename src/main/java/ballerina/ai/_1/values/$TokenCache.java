/*
 * Holds an access token, its expiry threshold and its scope names, filled in once by $init$ and
 * init from a token map and a clock skew. $init$ first stores an empty nil-valued map in scopes
 * and then dispatches to init through call. init copies the token string, stores expires_in minus
 * the skew as expTime, and adds each split scope as a key of that map. After that, getAccessToken,
 * getScopes and isAccessTokenExpired read the fields under a lock taken from $_init.$lockStore.
 * Access to a field by name goes through the get and set switches.
 */
package ballerina.ai._1.values;

import ballerina.ai._1.$_init;
import ballerina.ai.constants.array_types.AnydataArray;
import ballerina.ai.constants.strings.EmptyString;
import ballerina.ai.constants.strings.AccessTokenString;
import ballerina.ai.constants.strings.ScopesString;
import ballerina.ai.constants.strings.ExpTimeString;
import ballerina.ai.constants.strings.AccessTokenParamString;
import ballerina.ai.constants.strings.ExpiresInString;
import ballerina.ai.constants.strings.ScopeString;
import ballerina.ai.constants.strings.SpaceString;
import ballerina.ai.constants.tuple_types.IntDecimalTupleType;
import ballerina.lang_0046array._0.array;
import ballerina.lang_0046regexp._0.regexp;
import ballerina.lang_0046value._0.value;
import ballerina.time._2.identifiers.global_vars.UtcNowPrecision;
import ballerina.time._2.time_apis;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.regexp.RegExpFactory;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.utils.MapUtils;
import io.ballerina.runtime.internal.utils.MathUtils;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.RegExpAtomQuantifier;
import io.ballerina.runtime.internal.values.RegExpSequence;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.concurrent.locks.ReentrantLock;

public class $TokenCache extends AbstractObjectValue implements BObject {
    /**
     * Token string copied in init from the token map's access-token entry, and read back by
     * getAccessToken.
     */
    BString accessToken;
    /**
     * Threshold in epoch seconds, set by init; isAccessTokenExpired reports true once the current
     * UTC second reaches it.
     */
    long expTime;
    /**
     * Map used as a set: each scope name is a key with a nil value, so a scope that appears twice
     * is stored once.
     */
    MapValue scopes;
    /**
     * Created in the constructor and passed to $_init.$lockStore by the two getters and by init's
     * scope loop; isAccessTokenExpired locks by a string key instead.
     */
    public ReentrantLock lock;

    public BString getAccessToken(Strand $strand) {
        ErrorValue errorValue = null;
        BString $result = null;
        // The lock is taken before the read and released after both catch clauses, so a caught
        // error is rethrown only once the lock is released.
        $_init.$lockStore.lock($strand, this.lock);
        try {
            $result = (BString)this.get(AccessTokenString.text);
        } catch (ErrorValue e) {
            errorValue = e;
        } catch (StackOverflowError e) {
            errorValue = ErrorUtils.trapError(e);
        }
        $_init.$lockStore.unlock($strand, this.lock);
        if (errorValue != null) {
            throw errorValue;
        } else {
            return $result;
        }
    }

    public MapValue getScopes(Strand $strand) {
        ErrorValue errorValue = null;
        MapValue $result = null;
        $_init.$lockStore.lock($strand, this.lock);
        try {
            // Returns value.clone of the stored map, made under the lock, rather than the map
            // itself, so changes a caller makes to the result do not reach the cached scopes.
            $result = (MapValueImpl)value.clone($strand, (MapValueImpl)this.get(ScopesString.text));
        } catch (ErrorValue e) {
            errorValue = e;
        } catch (StackOverflowError e) {
            errorValue = ErrorUtils.trapError(e);
        }
        $_init.$lockStore.unlock($strand, this.lock);
        if (errorValue != null) {
            throw errorValue;
        } else {
            return $result;
        }
    }

    public boolean isAccessTokenExpired(Strand $strand) {
        ErrorValue errorValue = null;
        boolean $result = false;
        ArrayValue currentGMTTime = null;
        // Locks by the string key lock55 through $_init.$lockStore rather than by this.lock.
        $_init.$lockStore.lock($strand, "lock55");
        try {
            // Creates the tuple typedesc; the value itself is not used.
            new TypedescValueImpl(IntDecimalTupleType.get());
            // utcNow returns the time module's Utc tuple; element 0 holds the whole seconds, and
            // the fractional part is not used here.
            currentGMTTime = (ArrayValue)time_apis.utcNow($strand, UtcNowPrecision.v.function.apply(new Object[]{$strand}));
            // The token is expired when now is at or past expTime: with expTime 970, a current
            // second of 969 gives false, and 970 or later gives true.
            $result = TypeChecker.anyToInt(currentGMTTime.getRefValue(0L)) >= TypeChecker.anyToInt(this.get(ExpTimeString.text));
        } catch (ErrorValue e) {
            errorValue = e;
        } catch (StackOverflowError e) {
            errorValue = ErrorUtils.trapError(e);
        }
        $_init.$lockStore.unlock($strand, "lock55");
        if (errorValue != null) {
            throw errorValue;
        } else {
            return $result;
        }
    }

    public Object $init$(Strand $strand, MapValue token, DecimalValue clockSkew) {
        // Creates an empty map with nil values and stores it before init runs, because init's
        // scope loop writes into whatever scopes holds.
        Object initialScopes = new TypedescValueImpl(new BMapType(PredefinedTypes.TYPE_NULL, false)).instantiate(new BMapInitialValueEntry[0]);
        this.setOnInitialization(ScopesString.text, initialScopes);
        Object[] args = new Object[2];
        args[0] = token;
        args[1] = clockSkew;
        // Dispatches through call, whose init case drops init's result and returns null.
        return this.call($strand, "init", args);
    }

    public Object init(Strand $strand, MapValue token, DecimalValue clockSkew) {
        BString accessTokenValue = ((MapValueImpl) token).getStringValue(AccessTokenParamString.text);
        this.setOnInitialization(AccessTokenString.text, accessTokenValue);
        // expTime is expires_in minus the clock skew. expires_in holds the expiry as epoch seconds
        // (token.addToken puts it there), so the token counts as expired that many seconds early.
        // subtractExact raises an error on overflow instead of wrapping.
        long expiryTime = MathUtils.subtractExact(((MapValueImpl) token).getUnboxedIntValue(ExpiresInString.text),
                TypeChecker.anyToInt(clockSkew));
        // For example, expires_in 1000 and a clock skew of 30 give an expTime of 970.
        this.setOnInitialization(ExpTimeString.text, expiryTime);
        // A token map without a scope entry leaves scopes as the empty map created by $init$.
        Object tokenScopes = ((MapValueImpl) token).get(ScopeString.text);
        if (tokenScopes != null) {
            BString scopeList = (BString) tokenScopes;
            // Split the scope string and store each part as a key of the scopes map.
            RegExpAtomQuantifier quantifier = RegExpFactory.createReAtomQuantifier(
                    RegExpFactory.createReLiteralCharOrEscape(SpaceString.text),
                    RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
            ListInitialValueEntry[] atomEntries = new ListInitialValueEntry[1];
            atomEntries[0] = new ListInitialValueEntry.ExpressionEntry(quantifier);
            RegExpSequence sequence = RegExpFactory.createReSequence(new ArrayValueImpl(AnydataArray.arrayType,
                    atomEntries));
            ListInitialValueEntry[] sequenceEntries = new ListInitialValueEntry[1];
            sequenceEntries[0] = new ListInitialValueEntry.ExpressionEntry(sequence);
            // Splits the scope string at each match of the single-atom pattern built above and
            // returns the parts in order.
            ArrayValue scopeArray = regexp.split($strand,
                    RegExpFactory.createRegExpValue(RegExpFactory.createReDisjunction(new ArrayValueImpl(AnydataArray.arrayType,
                    sequenceEntries))), scopeList);
            long index = 0L;
            long length = array.length($strand, scopeArray);
            // Walks the parts by index; addExact raises an error on overflow instead of wrapping.
            while (index < length) {
                BString scope = scopeArray.getBString(index);
                index = MathUtils.addExact(index, 1L);
                ErrorValue errorValue;
                // The lock is taken and released once per scope, and a failed store is rethrown
                // only after the unlock.
                $_init.$lockStore.lock($strand, this.lock);
                try {
                    // handleMapStore puts the scope in as a key with a nil value, which matches
                    // the map's nil value type.
                    MapUtils.handleMapStore((MapValueImpl)this.get(ScopesString.text), scope, null);
                    errorValue = null;
                } catch (ErrorValue e) {
                    errorValue = e;
                } catch (StackOverflowError e) {
                    errorValue = ErrorUtils.trapError(e);
                }
                $_init.$lockStore.unlock($strand, this.lock);
                if (errorValue != null) {
                    throw errorValue;
                }
            }
        }

        return null;
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        // Routes calls by method name; the init and $init$ cases cast the first argument to a map
        // and convert the second to a decimal, and an unknown name throws an ErrorValue.
        switch(methodName) {
        case "getAccessToken":
            return this.getAccessToken(strand);
        case "init":
            this.init(strand, (MapValueImpl)args[0], TypeChecker.anyToDecimal(args[1]));
            return null;
        case "getScopes":
            return this.getScopes(strand);
        case "isAccessTokenExpired":
            return this.isAccessTokenExpired(strand);
        case "$init$":
            this.$init$(strand, (MapValueImpl)args[0], TypeChecker.anyToDecimal(args[1]));
            return null;
        default:
            throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
        }
    }

    /**
     * Returns a field by name; expTime comes back boxed as a Long, and any other name throws an
     * ErrorValue.
     */
    public Object get(String fieldName) {
        switch(fieldName) {
        case "expTime":
            return this.expTime;
        case "accessToken":
            return this.accessToken;
        case "scopes":
            return this.scopes;
        default:
            throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
        }
    }

    @Override
    public Object get(BString key) {
        String fieldName = key.getValue();
        return this.get(fieldName);
    }

    @Override
    public void set(BString key, Object fieldValue) {
        String fieldName = key.getValue();
        // Runs the object's field-update check before storing; setOnInitialization skips that
        // check, and it is what $init$ and init use.
        this.checkFieldUpdate(fieldName, fieldValue);
        this.set(fieldName, key, fieldValue);
    }

    protected void set(String fieldName, BString key, Object fieldValue) {
        switch(fieldName) {
        case "expTime":
            // The value is converted to an int before it is stored.
            this.expTime = TypeChecker.anyToInt(fieldValue);
            return;
        case "accessToken":
            this.accessToken = (BString)fieldValue;
            return;
        case "scopes":
            this.scopes = (MapValueImpl)fieldValue;
            return;
        default:
            throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
        }
    }

    public void setOnInitialization(BString key, Object fieldValue) {
        String fieldName = key.getValue();
        this.set(fieldName, key, fieldValue);
    }

    public $TokenCache(Type type) {
        super(type);
        this.lock = new ReentrantLock();
    }
}
