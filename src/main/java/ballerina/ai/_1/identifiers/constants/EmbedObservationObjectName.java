/*
 * Keeps one boolean, false, exposed through the static field value.
 */
package ballerina.ai._1.identifiers.constants;

public class EmbedObservationObjectName {
    public static boolean value = false;

    private EmbedObservationObjectName() {
    }
}
