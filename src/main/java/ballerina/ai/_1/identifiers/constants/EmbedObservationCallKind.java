/*
 * Holds one boolean, true, exposed through the static field value.
 */
package ballerina.ai._1.identifiers.constants;

public class EmbedObservationCallKind {
    public static boolean value = true;

    private EmbedObservationCallKind() {
    }
}
