/*
 * Looks up a function by its string name and calls the matching static method in one of the
 * module's classes. It passes along the current Strand and arguments unpacked by position from an
 * Object array. The entry point call checks its own switch first. If the name is not there, it
 * hands the same strand, name and array to call1, which falls through to call2, then call3, then
 * call4, always in that order. Each case casts or converts its positional arguments to the types
 * of its target and returns the target's result, or null when the target has none. A name that
 * matches no case in any of the five switches makes call4 throw an ErrorValue that names it; no
 * state is kept from one lookup to the next.
 */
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
 * Has no fields and only static methods, so each lookup depends only on the strand, name and
 * argument array handed in. The cases are split over five chained methods, and the first switch in
 * the chain that holds a name decides which target runs. Moving a label from one method to another
 * therefore changes only how many switches are tried first, not the result.
 */
public class function_calls
{
    /**
     * Entry point for every lookup. The name must equal a case label character for character,
     * because a String switch compares with equals and is case sensitive. The strand is forwarded
     * untouched as the target's first argument, and args is read only by index. For example,
     * call(strand, "getChatMessage", new Object[]{m}) matches here and returns
     * thread_reader.getChatMessage(strand, m) directly. A name such as "run" misses every case
     * below and is passed on to call1.
     */
    public static Object call(Strand strand, String name, Object[] args)
    {
        // A null name makes this String switch throw NullPointerException before any case is
        // tried. Otherwise Java picks the case by hash code and then equals. The textual order of
        // the cases has no effect on which one runs.
        switch (name)
        {
            // Integer parameters are not cast but converted with TypeChecker.anyToInt, which turns
            // the boxed value in args into the integer the target takes. Here both args[0] and
            // args[1] go through that conversion. The "$HtmlChunker_$init$_strategy" label in
            // call2 has the same two-integer layout but calls a different method of chunkers.
            case "$HtmlChunker_HtmlChunker_init_strategy":
                return chunkers.$HtmlChunker_HtmlChunker_init_strategy(strand, TypeChecker.anyToInt(args[0]), TypeChecker.anyToInt(args[1]));
            // Record and map arguments arrive as MapValueImpl. If args[0] holds any other runtime
            // type, the cast throws ClassCastException and the target is never reached.
            case "$FunctionCallAgent_FunctionCallAgent_selectNextTool_sessionId":
                return function_call_agent.$FunctionCallAgent_FunctionCallAgent_selectNextTool_sessionId(strand, (MapValueImpl) args[0]);
            // Takes no arguments: only the strand is forwarded and args is never indexed, so an
            // empty array is enough for this name.
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http1Settings":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http1Settings(strand);
            // Reads a single BString. The
            // "$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_filters" label in call1 takes the
            // same BString at args[0] plus an integer at args[1], so an array built for that label
            // also serves this one.
            case "$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_topK":
                return rag.$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_topK(strand, (BString) args[0]);
            // Leaves args[3] and args[4] as plain Object while narrowing the other four, so the
            // target receives those two exactly as the caller boxed them. Six entries, index 0 to
            // 5, must be present. "getFlowId" in call2 reads these six with the same casts, plus
            // one more uncast value at args[6].
            case "$getFlowId_clientSecret":
                return token.$getFlowId_clientSecret(strand, (BString) args[0], (BString) args[1], (BString) args[2], args[3], args[4], (BObject) args[5]);
            // Reads seven positions, args[0] to args[6]. An array shorter than seven throws
            // ArrayIndexOutOfBoundsException at the first missing index, and extra trailing
            // entries are ignored. The layout is the same as the first seven positions of "run" in
            // call1, with anyToInt at index 3 and a Boolean at index 4.
            case "$run_context":
                return agent_utils.$run_context(strand, (BObject) args[0], (BString) args[1], (BString) args[2], TypeChecker.anyToInt(args[3]), (Boolean) args[4], args[5], (BString) args[6]);
            // Function values are passed as FPValue. A caller must put the function pointer itself
            // in args[0], not its name, and a map in args[1].
            case "getArgsWithDefaultsExcludingContext":
                return utils.getArgsWithDefaultsExcludingContext(strand, (FPValue) args[0], (MapValueImpl) args[1]);
            // Every case that calls into $generated0 passes only the strand and never reads args.
            // Names of that kind work with an empty array, and their targets see no caller input
            // apart from the strand.
            case "$BinaryDocument_$r$BinaryDocument$r$type":
                return $generated0.$BinaryDocument_$r$BinaryDocument$r$type(strand);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$timeout":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$timeout(strand);
            // Reads five positions: a map, two integers converted with anyToInt, an uncast value
            // and a TypedescValue at args[4]. "$chunkHtmlDocumentInner_textChunkType" in call3
            // reads the same first four with the same conversions and stops before the type
            // descriptor.
            case "chunkHtmlDocumentInner":
                return chunkers.chunkHtmlDocumentInner(strand, (MapValueImpl) args[0], TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]), args[3], (TypedescValue) args[4]);
            // The single argument is forwarded with no cast, so no type check happens at this
            // layer; any check is left to thread_reader.getChatMessage.
            case "getChatMessage":
                return thread_reader.getChatMessage(strand, args[0]);
            // Reads a BString and an uncast value. "$McpToolKit_$init$_permittedTools" in call3
            // reads only the BString, and "$McpToolKit_McpToolKit_init_info" in call1 reads the
            // same two positions as this case but calls a different method.
            case "$McpToolKit_$init$_info":
                return toolkit.$McpToolKit_$init$_info(strand, (BString) args[0], args[1]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cookieConfig":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cookieConfig(strand);
            // Takes no arguments. The matching maxOverlapSize labels for this chunker read one
            // integer through anyToInt, and the strategy labels read two.
            case "$GenericRecursiveChunker_GenericRecursiveChunker_init_maxChunkSize":
                return chunkers.$GenericRecursiveChunker_GenericRecursiveChunker_init_maxChunkSize(strand);
            case "$QueryParamEncoding_$r$QueryParamEncoding$r$explode":
                return $generated0.$QueryParamEncoding_$r$QueryParamEncoding$r$explode(strand);
            // Reads one BString. The similarly named ShortTermMemoryStore label in call4 has the
            // same single-BString layout but dispatches to a different method of
            // short_term_memory_store.
            case "$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_removeChatInteractiveMessages_count":
                return short_term_memory_store.$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_removeChatInteractiveMessages_count(strand, (BString) args[0]);
            // Reads two BStrings and an integer converted with anyToInt. The BaseAgent run labels
            // take growing prefixes of one argument list: maxIter reads two strings, verbose adds
            // the integer, sessionId adds a Boolean, context adds a BString, and executionId adds
            // a BObject. The labels are spread over call, call1 and call2.
            case "$BaseAgent_BaseAgent_run_verbose":
                return agent_utils.$BaseAgent_BaseAgent_run_verbose(strand, (BString) args[0], (BString) args[1], TypeChecker.anyToInt(args[2]));
            // TypedescValue arguments are cast like any other runtime value. The caller must pass
            // the type descriptor object itself, not a value of that type.
            case "generateJsonSchemaForTypedescAsJson":
                return to_json_schema.generateJsonSchemaForTypedescAsJson(strand, (TypedescValue) args[0]);
            case "$ArraySchema_$r$ArraySchema$r$type":
                return $generated0.$ArraySchema_$r$ArraySchema$r$type(strand);
            // An ErrorValue is passed in args[0] as an ordinary argument, not thrown. The case
            // returns whatever the target produces from it.
            case "handleParseResponseError":
                return default_model_provider_utils.handleParseResponseError(strand, (ErrorValue) args[0]);
            case "$AgentConfiguration_$r$AgentConfiguration$r$verbose":
                return $generated0.$AgentConfiguration_$r$AgentConfiguration$r$verbose(strand);
            case "$ConnectionConfig_$r$ConnectionConfig$r$forwarded":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$forwarded(strand);
            case "convertMessageToJson":
                return model_provider.convertMessageToJson(strand, args[0]);
            case "$ConnectionConfig_$r$ConnectionConfig$r$http1Settings":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$http1Settings(strand);
            // "toString" here is only a lookup key. It dispatches to the static
            // short_term_memory.toString with the strand and args[0], and has nothing to do with
            // Object.toString on this class.
            case "toString":
                return short_term_memory.toString(strand, args[0]);
            case "$Listener_Listener_attach_name":
                return listener.$Listener_Listener_attach_name(strand, (BObject) args[0]);
            // Reads six positions. This is the longest of the FunctionCallAgent run labels, which
            // mirror the BaseAgent ones: two BStrings, an anyToInt integer, a Boolean, a BString
            // and finally a BObject at args[5].
            case "$FunctionCallAgent_FunctionCallAgent_run_executionId":
                return function_call_agent.$FunctionCallAgent_FunctionCallAgent_run_executionId(strand, (BString) args[0], (BString) args[1], TypeChecker.anyToInt(args[2]), (Boolean) args[3], (BString) args[4], (BObject) args[5]);
            // The case label and the Java method name differ. In the method name, & becomes _ and
            // _2 is appended. Callers must pass the label exactly as written, because the Java
            // method name itself matches no case and would end in the No such function error.
            case "$gen$$anon$method$delegate$HttpServiceToolKit&0046delete$33":
                return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046delete$33_2(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$responseLimits":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$responseLimits(strand);
            // Reads a map at args[0] and an ArrayValue at args[1]. A Java Object[] in the second
            // position fails the cast, so callers must pass the runtime list value.
            case "registerTool":
                return tool.registerTool(strand, (MapValueImpl) args[0], (ArrayValue) args[1]);
            case "$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size":
                return short_term_memory_store.$InMemoryShortTermMemoryStore_InMemoryShortTermMemoryStore_init_size(strand);
            // Takes no arguments. "$ShortTermMemory_ShortTermMemory_init_overflowConfiguration" in
            // call2 reads one uncast value, so the two labels share only the strand.
            case "$ShortTermMemory_ShortTermMemory_init_store":
                return short_term_memory.$ShortTermMemory_ShortTermMemory_init_store(strand);
            // Reads two BStrings. The Agent runInternal labels also grow by prefix: sessionId in
            // call1 reads one BString, this one reads two, and withTrace in call2 adds a BObject
            // at args[2].
            case "$Agent_Agent_runInternal_context":
                return agent.$Agent_Agent_runInternal_context(strand, (BString) args[0], (BString) args[1]);
            // Reads four positions: an uncast value, two integers through anyToInt and another
            // uncast value. "chunkTextDocument" in call1 reads these same four and adds a
            // TypedescValue at args[4].
            case "$chunkTextDocument_textChunkType":
                return chunkers.$chunkTextDocument_textChunkType(strand, args[0], TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]), args[3]);
            case "getContentLength":
                return http_utils.getContentLength(strand, (BObject) args[0]);
            case "buildTextContentPart":
                return default_model_provider_utils.buildTextContentPart(strand, (BString) args[0]);
            case "readPdfNative":
                return data_loaders.readPdfNative(strand, (BString) args[0]);
            case "getSelectedToolsFromAssistantMessage":
                return function_call_agent.getSelectedToolsFromAssistantMessage(strand, (MapValueImpl) args[0]);
            case "$ShortTermMemory_$init$_store":
                return short_term_memory.$ShortTermMemory_$init$_store(strand);
            case "readMarkupDocument":
                return data_loaders.readMarkupDocument(strand, (BString) args[0]);
            case "buildCurrentIterationHistory":
                return agent_utils.buildCurrentIterationHistory(strand, (MapValueImpl) args[0], (ArrayValue) args[1]);
            case "getInputSchemaValues":
                return toolkit.getInputSchemaValues(strand, (MapValueImpl) args[0]);
            case "getPromptContent":
                return memory.getPromptContent(strand, args[0]);
            // The target's Java name spells the label differently. Each space, parenthesis and &
            // becomes an underscore, and _2 is appended. The label, spaces included, is the lookup
            // key and must be matched exactly.
            case "$gen$$r$(ballerina&0047http&00582&0058ClientSecureSocket & readonly)$r$shareSession":
                return $generated0.$gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$shareSession_2(strand);
            case "generateJsonSchemaForTypedescNative":
                return to_json_schema.generateJsonSchemaForTypedescNative(strand, (TypedescValue) args[0]);
            // args[1] is forwarded uncast next to the ArrayValue in args[0], so the only type
            // check made here is on the first argument.
            case "filterPermittedTools":
                return toolkit.filterPermittedTools(strand, (ArrayValue) args[0], args[1]);
            // Reads five positions and leaves two of them, args[3] and args[4], uncast.
            // "$FunctionCallAgent_FunctionCallAgent_init_memory" in call2 reads the first four of
            // these with the same casts.
            case "$FunctionCallAgent_FunctionCallAgent_init_toolLoadingStrategy":
                return function_call_agent.$FunctionCallAgent_FunctionCallAgent_init_toolLoadingStrategy(strand, (BObject) args[0], (ArrayValue) args[1], (BObject) args[2], args[3], args[4]);
            // Reads two TypedescValues. "$isContextType_contextTypedesc" in call reads only the
            // first of them with the same cast.
            case "isContextType":
                return utils.isContextType(strand, (TypedescValue) args[0], (TypedescValue) args[1]);
            case "parseOpenApiSpec":
                return openapi_utils.parseOpenApiSpec(strand, (MapValueImpl) args[0]);
            // Reads two BStrings, an anyToInt integer and a Boolean. The verbose, context and
            // maxIter labels for this agent are in call2 and call3, so each name is found in a
            // different switch of the chain.
            case "$FunctionCallAgent_FunctionCallAgent_run_sessionId":
                return function_call_agent.$FunctionCallAgent_FunctionCallAgent_run_sessionId(strand, (BString) args[0], (BString) args[1], TypeChecker.anyToInt(args[2]), (Boolean) args[3]);
            // Reads a BString and an ArrayValue.
            // "$HttpServiceToolKit_HttpServiceToolKit_init_headers" in call2 reads the same two
            // positions and adds a map at args[2].
            case "$HttpServiceToolKit_HttpServiceToolKit_init_clientConfig":
                return toolkit.$HttpServiceToolKit_HttpServiceToolKit_init_clientConfig(strand, (BString) args[0], (ArrayValue) args[1]);
            case "readOpenApiSpec":
                return openapi_utils.readOpenApiSpec(strand, (BString) args[0]);
            // Reads a map and two integers converted with anyToInt. "chunkHtmlDocument" in call1
            // reads the same three and adds an uncast value at args[3].
            case "$chunkHtmlDocument_strategy":
                return chunkers.$chunkHtmlDocument_strategy(strand, (MapValueImpl) args[0], TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]));
            case "getGetResultsTool":
                return default_model_provider_utils.getGetResultsTool(strand, (MapValueImpl) args[0]);
            case "$ConnectionConfig_$r$ConnectionConfig$r$validation":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$validation(strand);
            // Shortest of the BaseAgent run labels: just two BStrings. An argument array prepared
            // for any longer sibling also satisfies this case, since the remaining entries go
            // unread.
            case "$BaseAgent_BaseAgent_run_maxIter":
                return agent_utils.$BaseAgent_BaseAgent_run_maxIter(strand, (BString) args[0], (BString) args[1]);
            case "$MetadataFilters_$r$MetadataFilters$r$condition":
                return $generated0.$MetadataFilters_$r$MetadataFilters$r$condition(strand);
            case "buildImageUrl":
                return default_model_provider_utils.buildImageUrl(strand, args[0], args[1]);
            // Each numbered stream lambda label maps to exactly one static method in a fixed
            // class. Only _0 to _9 sit in this first switch; the later numbers are spread over
            // call2 and call3, so resolving them costs more failed switches first.
            case "$streamLambda$_0":
                return data_loaders.$streamLambda$_0(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_1":
                return data_loaders.$streamLambda$_1(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_2":
                return function_call_agent.$streamLambda$_2(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_3":
                return function_call_agent.$streamLambda$_3(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_4":
                return memory.$streamLambda$_4(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_5":
                return memory.$streamLambda$_5(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_6":
                return openapi_utils.$streamLambda$_6(strand, (MapValueImpl) args[0]);
            // Two-argument lambdas such as this one read a second map from args[1]. With a
            // one-element array, args[0] is cast first and then args[1] throws
            // ArrayIndexOutOfBoundsException, so the target never runs.
            case "$streamLambda$_7":
                return openapi_utils.$streamLambda$_7(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_8":
                return openapi_utils.$streamLambda$_8(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_9":
                return openapi_utils.$streamLambda$_9(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "chunkMarkdownDocumentInner":
                return chunkers.chunkMarkdownDocumentInner(strand, (MapValueImpl) args[0], TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]), args[3], (TypedescValue) args[4]);
            case "$AgentConfiguration_$r$AgentConfiguration$r$maxIter":
                return $generated0.$AgentConfiguration_$r$AgentConfiguration$r$maxIter(strand);
            // args[0] is passed uncast while args[1] must be a BString. A plain Java String fails
            // that cast, so a caller converts with StringUtils.fromString first, as the error path
            // in call4 does for its message.
            case "getClientToolScopes":
                return toolkit.getClientToolScopes(strand, args[0], (BString) args[1]);
            // Reads four positions: a BObject, a map and two uncast values.
            // "$getPermittedMcpToolConfigs_auth" in call1 reads the first three with the same
            // casts.
            case "getPermittedMcpToolConfigs":
                return toolkit.getPermittedMcpToolConfigs(strand, (BObject) args[0], (MapValueImpl) args[1], args[2], args[3]);
            case "$Wso2ModelProvider_$init$_temperature":
                return model_provider.$Wso2ModelProvider_$init$_temperature(strand, (BString) args[0], (BString) args[1]);
            // Reads five positions and leaves only args[0] uncast. The two BObject casts at
            // args[1] and args[2] mean those values must be runtime objects; maps fail there.
            case "authorizeToolInvocation":
                return tool.authorizeToolInvocation(strand, args[0], (BObject) args[1], (BObject) args[2], (MapValueImpl) args[3], (BString) args[4]);
            // Reads five positions, the BaseAgent prefix up to and including a BString at args[4].
            // The same layout serves "$FunctionCallAgent_FunctionCallAgent_run_context" in call3.
            case "$BaseAgent_BaseAgent_run_context":
                return agent_utils.$BaseAgent_BaseAgent_run_context(strand, (BString) args[0], (BString) args[1], TypeChecker.anyToInt(args[2]), (Boolean) args[3], (BString) args[4]);
            case "getOutputOfIteration":
                return agent_utils.getOutputOfIteration(strand, args[0]);
            case "$TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount":
                return $generated0.$TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount(strand);
            // Reads a BString, a map and a BObject. "validateToken" in call1 uses exactly the same
            // three-position layout.
            case "addToken":
                return token.addToken(strand, (BString) args[0], (MapValueImpl) args[1], (BObject) args[2]);
            case "getDeepObjectStyleRequest":
                return http_utils.getDeepObjectStyleRequest(strand, (BString) args[0], (MapValueImpl) args[1]);
            case "$ObjectInputSchema_$r$ObjectInputSchema$r$type":
                return $generated0.$ObjectInputSchema_$r$ObjectInputSchema$r$type(strand);
            case "$ImageDocument_$r$ImageDocument$r$type":
                return $generated0.$ImageDocument_$r$ImageDocument$r$type(strand);
            case "$gen$$anon$method$delegate$HttpServiceToolKit&0046post$32":
                return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046post$32_2(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "getRequestMessage":
                return http_utils.getRequestMessage(strand, args[0], (MapValueImpl) args[1]);
            case "isAllTextChunks":
                return embedding_provider.isAllTextChunks(strand, (ArrayValue) args[0]);
            // Reads a BString and a map. "getFormStyleRequest" in call2 reads the same two and
            // adds a Boolean at args[2].
            case "$getFormStyleRequest_explode":
                return http_utils.$getFormStyleRequest_explode(strand, (BString) args[0], (MapValueImpl) args[1]);
            // Module lifecycle names are dispatched like any other: "$moduleInit" here,
            // "$moduleStart" and "$moduleExecute" in call1. All three go to $_init and take
            // nothing but the strand.
            case "$moduleInit":
                return $_init.$moduleInit(strand);
            case "invokeOnChatMessageFunction":
                return utils.invokeOnChatMessageFunction(strand, args[0], (BString) args[1], (BObject) args[2]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$httpVersion":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$httpVersion(strand);
            // updateMemory has no result, so this case calls it for its effect and then returns
            // null. A caller always gets null back for this name.
            case "updateMemory":
                agent_utils.updateMemory(strand, (BObject) args[0], (BString) args[1], (ArrayValue) args[2], args[3]);
                return null;
            case "getToolConfig":
                return tool.getToolConfig(strand, (FPValue) args[0]);
            // Reads one map. "getPathForQueryParam" in call1 reads that map and a second one at
            // args[1].
            case "$getPathForQueryParam_encodingMap":
                return http_utils.$getPathForQueryParam_encodingMap(strand, (MapValueImpl) args[0]);
            // Reads four positions: two BStrings, an integer through anyToInt and a Boolean at
            // args[3]. This is the BaseAgent prefix that stops just before the context BString.
            case "$BaseAgent_BaseAgent_run_sessionId":
                return agent_utils.$BaseAgent_BaseAgent_run_sessionId(strand, (BString) args[0], (BString) args[1], TypeChecker.anyToInt(args[2]), (Boolean) args[3]);
            // Reads only a TypedescValue at args[0], the first of the two descriptors that
            // "isContextType" reads.
            case "$isContextType_contextTypedesc":
                return utils.$isContextType_contextTypedesc(strand, (TypedescValue) args[0]);
            case "lazyLoadTools":
                return function_call_agent.lazyLoadTools(strand, (ArrayValue) args[0], (ArrayValue) args[1], (BObject) args[2]);
            case "compareValues":
                return utils.compareValues(strand, args[0], args[1], args[2]);
            // Reads seven positions: maps at 0 and 1, BStrings at 2, 4 and 6, a BObject at 5 and
            // an uncast value at 3. Nothing here checks order beyond the casts, so a swapped pair
            // of same-typed entries, such as the strings at 2 and 4, reaches the target unnoticed.
            case "getFreshToken":
                return token.getFreshToken(strand, (MapValueImpl) args[0], (MapValueImpl) args[1], (BString) args[2], args[3], (BString) args[4], (BObject) args[5], (BString) args[6]);
            case "$gen$$r$(ballerina&0047http&00582&0058$anonType$certValidation$ClientSecureSocket$_0 & readonly)$r$type":
                return $generated0.$gen$$r$_ballerina_0047http_00582_0058$anonType$certValidation$ClientSecureSocket$_0___readonly_$r$type_2(strand);
            // Reads an FPValue and a map. "executeTool" in call1 reads the same two and adds a
            // BObject at args[2].
            case "$executeTool_context":
                return tool.$executeTool_context(strand, (FPValue) args[0], (MapValueImpl) args[1]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$circuitBreaker":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$circuitBreaker(strand);
            case "$ChatFunctionMessage_$r$ChatFunctionMessage$r$content":
                return $generated0.$ChatFunctionMessage_$r$ChatFunctionMessage$r$content(strand);
            // Missing here is not an error. The break leaves the switch so the same three
            // arguments can be offered to call1.
            default:
                break;
        }
        // Only names outside this switch get here. call1's result, or any exception it throws,
        // passes back unchanged, so a caller of call sees the same outcome whichever of the five
        // methods holds the name.
        return call1(strand, name, args);
    }

    /**
     * Second link of the chain. It is public and can be called directly, but that skips the cases
     * in call. A name handled only there, such as "getChatMessage", would fall through call2,
     * call3 and call4 and end in the No such function error.
     */
    public static Object call1(Strand strand, String name, Object[] args)
    {
        // Same String switch rules as call: an exact, case-sensitive match, and
        // NullPointerException for a null name.
        switch (name)
        {
            // Reads a BString and an integer through anyToInt. The Retriever, VectorRetriever and
            // KnowledgeBase filters labels have the same two-position layout but each calls its
            // own method in rag.
            case "$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_filters":
                return rag.$VectorKnowledgeBase_VectorKnowledgeBase_retrieve_filters(strand, (BString) args[0], TypeChecker.anyToInt(args[1]));
            // Reads one BString. "$McpToolKit_McpToolKit_init_info" further down in this switch
            // reads that BString plus an uncast value.
            case "$McpToolKit_McpToolKit_init_permittedTools":
                return toolkit.$McpToolKit_McpToolKit_init_permittedTools(strand, (BString) args[0]);
            case "getGetResultsToolChoice":
                return default_model_provider_utils.getGetResultsToolChoice(strand);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$compression":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$compression(strand);
            case "$gen$$r$(ballerina&0047http&00582&0058ClientSecureSocket & readonly)$r$verifyHostName":
                return $generated0.$gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$verifyHostName_2(strand);
            case "getChatUserMessage":
                return thread_reader.getChatUserMessage(strand, (MapValueImpl) args[0]);
            case "$moduleStart":
                return $_init.$moduleStart(strand);
            // One return split over two source lines. It needs a BString, a map and a BObject at
            // positions 0 to 2.
            case "validateToken":
                return token.validateToken(strand, (BString) args[0], (MapValueImpl) args[1],
                        (BObject) args[2]);
            case "$VectorKnowledgeBase_$init$_chunker":
                return rag.$VectorKnowledgeBase_$init$_chunker(strand, (BObject) args[0], (BObject) args[1]);
            case "getEncodedUri":
                return http_utils.getEncodedUri(strand, args[0]);
            // Reads five positions: args[0] and args[3] uncast, positions 1 and 2 converted with
            // anyToInt, and position 4 cast to TypedescValue. A caller supplies the values in
            // exactly that order.
            case "chunkTextDocument":
                return chunkers.chunkTextDocument(strand, args[0], TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]), args[3], (TypedescValue) args[4]);
            case "$MetadataFilter_$r$MetadataFilter$r$operator":
                return $generated0.$MetadataFilter_$r$MetadataFilter$r$operator(strand);
            // Reads a map, a TypedescValue and a Boolean at args[2]. The Boolean cast accepts only
            // a java.lang.Boolean; any other boxed value fails there.
            case "parseResponseAsType":
                return default_model_provider_utils.parseResponseAsType(strand, (MapValueImpl) args[0], (TypedescValue) args[1], (Boolean) args[2]);
            case "callModelToHandleOverflow":
                return short_term_memory.callModelToHandleOverflow(strand, (ArrayValue) args[0], (BObject) args[1], (BObject) args[2]);
            // Reads two maps. An array built for "$getPathForQueryParam_encodingMap" in call has
            // only one entry and throws on args[1] here.
            case "getPathForQueryParam":
                return http_utils.getPathForQueryParam(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$Retriever_Retriever_retrieve_filters":
                return rag.$Retriever_Retriever_retrieve_filters(strand, (BString) args[0], TypeChecker.anyToInt(args[1]));
            case "getToolScopes":
                return token.getToolScopes(strand, (MapValueImpl) args[0], (MapValueImpl) args[1],
                        (BObject) args[2], (BString) args[3], (BObject) args[4]);
            // Reads a BString and an ArrayValue. "$getSerializedArray_explode" in call2 adds a
            // BString, and "getSerializedArray" in this switch adds a Boolean on top of that, so
            // the three labels read growing prefixes of one list.
            case "$getSerializedArray_style":
                return http_utils.$getSerializedArray_style(strand, (BString) args[0], (ArrayValue) args[1]);
            case "$OpenApiSpecVisitor_OpenApiSpecVisitor_init_additionalInfoFlags":
                return openapi_utils.$OpenApiSpecVisitor_OpenApiSpecVisitor_init_additionalInfoFlags(strand);
            case "getBase64EncodedString":
                return default_model_provider_utils.getBase64EncodedString(strand, (ArrayValue) args[0]);
            case "addScopeInConfig":
                return toolkit.addScopeInConfig(strand, args[0], (BString) args[1], args[2]);
            case "getToolParameterTypes":
                return utils.getToolParameterTypes(strand, (FPValue) args[0]);
            case "$MessageWindowChatMemory_MessageWindowChatMemory_init_size":
                return memory.$MessageWindowChatMemory_MessageWindowChatMemory_init_size(strand);
            case "$anonRestParamFilterFunc$_24":
                return toolkit.$anonRestParamFilterFunc$_24(strand, (ArrayValue) args[0]);
            // Reads an FPValue, a map and a BObject. "$getInputArgumentsOfTool_context" in call3
            // reads the first two of these.
            case "getInputArgumentsOfTool":
                return tool.getInputArgumentsOfTool(strand, (FPValue) args[0], (MapValueImpl) args[1], (BObject) args[2]);
            // Reads one integer through anyToInt. Its maxChunkSize counterpart reads nothing, and
            // the strategy labels read two integers.
            case "$GenericRecursiveChunker_$init$_maxOverlapSize":
                return chunkers.$GenericRecursiveChunker_$init$_maxOverlapSize(strand, TypeChecker.anyToInt(args[0]));
            case "$getSerializedRecordArray_style":
                return http_utils.$getSerializedRecordArray_style(strand, (BString) args[0], (ArrayValue) args[1]);
            case "generateChatCreationContent":
                return default_model_provider_utils.generateChatCreationContent(strand, (BObject) args[0]);
            case "$HtmlChunker_HtmlChunker_init_maxChunkSize":
                return chunkers.$HtmlChunker_HtmlChunker_init_maxChunkSize(strand);
            // Reads an FPValue, a map and a BObject, a superset of "$executeTool_context" in call.
            // The third position must be a runtime object.
            case "executeTool":
                return tool.executeTool(strand, (FPValue) args[0], (MapValueImpl) args[1], (BObject) args[2]);
            case "modifyUserPromptWithToolsInfo":
                return function_call_agent.modifyUserPromptWithToolsInfo(strand, (MapValueImpl) args[0], (ArrayValue) args[1]);
            // The label is the lookup key and differs in form from the Java name genStop it
            // dispatches to. Like the matching labels routed to genStart in call2 and genInit in
            // call4, it matches only as the exact string shown.
            case "$gen$&0046&0060stop&0062":
                return $_init.genStop(strand);
            case "$VectorRetriever_VectorRetriever_retrieve_filters":
                return rag.$VectorRetriever_VectorRetriever_retrieve_filters(strand, (BString) args[0], TypeChecker.anyToInt(args[1]));
            // Reads a BObject, a map and one uncast value: the first three positions of
            // "getPermittedMcpToolConfigs" in call.
            case "$getPermittedMcpToolConfigs_auth":
                return toolkit.$getPermittedMcpToolConfigs_auth(strand, (BObject) args[0], (MapValueImpl) args[1], args[2]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$laxDataBinding":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$laxDataBinding(strand);
            case "$VectorStoreQuery_$r$VectorStoreQuery$r$topK":
                return $generated0.$VectorStoreQuery_$r$VectorStoreQuery$r$topK(strand);
            case "mapToMemoryChatInteractiveMessages":
                return memory.mapToMemoryChatInteractiveMessages(strand, (ArrayValue) args[0]);
            case "getDefaultEmbeddingProvider":
                return rag.getDefaultEmbeddingProvider(strand);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$followRedirects":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$followRedirects(strand);
            case "$TextDocument_$r$TextDocument$r$type":
                return $generated0.$TextDocument_$r$TextDocument$r$type(strand);
            case "$McpToolKit_McpToolKit_init_info":
                return toolkit.$McpToolKit_McpToolKit_init_info(strand, (BString) args[0], args[1]);
            case "$ExecutionProgress_$r$ExecutionProgress$r$executionSteps":
                return $generated0.$ExecutionProgress_$r$ExecutionProgress$r$executionSteps(strand);
            case "resolveSchema":
                return tool.resolveSchema(strand, (MapValueImpl) args[0]);
            case "$ConnectionConfig_$r$ConnectionConfig$r$responseLimits":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$responseLimits(strand);
            case "buildImageContentPart":
                return default_model_provider_utils.buildImageContentPart(strand, (MapValueImpl) args[0]);
            // Reads one map. "$TokenCache_TokenCache_init_clockSkew" in this switch has the same
            // layout but calls a different method of token.
            case "$TokenCache_$init$_clockSkew":
                return token.$TokenCache_$init$_clockSkew(strand, (MapValueImpl) args[0]);
            case "getFirstToolCall":
                return function_call_agent.getFirstToolCall(strand, (MapValueImpl) args[0]);
            // Reads one integer, converted from args[0] with anyToInt. No other entry of the array
            // is touched.
            case "generateVerifier":
                return token.generateVerifier(strand, TypeChecker.anyToInt(args[0]));
            case "$OpenApiSpecVisitor_OpenApiSpecVisitor_visitSchema_isXml":
                return openapi_utils.$OpenApiSpecVisitor_OpenApiSpecVisitor_visitSchema_isXml(strand, args[0]);
            case "getToolConfigs":
                return tool_types.getToolConfigs(strand, (ArrayValue) args[0]);
            // Reads an uncast value and one integer through anyToInt. The chunkDocumentRecursively
            // labels grow by one position each: maxChunkSize reads one value, this reads two,
            // strategy in call2 reads three, and "chunkDocumentRecursively" reads four.
            case "$chunkDocumentRecursively_maxOverlapSize":
                return chunkers.$chunkDocumentRecursively_maxOverlapSize(strand, args[0], TypeChecker.anyToInt(args[1]));
            case "$MediaType_$r$MediaType$r$schema":
                return $generated0.$MediaType_$r$MediaType$r$schema(strand);
            case "getHttpParameters":
                return http_utils.getHttpParameters(strand, (MapValueImpl) args[0], (BString) args[1], (MapValueImpl) args[2], (Boolean) args[3]);
            case "$ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject":
                return $generated0.$ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject(strand);
            case "$TextChunk_$r$TextChunk$r$type":
                return $generated0.$TextChunk_$r$TextChunk$r$type(strand);
            // Reads a BString, an ArrayValue and a BString. "getSerializedRecordArray" in call3
            // reads the same three and adds a Boolean at args[3].
            case "$getSerializedRecordArray_explode":
                return http_utils.$getSerializedRecordArray_explode(strand, (BString) args[0], (ArrayValue) args[1], (BString) args[2]);
            case "$gen$$r$(ballerina&0047http&00582&0058ClientSecureSocket & readonly)$r$enable":
                return $generated0.$gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$enable_2(strand);
            case "mergeInputs":
                return tool.mergeInputs(strand, args[0], (MapValueImpl) args[1]);
            case "getChatMessageStringContent":
                return utils.getChatMessageStringContent(strand, args[0]);
            case "getCode":
                return token.getCode(strand, (MapValueImpl) args[0], (MapValueImpl) args[1], (BObject) args[2]);
            case "$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$secureSocket":
                return $generated0.$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$secureSocket(strand);
            case "getRequiredScope":
                return token.getRequiredScope(strand, args[0]);
            case "$Listener_$init$_listenOn":
                return listener.$Listener_$init$_listenOn(strand);
            case "$HtmlChunker_$init$_maxOverlapSize":
                return chunkers.$HtmlChunker_$init$_maxOverlapSize(strand, TypeChecker.anyToInt(args[0]));
            // Mixes conversions. args[1] goes through TypeChecker.anyToDecimal, so the target gets
            // a decimal and not the raw boxed value. The other four positions are cast to object,
            // map, object and type descriptor.
            case "generateLlmResponse":
                return default_model_provider_utils.generateLlmResponse(strand, (BObject) args[0], TypeChecker.anyToDecimal(args[1]), (MapValueImpl) args[2], (BObject) args[3], (TypedescValue) args[4]);
            case "$gen$$anon$method$delegate$HttpServiceToolKit&0046head$36":
                return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046head$36_2(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            // Reads six positions: four BStrings, an uncast value and a BObject. "getToken" in
            // call4 reads the same six and adds an uncast value at args[6].
            case "$getToken_clientSecret":
                return token.$getToken_clientSecret(strand, (BString) args[0], (BString) args[1], (BString) args[2], (BString) args[3], args[4], (BObject) args[5]);
            case "$HtmlChunker_HtmlChunker_init_maxOverlapSize":
                return chunkers.$HtmlChunker_HtmlChunker_init_maxOverlapSize(strand, TypeChecker.anyToInt(args[0]));
            case "$AgentConfiguration_$r$AgentConfiguration$r$tools":
                return $generated0.$AgentConfiguration_$r$AgentConfiguration$r$tools(strand);
            // Reads nine positions: object, two BStrings, an integer via anyToInt, a Boolean, an
            // uncast value, a BString, an object and a BString. Tracing call(strand, "run", a)
            // with a nine-element a: call's switch misses, its default hands off, and this case
            // returns agent_utils.run's result. An eight-element a throws on args[8].
            case "run":
                return agent_utils.run(strand, (BObject) args[0], (BString) args[1], (BString) args[2], TypeChecker.anyToInt(args[3]), (Boolean) args[4], args[5], (BString) args[6], (BObject) args[7], (BString) args[8]);
            // "init" dispatches to init.init, in a different class from $_init, which receives the
            // module lifecycle names. Only the strand is passed.
            case "init":
                return init.init(strand);
            // Reads six positions with a BObject last. This is the longest BaseAgent run label,
            // and a six-element array built for it also fits every shorter sibling.
            case "$BaseAgent_BaseAgent_run_executionId":
                return agent_utils.$BaseAgent_BaseAgent_run_executionId(strand, (BString) args[0], (BString) args[1], TypeChecker.anyToInt(args[2]), (Boolean) args[3], (BString) args[4], (BObject) args[5]);
            // Reads two integers through anyToInt. "$MarkdownChunker_$init$_strategy" in call3
            // uses the same layout but calls a different chunkers method.
            case "$MarkdownChunker_MarkdownChunker_init_strategy":
                return chunkers.$MarkdownChunker_MarkdownChunker_init_strategy(strand, TypeChecker.anyToInt(args[0]), TypeChecker.anyToInt(args[1]));
            case "$InMemoryVectorStore_InMemoryVectorStore_init_similarityMetric":
                return vector_store.$InMemoryVectorStore_InMemoryVectorStore_init_similarityMetric(strand);
            case "$ToolConfig_$r$ToolConfig$r$parameters":
                return $generated0.$ToolConfig_$r$ToolConfig$r$parameters(strand);
            case "$Tool_$r$Tool$r$constants":
                return $generated0.$Tool_$r$Tool$r$constants(strand);
            case "$GenericRecursiveChunker_$init$_maxChunkSize":
                return chunkers.$GenericRecursiveChunker_$init$_maxChunkSize(strand);
            case "$GenericRecursiveChunker_$init$_strategy":
                return chunkers.$GenericRecursiveChunker_$init$_strategy(strand, TypeChecker.anyToInt(args[0]), TypeChecker.anyToInt(args[1]));
            // Reads four positions: uncast, two anyToInt integers and uncast again. This is the
            // longest of the chunkDocumentRecursively labels.
            case "chunkDocumentRecursively":
                return chunkers.chunkDocumentRecursively(strand, args[0], TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]), args[3]);
            // Reads only args[0], uncast. This is the shortest of the chunkDocumentRecursively
            // labels.
            case "$chunkDocumentRecursively_maxChunkSize":
                return chunkers.$chunkDocumentRecursively_maxChunkSize(strand, args[0]);
            case "$StringSchema_$r$StringSchema$r$type":
                return $generated0.$StringSchema_$r$StringSchema$r$type(strand);
            case "entryMatchesFilters":
                return utils.entryMatchesFilters(strand, args[0], (MapValueImpl) args[1]);
            case "$ConnectionConfig_$r$ConnectionConfig$r$cache":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$cache(strand);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$socketConfig":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$socketConfig(strand);
            case "evaluateFilterNode":
                return utils.evaluateFilterNode(strand, (MapValueImpl) args[0], args[1]);
            case "containsNil":
                return to_json_schema.containsNil(strand, (TypedescValue) args[0]);
            // Reads one BString. "$Agent_Agent_run_context" in call2 reads two BStrings, and
            // "$Agent_Agent_run_td" adds a BObject at args[2].
            case "$Agent_Agent_run_sessionId":
                return agent.$Agent_Agent_run_sessionId(strand, (BString) args[0]);
            // Reads one BString. This is the first of the runInternal labels, whose longer
            // variants sit in call and call2.
            case "$Agent_Agent_runInternal_sessionId":
                return agent.$Agent_Agent_runInternal_sessionId(strand, (BString) args[0]);
            // Reads a map, two integers through anyToInt and an uncast value. This is one position
            // more than "$chunkHtmlDocument_strategy" and one less than "chunkHtmlDocumentInner".
            case "chunkHtmlDocument":
                return chunkers.chunkHtmlDocument(strand, (MapValueImpl) args[0], TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]), args[3]);
            case "$TokenCache_TokenCache_init_clockSkew":
                return token.$TokenCache_TokenCache_init_clockSkew(strand, (MapValueImpl) args[0]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$retryConfig":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$retryConfig(strand);
            case "isMapType":
                return utils.isMapType(strand, (TypedescValue) args[0]);
            case "getAnswer":
                return agent.getAnswer(strand, (MapValueImpl) args[0], TypeChecker.anyToInt(args[1]));
            case "getUserQuery":
                return thread_reader.getUserQuery(strand, (MapValueImpl) args[0]);
            // Like the other $_init cases, it passes only the strand and never indexes args.
            case "$moduleExecute":
                return $_init.$moduleExecute(strand);
            case "$ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt":
                return $generated0.$ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt(strand);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$auth":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$auth(strand);
            // Reads four positions ending in a Boolean at args[3]. This is the longest of the
            // getSerializedArray labels.
            case "getSerializedArray":
                return http_utils.getSerializedArray(strand, (BString) args[0], (ArrayValue) args[1], (BString) args[2], (Boolean) args[3]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http2Settings":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http2Settings(strand);
            case "$ModelProvider_ModelProvider_generate_td":
                return model_provider.$ModelProvider_ModelProvider_generate_td(strand, (BObject) args[0]);
            // Not finding the name here hands the lookup on, exactly as in call.
            default:
                break;
        }
        // Forwards the same strand, name and array, and returns call2's result or exception
        // unchanged.
        return call2(strand, name, args);
    }

    /**
     * Third link, reached from call1's default. Names here pay for two failed switches before they
     * match. If this method is called directly, only call2, call3 and call4 are searched.
     */
    public static Object call2(Strand strand, String name, Object[] args)
    {
        switch (name)
        {
            case "$Context_Context_getWithType_targetType":
                return context.$Context_Context_getWithType_targetType(strand, (BString) args[0]);
            case "mapToMemoryChatInteractiveMessage":
                return memory.mapToMemoryChatInteractiveMessage(strand, args[0]);
            // Reads two integers through anyToInt. This matches the layout of
            // "$HtmlChunker_HtmlChunker_init_strategy" in call, but the target is a separate
            // chunkers method.
            case "$HtmlChunker_$init$_strategy":
                return chunkers.$HtmlChunker_$init$_strategy(strand, TypeChecker.anyToInt(args[0]), TypeChecker.anyToInt(args[1]));
            // Reads an uncast value and two integers through anyToInt: three positions of the
            // chunkDocumentRecursively argument list.
            case "$chunkDocumentRecursively_strategy":
                return chunkers.$chunkDocumentRecursively_strategy(strand, args[0], TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]));
            // setModule has no result. The case calls it for its effect and returns null, and args
            // is never read, so an empty array is accepted.
            case "setModule":
                init.setModule(strand);
                return null;
            // Reads seven positions: three BStrings, two uncast values, a BObject at args[5] and
            // another uncast value at args[6]. "$getFlowId_clientSecret" in call takes the first
            // six with the same casts.
            case "getFlowId":
                return token.getFlowId(strand, (BString) args[0], (BString) args[1], (BString) args[2], args[3], args[4], (BObject) args[5], args[6]);
            case "handleHttpResourceDespatchError":
                return toolkit.handleHttpResourceDespatchError(strand, (ErrorValue) args[0]);
            case "$gen$$r$(ballerina&0047http&00582&0058$anonType$protocol$ClientSecureSocket$_0 & readonly)$r$versions":
                return $generated0.$gen$$r$_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_$r$versions_2(strand);
            case "getSimpleStyleParams":
                return http_utils.getSimpleStyleParams(strand, (BString) args[0], args[1]);
            // Reads two BStrings and a BObject. This is the longest of the runInternal labels.
            case "$Agent_Agent_runInternal_withTrace":
                return agent.$Agent_Agent_runInternal_withTrace(strand, (BString) args[0], (BString) args[1], (BObject) args[2]);
            case "$gen$$r$(ballerina&0047ai&00581&0058AdditionInfoFlags & readonly)$r$extractDefault":
                return $generated0.$gen$$r$_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_$r$extractDefault_2(strand);
            case "extractResponsePayload":
                return http_utils.extractResponsePayload(strand, (BString) args[0], (BObject) args[1]);
            // Reads two BStrings and converts args[2] with anyToDecimal.
            // "$Wso2ModelProvider_Wso2ModelProvider_init_generatorConfig" in call3 has the
            // identical layout, and the temperature labels read only the two strings.
            case "$Wso2ModelProvider_$init$_generatorConfig":
                return model_provider.$Wso2ModelProvider_$init$_generatorConfig(strand, (BString) args[0], (BString) args[1], TypeChecker.anyToDecimal(args[2]));
            case "generateJsonObjectSchema":
                return default_model_provider_utils.generateJsonObjectSchema(strand, (MapValueImpl) args[0]);
            case "cloneUserMessage":
                return function_call_agent.cloneUserMessage(strand, (MapValueImpl) args[0]);
            // Reads two BStrings. This sits between "$Agent_Agent_run_sessionId" in call1 and
            // "$Agent_Agent_run_td" below in argument count.
            case "$Agent_Agent_run_context":
                return agent.$Agent_Agent_run_context(strand, (BString) args[0], (BString) args[1]);
            case "$BaseAgent_BaseAgent_selectNextTool_sessionId":
                return agent_utils.$BaseAgent_BaseAgent_selectNextTool_sessionId(strand, (MapValueImpl) args[0]);
            case "getObservationString":
                return agent_utils.getObservationString(strand, args[0]);
            case "$ConnectionConfig_$r$ConnectionConfig$r$http2Settings":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$http2Settings(strand);
            case "addDocumentContentPart":
                return default_model_provider_utils.addDocumentContentPart(strand, args[0], (ArrayValue) args[1]);
            case "$FunctionCallAgent_$init$_toolLoadingStrategy":
                return function_call_agent.$FunctionCallAgent_$init$_toolLoadingStrategy(strand, (BObject) args[0], (ArrayValue) args[1], (BObject) args[2], args[3], args[4]);
            case "extractToolsFromOpenApiSpecFile":
                return openapi_utils.extractToolsFromOpenApiSpecFile(strand, (BString) args[0], (MapValueImpl) args[1]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$validation":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$validation(strand);
            // Only the exact label string resolves here; the Java method genStart has a different
            // spelling.
            case "$gen$&0046&0060start&0062":
                return $_init.genStart(strand);
            case "evaluateCondition":
                return utils.evaluateCondition(strand, args[0], (ArrayValue) args[1]);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$poolConfig":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$poolConfig(strand);
            case "$VectorRetriever_VectorRetriever_retrieve_topK":
                return rag.$VectorRetriever_VectorRetriever_retrieve_topK(strand, (BString) args[0]);
            case "isSimpleType":
                return to_json_schema.isSimpleType(strand, (TypedescValue) args[0]);
            case "getArrayMemberType":
                return to_json_schema.getArrayMemberType(strand, (TypedescValue) args[0]);
            case "$anonGetValFunc$_25":
                return toolkit.$anonGetValFunc$_25(strand, (ArrayValue) args[0]);
            // Reads two BStrings and a BObject at args[2]. This is the longest of the Agent run
            // labels.
            case "$Agent_Agent_run_td":
                return agent.$Agent_Agent_run_td(strand, (BString) args[0], (BString) args[1], (BObject) args[2]);
            // Reads a BString, an ArrayValue and a second BString at args[2]. This is the middle
            // of the three getSerializedArray labels.
            case "$getSerializedArray_explode":
                return http_utils.$getSerializedArray_explode(strand, (BString) args[0], (ArrayValue) args[1], (BString) args[2]);
            case "$InMemoryShortTermMemoryStore_$init$_size":
                return short_term_memory_store.$InMemoryShortTermMemoryStore_$init$_size(strand);
            case "getFomatedSystemPrompt":
                return agent.getFomatedSystemPrompt(strand, (MapValueImpl) args[0]);
            case "getParameterTypes":
                return utils.getParameterTypes(strand, (FPValue) args[0]);
            // Reads eight positions, with the same casts and conversions as the first eight of
            // "run" in call1. An argument array built for "run" also satisfies this case, with the
            // ninth entry left unread.
            case "$run_executionId":
                return agent_utils.$run_executionId(strand, (BObject) args[0], (BString) args[1], (BString) args[2], TypeChecker.anyToInt(args[3]), (Boolean) args[4], args[5], (BString) args[6], (BObject) args[7]);
            case "extractToolsFromOpenApiJsonSpec":
                return openapi_utils.extractToolsFromOpenApiJsonSpec(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$QueryParamEncoding_$r$QueryParamEncoding$r$style":
                return $generated0.$QueryParamEncoding_$r$QueryParamEncoding$r$style(strand);
            case "$ShortTermMemory_ShortTermMemory_init_overflowConfiguration":
                return short_term_memory.$ShortTermMemory_ShortTermMemory_init_overflowConfiguration(strand, args[0]);
            case "$FileDocument_$r$FileDocument$r$type":
                return $generated0.$FileDocument_$r$FileDocument$r$type(strand);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$forwarded":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$forwarded(strand);
            case "$ModelProvider_ModelProvider_chat_tools":
                return model_provider.$ModelProvider_ModelProvider_chat_tools(strand, args[0]);
            case "$RetryConfig_$r$RetryConfig$r$count":
                return $generated0.$RetryConfig_$r$RetryConfig$r$count(strand);
            case "getUtcTime":
                return thread_reader.getUtcTime(strand, args[0]);
            case "augmentUserQuery":
                return rag.augmentUserQuery(strand, args[0], (BString) args[1]);
            case "$gen$$r$(ballerina&0047ai&00581&0058VectorStoreQuery & readonly)$r$topK":
                return $generated0.$gen$$r$_ballerina_0047ai_00581_0058VectorStoreQuery___readonly_$r$topK_2(strand);
            case "$ArrayInputSchema_$r$ArrayInputSchema$r$type":
                return $generated0.$ArrayInputSchema_$r$ArrayInputSchema$r$type(strand);
            case "$ConnectionConfig_$r$ConnectionConfig$r$timeout":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$timeout(strand);
            case "$MessageWindowChatMemory_$init$_size":
                return memory.$MessageWindowChatMemory_$init$_size(strand);
            case "$HttpServiceToolKit_HttpServiceToolKit_init_headers":
                return toolkit.$HttpServiceToolKit_HttpServiceToolKit_init_headers(strand, (BString) args[0], (ArrayValue) args[1], (MapValueImpl) args[2]);
            // Reads two BStrings and an anyToInt integer: the three-position FunctionCallAgent run
            // prefix.
            case "$FunctionCallAgent_FunctionCallAgent_run_verbose":
                return function_call_agent.$FunctionCallAgent_FunctionCallAgent_run_verbose(strand, (BString) args[0], (BString) args[1], TypeChecker.anyToInt(args[2]));
            case "$InMemoryVectorStore_$init$_similarityMetric":
                return vector_store.$InMemoryVectorStore_$init$_similarityMetric(strand);
            case "$gen$$anon$method$delegate$HttpServiceToolKit&0046options$37":
                return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046options$37_2(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            // Reads a BString, a map and a Boolean. This extends "$getFormStyleRequest_explode" in
            // call by the Boolean at args[2].
            case "getFormStyleRequest":
                return http_utils.getFormStyleRequest(strand, (BString) args[0], (MapValueImpl) args[1], (Boolean) args[2]);
            case "getStringRepresentation":
                return to_json_schema.getStringRepresentation(strand, (TypedescValue) args[0]);
            // Reads a BObject, an ArrayValue, a BObject and an uncast value.
            // "$FunctionCallAgent_$init$_memory" in call3 has the same four-position layout.
            case "$FunctionCallAgent_FunctionCallAgent_init_memory":
                return function_call_agent.$FunctionCallAgent_FunctionCallAgent_init_memory(strand, (BObject) args[0], (ArrayValue) args[1], (BObject) args[2], args[3]);
            case "$gen$$r$(ballerina&0047ai&00581&0058MetadataFilters & readonly)$r$condition":
                return $generated0.$gen$$r$_ballerina_0047ai_00581_0058MetadataFilters___readonly_$r$condition_2(strand);
            case "$ImageContentPart_$r$ImageContentPart$r$type":
                return $generated0.$ImageContentPart_$r$ImageContentPart$r$type(strand);
            case "$Listener_Listener_init_listenOn":
                return listener.$Listener_Listener_init_listenOn(strand);
            // Reads six positions: a map, an uncast value, two BObjects, a map and a Boolean at
            // args[5].
            case "validateTool":
                return tool.validateTool(strand, (MapValueImpl) args[0], args[1], (BObject) args[2], (BObject) args[3], (MapValueImpl) args[4], (Boolean) args[5]);
            // The stream lambdas here run upward in number and are grouped by target class:
            // openapi_utils, rag, short_term_memory, tool, toolkit, vector_store, then
            // agent_utils. Each reads one map, or two when the second comes from args[1].
            case "$streamLambda$_10":
                return openapi_utils.$streamLambda$_10(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_11":
                return openapi_utils.$streamLambda$_11(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_12":
                return rag.$streamLambda$_12(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_13":
                return rag.$streamLambda$_13(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_14":
                return rag.$streamLambda$_14(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_15":
                return rag.$streamLambda$_15(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_16":
                return rag.$streamLambda$_16(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_17":
                return rag.$streamLambda$_17(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_18":
                return rag.$streamLambda$_18(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_19":
                return rag.$streamLambda$_19(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_20":
                return short_term_memory.$streamLambda$_20(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_21":
                return short_term_memory.$streamLambda$_21(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_22":
                return tool.$streamLambda$_22(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_23":
                return tool.$streamLambda$_23(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_27":
                return toolkit.$streamLambda$_27(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_28":
                return toolkit.$streamLambda$_28(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_29":
                return toolkit.$streamLambda$_29(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_30":
                return toolkit.$streamLambda$_30(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_38":
                return vector_store.$streamLambda$_38(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_39":
                return vector_store.$streamLambda$_39(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_40":
                return vector_store.$streamLambda$_40(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_41":
                return vector_store.$streamLambda$_41(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_42":
                return vector_store.$streamLambda$_42(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_43":
                return vector_store.$streamLambda$_43(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_44":
                return vector_store.$streamLambda$_44(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_45":
                return vector_store.$streamLambda$_45(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_46":
                return vector_store.$streamLambda$_46(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_47":
                return vector_store.$streamLambda$_47(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_48":
                return vector_store.$streamLambda$_48(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_49":
                return vector_store.$streamLambda$_49(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_50":
                return vector_store.$streamLambda$_50(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_51":
                return vector_store.$streamLambda$_51(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_52":
                return vector_store.$streamLambda$_52(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_53":
                return vector_store.$streamLambda$_53(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_54":
                return vector_store.$streamLambda$_54(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_55":
                return vector_store.$streamLambda$_55(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_56":
                return vector_store.$streamLambda$_56(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_57":
                return agent_utils.$streamLambda$_57(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_58":
                return agent_utils.$streamLambda$_58(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_59":
                return agent_utils.$streamLambda$_59(strand, (MapValueImpl) args[0]);
            // Names not matched by this point, including the stream lambdas from 60 upward, are
            // found only in call3 or call4.
            default:
                break;
        }
        // Hands off unchanged to call3 and returns its result or exception as is.
        return call3(strand, name, args);
    }

    /**
     * Fourth link. When reached through call, a name here has already missed the switches of call,
     * call1 and call2.
     */
    public static Object call3(Strand strand, String name, Object[] args)
    {
        switch (name)
        {
            // The stream lambda numbering continues here from 60 to 88, again grouped by target
            // class. Each case reads one map or two.
            case "$streamLambda$_60":
                return agent_utils.$streamLambda$_60(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_61":
                return default_model_provider_utils.$streamLambda$_61(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_62":
                return default_model_provider_utils.$streamLambda$_62(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_63":
                return default_model_provider_utils.$streamLambda$_63(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_64":
                return default_model_provider_utils.$streamLambda$_64(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_65":
                return default_model_provider_utils.$streamLambda$_65(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_66":
                return default_model_provider_utils.$streamLambda$_66(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_67":
                return function_call_agent.$streamLambda$_67(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_68":
                return function_call_agent.$streamLambda$_68(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_69":
                return function_call_agent.$streamLambda$_69(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_70":
                return function_call_agent.$streamLambda$_70(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_71":
                return http_utils.$streamLambda$_71(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_72":
                return http_utils.$streamLambda$_72(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_73":
                return memory.$streamLambda$_73(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_74":
                return memory.$streamLambda$_74(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_75":
                return short_term_memory.$streamLambda$_75(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_76":
                return short_term_memory.$streamLambda$_76(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_77":
                return tool.$streamLambda$_77(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_78":
                return tool.$streamLambda$_78(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_79":
                return tool.$streamLambda$_79(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_80":
                return toolkit.$streamLambda$_80(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_81":
                return toolkit.$streamLambda$_81(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_82":
                return toolkit.$streamLambda$_82(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_83":
                return toolkit.$streamLambda$_83(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_84":
                return toolkit.$streamLambda$_84(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_85":
                return toolkit.$streamLambda$_85(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_86":
                return toolkit.$streamLambda$_86(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$streamLambda$_87":
                return utils.$streamLambda$_87(strand, (MapValueImpl) args[0]);
            case "$streamLambda$_88":
                return utils.$streamLambda$_88(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            // Reads six positions: a BObject, a map, a TypedescValue and a Boolean, then args[4]
            // through anyToInt and args[5] through anyToDecimal. Reached from call, the name first
            // misses the switches of call, call1 and call2.
            case "getLlMResponse":
                return default_model_provider_utils.getLlMResponse(strand, (BObject) args[0], (MapValueImpl) args[1], (TypedescValue) args[2], (Boolean) args[3], TypeChecker.anyToInt(args[4]), TypeChecker.anyToDecimal(args[5]));
            case "$ConnectionConfig_$r$ConnectionConfig$r$httpVersion":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$httpVersion(strand);
            // Like the HttpServiceToolKit delegate labels, it reads two maps and calls a Java
            // method whose name has & replaced by _ and _2 appended. The label is the lookup key.
            case "$gen$$anon$method$delegate$McpToolKit&0046callTool$26":
                return toolkit.$gen$$anon$method$delegate$McpToolKit_0046callTool$26_2(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            // Reads six positions, with the same conversions as the first six of "run" in call1.
            // An argument list prepared for any of the longer run variants works here too.
            case "$run_sessionId":
                return agent_utils.$run_sessionId(strand, (BObject) args[0], (BString) args[1], (BString) args[2], TypeChecker.anyToInt(args[3]), (Boolean) args[4], args[5]);
            case "$AudioDocument_$r$AudioDocument$r$type":
                return $generated0.$AudioDocument_$r$AudioDocument$r$type(strand);
            case "$GenericRecursiveChunker_GenericRecursiveChunker_init_maxOverlapSize":
                return chunkers.$GenericRecursiveChunker_GenericRecursiveChunker_init_maxOverlapSize(strand, TypeChecker.anyToInt(args[0]));
            // Reads a map and two integers through anyToInt. "chunkMarkdownDocument" in this
            // switch adds an uncast value at args[3].
            case "$chunkMarkdownDocument_strategy":
                return chunkers.$chunkMarkdownDocument_strategy(strand, (MapValueImpl) args[0], TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]));
            // addTextContentPart has no result, so null is returned after the call. args[1] must
            // be an ArrayValue or the cast fails before the call.
            case "addTextContentPart":
                default_model_provider_utils.addTextContentPart(strand, args[0], (ArrayValue) args[1]);
                return null;
            // Reads a map, two anyToInt integers and an uncast value. "chunkHtmlDocumentInner" in
            // call takes one more position, a TypedescValue at args[4].
            case "$chunkHtmlDocumentInner_textChunkType":
                return chunkers.$chunkHtmlDocumentInner_textChunkType(strand, (MapValueImpl) args[0], TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]), args[3]);
            case "handleOverflow":
                return short_term_memory.handleOverflow(strand, (BObject) args[0], (BObject) args[1], (ArrayValue) args[2]);
            case "$JsonArraySchema_$r$JsonArraySchema$r$type":
                return $generated0.$JsonArraySchema_$r$JsonArraySchema$r$type(strand);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$secureSocket":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$secureSocket(strand);
            case "$OpenApiSpecVisitor_$init$_additionalInfoFlags":
                return openapi_utils.$OpenApiSpecVisitor_$init$_additionalInfoFlags(strand);
            case "$MarkdownChunker_$init$_maxOverlapSize":
                return chunkers.$MarkdownChunker_$init$_maxOverlapSize(strand, TypeChecker.anyToInt(args[0]));
            case "$ConnectionConfig_$r$ConnectionConfig$r$compression":
                return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$compression(strand);
            case "getFileType":
                return data_loaders.getFileType(strand, (BString) args[0]);
            // Reads a BString, an ArrayValue, a BString and a Boolean. This is the longest of the
            // getSerializedRecordArray labels.
            case "getSerializedRecordArray":
                return http_utils.getSerializedRecordArray(strand, (BString) args[0], (ArrayValue) args[1], (BString) args[2], (Boolean) args[3]);
            case "$HttpServiceToolKit_$init$_clientConfig":
                return toolkit.$HttpServiceToolKit_$init$_clientConfig(strand, (BString) args[0], (ArrayValue) args[1]);
            case "getExpectedResponseSchema":
                return default_model_provider_utils.getExpectedResponseSchema(strand, (TypedescValue) args[0]);
            case "$chunkMarkdownDocumentInner_textChunkType":
                return chunkers.$chunkMarkdownDocumentInner_textChunkType(strand, (MapValueImpl) args[0], TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]), args[3]);
            case "$Wso2ModelProvider_Wso2ModelProvider_chat_stop":
                return model_provider.$Wso2ModelProvider_Wso2ModelProvider_chat_stop(strand, args[0], (ArrayValue) args[1]);
            case "$AgentConfiguration_$r$AgentConfiguration$r$toolLoadingStrategy":
                return $generated0.$AgentConfiguration_$r$AgentConfiguration$r$toolLoadingStrategy(strand);
            // verbosePrint has no result. Its uncast first argument and an integer converted from
            // args[1] are forwarded, then null is returned.
            case "verbosePrint":
                agent_utils.verbosePrint(strand, args[0], TypeChecker.anyToInt(args[1]));
                return null;
            case "$ModelProvider_ModelProvider_chat_stop":
                return model_provider.$ModelProvider_ModelProvider_chat_stop(strand, args[0], (ArrayValue) args[1]);
            case "loadConversationThreads":
                return thread_reader.loadConversationThreads(strand, (BString) args[0]);
            case "getFunctionName":
                return utils.getFunctionName(strand, (FPValue) args[0]);
            case "$gen$$r$(ballerina&0047ai&00581&0058AdditionInfoFlags & readonly)$r$extractDescription":
                return $generated0.$gen$$r$_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_$r$extractDescription_2(strand);
            case "createPrompt":
                return memory.createPrompt(strand, (ArrayValue) args[0], (ArrayValue) args[1]);
            // Reads two BStrings. This is the shortest FunctionCallAgent run label, so any longer
            // sibling's argument array fits it.
            case "$FunctionCallAgent_FunctionCallAgent_run_maxIter":
                return function_call_agent.$FunctionCallAgent_FunctionCallAgent_run_maxIter(strand, (BString) args[0], (BString) args[1]);
            case "$MarkdownChunker_$init$_strategy":
                return chunkers.$MarkdownChunker_$init$_strategy(strand, TypeChecker.anyToInt(args[0]), TypeChecker.anyToInt(args[1]));
            // $lambda$_10 and $lambda$_14 have no result, so their cases return null after the
            // call. The _11, _12 and _13 cases return what the target gives.
            case "$lambda$_10":
                short_term_memory_store.$lambda$_10(strand, (MapValueImpl) args[0], args[1]);
                return null;
            case "$lambda$_11":
                return thread_reader.$lambda$_11(strand, args[0]);
            // Reads a Boolean from args[0] as its only argument, as does $lambda$_13 just below.
            case "$lambda$_12":
                return utils.$lambda$_12(strand, (Boolean) args[0]);
            case "$lambda$_13":
                return utils.$lambda$_13(strand, (Boolean) args[0]);
            // Reads a map and a BString, then returns null because the target has no result.
            case "$lambda$_14":
                vector_store.$lambda$_14(strand, (MapValueImpl) args[0], (BString) args[1]);
                return null;
            case "$ShortTermMemory_$init$_overflowConfiguration":
                return short_term_memory.$ShortTermMemory_$init$_overflowConfiguration(strand, args[0]);
            case "$ChatAssistantMessage_$r$ChatAssistantMessage$r$content":
                return $generated0.$ChatAssistantMessage_$r$ChatAssistantMessage$r$content(strand);
            case "$getInputArgumentsOfTool_context":
                return tool.$getInputArgumentsOfTool_context(strand, (FPValue) args[0], (MapValueImpl) args[1]);
            case "generateJsonSchemaForTypedesc":
                return to_json_schema.generateJsonSchemaForTypedesc(strand, (TypedescValue) args[0], (Boolean) args[1]);
            case "guessChunker":
                return rag.guessChunker(strand, args[0]);
            // Reads a map, two anyToInt integers and an uncast value. This is the same shape as
            // "chunkHtmlDocument" in call1 but routed to a different chunkers method.
            case "chunkMarkdownDocument":
                return chunkers.chunkMarkdownDocument(strand, (MapValueImpl) args[0], TypeChecker.anyToInt(args[1]), TypeChecker.anyToInt(args[2]), args[3]);
            // Reads five positions ending in a BString at args[4], one short of the executionId
            // label for this agent in call.
            case "$FunctionCallAgent_FunctionCallAgent_run_context":
                return function_call_agent.$FunctionCallAgent_FunctionCallAgent_run_context(strand, (BString) args[0], (BString) args[1], TypeChecker.anyToInt(args[2]), (Boolean) args[3], (BString) args[4]);
            case "getRepairMessage":
                return default_model_provider_utils.getRepairMessage(strand, (ErrorValue) args[0], (BString) args[1], (BString) args[2]);
            case "getRetryConfigValues":
                return utils.getRetryConfigValues(strand, (MapValueImpl) args[0]);
            case "readPptxNative":
                return data_loaders.readPptxNative(strand, (BString) args[0]);
            case "$TextContentPart_$r$TextContentPart$r$type":
                return $generated0.$TextContentPart_$r$TextContentPart$r$type(strand);
            case "$FunctionCall_$r$FunctionCall$r$arguments":
                return $generated0.$FunctionCall_$r$FunctionCall$r$arguments(strand);
            case "constructError":
                return agent.constructError(strand, (ArrayValue) args[0], TypeChecker.anyToInt(args[1]));
            case "$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$isPkceEnabled":
                return $generated0.$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$isPkceEnabled(strand);
            case "generatePkce":
                return token.generatePkce(strand);
            case "partitionChatMessagesByType":
                return short_term_memory.partitionChatMessagesByType(strand, (ArrayValue) args[0]);
            case "$gen$$anon$method$delegate$HttpServiceToolKit&0046patch$35":
                return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046patch$35_2(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "$McpToolKit_$init$_permittedTools":
                return toolkit.$McpToolKit_$init$_permittedTools(strand, (BString) args[0]);
            case "$ToolStore_ToolStore_execute_context":
                return tool.$ToolStore_ToolStore_execute_context(strand, (MapValueImpl) args[0]);
            case "$gen$$anon$method$delegate$HttpServiceToolKit&0046get$31":
                return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046get$31_2(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "cloneMessages":
                return function_call_agent.cloneMessages(strand, (ArrayValue) args[0]);
            case "$gen$$r$(ballerina&0047ai&00581&0058TrimOverflowHandlerConfiguration & readonly)$r$trimCount":
                return $generated0.$gen$$r$_ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_$r$trimCount_2(strand);
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cache":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cache(strand);
            case "handleResponseWithExpectedType":
                return default_model_provider_utils.handleResponseWithExpectedType(strand, (MapValueImpl) args[0], (Boolean) args[1], (TypedescValue) args[2], (TypedescValue) args[3]);
            // Same three-position layout, with a decimal at args[2], as
            // "$Wso2ModelProvider_$init$_generatorConfig" in call2.
            case "$Wso2ModelProvider_Wso2ModelProvider_init_generatorConfig":
                return model_provider.$Wso2ModelProvider_Wso2ModelProvider_init_generatorConfig(strand, (BString) args[0], (BString) args[1], TypeChecker.anyToDecimal(args[2]));
            case "$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$proxy":
                return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$proxy(strand);
            case "$LlmToolResponse_$r$LlmToolResponse$r$arguments":
                return $generated0.$LlmToolResponse_$r$LlmToolResponse$r$arguments(strand);
            case "$MarkdownChunker_MarkdownChunker_init_maxOverlapSize":
                return chunkers.$MarkdownChunker_MarkdownChunker_init_maxOverlapSize(strand, TypeChecker.anyToInt(args[0]));
            case "$VectorKnowledgeBase_VectorKnowledgeBase_init_chunker":
                return rag.$VectorKnowledgeBase_VectorKnowledgeBase_init_chunker(strand, (BObject) args[0], (BObject) args[1]);
            case "$GenericRecursiveChunker_GenericRecursiveChunker_init_strategy":
                return chunkers.$GenericRecursiveChunker_GenericRecursiveChunker_init_strategy(strand, TypeChecker.anyToInt(args[0]), TypeChecker.anyToInt(args[1]));
            // Reads four positions: BObject, ArrayValue, BObject and an uncast value. Its
            // toolLoadingStrategy counterpart in call2 adds one more uncast value.
            case "$FunctionCallAgent_$init$_memory":
                return function_call_agent.$FunctionCallAgent_$init$_memory(strand, (BObject) args[0], (ArrayValue) args[1], (BObject) args[2], args[3]);
            case "getFileExtension":
                return data_loaders.getFileExtension(strand, (BString) args[0]);
            case "readDocxNative":
                return data_loaders.readDocxNative(strand, (BString) args[0]);
            case "$AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDescription":
                return $generated0.$AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDescription(strand);
            case "$MarkdownChunker_MarkdownChunker_init_maxChunkSize":
                return chunkers.$MarkdownChunker_MarkdownChunker_init_maxChunkSize(strand);
            case "$Wso2ModelProvider_Wso2ModelProvider_init_temperature":
                return model_provider.$Wso2ModelProvider_Wso2ModelProvider_init_temperature(strand, (BString) args[0], (BString) args[1]);
            // Names not found here go on to call4, the last switch before the error.
            default:
                break;
        }
        // Returns call4's result unchanged. An unknown name surfaces as the exception thrown
        // there.
        return call4(strand, name, args);
    }

    /**
     * Last link, and the only method that ends a lookup with an error. After its own switch
     * misses, it throws instead of delegating. When reached through call, a name here has missed
     * all four earlier switches.
     */
    public static Object call4(Strand strand, String name, Object[] args)
    {
        switch (name)
        {
            // Reads one map and returns the target's result directly.
            case "cloneSystemMessage":
                return function_call_agent.cloneSystemMessage(strand, (MapValueImpl) args[0]);
            case "getParamEncodedPath":
                return http_utils.getParamEncodedPath(strand, (MapValueImpl) args[0], args[1]);
            // Reads seven positions: four BStrings, an uncast value, a BObject at args[5] and an
            // uncast value at args[6]. "$getToken_clientSecret" in call1 stops at six.
            case "getToken":
                return token.getToken(strand, (BString) args[0], (BString) args[1], (BString) args[2], (BString) args[3], args[4], (BObject) args[5], args[6]);
            case "getTools":
                return agent_utils.getTools(strand, (BObject) args[0]);
            case "$Wso2ModelProvider_Wso2ModelProvider_generate_td":
                return model_provider.$Wso2ModelProvider_Wso2ModelProvider_generate_td(strand, (BObject) args[0]);
            // This label resolves to $_init.genInit and is matched only as the exact string shown.
            case "$gen$&0046&0060init&0062":
                return $_init.genInit(strand);
            // $lambda$_0 to $lambda$_9 live here, after _10 to _14 in call3. Each label still maps
            // to one fixed static method, and all ten of these return the target's result.
            case "$lambda$_0":
                return embedding_provider.$lambda$_0(strand, (MapValueImpl) args[0]);
            case "$lambda$_1":
                return embedding_provider.$lambda$_1(strand, (MapValueImpl) args[0]);
            case "$lambda$_2":
                return embedding_provider.$lambda$_2(strand, (MapValueImpl) args[0]);
            case "$lambda$_3":
                return function_call_agent.$lambda$_3(strand, (MapValueImpl) args[0]);
            case "$lambda$_4":
                return function_call_agent.$lambda$_4(strand, (MapValueImpl) args[0], (BString) args[1]);
            case "$lambda$_5":
                return model_provider.$lambda$_5(strand, args[0]);
            case "$lambda$_6":
                return rag.$lambda$_6(strand, (MapValueImpl) args[0]);
            case "$lambda$_7":
                return short_term_memory.$lambda$_7(strand, (MapValueImpl) args[0], (ArrayValue) args[1]);
            case "$lambda$_8":
                return short_term_memory.$lambda$_8(strand, args[0]);
            case "$lambda$_9":
                return short_term_memory.$lambda$_9(strand, args[0]);
            // Reads one BString. This matches the layout of the InMemoryShortTermMemoryStore count
            // label in call, which calls a different method.
            case "$ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count":
                return short_term_memory_store.$ShortTermMemoryStore_ShortTermMemoryStore_removeChatInteractiveMessages_count(strand, (BString) args[0]);
            case "createFunctionCallMessages":
                return function_call_agent.createFunctionCallMessages(strand, (MapValueImpl) args[0]);
            case "$HttpServiceToolKit_$init$_headers":
                return toolkit.$HttpServiceToolKit_$init$_headers(strand, (BString) args[0], (ArrayValue) args[1], (MapValueImpl) args[2]);
            case "mapToMemoryChatMessage":
                return memory.mapToMemoryChatMessage(strand, args[0]);
            case "$AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDefault":
                return $generated0.$AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDefault(strand);
            case "$KnowledgeBase_KnowledgeBase_retrieve_filters":
                return rag.$KnowledgeBase_KnowledgeBase_retrieve_filters(strand, (BString) args[0], TypeChecker.anyToInt(args[1]));
            // Reads two maps. This has the same layout as the other HttpServiceToolKit delegate
            // labels, each of which calls a Java method named with & replaced by _ and _2
            // appended.
            case "$gen$$anon$method$delegate$HttpServiceToolKit&0046put$34":
                return toolkit.$gen$$anon$method$delegate$HttpServiceToolKit_0046put$34_2(strand, (MapValueImpl) args[0], (MapValueImpl) args[1]);
            case "base64UrlEncode":
                return token.base64UrlEncode(strand, (ArrayValue) args[0]);
            case "$HtmlChunker_$init$_maxChunkSize":
                return chunkers.$HtmlChunker_$init$_maxChunkSize(strand);
            case "$gen$$r$(ballerina&0047ai&00581&0058MetadataFilter & readonly)$r$operator":
                return $generated0.$gen$$r$_ballerina_0047ai_00581_0058MetadataFilter___readonly_$r$operator_2(strand);
            case "getDefaultModelProvider":
                return rag.getDefaultModelProvider(strand);
            case "$ChatAssistantMessage_$r$ChatAssistantMessage$r$toolCalls":
                return $generated0.$ChatAssistantMessage_$r$ChatAssistantMessage$r$toolCalls(strand);
            case "validateToolScope":
                return token.validateToolScope(strand, (MapValueImpl) args[0], (BString) args[1], args[2], (BString) args[3]);
            case "loadDocument":
                return data_loaders.loadDocument(strand, (BString) args[0]);
            case "$MarkdownChunker_$init$_maxChunkSize":
                return chunkers.$MarkdownChunker_$init$_maxChunkSize(strand);
            // Reaching this default means the name matched no case in any of the five switches.
            default:
                break;
        }
        // Builds the message "No such function: " followed by the name, turns it into a BString
        // with StringUtils.fromString and wraps it in an ErrorValue. call4 declares no throws
        // clause, so ErrorValue must be unchecked. It passes back through call3, call2, call1 and
        // call to whoever started the lookup; for the name "foo" the message reads No such
        // function: foo.
        throw new ErrorValue(StringUtils.fromString((new StringBuilder()).append("No such function: ").append(name).toString()));
    }
}
