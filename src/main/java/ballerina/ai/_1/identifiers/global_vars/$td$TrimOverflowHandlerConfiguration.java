package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.type_ref_types.TrimOverflowHandlerConfiguration;

import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Typedesc of the record type TrimOverflowHandlerConfiguration, created once at class load.
 */
public class $td$TrimOverflowHandlerConfiguration {
    /**
     * Fetched once at class load, so every reader of v sees the same typedesc object.
     */
    public static TypedescValue v = new TypedescValueImpl(TrimOverflowHandlerConfiguration.get());

    private $td$TrimOverflowHandlerConfiguration() {
    }
}
