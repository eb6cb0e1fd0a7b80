/*
 * Builds a new runtime record value for a type given by its name string, matched exactly against a
 * fixed table of cases. The public createRecordValue passes the name to createRecordValue0. Each
 * of the three lookup methods returns on its first matching case, and otherwise its default branch
 * hands the name to the next method. The chain ends in createRecordValue2, which throws an
 * ErrorValue for an unknown name. Keys take three forms: a plain record name, a parenthesised
 * readonly intersection such as "(ballerina/ai:1:Chunk & readonly)", and a full structural record
 * descriptor. No state is kept between calls.
 */
package ballerina.ai._1.creators;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.types.record_types.TypeStringRecord110;
import ballerina.ai._1.types.record_types.OneOfRecord;
import ballerina.ai._1.types.record_types.CauseErrorRecord111;
import ballerina.ai._1.types.record_types.ParamsRecord115;
import ballerina.ai._1.types.record_types.NameArgumentsRecord116;
import ballerina.ai._1.types.record_types.ExecutionStepsRecord;
import ballerina.ai._1.types.record_types.ClientConfigRecordType133;
import ballerina.ai._1.types.record_types.ParsedOutputRecord;
import ballerina.ai._1.types.record_types.ErrorMessageRecord;
import ballerina.ai._1.types.record_types.ConversationTurnRecord;
import ballerina.ai._1.types.record_types.RoleContentRecord;
import ballerina.ai._1.types.record_types.ConversationTurnErrorRecord;
import ballerina.ai._1.types.record_types.ChatCompletionChoiceRecord;
import ballerina.ai._1.types.record_types.NameDescriptionRecord;
import ballerina.ai._1.types.record_types.EmptyReadonlyRecord119;
import ballerina.ai._1.types.record_types.ChatMessageRecord;
import ballerina.ai._1.types.record_types.$anonType$anyRecord$getDeepObjectStyleRequest$_0;
import ballerina.ai._1.types.record_types.$anonType$authData$Code$_0;
import ballerina.ai._1.types.record_types.$anonType$getLlMResponse$_0;
import ballerina.ai._1.types.record_types.$anonType$headers$HttpOutput$_0;
import ballerina.ai._1.types.record_types.$anonType$image_url$ImageContentPart$_0;
import ballerina.ai._1.types.record_types.$anonType$properties$HttpToolJsonSchema$_0;
import ballerina.ai._1.types.record_types.$anonType$return$next$return$iterator$_0;
import ballerina.ai._1.types.record_types.$anonType$return$visitContent$_0;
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
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_;
import ballerina.ai._1.types.record_types.ParamsRecord115ReadonlyType;
import ballerina.ai._1.types.record_types.NameArgumentsRecord116ReadonlyType;
import ballerina.ai._1.types.record_types.ParamsRecord117ReadonlyType;
import ballerina.ai._1.types.record_types.NameArgumentsRecord118ReadonlyType;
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
import ballerina.ai.values.DefaultGeneratorConfigMap;
import ballerina.ai.values.MemoryChatSystemMessageMap;
import ballerina.ai.values.MemoryChatUserMessageMap;
import ballerina.ai.values.TypeRecordMap;
import ballerina.ai.values.OneOfRecordMap;
import ballerina.ai.values.ErrorCauseMapOne;
import ballerina.ai.values.ParamsMap;
import ballerina.ai.values.ToolCallMap;
import ballerina.ai.values.ExecutionStepsRecordValue;
import ballerina.ai.values.HttpClientConfigRecordValue;
import ballerina.ai.values.ParsedOutputRecordValue;
import ballerina.ai.values.MessageErrorValue;
import ballerina.ai.values.AgentExecutionValue;
import ballerina.ai.values.ChatMessageValue;
import ballerina.ai.values.AgentRunRecord;
import ballerina.ai.values.CompletionChoice;
import ballerina.ai.values.FunctionDefinition;
import ballerina.ai.values.PassThroughMap;
import ballerina.ai.values.ChatMessage2;
import ballerina.ai.v1.values.AnyRecordDeepObjectStyleRequestMap;
import ballerina.ai.v1.values.AuthDataCodeMap;
import ballerina.ai.v1.values.GetLlMResponseMap;
import ballerina.ai.v1.values.HeadersHttpOutputMap;
import ballerina.ai.v1.values.ImageUrlImageContentPartMap;
import ballerina.ai._1.values.HttpToolJsonSchemaProperties;
import ballerina.ai._1.values.NextReturnIterator;
import ballerina.ai._1.values.VisitContentReturn;
import ballerina.ai.values.$AdditionInfoFlags;
import ballerina.ai.values.$AgentConfiguration;
import ballerina.ai.values.$AgentIdAuthConfig;
import ballerina.ai.values.$AllOfInputSchema;
import ballerina.ai.values.$AllOfSchema;
import ballerina.ai.values.$ArraySchema;
import ballerina.ai.values.$AudioDocument;
import ballerina.ai.values.$AuthResponse;
import ballerina.ai.values.$Authenticator;
import ballerina.ai.values.$AuthorisedResponse;
import ballerina.ai.values.$BaseInputSchema;
import ballerina.ai.values.$BaseInputTypeSchema;
import ballerina.ai.values.$BasePrimitiveTypeSchema;
import ballerina.ai.values.$BaseSchema;
import ballerina.ai.values.$BaseTypeSchema;
import ballerina.ai.values.$BinaryDocument;
import ballerina.ai.values.$BooleanSchema;
import ballerina.ai.values.$ChatAssistantMessage;
import ballerina.ai.values.$ChatClientConfiguration;
import ballerina.ai.values.$ChatCompletionFunctions;
import ballerina.ai.values.$ChatFunctionMessage;
import ballerina.ai.values.$ChatReqMessage;
import ballerina.ai.values.$ChatRespMessage;
import ballerina.ai.values.$ChatSystemMessage;
import ballerina.ai.values.$ChatUserMessage;
import ballerina.ai.values.$Chunk;
import ballerina.ai.values.$Code;
import ballerina.ai.values.$CodeResponse;
import ballerina.ai.values.$Components;
import ballerina.ai.values.$ConnectionConfig;
import ballerina.ai.values.$ConstantValueSchema;
import ballerina.ai.values.$ConversationThread;
import ballerina.ai.values.$Credential;
import ballerina.ai.values.$Discriminator;
import ballerina.ai.values.$Document;
import ballerina.ai.values.$Encoding;
import ballerina.ai.values.$ExecutionError;
import ballerina.ai.values.$ExecutionProgress;
import ballerina.ai.values.$ExecutionResult;
import ballerina.ai.values.$ExecutionStep;
import ballerina.ai.values.$ExecutionTrace;
import ballerina.ai.values.$FileDocument;
import ballerina.ai.values.$Header;
import ballerina.ai.values.$HttpApiSpecification;
import ballerina.ai.values.$HttpInput;
import ballerina.ai.values.$HttpOutput;
import ballerina.ai.values.$HttpParameters;
import ballerina.ai.values.$HttpTool;
import ballerina.ai.values.$HttpToolJsonSchema;
import ballerina.ai.values.$HybridVector;
import ballerina.ai.values.$ImageContentPart;
import ballerina.ai.values.$ImageDocument;
import ballerina.ai.values.$InMemoryVectorEntry;
import ballerina.ai.values.$IntegerSchema;
import ballerina.ai.values.$InternalValueSchema;
import ballerina.ai.values.$Iteration;
import ballerina.ai.values.$JsonArraySchema;
import ballerina.ai.values.$JsonSchema;
import ballerina.ai.values.$LlmChatResponse;
import ballerina.ai.values.$LlmToolResponse;
import ballerina.ai.values.$MediaType;
import ballerina.ai.values.$MetadataFilters;
import ballerina.ai.values.$ModelAssistedOverflowHandlerConfiguration;
import ballerina.ai.values.$NextStep;
import ballerina.ai.values.$NotInputSchema;
import ballerina.ai.values.$NotSchema;
import ballerina.ai.values.$NumberSchema;
import ballerina.ai.values.$ObjectInputSchema;
import ballerina.ai.values.$ObjectSchemaType1;
import ballerina.ai.values.$ObjectSchemaType2;
import ballerina.ai.values.$OneOfInputSchema;
import ballerina.ai.values.$OneOfSchema;
import ballerina.ai.values.$OpenApiSpec;
import ballerina.ai.values.$Operation;
import ballerina.ai.values.$Parameter;
import ballerina.ai.values.$ParameterSchema;
import ballerina.ai.values.$PathItem;
import ballerina.ai.values.$Paths;
import ballerina.ai.values.$Pkce;
import ballerina.ai.values.$PrimitiveInputSchema;
import ballerina.ai.values.$PromptParts;
import ballerina.ai.values.$QueryMatch;
import ballerina.ai.values.$QueryParamEncoding;
import ballerina.ai.values.$RawConversationThread;
import ballerina.ai.values.$RawIteration;
import ballerina.ai.values.$RawTrace;
import ballerina.ai.values.$Reference;
import ballerina.ai.values.$RequestBody;
import ballerina.ai.values.$RequestBodySchema;
import ballerina.ai.values.$Response;
import ballerina.ai.values.$ResponseSchema;
import ballerina.ai.values.$Responses;
import ballerina.ai.values.$RetryConfig;
import ballerina.ai.values.$Scopes;
import ballerina.ai.values.$Server;
import ballerina.ai.values.$SparseVector;
import ballerina.ai.values.$StreamableHttpClientTransportConfig;
import ballerina.ai.values.$StringSchema;
import ballerina.ai.values.$SystemPrompt;
import ballerina.ai.values.$TextChunk;
import ballerina.ai.values.$TextContentPart;
import ballerina.ai.values.$TextDocument;
import ballerina.ai.values.$Tool;
import ballerina.ai.values.$ToolAnnotationConfig;
import ballerina.ai.values.$ToolConfig;
import ballerina.ai.values.$ToolExecutionResult;
import ballerina.ai.values.$ToolInfo;
import ballerina.ai.values.$ToolOutput;
import ballerina.ai.values.$ToolSchema;
import ballerina.ai.values.$Trace;
import ballerina.ai.values.$TraceChatSystemMessage;
import ballerina.ai.values.$TraceChatUserMessage;
import ballerina.ai.values.$TraceDataset;
import ballerina.ai.values.$TrimOverflowHandlerConfiguration;
import ballerina.ai.values.$VectorEntry;
import ballerina.ai.values.$VectorMatch;
import ballerina.ai.values.$VectorStoreQuery;
import ballerina.ai.values.$Wso2ProviderConfig;
import ballerina.ai.values.$XmlSchema;
import ballerina.ai.values.DefaultGeneratorConfig;
import ballerina.ai.v1.values.ParamsRecordA;
import ballerina.ai.v1.values.NameArgumentsRecordA;
import ballerina.ai.v1.values.ParamsRecordB;
import ballerina.ai.v1.values.NameArgumentsRecordB;
import ballerina.ai.v1.values.AdditionInfoFlagsValue;
import ballerina.ai._1.values.AgentIdAuthConfigReadonly;
import ballerina.ai._1.values.AllOfInputSchemaReadonly;
import ballerina.ai._1.values.AnyOfInputSchemaReadonly;
import ballerina.ai.v1.values.ArrayInputSchemaReadonly;
import ballerina.ai.v1.values.ChatAssistantMessageReadonly;
import ballerina.ai.v1.values.ChatFunctionMessageReadonly;
import ballerina.ai.v1.values.ChatSystemMessageReadonly;
import ballerina.ai.values.$_ballerina_0047ai_00581_0058ChatUserMessage___readonly_;
import ballerina.ai.values.$_ballerina_0047ai_00581_0058Chunk___readonly_;
import ballerina.ai.values.$_ballerina_0047ai_00581_0058ConstantValueSchema___readonly_;
import ballerina.ai.values.$_ballerina_0047ai_00581_0058ConversationThread___readonly_;
import ballerina.ai.values.$_ballerina_0047ai_00581_0058Credential___readonly_;
import ballerina.ai.v1.values.DocumentReadonly;
import ballerina.ai.v1.values.FunctionCallReadonly;
import ballerina.ai.v1.values.GeneratorConfigReadonly;
import ballerina.ai.v1.values.HttpApiSpecificationReadonly;
import ballerina.ai._1.values.HttpToolReadonly;
import ballerina.ai._1.values.HybridVectorReadonly;
import ballerina.ai._1.values.IterationReadonly;
import ballerina.ai._1.values.MetadataFilterReadonly;
import ballerina.ai._1.values.MetadataFiltersReadonly;
import ballerina.ai._1.values.MetadataReadonly;
import ballerina.ai.v1.values.NotInputSchemaReadonly;
import ballerina.ai.v1.values.ObjectInputSchemaReadonly;
import ballerina.ai.v1.values.OneOfInputSchemaReadonly;
import ballerina.ai._1.values.ParameterSchemaReadonly;
import ballerina.ai._1.values.PrimitiveInputSchemaReadonly;
import ballerina.ai._1.values.RequestBodySchemaReadonly;
import ballerina.ai._1.values.RetryConfigReadonly;
import ballerina.ai._1.values.ScopesReadonly;
import ballerina.ai._1.values.SparseVectorReadonly;
import ballerina.ai._1.values.SystemPromptReadonly;
import ballerina.ai._1.values.ToolConfigReadonly;
import ballerina.ai._1.values.ToolSchemaReadonly;
import ballerina.ai._1.values.ToolReadonly;
import ballerina.ai._1.values.TraceChatSystemMessageReadonly;
import ballerina.ai._1.values.TraceChatUserMessageReadonly;
import ballerina.ai._1.values.TraceReadonly;
import ballerina.ai._1.values.TrimOverflowHandlerConfigurationReadonly;
import ballerina.ai._1.values.VectorEntryReadonly;
import ballerina.ai._1.values.VectorMatchReadonly;
import ballerina.ai.v1.values.VectorStoreQueryReadonly;
import ballerina.ai.v1.values.Wso2ProviderConfigReadonly;
import ballerina.ai.v1.values.KeyStoreReadonly;
import ballerina.ai.v1.values.TrustStoreReadonly;
import ballerina.ai.v1.values.ClientSecureSocketCertValidationReadonly;
import ballerina.ai._1.values.$_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_;
import ballerina.ai._1.values.$_ballerina_0047http_00582_0058CertKey___readonly_;
import ballerina.ai._1.values.$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

/**
 * This class provides a list of functions for the creation of runtime <code>RecordValue</code> of record type.
 */
public class records {
    /**
     * Returns a newly built MapValue for name, or throws the ErrorValue from createRecordValue2
     * when no case in the three lookup methods matches. A null name fails earlier: Java's switch
     * on a null String throws NullPointerException in createRecordValue0, before any default
     * branch runs. Matching is case-sensitive and whitespace-sensitive, so "Chunk" matches but
     * "chunk" or " Chunk" fall through every method and end in the error.
     */
    public static MapValue<String, Object> createRecordValue(String name) {
        // Only createRecordValue0 is called here. The other two tables are reached only through
        // each earlier method's default branch, so calling createRecordValue1 directly would skip
        // every key in the first table.
        return createRecordValue0(name);
    }

    /**
     * First table of the lookup. Each arrow case returns directly, so there is no fall-through
     * between cases. Java rejects a duplicate string label within one switch at compile time, but
     * nothing stops the same key from being added to two of the three methods. In that case the
     * earlier method in the chain wins and the later case is never reached.
     */
    private static MapValue<String, Object> createRecordValue0(String name) {
        // The switch compares the whole string with String.equals. For example "VectorEntry" and
        // "(ballerina/ai:1:VectorEntry & readonly)" are distinct entries that build different
        // value classes, $VectorEntry and VectorEntryReadonly.
        switch (name) {
            // Most plain-name cases share one shape: a value class whose name has a leading $ is
            // built from the matching imported record type's get() result. Where a value class has
            // the same simple name as an imported record type, as with AnyOfSchema or
            // GeneratorConfig, the value class is written with its full package, because the
            // simple name already refers to the record type.
            case "Header" -> {
                return new $Header<>(Header.get());
            }
            case "HttpInput" -> {
                return new $HttpInput<>(HttpInput.get());
            }
            // Readonly intersection keys give the module with only its major version, as in
            // "ballerina/ai:1:", while structural descriptors spell out the full version in their
            // field types. Callers must pass exactly the form listed. This value is built from the
            // readonly record type, not from the ConstantValueSchema type that the plain-name case
            // uses.
            case "(ballerina/ai:1:ConstantValueSchema & readonly)" -> {
                return new $_ballerina_0047ai_00581_0058ConstantValueSchema___readonly_<>(_ballerina_0047ai_00581_0058ConstantValueSchema___readonly_.get());
            }
            case "VectorEntry" -> {
                return new $VectorEntry<>(VectorEntry.get());
            }
            case "VectorMatch" -> {
                return new $VectorMatch<>(VectorMatch.get());
            }
            // Structural key for an open record. The trailing "anydata...;" is part of the text,
            // so a descriptor without it would not match. The field types name a separate
            // ai.intelligence module, and the fields appear in this exact order with their
            // optional markers. The record type supplied is ChatCompletionChoiceRecord and the
            // value class is CompletionChoice.
            case "record {| ballerina/ai.intelligence:1.11.2:ContentFilterChoiceResults contentFilterResults?; ballerina/ai.intelligence:1.11.2:ChatCompletionResponseMessage message?; string finishReason?; int index?; anydata...; |}" -> {
                return new CompletionChoice<>(ChatCompletionChoiceRecord.get());
            }
            // The readonly form of VectorMatch uses VectorMatchReadonly from a different values
            // package than the plain $VectorMatch. Although both keys name VectorMatch, they
            // produce unrelated value classes.
            case "(ballerina/ai:1:VectorMatch & readonly)" -> {
                return new VectorMatchReadonly<>(_ballerina_0047ai_00581_0058VectorMatch___readonly_.get());
            }
            case "BasePrimitiveTypeSchema" -> {
                return new $BasePrimitiveTypeSchema<>(BasePrimitiveTypeSchema.get());
            }
            case "(ballerina/ai:1:VectorEntry & readonly)" -> {
                return new VectorEntryReadonly<>(_ballerina_0047ai_00581_0058VectorEntry___readonly_.get());
            }
            // Single-field closed record. The same descriptor text appears twice inside the oneOf
            // key in createRecordValue1, but there it is only part of a longer string and never
            // reaches this case, because each key is matched as a whole.
            case "record {| string type; |}" -> {
                return new TypeRecordMap<>(TypeStringRecord110.get());
            }
            // In this key "& readonly" sits outside the braces, and the field itself carries a
            // readonly modifier and a string-literal type. It therefore differs from the
            // parenthesised "(... & readonly)" style used for named types. The escaped quotes in
            // the Java literal stand for plain double quotes in the name the caller passes.
            case "record {| readonly \"content_filter_results\" value; |} & readonly" -> {
                return new GetLlMResponseMap<>($anonType$getLlMResponse$_0.get());
            }
            case "ArraySchema" -> {
                return new $ArraySchema<>(ArraySchema.get());
            }
            case "AnyOfSchema" -> {
                // Written with its full package because the simple name AnyOfSchema is taken by
                // the imported record type passed as the argument. Dropping the qualifier would
                // make the constructor expression name the record type instead of the value class.
                return new ballerina.ai.v1.values.AnyOfSchema<>(AnyOfSchema.get());
            }
            case "JsonSchema" -> {
                return new $JsonSchema<>(JsonSchema.get());
            }
            case "(ballerina/ai:1:Iteration & readonly)" -> {
                return new IterationReadonly<>(_ballerina_0047ai_00581_0058Iteration___readonly_.get());
            }
            case "Scopes" -> {
                return new $Scopes<>(Scopes.get());
            }
            case "Server" -> {
                return new $Server<>(Server.get());
            }
            case "MetadataFilters" -> {
                return new $MetadataFilters<>(MetadataFilters.get());
            }
            case "ObjectInputSchema" -> {
                return new $ObjectInputSchema<>(ObjectInputSchema.get());
            }
            case "ChatReqMessage" -> {
                return new $ChatReqMessage<>(ChatReqMessage.get());
            }
            case "HttpToolJsonSchema" -> {
                return new $HttpToolJsonSchema<>(HttpToolJsonSchema.get());
            }
            case "BooleanSchema" -> {
                return new $BooleanSchema<>(BooleanSchema.get());
            }
            case "Authenticator" -> {
                return new $Authenticator<>(Authenticator.get());
            }
            case "AnyOfInputSchema" -> {
                // The same qualification rule as AnyOfSchema applies here:
                // ballerina.ai.v1.values.AnyOfInputSchema is the value class, and AnyOfInputSchema
                // alone is the imported record type.
                return new ballerina.ai.v1.values.AnyOfInputSchema<>(AnyOfInputSchema.get());
            }
            case "TraceChatSystemMessage" -> {
                return new $TraceChatSystemMessage<>(TraceChatSystemMessage.get());
            }
            // This readonly key builds a value class whose name follows the encoded type name,
            // taken from ballerina.ai.values, whereas many other readonly keys build a class
            // ending in Readonly. Readonly keys follow no single naming pattern for their value
            // classes, so each one must be checked in its own case.
            case "(ballerina/ai:1:ConversationThread & readonly)" -> {
                return new $_ballerina_0047ai_00581_0058ConversationThread___readonly_<>(_ballerina_0047ai_00581_0058ConversationThread___readonly_.get());
            }
            // Both fields are optional, and the "?" marker is part of the key. "record {| string
            // contentType; int contentLength; |}" would not match and would end in the error.
            case "record {| string contentType?; int contentLength?; |}" -> {
                return new HeadersHttpOutputMap<>($anonType$headers$HttpOutput$_0.get());
            }
            case "(ballerina/ai:1:NotInputSchema & readonly)" -> {
                return new NotInputSchemaReadonly<>(_ballerina_0047ai_00581_0058NotInputSchema___readonly_.get());
            }
            case "HttpOutput" -> {
                return new $HttpOutput<>(HttpOutput.get());
            }
            case "RequestBody" -> {
                return new $RequestBody<>(RequestBody.get());
            }
            case "GeneratorConfig" -> {
                // GeneratorConfig needs the _1 values qualifier for the same reason as
                // AnyOfSchema. The key "(ballerina/ai:1:GeneratorConfig & readonly)" in
                // createRecordValue1 instead uses the imported GeneratorConfigReadonly value
                // class, with the record type written out in full.
                return new ballerina.ai._1.values.GeneratorConfig<>(GeneratorConfig.get());
            }
            case "ChatUserMessage" -> {
                return new $ChatUserMessage<>(ChatUserMessage.get());
            }
            case "(ballerina/ai:1:Document & readonly)" -> {
                return new DocumentReadonly<>(_ballerina_0047ai_00581_0058Document___readonly_.get());
            }
            case "QueryParamEncoding" -> {
                return new $QueryParamEncoding<>(QueryParamEncoding.get());
            }
            case "(ballerina/ai:1:SparseVector & readonly)" -> {
                return new SparseVectorReadonly<>(_ballerina_0047ai_00581_0058SparseVector___readonly_.get());
            }
            case "LlmChatResponse" -> {
                return new $LlmChatResponse<>(LlmChatResponse.get());
            }
            case "(ballerina/ai:1:HttpTool & readonly)" -> {
                return new HttpToolReadonly<>(_ballerina_0047ai_00581_0058HttpTool___readonly_.get());
            }
            case "ImageDocument" -> {
                return new $ImageDocument<>(ImageDocument.get());
            }
            // Unlike the other cases, this one builds a new BIntersectionType on every call
            // instead of taking a prebuilt type's get(). It is named "MemoryChatSystemMessage" and
            // placed in the ai module. Its constituents are TYPE_READONLY and the structural
            // memory system-message record type. Its effective type is the readonly anonymous
            // record type. The flags value 0 and the boolean true are passed
            // through unchanged to the runtime constructor. The structural key for the same
            // record, which returns a MemoryChatSystemMessageMap, is handled in
            // createRecordValue1. So the named form and the structural form yield different value
            // classes.
            case "MemoryChatSystemMessage" -> {
                return new ballerina.ai.values.MemoryChatSystemMessage<>(new BIntersectionType(
                        "MemoryChatSystemMessage", AiModule.aiModule, new Type[] { PredefinedTypes.TYPE_READONLY, ballerina.ai._1.types.record_types.$anonType$MemoryChatSystemMessage$_0.get() },
                        _ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_.get(), 0, true));
            }
            case "JsonArraySchema" -> {
                return new $JsonArraySchema<>(JsonArraySchema.get());
            }
            case "(ballerina/ai:1:MetadataFilter & readonly)" -> {
                return new MetadataFilterReadonly<>(_ballerina_0047ai_00581_0058MetadataFilter___readonly_.get());
            }
            case "Discriminator" -> {
                return new $Discriminator<>(Discriminator.get());
            }
            case "NotSchema" -> {
                return new $NotSchema<>(NotSchema.get());
            }
            case "(ballerina/ai:1:VectorStoreQuery & readonly)" -> {
                return new VectorStoreQueryReadonly<>(_ballerina_0047ai_00581_0058VectorStoreQuery___readonly_.get());
            }
            case "PromptParts" -> {
                return new $PromptParts<>(PromptParts.get());
            }
            // Record with id, userMessage, iterations, tools, startTime, endTime, output and
            // toolCalls fields, whose output is itself the closed record "{| string role; string
            // content; |}". The AgentRunRecord key in createRecordValue1 is identical except that
            // output has the ai Error type. One field's text therefore selects the value class:
            // AgentExecutionValue here, AgentRunRecord there.
            case "record {| string id; ballerina/ai:1.11.2:ChatUserMessage userMessage; ballerina/ai:1.11.2:Iteration[] iterations; (ballerina/ai:1.11.2:ToolSchema[] & readonly) tools; ballerina/time:2.7.0:Utc startTime; ballerina/time:2.7.0:Utc endTime; record {| string role; string content; |} output; ballerina/ai:1.11.2:FunctionCall[]? toolCalls; |}" -> {
                return new AgentExecutionValue<>(ConversationTurnRecord.get());
            }
            case "(ballerina/ai:1:ParameterSchema & readonly)" -> {
                return new ParameterSchemaReadonly<>(_ballerina_0047ai_00581_0058ParameterSchema___readonly_.get());
            }
            case "ResponseSchema" -> {
                return new $ResponseSchema<>(ResponseSchema.get());
            }
            case "ToolInfo" -> {
                return new $ToolInfo<>(ToolInfo.get());
            }
            // The Schema type in this key carries the full module version, as in every structural
            // descriptor. The text must be copied character for character from the descriptor the
            // caller produces, including the single spaces around the bars.
            case "record {| string mediaType; ballerina/ai:1.11.2:Schema schema; |}" -> {
                return new VisitContentReturn<>($anonType$return$visitContent$_0.get());
            }
            case "(ballerina/ai:1:Metadata & readonly)" -> {
                return new MetadataReadonly<>(_ballerina_0047ai_00581_0058Metadata___readonly_.get());
            }
            case "HttpParameters" -> {
                return new $HttpParameters<>(HttpParameters.get());
            }
            case "(ballerina/ai:1:Credential & readonly)" -> {
                return new $_ballerina_0047ai_00581_0058Credential___readonly_<>(_ballerina_0047ai_00581_0058Credential___readonly_.get());
            }
            case "ConversationThread" -> {
                return new $ConversationThread<>(ConversationThread.get());
            }
            case "(ballerina/ai:1:ArrayInputSchema & readonly)" -> {
                return new ArrayInputSchemaReadonly<>(_ballerina_0047ai_00581_0058ArrayInputSchema___readonly_.get());
            }
            case "(ballerina/ai:1:ChatAssistantMessage & readonly)" -> {
                return new ChatAssistantMessageReadonly<>(_ballerina_0047ai_00581_0058ChatAssistantMessage___readonly_.get());
            }
            // Only message is required here, while cause is optional ("cause?"). A descriptor with
            // both fields required is a different string, which no case matches, so it ends in the
            // "No such record" error.
            case "record {| string message; string cause?; |}" -> {
                return new MessageErrorValue<>(ErrorMessageRecord.get());
            }
            case "AdditionInfoFlags" -> {
                return new $AdditionInfoFlags<>(AdditionInfoFlags.get());
            }
            case "Operation" -> {
                return new $Operation<>(Operation.get());
            }
            case "SystemPrompt" -> {
                return new $SystemPrompt<>(SystemPrompt.get());
            }
            case "BinaryDocument" -> {
                return new $BinaryDocument<>(BinaryDocument.get());
            }
            case "ParameterSchema" -> {
                return new $ParameterSchema<>(ParameterSchema.get());
            }
            case "AuthResponse" -> {
                return new $AuthResponse<>(AuthResponse.get());
            }
            case "ChatRespMessage" -> {
                return new $ChatRespMessage<>(ChatRespMessage.get());
            }
            case "BaseInputTypeSchema" -> {
                return new $BaseInputTypeSchema<>(BaseInputTypeSchema.get());
            }
            // Single-field closed record. The semicolon after the field and the spacing before the
            // closing bars are part of the key, as in every structural case.
            case "record {| string url; |}" -> {
                return new ImageUrlImageContentPartMap<>($anonType$image_url$ImageContentPart$_0.get());
            }
            case "ConnectionConfig" -> {
                return new $ConnectionConfig<>(ConnectionConfig.get());
            }
            // The $anonType$_118 readonly key pairs NameArgumentsRecordB with
            // NameArgumentsRecord118ReadonlyType. The $anonType$_116 readonly key in
            // createRecordValue1 pairs NameArgumentsRecordA with
            // NameArgumentsRecord116ReadonlyType. When editing, keep each value class with its own
            // type, because the two keys differ only in that suffix.
            case "(ballerina/ai:1:$anonType$_118 & readonly)" -> {
                return new NameArgumentsRecordB<>(NameArgumentsRecord118ReadonlyType.get());
            }
            // Closed record of two strings, built as a FunctionDefinition. The key lists name and
            // then description; reversing them gives a different string that no case matches.
            case "record {| string name; string description; |}" -> {
                return new FunctionDefinition<>(NameDescriptionRecord.get());
            }
            case "StreamableHttpClientTransportConfig" -> {
                return new $StreamableHttpClientTransportConfig<>(StreamableHttpClientTransportConfig.get());
            }
            case "(ballerina/ai:1:Trace & readonly)" -> {
                return new TraceReadonly<>(_ballerina_0047ai_00581_0058Trace___readonly_.get());
            }
            // The single field has the error type. No other key in the chain has this text, and
            // there is no readonly variant of it.
            case "record {| error cause; |}" -> {
                return new ErrorCauseMapOne<>(CauseErrorRecord111.get());
            }
            case "Metadata" -> {
                // Metadata is written with the _1 values package. Its readonly key in this method
                // builds MetadataReadonly from a different record type.
                return new ballerina.ai._1.values.Metadata<>(Metadata.get());
            }
            case "AuthorisedResponse" -> {
                return new $AuthorisedResponse<>(AuthorisedResponse.get());
            }
            // Single-field record whose value is a union of four types in this order:
            // ExecutionResult, LlmChatResponse, ExecutionError and Error. The steps record in
            // createRecordValue1 uses an array of only three of these, without LlmChatResponse,
            // and builds ExecutionStepsRecordValue instead of NextReturnIterator.
            case "record {| (ballerina/ai:1.11.2:ExecutionResult|ballerina/ai:1.11.2:LlmChatResponse|ballerina/ai:1.11.2:ExecutionError|ballerina/ai:1.11.2:Error) value; |}" -> {
                return new NextReturnIterator<>($anonType$return$next$return$iterator$_0.get());
            }
            case "ChatFunctionMessage" -> {
                return new $ChatFunctionMessage<>(ChatFunctionMessage.get());
            }
            case "(ballerina/ai:1:AdditionInfoFlags & readonly)" -> {
                return new AdditionInfoFlagsValue<>(_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_.get());
            }
            case "ToolExecutionResult" -> {
                return new $ToolExecutionResult<>(ToolExecutionResult.get());
            }
            case "Parameter" -> {
                return new $Parameter<>(Parameter.get());
            }
            case "InMemoryVectorEntry" -> {
                return new $InMemoryVectorEntry<>(InMemoryVectorEntry.get());
            }
            case "BaseTypeSchema" -> {
                return new $BaseTypeSchema<>(BaseTypeSchema.get());
            }
            case "IntegerSchema" -> {
                return new $IntegerSchema<>(IntegerSchema.get());
            }
            case "TraceChatUserMessage" -> {
                return new $TraceChatUserMessage<>(TraceChatUserMessage.get());
            }
            case "Response" -> {
                return new $Response<>(Response.get());
            }
            case "AudioDocument" -> {
                return new $AudioDocument<>(AudioDocument.get());
            }
            case "FileDocument" -> {
                return new $FileDocument<>(FileDocument.get());
            }
            // Open record with a required code field and an anydata rest. It is a different key
            // from the plain name "Code" in createRecordValue1, which builds $Code.
            case "record {| string code; anydata...; |}" -> {
                return new AuthDataCodeMap<>($anonType$authData$Code$_0.get());
            }
            case "HybridVector" -> {
                return new $HybridVector<>(HybridVector.get());
            }
            case "(ballerina/ai:1:RetryConfig & readonly)" -> {
                return new RetryConfigReadonly<>(_ballerina_0047ai_00581_0058RetryConfig___readonly_.get());
            }
            case "AgentConfiguration" -> {
                return new $AgentConfiguration<>(AgentConfiguration.get());
            }
            // Keys are not limited to the ai module: this one names a readonly intersection from
            // the crypto module, and http keys appear in the later methods. Each still returns a
            // value class from this program's values packages, paired with the matching readonly
            // record type.
            case "(ballerina/crypto:2:TrustStore & readonly)" -> {
                return new TrustStoreReadonly<>(_ballerina_0047crypto_00582_0058TrustStore___readonly_.get());
            }
            case "(ballerina/ai:1:TrimOverflowHandlerConfiguration & readonly)" -> {
                return new TrimOverflowHandlerConfigurationReadonly<>(_ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_.get());
            }
            // The mutable and readonly TrimOverflowHandlerConfiguration keys sit next to each
            // other in this table. They build $TrimOverflowHandlerConfiguration and
            // TrimOverflowHandlerConfigurationReadonly respectively, each with its own record
            // type.
            case "TrimOverflowHandlerConfiguration" -> {
                return new $TrimOverflowHandlerConfiguration<>(TrimOverflowHandlerConfiguration.get());
            }
            case "MediaType" -> {
                return new $MediaType<>(MediaType.get());
            }
            // Closed record with one required field, path, and two optional fields, parameters and
            // requestBody, which carry "?" in the key.
            case "record {| ballerina/ai:1.11.2:ConstantValueSchema path; ballerina/ai:1.11.2:ObjectInputSchema parameters?; ballerina/ai:1.11.2:JsonSubSchema requestBody?; |}" -> {
                return new HttpToolJsonSchemaProperties<>($anonType$properties$HttpToolJsonSchema$_0.get());
            }
            // The $anonType$_117 readonly key pairs ParamsRecordB with
            // ParamsRecord117ReadonlyType. The $anonType$_115 readonly key in createRecordValue1
            // builds ParamsRecordA with ParamsRecord115ReadonlyType.
            case "(ballerina/ai:1:$anonType$_117 & readonly)" -> {
                return new ParamsRecordB<>(ParamsRecord117ReadonlyType.get());
            }
            case "VectorStoreQuery" -> {
                return new $VectorStoreQuery<>(VectorStoreQuery.get());
            }
            case "(ballerina/ai:1:SystemPrompt & readonly)" -> {
                return new SystemPromptReadonly<>(_ballerina_0047ai_00581_0058SystemPrompt___readonly_.get());
            }
            case "(ballerina/ai:1:MetadataFilters & readonly)" -> {
                return new MetadataFiltersReadonly<>(_ballerina_0047ai_00581_0058MetadataFilters___readonly_.get());
            }
            case "HttpTool" -> {
                return new $HttpTool<>(HttpTool.get());
            }
            // Names not found here continue to createRecordValue1. Its result is returned
            // unchanged, and the ErrorValue thrown at the end of the chain passes up through this
            // call as well.
            default -> {
                return createRecordValue1(name);
            }
        }
    }

    /**
     * Second table of the lookup, reached only through createRecordValue0's default branch. It
     * holds more plain, readonly and structural keys and passes unknown names on to
     * createRecordValue2.
     */
    private static MapValue<String, Object> createRecordValue1(String name) {
        switch (name) {
            case "(ballerina/ai:1:AnyOfInputSchema & readonly)" -> {
                return new AnyOfInputSchemaReadonly<>(_ballerina_0047ai_00581_0058AnyOfInputSchema___readonly_.get());
            }
            case "RetryConfig" -> {
                return new $RetryConfig<>(RetryConfig.get());
            }
            // The value class is written with the _1 values package, because the simple name
            // FunctionCall is the imported record type passed to it.
            case "FunctionCall" -> {
                return new ballerina.ai._1.values.FunctionCall<>(FunctionCall.get());
            }
            case "AgentIdAuthConfig" -> {
                return new $AgentIdAuthConfig<>(AgentIdAuthConfig.get());
            }
            // The steps field is an array whose element is a three-way union. Compare the
            // single-value union in createRecordValue0's NextReturnIterator case, which has a
            // fourth member, LlmChatResponse.
            case "record {| (ballerina/ai:1.11.2:ExecutionResult|ballerina/ai:1.11.2:ExecutionError|ballerina/ai:1.11.2:Error)[] steps; |}" -> {
                return new ExecutionStepsRecordValue<>(ExecutionStepsRecord.get());
            }
            // Readonly intersection from the http module, named with its major version 2. It
            // builds a $-prefixed value class from the _1 values package, paired with the matching
            // readonly record type.
            case "(ballerina/http:2:CertKey & readonly)" -> {
                return new $_ballerina_0047http_00582_0058CertKey___readonly_<>(_ballerina_0047http_00582_0058CertKey___readonly_.get());
            }
            case "Code" -> {
                return new $Code<>(Code.get());
            }
            case "Pkce" -> {
                return new $Pkce<>(Pkce.get());
            }
            case "Tool" -> {
                return new $Tool<>(Tool.get());
            }
            case "Iteration" -> {
                return new $Iteration<>(Iteration.get());
            }
            case "LlmToolResponse" -> {
                return new $LlmToolResponse<>(LlmToolResponse.get());
            }
            case "Responses" -> {
                return new $Responses<>(Responses.get());
            }
            case "ChatAssistantMessage" -> {
                return new $ChatAssistantMessage<>(ChatAssistantMessage.get());
            }
            case "(ballerina/ai:1:OneOfInputSchema & readonly)" -> {
                return new OneOfInputSchemaReadonly<>(_ballerina_0047ai_00581_0058OneOfInputSchema___readonly_.get());
            }
            case "(ballerina/http:2:$anonType$protocol$ClientSecureSocket$_0 & readonly)" -> {
                return new $_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_<>(_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_.get());
            }
            case "Chunk" -> {
                return new $Chunk<>(Chunk.get());
            }
            case "Paths" -> {
                return new $Paths<>(Paths.get());
            }
            // Token is also written with its full package. The chain has no readonly Token key, so
            // "(ballerina/ai:1:Token & readonly)" ends in the error.
            case "Token" -> {
                return new ballerina.ai._1.values.Token<>(Token.get());
            }
            case "Trace" -> {
                return new $Trace<>(Trace.get());
            }
            case "(ballerina/ai:1:Wso2ProviderConfig & readonly)" -> {
                return new Wso2ProviderConfigReadonly<>(_ballerina_0047ai_00581_0058Wso2ProviderConfig___readonly_.get());
            }
            case "ChatSystemMessage" -> {
                return new $ChatSystemMessage<>(ChatSystemMessage.get());
            }
            case "(ballerina/ai:1:HttpApiSpecification & readonly)" -> {
                return new HttpApiSpecificationReadonly<>(_ballerina_0047ai_00581_0058HttpApiSpecification___readonly_.get());
            }
            // See the $anonType$_118 case in createRecordValue0. The A class goes with suffix 116
            // here and the B class with suffix 118 there.
            case "(ballerina/ai:1:$anonType$_116 & readonly)" -> {
                return new NameArgumentsRecordA<>(NameArgumentsRecord116ReadonlyType.get());
            }
            case "NotInputSchema" -> {
                return new $NotInputSchema<>(NotInputSchema.get());
            }
            // Same fields, in the same order, as the AgentExecutionValue descriptor in
            // createRecordValue0, except that output is the ai Error type instead of a
            // role-and-content record. Only this exact text yields AgentRunRecord.
            case "record {| string id; ballerina/ai:1.11.2:ChatUserMessage userMessage; ballerina/ai:1.11.2:Iteration[] iterations; (ballerina/ai:1.11.2:ToolSchema[] & readonly) tools; ballerina/time:2.7.0:Utc startTime; ballerina/time:2.7.0:Utc endTime; ballerina/ai:1.11.2:Error output; ballerina/ai:1.11.2:FunctionCall[]? toolCalls; |}" -> {
                return new AgentRunRecord<>(ConversationTurnErrorRecord.get());
            }
            // This key builds the same value class as the named "MemoryChatSystemMessage" key in
            // createRecordValue0. Here, though, the readonly record type is passed directly
            // instead of being wrapped in a newly built BIntersectionType, so the two keys give
            // the same class with different type arguments.
            case "(ballerina/ai:1:$anonType$MemoryChatSystemMessage$_0 & readonly)" -> {
                return new ballerina.ai.values.MemoryChatSystemMessage<>(_ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_.get());
            }
            case "StringSchema" -> {
                return new $StringSchema<>(StringSchema.get());
            }
            case "(ballerina/ai:1:Chunk & readonly)" -> {
                return new $_ballerina_0047ai_00581_0058Chunk___readonly_<>(_ballerina_0047ai_00581_0058Chunk___readonly_.get());
            }
            case "(ballerina/ai:1:TraceChatUserMessage & readonly)" -> {
                return new TraceChatUserMessageReadonly<>(_ballerina_0047ai_00581_0058TraceChatUserMessage___readonly_.get());
            }
            case "ExecutionResult" -> {
                return new $ExecutionResult<>(ExecutionResult.get());
            }
            // Structural form of the system message: role is the literal "system", content is a
            // union of string and Prompt, and name is optional. The matching user record, with
            // role "user", is in createRecordValue2 and returns MemoryChatUserMessageMap.
            case "record {| \"system\" role; (string|ballerina/ai:1.11.2:Prompt) content; string name?; |}" -> {
                return new MemoryChatSystemMessageMap<>(ballerina.ai._1.types.record_types.$anonType$MemoryChatSystemMessage$_0.get());
            }
            // Open record with only an anydata rest field. It is distinct from the closed "record
            // {| |}" case below, whose key has a single space between the bars; a caller must pass
            // the exact spacing shown for either one.
            case "record {| anydata...; |}" -> {
                return new AnyRecordDeepObjectStyleRequestMap<>($anonType$anyRecord$getDeepObjectStyleRequest$_0.get());
            }
            case "XmlSchema" -> {
                return new $XmlSchema<>(XmlSchema.get());
            }
            // An empty closed record maps to DefaultGeneratorConfigMap. The readonly form "record
            // {| |} & readonly" is a separate case in createRecordValue2 and returns a
            // PassThroughMap.
            case "record {| |}" -> {
                return new DefaultGeneratorConfigMap<>(ballerina.ai._1.types.record_types.$anonType$DEFAULT_GENERATOR_CONFIG$_0.get());
            }
            case "(ballerina/ai:1:AgentIdAuthConfig & readonly)" -> {
                return new AgentIdAuthConfigReadonly<>(_ballerina_0047ai_00581_0058AgentIdAuthConfig___readonly_.get());
            }
            case "ChatCompletionFunctions" -> {
                return new $ChatCompletionFunctions<>(ChatCompletionFunctions.get());
            }
            // The $anonType$_115 readonly key yields ParamsRecordA. The mutable structural record
            // whose single field params is "{| string name; map<json> arguments; |}" is a separate
            // key later in this method, built as ParamsMap with ParamsRecord115.
            case "(ballerina/ai:1:$anonType$_115 & readonly)" -> {
                return new ParamsRecordA<>(ParamsRecord115ReadonlyType.get());
            }
            case "PrimitiveInputSchema" -> {
                return new $PrimitiveInputSchema<>(PrimitiveInputSchema.get());
            }
            case "(ballerina/ai:1:TraceChatSystemMessage & readonly)" -> {
                return new TraceChatSystemMessageReadonly<>(_ballerina_0047ai_00581_0058TraceChatSystemMessage___readonly_.get());
            }
            case "OneOfSchema" -> {
                return new $OneOfSchema<>(OneOfSchema.get());
            }
            // Like the readonly anonymous system-message key, this passes the prebuilt readonly
            // record type straight to MemoryChatUserMessage. The named "MemoryChatUserMessage"
            // case below instead builds a BIntersectionType on each call.
            case "(ballerina/ai:1:$anonType$MemoryChatUserMessage$_0 & readonly)" -> {
                return new ballerina.ai.values.MemoryChatUserMessage<>(_ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_.get());
            }
            case "AllOfSchema" -> {
                return new $AllOfSchema<>(AllOfSchema.get());
            }
            case "RawTrace" -> {
                return new $RawTrace<>(RawTrace.get());
            }
            case "(ballerina/ai:1:ChatUserMessage & readonly)" -> {
                return new $_ballerina_0047ai_00581_0058ChatUserMessage___readonly_<>(_ballerina_0047ai_00581_0058ChatUserMessage___readonly_.get());
            }
            case "MetadataFilter" -> {
                return new ballerina.ai._1.values.MetadataFilter<>(MetadataFilter.get());
            }
            case "(ballerina/ai:1:RequestBodySchema & readonly)" -> {
                return new RequestBodySchemaReadonly<>(_ballerina_0047ai_00581_0058RequestBodySchema___readonly_.get());
            }
            case "(ballerina/ai:1:HybridVector & readonly)" -> {
                return new HybridVectorReadonly<>(_ballerina_0047ai_00581_0058HybridVector___readonly_.get());
            }
            // Closed record with a name string and a map<json> of arguments, built as ToolCallMap
            // with NameArgumentsRecord116. The same text also sits inside the params record key
            // further down, but there it only matches as part of that longer string.
            case "record {| string name; map<json> arguments; |}" -> {
                return new ToolCallMap<>(NameArgumentsRecord116.get());
            }
            case "(ballerina/ai:1:ToolSchema & readonly)" -> {
                return new ToolSchemaReadonly<>(_ballerina_0047ai_00581_0058ToolSchema___readonly_.get());
            }
            case "OpenApiSpec" -> {
                return new $OpenApiSpec<>(OpenApiSpec.get());
            }
            case "RequestBodySchema" -> {
                return new $RequestBodySchema<>(RequestBodySchema.get());
            }
            case "TextDocument" -> {
                return new $TextDocument<>(TextDocument.get());
            }
            case "TextContentPart" -> {
                return new $TextContentPart<>(TextContentPart.get());
            }
            case "(ballerina/ai:1:ObjectInputSchema & readonly)" -> {
                return new ObjectInputSchemaReadonly<>(_ballerina_0047ai_00581_0058ObjectInputSchema___readonly_.get());
            }
            // Named user-message case, matching the named system-message case in
            // createRecordValue0. It builds a new BIntersectionType called "MemoryChatUserMessage"
            // in AiModule.aiModule, with TYPE_READONLY and the mutable anonymous user-message
            // record type as members and the readonly record type as the effective type, and
            // passes 0 and true. Because the type object is created per call, two values from this
            // key never share one BIntersectionType instance.
            case "MemoryChatUserMessage" -> {
                return new ballerina.ai.values.MemoryChatUserMessage<>(new BIntersectionType(
                        "MemoryChatUserMessage", AiModule.aiModule, new Type[] { PredefinedTypes.TYPE_READONLY, ballerina.ai._1.types.record_types.$anonType$MemoryChatUserMessage$_0.get() },
                        _ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_.get(), 0, true));
            }
            // The ArrayInputSchema value class comes from the v1 values package. Its readonly key,
            // in createRecordValue0, builds ArrayInputSchemaReadonly, also from v1.
            case "ArrayInputSchema" -> {
                return new ballerina.ai.v1.values.ArrayInputSchema<>(ArrayInputSchema.get());
            }
            // This key uses the readonly variant of the anonymous record type that the "record {|
            // |}" case above passes in mutable form. It builds DefaultGeneratorConfig, not
            // DefaultGeneratorConfigMap.
            case "(ballerina/ai:1:$anonType$DEFAULT_GENERATOR_CONFIG$_0 & readonly)" -> {
                return new DefaultGeneratorConfig<>(_ballerina_0047ai_00581_0058$anonType$DEFAULT_GENERATOR_CONFIG$_0___readonly_.get());
            }
            // Longest key in the table: a closed record of twenty fields, from auth to sessionId,
            // listed in declaration order, with the http module's full version in each type name.
            // Any difference in field order, optionality or module version in the caller's
            // descriptor gives a string that no case matches, and the call ends in the error.
            case "record {| never auth?; ballerina/http:2.14.9:HttpVersion httpVersion; ballerina/http:2.14.9:ClientHttp1Settings http1Settings; ballerina/http:2.14.9:ClientHttp2Settings http2Settings; decimal timeout; string forwarded; ballerina/http:2.14.9:FollowRedirects? followRedirects; ballerina/http:2.14.9:PoolConfiguration? poolConfig; ballerina/http:2.14.9:CacheConfig cache; ballerina/http:2.14.9:Compression compression; ballerina/http:2.14.9:CircuitBreakerConfig? circuitBreaker; ballerina/http:2.14.9:RetryConfig? retryConfig; ballerina/http:2.14.9:CookieConfig? cookieConfig; ballerina/http:2.14.9:ResponseLimitConfigs responseLimits; ballerina/http:2.14.9:ProxyConfig? proxy; boolean validation; ballerina/http:2.14.9:ClientSocketConfig socketConfig; boolean laxDataBinding; ballerina/http:2.14.9:ClientSecureSocket? secureSocket; string sessionId?; |}" -> {
                return new HttpClientConfigRecordValue<>(ClientConfigRecordType133.get());
            }
            case "Document" -> {
                return new $Document<>(Document.get());
            }
            case "TextChunk" -> {
                return new $TextChunk<>(TextChunk.get());
            }
            case "ModelAssistedOverflowHandlerConfiguration" -> {
                return new $ModelAssistedOverflowHandlerConfiguration<>(ModelAssistedOverflowHandlerConfiguration.get());
            }
            case "ChatClientConfiguration" -> {
                return new $ChatClientConfiguration<>(ChatClientConfiguration.get());
            }
            case "RawConversationThread" -> {
                return new $RawConversationThread<>(RawConversationThread.get());
            }
            case "(ballerina/crypto:2:KeyStore & readonly)" -> {
                return new KeyStoreReadonly<>(_ballerina_0047crypto_00582_0058KeyStore___readonly_.get());
            }
            case "(ballerina/http:2:ClientSecureSocket & readonly)" -> {
                return new $_ballerina_0047http_00582_0058ClientSecureSocket___readonly_<>(_ballerina_0047http_00582_0058ClientSecureSocket___readonly_.get());
            }
            case "BaseInputSchema" -> {
                return new $BaseInputSchema<>(BaseInputSchema.get());
            }
            case "ExecutionProgress" -> {
                return new $ExecutionProgress<>(ExecutionProgress.get());
            }
            case "Reference" -> {
                return new $Reference<>(Reference.get());
            }
            // Two types here are named GeneratorConfigReadonly. The imported one, from the v1
            // values package, is the value class; the record type is written with its full package
            // so the two do not clash.
            case "(ballerina/ai:1:GeneratorConfig & readonly)" -> {
                return new GeneratorConfigReadonly<>(ballerina.ai._1.types.record_types.GeneratorConfigReadonly.get());
            }
            case "BaseSchema" -> {
                return new $BaseSchema<>(BaseSchema.get());
            }
            case "ToolConfig" -> {
                return new $ToolConfig<>(ToolConfig.get());
            }
            case "NumberSchema" -> {
                return new $NumberSchema<>(NumberSchema.get());
            }
            case "Wso2ProviderConfig" -> {
                return new $Wso2ProviderConfig<>(Wso2ProviderConfig.get());
            }
            case "(ballerina/ai:1:PrimitiveInputSchema & readonly)" -> {
                return new PrimitiveInputSchemaReadonly<>(_ballerina_0047ai_00581_0058PrimitiveInputSchema___readonly_.get());
            }
            // Two required string fields, role and then content. The same text appears nested as
            // the output field in the AgentExecutionValue descriptor, but nested text counts only
            // as part of that longer key.
            case "record {| string role; string content; |}" -> {
                return new ChatMessageValue<>(RoleContentRecord.get());
            }
            case "PathItem" -> {
                return new $PathItem<>(PathItem.get());
            }
            case "Credential" -> {
                return new $Credential<>(Credential.get());
            }
            case "OneOfInputSchema" -> {
                return new $OneOfInputSchema<>(OneOfInputSchema.get());
            }
            // The oneOf field is a two-element tuple written in brackets, with a comma and no
            // space between its members. Each member is the single-field type record whose own key
            // builds TypeRecordMap in createRecordValue0.
            case "record {| [record {| string type; |},record {| string type; |}] oneOf; |}" -> {
                return new OneOfRecordMap<>(OneOfRecord.get());
            }
            // Role is a union of four string literals. Name is required but may be nil: "string?"
            // is the type and there is no "?" after the field name. This sets the key apart from
            // the memory message keys, where name is optional.
            case "record {| (\"user\"|\"system\"|\"assistant\"|\"function\") role; string content; string? name; |}" -> {
                return new ChatMessage2<>(ChatMessageRecord.get());
            }
            case "(ballerina/ai:1:Scopes & readonly)" -> {
                return new ScopesReadonly<>(_ballerina_0047ai_00581_0058Scopes___readonly_.get());
            }
            case "NextStep" -> {
                return new $NextStep<>(NextStep.get());
            }
            case "(ballerina/ai:1:ToolConfig & readonly)" -> {
                return new ToolConfigReadonly<>(_ballerina_0047ai_00581_0058ToolConfig___readonly_.get());
            }
            case "SparseVector" -> {
                return new $SparseVector<>(SparseVector.get());
            }
            case "ToolOutput" -> {
                return new $ToolOutput<>(ToolOutput.get());
            }
            case "Components" -> {
                return new $Components<>(Components.get());
            }
            case "ConstantValueSchema" -> {
                return new $ConstantValueSchema<>(ConstantValueSchema.get());
            }
            case "ToolSchema" -> {
                return new $ToolSchema<>(ToolSchema.get());
            }
            // Record with one params field whose type is the two-field name-and-arguments record.
            // It builds ParamsMap with ParamsRecord115, while the readonly $anonType$_115 key
            // above builds ParamsRecordA.
            case "record {| record {| string name; map<json> arguments; |} params; |}" -> {
                return new ParamsMap<>(ParamsRecord115.get());
            }
            case "InternalValueSchema" -> {
                return new $InternalValueSchema<>(InternalValueSchema.get());
            }
            case "ExecutionStep" -> {
                return new $ExecutionStep<>(ExecutionStep.get());
            }
            case "Encoding" -> {
                return new $Encoding<>(Encoding.get());
            }
            case "HttpApiSpecification" -> {
                return new $HttpApiSpecification<>(HttpApiSpecification.get());
            }
            case "ExecutionError" -> {
                return new $ExecutionError<>(ExecutionError.get());
            }
            case "QueryMatch" -> {
                return new $QueryMatch<>(QueryMatch.get());
            }
            // Single required field holding an LlmToolResponse. The plain key "LlmToolResponse"
            // earlier in this method builds $LlmToolResponse on its own, and has nothing to do
            // with this wrapper key.
            case "record {| ballerina/ai:1.11.2:LlmToolResponse parsedOutput; |}" -> {
                return new ParsedOutputRecordValue<>(ParsedOutputRecord.get());
            }
            case "ExecutionTrace" -> {
                return new $ExecutionTrace<>(ExecutionTrace.get());
            }
            case "CodeResponse" -> {
                return new $CodeResponse<>(CodeResponse.get());
            }
            case "ObjectSchemaType1" -> {
                return new $ObjectSchemaType1<>(ObjectSchemaType1.get());
            }
            case "ObjectSchemaType2" -> {
                return new $ObjectSchemaType2<>(ObjectSchemaType2.get());
            }
            // Names still unmatched go to createRecordValue2, the last table, which throws instead
            // of delegating further.
            default -> {
                return createRecordValue2(name);
            }
        }
    }

    /**
     * Last table of the lookup. Its switch has no default branch, so an unmatched name leaves the
     * switch and reaches the throw below, while a matched name returns from inside the switch.
     */
    private static MapValue<String, Object> createRecordValue2(String name) {
        switch (name) {
            case "TraceDataset" -> {
                return new $TraceDataset<>(TraceDataset.get());
            }
            case "RawIteration" -> {
                return new $RawIteration<>(RawIteration.get());
            }
            // Anonymous http type intersected with readonly. Its value class,
            // ClientSecureSocketCertValidationReadonly, comes from the v1 values package, while
            // the other http readonly keys build value classes from the _1 package.
            case "(ballerina/http:2:$anonType$certValidation$ClientSecureSocket$_0 & readonly)" -> {
                return new ClientSecureSocketCertValidationReadonly<>(_ballerina_0047http_00582_0058$anonType$certValidation$ClientSecureSocket$_0___readonly_.get());
            }
            case "(ballerina/ai:1:ChatSystemMessage & readonly)" -> {
                return new ChatSystemMessageReadonly<>(_ballerina_0047ai_00581_0058ChatSystemMessage___readonly_.get());
            }
            case "(ballerina/ai:1:AllOfInputSchema & readonly)" -> {
                return new AllOfInputSchemaReadonly<>(_ballerina_0047ai_00581_0058AllOfInputSchema___readonly_.get());
            }
            case "ToolAnnotationConfig" -> {
                return new $ToolAnnotationConfig<>(ToolAnnotationConfig.get());
            }
            case "AllOfInputSchema" -> {
                return new $AllOfInputSchema<>(AllOfInputSchema.get());
            }
            case "ImageContentPart" -> {
                return new $ImageContentPart<>(ImageContentPart.get());
            }
            case "(ballerina/ai:1:Tool & readonly)" -> {
                return new ToolReadonly<>(_ballerina_0047ai_00581_0058Tool___readonly_.get());
            }
            case "(ballerina/ai:1:ChatFunctionMessage & readonly)" -> {
                return new ChatFunctionMessageReadonly<>(_ballerina_0047ai_00581_0058ChatFunctionMessage___readonly_.get());
            }
            // Structural user-message record, identical to the system one in createRecordValue1
            // except for the role literal "user". It returns MemoryChatUserMessageMap built from
            // the mutable anonymous record type.
            case "record {| \"user\" role; (string|ballerina/ai:1.11.2:Prompt) content; string name?; |}" -> {
                return new MemoryChatUserMessageMap<>(ballerina.ai._1.types.record_types.$anonType$MemoryChatUserMessage$_0.get());
            }
            case "FileId" -> {
                // FileId is written with the _1 values package; the chain has no readonly FileId
                // key.
                return new ballerina.ai._1.values.FileId<>(FileId.get());
            }
            case "(ballerina/ai:1:FunctionCall & readonly)" -> {
                return new FunctionCallReadonly<>(_ballerina_0047ai_00581_0058FunctionCall___readonly_.get());
            }
            // The empty record with "& readonly" outside the braces maps to PassThroughMap. This
            // is separate from the mutable "record {| |}" case in createRecordValue1.
            case "record {| |} & readonly" -> {
                return new PassThroughMap<>(EmptyReadonlyRecord119.get());
            }
        }
        // Reached only when none of the three tables matched. The message is "No such record: "
        // followed by the name as given, for example "No such record: Chunkk" for a misspelled
        // key. StringUtils.fromString turns it into a Ballerina string, which is wrapped in
        // ErrorValue and thrown.
        throw new ErrorValue(StringUtils.fromString("No such record: " + name));
    }
}
