// Stand-in for the array language library's default of slice's endIndex (no registry serves the language libraries).
package ballerina.lang_0046array._0.identifiers.global_vars;

import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.FPValue;

/**
 * Default value of slice's endIndex: the length of the list. Called with
 * {strand, list, startIndex}.
 */
public class $slice_endIndex {
    public static FPValue v = new FPValue($slice_endIndex::endIndex, null, "$slice_endIndex", false);

    private $slice_endIndex() {
    }

    private static Object endIndex(Object[] args) {
        return (long) ((ArrayValue) args[1]).size();
    }
}
