package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "Access token not found for the key '"
public class AccessTokenNotFoundMessage {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString text = StringUtils.fromString("Access token not found for the key '");

    /**
     * The text ends in an opening quote, so callers append the key and then the closing quote.
     */
    private AccessTokenNotFoundMessage() {

    }
}
