/*
 * Keeps one shared BString holding a character set, built once when the class loads.
 */
package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant PKCE_CODE_VERIFIER_CHARSET, the string "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~".
 */
public class PKCE_CODE_VERIFIER_CHARSET {
    /**
     * The set has 66 characters: 26 uppercase, 26 lowercase, 10 digits, and the four symbols - . _
     * ~.
     */
    public static BString value = new BmpStringValue("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~");

    private PKCE_CODE_VERIFIER_CHARSET() {
    }
}
