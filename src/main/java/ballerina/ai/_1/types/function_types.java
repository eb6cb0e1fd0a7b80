/*
 * Resolves a function name string to a FunctionType by reading the static field v of a class
 * imported from the constants package. Lookup starts in the public getFunctionType, which hands
 * the name to a chain of five private switch methods, getFunctionType0 through getFunctionType4.
 * Each method returns on the first exact match and otherwise passes the same string to the next
 * method. A name that no switch recognises reaches the end of getFunctionType4 and raises a
 * Ballerina ErrorValue that carries the unknown name. The class keeps no state of its own, so
 * lookups do not depend on call order and can be repeated freely.
 */
package ballerina.ai._1.types;

import ballerina.ai._1.constants.function_types.$AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDefault;
import ballerina.ai._1.constants.function_types.$AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDescription;
import ballerina.ai._1.constants.function_types.$AgentConfiguration_$r$AgentConfiguration$r$maxIter;
import ballerina.ai._1.constants.function_types.$AgentConfiguration_$r$AgentConfiguration$r$toolLoadingStrategy;
import ballerina.ai._1.constants.function_types.$AgentConfiguration_$r$AgentConfiguration$r$tools;
import ballerina.ai._1.constants.function_types.$AgentConfiguration_$r$AgentConfiguration$r$verbose;
import ballerina.ai._1.constants.function_types.$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$isPkceEnabled;
import ballerina.ai._1.constants.function_types.$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$secureSocket;
import ballerina.ai._1.constants.function_types.$Agent_Agent_runInternal_context;
import ballerina.ai._1.constants.function_types.$Agent_Agent_runInternal_sessionId;
import ballerina.ai._1.constants.function_types.$Agent_Agent_runInternal_withTrace;
import ballerina.ai._1.constants.function_types.$Agent_Agent_run_context;
import ballerina.ai._1.constants.function_types.$Agent_Agent_run_sessionId;
import ballerina.ai._1.constants.function_types.$Agent_Agent_run_td;
import ballerina.ai._1.constants.function_types.$ArrayInputSchema_$r$ArrayInputSchema$r$type;
import ballerina.ai._1.constants.function_types.$ArraySchema_$r$ArraySchema$r$type;
import ballerina.ai._1.constants.function_types.$AudioDocument_$r$AudioDocument$r$type;
import ballerina.ai._1.constants.function_types.$BaseAgent_BaseAgent_run_context;
import ballerina.ai._1.constants.function_types.$BaseAgent_BaseAgent_run_executionId;
import ballerina.ai._1.constants.function_types.$BaseAgent_BaseAgent_run_maxIter;
import ballerina.ai._1.constants.function_types.$BaseAgent_BaseAgent_run_sessionId;
import ballerina.ai._1.constants.function_types.$BaseAgent_BaseAgent_run_verbose;
import ballerina.ai._1.constants.function_types.$BaseAgent_BaseAgent_selectNextTool_sessionId;
import ballerina.ai._1.constants.function_types.$BinaryDocument_$r$BinaryDocument$r$type;
import ballerina.ai._1.constants.function_types.$ChatAssistantMessage_$r$ChatAssistantMessage$r$content;
import ballerina.ai._1.constants.function_types.$ChatAssistantMessage_$r$ChatAssistantMessage$r$toolCalls;
import ballerina.ai._1.constants.function_types.$ChatFunctionMessage_$r$ChatFunctionMessage$r$content;
import ballerina.ai._1.constants.function_types.$ConnectionConfig_$r$ConnectionConfig$r$cache;
import ballerina.ai._1.constants.function_types.$ConnectionConfig_$r$ConnectionConfig$r$compression;
import ballerina.ai._1.constants.function_types.$ConnectionConfig_$r$ConnectionConfig$r$forwarded;
import ballerina.ai._1.constants.function_types.$ConnectionConfig_$r$ConnectionConfig$r$http1Settings;
import ballerina.ai._1.constants.function_types.$ConnectionConfig_$r$ConnectionConfig$r$http2Settings;
import ballerina.ai._1.constants.function_types.$ConnectionConfig_$r$ConnectionConfig$r$httpVersion;
import ballerina.ai._1.constants.function_types.$ConnectionConfig_$r$ConnectionConfig$r$responseLimits;
import ballerina.ai._1.constants.function_types.$ConnectionConfig_$r$ConnectionConfig$r$timeout;
import ballerina.ai._1.constants.function_types.$ConnectionConfig_$r$ConnectionConfig$r$validation;
import ballerina.ai._1.constants.function_types.$Context_Context_getWithType_targetType;
import ballerina.ai._1.constants.function_types.$ExecutionProgress_$r$ExecutionProgress$r$executionSteps;
import ballerina.ai._1.constants.function_types.$FileDocument_$r$FileDocument$r$type;
import ballerina.ai._1.constants.function_types.$FunctionCallAgent_$init$_memory;
import ballerina.ai._1.constants.function_types.$FunctionCallAgent_$init$_toolLoadingStrategy;
import ballerina.ai._1.constants.function_types.$FunctionCallAgent_FunctionCallAgent_init_memory;
import ballerina.ai._1.constants.function_types.$FunctionCallAgent_FunctionCallAgent_init_toolLoadingStrategy;
import ballerina.ai._1.constants.function_types.$FunctionCallAgent_FunctionCallAgent_run_context;
import ballerina.ai._1.constants.function_types.$FunctionCallAgent_FunctionCallAgent_run_executionId;
import ballerina.ai._1.constants.function_types.$FunctionCallAgent_FunctionCallAgent_run_maxIter;
import ballerina.ai._1.constants.function_types.$FunctionCallAgent_FunctionCallAgent_run_sessionId;
import ballerina.ai._1.constants.function_types.$FunctionCallAgent_FunctionCallAgent_run_verbose;
import ballerina.ai._1.constants.function_types.$FunctionCallAgent_FunctionCallAgent_selectNextTool_sessionId;
import ballerina.ai._1.constants.function_types.$FunctionCall_$r$FunctionCall$r$arguments;
import ballerina.ai._1.constants.function_types.$GenericRecursiveChunker_$init$_maxChunkSize;
import ballerina.ai._1.constants.function_types.$GenericRecursiveChunker_$init$_maxOverlapSize;
import ballerina.ai._1.constants.function_types.$GenericRecursiveChunker_$init$_strategy;
import ballerina.ai._1.constants.function_types.$GenericRecursiveChunker_GenericRecursiveChunker_init_maxChunkSize;
import ballerina.ai._1.constants.function_types.$GenericRecursiveChunker_GenericRecursiveChunker_init_maxOverlapSize;
import ballerina.ai._1.constants.function_types.$GenericRecursiveChunker_GenericRecursiveChunker_init_strategy;
import ballerina.ai._1.constants.function_types.$HtmlChunker_$init$_maxChunkSize;
import ballerina.ai._1.constants.function_types.$HtmlChunker_$init$_maxOverlapSize;
import ballerina.ai._1.constants.function_types.$HtmlChunker_$init$_strategy;
import ballerina.ai._1.constants.function_types.$HtmlChunker_HtmlChunker_init_maxChunkSize;
import ballerina.ai._1.constants.function_types.$HtmlChunker_HtmlChunker_init_maxOverlapSize;
import ballerina.ai._1.constants.function_types.$HtmlChunker_HtmlChunker_init_strategy;
import ballerina.ai._1.constants.function_types.$HttpServiceToolKit_$init$_clientConfig;
import ballerina.ai._1.constants.function_types.$HttpServiceToolKit_$init$_headers;
import ballerina.ai._1.constants.function_types.$HttpServiceToolKit_HttpServiceToolKit_init_clientConfig;
import ballerina.ai._1.constants.function_types.$HttpServiceToolKit_HttpServiceToolKit_init_headers;
import ballerina.ai._1.constants.function_types.$ImageContentPart_$r$ImageContentPart$r$type;
import ballerina.ai._1.constants.function_types.$ImageDocument_$r$ImageDocument$r$type;
import ballerina.ai._1.constants.function_types.$InMemoryShortTermMemoryStore_$init$_size;
import ballerina.ai._1.constants.function_types.$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size;
import ballerina.ai._1.constants.function_types.$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_removeChatInteractiveMessages_count;
import ballerina.ai._1.constants.function_types.$InMemoryVectorStore_$init$_similarityMetric;
import ballerina.ai._1.constants.function_types.$InMemoryVectorStore_InMemoryVectorStore_init_similarityMetric;
import ballerina.ai._1.constants.function_types.$JsonArraySchema_$r$JsonArraySchema$r$type;
import ballerina.ai._1.constants.function_types.$KnowledgeBase_KnowledgeBase_retrieve_filters;
import ballerina.ai._1.constants.function_types.$Listener_$init$_listenOn;
import ballerina.ai._1.constants.function_types.$Listener_Listener_attach_name;
import ballerina.ai._1.constants.function_types.$Listener_Listener_init_listenOn;
import ballerina.ai._1.constants.function_types.$LlmToolResponse_$r$LlmToolResponse$r$arguments;
import ballerina.ai._1.constants.function_types.$MarkdownChunker_$init$_maxChunkSize;
import ballerina.ai._1.constants.function_types.$MarkdownChunker_$init$_maxOverlapSize;
import ballerina.ai._1.constants.function_types.$MarkdownChunker_$init$_strategy;
import ballerina.ai._1.constants.function_types.$MarkdownChunker_MarkdownChunker_init_maxChunkSize;
import ballerina.ai._1.constants.function_types.$MarkdownChunker_MarkdownChunker_init_maxOverlapSize;
import ballerina.ai._1.constants.function_types.$MarkdownChunker_MarkdownChunker_init_strategy;
import ballerina.ai._1.constants.function_types.$McpToolKit_$init$_info;
import ballerina.ai._1.constants.function_types.$McpToolKit_$init$_permittedTools;
import ballerina.ai._1.constants.function_types.$McpToolKit_McpToolKit_init_info;
import ballerina.ai._1.constants.function_types.$McpToolKit_McpToolKit_init_permittedTools;
import ballerina.ai._1.constants.function_types.$MediaType_$r$MediaType$r$schema;
import ballerina.ai._1.constants.function_types.$MessageWindowChatMemory_$init$_size;
import ballerina.ai._1.constants.function_types.$MessageWindowChatMemory_MessageWindowChatMemory_init_size;
import ballerina.ai._1.constants.function_types.$MetadataFilter_$r$MetadataFilter$r$operator;
import ballerina.ai._1.constants.function_types.$MetadataFilters_$r$MetadataFilters$r$condition;
import ballerina.ai._1.constants.function_types.$ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt;
import ballerina.ai._1.constants.function_types.$ModelProvider_ModelProvider_chat_stop;
import ballerina.ai._1.constants.function_types.$ModelProvider_ModelProvider_chat_tools;
import ballerina.ai._1.constants.function_types.$ModelProvider_ModelProvider_generate_td;
import ballerina.ai._1.constants.function_types.$ObjectInputSchema_$r$ObjectInputSchema$r$type;
import ballerina.ai._1.constants.function_types.$OpenApiSpecVisitor_$init$_additionalInfoFlags;
import ballerina.ai._1.constants.function_types.$OpenApiSpecVisitor_OpenApiSpecVisitor_init_additionalInfoFlags;
import ballerina.ai._1.constants.function_types.$OpenApiSpecVisitor_OpenApiSpecVisitor_visitSchema_isXml;
import ballerina.ai._1.constants.function_types.$QueryParamEncoding_$r$QueryParamEncoding$r$explode;
import ballerina.ai._1.constants.function_types.$QueryParamEncoding_$r$QueryParamEncoding$r$style;
import ballerina.ai._1.constants.function_types.$ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject;
import ballerina.ai._1.constants.function_types.$Retriever_Retriever_retrieve_filters;
import ballerina.ai._1.constants.function_types.$RetryConfig_$r$RetryConfig$r$count;
import ballerina.ai._1.constants.function_types.$ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count;
import ballerina.ai._1.constants.function_types.$ShortTermMemory_$init$_overflowConfiguration;
import ballerina.ai._1.constants.function_types.$ShortTermMemory_$init$_store;
import ballerina.ai._1.constants.function_types.$ShortTermMemory_ShortTermMemory_init_overflowConfiguration;
import ballerina.ai._1.constants.function_types.$ShortTermMemory_ShortTermMemory_init_store;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$auth;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cache;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$circuitBreaker;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$compression;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cookieConfig;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$followRedirects;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$forwarded;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http1Settings;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http2Settings;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$httpVersion;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$laxDataBinding;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$poolConfig;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$proxy;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$responseLimits;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$retryConfig;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$secureSocket;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$socketConfig;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$timeout;
import ballerina.ai._1.constants.function_types.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$validation;
import ballerina.ai._1.constants.function_types.$StringSchema_$r$StringSchema$r$type;
import ballerina.ai._1.constants.function_types.$TextChunk_$r$TextChunk$r$type;
import ballerina.ai._1.constants.function_types.$TextContentPart_$r$TextContentPart$r$type;
import ballerina.ai._1.constants.function_types.$TextDocument_$r$TextDocument$r$type;
import ballerina.ai._1.constants.function_types.$TokenCache_$init$_clockSkew;
import ballerina.ai._1.constants.function_types.$TokenCache_TokenCache_init_clockSkew;
import ballerina.ai._1.constants.function_types.$ToolConfig_$r$ToolConfig$r$parameters;
import ballerina.ai._1.constants.function_types.$ToolStore_ToolStore_execute_context;
import ballerina.ai._1.constants.function_types.$Tool_$r$Tool$r$constants;
import ballerina.ai._1.constants.function_types.$TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount;
import ballerina.ai._1.constants.function_types.$VectorKnowledgeBase_$init$_chunker;
import ballerina.ai._1.constants.function_types.$VectorKnowledgeBase_VectorKnowledgeBase_init_chunker;
import ballerina.ai._1.constants.function_types.$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_filters;
import ballerina.ai._1.constants.function_types.$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_topK;
import ballerina.ai._1.constants.function_types.$VectorRetriever_VectorRetriever_retrieve_filters;
import ballerina.ai._1.constants.function_types.$VectorRetriever_VectorRetriever_retrieve_topK;
import ballerina.ai._1.constants.function_types.$VectorStoreQuery_$r$VectorStoreQuery$r$topK;
import ballerina.ai._1.constants.function_types.$Wso2ModelProvider_$init$_generatorConfig;
import ballerina.ai._1.constants.function_types.$Wso2ModelProvider_$init$_temperature;
import ballerina.ai._1.constants.function_types.$Wso2ModelProvider_Wso2ModelProvider_chat_stop;
import ballerina.ai._1.constants.function_types.$Wso2ModelProvider_Wso2ModelProvider_generate_td;
import ballerina.ai._1.constants.function_types.$Wso2ModelProvider_Wso2ModelProvider_init_generatorConfig;
import ballerina.ai._1.constants.function_types.$Wso2ModelProvider_Wso2ModelProvider_init_temperature;
import ballerina.ai._1.constants.function_types.$anonGetValFunc$_25;
import ballerina.ai._1.constants.function_types.$anonRestParamFilterFunc$_24;
import ballerina.ai._1.constants.function_types.$chunkDocumentRecursively_maxChunkSize;
import ballerina.ai._1.constants.function_types.$chunkDocumentRecursively_maxOverlapSize;
import ballerina.ai._1.constants.function_types.$chunkDocumentRecursively_strategy;
import ballerina.ai._1.constants.function_types.$chunkHtmlDocumentInner_textChunkType;
import ballerina.ai._1.constants.function_types.$chunkHtmlDocument_strategy;
import ballerina.ai._1.constants.function_types.$chunkMarkdownDocumentInner_textChunkType;
import ballerina.ai._1.constants.function_types.$chunkMarkdownDocument_strategy;
import ballerina.ai._1.constants.function_types.$chunkTextDocument_textChunkType;
import ballerina.ai._1.constants.function_types.$executeTool_context;
import ballerina.ai._1.constants.function_types.$gen$$anon$method$delegate$HttpServiceToolKit_0046delete$33;
import ballerina.ai._1.constants.function_types.$gen$$anon$method$delegate$HttpServiceToolKit_0046get$31;
import ballerina.ai._1.constants.function_types.$gen$$anon$method$delegate$HttpServiceToolKit_0046head$36;
import ballerina.ai._1.constants.function_types.$gen$$anon$method$delegate$HttpServiceToolKit_0046options$37;
import ballerina.ai._1.constants.function_types.$gen$$anon$method$delegate$HttpServiceToolKit_0046patch$35;
import ballerina.ai._1.constants.function_types.$gen$$anon$method$delegate$HttpServiceToolKit_0046post$32;
import ballerina.ai._1.constants.function_types.$gen$$anon$method$delegate$HttpServiceToolKit_0046put$34;
import ballerina.ai._1.constants.function_types.$gen$$anon$method$delegate$McpToolKit_0046callTool$26;
import ballerina.ai._1.constants.function_types.$gen$$r$_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_$r$extractDefault;
import ballerina.ai._1.constants.function_types.$gen$$r$_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_$r$extractDescription;
import ballerina.ai._1.constants.function_types.$gen$$r$_ballerina_0047ai_00581_0058MetadataFilter___readonly_$r$operator;
import ballerina.ai._1.constants.function_types.$gen$$r$_ballerina_0047ai_00581_0058MetadataFilters___readonly_$r$condition;
import ballerina.ai._1.constants.function_types.$gen$$r$_ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_$r$trimCount;
import ballerina.ai._1.constants.function_types.$gen$$r$_ballerina_0047ai_00581_0058VectorStoreQuery___readonly_$r$topK;
import ballerina.ai._1.constants.function_types.$gen$$r$_ballerina_0047http_00582_0058$anonType$certValidation$ClientSecureSocket$_0___readonly_$r$type;
import ballerina.ai._1.constants.function_types.$gen$$r$_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_$r$versions;
import ballerina.ai._1.constants.function_types.$gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$enable;
import ballerina.ai._1.constants.function_types.$gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$shareSession;
import ballerina.ai._1.constants.function_types.$gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$verifyHostName;
import ballerina.ai._1.constants.function_types.$gen$_0046_0060init_0062;
import ballerina.ai._1.constants.function_types.$gen$_0046_0060start_0062;
import ballerina.ai._1.constants.function_types.$gen$_0046_0060stop_0062;
import ballerina.ai._1.constants.function_types.$getFlowId_clientSecret;
import ballerina.ai._1.constants.function_types.$getFormStyleRequest_explode;
import ballerina.ai._1.constants.function_types.$getInputArgumentsOfTool_context;
import ballerina.ai._1.constants.function_types.$getPathForQueryParam_encodingMap;
import ballerina.ai._1.constants.function_types.$getPermittedMcpToolConfigs_auth;
import ballerina.ai._1.constants.function_types.$getSerializedArray_explode;
import ballerina.ai._1.constants.function_types.$getSerializedArray_style;
import ballerina.ai._1.constants.function_types.$getSerializedRecordArray_explode;
import ballerina.ai._1.constants.function_types.$getSerializedRecordArray_style;
import ballerina.ai._1.constants.function_types.$getToken_clientSecret;
import ballerina.ai._1.constants.function_types.$isContextType_contextTypedesc;
import ballerina.ai._1.constants.function_types.$lambda$_0;
import ballerina.ai._1.constants.function_types.$lambda$_1;
import ballerina.ai._1.constants.function_types.$lambda$_10;
import ballerina.ai._1.constants.function_types.$lambda$_11;
import ballerina.ai._1.constants.function_types.$lambda$_12;
import ballerina.ai._1.constants.function_types.$lambda$_13;
import ballerina.ai._1.constants.function_types.$lambda$_14;
import ballerina.ai._1.constants.function_types.$lambda$_2;
import ballerina.ai._1.constants.function_types.$lambda$_3;
import ballerina.ai._1.constants.function_types.$lambda$_4;
import ballerina.ai._1.constants.function_types.$lambda$_5;
import ballerina.ai._1.constants.function_types.$lambda$_6;
import ballerina.ai._1.constants.function_types.$lambda$_7;
import ballerina.ai._1.constants.function_types.$lambda$_8;
import ballerina.ai._1.constants.function_types.$lambda$_9;
import ballerina.ai._1.constants.function_types.$moduleExecute;
import ballerina.ai._1.constants.function_types.$moduleInit;
import ballerina.ai._1.constants.function_types.$moduleStart;
import ballerina.ai._1.constants.function_types.$run_context;
import ballerina.ai._1.constants.function_types.$run_executionId;
import ballerina.ai._1.constants.function_types.$run_sessionId;
import ballerina.ai._1.constants.function_types.$streamLambda$_0;
import ballerina.ai._1.constants.function_types.$streamLambda$_1;
import ballerina.ai._1.constants.function_types.$streamLambda$_10;
import ballerina.ai._1.constants.function_types.$streamLambda$_11;
import ballerina.ai._1.constants.function_types.$streamLambda$_12;
import ballerina.ai._1.constants.function_types.$streamLambda$_13;
import ballerina.ai._1.constants.function_types.$streamLambda$_14;
import ballerina.ai._1.constants.function_types.$streamLambda$_15;
import ballerina.ai._1.constants.function_types.$streamLambda$_16;
import ballerina.ai._1.constants.function_types.$streamLambda$_17;
import ballerina.ai._1.constants.function_types.$streamLambda$_18;
import ballerina.ai._1.constants.function_types.$streamLambda$_19;
import ballerina.ai._1.constants.function_types.$streamLambda$_2;
import ballerina.ai._1.constants.function_types.$streamLambda$_20;
import ballerina.ai._1.constants.function_types.$streamLambda$_21;
import ballerina.ai._1.constants.function_types.$streamLambda$_22;
import ballerina.ai._1.constants.function_types.$streamLambda$_23;
import ballerina.ai._1.constants.function_types.$streamLambda$_27;
import ballerina.ai._1.constants.function_types.$streamLambda$_28;
import ballerina.ai._1.constants.function_types.$streamLambda$_29;
import ballerina.ai._1.constants.function_types.$streamLambda$_3;
import ballerina.ai._1.constants.function_types.$streamLambda$_30;
import ballerina.ai._1.constants.function_types.$streamLambda$_38;
import ballerina.ai._1.constants.function_types.$streamLambda$_39;
import ballerina.ai._1.constants.function_types.$streamLambda$_4;
import ballerina.ai._1.constants.function_types.$streamLambda$_40;
import ballerina.ai._1.constants.function_types.$streamLambda$_41;
import ballerina.ai._1.constants.function_types.$streamLambda$_42;
import ballerina.ai._1.constants.function_types.$streamLambda$_43;
import ballerina.ai._1.constants.function_types.$streamLambda$_44;
import ballerina.ai._1.constants.function_types.$streamLambda$_45;
import ballerina.ai._1.constants.function_types.$streamLambda$_46;
import ballerina.ai._1.constants.function_types.$streamLambda$_47;
import ballerina.ai._1.constants.function_types.$streamLambda$_48;
import ballerina.ai._1.constants.function_types.$streamLambda$_49;
import ballerina.ai._1.constants.function_types.$streamLambda$_5;
import ballerina.ai._1.constants.function_types.$streamLambda$_50;
import ballerina.ai._1.constants.function_types.$streamLambda$_51;
import ballerina.ai._1.constants.function_types.$streamLambda$_52;
import ballerina.ai._1.constants.function_types.$streamLambda$_53;
import ballerina.ai._1.constants.function_types.$streamLambda$_54;
import ballerina.ai._1.constants.function_types.$streamLambda$_55;
import ballerina.ai._1.constants.function_types.$streamLambda$_56;
import ballerina.ai._1.constants.function_types.$streamLambda$_57;
import ballerina.ai._1.constants.function_types.$streamLambda$_58;
import ballerina.ai._1.constants.function_types.$streamLambda$_59;
import ballerina.ai._1.constants.function_types.$streamLambda$_6;
import ballerina.ai._1.constants.function_types.$streamLambda$_60;
import ballerina.ai._1.constants.function_types.$streamLambda$_61;
import ballerina.ai._1.constants.function_types.$streamLambda$_62;
import ballerina.ai._1.constants.function_types.$streamLambda$_63;
import ballerina.ai._1.constants.function_types.$streamLambda$_64;
import ballerina.ai._1.constants.function_types.$streamLambda$_65;
import ballerina.ai._1.constants.function_types.$streamLambda$_66;
import ballerina.ai._1.constants.function_types.$streamLambda$_67;
import ballerina.ai._1.constants.function_types.$streamLambda$_68;
import ballerina.ai._1.constants.function_types.$streamLambda$_69;
import ballerina.ai._1.constants.function_types.$streamLambda$_7;
import ballerina.ai._1.constants.function_types.$streamLambda$_70;
import ballerina.ai._1.constants.function_types.$streamLambda$_71;
import ballerina.ai._1.constants.function_types.$streamLambda$_72;
import ballerina.ai._1.constants.function_types.$streamLambda$_73;
import ballerina.ai._1.constants.function_types.$streamLambda$_74;
import ballerina.ai._1.constants.function_types.$streamLambda$_75;
import ballerina.ai._1.constants.function_types.$streamLambda$_76;
import ballerina.ai._1.constants.function_types.$streamLambda$_77;
import ballerina.ai._1.constants.function_types.$streamLambda$_78;
import ballerina.ai._1.constants.function_types.$streamLambda$_79;
import ballerina.ai._1.constants.function_types.$streamLambda$_8;
import ballerina.ai._1.constants.function_types.$streamLambda$_80;
import ballerina.ai._1.constants.function_types.$streamLambda$_81;
import ballerina.ai._1.constants.function_types.$streamLambda$_82;
import ballerina.ai._1.constants.function_types.$streamLambda$_83;
import ballerina.ai._1.constants.function_types.$streamLambda$_84;
import ballerina.ai._1.constants.function_types.$streamLambda$_85;
import ballerina.ai._1.constants.function_types.$streamLambda$_86;
import ballerina.ai._1.constants.function_types.$streamLambda$_87;
import ballerina.ai._1.constants.function_types.$streamLambda$_88;
import ballerina.ai._1.constants.function_types.$streamLambda$_9;
import ballerina.ai._1.constants.function_types.addDocumentContentPart;
import ballerina.ai._1.constants.function_types.addScopeInConfig;
import ballerina.ai._1.constants.function_types.addTextContentPart;
import ballerina.ai._1.constants.function_types.addToken;
import ballerina.ai._1.constants.function_types.augmentUserQuery;
import ballerina.ai._1.constants.function_types.authorizeToolInvocation;
import ballerina.ai._1.constants.function_types.base64UrlEncode;
import ballerina.ai._1.constants.function_types.buildCurrentIterationHistory;
import ballerina.ai._1.constants.function_types.buildImageContentPart;
import ballerina.ai._1.constants.function_types.buildImageUrl;
import ballerina.ai._1.constants.function_types.buildTextContentPart;
import ballerina.ai._1.constants.function_types.callModelToHandleOverflow;
import ballerina.ai._1.constants.function_types.chunkDocumentRecursively;
import ballerina.ai._1.constants.function_types.chunkHtmlDocument;
import ballerina.ai._1.constants.function_types.chunkHtmlDocumentInner;
import ballerina.ai._1.constants.function_types.chunkMarkdownDocument;
import ballerina.ai._1.constants.function_types.chunkMarkdownDocumentInner;
import ballerina.ai._1.constants.function_types.chunkTextDocument;
import ballerina.ai._1.constants.function_types.cloneMessages;
import ballerina.ai._1.constants.function_types.cloneSystemMessage;
import ballerina.ai._1.constants.function_types.cloneUserMessage;
import ballerina.ai._1.constants.function_types.compareValues;
import ballerina.ai._1.constants.function_types.constructError;
import ballerina.ai._1.constants.function_types.containsNil;
import ballerina.ai._1.constants.function_types.convertMessageToJson;
import ballerina.ai._1.constants.function_types.createFunctionCallMessages;
import ballerina.ai._1.constants.function_types.createPrompt;
import ballerina.ai._1.constants.function_types.entryMatchesFilters;
import ballerina.ai._1.constants.function_types.evaluateCondition;
import ballerina.ai._1.constants.function_types.evaluateFilterNode;
import ballerina.ai._1.constants.function_types.executeTool;
import ballerina.ai._1.constants.function_types.extractResponsePayload;
import ballerina.ai._1.constants.function_types.extractToolsFromOpenApiJsonSpec;
import ballerina.ai._1.constants.function_types.extractToolsFromOpenApiSpecFile;
import ballerina.ai._1.constants.function_types.filterPermittedTools;
import ballerina.ai._1.constants.function_types.generateChatCreationContent;
import ballerina.ai._1.constants.function_types.generateJsonObjectSchema;
import ballerina.ai._1.constants.function_types.generateJsonSchemaForTypedesc;
import ballerina.ai._1.constants.function_types.generateJsonSchemaForTypedescAsJson;
import ballerina.ai._1.constants.function_types.generateJsonSchemaForTypedescNative;
import ballerina.ai._1.constants.function_types.generateLlmResponse;
import ballerina.ai._1.constants.function_types.generatePkce;
import ballerina.ai._1.constants.function_types.generateVerifier;
import ballerina.ai._1.constants.function_types.getAnswer;
import ballerina.ai._1.constants.function_types.getArgsWithDefaultsExcludingContext;
import ballerina.ai._1.constants.function_types.getArrayMemberType;
import ballerina.ai._1.constants.function_types.getBase64EncodedString;
import ballerina.ai._1.constants.function_types.getChatMessage;
import ballerina.ai._1.constants.function_types.getChatMessageStringContent;
import ballerina.ai._1.constants.function_types.getChatUserMessage;
import ballerina.ai._1.constants.function_types.getClientToolScopes;
import ballerina.ai._1.constants.function_types.getCode;
import ballerina.ai._1.constants.function_types.getContentLength;
import ballerina.ai._1.constants.function_types.getDeepObjectStyleRequest;
import ballerina.ai._1.constants.function_types.getDefaultEmbeddingProvider;
import ballerina.ai._1.constants.function_types.getDefaultModelProvider;
import ballerina.ai._1.constants.function_types.getEncodedUri;
import ballerina.ai._1.constants.function_types.getExpectedResponseSchema;
import ballerina.ai._1.constants.function_types.getFileExtension;
import ballerina.ai._1.constants.function_types.getFileType;
import ballerina.ai._1.constants.function_types.getFirstToolCall;
import ballerina.ai._1.constants.function_types.getFlowId;
import ballerina.ai._1.constants.function_types.getFomatedSystemPrompt;
import ballerina.ai._1.constants.function_types.getFormStyleRequest;
import ballerina.ai._1.constants.function_types.getFreshToken;
import ballerina.ai._1.constants.function_types.getFunctionName;
import ballerina.ai._1.constants.function_types.getGetResultsTool;
import ballerina.ai._1.constants.function_types.getGetResultsToolChoice;
import ballerina.ai._1.constants.function_types.getHttpParameters;
import ballerina.ai._1.constants.function_types.getInputArgumentsOfTool;
import ballerina.ai._1.constants.function_types.getInputSchemaValues;
import ballerina.ai._1.constants.function_types.getLlMResponse;
import ballerina.ai._1.constants.function_types.getObservationString;
import ballerina.ai._1.constants.function_types.getOutputOfIteration;
import ballerina.ai._1.constants.function_types.getParamEncodedPath;
import ballerina.ai._1.constants.function_types.getParameterTypes;
import ballerina.ai._1.constants.function_types.getPathForQueryParam;
import ballerina.ai._1.constants.function_types.getPermittedMcpToolConfigs;
import ballerina.ai._1.constants.function_types.getPromptContent;
import ballerina.ai._1.constants.function_types.getRepairMessage;
import ballerina.ai._1.constants.function_types.getRequestMessage;
import ballerina.ai._1.constants.function_types.getRequiredScope;
import ballerina.ai._1.constants.function_types.getRetryConfigValues;
import ballerina.ai._1.constants.function_types.getSelectedToolsFromAssistantMessage;
import ballerina.ai._1.constants.function_types.getSerializedArray;
import ballerina.ai._1.constants.function_types.getSerializedRecordArray;
import ballerina.ai._1.constants.function_types.getSimpleStyleParams;
import ballerina.ai._1.constants.function_types.getStringRepresentation;
import ballerina.ai._1.constants.function_types.getToken;
import ballerina.ai._1.constants.function_types.getToolConfig;
import ballerina.ai._1.constants.function_types.getToolConfigs;
import ballerina.ai._1.constants.function_types.getToolParameterTypes;
import ballerina.ai._1.constants.function_types.getToolScopes;
import ballerina.ai._1.constants.function_types.getTools;
import ballerina.ai._1.constants.function_types.getUserQuery;
import ballerina.ai._1.constants.function_types.getUtcTime;
import ballerina.ai._1.constants.function_types.guessChunker;
import ballerina.ai._1.constants.function_types.handleHttpResourceDespatchError;
import ballerina.ai._1.constants.function_types.handleOverflow;
import ballerina.ai._1.constants.function_types.handleParseResponseError;
import ballerina.ai._1.constants.function_types.handleResponseWithExpectedType;
import ballerina.ai._1.constants.function_types.init;
import ballerina.ai._1.constants.function_types.invokeOnChatMessageFunction;
import ballerina.ai._1.constants.function_types.isAllTextChunks;
import ballerina.ai._1.constants.function_types.isContextType;
import ballerina.ai._1.constants.function_types.isMapType;
import ballerina.ai._1.constants.function_types.isSimpleType;
import ballerina.ai._1.constants.function_types.lazyLoadTools;
import ballerina.ai._1.constants.function_types.loadConversationThreads;
import ballerina.ai._1.constants.function_types.loadDocument;
import ballerina.ai._1.constants.function_types.mapToMemoryChatInteractiveMessage;
import ballerina.ai._1.constants.function_types.mapToMemoryChatInteractiveMessages;
import ballerina.ai._1.constants.function_types.mapToMemoryChatMessage;
import ballerina.ai._1.constants.function_types.mergeInputs;
import ballerina.ai._1.constants.function_types.modifyUserPromptWithToolsInfo;
import ballerina.ai._1.constants.function_types.parseOpenApiSpec;
import ballerina.ai._1.constants.function_types.parseResponseAsType;
import ballerina.ai._1.constants.function_types.partitionChatMessagesByType;
import ballerina.ai._1.constants.function_types.readDocxNative;
import ballerina.ai._1.constants.function_types.readMarkupDocument;
import ballerina.ai._1.constants.function_types.readOpenApiSpec;
import ballerina.ai._1.constants.function_types.readPdfNative;
import ballerina.ai._1.constants.function_types.readPptxNative;
import ballerina.ai._1.constants.function_types.registerTool;
import ballerina.ai._1.constants.function_types.resolveSchema;
import ballerina.ai._1.constants.function_types.run;
import ballerina.ai._1.constants.function_types.setModule;
import ballerina.ai._1.constants.function_types.toString;
import ballerina.ai._1.constants.function_types.updateMemory;
import ballerina.ai._1.constants.function_types.validateToken;
import ballerina.ai._1.constants.function_types.validateTool;
import ballerina.ai._1.constants.function_types.validateToolScope;
import ballerina.ai._1.constants.function_types.verbosePrint;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Holds only static methods and no fields, so nothing is ever instantiated and no lookup can
 * affect a later one. The whole name table lives in the case labels of the five chained switches,
 * and the FunctionType values themselves live in the imported classes' v fields.
 */
public class function_types {
    
    /**
     * Public entry point. The argument must equal a case label character for character, because
     * Java string switches match exactly, with no trimming and no case folding. A null argument is
     * never looked up: switching on a null String throws NullPointerException in getFunctionType0,
     * before any case or the final error is reached. A name that matches nothing ends in an
     * ErrorValue from getFunctionType4 rather than a null return, so callers never need a null
     * check on the result.
     */
    public static FunctionType getFunctionType(String functionName) {
        // The only call into the chain. Because every later stage is reached through
        // getFunctionType0, the order of stages 0 to 4 sets the search order for any name.
        return getFunctionType0(functionName);
    }
    
    /**
     * First stage of the chain. If a name matches here, the later stages never see it. For
     * example, "$HtmlChunker_HtmlChunker_init_strategy" returns at the first case and
     * getFunctionType1 to getFunctionType4 are never called.
     */
    private static FunctionType getFunctionType0(String functionName) {
        // Java compiles a string switch into a hashCode dispatch followed by an equals check, so a
        // hit costs about the same wherever the case sits inside this block. Reordering cases
        // within one switch therefore changes neither the result nor the matching behaviour.
        switch (functionName) { 
             // Each case block returns directly, so no case can fall through into the next label.
             // Adding a case only requires an import of the matching class and a return of its v
             // field.
             case "$HtmlChunker_HtmlChunker_init_strategy": {
                  return $HtmlChunker_HtmlChunker_init_strategy.v;
             }
             case "$FunctionCallAgent_FunctionCallAgent_selectNextTool_sessionId": {
                  return $FunctionCallAgent_FunctionCallAgent_selectNextTool_sessionId.v;
             }
             // Keys of the form
             // "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$<field>"
             // are spread over all five stages; for example, timeout is in this stage, compression
             // in getFunctionType1, poolConfig in getFunctionType2 and secureSocket in
             // getFunctionType3. When searching for or editing one of them, check every stage.
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http1Settings": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http1Settings.v;
             }
             case "$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_topK": {
                  return $VectorKnowledgeBase_VectorKnowledgeBase_retrieve_topK.v;
             }
             case "$getFlowId_clientSecret": {
                  return $getFlowId_clientSecret.v;
             }
             case "$run_context": {
                  return $run_context.v;
             }
             // Plain keys such as this one equal the simple name of the imported class exactly.
             // For these entries the case label and the referenced class can be kept in step just
             // by copying the name.
             case "getArgsWithDefaultsExcludingContext": {
                  return getArgsWithDefaultsExcludingContext.v;
             }
             case "$BinaryDocument_$r$BinaryDocument$r$type": {
                  return $BinaryDocument_$r$BinaryDocument$r$type.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$timeout": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$timeout.v;
             }
             case "chunkHtmlDocumentInner": {
                  return chunkHtmlDocumentInner.v;
             }
             case "getChatMessage": {
                  return getChatMessage.v;
             }
             case "$McpToolKit_$init$_info": {
                  return $McpToolKit_$init$_info.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cookieConfig": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cookieConfig.v;
             }
             case "$GenericRecursiveChunker_GenericRecursiveChunker_init_maxChunkSize": {
                  return $GenericRecursiveChunker_GenericRecursiveChunker_init_maxChunkSize.v;
             }
             case "$QueryParamEncoding_$r$QueryParamEncoding$r$explode": {
                  return $QueryParamEncoding_$r$QueryParamEncoding$r$explode.v;
             }
             // Two separate keys end in removeChatInteractiveMessages_count: this one under
             // InMemoryShortTermMemoryStore and
             // "$ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count" in
             // getFunctionType4. Each maps to its own class, so the two can return different
             // FunctionType values.
             case "$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_removeChatInteractiveMessages_count": {
                  return $InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_removeChatInteractiveMessages_count.v;
             }
             case "$BaseAgent_BaseAgent_run_verbose": {
                  return $BaseAgent_BaseAgent_run_verbose.v;
             }
             case "generateJsonSchemaForTypedescAsJson": {
                  return generateJsonSchemaForTypedescAsJson.v;
             }
             case "$ArraySchema_$r$ArraySchema$r$type": {
                  return $ArraySchema_$r$ArraySchema$r$type.v;
             }
             case "handleParseResponseError": {
                  return handleParseResponseError.v;
             }
             case "$AgentConfiguration_$r$AgentConfiguration$r$verbose": {
                  return $AgentConfiguration_$r$AgentConfiguration$r$verbose.v;
             }
             case "$ConnectionConfig_$r$ConnectionConfig$r$forwarded": {
                  return $ConnectionConfig_$r$ConnectionConfig$r$forwarded.v;
             }
             case "convertMessageToJson": {
                  return convertMessageToJson.v;
             }
             case "$ConnectionConfig_$r$ConnectionConfig$r$http1Settings": {
                  return $ConnectionConfig_$r$ConnectionConfig$r$http1Settings.v;
             }
             // Here toString is the imported class from the constants package, not
             // Object.toString. Because it is followed by .v, Java resolves it as a type name and
             // reads that class's static field, so the same name can serve as a case key without
             // clashing with the inherited method.
             case "toString": {
                  return toString.v;
             }
             case "$Listener_Listener_attach_name": {
                  return $Listener_Listener_attach_name.v;
             }
             case "$FunctionCallAgent_FunctionCallAgent_run_executionId": {
                  return $FunctionCallAgent_FunctionCallAgent_run_executionId.v;
             }
             // The case label spells "&0046", but the referenced class uses "_0046" in the same
             // position. Passing the class's simple name,
             // "$gen$$anon$method$delegate$HttpServiceToolKit_0046delete$33", would match no case
             // in any stage and end in the ErrorValue. Only the label text shown here resolves.
             case "$gen$$anon$method$delegate$HttpServiceToolKit&0046delete$33": {
                  return $gen$$anon$method$delegate$HttpServiceToolKit_0046delete$33.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$responseLimits": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$responseLimits.v;
             }
             case "registerTool": {
                  return registerTool.v;
             }
             case "$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size": {
                  return $InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size.v;
             }
             case "$ShortTermMemory_ShortTermMemory_init_store": {
                  return $ShortTermMemory_ShortTermMemory_init_store.v;
             }
             // The runInternal keys for Agent are split across stages: context is here, sessionId
             // is in getFunctionType1 and withTrace is in getFunctionType2. All three remain
             // reachable, because a miss in one stage always continues to the next.
             case "$Agent_Agent_runInternal_context": {
                  return $Agent_Agent_runInternal_context.v;
             }
             case "$chunkTextDocument_textChunkType": {
                  return $chunkTextDocument_textChunkType.v;
             }
             case "getContentLength": {
                  return getContentLength.v;
             }
             case "buildTextContentPart": {
                  return buildTextContentPart.v;
             }
             case "readPdfNative": {
                  return readPdfNative.v;
             }
             case "getSelectedToolsFromAssistantMessage": {
                  return getSelectedToolsFromAssistantMessage.v;
             }
             // This "$ShortTermMemory_$init$_store" key and
             // "$ShortTermMemory_ShortTermMemory_init_store" a few cases above are distinct
             // strings backed by distinct classes. A lookup must use the exact form it needs,
             // since neither form is mapped to the other.
             case "$ShortTermMemory_$init$_store": {
                  return $ShortTermMemory_$init$_store.v;
             }
             case "readMarkupDocument": {
                  return readMarkupDocument.v;
             }
             case "buildCurrentIterationHistory": {
                  return buildCurrentIterationHistory.v;
             }
             case "getInputSchemaValues": {
                  return getInputSchemaValues.v;
             }
             case "getPromptContent": {
                  return getPromptContent.v;
             }
             // The label contains parentheses, spaces and the word readonly joined by " & ", while
             // the class name replaces each of those characters with an underscore. The label with
             // spaces is the one that resolves; the underscore form used in the class name does
             // not match.
             case "$gen$$r$(ballerina&0047http&00582&0058ClientSecureSocket & readonly)$r$shareSession": {
                  return $gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$shareSession.v;
             }
             case "generateJsonSchemaForTypedescNative": {
                  return generateJsonSchemaForTypedescNative.v;
             }
             case "filterPermittedTools": {
                  return filterPermittedTools.v;
             }
             // This stage holds the FunctionCallAgent_init form of toolLoadingStrategy. The
             // "$FunctionCallAgent_$init$_toolLoadingStrategy" form is in getFunctionType2 and
             // resolves there through its own class.
             case "$FunctionCallAgent_FunctionCallAgent_init_toolLoadingStrategy": {
                  return $FunctionCallAgent_FunctionCallAgent_init_toolLoadingStrategy.v;
             }
             case "isContextType": {
                  return isContextType.v;
             }
             case "parseOpenApiSpec": {
                  return parseOpenApiSpec.v;
             }
             case "$FunctionCallAgent_FunctionCallAgent_run_sessionId": {
                  return $FunctionCallAgent_FunctionCallAgent_run_sessionId.v;
             }
             case "$HttpServiceToolKit_HttpServiceToolKit_init_clientConfig": {
                  return $HttpServiceToolKit_HttpServiceToolKit_init_clientConfig.v;
             }
             case "readOpenApiSpec": {
                  return readOpenApiSpec.v;
             }
             case "$chunkHtmlDocument_strategy": {
                  return $chunkHtmlDocument_strategy.v;
             }
             case "getGetResultsTool": {
                  return getGetResultsTool.v;
             }
             case "$ConnectionConfig_$r$ConnectionConfig$r$validation": {
                  return $ConnectionConfig_$r$ConnectionConfig$r$validation.v;
             }
             case "$BaseAgent_BaseAgent_run_maxIter": {
                  return $BaseAgent_BaseAgent_run_maxIter.v;
             }
             case "$MetadataFilters_$r$MetadataFilters$r$condition": {
                  return $MetadataFilters_$r$MetadataFilters$r$condition.v;
             }
             case "buildImageUrl": {
                  return buildImageUrl.v;
             }
             // Stream lambda keys are split by number across stages: 0 to 9 are here, 10 to 23, 27
             // to 30 and 38 to 59 are in getFunctionType2, and 60 to 88 are in getFunctionType3.
             // To find or change one, first locate the stage that holds its number.
             case "$streamLambda$_0": {
                  return $streamLambda$_0.v;
             }
             case "$streamLambda$_1": {
                  return $streamLambda$_1.v;
             }
             case "$streamLambda$_2": {
                  return $streamLambda$_2.v;
             }
             case "$streamLambda$_3": {
                  return $streamLambda$_3.v;
             }
             case "$streamLambda$_4": {
                  return $streamLambda$_4.v;
             }
             case "$streamLambda$_5": {
                  return $streamLambda$_5.v;
             }
             case "$streamLambda$_6": {
                  return $streamLambda$_6.v;
             }
             case "$streamLambda$_7": {
                  return $streamLambda$_7.v;
             }
             case "$streamLambda$_8": {
                  return $streamLambda$_8.v;
             }
             // Last stream lambda in this stage. "$streamLambda$_10" is not matched here, so it
             // falls through getFunctionType1 and resolves in getFunctionType2.
             case "$streamLambda$_9": {
                  return $streamLambda$_9.v;
             }
             case "chunkMarkdownDocumentInner": {
                  return chunkMarkdownDocumentInner.v;
             }
             case "$AgentConfiguration_$r$AgentConfiguration$r$maxIter": {
                  return $AgentConfiguration_$r$AgentConfiguration$r$maxIter.v;
             }
             case "getClientToolScopes": {
                  return getClientToolScopes.v;
             }
             case "getPermittedMcpToolConfigs": {
                  return getPermittedMcpToolConfigs.v;
             }
             case "$Wso2ModelProvider_$init$_temperature": {
                  return $Wso2ModelProvider_$init$_temperature.v;
             }
             case "authorizeToolInvocation": {
                  return authorizeToolInvocation.v;
             }
             case "$BaseAgent_BaseAgent_run_context": {
                  return $BaseAgent_BaseAgent_run_context.v;
             }
             case "getOutputOfIteration": {
                  return getOutputOfIteration.v;
             }
             case "$TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount": {
                  return $TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount.v;
             }
             case "addToken": {
                  return addToken.v;
             }
             case "getDeepObjectStyleRequest": {
                  return getDeepObjectStyleRequest.v;
             }
             case "$ObjectInputSchema_$r$ObjectInputSchema$r$type": {
                  return $ObjectInputSchema_$r$ObjectInputSchema$r$type.v;
             }
             case "$ImageDocument_$r$ImageDocument$r$type": {
                  return $ImageDocument_$r$ImageDocument$r$type.v;
             }
             case "$gen$$anon$method$delegate$HttpServiceToolKit&0046post$32": {
                  return $gen$$anon$method$delegate$HttpServiceToolKit_0046post$32.v;
             }
             case "getRequestMessage": {
                  return getRequestMessage.v;
             }
             case "isAllTextChunks": {
                  return isAllTextChunks.v;
             }
             case "$getFormStyleRequest_explode": {
                  return $getFormStyleRequest_explode.v;
             }
             // Module-level keys are spread out: "$moduleInit" is here, while "$moduleStart" and
             // "$moduleExecute" are both in getFunctionType1. None of them overlaps with the
             // "$gen$&0046&0060init&0062" style keys.
             case "$moduleInit": {
                  return $moduleInit.v;
             }
             case "invokeOnChatMessageFunction": {
                  return invokeOnChatMessageFunction.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$httpVersion": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$httpVersion.v;
             }
             case "updateMemory": {
                  return updateMemory.v;
             }
             case "getToolConfig": {
                  return getToolConfig.v;
             }
             case "$getPathForQueryParam_encodingMap": {
                  return $getPathForQueryParam_encodingMap.v;
             }
             case "$BaseAgent_BaseAgent_run_sessionId": {
                  return $BaseAgent_BaseAgent_run_sessionId.v;
             }
             case "$isContextType_contextTypedesc": {
                  return $isContextType_contextTypedesc.v;
             }
             case "lazyLoadTools": {
                  return lazyLoadTools.v;
             }
             case "compareValues": {
                  return compareValues.v;
             }
             case "getFreshToken": {
                  return getFreshToken.v;
             }
             // The class name has "___readonly_" where the label has " & readonly)", and the
             // leading "(" becomes "_" as well. To add a similar entry, derive the label from how
             // the value is looked up and the class name from this underscore form, not the other
             // way round.
             case "$gen$$r$(ballerina&0047http&00582&0058$anonType$certValidation$ClientSecureSocket$_0 & readonly)$r$type": {
                  return $gen$$r$_ballerina_0047http_00582_0058$anonType$certValidation$ClientSecureSocket$_0___readonly_$r$type.v;
             }
             case "$executeTool_context": {
                  return $executeTool_context.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$circuitBreaker": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$circuitBreaker.v;
             }
             // Last case of the first stage. After it, the switch ends without a default, so any
             // unmatched name continues below.
             case "$ChatFunctionMessage_$r$ChatFunctionMessage$r$content": {
                  return $ChatFunctionMessage_$r$ChatFunctionMessage$r$content.v;
             } 
        }
        // Reached only when no case above matched, including for an empty string, which matches no
        // label in any stage and ends in the error. A hit never gets this far, because every case
        // returns.
        return getFunctionType1(functionName);
    }
    
    /**
     * Second stage. Its labels never overlap with getFunctionType0. If the same label were placed
     * in two stages, Java would compile it (duplicate labels are only rejected within a single
     * switch), but the earlier stage would always win and the later case could never be reached.
     */
    private static FunctionType getFunctionType1(String functionName) {
        switch (functionName) { 
             case "$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_filters": {
                  return $VectorKnowledgeBase_VectorKnowledgeBase_retrieve_filters.v;
             }
             case "$McpToolKit_McpToolKit_init_permittedTools": {
                  return $McpToolKit_McpToolKit_init_permittedTools.v;
             }
             case "getGetResultsToolChoice": {
                  return getGetResultsToolChoice.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$compression": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$compression.v;
             }
             // Sits in a different stage from its sibling "…ClientSecureSocket &
             // readonly)$r$shareSession" in getFunctionType0 and "…$r$enable" further down this
             // switch. All three share the same escaped prefix, so each label must copy that
             // prefix exactly.
             case "$gen$$r$(ballerina&0047http&00582&0058ClientSecureSocket & readonly)$r$verifyHostName": {
                  return $gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$verifyHostName.v;
             }
             case "getChatUserMessage": {
                  return getChatUserMessage.v;
             }
             // "$moduleStart" and "$moduleExecute" live in this stage, so a lookup for either one
             // first misses every case of getFunctionType0 and then matches here.
             case "$moduleStart": {
                  return $moduleStart.v;
             }
             case "validateToken": {
                  return validateToken.v;
             }
             case "$VectorKnowledgeBase_$init$_chunker": {
                  return $VectorKnowledgeBase_$init$_chunker.v;
             }
             case "getEncodedUri": {
                  return getEncodedUri.v;
             }
             case "chunkTextDocument": {
                  return chunkTextDocument.v;
             }
             case "$MetadataFilter_$r$MetadataFilter$r$operator": {
                  return $MetadataFilter_$r$MetadataFilter$r$operator.v;
             }
             case "parseResponseAsType": {
                  return parseResponseAsType.v;
             }
             case "callModelToHandleOverflow": {
                  return callModelToHandleOverflow.v;
             }
             case "getPathForQueryParam": {
                  return getPathForQueryParam.v;
             }
             case "$Retriever_Retriever_retrieve_filters": {
                  return $Retriever_Retriever_retrieve_filters.v;
             }
             case "getToolScopes": {
                  return getToolScopes.v;
             }
             case "$getSerializedArray_style": {
                  return $getSerializedArray_style.v;
             }
             case "$OpenApiSpecVisitor_OpenApiSpecVisitor_init_additionalInfoFlags": {
                  return $OpenApiSpecVisitor_OpenApiSpecVisitor_init_additionalInfoFlags.v;
             }
             case "getBase64EncodedString": {
                  return getBase64EncodedString.v;
             }
             case "addScopeInConfig": {
                  return addScopeInConfig.v;
             }
             case "getToolParameterTypes": {
                  return getToolParameterTypes.v;
             }
             case "$MessageWindowChatMemory_MessageWindowChatMemory_init_size": {
                  return $MessageWindowChatMemory_MessageWindowChatMemory_init_size.v;
             }
             // The number suffix 24 on this key, 25 on "$anonGetValFunc$_25" and 26 on the
             // McpToolKit callTool delegate do not appear among the stream lambda keys. A lookup
             // of "$streamLambda$_24" therefore passes every stage and raises the error.
             case "$anonRestParamFilterFunc$_24": {
                  return $anonRestParamFilterFunc$_24.v;
             }
             case "getInputArgumentsOfTool": {
                  return getInputArgumentsOfTool.v;
             }
             case "$GenericRecursiveChunker_$init$_maxOverlapSize": {
                  return $GenericRecursiveChunker_$init$_maxOverlapSize.v;
             }
             case "$getSerializedRecordArray_style": {
                  return $getSerializedRecordArray_style.v;
             }
             case "generateChatCreationContent": {
                  return generateChatCreationContent.v;
             }
             case "$HtmlChunker_HtmlChunker_init_maxChunkSize": {
                  return $HtmlChunker_HtmlChunker_init_maxChunkSize.v;
             }
             case "executeTool": {
                  return executeTool.v;
             }
             case "modifyUserPromptWithToolsInfo": {
                  return modifyUserPromptWithToolsInfo.v;
             }
             // The label writes "&0046&0060stop&0062" while the class uses underscores in their
             // place. Its siblings "$gen$&0046&0060start&0062" (getFunctionType2) and
             // "$gen$&0046&0060init&0062" (getFunctionType4) follow the same rule.
             case "$gen$&0046&0060stop&0062": {
                  return $gen$_0046_0060stop_0062.v;
             }
             case "$VectorRetriever_VectorRetriever_retrieve_filters": {
                  return $VectorRetriever_VectorRetriever_retrieve_filters.v;
             }
             case "$getPermittedMcpToolConfigs_auth": {
                  return $getPermittedMcpToolConfigs_auth.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$laxDataBinding": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$laxDataBinding.v;
             }
             case "$VectorStoreQuery_$r$VectorStoreQuery$r$topK": {
                  return $VectorStoreQuery_$r$VectorStoreQuery$r$topK.v;
             }
             case "mapToMemoryChatInteractiveMessages": {
                  return mapToMemoryChatInteractiveMessages.v;
             }
             case "getDefaultEmbeddingProvider": {
                  return getDefaultEmbeddingProvider.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$followRedirects": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$followRedirects.v;
             }
             case "$TextDocument_$r$TextDocument$r$type": {
                  return $TextDocument_$r$TextDocument$r$type.v;
             }
             case "$McpToolKit_McpToolKit_init_info": {
                  return $McpToolKit_McpToolKit_init_info.v;
             }
             case "$ExecutionProgress_$r$ExecutionProgress$r$executionSteps": {
                  return $ExecutionProgress_$r$ExecutionProgress$r$executionSteps.v;
             }
             case "resolveSchema": {
                  return resolveSchema.v;
             }
             case "$ConnectionConfig_$r$ConnectionConfig$r$responseLimits": {
                  return $ConnectionConfig_$r$ConnectionConfig$r$responseLimits.v;
             }
             case "buildImageContentPart": {
                  return buildImageContentPart.v;
             }
             case "$TokenCache_$init$_clockSkew": {
                  return $TokenCache_$init$_clockSkew.v;
             }
             case "getFirstToolCall": {
                  return getFirstToolCall.v;
             }
             case "generateVerifier": {
                  return generateVerifier.v;
             }
             case "$OpenApiSpecVisitor_OpenApiSpecVisitor_visitSchema_isXml": {
                  return $OpenApiSpecVisitor_OpenApiSpecVisitor_visitSchema_isXml.v;
             }
             case "getToolConfigs": {
                  return getToolConfigs.v;
             }
             case "$chunkDocumentRecursively_maxOverlapSize": {
                  return $chunkDocumentRecursively_maxOverlapSize.v;
             }
             case "$MediaType_$r$MediaType$r$schema": {
                  return $MediaType_$r$MediaType$r$schema.v;
             }
             case "getHttpParameters": {
                  return getHttpParameters.v;
             }
             case "$ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject": {
                  return $ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject.v;
             }
             case "$TextChunk_$r$TextChunk$r$type": {
                  return $TextChunk_$r$TextChunk$r$type.v;
             }
             case "$getSerializedRecordArray_explode": {
                  return $getSerializedRecordArray_explode.v;
             }
             case "$gen$$r$(ballerina&0047http&00582&0058ClientSecureSocket & readonly)$r$enable": {
                  return $gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$enable.v;
             }
             case "mergeInputs": {
                  return mergeInputs.v;
             }
             case "getChatMessageStringContent": {
                  return getChatMessageStringContent.v;
             }
             case "getCode": {
                  return getCode.v;
             }
             case "$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$secureSocket": {
                  return $AgentIdAuthConfig_$r$AgentIdAuthConfig$r$secureSocket.v;
             }
             case "getRequiredScope": {
                  return getRequiredScope.v;
             }
             case "$Listener_$init$_listenOn": {
                  return $Listener_$init$_listenOn.v;
             }
             case "$HtmlChunker_$init$_maxOverlapSize": {
                  return $HtmlChunker_$init$_maxOverlapSize.v;
             }
             case "generateLlmResponse": {
                  return generateLlmResponse.v;
             }
             case "$gen$$anon$method$delegate$HttpServiceToolKit&0046head$36": {
                  return $gen$$anon$method$delegate$HttpServiceToolKit_0046head$36.v;
             }
             case "$getToken_clientSecret": {
                  return $getToken_clientSecret.v;
             }
             case "$HtmlChunker_HtmlChunker_init_maxOverlapSize": {
                  return $HtmlChunker_HtmlChunker_init_maxOverlapSize.v;
             }
             case "$AgentConfiguration_$r$AgentConfiguration$r$tools": {
                  return $AgentConfiguration_$r$AgentConfiguration$r$tools.v;
             }
             // Bare "run" and "init" are separate keys from "$run_context", "$run_sessionId",
             // "$run_executionId" and the many "…_init_…" entries. Exact matching means "run"
             // never resolves to any of them, and they never resolve to "run".
             case "run": {
                  return run.v;
             }
             // As with toString, init here names the imported class, so init.v reads that class's
             // static field rather than calling any method.
             case "init": {
                  return init.v;
             }
             case "$BaseAgent_BaseAgent_run_executionId": {
                  return $BaseAgent_BaseAgent_run_executionId.v;
             }
             case "$MarkdownChunker_MarkdownChunker_init_strategy": {
                  return $MarkdownChunker_MarkdownChunker_init_strategy.v;
             }
             case "$InMemoryVectorStore_InMemoryVectorStore_init_similarityMetric": {
                  return $InMemoryVectorStore_InMemoryVectorStore_init_similarityMetric.v;
             }
             case "$ToolConfig_$r$ToolConfig$r$parameters": {
                  return $ToolConfig_$r$ToolConfig$r$parameters.v;
             }
             case "$Tool_$r$Tool$r$constants": {
                  return $Tool_$r$Tool$r$constants.v;
             }
             case "$GenericRecursiveChunker_$init$_maxChunkSize": {
                  return $GenericRecursiveChunker_$init$_maxChunkSize.v;
             }
             case "$GenericRecursiveChunker_$init$_strategy": {
                  return $GenericRecursiveChunker_$init$_strategy.v;
             }
             // "chunkDocumentRecursively" and its parameter keys
             // "$chunkDocumentRecursively_maxChunkSize" (just below),
             // "$chunkDocumentRecursively_maxOverlapSize" (earlier in this stage) and
             // "$chunkDocumentRecursively_strategy" (getFunctionType2) are four independent
             // entries, each with its own class.
             case "chunkDocumentRecursively": {
                  return chunkDocumentRecursively.v;
             }
             case "$chunkDocumentRecursively_maxChunkSize": {
                  return $chunkDocumentRecursively_maxChunkSize.v;
             }
             case "$StringSchema_$r$StringSchema$r$type": {
                  return $StringSchema_$r$StringSchema$r$type.v;
             }
             case "entryMatchesFilters": {
                  return entryMatchesFilters.v;
             }
             case "$ConnectionConfig_$r$ConnectionConfig$r$cache": {
                  return $ConnectionConfig_$r$ConnectionConfig$r$cache.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$socketConfig": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$socketConfig.v;
             }
             case "evaluateFilterNode": {
                  return evaluateFilterNode.v;
             }
             case "containsNil": {
                  return containsNil.v;
             }
             case "$Agent_Agent_run_sessionId": {
                  return $Agent_Agent_run_sessionId.v;
             }
             // The "$Agent_Agent_run_…" keys and the "$Agent_Agent_runInternal_…" keys differ only
             // by the word Internal, and both forms are present. A lookup of
             // "$Agent_Agent_run_withTrace" has no entry and would end in the error.
             case "$Agent_Agent_runInternal_sessionId": {
                  return $Agent_Agent_runInternal_sessionId.v;
             }
             case "chunkHtmlDocument": {
                  return chunkHtmlDocument.v;
             }
             case "$TokenCache_TokenCache_init_clockSkew": {
                  return $TokenCache_TokenCache_init_clockSkew.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$retryConfig": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$retryConfig.v;
             }
             case "isMapType": {
                  return isMapType.v;
             }
             case "getAnswer": {
                  return getAnswer.v;
             }
             case "getUserQuery": {
                  return getUserQuery.v;
             }
             case "$moduleExecute": {
                  return $moduleExecute.v;
             }
             case "$ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt": {
                  return $ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$auth": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$auth.v;
             }
             case "getSerializedArray": {
                  return getSerializedArray.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http2Settings": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http2Settings.v;
             }
             case "$ModelProvider_ModelProvider_generate_td": {
                  // Last case of the second stage. Names not listed in getFunctionType0 or here
                  // continue to getFunctionType2.
                  return $ModelProvider_ModelProvider_generate_td.v;
             } 
        }
        // Passes the untouched name forward. No stage alters the string, so the final error
        // message reports exactly what the caller supplied.
        return getFunctionType2(functionName);
    }
    
    /**
     * Third stage, holding the largest run of stream lambda keys along with assorted record-field
     * and parameter entries.
     */
    private static FunctionType getFunctionType2(String functionName) {
        switch (functionName) { 
             case "$Context_Context_getWithType_targetType": {
                  return $Context_Context_getWithType_targetType.v;
             }
             case "mapToMemoryChatInteractiveMessage": {
                  return mapToMemoryChatInteractiveMessage.v;
             }
             // "$HtmlChunker_$init$_strategy" resolves here, while
             // "$HtmlChunker_HtmlChunker_init_strategy" resolved at the very first case of
             // getFunctionType0. The two forms are kept as separate entries throughout:
             // HtmlChunker, MarkdownChunker and GenericRecursiveChunker each have both forms for
             // maxChunkSize, maxOverlapSize and strategy.
             case "$HtmlChunker_$init$_strategy": {
                  return $HtmlChunker_$init$_strategy.v;
             }
             case "$chunkDocumentRecursively_strategy": {
                  return $chunkDocumentRecursively_strategy.v;
             }
             case "setModule": {
                  return setModule.v;
             }
             case "getFlowId": {
                  return getFlowId.v;
             }
             case "handleHttpResourceDespatchError": {
                  return handleHttpResourceDespatchError.v;
             }
             // Another escaped label: the class name turns "(", " & readonly)" and every "&" into
             // underscores. Its companion key ending in "$r$type" is in getFunctionType0.
             case "$gen$$r$(ballerina&0047http&00582&0058$anonType$protocol$ClientSecureSocket$_0 & readonly)$r$versions": {
                  return $gen$$r$_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_$r$versions.v;
             }
             case "getSimpleStyleParams": {
                  return getSimpleStyleParams.v;
             }
             case "$Agent_Agent_runInternal_withTrace": {
                  return $Agent_Agent_runInternal_withTrace.v;
             }
             // Two different labels end in extractDefault: this escaped "(… AdditionInfoFlags &
             // readonly)" form and the plain
             // "$AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDefault" in getFunctionType4.
             // Each returns its own class's v.
             case "$gen$$r$(ballerina&0047ai&00581&0058AdditionInfoFlags & readonly)$r$extractDefault": {
                  return $gen$$r$_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_$r$extractDefault.v;
             }
             case "extractResponsePayload": {
                  return extractResponsePayload.v;
             }
             case "$Wso2ModelProvider_$init$_generatorConfig": {
                  return $Wso2ModelProvider_$init$_generatorConfig.v;
             }
             case "generateJsonObjectSchema": {
                  return generateJsonObjectSchema.v;
             }
             case "cloneUserMessage": {
                  return cloneUserMessage.v;
             }
             case "$Agent_Agent_run_context": {
                  return $Agent_Agent_run_context.v;
             }
             case "$BaseAgent_BaseAgent_selectNextTool_sessionId": {
                  return $BaseAgent_BaseAgent_selectNextTool_sessionId.v;
             }
             case "getObservationString": {
                  return getObservationString.v;
             }
             case "$ConnectionConfig_$r$ConnectionConfig$r$http2Settings": {
                  return $ConnectionConfig_$r$ConnectionConfig$r$http2Settings.v;
             }
             case "addDocumentContentPart": {
                  return addDocumentContentPart.v;
             }
             // Pair of the "$FunctionCallAgent_FunctionCallAgent_init_toolLoadingStrategy" key in
             // getFunctionType0. Likewise, "$FunctionCallAgent_FunctionCallAgent_init_memory" is
             // in this stage and "$FunctionCallAgent_$init$_memory" is in getFunctionType3.
             case "$FunctionCallAgent_$init$_toolLoadingStrategy": {
                  return $FunctionCallAgent_$init$_toolLoadingStrategy.v;
             }
             case "extractToolsFromOpenApiSpecFile": {
                  return extractToolsFromOpenApiSpecFile.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$validation": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$validation.v;
             }
             // Of the three start/stop/init labels in this escaped form, only the start label is
             // matched in this stage.
             case "$gen$&0046&0060start&0062": {
                  return $gen$_0046_0060start_0062.v;
             }
             case "evaluateCondition": {
                  return evaluateCondition.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$poolConfig": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$poolConfig.v;
             }
             case "$VectorRetriever_VectorRetriever_retrieve_topK": {
                  return $VectorRetriever_VectorRetriever_retrieve_topK.v;
             }
             case "isSimpleType": {
                  return isSimpleType.v;
             }
             case "getArrayMemberType": {
                  return getArrayMemberType.v;
             }
             case "$anonGetValFunc$_25": {
                  return $anonGetValFunc$_25.v;
             }
             case "$Agent_Agent_run_td": {
                  return $Agent_Agent_run_td.v;
             }
             case "$getSerializedArray_explode": {
                  return $getSerializedArray_explode.v;
             }
             case "$InMemoryShortTermMemoryStore_$init$_size": {
                  return $InMemoryShortTermMemoryStore_$init$_size.v;
             }
             // The key must be used exactly as spelled here, "getFomatedSystemPrompt". A
             // differently spelled lookup matches no stage and raises the error.
             case "getFomatedSystemPrompt": {
                  return getFomatedSystemPrompt.v;
             }
             case "getParameterTypes": {
                  return getParameterTypes.v;
             }
             case "$run_executionId": {
                  return $run_executionId.v;
             }
             case "extractToolsFromOpenApiJsonSpec": {
                  return extractToolsFromOpenApiJsonSpec.v;
             }
             case "$QueryParamEncoding_$r$QueryParamEncoding$r$style": {
                  return $QueryParamEncoding_$r$QueryParamEncoding$r$style.v;
             }
             case "$ShortTermMemory_ShortTermMemory_init_overflowConfiguration": {
                  return $ShortTermMemory_ShortTermMemory_init_overflowConfiguration.v;
             }
             case "$FileDocument_$r$FileDocument$r$type": {
                  return $FileDocument_$r$FileDocument$r$type.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$forwarded": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$forwarded.v;
             }
             case "$ModelProvider_ModelProvider_chat_tools": {
                  return $ModelProvider_ModelProvider_chat_tools.v;
             }
             case "$RetryConfig_$r$RetryConfig$r$count": {
                  return $RetryConfig_$r$RetryConfig$r$count.v;
             }
             case "getUtcTime": {
                  return getUtcTime.v;
             }
             case "augmentUserQuery": {
                  return augmentUserQuery.v;
             }
             case "$gen$$r$(ballerina&0047ai&00581&0058VectorStoreQuery & readonly)$r$topK": {
                  return $gen$$r$_ballerina_0047ai_00581_0058VectorStoreQuery___readonly_$r$topK.v;
             }
             case "$ArrayInputSchema_$r$ArrayInputSchema$r$type": {
                  return $ArrayInputSchema_$r$ArrayInputSchema$r$type.v;
             }
             case "$ConnectionConfig_$r$ConnectionConfig$r$timeout": {
                  return $ConnectionConfig_$r$ConnectionConfig$r$timeout.v;
             }
             case "$MessageWindowChatMemory_$init$_size": {
                  return $MessageWindowChatMemory_$init$_size.v;
             }
             case "$HttpServiceToolKit_HttpServiceToolKit_init_headers": {
                  return $HttpServiceToolKit_HttpServiceToolKit_init_headers.v;
             }
             case "$FunctionCallAgent_FunctionCallAgent_run_verbose": {
                  return $FunctionCallAgent_FunctionCallAgent_run_verbose.v;
             }
             case "$InMemoryVectorStore_$init$_similarityMetric": {
                  return $InMemoryVectorStore_$init$_similarityMetric.v;
             }
             case "$gen$$anon$method$delegate$HttpServiceToolKit&0046options$37": {
                  return $gen$$anon$method$delegate$HttpServiceToolKit_0046options$37.v;
             }
             case "getFormStyleRequest": {
                  return getFormStyleRequest.v;
             }
             case "getStringRepresentation": {
                  return getStringRepresentation.v;
             }
             case "$FunctionCallAgent_FunctionCallAgent_init_memory": {
                  return $FunctionCallAgent_FunctionCallAgent_init_memory.v;
             }
             case "$gen$$r$(ballerina&0047ai&00581&0058MetadataFilters & readonly)$r$condition": {
                  return $gen$$r$_ballerina_0047ai_00581_0058MetadataFilters___readonly_$r$condition.v;
             }
             case "$ImageContentPart_$r$ImageContentPart$r$type": {
                  return $ImageContentPart_$r$ImageContentPart$r$type.v;
             }
             case "$Listener_Listener_init_listenOn": {
                  return $Listener_Listener_init_listenOn.v;
             }
             case "validateTool": {
                  return validateTool.v;
             }
             // Stream lambda keys 10 to 23 come first in this stage. Key 9 is in getFunctionType0
             // and key 60 is in getFunctionType3, so ranges do not overlap between stages.
             case "$streamLambda$_10": {
                  return $streamLambda$_10.v;
             }
             case "$streamLambda$_11": {
                  return $streamLambda$_11.v;
             }
             case "$streamLambda$_12": {
                  return $streamLambda$_12.v;
             }
             case "$streamLambda$_13": {
                  return $streamLambda$_13.v;
             }
             case "$streamLambda$_14": {
                  return $streamLambda$_14.v;
             }
             case "$streamLambda$_15": {
                  return $streamLambda$_15.v;
             }
             case "$streamLambda$_16": {
                  return $streamLambda$_16.v;
             }
             case "$streamLambda$_17": {
                  return $streamLambda$_17.v;
             }
             case "$streamLambda$_18": {
                  return $streamLambda$_18.v;
             }
             case "$streamLambda$_19": {
                  return $streamLambda$_19.v;
             }
             case "$streamLambda$_20": {
                  return $streamLambda$_20.v;
             }
             case "$streamLambda$_21": {
                  return $streamLambda$_21.v;
             }
             case "$streamLambda$_22": {
                  return $streamLambda$_22.v;
             }
             case "$streamLambda$_23": {
                  return $streamLambda$_23.v;
             }
             // The run continues at 27 and goes to 30; 24 to 26 are taken by the anon filter,
             // getter and McpToolKit delegate keys instead.
             case "$streamLambda$_27": {
                  return $streamLambda$_27.v;
             }
             case "$streamLambda$_28": {
                  return $streamLambda$_28.v;
             }
             case "$streamLambda$_29": {
                  return $streamLambda$_29.v;
             }
             case "$streamLambda$_30": {
                  return $streamLambda$_30.v;
             }
             // The run resumes at 38, after the HttpServiceToolKit delegate keys with suffixes 31
             // to 37, and goes on to 59 at the end of this switch.
             case "$streamLambda$_38": {
                  return $streamLambda$_38.v;
             }
             case "$streamLambda$_39": {
                  return $streamLambda$_39.v;
             }
             case "$streamLambda$_40": {
                  return $streamLambda$_40.v;
             }
             case "$streamLambda$_41": {
                  return $streamLambda$_41.v;
             }
             case "$streamLambda$_42": {
                  return $streamLambda$_42.v;
             }
             case "$streamLambda$_43": {
                  return $streamLambda$_43.v;
             }
             case "$streamLambda$_44": {
                  return $streamLambda$_44.v;
             }
             case "$streamLambda$_45": {
                  return $streamLambda$_45.v;
             }
             case "$streamLambda$_46": {
                  return $streamLambda$_46.v;
             }
             case "$streamLambda$_47": {
                  return $streamLambda$_47.v;
             }
             case "$streamLambda$_48": {
                  return $streamLambda$_48.v;
             }
             case "$streamLambda$_49": {
                  return $streamLambda$_49.v;
             }
             case "$streamLambda$_50": {
                  return $streamLambda$_50.v;
             }
             case "$streamLambda$_51": {
                  return $streamLambda$_51.v;
             }
             case "$streamLambda$_52": {
                  return $streamLambda$_52.v;
             }
             case "$streamLambda$_53": {
                  return $streamLambda$_53.v;
             }
             case "$streamLambda$_54": {
                  return $streamLambda$_54.v;
             }
             case "$streamLambda$_55": {
                  return $streamLambda$_55.v;
             }
             case "$streamLambda$_56": {
                  return $streamLambda$_56.v;
             }
             case "$streamLambda$_57": {
                  return $streamLambda$_57.v;
             }
             case "$streamLambda$_58": {
                  return $streamLambda$_58.v;
             }
             case "$streamLambda$_59": {
                  // Last case of the third stage. The next stream lambda, 60, is matched at the
                  // top of getFunctionType3.
                  return $streamLambda$_59.v;
             } 
        }
        // Every name not yet matched moves on to the fourth stage.
        return getFunctionType3(functionName);
    }
    
    /**
     * Fourth stage. It starts by finishing the stream lambda numbers and then holds the
     * higher-numbered lambda keys 10 to 14 along with other entries.
     */
    private static FunctionType getFunctionType3(String functionName) {
        switch (functionName) { 
             case "$streamLambda$_60": {
                  return $streamLambda$_60.v;
             }
             case "$streamLambda$_61": {
                  return $streamLambda$_61.v;
             }
             case "$streamLambda$_62": {
                  return $streamLambda$_62.v;
             }
             case "$streamLambda$_63": {
                  return $streamLambda$_63.v;
             }
             case "$streamLambda$_64": {
                  return $streamLambda$_64.v;
             }
             case "$streamLambda$_65": {
                  return $streamLambda$_65.v;
             }
             case "$streamLambda$_66": {
                  return $streamLambda$_66.v;
             }
             case "$streamLambda$_67": {
                  return $streamLambda$_67.v;
             }
             case "$streamLambda$_68": {
                  return $streamLambda$_68.v;
             }
             case "$streamLambda$_69": {
                  return $streamLambda$_69.v;
             }
             case "$streamLambda$_70": {
                  return $streamLambda$_70.v;
             }
             case "$streamLambda$_71": {
                  return $streamLambda$_71.v;
             }
             case "$streamLambda$_72": {
                  return $streamLambda$_72.v;
             }
             case "$streamLambda$_73": {
                  return $streamLambda$_73.v;
             }
             case "$streamLambda$_74": {
                  return $streamLambda$_74.v;
             }
             case "$streamLambda$_75": {
                  return $streamLambda$_75.v;
             }
             case "$streamLambda$_76": {
                  return $streamLambda$_76.v;
             }
             case "$streamLambda$_77": {
                  return $streamLambda$_77.v;
             }
             case "$streamLambda$_78": {
                  return $streamLambda$_78.v;
             }
             case "$streamLambda$_79": {
                  return $streamLambda$_79.v;
             }
             case "$streamLambda$_80": {
                  return $streamLambda$_80.v;
             }
             case "$streamLambda$_81": {
                  return $streamLambda$_81.v;
             }
             case "$streamLambda$_82": {
                  return $streamLambda$_82.v;
             }
             case "$streamLambda$_83": {
                  return $streamLambda$_83.v;
             }
             case "$streamLambda$_84": {
                  return $streamLambda$_84.v;
             }
             case "$streamLambda$_85": {
                  return $streamLambda$_85.v;
             }
             case "$streamLambda$_86": {
                  return $streamLambda$_86.v;
             }
             case "$streamLambda$_87": {
                  return $streamLambda$_87.v;
             }
             // 88 is the highest stream lambda key in any stage. A lookup of "$streamLambda$_89"
             // passes all five switches and ends in the ErrorValue.
             case "$streamLambda$_88": {
                  return $streamLambda$_88.v;
             }
             // Matching is case-sensitive, so "getLLMResponse" or "getLlmResponse" would not
             // resolve. Only the mixed-case label shown here does.
             case "getLlMResponse": {
                  return getLlMResponse.v;
             }
             case "$ConnectionConfig_$r$ConnectionConfig$r$httpVersion": {
                  return $ConnectionConfig_$r$ConnectionConfig$r$httpVersion.v;
             }
             // The label has "&0046" where the class name has "_0046". This is the only McpToolKit
             // delegate key; the HttpServiceToolKit delegates get, post, delete, put, patch, head
             // and options are spread across all five stages.
             case "$gen$$anon$method$delegate$McpToolKit&0046callTool$26": {
                  return $gen$$anon$method$delegate$McpToolKit_0046callTool$26.v;
             }
             case "$run_sessionId": {
                  return $run_sessionId.v;
             }
             case "$AudioDocument_$r$AudioDocument$r$type": {
                  return $AudioDocument_$r$AudioDocument$r$type.v;
             }
             case "$GenericRecursiveChunker_GenericRecursiveChunker_init_maxOverlapSize": {
                  return $GenericRecursiveChunker_GenericRecursiveChunker_init_maxOverlapSize.v;
             }
             case "$chunkMarkdownDocument_strategy": {
                  return $chunkMarkdownDocument_strategy.v;
             }
             case "addTextContentPart": {
                  return addTextContentPart.v;
             }
             case "$chunkHtmlDocumentInner_textChunkType": {
                  return $chunkHtmlDocumentInner_textChunkType.v;
             }
             case "handleOverflow": {
                  return handleOverflow.v;
             }
             case "$JsonArraySchema_$r$JsonArraySchema$r$type": {
                  return $JsonArraySchema_$r$JsonArraySchema$r$type.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$secureSocket": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$secureSocket.v;
             }
             case "$OpenApiSpecVisitor_$init$_additionalInfoFlags": {
                  return $OpenApiSpecVisitor_$init$_additionalInfoFlags.v;
             }
             case "$MarkdownChunker_$init$_maxOverlapSize": {
                  return $MarkdownChunker_$init$_maxOverlapSize.v;
             }
             case "$ConnectionConfig_$r$ConnectionConfig$r$compression": {
                  return $ConnectionConfig_$r$ConnectionConfig$r$compression.v;
             }
             case "getFileType": {
                  return getFileType.v;
             }
             case "getSerializedRecordArray": {
                  return getSerializedRecordArray.v;
             }
             case "$HttpServiceToolKit_$init$_clientConfig": {
                  return $HttpServiceToolKit_$init$_clientConfig.v;
             }
             case "getExpectedResponseSchema": {
                  return getExpectedResponseSchema.v;
             }
             case "$chunkMarkdownDocumentInner_textChunkType": {
                  return $chunkMarkdownDocumentInner_textChunkType.v;
             }
             case "$Wso2ModelProvider_Wso2ModelProvider_chat_stop": {
                  return $Wso2ModelProvider_Wso2ModelProvider_chat_stop.v;
             }
             case "$AgentConfiguration_$r$AgentConfiguration$r$toolLoadingStrategy": {
                  return $AgentConfiguration_$r$AgentConfiguration$r$toolLoadingStrategy.v;
             }
             case "verbosePrint": {
                  return verbosePrint.v;
             }
             case "$ModelProvider_ModelProvider_chat_stop": {
                  return $ModelProvider_ModelProvider_chat_stop.v;
             }
             case "loadConversationThreads": {
                  return loadConversationThreads.v;
             }
             case "getFunctionName": {
                  return getFunctionName.v;
             }
             case "$gen$$r$(ballerina&0047ai&00581&0058AdditionInfoFlags & readonly)$r$extractDescription": {
                  return $gen$$r$_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_$r$extractDescription.v;
             }
             case "createPrompt": {
                  return createPrompt.v;
             }
             case "$FunctionCallAgent_FunctionCallAgent_run_maxIter": {
                  return $FunctionCallAgent_FunctionCallAgent_run_maxIter.v;
             }
             case "$MarkdownChunker_$init$_strategy": {
                  return $MarkdownChunker_$init$_strategy.v;
             }
             // Lambda keys 10 to 14 are here, while 0 to 9 are in getFunctionType4. A lookup of
             // "$lambda$_5" misses this stage and resolves one stage later.
             case "$lambda$_10": {
                  return $lambda$_10.v;
             }
             case "$lambda$_11": {
                  return $lambda$_11.v;
             }
             case "$lambda$_12": {
                  return $lambda$_12.v;
             }
             case "$lambda$_13": {
                  return $lambda$_13.v;
             }
             case "$lambda$_14": {
                  return $lambda$_14.v;
             }
             case "$ShortTermMemory_$init$_overflowConfiguration": {
                  return $ShortTermMemory_$init$_overflowConfiguration.v;
             }
             case "$ChatAssistantMessage_$r$ChatAssistantMessage$r$content": {
                  return $ChatAssistantMessage_$r$ChatAssistantMessage$r$content.v;
             }
             case "$getInputArgumentsOfTool_context": {
                  return $getInputArgumentsOfTool_context.v;
             }
             case "generateJsonSchemaForTypedesc": {
                  return generateJsonSchemaForTypedesc.v;
             }
             case "guessChunker": {
                  return guessChunker.v;
             }
             case "chunkMarkdownDocument": {
                  return chunkMarkdownDocument.v;
             }
             case "$FunctionCallAgent_FunctionCallAgent_run_context": {
                  return $FunctionCallAgent_FunctionCallAgent_run_context.v;
             }
             case "getRepairMessage": {
                  return getRepairMessage.v;
             }
             case "getRetryConfigValues": {
                  return getRetryConfigValues.v;
             }
             case "readPptxNative": {
                  return readPptxNative.v;
             }
             case "$TextContentPart_$r$TextContentPart$r$type": {
                  return $TextContentPart_$r$TextContentPart$r$type.v;
             }
             case "$FunctionCall_$r$FunctionCall$r$arguments": {
                  return $FunctionCall_$r$FunctionCall$r$arguments.v;
             }
             case "constructError": {
                  return constructError.v;
             }
             case "$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$isPkceEnabled": {
                  return $AgentIdAuthConfig_$r$AgentIdAuthConfig$r$isPkceEnabled.v;
             }
             case "generatePkce": {
                  return generatePkce.v;
             }
             case "partitionChatMessagesByType": {
                  return partitionChatMessagesByType.v;
             }
             case "$gen$$anon$method$delegate$HttpServiceToolKit&0046patch$35": {
                  return $gen$$anon$method$delegate$HttpServiceToolKit_0046patch$35.v;
             }
             case "$McpToolKit_$init$_permittedTools": {
                  return $McpToolKit_$init$_permittedTools.v;
             }
             case "$ToolStore_ToolStore_execute_context": {
                  return $ToolStore_ToolStore_execute_context.v;
             }
             case "$gen$$anon$method$delegate$HttpServiceToolKit&0046get$31": {
                  return $gen$$anon$method$delegate$HttpServiceToolKit_0046get$31.v;
             }
             case "cloneMessages": {
                  return cloneMessages.v;
             }
             // The escaped readonly form of trimCount sits here, and the plain
             // "$TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount"
             // form is in getFunctionType0. The two stay independent even though they end with the
             // same field name.
             case "$gen$$r$(ballerina&0047ai&00581&0058TrimOverflowHandlerConfiguration & readonly)$r$trimCount": {
                  return $gen$$r$_ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_$r$trimCount.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cache": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cache.v;
             }
             case "handleResponseWithExpectedType": {
                  return handleResponseWithExpectedType.v;
             }
             case "$Wso2ModelProvider_Wso2ModelProvider_init_generatorConfig": {
                  return $Wso2ModelProvider_Wso2ModelProvider_init_generatorConfig.v;
             }
             case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$proxy": {
                  return $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$proxy.v;
             }
             case "$LlmToolResponse_$r$LlmToolResponse$r$arguments": {
                  return $LlmToolResponse_$r$LlmToolResponse$r$arguments.v;
             }
             case "$MarkdownChunker_MarkdownChunker_init_maxOverlapSize": {
                  return $MarkdownChunker_MarkdownChunker_init_maxOverlapSize.v;
             }
             case "$VectorKnowledgeBase_VectorKnowledgeBase_init_chunker": {
                  return $VectorKnowledgeBase_VectorKnowledgeBase_init_chunker.v;
             }
             case "$GenericRecursiveChunker_GenericRecursiveChunker_init_strategy": {
                  return $GenericRecursiveChunker_GenericRecursiveChunker_init_strategy.v;
             }
             case "$FunctionCallAgent_$init$_memory": {
                  return $FunctionCallAgent_$init$_memory.v;
             }
             case "getFileExtension": {
                  return getFileExtension.v;
             }
             case "readDocxNative": {
                  return readDocxNative.v;
             }
             case "$AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDescription": {
                  return $AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDescription.v;
             }
             case "$MarkdownChunker_MarkdownChunker_init_maxChunkSize": {
                  return $MarkdownChunker_MarkdownChunker_init_maxChunkSize.v;
             }
             case "$Wso2ModelProvider_Wso2ModelProvider_init_temperature": {
                  // Last case of the fourth stage. The temperature key for Wso2ModelProvider in
                  // the "$init$" form is in getFunctionType0, and this one uses the
                  // "Wso2ModelProvider_init" form.
                  return $Wso2ModelProvider_Wso2ModelProvider_init_temperature.v;
             } 
        }
        // Final hand-off. If getFunctionType4 also misses, the name reaches the error, so no stage
        // ever returns null.
        return getFunctionType4(functionName);
    }
    
    /**
     * Last stage of the chain, and the only one whose miss path throws instead of delegating.
     */
    private static FunctionType getFunctionType4(String functionName) {
        switch (functionName) { 
             case "cloneSystemMessage": {
                  return cloneSystemMessage.v;
             }
             case "getParamEncodedPath": {
                  return getParamEncodedPath.v;
             }
             case "getToken": {
                  return getToken.v;
             }
             case "getTools": {
                  return getTools.v;
             }
             case "$Wso2ModelProvider_Wso2ModelProvider_generate_td": {
                  return $Wso2ModelProvider_Wso2ModelProvider_generate_td.v;
             }
             // The "&0046&0060init&0062" label resolves here, separate from the bare "init" key in
             // getFunctionType1. The two are different strings with different classes.
             case "$gen$&0046&0060init&0062": {
                  return $gen$_0046_0060init_0062.v;
             }
             // Lambda keys 0 to 9 sit here, the last stage searched, so they are the slowest
             // lambdas to reach: each lookup first misses four whole switches.
             case "$lambda$_0": {
                  return $lambda$_0.v;
             }
             case "$lambda$_1": {
                  return $lambda$_1.v;
             }
             case "$lambda$_2": {
                  return $lambda$_2.v;
             }
             case "$lambda$_3": {
                  return $lambda$_3.v;
             }
             case "$lambda$_4": {
                  return $lambda$_4.v;
             }
             case "$lambda$_5": {
                  return $lambda$_5.v;
             }
             case "$lambda$_6": {
                  return $lambda$_6.v;
             }
             case "$lambda$_7": {
                  return $lambda$_7.v;
             }
             case "$lambda$_8": {
                  return $lambda$_8.v;
             }
             case "$lambda$_9": {
                  return $lambda$_9.v;
             }
             case "$ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count": {
                  return $ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count.v;
             }
             case "createFunctionCallMessages": {
                  return createFunctionCallMessages.v;
             }
             case "$HttpServiceToolKit_$init$_headers": {
                  return $HttpServiceToolKit_$init$_headers.v;
             }
             case "mapToMemoryChatMessage": {
                  return mapToMemoryChatMessage.v;
             }
             // The plain AdditionInfoFlags extractDefault key is here. Its escaped readonly
             // counterpart is in getFunctionType2, and both extractDescription forms are in
             // getFunctionType3.
             case "$AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDefault": {
                  return $AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDefault.v;
             }
             case "$KnowledgeBase_KnowledgeBase_retrieve_filters": {
                  return $KnowledgeBase_KnowledgeBase_retrieve_filters.v;
             }
             case "$gen$$anon$method$delegate$HttpServiceToolKit&0046put$34": {
                  return $gen$$anon$method$delegate$HttpServiceToolKit_0046put$34.v;
             }
             case "base64UrlEncode": {
                  return base64UrlEncode.v;
             }
             case "$HtmlChunker_$init$_maxChunkSize": {
                  return $HtmlChunker_$init$_maxChunkSize.v;
             }
             case "$gen$$r$(ballerina&0047ai&00581&0058MetadataFilter & readonly)$r$operator": {
                  return $gen$$r$_ballerina_0047ai_00581_0058MetadataFilter___readonly_$r$operator.v;
             }
             case "getDefaultModelProvider": {
                  return getDefaultModelProvider.v;
             }
             case "$ChatAssistantMessage_$r$ChatAssistantMessage$r$toolCalls": {
                  return $ChatAssistantMessage_$r$ChatAssistantMessage$r$toolCalls.v;
             }
             case "validateToolScope": {
                  return validateToolScope.v;
             }
             case "loadDocument": {
                  return loadDocument.v;
             }
             case "$MarkdownChunker_$init$_maxChunkSize": {
                  return $MarkdownChunker_$init$_maxChunkSize.v;
             } 
        }
        // Reached only after all five switches miss. The message is built from the Java string and
        // converted to a Ballerina string with StringUtils.fromString before being wrapped in
        // ErrorValue. For example, getFunctionType("unknownFn") falls through every stage and
        // throws with the message "No such function type: unknownFn". An empty string gives "No
        // such function type: " with nothing after the colon.
        throw new ErrorValue(StringUtils.fromString("No such function type: " + functionName));
    }
}
