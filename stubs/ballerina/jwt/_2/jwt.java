// Stand-in for the JWT library module's decode function (no registry serves the library modules).
package ballerina.jwt._2;

import ballerina.data_0046jsondata._1.JsonValues;
import ballerina.jwt._2.constants.type_ref_types.Header;
import ballerina.jwt._2.constants.type_ref_types.Payload;
import ballerina.jwt._2.types.tuple_types.HeaderPayload;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * Reading a JSON Web Token (compact form header.payload.signature, each part base64url). decode
 * does not check the signature; it returns the header and payload records, with claims the
 * records do not name kept in their rest fields.
 */
public final class jwt {
    private jwt() {
    }

    /** The [Header, Payload] of a JWT, or an error when the token is malformed. */
    public static Object decode(Strand strand, BString token) {
        String[] parts = token.getValue().trim().split("\\.", -1);
        if (parts.length < 2 || parts.length > 3) {
            return error("Invalid JWT: expected 3 dot-separated parts, found " + parts.length);
        }
        try {
            Object header = part(parts[0], "header");
            Object payload = part(parts[1], "payload");
            header = JsonValues.convert(header, Header.get());
            payload = JsonValues.convert(payload, Payload.get());
            BListInitialValueEntry[] entries = new ListInitialValueEntry[]{
                    new ListInitialValueEntry.ExpressionEntry(header),
                    new ListInitialValueEntry.ExpressionEntry(payload)
            };
            return new ArrayValueImpl(HeaderPayload.get(), entries);
        } catch (JsonValues.ConversionException | IllegalArgumentException e) {
            return error("Invalid JWT: " + e.getMessage());
        }
    }

    private static Object part(String encoded, String name) throws JsonValues.ConversionException {
        String json = new String(Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8);
        Object value = JsonValues.parse(json);
        if (!(value instanceof Map)) {
            throw new JsonValues.ConversionException("the " + name + " is not a JSON object");
        }
        return value;
    }

    private static ErrorValue error(String message) {
        return new ErrorValue(StringUtils.fromString(message));
    }
}
