package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "$map$objectCtor_function"
public class MapObjectCtorFunctionName {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString s = StringUtils.fromString("$map$objectCtor_function");

    /**
     * Private so other classes cannot create instances; the static field s is its only member.
     */
    private MapObjectCtorFunctionName() {

    }
}
