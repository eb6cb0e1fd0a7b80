/*
 * Static slot for an embedding provider, typed Object; null until something assigns it.
 */
package ballerina.ai._1.identifiers.global_vars;

public class defaultEmbeddingProvider {

    public static Object embeddingProvider;

    private defaultEmbeddingProvider(){}
}
