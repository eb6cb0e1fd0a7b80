// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.values;

import io.ballerina.runtime.api.types.Type;

/** An error value. It is thrown as an exception or returned as a value. */
public abstract class BError extends RuntimeException implements BRefValue {
    protected BError(String message, Throwable cause) {
        super(message, cause);
    }

    public abstract BString getErrorMessage();

    /** The detail mapping (never null). */
    public abstract Object getDetails();

    /** The error cause, or null. */
    public abstract BError getBCause();

    @Override
    public abstract Type getType();
}
