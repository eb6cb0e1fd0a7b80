package ballerina.ai._1.creators;

import ballerina.ai._1.$_init;
import ballerina.ai._1.agent;
import ballerina.ai._1.agent_utils;
import ballerina.ai._1.chunkers;
import ballerina.ai._1.context;
import ballerina.ai._1.data_loaders;
import ballerina.ai._1.default_model_provider_utils;
import ballerina.ai._1.embedding_provider;
import ballerina.ai._1.function_call_agent;
import ballerina.ai._1.functions.$generated0;
import ballerina.ai._1.http_utils;
import ballerina.ai._1.init;
import ballerina.ai._1.listener;
import ballerina.ai._1.memory;
import ballerina.ai._1.model_provider;
import ballerina.ai._1.openapi_utils;
import ballerina.ai._1.rag;
import ballerina.ai._1.short_term_memory;
import ballerina.ai._1.short_term_memory_store;
import ballerina.ai._1.thread_reader;
import ballerina.ai._1.to_json_schema;
import ballerina.ai._1.token;
import ballerina.ai._1.tool;
import ballerina.ai._1.tool_types;
import ballerina.ai._1.toolkit;
import ballerina.ai._1.utils;
import ballerina.ai._1.vector_store;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * Dispatches a Ballerina function, looked up by its name string, to the static Java method that
 * implements it. Lookup runs through call, call1, call2, call3 and call4 in that order. Each stage
 * falls through to the next when its switch has no matching case. A name that no stage knows ends
 * in an ErrorValue being thrown. The class keeps no state, so calls from different strands do not
 * interact here.
 */
public class function_calls
{
    /**
     * First stage of the lookup, and the only entry point callers need. args is positional:
     * args[0] is the first Ballerina parameter after the strand. Its length and element types must
     * match what the chosen case casts to. A cast that does not fit throws ClassCastException, and
     * a short array throws ArrayIndexOutOfBoundsException. Neither is turned into a Ballerina
     * error. Elements beyond those a case reads are ignored.
     */
    public static Object call(Strand strand, String name, Object[] args)
    {
        // A Java switch on a String calls name.hashCode(), so a null name throws
        // NullPointerException before any case is tried. Case labels must match exactly and are
        // case-sensitive. Every key is written exactly as the function is registered elsewhere,
        // including its '$', '&' and digit sequences.
        switch (name)
        {
            case "$HtmlChunker_HtmlChunker_init_strategy":
                // TypeChecker.anyToInt converts whatever numeric Ballerina value arrived into the
                // Java long the target expects. The other positions are cast directly, so they
                // must already hold the exact runtime class named in the cast.
                return chunkers.$HtmlChunker_HtmlChunker_init_strategy(strand, TypeChecker.anyToInt(args[(int) 0L]), TypeChecker.anyToInt(args[(int) 1L]));
            case "$FunctionCallAgent_FunctionCallAgent_selectNextTool_sessionId":
                return function_call_agent.$FunctionCallAgent_FunctionCallAgent_selectNextTool_sessionId(strand, (MapValueImpl) args[(int) 0L]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http1Settings":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http1Settings(strand);
            case "$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_topK":
                return rag.$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_topK(strand, (BString) args[(int) 0L]);
            case "$getFlowId_clientSecret":
                // Arguments left uncast, here args[3] and args[4], are passed on as plain Object.
                // They may hold union-typed or nil values, which a cast would reject. Null reaches
                // the callee unchanged.
                return token.$getFlowId_clientSecret(strand, (BString) args[(int) 0L], (BString) args[(int) 1L], (BString) args[(int) 2L], args[(int) 3L], args[(int) 4L], (BObject) args[(int) 5L]);
            case "$run_context":
                return agent_utils.$run_context(strand, (BObject) args[(int) 0L], (BString) args[(int) 1L], (BString) args[(int) 2L], TypeChecker.anyToInt(args[(int) 3L]), (Boolean) args[(int) 4L], args[(int) 5L], (BString) args[(int) 6L]);
            case "getArgsWithDefaultsExcludingContext":
                // FPValue is the runtime form of a Ballerina function pointer. Passing any other
                // kind of callable value in args[0] fails at this cast.
                return utils.getArgsWithDefaultsExcludingContext(strand, (FPValue) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$BinaryDocument_$r$BinaryDocument$r$type":
                return $generated0.$BinaryDocument_$r$BinaryDocument$r$type(strand);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$timeout":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$timeout(strand);
            case "chunkHtmlDocumentInner":
                return chunkers.chunkHtmlDocumentInner(strand, (MapValueImpl) args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]), TypeChecker.anyToInt(args[(int) 2L]), args[(int) 3L], (TypedescValue) args[(int) 4L]);
            case "getChatMessage":
                return thread_reader.getChatMessage(strand, args[(int) 0L]);
            case "$McpToolKit_$init$_info":
                return toolkit.$McpToolKit_$init$_info(strand, (BString) args[(int) 0L], args[(int) 1L]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cookieConfig":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cookieConfig(strand);
            case "$GenericRecursiveChunker_GenericRecursiveChunker_init_maxChunkSize":
                return chunkers.$GenericRecursiveChunker_GenericRecursiveChunker_init_maxChunkSize(strand);
            case "$QueryParamEncoding_$r$QueryParamEncoding$r$explode":
                return $generated0.$QueryParamEncoding_$r$QueryParamEncoding$r$explode(strand);
            case "$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_removeChatInteractiveMessages_count":
                return short_term_memory_store.$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_removeChatInteractiveMessages_count(strand, (BString) args[(int) 0L]);
            case "$BaseAgent_BaseAgent_run_verbose":
                return agent_utils.$BaseAgent_BaseAgent_run_verbose(strand, (BString) args[(int) 0L], (BString) args[(int) 1L], TypeChecker.anyToInt(args[(int) 2L]));
            case "generateJsonSchemaForTypedescAsJson":
                return to_json_schema.generateJsonSchemaForTypedescAsJson(strand, (TypedescValue) args[(int) 0L]);
            case "$ArraySchema_$r$ArraySchema$r$type":
                return $generated0.$ArraySchema_$r$ArraySchema$r$type(strand);
            case "handleParseResponseError":
                return default_model_provider_utils.handleParseResponseError(strand, (ErrorValue) args[(int) 0L]);
            case "$AgentConfiguration_$r$AgentConfiguration$r$verbose":
                return $generated0.$AgentConfiguration_$r$AgentConfiguration$r$verbose(strand);
            case "$ConnectionConfig_$r$ConnectionConfig$r$forwarded":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$forwarded(strand);
            case "convertMessageToJson":
                return model_provider.convertMessageToJson(strand, args[(int) 0L]);
            case "$ConnectionConfig_$r$ConnectionConfig$r$http1Settings":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$http1Settings(strand);
            case "toString":
                // The key "toString" is an ordinary lookup string here and has no link to
                // Object.toString. It routes to short_term_memory.toString, which takes the strand
                // and one argument.
                return short_term_memory.toString(strand, args[(int) 0L]);
            case "$Listener_Listener_attach_name":
                return listener.$Listener_Listener_attach_name(strand, (BObject) args[(int) 0L]);
            case "$FunctionCallAgent_FunctionCallAgent_run_executionId":
                return function_call_agent.$FunctionCallAgent_FunctionCallAgent_run_executionId(strand, (BString) args[(int) 0L], (BString) args[(int) 1L], TypeChecker.anyToInt(args[(int) 2L]), (Boolean) args[(int) 3L], (BString) args[(int) 4L], (BObject) args[(int) 5L]);
            // Keys containing sequences such as "&0046" are looked up exactly as written. The Java
            // method they reach uses '_' in place of '&' and adds a "_2" suffix. Renaming either
            // side alone breaks this route.
            case "$gen$$anon$method$delegate$HttpServiceToolKit&0046delete$33":
                return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046delete$33_2(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$responseLimits":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$responseLimits(strand);
            case "registerTool":
                return tool.registerTool(strand, (MapValueImpl) args[(int) 0L], (ArrayValue) args[(int) 1L]);
            case "$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size":
                return short_term_memory_store.$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size(strand);
            case "$ShortTermMemory_ShortTermMemory_init_store":
                return short_term_memory.$ShortTermMemory_ShortTermMemory_init_store(strand);
            case "$Agent_Agent_runInternal_context":
                return agent.$Agent_Agent_runInternal_context(strand, (BString) args[(int) 0L], (BString) args[(int) 1L]);
            case "$chunkTextDocument_textChunkType":
                return chunkers.$chunkTextDocument_textChunkType(strand, args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]), TypeChecker.anyToInt(args[(int) 2L]), args[(int) 3L]);
            case "getContentLength":
                return http_utils.getContentLength(strand, (BObject) args[(int) 0L]);
            case "buildTextContentPart":
                return default_model_provider_utils.buildTextContentPart(strand, (BString) args[(int) 0L]);
            case "readPdfNative":
                return data_loaders.readPdfNative(strand, (BString) args[(int) 0L]);
            case "getSelectedToolsFromAssistantMessage":
                return function_call_agent.getSelectedToolsFromAssistantMessage(strand, (MapValueImpl) args[(int) 0L]);
            case "$ShortTermMemory_$init$_store":
                return short_term_memory.$ShortTermMemory_$init$_store(strand);
            case "readMarkupDocument":
                return data_loaders.readMarkupDocument(strand, (BString) args[(int) 0L]);
            case "buildCurrentIterationHistory":
                return agent_utils.buildCurrentIterationHistory(strand, (MapValueImpl) args[(int) 0L], (ArrayValue) args[(int) 1L]);
            case "getInputSchemaValues":
                return toolkit.getInputSchemaValues(strand, (MapValueImpl) args[(int) 0L]);
            case "getPromptContent":
                return memory.getPromptContent(strand, args[(int) 0L]);
            // Keys that start with "$gen$$r$(" take no arguments, so args is never read for them.
            // The key, with its spaces and parentheses, must stay byte-for-byte identical to the
            // registered name.
            case "$gen$$r$(ballerina&0047http&00582&0058ClientSecureSocket & readonly)$r$shareSession":
                return $generated0.$gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$shareSession_2(strand);
            case "generateJsonSchemaForTypedescNative":
                return to_json_schema.generateJsonSchemaForTypedescNative(strand, (TypedescValue) args[(int) 0L]);
            case "filterPermittedTools":
                return toolkit.filterPermittedTools(strand, (ArrayValue) args[(int) 0L], args[(int) 1L]);
            case "$FunctionCallAgent_FunctionCallAgent_init_toolLoadingStrategy":
                return function_call_agent.$FunctionCallAgent_FunctionCallAgent_init_toolLoadingStrategy(strand, (BObject) args[(int) 0L], (ArrayValue) args[(int) 1L], (BObject) args[(int) 2L], args[(int) 3L], args[(int) 4L]);
            case "isContextType":
                return utils.isContextType(strand, (TypedescValue) args[(int) 0L], (TypedescValue) args[(int) 1L]);
            case "parseOpenApiSpec":
                return openapi_utils.parseOpenApiSpec(strand, (MapValueImpl) args[(int) 0L]);
            case "$FunctionCallAgent_FunctionCallAgent_run_sessionId":
                return function_call_agent.$FunctionCallAgent_FunctionCallAgent_run_sessionId(strand, (BString) args[(int) 0L], (BString) args[(int) 1L], TypeChecker.anyToInt(args[(int) 2L]), (Boolean) args[(int) 3L]);
            case "$HttpServiceToolKit_HttpServiceToolKit_init_clientConfig":
                return toolkit.$HttpServiceToolKit_HttpServiceToolKit_init_clientConfig(strand, (BString) args[(int) 0L], (ArrayValue) args[(int) 1L]);
            case "readOpenApiSpec":
                return openapi_utils.readOpenApiSpec(strand, (BString) args[(int) 0L]);
            case "$chunkHtmlDocument_strategy":
                return chunkers.$chunkHtmlDocument_strategy(strand, (MapValueImpl) args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]), TypeChecker.anyToInt(args[(int) 2L]));
            case "getGetResultsTool":
                return default_model_provider_utils.getGetResultsTool(strand, (MapValueImpl) args[(int) 0L]);
            case "$ConnectionConfig_$r$ConnectionConfig$r$validation":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$validation(strand);
            case "$BaseAgent_BaseAgent_run_maxIter":
                return agent_utils.$BaseAgent_BaseAgent_run_maxIter(strand, (BString) args[(int) 0L], (BString) args[(int) 1L]);
            case "$MetadataFilters_$r$MetadataFilters$r$condition":
                return $generated0.$MetadataFilters_$r$MetadataFilters$r$condition(strand);
            case "buildImageUrl":
                return default_model_provider_utils.buildImageUrl(strand, args[(int) 0L], args[(int) 1L]);
            case "$streamLambda$_0":
                return data_loaders.$streamLambda$_0(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_1":
                return data_loaders.$streamLambda$_1(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_2":
                return function_call_agent.$streamLambda$_2(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_3":
                return function_call_agent.$streamLambda$_3(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_4":
                return memory.$streamLambda$_4(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_5":
                return memory.$streamLambda$_5(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_6":
                return openapi_utils.$streamLambda$_6(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_7":
                return openapi_utils.$streamLambda$_7(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_8":
                return openapi_utils.$streamLambda$_8(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_9":
                return openapi_utils.$streamLambda$_9(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "chunkMarkdownDocumentInner":
                return chunkers.chunkMarkdownDocumentInner(strand, (MapValueImpl) args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]), TypeChecker.anyToInt(args[(int) 2L]), args[(int) 3L], (TypedescValue) args[(int) 4L]);
            case "$AgentConfiguration_$r$AgentConfiguration$r$maxIter":
                return $generated0.$AgentConfiguration_$r$AgentConfiguration$r$maxIter(strand);
            case "getClientToolScopes":
                return toolkit.getClientToolScopes(strand, args[(int) 0L], (BString) args[(int) 1L]);
            case "getPermittedMcpToolConfigs":
                return toolkit.getPermittedMcpToolConfigs(strand, (BObject) args[(int) 0L], (MapValueImpl) args[(int) 1L], args[(int) 2L], args[(int) 3L]);
            case "$Wso2ModelProvider_$init$_temperature":
                return model_provider.$Wso2ModelProvider_$init$_temperature(strand, (BString) args[(int) 0L], (BString) args[(int) 1L]);
            case "authorizeToolInvocation":
                return tool.authorizeToolInvocation(strand, args[(int) 0L], (BObject) args[(int) 1L], (BObject) args[(int) 2L], (MapValueImpl) args[(int) 3L], (BString) args[(int) 4L]);
            case "$BaseAgent_BaseAgent_run_context":
                return agent_utils.$BaseAgent_BaseAgent_run_context(strand, (BString) args[(int) 0L], (BString) args[(int) 1L], TypeChecker.anyToInt(args[(int) 2L]), (Boolean) args[(int) 3L], (BString) args[(int) 4L]);
            case "getOutputOfIteration":
                return agent_utils.getOutputOfIteration(strand, args[(int) 0L]);
            case "$TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount":
                return $generated0.$TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount(strand);
            case "addToken":
                return token.addToken(strand, (BString) args[(int) 0L], (MapValueImpl) args[(int) 1L], (BObject) args[(int) 2L]);
            case "getDeepObjectStyleRequest":
                return http_utils.getDeepObjectStyleRequest(strand, (BString) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$ObjectInputSchema_$r$ObjectInputSchema$r$type":
                return $generated0.$ObjectInputSchema_$r$ObjectInputSchema$r$type(strand);
            case "$ImageDocument_$r$ImageDocument$r$type":
                return $generated0.$ImageDocument_$r$ImageDocument$r$type(strand);
            case "$gen$$anon$method$delegate$HttpServiceToolKit&0046post$32":
                return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046post$32_2(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "getRequestMessage":
                return http_utils.getRequestMessage(strand, args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "isAllTextChunks":
                return embedding_provider.isAllTextChunks(strand, (ArrayValue) args[(int) 0L]);
            case "$getFormStyleRequest_explode":
                return http_utils.$getFormStyleRequest_explode(strand, (BString) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            // Module lifecycle entries ($moduleInit here, $moduleStart and $moduleExecute further
            // down) sit in the same table as ordinary functions. They are reached by name like any
            // other entry.
            case "$moduleInit":
                return $_init.$moduleInit(strand);
            case "invokeOnChatMessageFunction":
                return utils.invokeOnChatMessageFunction(strand, args[(int) 0L], (BString) args[(int) 1L], (BObject) args[(int) 2L]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$httpVersion":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$httpVersion(strand);
            case "updateMemory":
                // updateMemory returns void, so this case returns null explicitly. To a caller, a
                // null result from call therefore means either a void function ran or the target
                // itself returned null.
                agent_utils.updateMemory(strand, (BObject) args[(int) 0L], (BString) args[(int) 1L], (ArrayValue) args[(int) 2L], args[(int) 3L]);
                return null;
            case "getToolConfig":
                return tool.getToolConfig(strand, (FPValue) args[(int) 0L]);
            case "$getPathForQueryParam_encodingMap":
                return http_utils.$getPathForQueryParam_encodingMap(strand, (MapValueImpl) args[(int) 0L]);
            case "$BaseAgent_BaseAgent_run_sessionId":
                return agent_utils.$BaseAgent_BaseAgent_run_sessionId(strand, (BString) args[(int) 0L], (BString) args[(int) 1L], TypeChecker.anyToInt(args[(int) 2L]), (Boolean) args[(int) 3L]);
            case "$isContextType_contextTypedesc":
                return utils.$isContextType_contextTypedesc(strand, (TypedescValue) args[(int) 0L]);
            case "lazyLoadTools":
                return function_call_agent.lazyLoadTools(strand, (ArrayValue) args[(int) 0L], (ArrayValue) args[(int) 1L], (BObject) args[(int) 2L]);
            case "compareValues":
                return utils.compareValues(strand, args[(int) 0L], args[(int) 1L], args[(int) 2L]);
            case "getFreshToken":
                return token.getFreshToken(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L], (BString) args[(int) 2L], args[(int) 3L], (BString) args[(int) 4L], (BObject) args[(int) 5L], (BString) args[(int) 6L]);
            case "$gen$$r$(ballerina&0047http&00582&0058$anonType$certValidation$ClientSecureSocket$_0 & readonly)$r$type":
                return $generated0.$gen$$r$_ballerina_0047http_00582_0058$anonType$certValidation$ClientSecureSocket$_0___readonly_$r$type_2(strand);
            case "$executeTool_context":
                return tool.$executeTool_context(strand, (FPValue) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$circuitBreaker":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$circuitBreaker(strand);
            case "$ChatFunctionMessage_$r$ChatFunctionMessage$r$content":
                return $generated0.$ChatFunctionMessage_$r$ChatFunctionMessage$r$content(strand);
            default:
                break;
        }
        // Only names not matched above reach this line. A key that appears in this switch shadows
        // the same key in any later stage. When adding or moving an entry, check the earlier
        // stages first, because a duplicate in a later stage would never be reached.
        return call1(strand, name, args);
    }

    /**
     * Second stage, reached only from call. It follows the same argument rules as call. An entry
     * can be placed in any stage, provided its key does not already appear in an earlier one.
     */
    public static Object call1(Strand strand, String name, Object[] args)
    {
        switch (name)
        {
            case "$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_filters":
                return rag.$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_filters(strand, (BString) args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]));
            case "$McpToolKit_McpToolKit_init_permittedTools":
                return toolkit.$McpToolKit_McpToolKit_init_permittedTools(strand, (BString) args[(int) 0L]);
            case "getGetResultsToolChoice":
                // This target takes only the strand, so args may be empty or even null for this
                // key without failing here.
                return default_model_provider_utils.getGetResultsToolChoice(strand);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$compression":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$compression(strand);
            case "$gen$$r$(ballerina&0047http&00582&0058ClientSecureSocket & readonly)$r$verifyHostName":
                return $generated0.$gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$verifyHostName_2(strand);
            case "getChatUserMessage":
                return thread_reader.getChatUserMessage(strand, (MapValueImpl) args[(int) 0L]);
            case "$moduleStart":
                return $_init.$moduleStart(strand);
            case "validateToken":
                // Line breaks inside an argument list do not change the order. The third element
                // is still cast to BObject.
                return token.validateToken(strand, (BString) args[(int) 0L], (MapValueImpl) args[(int) 1L],
                        (BObject) args[(int) 2L]);
            case "$VectorKnowledgeBase_$init$_chunker":
                return rag.$VectorKnowledgeBase_$init$_chunker(strand, (BObject) args[(int) 0L], (BObject) args[(int) 1L]);
            case "getEncodedUri":
                return http_utils.getEncodedUri(strand, args[(int) 0L]);
            case "chunkTextDocument":
                return chunkers.chunkTextDocument(strand, args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]), TypeChecker.anyToInt(args[(int) 2L]), args[(int) 3L], (TypedescValue) args[(int) 4L]);
            case "$MetadataFilter_$r$MetadataFilter$r$operator":
                return $generated0.$MetadataFilter_$r$MetadataFilter$r$operator(strand);
            case "parseResponseAsType":
                return default_model_provider_utils.parseResponseAsType(strand, (MapValueImpl) args[(int) 0L], (TypedescValue) args[(int) 1L], (Boolean) args[(int) 2L]);
            case "callModelToHandleOverflow":
                return short_term_memory.callModelToHandleOverflow(strand, (ArrayValue) args[(int) 0L], (BObject) args[(int) 1L], (BObject) args[(int) 2L]);
            case "getPathForQueryParam":
                return http_utils.getPathForQueryParam(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$Retriever_Retriever_retrieve_filters":
                return rag.$Retriever_Retriever_retrieve_filters(strand, (BString) args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]));
            case "getToolScopes":
                return token.getToolScopes(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L],
                        (BObject) args[(int) 2L], (BString) args[(int) 3L], (BObject) args[(int) 4L]);
            case "$getSerializedArray_style":
                return http_utils.$getSerializedArray_style(strand, (BString) args[(int) 0L], (ArrayValue) args[(int) 1L]);
            case "$OpenApiSpecVisitor_OpenApiSpecVisitor_init_additionalInfoFlags":
                return openapi_utils.$OpenApiSpecVisitor_OpenApiSpecVisitor_init_additionalInfoFlags(strand);
            case "getBase64EncodedString":
                return default_model_provider_utils.getBase64EncodedString(strand, (ArrayValue) args[(int) 0L]);
            case "addScopeInConfig":
                return toolkit.addScopeInConfig(strand, args[(int) 0L], (BString) args[(int) 1L], args[(int) 2L]);
            case "getToolParameterTypes":
                return utils.getToolParameterTypes(strand, (FPValue) args[(int) 0L]);
            case "$MessageWindowChatMemory_MessageWindowChatMemory_init_size":
                return memory.$MessageWindowChatMemory_MessageWindowChatMemory_init_size(strand);
            case "$anonRestParamFilterFunc$_24":
                return toolkit.$anonRestParamFilterFunc$_24(strand, (ArrayValue) args[(int) 0L]);
            case "getInputArgumentsOfTool":
                return tool.getInputArgumentsOfTool(strand, (FPValue) args[(int) 0L], (MapValueImpl) args[(int) 1L], (BObject) args[(int) 2L]);
            case "$GenericRecursiveChunker_$init$_maxOverlapSize":
                return chunkers.$GenericRecursiveChunker_$init$_maxOverlapSize(strand, TypeChecker.anyToInt(args[(int) 0L]));
            case "$getSerializedRecordArray_style":
                return http_utils.$getSerializedRecordArray_style(strand, (BString) args[(int) 0L], (ArrayValue) args[(int) 1L]);
            case "generateChatCreationContent":
                return default_model_provider_utils.generateChatCreationContent(strand, (BObject) args[(int) 0L]);
            case "$HtmlChunker_HtmlChunker_init_maxChunkSize":
                return chunkers.$HtmlChunker_HtmlChunker_init_maxChunkSize(strand);
            case "executeTool":
                return tool.executeTool(strand, (FPValue) args[(int) 0L], (MapValueImpl) args[(int) 1L], (BObject) args[(int) 2L]);
            case "modifyUserPromptWithToolsInfo":
                return function_call_agent.modifyUserPromptWithToolsInfo(strand, (MapValueImpl) args[(int) 0L], (ArrayValue) args[(int) 1L]);
            case "$gen$&0046&0060stop&0062":
                return $_init.genStop(strand);
            case "$VectorRetriever_VectorRetriever_retrieve_filters":
                return rag.$VectorRetriever_VectorRetriever_retrieve_filters(strand, (BString) args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]));
            case "$getPermittedMcpToolConfigs_auth":
                return toolkit.$getPermittedMcpToolConfigs_auth(strand, (BObject) args[(int) 0L], (MapValueImpl) args[(int) 1L], args[(int) 2L]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$laxDataBinding":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$laxDataBinding(strand);
            case "$VectorStoreQuery_$r$VectorStoreQuery$r$topK":
                return $generated0.$VectorStoreQuery_$r$VectorStoreQuery$r$topK(strand);
            case "mapToMemoryChatInteractiveMessages":
                return memory.mapToMemoryChatInteractiveMessages(strand, (ArrayValue) args[(int) 0L]);
            case "getDefaultEmbeddingProvider":
                return rag.getDefaultEmbeddingProvider(strand);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$followRedirects":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$followRedirects(strand);
            case "$TextDocument_$r$TextDocument$r$type":
                return $generated0.$TextDocument_$r$TextDocument$r$type(strand);
            case "$McpToolKit_McpToolKit_init_info":
                return toolkit.$McpToolKit_McpToolKit_init_info(strand, (BString) args[(int) 0L], args[(int) 1L]);
            case "$ExecutionProgress_$r$ExecutionProgress$r$executionSteps":
                return $generated0.$ExecutionProgress_$r$ExecutionProgress$r$executionSteps(strand);
            case "resolveSchema":
                return tool.resolveSchema(strand, (MapValueImpl) args[(int) 0L]);
            case "$ConnectionConfig_$r$ConnectionConfig$r$responseLimits":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$responseLimits(strand);
            case "buildImageContentPart":
                return default_model_provider_utils.buildImageContentPart(strand, (MapValueImpl) args[(int) 0L]);
            case "$TokenCache_$init$_clockSkew":
                return token.$TokenCache_$init$_clockSkew(strand, (MapValueImpl) args[(int) 0L]);
            case "getFirstToolCall":
                return function_call_agent.getFirstToolCall(strand, (MapValueImpl) args[(int) 0L]);
            case "generateVerifier":
                return token.generateVerifier(strand, TypeChecker.anyToInt(args[(int) 0L]));
            case "$OpenApiSpecVisitor_OpenApiSpecVisitor_visitSchema_isXml":
                return openapi_utils.$OpenApiSpecVisitor_OpenApiSpecVisitor_visitSchema_isXml(strand, args[(int) 0L]);
            case "getToolConfigs":
                return tool_types.getToolConfigs(strand, (ArrayValue) args[(int) 0L]);
            case "$chunkDocumentRecursively_maxOverlapSize":
                return chunkers.$chunkDocumentRecursively_maxOverlapSize(strand, args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]));
            case "$MediaType_$r$MediaType$r$schema":
                return $generated0.$MediaType_$r$MediaType$r$schema(strand);
            case "getHttpParameters":
                return http_utils.getHttpParameters(strand, (MapValueImpl) args[(int) 0L], (BString) args[(int) 1L], (MapValueImpl) args[(int) 2L], (Boolean) args[(int) 3L]);
            case "$ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject":
                return $generated0.$ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject(strand);
            case "$TextChunk_$r$TextChunk$r$type":
                return $generated0.$TextChunk_$r$TextChunk$r$type(strand);
            case "$getSerializedRecordArray_explode":
                return http_utils.$getSerializedRecordArray_explode(strand, (BString) args[(int) 0L], (ArrayValue) args[(int) 1L], (BString) args[(int) 2L]);
            case "$gen$$r$(ballerina&0047http&00582&0058ClientSecureSocket & readonly)$r$enable":
                return $generated0.$gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$enable_2(strand);
            case "mergeInputs":
                return tool.mergeInputs(strand, args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "getChatMessageStringContent":
                return utils.getChatMessageStringContent(strand, args[(int) 0L]);
            case "getCode":
                return token.getCode(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L], (BObject) args[(int) 2L]);
            case "$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$secureSocket":
                return $generated0.$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$secureSocket(strand);
            case "getRequiredScope":
                return token.getRequiredScope(strand, args[(int) 0L]);
            case "$Listener_$init$_listenOn":
                return listener.$Listener_$init$_listenOn(strand);
            case "$HtmlChunker_$init$_maxOverlapSize":
                return chunkers.$HtmlChunker_$init$_maxOverlapSize(strand, TypeChecker.anyToInt(args[(int) 0L]));
            case "generateLlmResponse":
                // TypeChecker.anyToDecimal converts the numeric value in args[1] to the decimal
                // form this method expects. A value that cannot be converted fails inside the
                // TypeChecker, before the target runs.
                return default_model_provider_utils.generateLlmResponse(strand, (BObject) args[(int) 0L], TypeChecker.anyToDecimal(args[(int) 1L]), (MapValueImpl) args[(int) 2L], (BObject) args[(int) 3L], (TypedescValue) args[(int) 4L]);
            case "$gen$$anon$method$delegate$HttpServiceToolKit&0046head$36":
                return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046head$36_2(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$getToken_clientSecret":
                return token.$getToken_clientSecret(strand, (BString) args[(int) 0L], (BString) args[(int) 1L], (BString) args[(int) 2L], (BString) args[(int) 3L], args[(int) 4L], (BObject) args[(int) 5L]);
            case "$HtmlChunker_HtmlChunker_init_maxOverlapSize":
                return chunkers.$HtmlChunker_HtmlChunker_init_maxOverlapSize(strand, TypeChecker.anyToInt(args[(int) 0L]));
            case "$AgentConfiguration_$r$AgentConfiguration$r$tools":
                return $generated0.$AgentConfiguration_$r$AgentConfiguration$r$tools(strand);
            case "run":
                // This is the widest entry in the table and reads args[0] through args[8]. The
                // caller must therefore supply at least nine elements, in this exact order.
                return agent_utils.run(strand, (BObject) args[(int) 0L], (BString) args[(int) 1L], (BString) args[(int) 2L], TypeChecker.anyToInt(args[(int) 3L]), (Boolean) args[(int) 4L], args[(int) 5L], (BString) args[(int) 6L], (BObject) args[(int) 7L], (BString) args[(int) 8L]);
            // The key "init" routes to init.init. That is separate from "$moduleInit" and from
            // "$gen$&0046&0060init&0062", each of which reaches a different method.
            case "init":
                return init.init(strand);
            case "$BaseAgent_BaseAgent_run_executionId":
                return agent_utils.$BaseAgent_BaseAgent_run_executionId(strand, (BString) args[(int) 0L], (BString) args[(int) 1L], TypeChecker.anyToInt(args[(int) 2L]), (Boolean) args[(int) 3L], (BString) args[(int) 4L], (BObject) args[(int) 5L]);
            case "$MarkdownChunker_MarkdownChunker_init_strategy":
                return chunkers.$MarkdownChunker_MarkdownChunker_init_strategy(strand, TypeChecker.anyToInt(args[(int) 0L]), TypeChecker.anyToInt(args[(int) 1L]));
            case "$InMemoryVectorStore_InMemoryVectorStore_init_similarityMetric":
                return vector_store.$InMemoryVectorStore_InMemoryVectorStore_init_similarityMetric(strand);
            case "$ToolConfig_$r$ToolConfig$r$parameters":
                return $generated0.$ToolConfig_$r$ToolConfig$r$parameters(strand);
            case "$Tool_$r$Tool$r$constants":
                return $generated0.$Tool_$r$Tool$r$constants(strand);
            case "$GenericRecursiveChunker_$init$_maxChunkSize":
                return chunkers.$GenericRecursiveChunker_$init$_maxChunkSize(strand);
            case "$GenericRecursiveChunker_$init$_strategy":
                return chunkers.$GenericRecursiveChunker_$init$_strategy(strand, TypeChecker.anyToInt(args[(int) 0L]), TypeChecker.anyToInt(args[(int) 1L]));
            case "chunkDocumentRecursively":
                return chunkers.chunkDocumentRecursively(strand, args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]), TypeChecker.anyToInt(args[(int) 2L]), args[(int) 3L]);
            case "$chunkDocumentRecursively_maxChunkSize":
                return chunkers.$chunkDocumentRecursively_maxChunkSize(strand, args[(int) 0L]);
            case "$StringSchema_$r$StringSchema$r$type":
                return $generated0.$StringSchema_$r$StringSchema$r$type(strand);
            case "entryMatchesFilters":
                return utils.entryMatchesFilters(strand, args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$ConnectionConfig_$r$ConnectionConfig$r$cache":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$cache(strand);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$socketConfig":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$socketConfig(strand);
            case "evaluateFilterNode":
                return utils.evaluateFilterNode(strand, (MapValueImpl) args[(int) 0L], args[(int) 1L]);
            case "containsNil":
                return to_json_schema.containsNil(strand, (TypedescValue) args[(int) 0L]);
            case "$Agent_Agent_run_sessionId":
                return agent.$Agent_Agent_run_sessionId(strand, (BString) args[(int) 0L]);
            case "$Agent_Agent_runInternal_sessionId":
                return agent.$Agent_Agent_runInternal_sessionId(strand, (BString) args[(int) 0L]);
            case "chunkHtmlDocument":
                return chunkers.chunkHtmlDocument(strand, (MapValueImpl) args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]), TypeChecker.anyToInt(args[(int) 2L]), args[(int) 3L]);
            case "$TokenCache_TokenCache_init_clockSkew":
                return token.$TokenCache_TokenCache_init_clockSkew(strand, (MapValueImpl) args[(int) 0L]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$retryConfig":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$retryConfig(strand);
            case "isMapType":
                return utils.isMapType(strand, (TypedescValue) args[(int) 0L]);
            case "getAnswer":
                return agent.getAnswer(strand, (MapValueImpl) args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]));
            case "getUserQuery":
                return thread_reader.getUserQuery(strand, (MapValueImpl) args[(int) 0L]);
            case "$moduleExecute":
                return $_init.$moduleExecute(strand);
            case "$ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt":
                return $generated0.$ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt(strand);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$auth":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$auth(strand);
            case "getSerializedArray":
                return http_utils.getSerializedArray(strand, (BString) args[(int) 0L], (ArrayValue) args[(int) 1L], (BString) args[(int) 2L], (Boolean) args[(int) 3L]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http2Settings":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http2Settings(strand);
            case "$ModelProvider_ModelProvider_generate_td":
                return model_provider.$ModelProvider_ModelProvider_generate_td(strand, (BObject) args[(int) 0L]);
            default:
                break;
        }
        // Fall-through into the third stage for names this switch did not match.
        return call2(strand, name, args);
    }

    /**
     * Third stage. It holds ordinary entries plus a contiguous block of the numbered
     * "$streamLambda$_" keys. The numbering has gaps (24 to 26 and 31 to 37 are absent). Lookup of
     * those numbers continues down the chain and fails at the end unless a later stage adds them.
     */
    public static Object call2(Strand strand, String name, Object[] args)
    {
        switch (name)
        {
            case "$Context_Context_getWithType_targetType":
                return context.$Context_Context_getWithType_targetType(strand, (BString) args[(int) 0L]);
            case "mapToMemoryChatInteractiveMessage":
                return memory.mapToMemoryChatInteractiveMessage(strand, args[(int) 0L]);
            case "$HtmlChunker_$init$_strategy":
                return chunkers.$HtmlChunker_$init$_strategy(strand, TypeChecker.anyToInt(args[(int) 0L]), TypeChecker.anyToInt(args[(int) 1L]));
            case "$chunkDocumentRecursively_strategy":
                return chunkers.$chunkDocumentRecursively_strategy(strand, args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]), TypeChecker.anyToInt(args[(int) 2L]));
            // setModule is void, so it returns null like the other void routes.
            case "setModule":
                init.setModule(strand);
                return null;
            case "getFlowId":
                return token.getFlowId(strand, (BString) args[(int) 0L], (BString) args[(int) 1L], (BString) args[(int) 2L], args[(int) 3L], args[(int) 4L], (BObject) args[(int) 5L], args[(int) 6L]);
            case "handleHttpResourceDespatchError":
                return toolkit.handleHttpResourceDespatchError(strand, (ErrorValue) args[(int) 0L]);
            case "$gen$$r$(ballerina&0047http&00582&0058$anonType$protocol$ClientSecureSocket$_0 & readonly)$r$versions":
                return $generated0.$gen$$r$_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_$r$versions_2(strand);
            case "getSimpleStyleParams":
                return http_utils.getSimpleStyleParams(strand, (BString) args[(int) 0L], args[(int) 1L]);
            case "$Agent_Agent_runInternal_withTrace":
                return agent.$Agent_Agent_runInternal_withTrace(strand, (BString) args[(int) 0L], (BString) args[(int) 1L], (BObject) args[(int) 2L]);
            case "$gen$$r$(ballerina&0047ai&00581&0058AdditionInfoFlags & readonly)$r$extractDefault":
                return $generated0.$gen$$r$_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_$r$extractDefault_2(strand);
            case "extractResponsePayload":
                return http_utils.extractResponsePayload(strand, (BString) args[(int) 0L], (BObject) args[(int) 1L]);
            case "$Wso2ModelProvider_$init$_generatorConfig":
                return model_provider.$Wso2ModelProvider_$init$_generatorConfig(strand, (BString) args[(int) 0L], (BString) args[(int) 1L], TypeChecker.anyToDecimal(args[(int) 2L]));
            case "generateJsonObjectSchema":
                return default_model_provider_utils.generateJsonObjectSchema(strand, (MapValueImpl) args[(int) 0L]);
            case "cloneUserMessage":
                return function_call_agent.cloneUserMessage(strand, (MapValueImpl) args[(int) 0L]);
            case "$Agent_Agent_run_context":
                return agent.$Agent_Agent_run_context(strand, (BString) args[(int) 0L], (BString) args[(int) 1L]);
            case "$BaseAgent_BaseAgent_selectNextTool_sessionId":
                return agent_utils.$BaseAgent_BaseAgent_selectNextTool_sessionId(strand, (MapValueImpl) args[(int) 0L]);
            case "getObservationString":
                return agent_utils.getObservationString(strand, args[(int) 0L]);
            case "$ConnectionConfig_$r$ConnectionConfig$r$http2Settings":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$http2Settings(strand);
            case "addDocumentContentPart":
                return default_model_provider_utils.addDocumentContentPart(strand, args[(int) 0L], (ArrayValue) args[(int) 1L]);
            case "$FunctionCallAgent_$init$_toolLoadingStrategy":
                return function_call_agent.$FunctionCallAgent_$init$_toolLoadingStrategy(strand, (BObject) args[(int) 0L], (ArrayValue) args[(int) 1L], (BObject) args[(int) 2L], args[(int) 3L], args[(int) 4L]);
            case "extractToolsFromOpenApiSpecFile":
                return openapi_utils.extractToolsFromOpenApiSpecFile(strand, (BString) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$validation":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$validation(strand);
            case "$gen$&0046&0060start&0062":
                return $_init.genStart(strand);
            case "evaluateCondition":
                return utils.evaluateCondition(strand, args[(int) 0L], (ArrayValue) args[(int) 1L]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$poolConfig":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$poolConfig(strand);
            case "$VectorRetriever_VectorRetriever_retrieve_topK":
                return rag.$VectorRetriever_VectorRetriever_retrieve_topK(strand, (BString) args[(int) 0L]);
            case "isSimpleType":
                return to_json_schema.isSimpleType(strand, (TypedescValue) args[(int) 0L]);
            case "getArrayMemberType":
                return to_json_schema.getArrayMemberType(strand, (TypedescValue) args[(int) 0L]);
            case "$anonGetValFunc$_25":
                return toolkit.$anonGetValFunc$_25(strand, (ArrayValue) args[(int) 0L]);
            case "$Agent_Agent_run_td":
                return agent.$Agent_Agent_run_td(strand, (BString) args[(int) 0L], (BString) args[(int) 1L], (BObject) args[(int) 2L]);
            case "$getSerializedArray_explode":
                return http_utils.$getSerializedArray_explode(strand, (BString) args[(int) 0L], (ArrayValue) args[(int) 1L], (BString) args[(int) 2L]);
            case "$InMemoryShortTermMemoryStore_$init$_size":
                return short_term_memory_store.$InMemoryShortTermMemoryStore_$init$_size(strand);
            case "getFomatedSystemPrompt":
                return agent.getFomatedSystemPrompt(strand, (MapValueImpl) args[(int) 0L]);
            case "getParameterTypes":
                return utils.getParameterTypes(strand, (FPValue) args[(int) 0L]);
            case "$run_executionId":
                return agent_utils.$run_executionId(strand, (BObject) args[(int) 0L], (BString) args[(int) 1L], (BString) args[(int) 2L], TypeChecker.anyToInt(args[(int) 3L]), (Boolean) args[(int) 4L], args[(int) 5L], (BString) args[(int) 6L], (BObject) args[(int) 7L]);
            case "extractToolsFromOpenApiJsonSpec":
                return openapi_utils.extractToolsFromOpenApiJsonSpec(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$QueryParamEncoding_$r$QueryParamEncoding$r$style":
                return $generated0.$QueryParamEncoding_$r$QueryParamEncoding$r$style(strand);
            case "$ShortTermMemory_ShortTermMemory_init_overflowConfiguration":
                return short_term_memory.$ShortTermMemory_ShortTermMemory_init_overflowConfiguration(strand, args[(int) 0L]);
            case "$FileDocument_$r$FileDocument$r$type":
                return $generated0.$FileDocument_$r$FileDocument$r$type(strand);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$forwarded":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$forwarded(strand);
            case "$ModelProvider_ModelProvider_chat_tools":
                return model_provider.$ModelProvider_ModelProvider_chat_tools(strand, args[(int) 0L]);
            case "$RetryConfig_$r$RetryConfig$r$count":
                return $generated0.$RetryConfig_$r$RetryConfig$r$count(strand);
            case "getUtcTime":
                return thread_reader.getUtcTime(strand, args[(int) 0L]);
            case "augmentUserQuery":
                return rag.augmentUserQuery(strand, args[(int) 0L], (BString) args[(int) 1L]);
            case "$gen$$r$(ballerina&0047ai&00581&0058VectorStoreQuery & readonly)$r$topK":
                return $generated0.$gen$$r$_ballerina_0047ai_00581_0058VectorStoreQuery___readonly_$r$topK_2(strand);
            case "$ArrayInputSchema_$r$ArrayInputSchema$r$type":
                return $generated0.$ArrayInputSchema_$r$ArrayInputSchema$r$type(strand);
            case "$ConnectionConfig_$r$ConnectionConfig$r$timeout":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$timeout(strand);
            case "$MessageWindowChatMemory_$init$_size":
                return memory.$MessageWindowChatMemory_$init$_size(strand);
            case "$HttpServiceToolKit_HttpServiceToolKit_init_headers":
                return toolkit.$HttpServiceToolKit_HttpServiceToolKit_init_headers(strand, (BString) args[(int) 0L], (ArrayValue) args[(int) 1L], (MapValueImpl) args[(int) 2L]);
            case "$FunctionCallAgent_FunctionCallAgent_run_verbose":
                return function_call_agent.$FunctionCallAgent_FunctionCallAgent_run_verbose(strand, (BString) args[(int) 0L], (BString) args[(int) 1L], TypeChecker.anyToInt(args[(int) 2L]));
            case "$InMemoryVectorStore_$init$_similarityMetric":
                return vector_store.$InMemoryVectorStore_$init$_similarityMetric(strand);
            case "$gen$$anon$method$delegate$HttpServiceToolKit&0046options$37":
                return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046options$37_2(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "getFormStyleRequest":
                return http_utils.getFormStyleRequest(strand, (BString) args[(int) 0L], (MapValueImpl) args[(int) 1L], (Boolean) args[(int) 2L]);
            case "getStringRepresentation":
                return to_json_schema.getStringRepresentation(strand, (TypedescValue) args[(int) 0L]);
            case "$FunctionCallAgent_FunctionCallAgent_init_memory":
                return function_call_agent.$FunctionCallAgent_FunctionCallAgent_init_memory(strand, (BObject) args[(int) 0L], (ArrayValue) args[(int) 1L], (BObject) args[(int) 2L], args[(int) 3L]);
            case "$gen$$r$(ballerina&0047ai&00581&0058MetadataFilters & readonly)$r$condition":
                return $generated0.$gen$$r$_ballerina_0047ai_00581_0058MetadataFilters___readonly_$r$condition_2(strand);
            case "$ImageContentPart_$r$ImageContentPart$r$type":
                return $generated0.$ImageContentPart_$r$ImageContentPart$r$type(strand);
            case "$Listener_Listener_init_listenOn":
                return listener.$Listener_Listener_init_listenOn(strand);
            case "validateTool":
                return tool.validateTool(strand, (MapValueImpl) args[(int) 0L], args[(int) 1L], (BObject) args[(int) 2L], (BObject) args[(int) 3L], (MapValueImpl) args[(int) 4L], (Boolean) args[(int) 5L]);
            // The "$streamLambda$_N" keys take one or two map arguments. Each one dispatches to
            // the module that defines that lambda, so neighbouring numbers can route to different
            // classes.
            case "$streamLambda$_10":
                return openapi_utils.$streamLambda$_10(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_11":
                return openapi_utils.$streamLambda$_11(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_12":
                return rag.$streamLambda$_12(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_13":
                return rag.$streamLambda$_13(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_14":
                return rag.$streamLambda$_14(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_15":
                return rag.$streamLambda$_15(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_16":
                return rag.$streamLambda$_16(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_17":
                return rag.$streamLambda$_17(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_18":
                return rag.$streamLambda$_18(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_19":
                return rag.$streamLambda$_19(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_20":
                return short_term_memory.$streamLambda$_20(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_21":
                return short_term_memory.$streamLambda$_21(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_22":
                return tool.$streamLambda$_22(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_23":
                return tool.$streamLambda$_23(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_27":
                return toolkit.$streamLambda$_27(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_28":
                return toolkit.$streamLambda$_28(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_29":
                return toolkit.$streamLambda$_29(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_30":
                return toolkit.$streamLambda$_30(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_38":
                return vector_store.$streamLambda$_38(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_39":
                return vector_store.$streamLambda$_39(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_40":
                return vector_store.$streamLambda$_40(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_41":
                return vector_store.$streamLambda$_41(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_42":
                return vector_store.$streamLambda$_42(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_43":
                return vector_store.$streamLambda$_43(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_44":
                return vector_store.$streamLambda$_44(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_45":
                return vector_store.$streamLambda$_45(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_46":
                return vector_store.$streamLambda$_46(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_47":
                return vector_store.$streamLambda$_47(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_48":
                return vector_store.$streamLambda$_48(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_49":
                return vector_store.$streamLambda$_49(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_50":
                return vector_store.$streamLambda$_50(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_51":
                return vector_store.$streamLambda$_51(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_52":
                return vector_store.$streamLambda$_52(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_53":
                return vector_store.$streamLambda$_53(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_54":
                return vector_store.$streamLambda$_54(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_55":
                return vector_store.$streamLambda$_55(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_56":
                return vector_store.$streamLambda$_56(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_57":
                return agent_utils.$streamLambda$_57(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_58":
                return agent_utils.$streamLambda$_58(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_59":
                return agent_utils.$streamLambda$_59(strand, (MapValueImpl) args[(int) 0L]);
            default:
                break;
        }
        // Fall-through into the fourth stage.
        return call3(strand, name, args);
    }

    /**
     * Fourth stage. It continues the "$streamLambda$_" series from 60 and also holds the
     * "$lambda$_10" to "$lambda$_14" keys. "$lambda$_0" to "$lambda$_9" are only in call4.
     */
    public static Object call3(Strand strand, String name, Object[] args)
    {
        switch (name)
        {
            case "$streamLambda$_60":
                return agent_utils.$streamLambda$_60(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_61":
                return default_model_provider_utils.$streamLambda$_61(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_62":
                return default_model_provider_utils.$streamLambda$_62(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_63":
                return default_model_provider_utils.$streamLambda$_63(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_64":
                return default_model_provider_utils.$streamLambda$_64(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_65":
                return default_model_provider_utils.$streamLambda$_65(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_66":
                return default_model_provider_utils.$streamLambda$_66(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_67":
                return function_call_agent.$streamLambda$_67(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_68":
                return function_call_agent.$streamLambda$_68(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_69":
                return function_call_agent.$streamLambda$_69(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_70":
                return function_call_agent.$streamLambda$_70(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_71":
                return http_utils.$streamLambda$_71(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_72":
                return http_utils.$streamLambda$_72(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_73":
                return memory.$streamLambda$_73(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_74":
                return memory.$streamLambda$_74(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_75":
                return short_term_memory.$streamLambda$_75(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_76":
                return short_term_memory.$streamLambda$_76(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_77":
                return tool.$streamLambda$_77(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_78":
                return tool.$streamLambda$_78(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_79":
                return tool.$streamLambda$_79(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_80":
                return toolkit.$streamLambda$_80(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_81":
                return toolkit.$streamLambda$_81(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_82":
                return toolkit.$streamLambda$_82(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_83":
                return toolkit.$streamLambda$_83(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_84":
                return toolkit.$streamLambda$_84(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_85":
                return toolkit.$streamLambda$_85(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_86":
                return toolkit.$streamLambda$_86(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$streamLambda$_87":
                return utils.$streamLambda$_87(strand, (MapValueImpl) args[(int) 0L]);
            case "$streamLambda$_88":
                return utils.$streamLambda$_88(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "getLlMResponse":
                // This call converts two positions: args[4] with anyToInt and args[5] with
                // anyToDecimal. Swapping the order of those arguments at the call site would make
                // the conversion fail or produce a wrong value.
                return default_model_provider_utils.getLlMResponse(strand, (BObject) args[(int) 0L], (MapValueImpl) args[(int) 1L], (TypedescValue) args[(int) 2L], (Boolean) args[(int) 3L], TypeChecker.anyToInt(args[(int) 4L]), TypeChecker.anyToDecimal(args[(int) 5L]));
            case "$ConnectionConfig_$r$ConnectionConfig$r$httpVersion":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$httpVersion(strand);
            case "$gen$$anon$method$delegate$McpToolKit&0046callTool$26":
                return toolkit.$gen$$anon$method$delegate$McpToolKit_0046callTool$26_2(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$run_sessionId":
                return agent_utils.$run_sessionId(strand, (BObject) args[(int) 0L], (BString) args[(int) 1L], (BString) args[(int) 2L], TypeChecker.anyToInt(args[(int) 3L]), (Boolean) args[(int) 4L], args[(int) 5L]);
            case "$AudioDocument_$r$AudioDocument$r$type":
                return $generated0.$AudioDocument_$r$AudioDocument$r$type(strand);
            case "$GenericRecursiveChunker_GenericRecursiveChunker_init_maxOverlapSize":
                return chunkers.$GenericRecursiveChunker_GenericRecursiveChunker_init_maxOverlapSize(strand, TypeChecker.anyToInt(args[(int) 0L]));
            case "$chunkMarkdownDocument_strategy":
                return chunkers.$chunkMarkdownDocument_strategy(strand, (MapValueImpl) args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]), TypeChecker.anyToInt(args[(int) 2L]));
            case "addTextContentPart":
                // Void target; returns null explicitly.
                default_model_provider_utils.addTextContentPart(strand, args[(int) 0L], (ArrayValue) args[(int) 1L]);
                return null;
            case "$chunkHtmlDocumentInner_textChunkType":
                return chunkers.$chunkHtmlDocumentInner_textChunkType(strand, (MapValueImpl) args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]), TypeChecker.anyToInt(args[(int) 2L]), args[(int) 3L]);
            case "handleOverflow":
                return short_term_memory.handleOverflow(strand, (BObject) args[(int) 0L], (BObject) args[(int) 1L], (ArrayValue) args[(int) 2L]);
            case "$JsonArraySchema_$r$JsonArraySchema$r$type":
                return $generated0.$JsonArraySchema_$r$JsonArraySchema$r$type(strand);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$secureSocket":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$secureSocket(strand);
            case "$OpenApiSpecVisitor_$init$_additionalInfoFlags":
                return openapi_utils.$OpenApiSpecVisitor_$init$_additionalInfoFlags(strand);
            case "$MarkdownChunker_$init$_maxOverlapSize":
                return chunkers.$MarkdownChunker_$init$_maxOverlapSize(strand, TypeChecker.anyToInt(args[(int) 0L]));
            case "$ConnectionConfig_$r$ConnectionConfig$r$compression":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$compression(strand);
            case "getFileType":
                return data_loaders.getFileType(strand, (BString) args[(int) 0L]);
            case "getSerializedRecordArray":
                return http_utils.getSerializedRecordArray(strand, (BString) args[(int) 0L], (ArrayValue) args[(int) 1L], (BString) args[(int) 2L], (Boolean) args[(int) 3L]);
            case "$HttpServiceToolKit_$init$_clientConfig":
                return toolkit.$HttpServiceToolKit_$init$_clientConfig(strand, (BString) args[(int) 0L], (ArrayValue) args[(int) 1L]);
            case "getExpectedResponseSchema":
                return default_model_provider_utils.getExpectedResponseSchema(strand, (TypedescValue) args[(int) 0L]);
            case "$chunkMarkdownDocumentInner_textChunkType":
                return chunkers.$chunkMarkdownDocumentInner_textChunkType(strand, (MapValueImpl) args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]), TypeChecker.anyToInt(args[(int) 2L]), args[(int) 3L]);
            case "$Wso2ModelProvider_Wso2ModelProvider_chat_stop":
                return model_provider.$Wso2ModelProvider_Wso2ModelProvider_chat_stop(strand, args[(int) 0L], (ArrayValue) args[(int) 1L]);
            case "$AgentConfiguration_$r$AgentConfiguration$r$toolLoadingStrategy":
                return $generated0.$AgentConfiguration_$r$AgentConfiguration$r$toolLoadingStrategy(strand);
            case "verbosePrint":
                agent_utils.verbosePrint(strand, args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]));
                return null;
            case "$ModelProvider_ModelProvider_chat_stop":
                return model_provider.$ModelProvider_ModelProvider_chat_stop(strand, args[(int) 0L], (ArrayValue) args[(int) 1L]);
            case "loadConversationThreads":
                return thread_reader.loadConversationThreads(strand, (BString) args[(int) 0L]);
            case "getFunctionName":
                return utils.getFunctionName(strand, (FPValue) args[(int) 0L]);
            case "$gen$$r$(ballerina&0047ai&00581&0058AdditionInfoFlags & readonly)$r$extractDescription":
                return $generated0.$gen$$r$_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_$r$extractDescription_2(strand);
            case "createPrompt":
                return memory.createPrompt(strand, (ArrayValue) args[(int) 0L], (ArrayValue) args[(int) 1L]);
            case "$FunctionCallAgent_FunctionCallAgent_run_maxIter":
                return function_call_agent.$FunctionCallAgent_FunctionCallAgent_run_maxIter(strand, (BString) args[(int) 0L], (BString) args[(int) 1L]);
            case "$MarkdownChunker_$init$_strategy":
                return chunkers.$MarkdownChunker_$init$_strategy(strand, TypeChecker.anyToInt(args[(int) 0L]), TypeChecker.anyToInt(args[(int) 1L]));
            // "$lambda$_10" and "$lambda$_14" are void and return null. "$lambda$_11" to
            // "$lambda$_13" return their result.
            case "$lambda$_10":
                short_term_memory_store.$lambda$_10(strand, (MapValueImpl) args[(int) 0L], args[(int) 1L]);
                return null;
            case "$lambda$_11":
                return thread_reader.$lambda$_11(strand, args[(int) 0L]);
            case "$lambda$_12":
                return utils.$lambda$_12(strand, (Boolean) args[(int) 0L]);
            case "$lambda$_13":
                return utils.$lambda$_13(strand, (Boolean) args[(int) 0L]);
            case "$lambda$_14":
                vector_store.$lambda$_14(strand, (MapValueImpl) args[(int) 0L], (BString) args[(int) 1L]);
                return null;
            case "$ShortTermMemory_$init$_overflowConfiguration":
                return short_term_memory.$ShortTermMemory_$init$_overflowConfiguration(strand, args[(int) 0L]);
            case "$ChatAssistantMessage_$r$ChatAssistantMessage$r$content":
                return $generated0.$ChatAssistantMessage_$r$ChatAssistantMessage$r$content(strand);
            case "$getInputArgumentsOfTool_context":
                return tool.$getInputArgumentsOfTool_context(strand, (FPValue) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "generateJsonSchemaForTypedesc":
                return to_json_schema.generateJsonSchemaForTypedesc(strand, (TypedescValue) args[(int) 0L], (Boolean) args[(int) 1L]);
            case "guessChunker":
                return rag.guessChunker(strand, args[(int) 0L]);
            case "chunkMarkdownDocument":
                return chunkers.chunkMarkdownDocument(strand, (MapValueImpl) args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]), TypeChecker.anyToInt(args[(int) 2L]), args[(int) 3L]);
            case "$FunctionCallAgent_FunctionCallAgent_run_context":
                return function_call_agent.$FunctionCallAgent_FunctionCallAgent_run_context(strand, (BString) args[(int) 0L], (BString) args[(int) 1L], TypeChecker.anyToInt(args[(int) 2L]), (Boolean) args[(int) 3L], (BString) args[(int) 4L]);
            case "getRepairMessage":
                return default_model_provider_utils.getRepairMessage(strand, (ErrorValue) args[(int) 0L], (BString) args[(int) 1L], (BString) args[(int) 2L]);
            case "getRetryConfigValues":
                return utils.getRetryConfigValues(strand, (MapValueImpl) args[(int) 0L]);
            case "readPptxNative":
                return data_loaders.readPptxNative(strand, (BString) args[(int) 0L]);
            case "$TextContentPart_$r$TextContentPart$r$type":
                return $generated0.$TextContentPart_$r$TextContentPart$r$type(strand);
            case "$FunctionCall_$r$FunctionCall$r$arguments":
                return $generated0.$FunctionCall_$r$FunctionCall$r$arguments(strand);
            case "constructError":
                return agent.constructError(strand, (ArrayValue) args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]));
            case "$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$isPkceEnabled":
                return $generated0.$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$isPkceEnabled(strand);
            case "generatePkce":
                return token.generatePkce(strand);
            case "partitionChatMessagesByType":
                return short_term_memory.partitionChatMessagesByType(strand, (ArrayValue) args[(int) 0L]);
            case "$gen$$anon$method$delegate$HttpServiceToolKit&0046patch$35":
                return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046patch$35_2(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "$McpToolKit_$init$_permittedTools":
                return toolkit.$McpToolKit_$init$_permittedTools(strand, (BString) args[(int) 0L]);
            case "$ToolStore_ToolStore_execute_context":
                return tool.$ToolStore_ToolStore_execute_context(strand, (MapValueImpl) args[(int) 0L]);
            case "$gen$$anon$method$delegate$HttpServiceToolKit&0046get$31":
                return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046get$31_2(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "cloneMessages":
                return function_call_agent.cloneMessages(strand, (ArrayValue) args[(int) 0L]);
            case "$gen$$r$(ballerina&0047ai&00581&0058TrimOverflowHandlerConfiguration & readonly)$r$trimCount":
                return $generated0.$gen$$r$_ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_$r$trimCount_2(strand);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cache":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cache(strand);
            case "handleResponseWithExpectedType":
                return default_model_provider_utils.handleResponseWithExpectedType(strand, (MapValueImpl) args[(int) 0L], (Boolean) args[(int) 1L], (TypedescValue) args[(int) 2L], (TypedescValue) args[(int) 3L]);
            case "$Wso2ModelProvider_Wso2ModelProvider_init_generatorConfig":
                return model_provider.$Wso2ModelProvider_Wso2ModelProvider_init_generatorConfig(strand, (BString) args[(int) 0L], (BString) args[(int) 1L], TypeChecker.anyToDecimal(args[(int) 2L]));
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$proxy":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$proxy(strand);
            case "$LlmToolResponse_$r$LlmToolResponse$r$arguments":
                return $generated0.$LlmToolResponse_$r$LlmToolResponse$r$arguments(strand);
            case "$MarkdownChunker_MarkdownChunker_init_maxOverlapSize":
                return chunkers.$MarkdownChunker_MarkdownChunker_init_maxOverlapSize(strand, TypeChecker.anyToInt(args[(int) 0L]));
            case "$VectorKnowledgeBase_VectorKnowledgeBase_init_chunker":
                return rag.$VectorKnowledgeBase_VectorKnowledgeBase_init_chunker(strand, (BObject) args[(int) 0L], (BObject) args[(int) 1L]);
            case "$GenericRecursiveChunker_GenericRecursiveChunker_init_strategy":
                return chunkers.$GenericRecursiveChunker_GenericRecursiveChunker_init_strategy(strand, TypeChecker.anyToInt(args[(int) 0L]), TypeChecker.anyToInt(args[(int) 1L]));
            case "$FunctionCallAgent_$init$_memory":
                return function_call_agent.$FunctionCallAgent_$init$_memory(strand, (BObject) args[(int) 0L], (ArrayValue) args[(int) 1L], (BObject) args[(int) 2L], args[(int) 3L]);
            case "getFileExtension":
                return data_loaders.getFileExtension(strand, (BString) args[(int) 0L]);
            case "readDocxNative":
                return data_loaders.readDocxNative(strand, (BString) args[(int) 0L]);
            case "$AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDescription":
                return $generated0.$AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDescription(strand);
            case "$MarkdownChunker_MarkdownChunker_init_maxChunkSize":
                return chunkers.$MarkdownChunker_MarkdownChunker_init_maxChunkSize(strand);
            case "$Wso2ModelProvider_Wso2ModelProvider_init_temperature":
                return model_provider.$Wso2ModelProvider_Wso2ModelProvider_init_temperature(strand, (BString) args[(int) 0L], (BString) args[(int) 1L]);
            default:
                break;
        }
        // Fall-through into the last stage. After call4 there is no further lookup.
        return call4(strand, name, args);
    }

    /**
     * Final stage. Any name still unmatched after this switch is reported as an error instead of
     * returning null. A null result from the chain therefore never means "not found".
     */
    public static Object call4(Strand strand, String name, Object[] args)
    {
        switch (name)
        {
            case "cloneSystemMessage":
                return function_call_agent.cloneSystemMessage(strand, (MapValueImpl) args[(int) 0L]);
            case "getParamEncodedPath":
                return http_utils.getParamEncodedPath(strand, (MapValueImpl) args[(int) 0L], args[(int) 1L]);
            case "getToken":
                return token.getToken(strand, (BString) args[(int) 0L], (BString) args[(int) 1L], (BString) args[(int) 2L], (BString) args[(int) 3L], args[(int) 4L], (BObject) args[(int) 5L], args[(int) 6L]);
            case "getTools":
                return agent_utils.getTools(strand, (BObject) args[(int) 0L]);
            case "$Wso2ModelProvider_Wso2ModelProvider_generate_td":
                return model_provider.$Wso2ModelProvider_Wso2ModelProvider_generate_td(strand, (BObject) args[(int) 0L]);
            case "$gen$&0046&0060init&0062":
                return $_init.genInit(strand);
            case "$lambda$_0":
                return embedding_provider.$lambda$_0(strand, (MapValueImpl) args[(int) 0L]);
            case "$lambda$_1":
                return embedding_provider.$lambda$_1(strand, (MapValueImpl) args[(int) 0L]);
            case "$lambda$_2":
                return embedding_provider.$lambda$_2(strand, (MapValueImpl) args[(int) 0L]);
            case "$lambda$_3":
                return function_call_agent.$lambda$_3(strand, (MapValueImpl) args[(int) 0L]);
            case "$lambda$_4":
                return function_call_agent.$lambda$_4(strand, (MapValueImpl) args[(int) 0L], (BString) args[(int) 1L]);
            case "$lambda$_5":
                return model_provider.$lambda$_5(strand, args[(int) 0L]);
            case "$lambda$_6":
                return rag.$lambda$_6(strand, (MapValueImpl) args[(int) 0L]);
            case "$lambda$_7":
                return short_term_memory.$lambda$_7(strand, (MapValueImpl) args[(int) 0L], (ArrayValue) args[(int) 1L]);
            case "$lambda$_8":
                return short_term_memory.$lambda$_8(strand, args[(int) 0L]);
            case "$lambda$_9":
                return short_term_memory.$lambda$_9(strand, args[(int) 0L]);
            case "$ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count":
                return short_term_memory_store.$ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count(strand, (BString) args[(int) 0L]);
            case "createFunctionCallMessages":
                return function_call_agent.createFunctionCallMessages(strand, (MapValueImpl) args[(int) 0L]);
            case "$HttpServiceToolKit_$init$_headers":
                return toolkit.$HttpServiceToolKit_$init$_headers(strand, (BString) args[(int) 0L], (ArrayValue) args[(int) 1L], (MapValueImpl) args[(int) 2L]);
            case "mapToMemoryChatMessage":
                return memory.mapToMemoryChatMessage(strand, args[(int) 0L]);
            case "$AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDefault":
                return $generated0.$AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDefault(strand);
            case "$KnowledgeBase_KnowledgeBase_retrieve_filters":
                return rag.$KnowledgeBase_KnowledgeBase_retrieve_filters(strand, (BString) args[(int) 0L], TypeChecker.anyToInt(args[(int) 1L]));
            case "$gen$$anon$method$delegate$HttpServiceToolKit&0046put$34":
                return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046put$34_2(strand, (MapValueImpl) args[(int) 0L], (MapValueImpl) args[(int) 1L]);
            case "base64UrlEncode":
                return token.base64UrlEncode(strand, (ArrayValue) args[(int) 0L]);
            case "$HtmlChunker_$init$_maxChunkSize":
                return chunkers.$HtmlChunker_$init$_maxChunkSize(strand);
            case "$gen$$r$(ballerina&0047ai&00581&0058MetadataFilter & readonly)$r$operator":
                return $generated0.$gen$$r$_ballerina_0047ai_00581_0058MetadataFilter___readonly_$r$operator_2(strand);
            case "getDefaultModelProvider":
                return rag.getDefaultModelProvider(strand);
            case "$ChatAssistantMessage_$r$ChatAssistantMessage$r$toolCalls":
                return $generated0.$ChatAssistantMessage_$r$ChatAssistantMessage$r$toolCalls(strand);
            case "validateToolScope":
                return token.validateToolScope(strand, (MapValueImpl) args[(int) 0L], (BString) args[(int) 1L], args[(int) 2L], (BString) args[(int) 3L]);
            case "loadDocument":
                return data_loaders.loadDocument(strand, (BString) args[(int) 0L]);
            case "$MarkdownChunker_$init$_maxChunkSize":
                return chunkers.$MarkdownChunker_$init$_maxChunkSize(strand);
            default:
                break;
        }
        // Unknown names raise a Ballerina ErrorValue whose message is "No such function: "
        // followed by the name. For example, "foo" gives "No such function: foo". The exception
        // propagates to the caller of call and is not returned as a value.
        throw new ErrorValue(StringUtils.fromString((new StringBuilder()).append("No such function: ").append(name).toString()));
    }
}
