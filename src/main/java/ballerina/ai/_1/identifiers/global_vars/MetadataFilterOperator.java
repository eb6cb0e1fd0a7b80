/*
 * Wraps the AiLambdas adapter for the operator field of the readonly MetadataFilter record as a
 * zero-argument function value whose declared return type is the MetadataFilterOperatorType union.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.MetadataFilterOperatorType;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.values.FPValue;

public class MetadataFilterOperator {

    public static FPValue functionValue;

    static {
        // Created once during class initialization; the name string joins the readonly record type
        // and the field name, matching the adapter it wraps.
        functionValue = new FPValue(
            AiLambdas::$gen$$r$_ballerina_0047ai_00581_0058MetadataFilter___readonly_$r$operator$lambda2$,
            new io.ballerina.runtime.internal.types.BFunctionType(
                AiModule.aiModule,
                new Parameter[0],
                null,
                MetadataFilterOperatorType.get(),
                0x20,
                "$r$(ballerina/ai:1:MetadataFilter & readonly)$r$operator"
            ),
            null,
            true
        );
    }

    /**
     * Private constructor keeps the class from being instantiated.
     */
    private MetadataFilterOperator() {

    }
}
