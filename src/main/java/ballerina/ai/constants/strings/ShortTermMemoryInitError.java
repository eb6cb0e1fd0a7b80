package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "Failed to initialize the short-term memory store: "
public class ShortTermMemoryInitError {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("Failed to initialize the short-term memory store: ");

    /**
     * Not instantiable; the value ends in a colon and space, so appended text follows after one
     * space.
     */
    private ShortTermMemoryInitError() {

    }
}
