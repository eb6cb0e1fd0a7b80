/*
 * Exposes the same BString object as ChatKey.s through this class's field v.
 */
package ballerina.ai._1.identifiers.constants;

import ballerina.ai.constants.strings.ChatKey;

import io.ballerina.runtime.api.values.BString;

public class $observabilityConst10 {
    public static BString v = ChatKey.s;

    private $observabilityConst10() {
    }
}
