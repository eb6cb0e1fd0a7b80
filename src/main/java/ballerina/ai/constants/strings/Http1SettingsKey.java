package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "http1Settings"
public class Http1SettingsKey {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("http1Settings");

    /**
     * Private so other classes cannot create instances; the static field is its only member.
     */
    private Http1SettingsKey() {

    }
}
