package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the observability method name "post", the HTTP call made by the chat client.
 */
public class $observabilityConst40 {
    /**
     * Non-final static field, so an assignment here changes the name every later reader sees.
     */
    public static BString v = new BmpStringValue("post");

    private $observabilityConst40() {
    }
}
