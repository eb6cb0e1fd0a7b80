/*
 * Holds a template's literal strings and its inserted values, together with the map of values
 * passed to its constructor. Initialization runs through call with "$init$". It stores that map
 * first, then reads strings from it as a read-only clone and takes insertions from it as they are.
 * Reads and writes switch on the field name and throw ErrorValue for any name other than the three
 * fields.
 */
package ballerina.ai.values;

import ballerina.ai.constants.strings.InsertionsKey;
import ballerina.ai.constants.strings.MapObjectCtorFunctionName;
import ballerina.ai.constants.strings.StringsKey;
import ballerina.lang_0046value._0.value;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.util.concurrent.locks.ReentrantLock;

public class StringTemplateValue extends AbstractObjectValue implements BObject {
    ArrayValue strings;
    ArrayValue insertions;
    MapValue __map_objectCtor_function_value;
    public ReentrantLock lock = new ReentrantLock();

    public StringTemplateValue(Type type) {
        super(type);

    }

    /**
     * The map must be stored first, because both later reads fetch it back through get rather than
     * using the parameter.
     */
    public Object init(Strand strand, MapValue __map_objectCtor_function_value) {

        // Initialize class fields from object ctor values.
        this.setOnInitialization(MapObjectCtorFunctionName.s, __map_objectCtor_function_value);
        MapValueImpl functionMap = (MapValueImpl) this.get(MapObjectCtorFunctionName.s);
        // Only strings is cloned read-only; insertions keeps the array reference found in the map.
        ArrayValue strings = (ArrayValue) value.cloneReadOnly(strand,
                (ArrayValue) functionMap.get(StringsKey.s));
        this.setOnInitialization(StringsKey.s, strings);
        MapValueImpl insertionsSource = (MapValueImpl) this.get(MapObjectCtorFunctionName.s);
        ArrayValue insertions = (ArrayValue) insertionsSource.get(InsertionsKey.s);
        this.setOnInitialization(InsertionsKey.s, insertions);

        return null;
    }

    @Override
    public Object call(Strand strand, String methodName, Object... args) {
        switch (methodName) { 
            case "$init$":
                // args[0] must be a MapValueImpl; init's result is discarded and null returned.
                this.init(strand, (MapValueImpl)args[0]);
                return null;
            default:
                // Any method name other than $init$ is rejected with an ErrorValue.
                throw new ErrorValue(StringUtils.fromString("No such method: " +
                        methodName));
        }
    }

    @Override
    public Object get(BString fieldName) {
        return this.get(fieldName.getValue());
    }

    public Object get(String fieldName) {
        switch (fieldName) {
            case "strings":
                return this.strings;
            case "$map$objectCtor_function":
                return this.__map_objectCtor_function_value;
            case "insertions":
                return this.insertions;
        }
        // Unknown field names raise an error instead of returning null.
        throw new ErrorValue(StringUtils.fromString("No such field: " +
                fieldName));
    }
    
    @Override
    public void set(BString key, Object value) {
        String fieldName = key.getValue();
        // The field-update check runs only on this path; setOnInitialization calls the switch
        // directly and skips it.
        this.checkFieldUpdate(fieldName, value);
        this.set(fieldName, key, value);
    }

    protected void set(String fieldName, BString key, Object value) {

        switch (fieldName) {
            case "strings":
                // A value of the wrong class fails these casts with ClassCastException.
                strings = (ArrayValue) value;
            return;
            
            case "$map$objectCtor_function":
                __map_objectCtor_function_value = (MapValueImpl) value;
            return;
            
            case "insertions":
                insertions = (ArrayValue) value;
            return;
            
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " +
                fieldName));
    }
            
    public void setOnInitialization(BString field, Object fieldValue) {
        // Each key constant used in init must match one of the three case names, or this throws
        // ErrorValue.
        this.set(field.getValue(), field, fieldValue);
    }
}
