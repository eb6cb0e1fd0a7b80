/*
 * Implements a Ballerina object that holds two maps: "entries", whose values are typed
 * ContextEntry, and "toolAccessToken", whose values are strings. $init$ must run first, because it
 * creates both empty maps, and every other method reads them through get(BString). Every public
 * method except getWithType takes this instance's ReentrantLock through $_init.$lockStore and runs
 * a lang.map operation on the chosen map. It unlocks on both the success and the error path and
 * rethrows any ErrorValue, or a StackOverflowError turned into an error by ErrorUtils.trapError.
 * Values that pass the Cloneable type check are deep-copied on the way in and out, while other
 * values are kept and returned by reference. call dispatches Ballerina method calls by name to
 * these methods.
 */
package ballerina.ai.values;

import ballerina.ai._1.$_init;
import ballerina.ai.constants.strings.EntriesKey;
import ballerina.ai.constants.strings.ToolAccessTokenKey;
import ballerina.ai.constants.strings.AccessTokenNotFoundMessage;
import ballerina.ai.constants.strings.QuoteSuffix;
import ballerina.ai._1.constants.type_ref_types.ContextEntry;
import ballerina.ai.constants.union_types.ContextEntryUnion;
import ballerina.lang_0046map._0.map;
import ballerina.lang_0046value._0.value;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.api.values.BTypedesc;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.utils.MapUtils;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.SimpleValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;
import io.ballerina.stdlib.ai.Context;

import java.util.concurrent.locks.ReentrantLock;

public class $Context extends AbstractObjectValue implements BObject {
    /**
     * Map of context entries, set by $init$ with ContextEntry as its value type; set, get, hasKey,
     * keys and remove operate on it.
     */
    MapValue entries;
    /**
     * Map from key to access-token string, set by $init$; only setAccessToken and getAccessToken
     * touch it.
     */
    MapValue toolAccessToken;

    /**
     * Per-instance lock that serialises access to both maps across strands.
     */
    public ReentrantLock $lock = new ReentrantLock();
    
    public Object set(Strand __strand, BString key, Object item) {
        // Items that are not Cloneable are cast to BObject and stored without copying, so the
        // caller and the context share the same object.
        if (TypeChecker.checkIsType(item, ballerina.ai._1.constants.type_ref_types.Cloneable.get()) == false) {
            $_init.$lockStore.lock(__strand, $lock);
            ErrorValue exception;
            try {
                BObject objectItem = (BObject) item;
                MapUtils.handleMapStore((MapValueImpl) this.get(EntriesKey.text), key, objectItem);
                exception = null;
            } catch (ErrorValue err_) {
                exception = err_;
            } catch (StackOverflowError err_) {
                exception = ErrorUtils.trapError(err_);
            }
            // Unlocking comes before the rethrow, so a failed store still releases the lock.
            $_init.$lockStore.unlock(__strand, $lock);
            if (exception != null) {
                throw (BError) exception;
            }
        } else {
            $_init.$lockStore.lock(__strand, $lock);
            ErrorValue exception;
            try {
                // Cloneable items are deep-copied before storing, so later changes by the caller
                // do not leak into the context.
                Object clonedItem = value.clone(__strand, item);
                MapUtils.handleMapStore((MapValueImpl) this.get(EntriesKey.text), key, clonedItem);
                exception = null;
            } catch (ErrorValue err_) {
                exception = err_;
            } catch (StackOverflowError err_) {
                exception = ErrorUtils.trapError(err_);
            }
            $_init.$lockStore.unlock(__strand, $lock);
            if (exception != null) {
                throw (BError) exception;
            }
        }
        return null;
    }

    public Object get(Strand __strand, BString key) {
        $_init.$lockStore.lock(__strand, $lock);
        Object $result;
        ErrorValue exception;
        try {
            // lang.map get panics on a missing key; that error is caught below, the lock is
            // released, and the error is rethrown.
            Object entry = map.get(__strand, (MapValueImpl) this.get(EntriesKey.text), key);
            // Object entries come back by reference and Cloneable entries as a fresh clone. Each
            // branch unlocks before its return, because the code after the catch only runs on
            // failure.
            if (TypeChecker.checkIsType(entry, ballerina.ai._1.constants.type_ref_types.Cloneable.get()) == false) {
                $result = (BObject) entry;
                $_init.$lockStore.unlock(__strand, $lock);
                return $result;
            }
            $result = value.clone(__strand, entry);
            $_init.$lockStore.unlock(__strand, $lock);
            return $result;
        } catch (ErrorValue err_) {
            exception = err_;
        } catch (StackOverflowError err_) {
            exception = ErrorUtils.trapError(err_);
        }
        $_init.$lockStore.unlock(__strand, $lock);
        if (exception != null) {
            throw (BError) exception;
        }
        return null;
    }

    public boolean hasKey(Strand __strand, BString key) {
        boolean $result = false;
        $_init.$lockStore.lock(__strand, $lock);
        ErrorValue exception;
        try {
            // A missing key yields false here, not an error.
            $result = map.hasKey(__strand, (MapValueImpl) this.get(EntriesKey.text), key);
            $_init.$lockStore.unlock(__strand, $lock);
            return $result;
        } catch (ErrorValue err_) {
            exception = err_;
        } catch (StackOverflowError err_) {
            exception = ErrorUtils.trapError(err_);
        }
        $_init.$lockStore.unlock(__strand, $lock);
        if (exception != null) {
            throw (BError) exception;
        }
        return $result;
    }

    public ArrayValue keys(Strand __strand) {
        ArrayValue $result = null;
        $_init.$lockStore.lock(__strand, $lock);
        ErrorValue exception;
        try {
            // The key list is cloned before return, so callers cannot modify a list that came from
            // the map.
            $result = (ArrayValue) value.clone(__strand,
                    map.keys(__strand, (MapValueImpl) this.get(EntriesKey.text)));
            $_init.$lockStore.unlock(__strand, $lock);
            return $result;
        } catch (ErrorValue err_) {
            exception = err_;
        } catch (StackOverflowError err_) {
            exception = ErrorUtils.trapError(err_);
        }
        $_init.$lockStore.unlock(__strand, $lock);
        if (exception != null) {
            throw (BError) exception;
        }
        return $result;
    }

    public Object setAccessToken(Strand __strand, BString key, BString accessToken) {
        $_init.$lockStore.lock(__strand, $lock);
        ErrorValue exception;
        try {
            // Stores or overwrites the token for key, with no check for an existing entry.
            MapUtils.handleMapStore((MapValueImpl) this.get(ToolAccessTokenKey.text), key, accessToken);
            exception = null;
        } catch (ErrorValue err_) {
            exception = err_;
        } catch (StackOverflowError err_) {
            exception = ErrorUtils.trapError(err_);
        }
        $_init.$lockStore.unlock(__strand, $lock);
        if (exception == null) {
            return null;
        }
        throw (BError) exception;
    }

    public Object getAccessToken(Strand __strand, BString key) {
        Object $result = null;
        $_init.$lockStore.lock(__strand, $lock);
        ErrorValue exception;
        try {
            // A missing token is returned as an error value, not thrown, so callers must check the
            // result's type. The message is the key wrapped between the AccessTokenNotFoundMessage
            // and QuoteSuffix texts.
            if (map.hasKey(__strand, (MapValueImpl) this.get(ToolAccessTokenKey.text), key) == false) {
                BString message = AccessTokenNotFoundMessage.text.concat(key).concat(QuoteSuffix.text);
                ErrorValue cause = null;
                // The error detail is an empty read-only map of Cloneable values.
                Object details = value.cloneReadOnly(__strand,
                        new TypedescValueImpl(new BMapType(
                                ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false))
                                .instantiate(new BMapInitialValueEntry[]{}));
                $result = new ErrorValue(PredefinedTypes.TYPE_ERROR, message, cause, (BMap) details);
                $_init.$lockStore.unlock(__strand, $lock);
                return $result;
            }
            // The cast holds because toolAccessToken is created as a map of strings and
            // setAccessToken only stores BStrings.
            $result = (BString) map.get(__strand, (MapValueImpl) this.get(ToolAccessTokenKey.text), key);
            $_init.$lockStore.unlock(__strand, $lock);
            return $result;
        } catch (ErrorValue err_) {
            exception = err_;
        } catch (StackOverflowError err_) {
            exception = ErrorUtils.trapError(err_);
        }
        $_init.$lockStore.unlock(__strand, $lock);
        if (exception != null) {
            throw (BError) exception;
        }
        return $result;
    }
    
    /**
     * Takes no lock and delegates to the native Context.getWithType. A plain Java object, meaning
     * one that is not an error, number, boolean, simple value, Ballerina reference value or null,
     * is wrapped in a HandleValue. The result is then cast to ContextEntryUnion, and a failing
     * cast surfaces as a thrown error.
     */
    public Object getWithType(Strand __strand, BString key, TypedescValue targetType) {
        try {
            Object result = Context.getWithType(this, key, (BTypedesc) targetType);
            if (!(result instanceof BError) && !(result instanceof Number) && !(result instanceof Boolean) &&
                    !(result instanceof SimpleValue) && result != null && !(result instanceof BRefValue)) {
                result = new HandleValue(result);
            }
            // Cast the interop result to the declared return type
            return TypeChecker.checkCast(result, ContextEntryUnion.get());
        } catch (ErrorValue e) {
            // Ballerina errors pass through unchanged, a stack overflow becomes a trapped error,
            // and any other Throwable from the native side becomes an interop error.
            throw e;
        } catch (StackOverflowError e) {
            throw ErrorUtils.trapError(e);
        } catch (Throwable e) {
            // Catching Throwable last means no native failure escapes as a raw Java exception.
            throw ErrorUtils.createInteropError(e);
        }
    }

    public Object remove(Strand __strand, BString key) {
        $_init.$lockStore.lock(__strand, $lock);
        ErrorValue exception;
        try {
            Object removeResult;
            try {
                // The inner try turns a failure into a value, and the value is then rethrown, so
                // the outer catch records it and unlocks before it propagates. On success the
                // removed value is discarded and null is returned.
                removeResult = map.remove(__strand, (MapValueImpl) this.get(EntriesKey.text), key);
            } catch (ErrorValue err_) {
                removeResult = err_;
            } catch (StackOverflowError err_) {
                removeResult = ErrorUtils.trapError(err_);
            }
            if (removeResult instanceof BError) {
                throw (BError) (ErrorValue) removeResult;
            }
            exception = null;
        } catch (ErrorValue err_) {
            exception = err_;
        } catch (StackOverflowError err_) {
            exception = ErrorUtils.trapError(err_);
        }
        $_init.$lockStore.unlock(__strand, $lock);
        if (exception == null) {
            return null;
        }
        throw (BError) exception;
    }

    /**
     * Creates both maps empty through setOnInitialization, which skips the checkFieldUpdate step
     * that set(BString, Object) performs.
     */
    public Object $init$(Strand __strand) {
        Object initialValue;
        initialValue = new TypedescValueImpl(
            new BMapType(ContextEntry.get(), false))
            .instantiate(new BMapInitialValueEntry[]{});
        setOnInitialization(EntriesKey.text, initialValue);
        initialValue = new TypedescValueImpl(
            new BMapType(PredefinedTypes.TYPE_STRING, false))
            .instantiate(new BMapInitialValueEntry[]{});
        setOnInitialization(ToolAccessTokenKey.text, initialValue);
        return null;
    }
    
    //Constructor to create object value
    public $Context(Type type){
         super(type);
    }
    
    @Override
    public Object  call(Strand strand, String methodName, Object[] args){
        switch(methodName){
            case "getAccessToken":            
                return getAccessToken(strand, (BString) args[0]);
            case "hasKey":            
                return hasKey(strand, (BString) args[0]);
            case "remove":            
                remove(strand, (BString) args[0]);
                return null;
            case "get":            
                return get(strand, (BString) args[0]);
            case "set":            
                set(strand, (BString) args[0], args[1]);
                return null;
            case "keys":            
                return keys(strand);
            case "setAccessToken":            
                setAccessToken(strand, (BString) args[0], (BString) args[1]);
                return null;
            case "$init$":            
                $init$(strand);
                return null;
            case "getWithType":            
                return getWithType(strand, (BString) args[0], (TypedescValue) args[1]);
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
    }
    
    
    @Override
    public Object get(BString fieldNameBString) {
        String fieldName = fieldNameBString.getValue();
        return get(fieldName);
    }

    /**
     * Only the two declared fields are readable, and any other name throws a "No such field"
     * error.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "entries":            
                return this.entries;
            case "toolAccessToken":            
                return this.toolAccessToken;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }
    
    @Override
    public void set(BString fieldNameBString, Object value) {
        String fieldName = fieldNameBString.getValue();
        // The update is validated before assignment, so a rejected write leaves the field
        // unchanged.
        checkFieldUpdate(fieldName, value);
        set(fieldName, fieldNameBString, value);
    }
    protected void set(String fieldName,BString fieldNameBString,  Object value) {
        switch (fieldName) {
            case "entries":
                // Values are cast to MapValueImpl, so a value that is not such a map throws
                // ClassCastException here.
                this.entries = (MapValueImpl) value;
                return;
            case "toolAccessToken":
                this.toolAccessToken = (MapValueImpl) value;
                return;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    public void setOnInitialization(BString fieldNameBString, Object value) {
        String fieldName = fieldNameBString.getValue();
        set(fieldName, fieldNameBString, value);
    }
}
