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
 * Lookup table from type name strings to the RecordType objects of the generated record classes.
 * Plain names, readonly intersection names and one anonymous record form all share a single string
 * key space.
 */
public class record_types_2 {

    /**
     * Public entry point that maps a type name string to its runtime RecordType. Matching is exact
     * and case-sensitive, with no trimming or normalising, so "header" or " Header" resolve to
     * null. A null key is not treated as unknown: a Java switch on a null String throws
     * NullPointerException before any case is tried, so null must be ruled out by the caller.
     */
    public static RecordType getRecordType(String key) {
        return getRecordType0(key);
    }

    /**
     * Resolves a key against the first half of the table. Any key not matched here is passed on to
     * getRecordType1 unchanged, so a key listed in both methods would always resolve to the entry
     * in this method and the later one would never be reached. Within this one switch, Java
     * rejects a repeated case label at compile time, but it cannot catch a repeat across the two
     * methods, so check both before adding a key.
     */
    private static RecordType getRecordType0(String key) {
        return switch (key) {
            // Every arm casts through Object before casting to RecordType. The double cast
            // compiles whatever static type get() declares, so a mismatch between the declared and
            // actual type is caught only at run time, as a ClassCastException on the lookup that
            // reaches that arm, not when this class is compiled.
            case "Header" -> (RecordType) (Object) Header.get();
            case "HttpInput" -> (RecordType) (Object) HttpInput.get();
            // Keys in the form "(module:version:Name & readonly)" are separate entries from the
            // plain names and map to their own readonly classes. Looking up "ConstantValueSchema"
            // never returns this type, and this key never returns the plain one, so a readonly
            // type needs its full parenthesised string, including the spaces around the ampersand.
            case "(ballerina/ai:1:ConstantValueSchema & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058ConstantValueSchema___readonly_.get();
            case "VectorEntry" -> (RecordType) (Object) VectorEntry.get();
            case "VectorMatch" -> (RecordType) (Object) VectorMatch.get();
            case "(ballerina/ai:1:VectorMatch & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058VectorMatch___readonly_.get();
            case "BasePrimitiveTypeSchema" -> (RecordType) (Object) BasePrimitiveTypeSchema.get();
            case "(ballerina/ai:1:VectorEntry & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058VectorEntry___readonly_.get();
            case "ArraySchema" -> (RecordType) (Object) ArraySchema.get();
            case "AnyOfSchema" -> (RecordType) (Object) AnyOfSchema.get();
            case "JsonSchema" -> (RecordType) (Object) JsonSchema.get();
            case "(ballerina/ai:1:Iteration & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058Iteration___readonly_.get();
            case "Scopes" -> (RecordType) (Object) Scopes.get();
            case "Server" -> (RecordType) (Object) Server.get();
            case "MetadataFilters" -> (RecordType) (Object) MetadataFilters.get();
            case "ObjectInputSchema" -> (RecordType) (Object) ObjectInputSchema.get();
            case "ChatReqMessage" -> (RecordType) (Object) ChatReqMessage.get();
            case "HttpToolJsonSchema" -> (RecordType) (Object) HttpToolJsonSchema.get();
            case "BooleanSchema" -> (RecordType) (Object) BooleanSchema.get();
            case "Authenticator" -> (RecordType) (Object) Authenticator.get();
            case "AnyOfInputSchema" -> (RecordType) (Object) AnyOfInputSchema.get();
            case "TraceChatSystemMessage" -> (RecordType) (Object) TraceChatSystemMessage.get();
            case "(ballerina/ai:1:ConversationThread & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058ConversationThread___readonly_.get();
            case "(ballerina/ai:1:NotInputSchema & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058NotInputSchema___readonly_.get();
            case "HttpOutput" -> (RecordType) (Object) HttpOutput.get();
            case "RequestBody" -> (RecordType) (Object) RequestBody.get();
            case "GeneratorConfig" -> (RecordType) (Object) GeneratorConfig.get();
            case "ChatUserMessage" -> (RecordType) (Object) ChatUserMessage.get();
            case "(ballerina/ai:1:Document & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058Document___readonly_.get();
            case "QueryParamEncoding" -> (RecordType) (Object) QueryParamEncoding.get();
            case "(ballerina/ai:1:SparseVector & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058SparseVector___readonly_.get();
            case "LlmChatResponse" -> (RecordType) (Object) LlmChatResponse.get();
            case "(ballerina/ai:1:HttpTool & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058HttpTool___readonly_.get();
            case "ImageDocument" -> (RecordType) (Object) ImageDocument.get();
            case "JsonArraySchema" -> (RecordType) (Object) JsonArraySchema.get();
            case "(ballerina/ai:1:MetadataFilter & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058MetadataFilter___readonly_.get();
            case "Discriminator" -> (RecordType) (Object) Discriminator.get();
            case "NotSchema" -> (RecordType) (Object) NotSchema.get();
            case "(ballerina/ai:1:VectorStoreQuery & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058VectorStoreQuery___readonly_.get();
            case "PromptParts" -> (RecordType) (Object) PromptParts.get();
            case "(ballerina/ai:1:ParameterSchema & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058ParameterSchema___readonly_.get();
            case "ResponseSchema" -> (RecordType) (Object) ResponseSchema.get();
            case "ToolInfo" -> (RecordType) (Object) ToolInfo.get();
            case "(ballerina/ai:1:Metadata & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058Metadata___readonly_.get();
            case "HttpParameters" -> (RecordType) (Object) HttpParameters.get();
            case "(ballerina/ai:1:Credential & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058Credential___readonly_.get();
            case "ConversationThread" -> (RecordType) (Object) ConversationThread.get();
            case "(ballerina/ai:1:ArrayInputSchema & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058ArrayInputSchema___readonly_.get();
            case "(ballerina/ai:1:ChatAssistantMessage & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get();
            case "AdditionInfoFlags" -> (RecordType) (Object) AdditionInfoFlags.get();
            case "Operation" -> (RecordType) (Object) Operation.get();
            case "SystemPrompt" -> (RecordType) (Object) SystemPrompt.get();
            case "BinaryDocument" -> (RecordType) (Object) BinaryDocument.get();
            case "ParameterSchema" -> (RecordType) (Object) ParameterSchema.get();
            case "AuthResponse" -> (RecordType) (Object) AuthResponse.get();
            case "ChatRespMessage" -> (RecordType) (Object) ChatRespMessage.get();
            case "BaseInputTypeSchema" -> (RecordType) (Object) BaseInputTypeSchema.get();
            case "ConnectionConfig" -> (RecordType) (Object) ConnectionConfig.get();
            case "StreamableHttpClientTransportConfig" -> (RecordType) (Object) StreamableHttpClientTransportConfig.get();
            case "(ballerina/ai:1:Trace & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058Trace___readonly_.get();
            case "Metadata" -> (RecordType) (Object) Metadata.get();
            case "AuthorisedResponse" -> (RecordType) (Object) AuthorisedResponse.get();
            case "ChatFunctionMessage" -> (RecordType) (Object) ChatFunctionMessage.get();
            case "(ballerina/ai:1:AdditionInfoFlags & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_.get();
            case "ToolExecutionResult" -> (RecordType) (Object) ToolExecutionResult.get();
            case "Parameter" -> (RecordType) (Object) Parameter.get();
            case "InMemoryVectorEntry" -> (RecordType) (Object) InMemoryVectorEntry.get();
            case "BaseTypeSchema" -> (RecordType) (Object) BaseTypeSchema.get();
            case "IntegerSchema" -> (RecordType) (Object) IntegerSchema.get();
            case "TraceChatUserMessage" -> (RecordType) (Object) TraceChatUserMessage.get();
            case "Response" -> (RecordType) (Object) Response.get();
            case "AudioDocument" -> (RecordType) (Object) AudioDocument.get();
            case "FileDocument" -> (RecordType) (Object) FileDocument.get();
            case "HybridVector" -> (RecordType) (Object) HybridVector.get();
            case "(ballerina/ai:1:RetryConfig & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058RetryConfig___readonly_.get();
            case "AgentConfiguration" -> (RecordType) (Object) AgentConfiguration.get();
            // Not every key belongs to the ai module: this one and the other crypto and http
            // entries carry their own module name and version inside the key. Changing either part
            // of the string in a caller breaks the match and gives null.
            case "(ballerina/crypto:2:TrustStore & readonly)" -> (RecordType) (Object) _ballerina_0047crypto_00582_0058TrustStore___readonly_.get();
            case "(ballerina/ai:1:TrimOverflowHandlerConfiguration & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_.get();
            case "TrimOverflowHandlerConfiguration" -> (RecordType) (Object) TrimOverflowHandlerConfiguration.get();
            case "MediaType" -> (RecordType) (Object) MediaType.get();
            case "VectorStoreQuery" -> (RecordType) (Object) VectorStoreQuery.get();
            case "(ballerina/ai:1:SystemPrompt & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058SystemPrompt___readonly_.get();
            case "(ballerina/ai:1:MetadataFilters & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058MetadataFilters___readonly_.get();
            case "HttpTool" -> (RecordType) (Object) HttpTool.get();
            case "(ballerina/ai:1:AnyOfInputSchema & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058AnyOfInputSchema___readonly_.get();
            case "RetryConfig" -> (RecordType) (Object) RetryConfig.get();
            case "FunctionCall" -> (RecordType) (Object) FunctionCall.get();
            case "AgentIdAuthConfig" -> (RecordType) (Object) AgentIdAuthConfig.get();
            case "(ballerina/http:2:CertKey & readonly)" -> (RecordType) (Object) _ballerina_0047http_00582_0058CertKey___readonly_.get();
            case "Code" -> (RecordType) (Object) Code.get();
            case "Pkce" -> (RecordType) (Object) Pkce.get();
            case "Tool" -> (RecordType) (Object) Tool.get();
            case "Iteration" -> (RecordType) (Object) Iteration.get();
            case "LlmToolResponse" -> (RecordType) (Object) LlmToolResponse.get();
            case "Responses" -> (RecordType) (Object) Responses.get();
            case "ChatAssistantMessage" -> (RecordType) (Object) ChatAssistantMessage.get();
            case "(ballerina/ai:1:OneOfInputSchema & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058OneOfInputSchema___readonly_.get();
            // The dollar signs and the _0 suffix are part of the key and must match character for
            // character. They are kept as they appear in the class name.
            case "(ballerina/http:2:$anonType$protocol$ClientSecureSocket$_0 & readonly)" -> (RecordType) (Object) _ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_.get();
            case "Chunk" -> (RecordType) (Object) Chunk.get();
            case "Paths" -> (RecordType) (Object) Paths.get();
            default -> getRecordType1(key);
        };
    }

    /**
     * Second half of the lookup table, reached only when getRecordType0 found no match. Its
     * default returns null, which makes null the single "unknown key" result of the whole lookup.
     * Callers must test for it, since nothing here throws for a name that has no record type.
     */
    private static RecordType getRecordType1(String key) {
        return switch (key) {
            // Case order inside a switch on String has no effect on the result, because only one
            // label can equal the key. New entries can therefore go anywhere in either method, as
            // long as the key string appears just once across both.
            case "Token" -> (RecordType) (Object) Token.get();
            case "Trace" -> (RecordType) (Object) Trace.get();
            case "(ballerina/ai:1:Wso2ProviderConfig & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058Wso2ProviderConfig___readonly_.get();
            case "ChatSystemMessage" -> (RecordType) (Object) ChatSystemMessage.get();
            case "(ballerina/ai:1:HttpApiSpecification & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058HttpApiSpecification___readonly_.get();
            case "NotInputSchema" -> (RecordType) (Object) NotInputSchema.get();
            case "StringSchema" -> (RecordType) (Object) StringSchema.get();
            case "(ballerina/ai:1:Chunk & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058Chunk___readonly_.get();
            case "(ballerina/ai:1:TraceChatUserMessage & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058TraceChatUserMessage___readonly_.get();
            case "ExecutionResult" -> (RecordType) (Object) ExecutionResult.get();
            case "XmlSchema" -> (RecordType) (Object) XmlSchema.get();
            // This key is the literal text "record {| |}", spaces included, and it resolves to the
            // plain anonymous type class. The readonly form of the same type is a different key,
            // listed further down in this method.
            case "record {| |}" -> (RecordType) (Object) $anonType$DEFAULT_GENERATOR_CONFIG$_0.get();
            case "(ballerina/ai:1:AgentIdAuthConfig & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058AgentIdAuthConfig___readonly_.get();
            case "ChatCompletionFunctions" -> (RecordType) (Object) ChatCompletionFunctions.get();
            case "PrimitiveInputSchema" -> (RecordType) (Object) PrimitiveInputSchema.get();
            case "(ballerina/ai:1:TraceChatSystemMessage & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058TraceChatSystemMessage___readonly_.get();
            case "OneOfSchema" -> (RecordType) (Object) OneOfSchema.get();
            case "AllOfSchema" -> (RecordType) (Object) AllOfSchema.get();
            case "RawTrace" -> (RecordType) (Object) RawTrace.get();
            case "(ballerina/ai:1:ChatUserMessage & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058ChatUserMessage___readonly_.get();
            case "MetadataFilter" -> (RecordType) (Object) MetadataFilter.get();
            case "(ballerina/ai:1:RequestBodySchema & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058RequestBodySchema___readonly_.get();
            case "(ballerina/ai:1:HybridVector & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058HybridVector___readonly_.get();
            case "(ballerina/ai:1:ToolSchema & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058ToolSchema___readonly_.get();
            case "OpenApiSpec" -> (RecordType) (Object) OpenApiSpec.get();
            case "RequestBodySchema" -> (RecordType) (Object) RequestBodySchema.get();
            case "TextDocument" -> (RecordType) (Object) TextDocument.get();
            case "TextContentPart" -> (RecordType) (Object) TextContentPart.get();
            case "(ballerina/ai:1:ObjectInputSchema & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058ObjectInputSchema___readonly_.get();
            case "ArrayInputSchema" -> (RecordType) (Object) ArrayInputSchema.get();
            // Readonly counterpart of the anonymous type listed above. Like the other readonly
            // entries, it is reached only through its full parenthesised key, never through
            // "record {| |}".
            case "(ballerina/ai:1:$anonType$DEFAULT_GENERATOR_CONFIG$_0 & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058$anonType$DEFAULT_GENERATOR_CONFIG$_0___readonly_.get();
            case "Document" -> (RecordType) (Object) Document.get();
            case "TextChunk" -> (RecordType) (Object) TextChunk.get();
            case "ModelAssistedOverflowHandlerConfiguration" -> (RecordType) (Object) ModelAssistedOverflowHandlerConfiguration.get();
            case "ChatClientConfiguration" -> (RecordType) (Object) ChatClientConfiguration.get();
            case "RawConversationThread" -> (RecordType) (Object) RawConversationThread.get();
            case "(ballerina/crypto:2:KeyStore & readonly)" -> (RecordType) (Object) _ballerina_0047crypto_00582_0058KeyStore___readonly_.get();
            case "(ballerina/http:2:ClientSecureSocket & readonly)" -> (RecordType) (Object) _ballerina_0047http_00582_0058ClientSecureSocket___readonly_.get();
            case "BaseInputSchema" -> (RecordType) (Object) BaseInputSchema.get();
            case "ExecutionProgress" -> (RecordType) (Object) ExecutionProgress.get();
            case "Reference" -> (RecordType) (Object) Reference.get();
            case "(ballerina/ai:1:GeneratorConfig & readonly)" -> (RecordType) (Object) GeneratorConfigReadonly.get();
            case "BaseSchema" -> (RecordType) (Object) BaseSchema.get();
            case "ToolConfig" -> (RecordType) (Object) ToolConfig.get();
            case "NumberSchema" -> (RecordType) (Object) NumberSchema.get();
            case "Wso2ProviderConfig" -> (RecordType) (Object) Wso2ProviderConfig.get();
            case "(ballerina/ai:1:PrimitiveInputSchema & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058PrimitiveInputSchema___readonly_.get();
            case "PathItem" -> (RecordType) (Object) PathItem.get();
            case "Credential" -> (RecordType) (Object) Credential.get();
            case "OneOfInputSchema" -> (RecordType) (Object) OneOfInputSchema.get();
            case "(ballerina/ai:1:Scopes & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058Scopes___readonly_.get();
            case "NextStep" -> (RecordType) (Object) NextStep.get();
            case "(ballerina/ai:1:ToolConfig & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058ToolConfig___readonly_.get();
            case "SparseVector" -> (RecordType) (Object) SparseVector.get();
            case "ToolOutput" -> (RecordType) (Object) ToolOutput.get();
            case "Components" -> (RecordType) (Object) Components.get();
            case "ConstantValueSchema" -> (RecordType) (Object) ConstantValueSchema.get();
            case "ToolSchema" -> (RecordType) (Object) ToolSchema.get();
            case "InternalValueSchema" -> (RecordType) (Object) InternalValueSchema.get();
            case "ExecutionStep" -> (RecordType) (Object) ExecutionStep.get();
            case "Encoding" -> (RecordType) (Object) Encoding.get();
            case "HttpApiSpecification" -> (RecordType) (Object) HttpApiSpecification.get();
            case "ExecutionError" -> (RecordType) (Object) ExecutionError.get();
            case "QueryMatch" -> (RecordType) (Object) QueryMatch.get();
            case "ExecutionTrace" -> (RecordType) (Object) ExecutionTrace.get();
            case "CodeResponse" -> (RecordType) (Object) CodeResponse.get();
            case "ObjectSchemaType1" -> (RecordType) (Object) ObjectSchemaType1.get();
            case "ObjectSchemaType2" -> (RecordType) (Object) ObjectSchemaType2.get();
            case "TraceDataset" -> (RecordType) (Object) TraceDataset.get();
            case "RawIteration" -> (RecordType) (Object) RawIteration.get();
            case "(ballerina/http:2:$anonType$certValidation$ClientSecureSocket$_0 & readonly)" -> (RecordType) (Object) _ballerina_0047http_00582_0058$anonType$certValidation$ClientSecureSocket$_0___readonly_.get();
            case "(ballerina/ai:1:ChatSystemMessage & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058ChatSystemMessage___readonly_.get();
            case "(ballerina/ai:1:AllOfInputSchema & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058AllOfInputSchema___readonly_.get();
            case "ToolAnnotationConfig" -> (RecordType) (Object) ToolAnnotationConfig.get();
            case "AllOfInputSchema" -> (RecordType) (Object) AllOfInputSchema.get();
            case "ImageContentPart" -> (RecordType) (Object) ImageContentPart.get();
            case "(ballerina/ai:1:Tool & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058Tool___readonly_.get();
            case "(ballerina/ai:1:ChatFunctionMessage & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get();
            case "FileId" -> (RecordType) (Object) FileId.get();
            case "(ballerina/ai:1:FunctionCall & readonly)" -> (RecordType) (Object) _ballerina_0047ai_00581_0058FunctionCall___readonly_.get();
            // The only place an unmatched key ends up. Returning null rather than throwing keeps
            // an unknown name distinct from a null key, which throws earlier at the switch.
            default -> null;
        };
    }
}
