package ballerina.ai.constants.modules;

import io.ballerina.runtime.api.Module;

// Module: ballerina/constraint:1
public class ConstraintModule {
    /**
     * The one shared descriptor of the ballerina/constraint module, major version 1.
     */
    public static final Module module = new Module("ballerina", "constraint", "1");

    /**
     * Holds only the descriptor; the private constructor keeps it from being instantiated.
     */
    private ConstraintModule() {

    }
}
