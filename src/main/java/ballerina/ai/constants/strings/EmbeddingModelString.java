package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "embeddingModel"
public class EmbeddingModelString {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("embeddingModel");

    /**
     * Private constructor; the class exists only to expose its value field.
     */
    private EmbeddingModelString() {

    }
}
