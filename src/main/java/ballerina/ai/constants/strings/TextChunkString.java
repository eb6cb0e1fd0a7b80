package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "text-chunk"
public class TextChunkString {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("text-chunk");
    /**
     * s and text both alias value, so all three names yield one instance.
     */
    public static final BString s = value;
    public static final BString text = value;

    /**
     * Private so no instance is made; only the static fields are used.
     */
    private TextChunkString() {

    }
}
