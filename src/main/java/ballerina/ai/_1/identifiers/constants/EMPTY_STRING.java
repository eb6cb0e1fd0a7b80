package ballerina.ai._1.identifiers.constants;

import ballerina.ai.constants.strings.EmptyString;

import io.ballerina.runtime.api.values.BString;

/**
 * Holder for the module constant EMPTY_STRING, the string ""; it shares the one BString of EmptyString.
 */
public class EMPTY_STRING {
    /**
     * Copies the EmptyString.value reference when this class loads; a later reassignment there is
     * not seen here.
     */
    public static BString value = EmptyString.value;

    private EMPTY_STRING() {
    }
}
