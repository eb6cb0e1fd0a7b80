package ballerina.ai.constants.modules;

import io.ballerina.runtime.api.Module;

// Module: ballerina/lang.query:0
public class QueryModule {
    /**
     * The one shared descriptor of the ballerina/lang.query module, major version 0.
     */
    public static final Module queryModule = new Module("ballerina", "lang.query", "0");

    /**
     * Constants holder; the constructor is private, so no instance exists.
     */
    private QueryModule() {

    }
}
