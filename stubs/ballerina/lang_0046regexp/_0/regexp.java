// Stand-in for the regular-expression language library's functions (no registry serves the language libraries).
package ballerina.lang_0046regexp._0;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.RegExpValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Regular-expression functions: split.
 */
public final class regexp {
    private regexp() {
    }

    /**
     * Splits str at every match of re. The parts between matches are kept in order, empty ones
     * included, so n matches give n + 1 parts.
     */
    public static ArrayValue split(Strand strand, RegExpValue re, BString str) {
        String[] parts = re.getPattern().split(str.getValue(), -1);
        List<Object> members = new ArrayList<>();
        for (String part : parts) {
            members.add(StringUtils.fromString(part));
        }
        return ArrayValueImpl.of(new BArrayType(PredefinedTypes.TYPE_STRING, -1, false, 0), members);
    }
}
