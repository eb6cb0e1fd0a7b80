// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.types.BMapType;

import java.util.Map;

/** An error value: type, message, optional cause and a read-only detail mapping. */
public class ErrorValue extends BError {
    private final Type type;
    private final BString message;
    private final BError cause;
    private final BMap<?, ?> details;

    public ErrorValue(BString message) {
        this(PredefinedTypes.TYPE_ERROR, message, null, null);
    }

    public ErrorValue(Type type, BString message, BError cause, BMap details) {
        super(message == null ? "" : message.getValue(), cause);
        this.type = type == null ? PredefinedTypes.TYPE_ERROR : type;
        this.message = message;
        this.cause = cause;
        if (details == null) {
            details = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_ANYDATA, true));
        } else if (!details.isFrozen()) {
            details = (BMap) details.frozenCopy(new java.util.IdentityHashMap<>());
        }
        this.details = details;
    }

    @Override
    public Type getType() { return type; }

    @Override
    public BString getErrorMessage() { return message; }

    @Override
    public Object getDetails() { return details; }

    @Override
    public BError getBCause() { return cause; }

    @Override
    public synchronized BError getCause() { return cause; }

    @Override
    public boolean isFrozen() { return true; }

    @Override
    public Object copy(Map<Object, Object> refs) { return this; }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("error");
        Type t = TypeChecker.getReferredType(type);
        if (t != PredefinedTypes.TYPE_ERROR && t.getName() != null && !t.getName().isEmpty()) {
            sb.append(' ').append(t.getName());
        }
        sb.append("(\"").append(message == null ? "" : message.getValue()).append('"');
        if (cause != null) {
            sb.append(',').append(cause);
        }
        for (Map.Entry<?, ?> e : details.entrySet()) {
            sb.append(',').append(e.getKey()).append('=').append(TypeChecker.toDisplayString(e.getValue()));
        }
        return sb.append(')').toString();
    }
}
