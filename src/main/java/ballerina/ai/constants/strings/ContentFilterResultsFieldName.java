package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "$field$.content_filter_results"
public class ContentFilterResultsFieldName {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString s = StringUtils.fromString("$field$.content_filter_results");

    /**
     * Not instantiable; the field name string is reached only through the static s.
     */
    private ContentFilterResultsFieldName() {

    }
}
