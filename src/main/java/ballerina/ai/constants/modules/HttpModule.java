package ballerina.ai.constants.modules;

import io.ballerina.runtime.api.Module;

// Module: ballerina/http:2
public class HttpModule {
    /**
     * The one shared descriptor of the ballerina/http module, major version 2.
     */
    public static final Module httpModule = new Module("ballerina", "http", "2");

    /**
     * Constants holder only; no instances are ever created.
     */
    private HttpModule() {

    }
}
