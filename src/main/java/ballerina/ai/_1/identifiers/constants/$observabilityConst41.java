/*
 * Holds a single static boolean, false, shared through the field v.
 */
package ballerina.ai._1.identifiers.constants;

public class $observabilityConst41 {
    public static boolean v = false;

    private $observabilityConst41() {
    }
}
