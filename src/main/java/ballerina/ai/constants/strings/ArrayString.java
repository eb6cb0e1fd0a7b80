package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "array"
public class ArrayString {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("array");
    /**
     * s and text alias value; keep both after it, as static fields initialize top down.
     */
    public static final BString s = value;
    public static final BString text = value;

    private ArrayString() {

    }
}
