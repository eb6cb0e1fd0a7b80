package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "ballerina/constraint:1:String"
public class StringConstraintTypeId {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString s = StringUtils.fromString("ballerina/constraint:1:String");

    /**
     * Private constructor; this holder exists only for its static string and is never
     * instantiated.
     */
    private StringConstraintTypeId() {

    }
}
