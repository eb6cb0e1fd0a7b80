// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BSimpleType;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/** The pending result of a function run on a strand: a value, an error value, or a Java throwable. */
public class FutureValue implements BRefValue {
    private static final Type FUTURE_TYPE = new BSimpleType(TypeTags.FUTURE, "future", false);
    private final CompletableFuture<Object> result = new CompletableFuture<>();

    /**
     * This stub ignores both arguments; the runtime's FutureValue keeps the strand and types
     * itself by the return type.
     */
    public FutureValue(Strand strand, Type returnType) {
    }

    public void complete(Object value) { result.complete(value); }

    public void completeExceptionally(Throwable t) { result.completeExceptionally(t); }

    /** Waits; returns the value (an error value may be the value) or rethrows what the function threw. */
    public Object get() {
        try {
            return result.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } catch (ExecutionException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new IllegalStateException(c);
        }
    }

    /** The thrown throwable, or null once completed normally (waits). */
    public Throwable getPanic() {
        try {
            result.get();
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return e;
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Override
    public Type getType() { return FUTURE_TYPE; }
}
