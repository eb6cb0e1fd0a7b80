// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.utils;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.BmpStringValue;

/** Makes string values. */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Surrogate pairs still give a BmpStringValue here, unlike the runtime, which builds a non-BMP
     * string value.
     */
    public static BString fromString(String s) {
        return s == null ? null : new BmpStringValue(s);
    }
}
