/*
 * Adapts calls that pass their arguments as an Object array to the $generated0 methods, each of
 * which takes a single Strand. Every public method reads args[0], casts it to Strand and returns
 * whatever the matching $generated0 method returns, doing nothing else. The class has no fields,
 * so its methods share no state and can be called in any order. Each method is tied to its target
 * only by name, with a record name and a field name in both. Entries are grouped by record type,
 * and the same field name under two records still maps to two different targets.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.functions.$generated0;

import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * Static entry points that take the strand from the argument array and forward it
 * to the generated functions computing record field defaults.
 */
public class AiLambdas {
    /**
     * The constructor is private and the class has no instance members, so code outside the class
     * cannot create an instance and reaches the class only through its static methods.
     */
    private AiLambdas() {}
    /**
     * Only args[0] is read, so any further elements of a longer array are ignored. An empty array
     * fails with ArrayIndexOutOfBoundsException before any target is reached. The readonly-named
     * entries in this first block call the target whose name ends in _2, not the plain-named one.
     */
    public static Object $gen$$r$_ballerina_0047ai_00581_0058VectorStoreQuery___readonly_$r$topK$lambda0$(Object[] args) {
        // The cast throws ClassCastException when args[0] holds anything other than a Strand. A
        // null element passes the cast and reaches the target as null, since no check is made
        // here.
        final Strand strand = (Strand) args[0];
        // The target's return value goes back as an Object without conversion. Any exception the
        // target throws propagates straight to the caller, since nothing in this class catches.
        return $generated0.$gen$$r$_ballerina_0047ai_00581_0058VectorStoreQuery___readonly_$r$topK_2(strand);
    }

    /**
     * Pairs with the MetadataFilters condition entry further down, which calls a different
     * $generated0 method without the _2 suffix. The two are not interchangeable, so changing one
     * target leaves the other as it was.
     */
    public static Object $gen$$r$_ballerina_0047ai_00581_0058MetadataFilters___readonly_$r$condition$lambda1$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$gen$$r$_ballerina_0047ai_00581_0058MetadataFilters___readonly_$r$condition_2(strand);
    }

    /**
     * Follows the same shape as the entries around it; its plain-named counterpart is the
     * MetadataFilter operator entry later in the class.
     */
    public static Object $gen$$r$_ballerina_0047ai_00581_0058MetadataFilter___readonly_$r$operator$lambda2$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$gen$$r$_ballerina_0047ai_00581_0058MetadataFilter___readonly_$r$operator_2(strand);
    }

    /**
     * The trimCount field of TrimOverflowHandlerConfiguration appears twice in the class: here
     * through the readonly name and the _2 target, and later through the plain name. Renaming
     * either pair means keeping the method name and the target it calls in step by hand.
     */
    public static Object $gen$$r$_ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_$r$trimCount$lambda3$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$gen$$r$_ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_$r$trimCount_2(strand);
    }

    /**
     * extractDescription comes before extractDefault here, while the plain-named pair later lists
     * them the other way round. The order of methods has no effect, because each one stands alone.
     */
    public static Object $gen$$r$_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_$r$extractDescription$lambda4$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$gen$$r$_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_$r$extractDescription_2(strand);
    }

    /**
     * Shares nothing with the extractDescription entry above except its form; each field gets its
     * own method and its own target.
     */
    public static Object $gen$$r$_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_$r$extractDefault$lambda5$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$gen$$r$_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_$r$extractDefault_2(strand);
    }

    /**
     * Opens a run of entries, one per field, for StreamableHttpClientTransportConfig that
     * continues through httpVersion. Many of these field names, such as timeout or compression,
     * recur under ConnectionConfig and ChatClientConfiguration. Each of those calls a target
     * carrying its own record prefix, so editing one record's entry never touches another
     * record's.
     */
    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$secureSocket$lambda6$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$secureSocket(strand);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$laxDataBinding$lambda7$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$laxDataBinding(strand);
    }

    /**
     * socketConfig in this run has a counterpart under ChatClientConfiguration but none under
     * ConnectionConfig, which lists fewer fields than this record.
     */
    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$socketConfig$lambda8$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$socketConfig(strand);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$validation$lambda9$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$validation(strand);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$proxy$lambda10$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$proxy(strand);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$responseLimits$lambda11$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$responseLimits(strand);
    }

    /**
     * The auth entry passes only the strand to its target. No credentials or other values go
     * through this method.
     */
    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$auth$lambda12$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$auth(strand);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cookieConfig$lambda13$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cookieConfig(strand);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$retryConfig$lambda14$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$retryConfig(strand);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$circuitBreaker$lambda15$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$circuitBreaker(strand);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$compression$lambda16$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$compression(strand);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cache$lambda17$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cache(strand);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$poolConfig$lambda18$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$poolConfig(strand);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$followRedirects$lambda19$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$followRedirects(strand);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$forwarded$lambda20$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$forwarded(strand);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$timeout$lambda21$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$timeout(strand);
    }

    /**
     * http2Settings and http1Settings are separate entries with separate targets. The order in
     * which they are written has no meaning within this class.
     */
    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http2Settings$lambda22$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http2Settings(strand);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http1Settings$lambda23$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http1Settings(strand);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$httpVersion$lambda24$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$httpVersion(strand);
    }

    /**
     * RetryConfig has a single entry, for count. It is a record of its own, placed between the
     * StreamableHttpClientTransportConfig run and the ConnectionConfig run.
     */
    public static Object $RetryConfig_$r$RetryConfig$r$count$lambda25$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$RetryConfig_$r$RetryConfig$r$count(strand);
    }

    /**
     * Starts the ConnectionConfig run, which covers validation through httpVersion. Unlike the
     * StreamableHttpClientTransportConfig run above, it has no entries for secureSocket,
     * laxDataBinding, socketConfig, proxy, auth, cookieConfig, retryConfig, circuitBreaker,
     * poolConfig or followRedirects.
     */
    public static Object $ConnectionConfig_$r$ConnectionConfig$r$validation$lambda26$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$validation(strand);
    }

    public static Object $ConnectionConfig_$r$ConnectionConfig$r$responseLimits$lambda27$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$responseLimits(strand);
    }

    public static Object $ConnectionConfig_$r$ConnectionConfig$r$compression$lambda28$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$compression(strand);
    }

    public static Object $ConnectionConfig_$r$ConnectionConfig$r$cache$lambda29$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$cache(strand);
    }

    public static Object $ConnectionConfig_$r$ConnectionConfig$r$forwarded$lambda30$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$forwarded(strand);
    }

    /**
     * The timeout entry here and those under the other two HTTP-style records call three distinct
     * targets, so a change behind one record's target stays local to that record.
     */
    public static Object $ConnectionConfig_$r$ConnectionConfig$r$timeout$lambda31$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$timeout(strand);
    }

    public static Object $ConnectionConfig_$r$ConnectionConfig$r$http2Settings$lambda32$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$http2Settings(strand);
    }

    public static Object $ConnectionConfig_$r$ConnectionConfig$r$http1Settings$lambda33$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$http1Settings(strand);
    }

    public static Object $ConnectionConfig_$r$ConnectionConfig$r$httpVersion$lambda34$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ConnectionConfig_$r$ConnectionConfig$r$httpVersion(strand);
    }

    /**
     * ChatClientConfiguration entries start with $r$ rather than a type name and an underscore,
     * and their targets use the same form. The method name and the target name must be kept
     * matched by hand, since nothing else links them. This run covers the same fields as
     * StreamableHttpClientTransportConfig, in a different order.
     */
    public static Object $r$ChatClientConfiguration$r$validation$lambda35$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$validation(strand);
    }

    public static Object $r$ChatClientConfiguration$r$http1Settings$lambda36$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$http1Settings(strand);
    }

    public static Object $r$ChatClientConfiguration$r$compression$lambda37$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$compression(strand);
    }

    public static Object $r$ChatClientConfiguration$r$http2Settings$lambda38$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$http2Settings(strand);
    }

    public static Object $r$ChatClientConfiguration$r$circuitBreaker$lambda39$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$circuitBreaker(strand);
    }

    public static Object $r$ChatClientConfiguration$r$secureSocket$lambda40$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$secureSocket(strand);
    }

    public static Object $r$ChatClientConfiguration$r$followRedirects$lambda41$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$followRedirects(strand);
    }

    public static Object $r$ChatClientConfiguration$r$httpVersion$lambda42$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$httpVersion(strand);
    }

    public static Object $r$ChatClientConfiguration$r$proxy$lambda43$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$proxy(strand);
    }

    public static Object $r$ChatClientConfiguration$r$laxDataBinding$lambda44$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$laxDataBinding(strand);
    }

    public static Object $r$ChatClientConfiguration$r$socketConfig$lambda45$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$socketConfig(strand);
    }

    public static Object $r$ChatClientConfiguration$r$forwarded$lambda46$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$forwarded(strand);
    }

    public static Object $r$ChatClientConfiguration$r$timeout$lambda47$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$timeout(strand);
    }

    public static Object $r$ChatClientConfiguration$r$poolConfig$lambda48$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$poolConfig(strand);
    }

    /**
     * retryConfig here is a field of ChatClientConfiguration and calls its own target; it does not
     * go through the RetryConfig count entry above.
     */
    public static Object $r$ChatClientConfiguration$r$retryConfig$lambda49$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$retryConfig(strand);
    }

    public static Object $r$ChatClientConfiguration$r$auth$lambda50$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$auth(strand);
    }

    public static Object $r$ChatClientConfiguration$r$cookieConfig$lambda51$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$cookieConfig(strand);
    }

    public static Object $r$ChatClientConfiguration$r$cache$lambda52$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$cache(strand);
    }

    public static Object $r$ChatClientConfiguration$r$responseLimits$lambda53$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$ChatClientConfiguration$r$responseLimits(strand);
    }

    /**
     * HttpToolJsonSchema uses the same bare $r$ prefix as ChatClientConfiguration, so its target
     * name has no leading type segment either.
     */
    public static Object $r$HttpToolJsonSchema$r$type$lambda54$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$r$HttpToolJsonSchema$r$type(strand);
    }

    /**
     * Each schema record's type field has its own entry. JsonArraySchema, ArrayInputSchema and
     * ArraySchema are kept apart even though their names overlap.
     */
    public static Object $JsonArraySchema_$r$JsonArraySchema$r$type$lambda55$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$JsonArraySchema_$r$JsonArraySchema$r$type(strand);
    }

    public static Object $ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt$lambda56$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt(strand);
    }

    /**
     * Plain-named counterpart of the readonly trimCount entry near the top; it calls the target
     * without the _2 suffix.
     */
    public static Object $TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount$lambda57$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount(strand);
    }

    /**
     * Likewise the plain-named counterpart of the first readonly topK entry, with a target of its
     * own.
     */
    public static Object $VectorStoreQuery_$r$VectorStoreQuery$r$topK$lambda58$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$VectorStoreQuery_$r$VectorStoreQuery$r$topK(strand);
    }

    public static Object $MetadataFilters_$r$MetadataFilters$r$condition$lambda59$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$MetadataFilters_$r$MetadataFilters$r$condition(strand);
    }

    public static Object $MetadataFilter_$r$MetadataFilter$r$operator$lambda60$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$MetadataFilter_$r$MetadataFilter$r$operator(strand);
    }

    public static Object $AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDefault$lambda61$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDefault(strand);
    }

    public static Object $AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDescription$lambda62$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDescription(strand);
    }

    public static Object $ArrayInputSchema_$r$ArrayInputSchema$r$type$lambda63$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ArrayInputSchema_$r$ArrayInputSchema$r$type(strand);
    }

    public static Object $ObjectInputSchema_$r$ObjectInputSchema$r$type$lambda64$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ObjectInputSchema_$r$ObjectInputSchema$r$type(strand);
    }

    /**
     * MediaType has a single entry, for schema, and this method only passes the strand through to
     * it.
     */
    public static Object $MediaType_$r$MediaType$r$schema$lambda65$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$MediaType_$r$MediaType$r$schema(strand);
    }

    public static Object $ArraySchema_$r$ArraySchema$r$type$lambda66$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ArraySchema_$r$ArraySchema$r$type(strand);
    }

    public static Object $StringSchema_$r$StringSchema$r$type$lambda67$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$StringSchema_$r$StringSchema$r$type(strand);
    }

    /**
     * QueryParamEncoding has two entries, explode and style, each with its own target; calling one
     * never runs the other.
     */
    public static Object $QueryParamEncoding_$r$QueryParamEncoding$r$explode$lambda68$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$QueryParamEncoding_$r$QueryParamEncoding$r$explode(strand);
    }

    public static Object $QueryParamEncoding_$r$QueryParamEncoding$r$style$lambda69$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$QueryParamEncoding_$r$QueryParamEncoding$r$style(strand);
    }

    /**
     * The document records from BinaryDocument through TextDocument, and the two content-part
     * records after them, each get one type entry with a matching target.
     */
    public static Object $BinaryDocument_$r$BinaryDocument$r$type$lambda70$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$BinaryDocument_$r$BinaryDocument$r$type(strand);
    }

    public static Object $FileDocument_$r$FileDocument$r$type$lambda71$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$FileDocument_$r$FileDocument$r$type(strand);
    }

    public static Object $AudioDocument_$r$AudioDocument$r$type$lambda72$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$AudioDocument_$r$AudioDocument$r$type(strand);
    }

    public static Object $ImageDocument_$r$ImageDocument$r$type$lambda73$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ImageDocument_$r$ImageDocument$r$type(strand);
    }

    public static Object $TextChunk_$r$TextChunk$r$type$lambda74$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$TextChunk_$r$TextChunk$r$type(strand);
    }

    public static Object $TextDocument_$r$TextDocument$r$type$lambda75$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$TextDocument_$r$TextDocument$r$type(strand);
    }

    public static Object $ImageContentPart_$r$ImageContentPart$r$type$lambda76$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ImageContentPart_$r$ImageContentPart$r$type(strand);
    }

    public static Object $TextContentPart_$r$TextContentPart$r$type$lambda77$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$TextContentPart_$r$TextContentPart$r$type(strand);
    }

    /**
     * ResponseSchema's only entry is for isOriginallyJsonObject. The result comes back typed as
     * Object, so a caller that needs a specific Java type must cast it.
     */
    public static Object $ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject$lambda78$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject(strand);
    }

    /**
     * ToolConfig has only a parameters entry, built the same way as the rest.
     */
    public static Object $ToolConfig_$r$ToolConfig$r$parameters$lambda79$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ToolConfig_$r$ToolConfig$r$parameters(strand);
    }

    /**
     * AgentConfiguration has four entries: toolLoadingStrategy, verbose, maxIter and tools. Each
     * is a separate method, so each field's target can be called on its own.
     */
    public static Object $AgentConfiguration_$r$AgentConfiguration$r$toolLoadingStrategy$lambda80$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$AgentConfiguration_$r$AgentConfiguration$r$toolLoadingStrategy(strand);
    }

    public static Object $AgentConfiguration_$r$AgentConfiguration$r$verbose$lambda81$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$AgentConfiguration_$r$AgentConfiguration$r$verbose(strand);
    }

    public static Object $AgentConfiguration_$r$AgentConfiguration$r$maxIter$lambda82$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$AgentConfiguration_$r$AgentConfiguration$r$maxIter(strand);
    }

    public static Object $AgentConfiguration_$r$AgentConfiguration$r$tools$lambda83$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$AgentConfiguration_$r$AgentConfiguration$r$tools(strand);
    }

    /**
     * AgentIdAuthConfig has secureSocket and isPkceEnabled entries. This secureSocket entry is
     * separate from those under the HTTP-style records above.
     */
    public static Object $AgentIdAuthConfig_$r$AgentIdAuthConfig$r$secureSocket$lambda84$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$secureSocket(strand);
    }

    public static Object $AgentIdAuthConfig_$r$AgentIdAuthConfig$r$isPkceEnabled$lambda85$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$AgentIdAuthConfig_$r$AgentIdAuthConfig$r$isPkceEnabled(strand);
    }

    /**
     * From Tool through ExecutionProgress, each record contributes one or two entries of the same
     * form. ChatAssistantMessage is the one with two, toolCalls and content.
     */
    public static Object $Tool_$r$Tool$r$constants$lambda86$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$Tool_$r$Tool$r$constants(strand);
    }

    public static Object $LlmToolResponse_$r$LlmToolResponse$r$arguments$lambda87$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$LlmToolResponse_$r$LlmToolResponse$r$arguments(strand);
    }

    public static Object $ChatFunctionMessage_$r$ChatFunctionMessage$r$content$lambda88$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ChatFunctionMessage_$r$ChatFunctionMessage$r$content(strand);
    }

    public static Object $ChatAssistantMessage_$r$ChatAssistantMessage$r$toolCalls$lambda89$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ChatAssistantMessage_$r$ChatAssistantMessage$r$toolCalls(strand);
    }

    public static Object $ChatAssistantMessage_$r$ChatAssistantMessage$r$content$lambda90$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ChatAssistantMessage_$r$ChatAssistantMessage$r$content(strand);
    }

    public static Object $FunctionCall_$r$FunctionCall$r$arguments$lambda91$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$FunctionCall_$r$FunctionCall$r$arguments(strand);
    }

    /**
     * ExecutionProgress executionSteps is the last entry before the closing block of http readonly
     * entries.
     */
    public static Object $ExecutionProgress_$r$ExecutionProgress$r$executionSteps$lambda92$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$ExecutionProgress_$r$ExecutionProgress$r$executionSteps(strand);
    }

    /**
     * The closing block returns to the readonly form with _2 targets, but these names carry an
     * http segment where the first readonly block carries ai. ClientSecureSocket gets entries for
     * enable, shareSession and verifyHostName.
     */
    public static Object $gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$enable$lambda93$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$enable_2(strand);
    }

    public static Object $gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$shareSession$lambda94$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$shareSession_2(strand);
    }

    public static Object $gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$verifyHostName$lambda95$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$verifyHostName_2(strand);
    }

    /**
     * The last two entries name $anonType types tied to ClientSecureSocket. The names are used
     * exactly as they stand, and the calls work like every other entry.
     */
    public static Object $gen$$r$_ballerina_0047http_00582_0058$anonType$certValidation$ClientSecureSocket$_0___readonly_$r$type$lambda96$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$gen$$r$_ballerina_0047http_00582_0058$anonType$certValidation$ClientSecureSocket$_0___readonly_$r$type_2(strand);
    }

    /**
     * The suffix numbers on the method names run from lambda0 to lambda97 here with no gaps or
     * repeats. Like every entry, this one returns its target's result unchanged.
     */
    public static Object $gen$$r$_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_$r$versions$lambda97$(Object[] args) {
        final Strand strand = (Strand) args[0];
        return $generated0.$gen$$r$_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_$r$versions_2(strand);
    }

}
