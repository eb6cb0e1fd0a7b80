package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/**
 * Holder for the module constant ACTION_NAME_KEY, the string "name".
 */
public class ACTION_NAME_KEY {
    /**
     * A fresh BmpStringValue, so reference equality with other "name" strings does not hold.
     */
    public static BString value = new BmpStringValue("name");

    private ACTION_NAME_KEY() {
    }
}
