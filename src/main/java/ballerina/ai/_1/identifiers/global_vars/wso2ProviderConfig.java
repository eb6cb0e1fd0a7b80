/*
 * Exposes one public static Object field, which its static initializer leaves null.
 */
package ballerina.ai._1.identifiers.global_vars;

public class wso2ProviderConfig {
 
    public static Object v; 

    private wso2ProviderConfig () {}

    static {
        v = null;
        v = v;
    }

     
}
