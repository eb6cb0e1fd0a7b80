package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "embedding"
public class EmbeddingKey {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("embedding");
    /**
     * Alias of value; identity comparison works through either name.
     */
    public static final BString s = value;

    private EmbeddingKey() {

    }
}
