/*
 * Holds a single static boolean, true, shared through the field v.
 */
package ballerina.ai._1.identifiers.constants;

public class $observabilityConst42 {
    public static boolean v = true;

    private $observabilityConst42() {
    }
}
