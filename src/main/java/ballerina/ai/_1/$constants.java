/*
 * Declares one private byte field for each named constant of the module, from agent and
 * text-splitting names through OpenAPI, filter and HTTP method names, plus an empty static
 * loadDebugVariables method. The fields are instance fields and the method is static, so calling
 * the method needs no instance and touches none of them.
 */
package ballerina.ai._1;

public class $constants {

    /**
     * Each field is a private, non-static byte with no initializer, so in any new instance every
     * one of them holds 0 until it is set. The names give no value or type for the constants
     * themselves.
     */
    private byte INFER_TOOL_COUNT;
    private byte DEFAULT_MINIMUM_MAX_ITERATIONS;
    private byte REACT_AGENT;
    private byte FUNCTION_CALL_AGENT;
    private byte CHARACTER;
    private byte WORD;
    private byte LINE;
    private byte SENTENCE;
    private byte PARAGRAPH;
    private byte MARKDOWN_HEADER;
    private byte CODE_BLOCK;
    private byte HORIZONTAL_LINE;
    private byte HTML_HEADER;
    private byte HTML_PARAGRAPH;
    private byte HTML_LINE;
    private byte OBSERVATION_KEY;
    private byte OPENAPI_COMPONENTS_KEY;
    private byte OPENAPI_PATTERN_DATE;
    private byte OPENAPI_PATTERN_DATE_TIME;
    private byte THOUGHT_KEY;
    private byte BACKTICKS;
    private byte DEFAULT_SESSION_ID;
    private byte DEFAULT_EXECUTION_ID;
    private byte ACTION_KEY;
    private byte ACTION_NAME_KEY;
    private byte ACTION_ARGUEMENTS_KEY;
    private byte XML_NAMESPACE;
    private byte XML_CONTENT;
    private byte CODE;
    private byte DIRECT;
    private byte APPLICATION_JSON;
    private byte CODE_CHALLENGE_S256;
    private byte UTF8_ENCODING;
    private byte AMPERSAND;
    private byte CONTENT_TYPE_HEADER;
    private byte APPLICATION_X_WWW_FORM_URLENCODED;
    private byte AUTHN_HEADER;
    private byte AUTHORIZE;
    private byte AUTHORIZATION_CODE;
    private byte TOKEN;
    private byte INTROSPECT;
    private byte TOKEN_WITH_EQUAL;
    private byte TOKEN_TYPE_HINT;
    private byte PKCE_CODE_VERIFIER_CHARSET;
    private byte EMPTY_STRING;
    private byte SPACE;
    private byte DASH;
    private byte UNDERSCORE;
    private byte SCOPES;
    private byte PDF;
    private byte DOCX;
    private byte PPTX;
    private byte HTML;
    private byte HTM;
    private byte MARKDOWN;
    private byte JSON_CONVERSION_ERROR;
    private byte CONVERSION_ERROR;
    private byte ERROR_MESSAGE;
    private byte RESULT;
    private byte GET_RESULTS_TOOL;
    private byte FUNCTION;
    private byte NO_RELEVANT_RESPONSE_FROM_THE_LLM;
    private byte SYSTEM;
    private byte USER;
    private byte ASSISTANT;
    private byte DEFAULT_TEMPERATURE;
    private byte DEFAULT_GENERATOR_CONFIG;
    private byte QUERY;
    private byte HEADER;
    private byte PATH;
    private byte COOKIE;
    private byte FORM;
    private byte SIMPLE;
    private byte MATRIX;
    private byte LABEL;
    private byte SPACEDELIMITED;
    private byte PIPEDELIMITED;
    private byte DEEPOBJECT;
    /**
     * Like the other fields, these operator names are plain byte slots, not enum constants, so
     * they carry no ordering, comparison or string form of their own.
     */
    private byte EQUAL;
    private byte NOT_EQUAL;
    private byte GREATER_THAN;
    private byte LESS_THAN;
    private byte GREATER_THAN_OR_EQUAL;
    private byte LESS_THAN_OR_EQUAL;
    private byte IN;
    private byte NOT_IN;
    private byte AND;
    private byte OR;
    private byte DENSE;
    private byte SPARSE;
    private byte HYBRID;
    private byte COSINE;
    private byte EUCLIDEAN;
    private byte DOT_PRODUCT;
    private byte VECTOR_KNOWLDEGE_BASE;
    private byte STRING;
    private byte INTEGER;
    private byte FLOAT;
    private byte BOOLEAN;
    private byte NUMBER;
    private byte OBJECT;
    private byte ARRAY;
    private byte NULL;
    private byte GET;
    private byte POST;
    private byte DELETE;
    private byte PUT;
    private byte PATCH;
    private byte HEAD;
    private byte OPTIONS;
    private byte AUTO;
    private byte DISABLE;
    private byte NO_FILTER;
    private byte LLM_FILTER;

    /**
     * Static, with no parameters and an empty body, so a call has no effect and needs no instance
     * of $constants.
     */
    public static void loadDebugVariables() {
    }
}
