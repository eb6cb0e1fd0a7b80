/*
 * Resolves a type-name string to a Ballerina runtime RecordType by matching it against a fixed set
 * of keys and calling get() on the matching class imported above. A lookup starts in
 * getRecordType, which forwards to getRecordType0. Any key that method does not match falls
 * through its default branch into getRecordType1, and a key neither method matches yields null.
 * Keys come in two forms, a bare record name such as "Tool" and a parenthesised intersection with
 * readonly that carries a module and number prefix, and each form maps to its own class. The class
 * keeps no fields of its own, so every call is a plain string dispatch.
 */
package ballerina.ai._1.types;

import ballerina.ai._1.types.record_types.$anonType$DEFAULT_GENERATOR_CONFIG$_0;
import ballerina.ai._1.types.record_types.AdditionInfoFlags;
import ballerina.ai._1.types.record_types.AgentConfiguration;
import ballerina.ai._1.types.record_types.AgentIdAuthConfig;
import ballerina.ai._1.types.record_types.AllOfInputSchema;
import ballerina.ai._1.types.record_types.AllOfSchema;
import ballerina.ai._1.types.record_types.AnyOfInputSchema;
import ballerina.ai._1.types.record_types.AnyOfSchema;
import ballerina.ai._1.types.record_types.ArrayInputSchema;
import ballerina.ai._1.types.record_types.ArraySchema;
import ballerina.ai._1.types.record_types.AudioDocument;
import ballerina.ai._1.types.record_types.AuthResponse;
import ballerina.ai._1.types.record_types.Authenticator;
import ballerina.ai._1.types.record_types.AuthorisedResponse;
import ballerina.ai._1.types.record_types.BaseInputSchema;
import ballerina.ai._1.types.record_types.BaseInputTypeSchema;
import ballerina.ai._1.types.record_types.BasePrimitiveTypeSchema;
import ballerina.ai._1.types.record_types.BaseSchema;
import ballerina.ai._1.types.record_types.BaseTypeSchema;
import ballerina.ai._1.types.record_types.BinaryDocument;
import ballerina.ai._1.types.record_types.BooleanSchema;
import ballerina.ai._1.types.record_types.ChatAssistantMessage;
import ballerina.ai._1.types.record_types.ChatClientConfiguration;
import ballerina.ai._1.types.record_types.ChatCompletionFunctions;
import ballerina.ai._1.types.record_types.ChatFunctionMessage;
import ballerina.ai._1.types.record_types.ChatReqMessage;
import ballerina.ai._1.types.record_types.ChatRespMessage;
import ballerina.ai._1.types.record_types.ChatSystemMessage;
import ballerina.ai._1.types.record_types.ChatUserMessage;
import ballerina.ai._1.types.record_types.Chunk;
import ballerina.ai._1.types.record_types.Code;
import ballerina.ai._1.types.record_types.CodeResponse;
import ballerina.ai._1.types.record_types.Components;
import ballerina.ai._1.types.record_types.ConnectionConfig;
import ballerina.ai._1.types.record_types.ConstantValueSchema;
import ballerina.ai._1.types.record_types.ConversationThread;
import ballerina.ai._1.types.record_types.Credential;
import ballerina.ai._1.types.record_types.Discriminator;
import ballerina.ai._1.types.record_types.Document;
import ballerina.ai._1.types.record_types.Encoding;
import ballerina.ai._1.types.record_types.ExecutionError;
import ballerina.ai._1.types.record_types.ExecutionProgress;
import ballerina.ai._1.types.record_types.ExecutionResult;
import ballerina.ai._1.types.record_types.ExecutionStep;
import ballerina.ai._1.types.record_types.ExecutionTrace;
import ballerina.ai._1.types.record_types.FileDocument;
import ballerina.ai._1.types.record_types.FileId;
import ballerina.ai._1.types.record_types.FunctionCall;
import ballerina.ai._1.types.record_types.GeneratorConfig;
import ballerina.ai._1.types.record_types.Header;
import ballerina.ai._1.types.record_types.HttpApiSpecification;
import ballerina.ai._1.types.record_types.HttpInput;
import ballerina.ai._1.types.record_types.HttpOutput;
import ballerina.ai._1.types.record_types.HttpParameters;
import ballerina.ai._1.types.record_types.HttpTool;
import ballerina.ai._1.types.record_types.HttpToolJsonSchema;
import ballerina.ai._1.types.record_types.HybridVector;
import ballerina.ai._1.types.record_types.ImageContentPart;
import ballerina.ai._1.types.record_types.ImageDocument;
import ballerina.ai._1.types.record_types.InMemoryVectorEntry;
import ballerina.ai._1.types.record_types.IntegerSchema;
import ballerina.ai._1.types.record_types.InternalValueSchema;
import ballerina.ai._1.types.record_types.Iteration;
import ballerina.ai._1.types.record_types.JsonArraySchema;
import ballerina.ai._1.types.record_types.JsonSchema;
import ballerina.ai._1.types.record_types.LlmChatResponse;
import ballerina.ai._1.types.record_types.LlmToolResponse;
import ballerina.ai._1.types.record_types.MediaType;
import ballerina.ai._1.types.record_types.Metadata;
import ballerina.ai._1.types.record_types.MetadataFilter;
import ballerina.ai._1.types.record_types.MetadataFilters;
import ballerina.ai._1.types.record_types.ModelAssistedOverflowHandlerConfiguration;
import ballerina.ai._1.types.record_types.NextStep;
import ballerina.ai._1.types.record_types.NotInputSchema;
import ballerina.ai._1.types.record_types.NotSchema;
import ballerina.ai._1.types.record_types.NumberSchema;
import ballerina.ai._1.types.record_types.ObjectInputSchema;
import ballerina.ai._1.types.record_types.ObjectSchemaType1;
import ballerina.ai._1.types.record_types.ObjectSchemaType2;
import ballerina.ai._1.types.record_types.OneOfInputSchema;
import ballerina.ai._1.types.record_types.OneOfSchema;
import ballerina.ai._1.types.record_types.OpenApiSpec;
import ballerina.ai._1.types.record_types.Operation;
import ballerina.ai._1.types.record_types.Parameter;
import ballerina.ai._1.types.record_types.ParameterSchema;
import ballerina.ai._1.types.record_types.PathItem;
import ballerina.ai._1.types.record_types.Paths;
import ballerina.ai._1.types.record_types.Pkce;
import ballerina.ai._1.types.record_types.PrimitiveInputSchema;
import ballerina.ai._1.types.record_types.PromptParts;
import ballerina.ai._1.types.record_types.QueryMatch;
import ballerina.ai._1.types.record_types.QueryParamEncoding;
import ballerina.ai._1.types.record_types.RawConversationThread;
import ballerina.ai._1.types.record_types.RawIteration;
import ballerina.ai._1.types.record_types.RawTrace;
import ballerina.ai._1.types.record_types.Reference;
import ballerina.ai._1.types.record_types.RequestBody;
import ballerina.ai._1.types.record_types.RequestBodySchema;
import ballerina.ai._1.types.record_types.Response;
import ballerina.ai._1.types.record_types.ResponseSchema;
import ballerina.ai._1.types.record_types.Responses;
import ballerina.ai._1.types.record_types.RetryConfig;
import ballerina.ai._1.types.record_types.Scopes;
import ballerina.ai._1.types.record_types.Server;
import ballerina.ai._1.types.record_types.SparseVector;
import ballerina.ai._1.types.record_types.StreamableHttpClientTransportConfig;
import ballerina.ai._1.types.record_types.StringSchema;
import ballerina.ai._1.types.record_types.SystemPrompt;
import ballerina.ai._1.types.record_types.TextChunk;
import ballerina.ai._1.types.record_types.TextContentPart;
import ballerina.ai._1.types.record_types.TextDocument;
import ballerina.ai._1.types.record_types.Token;
import ballerina.ai._1.types.record_types.Tool;
import ballerina.ai._1.types.record_types.ToolAnnotationConfig;
import ballerina.ai._1.types.record_types.ToolConfig;
import ballerina.ai._1.types.record_types.ToolExecutionResult;
import ballerina.ai._1.types.record_types.ToolInfo;
import ballerina.ai._1.types.record_types.ToolOutput;
import ballerina.ai._1.types.record_types.ToolSchema;
import ballerina.ai._1.types.record_types.Trace;
import ballerina.ai._1.types.record_types.TraceChatSystemMessage;
import ballerina.ai._1.types.record_types.TraceChatUserMessage;
import ballerina.ai._1.types.record_types.TraceDataset;
import ballerina.ai._1.types.record_types.TrimOverflowHandlerConfiguration;
import ballerina.ai._1.types.record_types.VectorEntry;
import ballerina.ai._1.types.record_types.VectorMatch;
import ballerina.ai._1.types.record_types.VectorStoreQuery;
import ballerina.ai._1.types.record_types.Wso2ProviderConfig;
import ballerina.ai._1.types.record_types.XmlSchema;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058$anonType$DEFAULT_GENERATOR_CONFIG$_0___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058AgentIdAuthConfig___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058AllOfInputSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058AnyOfInputSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ArrayInputSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatSystemMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ChatUserMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Chunk___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ConstantValueSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ConversationThread___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Credential___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Document___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058FunctionCall___readonly_;
import ballerina.ai._1.types.record_types.GeneratorConfigReadonly;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058HttpApiSpecification___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058HttpTool___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058HybridVector___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Iteration___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058MetadataFilter___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058MetadataFilters___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Metadata___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058NotInputSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ObjectInputSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058OneOfInputSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ParameterSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058PrimitiveInputSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058RequestBodySchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058RetryConfig___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Scopes___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058SparseVector___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058SystemPrompt___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ToolConfig___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058ToolSchema___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Tool___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058TraceChatSystemMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058TraceChatUserMessage___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Trace___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058VectorEntry___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058VectorMatch___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058VectorStoreQuery___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Wso2ProviderConfig___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047crypto_00582_0058KeyStore___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047crypto_00582_0058TrustStore___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047http_00582_0058$anonType$certValidation$ClientSecureSocket$_0___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047http_00582_0058CertKey___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047http_00582_0058ClientSecureSocket___readonly_;

import io.ballerina.runtime.api.types.RecordType;

/**
 * A static-only lookup table with no fields and no instance methods, so nothing has to be created
 * or initialised before getRecordType is called.
 */
public class record_types_2 {

    /**
     * Matching is exact and case-sensitive, because a String switch compares keys with equals, so
     * "Tool" returns Tool.get() while "tool" finds nothing. A null key throws NullPointerException
     * when the switch evaluates it, whereas an unknown non-null key returns null, so callers must
     * check the result before using it.
     */
    public static RecordType getRecordType(String key) {
        // Only this method is visible outside the class, so the two private switches behind it can
        // be rearranged without affecting callers, as long as every key still appears in exactly
        // one of them.
        return getRecordType0(key);
    }

    /**
     * The first half of the table returns at once for any of its own keys and otherwise hands the
     * same key to getRecordType1 through the default branch, so the two switches behave as one
     * table. Because this switch is consulted first, a key placed in both methods would always
     * resolve here and the later entry would never be reached.
     */
    private static RecordType getRecordType0(String key) {
        // The order of cases does not affect which class is chosen, because Java rejects duplicate
        // case labels within one switch, so each key here maps to exactly one get() call.
        return switch (key) {
            // Plain keys such as "Header" carry no module prefix and no readonly marker, and each
            // maps to the imported class of the same name.
            case "Header" -> Header.get();
            case "HttpInput" -> HttpInput.get();
            // An intersection key must match its full text, including the parentheses, the module
            // prefix, the single spaces around the ampersand and the word readonly. For example,
            // "(ballerina/ai:1:ConstantValueSchema & readonly)" reaches the readonly class here,
            // while "ConstantValueSchema" reaches a different class in getRecordType1, so the two
            // forms of one record are separate entries.
            case "(ballerina/ai:1:ConstantValueSchema & readonly)" -> _ballerina_0047ai_00581_0058ConstantValueSchema___readonly_.get();
            case "VectorEntry" -> VectorEntry.get();
            case "VectorMatch" -> VectorMatch.get();
            // The plain and readonly entries of one record need not sit together or even in the
            // same method. "VectorMatch" and its readonly key both resolve in this switch, whereas
            // plain "Chunk" is matched here and its readonly key only in getRecordType1.
            case "(ballerina/ai:1:VectorMatch & readonly)" -> _ballerina_0047ai_00581_0058VectorMatch___readonly_.get();
            case "BasePrimitiveTypeSchema" -> BasePrimitiveTypeSchema.get();
            case "(ballerina/ai:1:VectorEntry & readonly)" -> _ballerina_0047ai_00581_0058VectorEntry___readonly_.get();
            case "ArraySchema" -> ArraySchema.get();
            case "AnyOfSchema" -> AnyOfSchema.get();
            case "JsonSchema" -> JsonSchema.get();
            case "(ballerina/ai:1:Iteration & readonly)" -> _ballerina_0047ai_00581_0058Iteration___readonly_.get();
            case "Scopes" -> Scopes.get();
            case "Server" -> Server.get();
            case "MetadataFilters" -> MetadataFilters.get();
            case "ObjectInputSchema" -> ObjectInputSchema.get();
            case "ChatReqMessage" -> ChatReqMessage.get();
            case "HttpToolJsonSchema" -> HttpToolJsonSchema.get();
            case "BooleanSchema" -> BooleanSchema.get();
            case "Authenticator" -> Authenticator.get();
            case "AnyOfInputSchema" -> AnyOfInputSchema.get();
            case "TraceChatSystemMessage" -> TraceChatSystemMessage.get();
            case "(ballerina/ai:1:ConversationThread & readonly)" -> _ballerina_0047ai_00581_0058ConversationThread___readonly_.get();
            case "(ballerina/ai:1:NotInputSchema & readonly)" -> _ballerina_0047ai_00581_0058NotInputSchema___readonly_.get();
            case "HttpOutput" -> HttpOutput.get();
            case "RequestBody" -> RequestBody.get();
            // The readonly form of this record is resolved in getRecordType1 by a class whose name
            // follows a different pattern from every other readonly entry, so a search for
            // readonly classes by their shared naming pattern misses it.
            case "GeneratorConfig" -> GeneratorConfig.get();
            case "ChatUserMessage" -> ChatUserMessage.get();
            case "(ballerina/ai:1:Document & readonly)" -> _ballerina_0047ai_00581_0058Document___readonly_.get();
            // "QueryParamEncoding" and "Encoding", the latter in getRecordType1, are unrelated
            // keys with separate classes, and a lookup never falls back from one to the other.
            case "QueryParamEncoding" -> QueryParamEncoding.get();
            case "(ballerina/ai:1:SparseVector & readonly)" -> _ballerina_0047ai_00581_0058SparseVector___readonly_.get();
            case "LlmChatResponse" -> LlmChatResponse.get();
            case "(ballerina/ai:1:HttpTool & readonly)" -> _ballerina_0047ai_00581_0058HttpTool___readonly_.get();
            case "ImageDocument" -> ImageDocument.get();
            case "JsonArraySchema" -> JsonArraySchema.get();
            case "(ballerina/ai:1:MetadataFilter & readonly)" -> _ballerina_0047ai_00581_0058MetadataFilter___readonly_.get();
            case "Discriminator" -> Discriminator.get();
            case "NotSchema" -> NotSchema.get();
            case "(ballerina/ai:1:VectorStoreQuery & readonly)" -> _ballerina_0047ai_00581_0058VectorStoreQuery___readonly_.get();
            case "PromptParts" -> PromptParts.get();
            case "(ballerina/ai:1:ParameterSchema & readonly)" -> _ballerina_0047ai_00581_0058ParameterSchema___readonly_.get();
            case "ResponseSchema" -> ResponseSchema.get();
            case "ToolInfo" -> ToolInfo.get();
            case "(ballerina/ai:1:Metadata & readonly)" -> _ballerina_0047ai_00581_0058Metadata___readonly_.get();
            case "HttpParameters" -> HttpParameters.get();
            case "(ballerina/ai:1:Credential & readonly)" -> _ballerina_0047ai_00581_0058Credential___readonly_.get();
            case "ConversationThread" -> ConversationThread.get();
            case "(ballerina/ai:1:ArrayInputSchema & readonly)" -> _ballerina_0047ai_00581_0058ArrayInputSchema___readonly_.get();
            case "(ballerina/ai:1:ChatAssistantMessage & readonly)" -> _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get();
            case "AdditionInfoFlags" -> AdditionInfoFlags.get();
            case "Operation" -> Operation.get();
            case "SystemPrompt" -> SystemPrompt.get();
            case "BinaryDocument" -> BinaryDocument.get();
            case "ParameterSchema" -> ParameterSchema.get();
            case "AuthResponse" -> AuthResponse.get();
            case "ChatRespMessage" -> ChatRespMessage.get();
            case "BaseInputTypeSchema" -> BaseInputTypeSchema.get();
            case "ConnectionConfig" -> ConnectionConfig.get();
            case "StreamableHttpClientTransportConfig" -> StreamableHttpClientTransportConfig.get();
            case "(ballerina/ai:1:Trace & readonly)" -> _ballerina_0047ai_00581_0058Trace___readonly_.get();
            case "Metadata" -> Metadata.get();
            case "AuthorisedResponse" -> AuthorisedResponse.get();
            case "ChatFunctionMessage" -> ChatFunctionMessage.get();
            case "(ballerina/ai:1:AdditionInfoFlags & readonly)" -> _ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_.get();
            case "ToolExecutionResult" -> ToolExecutionResult.get();
            case "Parameter" -> Parameter.get();
            // "InMemoryVectorEntry" is its own key and does not resolve through "VectorEntry", so
            // each name must be requested exactly as it is listed.
            case "InMemoryVectorEntry" -> InMemoryVectorEntry.get();
            case "BaseTypeSchema" -> BaseTypeSchema.get();
            case "IntegerSchema" -> IntegerSchema.get();
            case "TraceChatUserMessage" -> TraceChatUserMessage.get();
            case "Response" -> Response.get();
            case "AudioDocument" -> AudioDocument.get();
            case "FileDocument" -> FileDocument.get();
            case "HybridVector" -> HybridVector.get();
            case "(ballerina/ai:1:RetryConfig & readonly)" -> _ballerina_0047ai_00581_0058RetryConfig___readonly_.get();
            case "AgentConfiguration" -> AgentConfiguration.get();
            // Keys are not limited to the ai module. This key and the KeyStore key in
            // getRecordType1 carry a crypto prefix, and several others carry an http prefix, yet
            // each still maps to a class imported from the same record_types package.
            case "(ballerina/crypto:2:TrustStore & readonly)" -> _ballerina_0047crypto_00582_0058TrustStore___readonly_.get();
            case "(ballerina/ai:1:TrimOverflowHandlerConfiguration & readonly)" -> _ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_.get();
            case "TrimOverflowHandlerConfiguration" -> TrimOverflowHandlerConfiguration.get();
            case "MediaType" -> MediaType.get();
            case "VectorStoreQuery" -> VectorStoreQuery.get();
            case "(ballerina/ai:1:SystemPrompt & readonly)" -> _ballerina_0047ai_00581_0058SystemPrompt___readonly_.get();
            case "(ballerina/ai:1:MetadataFilters & readonly)" -> _ballerina_0047ai_00581_0058MetadataFilters___readonly_.get();
            case "HttpTool" -> HttpTool.get();
            case "(ballerina/ai:1:AnyOfInputSchema & readonly)" -> _ballerina_0047ai_00581_0058AnyOfInputSchema___readonly_.get();
            case "RetryConfig" -> RetryConfig.get();
            case "FunctionCall" -> FunctionCall.get();
            case "AgentIdAuthConfig" -> AgentIdAuthConfig.get();
            // The http-prefixed keys appear only in their readonly intersection form, so in this
            // table the bare name "CertKey" matches nothing and ends as null.
            case "(ballerina/http:2:CertKey & readonly)" -> _ballerina_0047http_00582_0058CertKey___readonly_.get();
            case "Code" -> Code.get();
            case "Pkce" -> Pkce.get();
            case "Tool" -> Tool.get();
            case "Iteration" -> Iteration.get();
            case "LlmToolResponse" -> LlmToolResponse.get();
            case "Responses" -> Responses.get();
            case "ChatAssistantMessage" -> ChatAssistantMessage.get();
            case "(ballerina/ai:1:OneOfInputSchema & readonly)" -> _ballerina_0047ai_00581_0058OneOfInputSchema___readonly_.get();
            // Anonymous types appear under their generated name inside the intersection key, so
            // the whole string, dollar signs and trailing index included, must match character for
            // character.
            case "(ballerina/http:2:$anonType$protocol$ClientSecureSocket$_0 & readonly)" -> _ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_.get();
            case "Chunk" -> Chunk.get();
            case "Paths" -> Paths.get();
            // Every key not listed above is passed on unchanged. For example, "Token" fails each
            // case here and is returned by getRecordType1 as Token.get(), while "token" fails in
            // both methods and ends as null.
            default -> getRecordType1(key);
        };
    }

    /**
     * The second half of the table is reached only from the default branch of getRecordType0. Its
     * own default returns null, which is the single point where an unknown key becomes a null
     * result for the caller of getRecordType.
     */
    private static RecordType getRecordType1(String key) {
        // A new key can be added to either switch with the same outcome, provided it is not
        // already present in getRecordType0, whose match would take precedence.
        return switch (key) {
            case "Token" -> Token.get();
            case "Trace" -> Trace.get();
            case "(ballerina/ai:1:Wso2ProviderConfig & readonly)" -> _ballerina_0047ai_00581_0058Wso2ProviderConfig___readonly_.get();
            case "ChatSystemMessage" -> ChatSystemMessage.get();
            case "(ballerina/ai:1:HttpApiSpecification & readonly)" -> _ballerina_0047ai_00581_0058HttpApiSpecification___readonly_.get();
            case "NotInputSchema" -> NotInputSchema.get();
            case "StringSchema" -> StringSchema.get();
            case "(ballerina/ai:1:Chunk & readonly)" -> _ballerina_0047ai_00581_0058Chunk___readonly_.get();
            case "(ballerina/ai:1:TraceChatUserMessage & readonly)" -> _ballerina_0047ai_00581_0058TraceChatUserMessage___readonly_.get();
            case "ExecutionResult" -> ExecutionResult.get();
            case "XmlSchema" -> XmlSchema.get();
            // This key is the source text of a closed record with no fields, written with one
            // space between the bars, and it resolves to the generated anonymous-type class. The
            // readonly counterpart of that class is matched a few cases below under its generated
            // name inside an intersection key, not under this text, so the two spellings are not
            // interchangeable.
            case "record {| |}" -> $anonType$DEFAULT_GENERATOR_CONFIG$_0.get();
            case "(ballerina/ai:1:AgentIdAuthConfig & readonly)" -> _ballerina_0047ai_00581_0058AgentIdAuthConfig___readonly_.get();
            case "ChatCompletionFunctions" -> ChatCompletionFunctions.get();
            case "PrimitiveInputSchema" -> PrimitiveInputSchema.get();
            case "(ballerina/ai:1:TraceChatSystemMessage & readonly)" -> _ballerina_0047ai_00581_0058TraceChatSystemMessage___readonly_.get();
            case "OneOfSchema" -> OneOfSchema.get();
            case "AllOfSchema" -> AllOfSchema.get();
            // "RawTrace" is independent of "Trace" above, just as "RawConversationThread" and
            // "RawIteration" below are independent of their unprefixed keys in getRecordType0, so
            // each prefixed and unprefixed pair resolves to two different classes.
            case "RawTrace" -> RawTrace.get();
            case "(ballerina/ai:1:ChatUserMessage & readonly)" -> _ballerina_0047ai_00581_0058ChatUserMessage___readonly_.get();
            case "MetadataFilter" -> MetadataFilter.get();
            case "(ballerina/ai:1:RequestBodySchema & readonly)" -> _ballerina_0047ai_00581_0058RequestBodySchema___readonly_.get();
            case "(ballerina/ai:1:HybridVector & readonly)" -> _ballerina_0047ai_00581_0058HybridVector___readonly_.get();
            case "(ballerina/ai:1:ToolSchema & readonly)" -> _ballerina_0047ai_00581_0058ToolSchema___readonly_.get();
            case "OpenApiSpec" -> OpenApiSpec.get();
            case "RequestBodySchema" -> RequestBodySchema.get();
            case "TextDocument" -> TextDocument.get();
            case "TextContentPart" -> TextContentPart.get();
            case "(ballerina/ai:1:ObjectInputSchema & readonly)" -> _ballerina_0047ai_00581_0058ObjectInputSchema___readonly_.get();
            case "ArrayInputSchema" -> ArrayInputSchema.get();
            case "(ballerina/ai:1:$anonType$DEFAULT_GENERATOR_CONFIG$_0 & readonly)" -> _ballerina_0047ai_00581_0058$anonType$DEFAULT_GENERATOR_CONFIG$_0___readonly_.get();
            case "Document" -> Document.get();
            case "TextChunk" -> TextChunk.get();
            case "ModelAssistedOverflowHandlerConfiguration" -> ModelAssistedOverflowHandlerConfiguration.get();
            case "ChatClientConfiguration" -> ChatClientConfiguration.get();
            case "RawConversationThread" -> RawConversationThread.get();
            case "(ballerina/crypto:2:KeyStore & readonly)" -> _ballerina_0047crypto_00582_0058KeyStore___readonly_.get();
            case "(ballerina/http:2:ClientSecureSocket & readonly)" -> _ballerina_0047http_00582_0058ClientSecureSocket___readonly_.get();
            case "BaseInputSchema" -> BaseInputSchema.get();
            case "ExecutionProgress" -> ExecutionProgress.get();
            case "Reference" -> Reference.get();
            // Unlike the other readonly entries, this key resolves to GeneratorConfigReadonly, a
            // class named after the record with a suffix. The key text still follows the shared
            // parenthesised form, so callers pass the same string shape as for every other
            // readonly record.
            case "(ballerina/ai:1:GeneratorConfig & readonly)" -> GeneratorConfigReadonly.get();
            case "BaseSchema" -> BaseSchema.get();
            case "ToolConfig" -> ToolConfig.get();
            case "NumberSchema" -> NumberSchema.get();
            case "Wso2ProviderConfig" -> Wso2ProviderConfig.get();
            case "(ballerina/ai:1:PrimitiveInputSchema & readonly)" -> _ballerina_0047ai_00581_0058PrimitiveInputSchema___readonly_.get();
            case "PathItem" -> PathItem.get();
            case "Credential" -> Credential.get();
            case "OneOfInputSchema" -> OneOfInputSchema.get();
            case "(ballerina/ai:1:Scopes & readonly)" -> _ballerina_0047ai_00581_0058Scopes___readonly_.get();
            case "NextStep" -> NextStep.get();
            case "(ballerina/ai:1:ToolConfig & readonly)" -> _ballerina_0047ai_00581_0058ToolConfig___readonly_.get();
            case "SparseVector" -> SparseVector.get();
            case "ToolOutput" -> ToolOutput.get();
            case "Components" -> Components.get();
            case "ConstantValueSchema" -> ConstantValueSchema.get();
            case "ToolSchema" -> ToolSchema.get();
            case "InternalValueSchema" -> InternalValueSchema.get();
            case "ExecutionStep" -> ExecutionStep.get();
            case "Encoding" -> Encoding.get();
            case "HttpApiSpecification" -> HttpApiSpecification.get();
            case "ExecutionError" -> ExecutionError.get();
            case "QueryMatch" -> QueryMatch.get();
            case "ExecutionTrace" -> ExecutionTrace.get();
            case "CodeResponse" -> CodeResponse.get();
            // ObjectSchemaType1 and ObjectSchemaType2 are distinct keys with distinct classes, and
            // nothing here relates them, so each must be requested by its exact name.
            case "ObjectSchemaType1" -> ObjectSchemaType1.get();
            case "ObjectSchemaType2" -> ObjectSchemaType2.get();
            case "TraceDataset" -> TraceDataset.get();
            case "RawIteration" -> RawIteration.get();
            // This key nests a generated anonymous-type name inside an http-prefixed intersection,
            // so it has to reproduce both the prefix and the generated name exactly to reach its
            // class.
            case "(ballerina/http:2:$anonType$certValidation$ClientSecureSocket$_0 & readonly)" -> _ballerina_0047http_00582_0058$anonType$certValidation$ClientSecureSocket$_0___readonly_.get();
            case "(ballerina/ai:1:ChatSystemMessage & readonly)" -> _ballerina_0047ai_00581_0058ChatSystemMessage___readonly_.get();
            case "(ballerina/ai:1:AllOfInputSchema & readonly)" -> _ballerina_0047ai_00581_0058AllOfInputSchema___readonly_.get();
            case "ToolAnnotationConfig" -> ToolAnnotationConfig.get();
            case "AllOfInputSchema" -> AllOfInputSchema.get();
            case "ImageContentPart" -> ImageContentPart.get();
            case "(ballerina/ai:1:Tool & readonly)" -> _ballerina_0047ai_00581_0058Tool___readonly_.get();
            case "(ballerina/ai:1:ChatFunctionMessage & readonly)" -> _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get();
            case "FileId" -> FileId.get();
            case "(ballerina/ai:1:FunctionCall & readonly)" -> _ballerina_0047ai_00581_0058FunctionCall___readonly_.get();
            // This is reached only when neither switch matched; returning null rather than
            // throwing leaves callers to detect a key that lies outside both tables.
            default -> null;
        };
    }
}
