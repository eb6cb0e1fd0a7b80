// Stand-in for the uuid library module's generators (no registry serves the library modules).
package ballerina.uuid._1;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;

import java.util.UUID;

/**
 * UUID generation, handed on to java.util.UUID.
 */
public final class uuid {
    private uuid() {
    }

    /** A random (version 4) UUID in its 36-character text form. */
    public static BString createType4AsString(Strand strand) {
        return StringUtils.fromString(UUID.randomUUID().toString());
    }
}
