/*
 * Builds, once at class load, a zero-parameter function value whose declared return type is a
 * finite type holding only ObjectKey.value, with an AiLambdas method as its body.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ObjectKey;
import ballerina.ai.lambdas.AiLambdas;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

import java.util.LinkedHashSet;
import java.util.Set;

public class $r$HttpToolJsonSchema$r$type {

    	public static FPValue functionValue;

    	static {
    		// The value is assigned in a static block rather than a field initializer because the
    		// member set needs an add call before the finite type is built from it.
    		Set<Object> values = new LinkedHashSet<>();
    		values.add(ObjectKey.value);
    		functionValue = new FPValue(
    			AiLambdas::$r$HttpToolJsonSchema$r$type$lambda54$,
    			new BFunctionType(
    				AiModule.aiModule,
    				new Parameter[0],
    				null,
    				new BFiniteType(
    				    "$anonType$OBJECT$_0",
    				    "OBJECT",
    				    values,
    				    6
    				),
    				0x20,
    				"$r$HttpToolJsonSchema$r$type"
    			),
    			null,
    			true
    		);
    	}

    	private $r$HttpToolJsonSchema$r$type () {

    	}
}
