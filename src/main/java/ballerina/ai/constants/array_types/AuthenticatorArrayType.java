/*
 * Builds an array type at class load whose elements are the Authenticator reference type.
 * arrayType is declared after the static block, so Java's textual order gives it the built object;
 * moved above, it would stay null.
 */
package ballerina.ai.constants.array_types;

import ballerina.ai._1.constants.type_ref_types.Authenticator;

import io.ballerina.runtime.internal.types.BArrayType;

public class AuthenticatorArrayType {
    public static BArrayType type;

    static {
        type = new BArrayType(6, -1, false, false);
        type.setElementType(Authenticator.get(), 1, false);
    }

    public static BArrayType arrayType = type;

    private AuthenticatorArrayType() {
    }
}
