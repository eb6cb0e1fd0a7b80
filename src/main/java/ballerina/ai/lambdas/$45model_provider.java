/*
 * Unpacks Object arrays into typed calls on model_provider, one adapter per target, always with
 * the Strand at index 0 and the result returned unchanged.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.model_provider;

public class $45model_provider {
    private $45model_provider() {}

    public static java.lang.Object $ModelProvider_ModelProvider_generate_td$lambda0$(java.lang.Object[] args) {
        return model_provider.$ModelProvider_ModelProvider_generate_td(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), ((io.ballerina.runtime.api.values.BObject) args[1]));
    }

    /**
     * Element 1 is forwarded uncast as an Object, while element 2 must be an ArrayValue, so a
     * different array implementation fails at the cast.
     */
    public static java.lang.Object $ModelProvider_ModelProvider_chat_stop$lambda1$(java.lang.Object[] args) {
        return model_provider.$ModelProvider_ModelProvider_chat_stop(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), args[1], ((io.ballerina.runtime.internal.values.ArrayValue) args[2]));
    }

    /**
     * Only two elements are read, and element 1 passes through without any cast.
     */
    public static java.lang.Object $ModelProvider_ModelProvider_chat_tools$lambda2$(java.lang.Object[] args) {
        return model_provider.$ModelProvider_ModelProvider_chat_tools(((io.ballerina.runtime.internal.scheduling.Strand) args[0]), args[1]);
    }

}
