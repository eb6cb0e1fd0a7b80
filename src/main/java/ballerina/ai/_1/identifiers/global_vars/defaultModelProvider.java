/*
 * Static slot for a model provider, typed Object; null until something assigns it.
 */
package ballerina.ai._1.identifiers.global_vars;

public class defaultModelProvider {

    public static Object modelProvider;

    private defaultModelProvider(){}
}
