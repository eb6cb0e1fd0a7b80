package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "http2PriorKnowledge"
public class Http2PriorKnowledgeConstant {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString s = StringUtils.fromString("http2PriorKnowledge");

    /**
     * Private so other classes cannot create instances; only the static field s exists.
     */
    private Http2PriorKnowledgeConstant() {

    }
}
