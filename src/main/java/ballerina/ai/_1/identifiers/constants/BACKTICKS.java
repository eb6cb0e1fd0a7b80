package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant BACKTICKS, the string "```".
 */
public class BACKTICKS {
    /**
     * Three backtick characters, length three, created once at class load.
     */
    public static BString value = new BmpStringValue("```");

    private BACKTICKS() {
    }
}
