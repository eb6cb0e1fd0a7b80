// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.utils;

/** int arithmetic: overflow and division by zero are error values. */
public final class MathUtils {
    private MathUtils() {
    }

    private static RuntimeException overflow() {
        return ErrorUtils.createError("NumberOverflow", " int range overflow");
    }

    public static long addExact(long a, long b) {
        try {
            return Math.addExact(a, b);
        } catch (ArithmeticException e) {
            throw overflow();
        }
    }

    public static long subtractExact(long a, long b) {
        try {
            return Math.subtractExact(a, b);
        } catch (ArithmeticException e) {
            throw overflow();
        }
    }

    public static long multiplyExact(long a, long b) {
        try {
            return Math.multiplyExact(a, b);
        } catch (ArithmeticException e) {
            throw overflow();
        }
    }

    public static long divide(long a, long b) {
        if (b == 0) {
            throw ErrorUtils.createError("DivisionByZero", " / by zero");
        }
        if (a == Long.MIN_VALUE && b == -1) {
            throw overflow();
        }
        return a / b;
    }

    public static long remainder(long a, long b) {
        if (b == 0) {
            throw ErrorUtils.createError("DivisionByZero", " / by zero");
        }
        if (b == -1) {
            return 0;
        }
        return a % b;
    }
}
