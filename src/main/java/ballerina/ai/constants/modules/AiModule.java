package ballerina.ai.constants.modules;

import io.ballerina.runtime.api.Module;

// Module: ballerina/ai:1
public class AiModule {
    /**
     * The one shared descriptor of the ballerina/ai module, major version 1.
     */
    public static final Module aiModule = new Module("ballerina", "ai", "1");
    /**
     * Same object as aiModule; it must stay declared after it, since static fields initialize in
     * order.
     */
    public static final Module module = aiModule;
    /**
     * A third name for that one instance.
     */
    public static final Module $aiModule = aiModule;

    private AiModule() {

    }
}
