package ballerina.ai.constants.modules;

import io.ballerina.runtime.api.Module;

// Module: ballerina/time:2
public class TimeModule {
    /**
     * The one shared descriptor of the ballerina/time module, major version 2.
     */
    public static final Module timeModule = new Module("ballerina", "time", "2");

    /**
     * Private constructor; only the static descriptor is meant to be used.
     */
    private TimeModule() {

    }
}
