package io.ballerina.stdlib.ai;

import ballerina.ai._1.constants.type_ref_types.Error;
import ballerina.ai._1.utils;
import ballerina.ai.constants.strings.EntriesKey;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.api.values.BTypedesc;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.values.MapValueImpl;

/**
 * Native part of the per-run Context object: reads an entry and checks it against the type the
 * caller asked for.
 */
public final class Context {

    private Context() {
    }

    /**
     * Returns the entry stored under key when it belongs to the described type. A missing key and a
     * value of another type both come back as error values, not thrown.
     */
    public static Object getWithType(BObject context, BString key, BTypedesc targetType) {
        // An absent entries map is reported the same way as a missing key.
        MapValueImpl entries = (MapValueImpl) context.get(EntriesKey.text);
        if (entries == null || !entries.containsKey(key)) {
            return utils.createError(Error.get(), "Key '" + key.getValue() + "' not found in the context", null);
        }
        Object value = entries.get(key);
        Type describingType = targetType.getDescribingType();
        // A typedesc with no describing type accepts any value. A match returns the stored value
        // as is and never converts it.
        if (describingType == null || TypeChecker.checkIsType(value, describingType)) {
            return value;
        }
        return utils.createError(Error.get(), "Value of the key '" + key.getValue()
                + "' cannot be converted to the type '" + describingType + "'", null);
    }
}
