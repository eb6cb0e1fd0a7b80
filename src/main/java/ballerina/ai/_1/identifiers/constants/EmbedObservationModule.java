package ballerina.ai._1.identifiers.constants;

import io.ballerina.runtime.api.values.BString;

/**
 * The observed module id for the embed call of the vector retriever; shares $observabilityConst4.
 */
public class EmbedObservationModule {
    /**
     * Same object as $observabilityConst4.v and $observabilityConst44.v; loading this class
     * initialises $observabilityConst4.
     */
    public static BString value = $observabilityConst4.v;

    private EmbedObservationModule() {
    }
}
