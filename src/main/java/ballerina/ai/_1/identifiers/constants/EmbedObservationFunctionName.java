package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the observability method name "embed".
 */
public class EmbedObservationFunctionName {
    /**
     * Five characters in a fresh BString, separate from the module id in EmbedObservationModule.
     */
    public static BString value = new BmpStringValue("embed");

    private EmbedObservationFunctionName() {
    }
}
