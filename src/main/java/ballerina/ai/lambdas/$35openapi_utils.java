/*
 * Static adapters that unpack a boxed argument array for the openapi_utils functions of
 * OpenApiSpecVisitor, each casting slot 0 to Strand and returning the delegate's result as it is.
 * The two additionalInfoFlags adapters need only the Strand; the visitSchema one also passes slot
 * 1 uncast as Object.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.openapi_utils;

import io.ballerina.runtime.internal.scheduling.Strand;

public class $35openapi_utils {

    private $35openapi_utils() {
    }

    public static Object $OpenApiSpecVisitor_OpenApiSpecVisitor_init_additionalInfoFlags$lambda0$(Object[] args) {
        return openapi_utils.$OpenApiSpecVisitor_OpenApiSpecVisitor_init_additionalInfoFlags(((Strand) args[0]));
    }

    public static Object $OpenApiSpecVisitor_$init$_additionalInfoFlags$lambda1$(Object[] args) {
        return openapi_utils.$OpenApiSpecVisitor_$init$_additionalInfoFlags(((Strand) args[0]));
    }

    public static Object $OpenApiSpecVisitor_OpenApiSpecVisitor_visitSchema_isXml$lambda2$(Object[] args) {
        return openapi_utils.$OpenApiSpecVisitor_OpenApiSpecVisitor_visitSchema_isXml(((Strand) args[0]), args[1]);
    }
}
