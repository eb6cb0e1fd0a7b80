/*
 * Holds one shared static boolean flag, false; the class cannot be instantiated.
 */
package ballerina.ai._1.identifiers.constants;

public class $observabilityConst1 {
    public static boolean v = false;

    private $observabilityConst1() {
    }
}
