package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "File does not exist: "
public class FileNotExistMessage {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString text = StringUtils.fromString("File does not exist: ");

    /**
     * The text ends in a colon and a space, so an appended path follows directly.
     */
    private FileNotExistMessage() {

    }
}
