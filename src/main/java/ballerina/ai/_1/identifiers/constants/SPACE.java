package ballerina.ai._1.identifiers.constants;

import ballerina.ai.constants.strings.SpaceString;

import io.ballerina.runtime.api.values.BString;

/**
 * Holder for the module constant SPACE, the string " "; it shares the one BString of SpaceString.
 */
public class SPACE {
    /**
     * Same object as SpaceString.text at load time: one space character, length one.
     */
    public static BString value = SpaceString.text;

    private SPACE() {
    }
}
