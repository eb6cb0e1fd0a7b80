package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai._1.constants.type_ref_types.ExecutionStep;

import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

/**
 * Typedesc of the record type ExecutionStep, created once at class load.
 */
public class $td$ExecutionStep {
    /**
     * ExecutionStep.get() is called a single time, during class initialization, not on each use.
     */
    public static TypedescValue v = new TypedescValueImpl(ExecutionStep.get());

    private $td$ExecutionStep() {
    }
}
