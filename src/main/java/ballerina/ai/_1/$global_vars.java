/*
 * Declares private byte fields named after module-level variables, each 0 in a new instance, and
 * an empty static loadDebugVariables method.
 */
package ballerina.ai._1;

public class $global_vars {

    private byte XML_MEDIA;
    private byte wso2ProviderConfig;
    private byte defaultModelProvider;
    private byte defaultEmbeddingProvider;
    private byte FINAL_ANSWER_REGEX;
    private byte ACTION_INPUT_REGEX;
    private byte urlRegExpr;
    private byte defaultSummarizationPrompt;

    public static void loadDebugVariables() {
    }
}
