package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "CODE_BLOCK"
public class CodeBlockChunkType {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("CODE_BLOCK");
    /**
     * Alias of value; both names refer to one instance.
     */
    public static final BString s = value;

    private CodeBlockChunkType() {

    }
}
