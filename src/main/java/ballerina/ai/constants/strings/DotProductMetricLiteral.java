package ballerina.ai.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

// String: "DOT_PRODUCT"
public class DotProductMetricLiteral {
    /**
     * Shared string constant; every reader gets this one BString instance.
     */
    public static final BString value = StringUtils.fromString("DOT_PRODUCT");

    /**
     * Private constructor; the class exists only to expose this metric name.
     */
    private DotProductMetricLiteral() {

    }
}
