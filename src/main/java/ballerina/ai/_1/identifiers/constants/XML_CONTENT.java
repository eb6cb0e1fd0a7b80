package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant XML_CONTENT, the string "xml".
 */
public class XML_CONTENT {
    /**
     * Three lowercase characters, different from XML_NAMESPACE, which holds the five-character
     * xmlns.
     */
    public static BString value = new BmpStringValue("xml");

    private XML_CONTENT() {
    }
}
