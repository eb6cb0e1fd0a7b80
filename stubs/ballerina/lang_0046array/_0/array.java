// Stand-in for the array language library's functions (no registry serves the language libraries).
package ballerina.lang_0046array._0;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.ErrorUtils;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.FPValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List functions: length, slice, push, pop, map and every.
 */
public final class array {
    private array() {
    }

    /** The number of members of the list. */
    public static long length(Strand strand, ArrayValue arr) {
        return arr.size();
    }

    /**
     * A new list of the same type holding the members from startIndex (inclusive) to endIndex
     * (exclusive). Indices outside 0..length, or start after end, panic.
     */
    public static Object slice(Strand strand, ArrayValue arr, long startIndex, long endIndex) {
        long size = arr.size();
        if (startIndex < 0 || endIndex > size || startIndex > endIndex) {
            throw ErrorUtils.createError("{lang.array}IndexOutOfRange",
                    "array index out of range: startIndex " + startIndex + ", endIndex " + endIndex
                            + ", length " + size);
        }
        return ArrayValueImpl.of(TypeChecker.getType(arr),
                Arrays.asList(arr.getValues()).subList((int) startIndex, (int) endIndex));
    }

    /** Appends every member of vals to arr, in order; the list is changed in place. */
    public static void push(Strand strand, ArrayValue arr, ArrayValue vals) {
        // The members are read first so that pushing a list onto itself adds each member once.
        for (Object member : vals.getValues()) {
            arr.append(member);
        }
    }

    /** Removes the last member and returns it; an empty list panics. */
    public static Object pop(Strand strand, ArrayValue arr) {
        if (arr.size() == 0) {
            throw ErrorUtils.createError("{lang.array}OperationNotSupported",
                    "cannot pop an element from an empty array");
        }
        return arr.shift(arr.size() - 1L);
    }

    /**
     * A new list holding fn applied to each member, in order. An error value returned by fn is a
     * member like any other; a panic in fn ends the call.
     */
    public static Object map(Strand strand, ArrayValue arr, FPValue fn) {
        long size = arr.size();
        List<Object> results = new ArrayList<>();
        for (long i = 0; i < size; i++) {
            results.add(fn.function.apply(new Object[]{strand, arr.get(i)}));
        }
        // An open list of fn's return type; without one, a list of any value or error.
        Type resultType = fn.getType() == null ? null : fn.getType().getReturnType();
        if (resultType == null) {
            resultType = new BUnionType(new Type[]{PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_ERROR});
        }
        return ArrayValueImpl.of(new BArrayType(resultType, -1, false, 0), results);
    }

    /** True when pred holds for every member; true for an empty list. Stops at the first false. */
    public static boolean every(Strand strand, ArrayValue arr, FPValue pred) {
        long size = arr.size();
        for (long i = 0; i < size; i++) {
            Object verdict = pred.function.apply(new Object[]{strand, arr.get(i)});
            if (!Boolean.TRUE.equals(verdict)) {
                return false;
            }
        }
        return true;
    }
}
