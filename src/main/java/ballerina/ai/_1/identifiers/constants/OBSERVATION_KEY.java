package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant OBSERVATION_KEY, the string "observation".
 */
public class OBSERVATION_KEY {
    /**
     * Eleven lowercase characters, sitting beside ACTION_KEY and THOUGHT_KEY as sibling key texts.
     */
    public static BString value = new BmpStringValue("observation");

    private OBSERVATION_KEY() {
    }
}
