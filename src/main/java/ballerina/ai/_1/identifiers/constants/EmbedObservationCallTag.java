/*
 * Holds one boolean, false, exposed through the static field value.
 */
package ballerina.ai._1.identifiers.constants;

public class EmbedObservationCallTag {
    public static boolean value = false;

    private EmbedObservationCallTag() {
    }
}
