/*
 * Two static adapters that read only the Strand from slot 0 of the argument array and return the
 * matching memory function's result for MessageWindowChatMemory.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.memory;

import io.ballerina.runtime.internal.scheduling.Strand;

public class $37memory {

    private $37memory() {
    }

    public static Object $MessageWindowChatMemory_MessageWindowChatMemory_init_size$lambda0$(Object[] args) {
        return memory.$MessageWindowChatMemory_MessageWindowChatMemory_init_size(((Strand) args[0]));
    }

    public static Object $MessageWindowChatMemory_$init$_size$lambda1$(Object[] args) {
        return memory.$MessageWindowChatMemory_$init$_size(((Strand) args[0]));
    }
}
