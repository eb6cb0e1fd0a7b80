// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.utils;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.values.FutureValue;

/** Waits for top-level futures and reports what went wrong. */
public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    /** Waits; an error result or a panic is printed and the program exits with status 1. */
    public static void handleFutureAndExit(FutureValue future) {
        Throwable panic = future.getPanic();
        if (panic != null) {
            printError(panic);
            Runtime.getRuntime().exit(1);
            return;
        }
        Object result = future.get();
        if (result instanceof BError) {
            printError((BError) result);
            Runtime.getRuntime().exit(1);
        }
    }

    /** Waits; a panic is rethrown, an error result is printed. */
    public static void handleFuture(FutureValue future) {
        Throwable panic = future.getPanic();
        if (panic instanceof RuntimeException) {
            throw (RuntimeException) panic;
        }
        if (panic instanceof Error) {
            throw (Error) panic;
        }
        Object result = future.get();
        if (result instanceof BError) {
            printError((BError) result);
        }
    }

    /** A Java Error escaped the program: report it and stop. */
    public static void handleThrowable(Throwable t) {
        printError(t);
        Runtime.getRuntime().exit(1);
    }

    private static void printError(Throwable t) {
        if (t instanceof BError) {
            BError e = (BError) t;
            Object details = e.getDetails();
            String d = details instanceof java.util.Map && !((java.util.Map<?, ?>) details).isEmpty() ? " " + details : "";
            System.err.println("error: " + e.getMessage() + d);
        } else {
            System.err.println("error: " + t);
            t.printStackTrace();
        }
    }
}
