package ballerina.ai._1.identifiers.constants;

import ballerina.ai.constants.strings.ScopesString;

import io.ballerina.runtime.api.values.BString;

/**
 * Holder for the module constant SCOPES, the string "scopes"; it shares the one BString of ScopesString.
 */
public class SCOPES {
    /**
     * Copies ScopesString.text when this class loads; a later reassignment of that field is not
     * seen here.
     */
    public static BString value = ScopesString.text;

    private SCOPES() {
    }
}
