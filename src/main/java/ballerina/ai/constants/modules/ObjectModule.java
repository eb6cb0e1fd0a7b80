package ballerina.ai.constants.modules;

import io.ballerina.runtime.api.Module;

// Module: ballerina/lang.object:0
public class ObjectModule {
    /**
     * The one shared descriptor of the ballerina/lang.object module, major version 0.
     */
    public static final Module objectModule = new Module("ballerina", "lang.object", "0");
    /**
     * Alias of objectModule, not a copy; it must stay declared below that field.
     */
    public static final Module module = objectModule;

    private ObjectModule() {

    }
}
