package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "chat"
public class ChatKey {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString s = StringUtils.fromString("chat");
    /**
     * Alias of s, declared after it because static fields initialize in order.
     */
    public static final BString text = s;

    private ChatKey() {

    }
}
