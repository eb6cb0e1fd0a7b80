// Stand-in for the array language library's functions (no registry serves the language libraries).
package ballerina.lang_0046array._0;

import ballerina.lang_0046__internal._0.Values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.FPValue;

import java.util.ArrayList;
import java.util.List;

/**
 * List functions: length, slice, push, pop, map and every.
 */
public final class array {
    private array() {
    }

    /** The number of members of the list. */
    public static long length(Strand strand, ArrayValue arr) {
        return Values.size(arr);
    }

    /**
     * A new list of the same type holding the members from startIndex (inclusive) to endIndex
     * (exclusive). Indices outside 0..length, or start after end, panic.
     */
    public static Object slice(Strand strand, ArrayValue arr, long startIndex, long endIndex) {
        long size = Values.size(arr);
        if (startIndex < 0 || endIndex > size || startIndex > endIndex) {
            throw Values.panic("{lang.array}IndexOutOfRange",
                    "array index out of range: startIndex " + startIndex + ", endIndex " + endIndex
                            + ", length " + size);
        }
        List<Object> members = new ArrayList<>();
        for (long i = startIndex; i < endIndex; i++) {
            members.add(Values.get(arr, i));
        }
        return Values.newArray(Values.typeOf(arr), members);
    }

    /** Appends every member of vals to arr, in order; the list is changed in place. */
    public static void push(Strand strand, ArrayValue arr, ArrayValue vals) {
        long count = Values.size(vals);
        // The members are read first so that pushing a list onto itself adds each member once.
        List<Object> members = new ArrayList<>();
        for (long i = 0; i < count; i++) {
            members.add(Values.get(vals, i));
        }
        for (Object member : members) {
            Values.append(arr, member);
        }
    }

    /** Removes the last member and returns it; an empty list panics. */
    public static Object pop(Strand strand, ArrayValue arr) {
        if (Values.size(arr) == 0) {
            throw Values.panic("{lang.array}OperationNotSupported",
                    "cannot pop an element from an empty array");
        }
        return Values.removeLast(arr);
    }

    /**
     * A new list holding fn applied to each member, in order. An error value returned by fn is a
     * member like any other; a panic in fn ends the call.
     */
    public static Object map(Strand strand, ArrayValue arr, FPValue fn) {
        long size = Values.size(arr);
        List<Object> results = new ArrayList<>();
        for (long i = 0; i < size; i++) {
            results.add(fn.function.apply(new Object[]{strand, Values.get(arr, i)}));
        }
        Type resultType = Values.returnTypeOf(fn);
        return Values.newArray(Values.arrayTypeOf(resultType), results);
    }

    /** True when pred holds for every member; true for an empty list. Stops at the first false. */
    public static boolean every(Strand strand, ArrayValue arr, FPValue pred) {
        long size = Values.size(arr);
        for (long i = 0; i < size; i++) {
            Object verdict = pred.function.apply(new Object[]{strand, Values.get(arr, i)});
            if (!Boolean.TRUE.equals(verdict)) {
                return false;
            }
        }
        return true;
    }
}
