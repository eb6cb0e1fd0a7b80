package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "access_token"
public class AccessTokenParamString {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString text = StringUtils.fromString("access_token");

    /**
     * Not instantiable; read the shared text field instead.
     */
    private AccessTokenParamString() {

    }
}
