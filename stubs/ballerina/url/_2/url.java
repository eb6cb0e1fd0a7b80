// Stand-in for the url library module's percent-encoding functions (no registry serves the library modules).
package ballerina.url._2;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Percent-encoding of URL components, handed on to java.net.URLEncoder/URLDecoder. Encoding
 * leaves only the unreserved characters (letters, digits, '-', '.', '_', '~') as they are, so a
 * space becomes %20 and the result is safe in a path segment or a query parameter.
 */
public final class url {
    private url() {
    }

    /** Returns the encoded string, or an error for an unknown charset. */
    public static Object encode(Strand strand, BString str, BString charset) {
        try {
            String encoded = URLEncoder.encode(str.getValue(), charset.getValue());
            encoded = encoded.replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
            return StringUtils.fromString(encoded);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return new ErrorValue(StringUtils.fromString("Error occurred while encoding. " + e.getMessage()));
        }
    }

    /** Returns the decoded string ('+' also reads as a space), or an error for bad input or charset. */
    public static Object decode(Strand strand, BString str, BString charset) {
        try {
            return StringUtils.fromString(URLDecoder.decode(str.getValue(), charset.getValue()));
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return new ErrorValue(StringUtils.fromString("Error occurred while decoding. " + e.getMessage()));
        }
    }
}
