package ballerina.ai.constants.modules;

import io.ballerina.runtime.api.Module;

// Module: ballerina/jwt:2
public class JwtModule {
    /**
     * The one shared descriptor of the ballerina/jwt module, major version 2.
     */
    public static final Module jwtModule = new Module("ballerina", "jwt", "2");

    /**
     * Private so the class serves only as a constant holder.
     */
    private JwtModule() {

    }
}
