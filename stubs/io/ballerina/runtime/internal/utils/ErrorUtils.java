// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.utils;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;

/** Makes error values for runtime failures and for Java throwables. */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    /** An error whose message is the reason and whose detail holds {message: detailMessage}. */
    public static ErrorValue createError(String reason, String detailMessage) {
        MapValueImpl<Object, Object> detail = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANYDATA, false));
        if (detailMessage != null) {
            detail.populateInitialValues(new BMapInitialValueEntry[]{new MappingInitialValueEntry.KeyValueEntry(
                    StringUtils.fromString("message"), StringUtils.fromString(detailMessage))});
        }
        detail.freezeDirect();
        return new ErrorValue(PredefinedTypes.TYPE_ERROR, StringUtils.fromString(reason), null, detail);
    }

    /** Turns a throwable caught around a call (a stack overflow, for example) into an error value. */
    public static ErrorValue trapError(Throwable t) {
        if (t instanceof ErrorValue) {
            return (ErrorValue) t;
        }
        if (t instanceof StackOverflowError) {
            return createError("StackOverflow", "stack overflow");
        }
        return createError(t.getClass().getName(), t.getMessage());
    }

    /** Wraps an exception thrown by Java code called from the program as an error value. */
    public static ErrorValue createInteropError(Throwable t) {
        if (t instanceof BError && t instanceof ErrorValue) {
            return (ErrorValue) t;
        }
        String msg = t.getMessage() != null ? t.getMessage() : t.getClass().getName();
        return createError(msg, t.getClass().getName());
    }
}
