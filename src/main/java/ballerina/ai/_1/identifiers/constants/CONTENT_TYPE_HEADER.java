package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant CONTENT_TYPE_HEADER, the string "Content-Type".
 */
public class CONTENT_TYPE_HEADER {
    /**
     * Twelve characters, hyphenated and capitalised as shown; this is a header name, not a media
     * type.
     */
    public static BString value = new BmpStringValue("Content-Type");

    private CONTENT_TYPE_HEADER() {
    }
}
