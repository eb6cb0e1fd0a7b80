package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "INFER_TOOL_COUNT"
public class InferToolCountStrategy {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString s = StringUtils.fromString("INFER_TOOL_COUNT");
    /**
     * Alias of s, so s and text always hold the same BString instance.
     */
    public static final BString text = s;

    private InferToolCountStrategy() {

    }
}
