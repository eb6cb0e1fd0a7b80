package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant XML_NAMESPACE, the string "xmlns".
 */
public class XML_NAMESPACE {
    /**
     * Five lowercase characters in a fresh object created at class load.
     */
    public static BString value = new BmpStringValue("xmlns");

    private XML_NAMESPACE() {
    }
}
