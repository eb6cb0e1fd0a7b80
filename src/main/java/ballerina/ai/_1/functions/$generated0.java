package ballerina.ai._1.functions;

import ballerina.ai.constants.array_types.ExecutionStepArray;
import ballerina.ai.constants.array_types.ToolOrToolKitArray;
import ballerina.ai.constants.strings.ProxyKey;
import ballerina.ai.constants.strings.Http2InitialWindowSizeKey;
import ballerina.ai.constants.strings.TypeKey;
import ballerina.ai.constants.strings.ObjectKey;
import ballerina.ai.constants.strings.ArrayString;
import ballerina.ai.constants.strings.TextChunkString;
import ballerina.ai.constants.strings.Version2Point0;
import ballerina.ai.constants.strings.AutoMode;
import ballerina.ai.constants.strings.NoFilterLiteral;
import ballerina.ai.constants.strings.StringLiteral;
import ballerina.ai.constants.strings.FormStyleConstant;
import ballerina.ai.constants.strings.AndConstant;
import ballerina.ai.constants.strings.EqualsOperatorConstant;
import ballerina.ai.constants.strings.ImageUrlConstant;
import ballerina.ai.constants.strings.ImageConstant;
import ballerina.ai.constants.strings.AudioConstant;
import ballerina.ai.constants.strings.FileConstant;
import ballerina.ai.constants.strings.BinaryConstant;
import ballerina.ai.constants.strings.KeepAliveConstant;
import ballerina.ai.constants.strings.ChunkingConstant;
import ballerina.ai.constants.strings.Http2PriorKnowledgeConstant;
import ballerina.ai.constants.strings.DisableConstant;
import ballerina.ai.constants.strings.EnabledConstant;
import ballerina.ai.constants.strings.IsSharedConstant;
import ballerina.ai.constants.strings.PolicyConstant;
import ballerina.ai.constants.strings.MaxEntityBodySizeConstant;
import ballerina.ai.constants.strings.MaxStatusLineLengthConstant;
import ballerina.ai.constants.strings.MaxHeaderSizeKey;
import ballerina.ai.constants.strings.SocketReuseKey;
import ballerina.ai.constants.strings.ReceiveBufferSizeKey;
import ballerina.ai.constants.strings.SendBufferSizeKey;
import ballerina.ai.constants.strings.ConnectTimeOutKey;
import ballerina.ai.constants.strings.TcpNoDelayKey;
import ballerina.ai.constants.strings.ContentFilterResultsFieldName;
import ballerina.ai.constants.strings.AnnotationFunctionName;
import ballerina.ai.constants.strings.RequestParamName;
import ballerina.ai.constants.strings.TextKey;
import ballerina.ai.constants.strings.EvictionFactorKey;
import ballerina.ai.constants.strings.CapacityKey;
import ballerina.ai.constants.strings.InferToolCountStrategy;
import ballerina.ai._1.identifiers.global_vars.$MetadataFilter_$r$MetadataFilter$r$operator;
import ballerina.ai._1.identifiers.global_vars.$MetadataFilters_$r$MetadataFilters$r$condition;
import ballerina.ai._1.identifiers.global_vars.$ObjectInputSchema_$r$ObjectInputSchema$r$type;
import ballerina.ai._1.identifiers.global_vars.$StringSchema_$r$StringSchema$r$type;
import ballerina.ai._1.identifiers.global_vars.$td$LlmToolResponseArguments;
import ballerina.ai._1.identifiers.global_vars.$td$FunctionCallArguments;
import ballerina.ai._1.identifiers.global_vars.$td$ToolConstants;
import ballerina.ai._1.identifiers.global_vars.$td$ExecutionStep;
import ballerina.ai._1.identifiers.global_vars.$td$StringSchema;
import ballerina.ai._1.identifiers.global_vars.defaultSummarizationPrompt;
import ballerina.ai._1.types_2;
import ballerina.http._2.identifiers.global_vars.$$anonType$certValidation$ClientSecureSocket$_0_$r$$anonType$certValidation$ClientSecureSocket$_0$r$type;
import ballerina.http._2.identifiers.global_vars.$$anonType$protocol$ClientSecureSocket$_0_$r$$anonType$protocol$ClientSecureSocket$_0$r$versions;
import ballerina.http._2.identifiers.global_vars.$CacheConfig_$r$CacheConfig$r$capacity;
import ballerina.http._2.identifiers.global_vars.$CacheConfig_$r$CacheConfig$r$enabled;
import ballerina.http._2.identifiers.global_vars.$CacheConfig_$r$CacheConfig$r$evictionFactor;
import ballerina.http._2.identifiers.global_vars.$CacheConfig_$r$CacheConfig$r$isShared;
import ballerina.http._2.identifiers.global_vars.$CacheConfig_$r$CacheConfig$r$policy;
import ballerina.http._2.identifiers.global_vars.$ClientConfiguration_$r$ClientConfiguration$r$secureSocket;
import ballerina.http._2.identifiers.global_vars.$ClientHttp1Settings_$r$ClientHttp1Settings$r$chunking;
import ballerina.http._2.identifiers.global_vars.$ClientHttp1Settings_$r$ClientHttp1Settings$r$keepAlive;
import ballerina.http._2.identifiers.global_vars.$ClientHttp1Settings_$r$ClientHttp1Settings$r$proxy;
import ballerina.http._2.identifiers.global_vars.$ClientHttp2Settings_$r$ClientHttp2Settings$r$http2InitialWindowSize;
import ballerina.http._2.identifiers.global_vars.$ClientHttp2Settings_$r$ClientHttp2Settings$r$http2PriorKnowledge;
import ballerina.http._2.identifiers.global_vars.$ClientSecureSocket_$r$ClientSecureSocket$r$enable;
import ballerina.http._2.identifiers.global_vars.$ClientSecureSocket_$r$ClientSecureSocket$r$shareSession;
import ballerina.http._2.identifiers.global_vars.$ClientSecureSocket_$r$ClientSecureSocket$r$verifyHostName;
import ballerina.http._2.identifiers.global_vars.$ClientSocketConfig_$r$ClientSocketConfig$r$connectTimeOut;
import ballerina.http._2.identifiers.global_vars.$ClientSocketConfig_$r$ClientSocketConfig$r$keepAlive;
import ballerina.http._2.identifiers.global_vars.$ClientSocketConfig_$r$ClientSocketConfig$r$receiveBufferSize;
import ballerina.http._2.identifiers.global_vars.$ClientSocketConfig_$r$ClientSocketConfig$r$sendBufferSize;
import ballerina.http._2.identifiers.global_vars.$ClientSocketConfig_$r$ClientSocketConfig$r$socketReuse;
import ballerina.http._2.identifiers.global_vars.$ClientSocketConfig_$r$ClientSocketConfig$r$tcpNoDelay;
import ballerina.http._2.identifiers.global_vars.$ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxEntityBodySize;
import ballerina.http._2.identifiers.global_vars.$ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxHeaderSize;
import ballerina.http._2.identifiers.global_vars.$ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxStatusLineLength;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$auth;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$cache;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$circuitBreaker;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$compression;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$cookieConfig;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$followRedirects;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$forwarded;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$http1Settings;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$http2Settings;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$httpVersion;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$laxDataBinding;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$poolConfig;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$proxy;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$responseLimits;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$retryConfig;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$socketConfig;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$timeout;
import ballerina.http._2.identifiers.global_vars.$r$ClientConfiguration$r$validation;
import ballerina.http._2.typedescs.$CacheConfig;
import ballerina.http._2.typedescs.$ClientHttp1Settings;
import ballerina.http._2.typedescs.$ClientHttp2Settings;
import ballerina.http._2.typedescs.$ClientSocketConfig;
import ballerina.http._2.typedescs.$ResponseLimitConfigs;
import ballerina.http._2.types.record_types.CacheConfig;
import ballerina.http._2.types.record_types.ClientHttp1Settings;
import ballerina.http._2.types.record_types.ClientHttp2Settings;
import ballerina.http._2.types.record_types.ClientSocketConfig;
import ballerina.http._2.types.record_types.ResponseLimitConfigs;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.DecimalValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Default values of record fields and annotation values of the ai module.
 */
public class $generated0 {

    /**
     * Returns the http module's versions default for the anonymous protocol record by calling the
     * function value held in that module's global, with the strand as the only argument. The cast
     * to ArrayValue throws ClassCastException if that function yields anything other than a list,
     * so the http default has to stay list-typed for this to work.
     */
    public static ArrayValue $gen$$r$_ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_$r$versions_2(Strand __strand) {
        return (ArrayValue) $$anonType$protocol$ClientSecureSocket$_0_$r$$anonType$protocol$ClientSecureSocket$_0$r$versions.v.function.apply(new Object[]{__strand});
    }

    /**
     * Forwards to the http module's certValidation type default and returns the result as a plain
     * Object, so no cast or type check happens at this point; any mismatch shows up only where the
     * value is later used.
     */
    public static Object $gen$$r$_ballerina_0047http_00582_0058$anonType$certValidation$ClientSecureSocket$_0___readonly_$r$type_2(Strand __strand) {
        return $$anonType$certValidation$ClientSecureSocket$_0_$r$$anonType$certValidation$ClientSecureSocket$_0$r$type.v.function.apply(new Object[]{__strand});
    }

    /**
     * The three ClientSecureSocket flags here and below (verifyHostName, shareSession, enable)
     * share one shape: call the http default through its global, then unbox with a Boolean cast. A
     * null result would throw NullPointerException on unboxing, and any non-Boolean result throws
     * ClassCastException.
     */
    public static boolean $gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$verifyHostName_2(Strand __strand) {
        return (Boolean) $ClientSecureSocket_$r$ClientSecureSocket$r$verifyHostName.v.function.apply(new Object[]{__strand});
    }

    /**
     * Same Boolean unboxing as verifyHostName, using the shareSession global.
     */
    public static boolean $gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$shareSession_2(Strand __strand) {
        return (Boolean) $ClientSecureSocket_$r$ClientSecureSocket$r$shareSession.v.function.apply(new Object[]{__strand});
    }

    /**
     * Same Boolean unboxing as verifyHostName, using the enable global.
     */
    public static boolean $gen$$r$_ballerina_0047http_00582_0058ClientSecureSocket___readonly_$r$enable_2(Strand __strand) {
        return (Boolean) $ClientSecureSocket_$r$ClientSecureSocket$r$enable.v.function.apply(new Object[]{__strand});
    }

    /**
     * Starts executionSteps as an empty list: zero initial entries, list type from
     * ExecutionStepArray.t, with the ExecutionStep typedesc passed as the third constructor
     * argument. A new ArrayValueImpl is built on every call, so two records defaulted here never
     * share one list, and appending a step to one leaves the other empty.
     */
    public static ArrayValue $ExecutionProgress_$r$ExecutionProgress$r$executionSteps(Strand __strand) {
        return new ArrayValueImpl(ExecutionStepArray.t, new ListInitialValueEntry[0],
                $td$ExecutionStep.v);
    }

    /**
     * Produces the arguments map by asking the FunctionCallArguments typedesc to instantiate with
     * an empty entry array; with no entries given, the result holds only what that typedesc
     * supplies for an empty mapping. The value is returned as Object without a cast.
     */
    public static Object $FunctionCall_$r$FunctionCall$r$arguments(Strand __strand) {
        return $td$FunctionCallArguments.v.instantiate(new BMapInitialValueEntry[0]);
    }

    /**
     * Null here is Ballerina nil, so the assistant message's content is absent unless the caller
     * sets it; toolCalls below and the function message content follow the same rule.
     */
    public static Object $ChatAssistantMessage_$r$ChatAssistantMessage$r$content(Strand __strand) {
        return null;
    }

    public static Object $ChatAssistantMessage_$r$ChatAssistantMessage$r$toolCalls(Strand __strand) {
        return null;
    }

    public static Object $ChatFunctionMessage_$r$ChatFunctionMessage$r$content(Strand __strand) {
        return null;
    }

    /**
     * Same empty instantiation as FunctionCall arguments, using the LlmToolResponseArguments
     * typedesc in its place.
     */
    public static Object $LlmToolResponse_$r$LlmToolResponse$r$arguments(Strand __strand) {
        return $td$LlmToolResponseArguments.v.instantiate(new BMapInitialValueEntry[0]);
    }

    /**
     * Unlike the two arguments defaults, this one casts the instantiated value to MapValue to
     * match its declared return type, so a typedesc that produced a non-map would fail here with
     * ClassCastException and not later.
     */
    public static MapValue $Tool_$r$Tool$r$constants(Strand __strand) {
        return (MapValue) $td$ToolConstants.v.instantiate(new BMapInitialValueEntry[0]);
    }

    /**
     * PKCE is off by default; a caller must opt in by setting the field to true.
     */
    public static boolean $AgentIdAuthConfig_$r$AgentIdAuthConfig$r$isPkceEnabled(Strand __strand) {
        return false;
    }

    /**
     * Nil secure-socket settings for the agent ID auth configuration.
     */
    public static Object $AgentIdAuthConfig_$r$AgentIdAuthConfig$r$secureSocket(Strand __strand) {
        return null;
    }

    /**
     * Creates an empty tools list typed by ToolOrToolKitArray.t with the two-argument constructor,
     * which, unlike executionSteps, passes no element typedesc. A fresh list on each call keeps
     * separate agent configurations from sharing one tools list.
     */
    public static ArrayValue $AgentConfiguration_$r$AgentConfiguration$r$tools(Strand __strand) {
        return new ArrayValueImpl(ToolOrToolKitArray.t, new ListInitialValueEntry[0]);
    }

    /**
     * The maxIter default is the InferToolCountStrategy string constant, not a number. The method
     * puts that one constant into a LinkedHashSet, wraps the set in a BFiniteType and runs
     * checkCast, so the returned value is typed as that singleton. Trace: result is
     * InferToolCountStrategy.s, values is {InferToolCountStrategy.s}, so the check finds the value
     * in the set and returns it unchanged. A new set and finite type are built on every call.
     */
    public static Object $AgentConfiguration_$r$AgentConfiguration$r$maxIter(Strand __strand) {
        Object result = InferToolCountStrategy.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(InferToolCountStrategy.s);
        BFiniteType finiteType = new BFiniteType("$anonType$INFER_TOOL_COUNT$_0", "INFER_TOOL_COUNT", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * Verbose output is off unless the caller enables it.
     */
    public static boolean $AgentConfiguration_$r$AgentConfiguration$r$verbose(Strand __strand) {
        return false;
    }

    /**
     * Uses the same singleton-finite-type steps as maxIter, with NoFilterLiteral.s as both the
     * returned value and the set's only member, so the cast succeeds and returns that literal.
     */
    public static Object $AgentConfiguration_$r$AgentConfiguration$r$toolLoadingStrategy(Strand __strand) {
        Object result = NoFilterLiteral.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(NoFilterLiteral.s);
        BFiniteType finiteType = new BFiniteType("$anonType$NO_FILTER$_0", "NO_FILTER", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * Nil parameters: a tool configuration carries no parameter schema unless one is supplied.
     */
    public static Object $ToolConfig_$r$ToolConfig$r$parameters(Strand __strand) {
        return null;
    }

    /**
     * Defaults to true, the opposite of the AdditionInfoFlags booleans further down, which default
     * to false.
     */
    public static boolean $ResponseSchema_$r$ResponseSchema$r$isOriginallyJsonObject(Strand __strand) {
        return true;
    }

    /**
     * The content-part and document type tags from here through BinaryDocument each narrow one
     * string constant to a singleton finite type with checkCast. TextContentPart and TextDocument
     * both use TextKey.s, so the two carry the same tag value.
     */
    public static Object $TextContentPart_$r$TextContentPart$r$type(Strand __strand) {
        Object result = TextKey.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(TextKey.s);
        BFiniteType finiteType = new BFiniteType("", "", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * The image content part is tagged with ImageUrlConstant.s, which is a different constant from
     * the ImageConstant.s used for ImageDocument below.
     */
    public static Object $ImageContentPart_$r$ImageContentPart$r$type(Strand __strand) {
        Object result = ImageUrlConstant.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(ImageUrlConstant.s);
        BFiniteType finiteType = new BFiniteType("", "", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * Reuses TextKey.s, giving a text document the same tag as a text content part.
     */
    public static Object $TextDocument_$r$TextDocument$r$type(Strand __strand) {
        Object result = TextKey.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(TextKey.s);
        BFiniteType finiteType = new BFiniteType("", "", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * TextChunk gets TextChunkString.s, a different constant from TextDocument's TextKey.s, so
     * chunks and whole documents carry different tags.
     */
    public static Object $TextChunk_$r$TextChunk$r$type(Strand __strand) {
        Object result = TextChunkString.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(TextChunkString.s);
        BFiniteType finiteType = new BFiniteType("", "", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * Image documents are tagged with ImageConstant.s.
     */
    public static Object $ImageDocument_$r$ImageDocument$r$type(Strand __strand) {
        Object result = ImageConstant.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(ImageConstant.s);
        BFiniteType finiteType = new BFiniteType("", "", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * Audio documents are tagged with AudioConstant.s.
     */
    public static Object $AudioDocument_$r$AudioDocument$r$type(Strand __strand) {
        Object result = AudioConstant.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(AudioConstant.s);
        BFiniteType finiteType = new BFiniteType("", "", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * File documents are tagged with FileConstant.s.
     */
    public static Object $FileDocument_$r$FileDocument$r$type(Strand __strand) {
        Object result = FileConstant.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(FileConstant.s);
        BFiniteType finiteType = new BFiniteType("", "", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * Binary documents are tagged with BinaryConstant.s, the last of the singleton tag defaults in
     * this run.
     */
    public static Object $BinaryDocument_$r$BinaryDocument$r$type(Strand __strand) {
        Object result = BinaryConstant.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(BinaryConstant.s);
        BFiniteType finiteType = new BFiniteType("", "", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * Query parameter style defaults to the FORM constant, narrowed the same way as the other
     * singleton defaults.
     */
    public static Object $QueryParamEncoding_$r$QueryParamEncoding$r$style(Strand __strand) {
        Object result = FormStyleConstant.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(FormStyleConstant.s);
        BFiniteType finiteType = new BFiniteType("$anonType$FORM$_0", "FORM", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * Explode defaults to true, paired with the FORM style above.
     */
    public static boolean $QueryParamEncoding_$r$QueryParamEncoding$r$explode(Strand __strand) {
        return true;
    }

    /**
     * StringSchema's type is FormStyle-like singleton narrowing of StringLiteral.s under the
     * STRING finite type; MediaType's schema default further down reaches this value only through
     * the StringSchema type global.
     */
    public static Object $StringSchema_$r$StringSchema$r$type(Strand __strand) {
        Object result = StringLiteral.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(StringLiteral.s);
        BFiniteType finiteType = new BFiniteType("$anonType$STRING$_0", "STRING", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * ArraySchema's type is ArrayString.s narrowed to the ARRAY singleton; ArrayInputSchema does
     * the same, while JsonArraySchema returns the same constant without any check.
     */
    public static Object $ArraySchema_$r$ArraySchema$r$type(Strand __strand) {
        Object result = ArrayString.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(ArrayString.s);
        BFiniteType finiteType = new BFiniteType("$anonType$ARRAY$_0", "ARRAY", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * Builds a one-field StringSchema record. The type value comes from the function stored in the
     * StringSchema type global, not from the method above, so whatever that global holds decides
     * it. The single entry pairs TypeKey.s with that value, and the StringSchema typedesc
     * instantiates the record from it; the result is returned as Object without a cast.
     */
    public static Object $MediaType_$r$MediaType$r$schema(Strand __strand) {
        BString typeKey = TypeKey.s;
        Object type = $StringSchema_$r$StringSchema$r$type.v.function.apply(new Object[]{__strand});
        TypedescValue typedesc = $td$StringSchema.v;
        // The array length of 1 matches the one entry written; adding a field here needs a larger
        // array and another assignment, or instantiate would see a null slot.
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[1];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(typeKey, type);
        return typedesc.instantiate(entries);
    }

    /**
     * ObjectInputSchema's type is ObjectKey.s narrowed to the OBJECT singleton;
     * HttpToolJsonSchema's type reaches this default through its global.
     */
    public static Object $ObjectInputSchema_$r$ObjectInputSchema$r$type(Strand __strand) {
        Object result = ObjectKey.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(ObjectKey.s);
        BFiniteType finiteType = new BFiniteType("$anonType$OBJECT$_0", "OBJECT", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * Same constant and finite-type name as ArraySchema's type, built separately on each call.
     */
    public static Object $ArrayInputSchema_$r$ArrayInputSchema$r$type(Strand __strand) {
        Object result = ArrayString.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(ArrayString.s);
        BFiniteType finiteType = new BFiniteType("$anonType$ARRAY$_0", "ARRAY", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * Description extraction is off by default; the readonly variant further down returns the same
     * literal.
     */
    public static boolean $AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDescription(Strand __strand) {
        return false;
    }

    /**
     * Default extraction is off by default as well.
     */
    public static boolean $AdditionInfoFlags_$r$AdditionInfoFlags$r$extractDefault(Strand __strand) {
        return false;
    }

    /**
     * A metadata filter compares with the EQUAL operator unless another is set; the readonly
     * variant reads this through its global.
     */
    public static Object $MetadataFilter_$r$MetadataFilter$r$operator(Strand __strand) {
        Object result = EqualsOperatorConstant.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(EqualsOperatorConstant.s);
        BFiniteType finiteType = new BFiniteType("$anonType$EQUAL$_0", "EQUAL", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * Multiple metadata filters combine with AND unless another condition is set.
     */
    public static Object $MetadataFilters_$r$MetadataFilters$r$condition(Strand __strand) {
        Object result = AndConstant.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(AndConstant.s);
        BFiniteType finiteType = new BFiniteType("$anonType$AND$_0", "AND", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * A vector store query returns up to 10 matches by default, held as a Java long.
     */
    public static long $VectorStoreQuery_$r$VectorStoreQuery$r$topK(Strand __strand) {
        return 10L;
    }

    /**
     * The trim overflow handler removes 1 item per trim by default.
     */
    public static long $TrimOverflowHandlerConfiguration_$r$TrimOverflowHandlerConfiguration$r$trimCount(Strand __strand) {
        return 1L;
    }

    /**
     * Returns the object already held in defaultSummarizationPrompt's v field, not a new one, so
     * every record defaulted here refers to that same prompt object, and a change made through one
     * reference is seen through all of them.
     */
    public static BObject $ModelAssistedOverflowHandlerConfiguration_$r$ModelAssistedOverflowHandlerConfiguration$r$prompt(Strand __strand) {
        return defaultSummarizationPrompt.v;
    }

    /**
     * Returns ArrayString.s directly as a BString, with no finite-type check, unlike ArraySchema
     * and ArrayInputSchema, which narrow the same constant before returning it.
     */
    public static BString $JsonArraySchema_$r$JsonArraySchema$r$type(Strand __strand) {
        return ArrayString.s;
    }

    /**
     * Borrows ObjectInputSchema's type default by calling the function in that record's type
     * global with the same strand.
     */
    public static Object $r$HttpToolJsonSchema$r$type(Strand __strand) {
        return $ObjectInputSchema_$r$ObjectInputSchema$r$type.v.function.apply(new Object[]{__strand});
    }

    /**
     * The ChatClientConfiguration defaults from here through validation each forward to the
     * matching http ClientConfiguration default. Map-typed fields are cast to MapValueImpl and
     * returned as MapValue, so a non-map result throws ClassCastException here.
     */
    public static MapValue $r$ChatClientConfiguration$r$responseLimits(Strand __strand) {
        return (MapValueImpl) $r$ClientConfiguration$r$responseLimits.v.function.apply(new Object[]{__strand});
    }

    /**
     * Cache settings come straight from the http client default, cast to MapValueImpl.
     */
    public static MapValue $r$ChatClientConfiguration$r$cache(Strand __strand) {
        return (MapValueImpl) $r$ClientConfiguration$r$cache.v.function.apply(new Object[]{__strand});
    }

    /**
     * Cookie config, auth, retry and pool defaults are passed through as Object with no cast, so
     * any value the http default returns, nil included, is accepted.
     */
    public static Object $r$ChatClientConfiguration$r$cookieConfig(Strand __strand) {
        return $r$ClientConfiguration$r$cookieConfig.v.function.apply(new Object[]{__strand});
    }

    public static Object $r$ChatClientConfiguration$r$auth(Strand __strand) {
        return $r$ClientConfiguration$r$auth.v.function.apply(new Object[]{__strand});
    }

    public static Object $r$ChatClientConfiguration$r$retryConfig(Strand __strand) {
        return $r$ClientConfiguration$r$retryConfig.v.function.apply(new Object[]{__strand});
    }

    public static Object $r$ChatClientConfiguration$r$poolConfig(Strand __strand) {
        return $r$ClientConfiguration$r$poolConfig.v.function.apply(new Object[]{__strand});
    }

    public static DecimalValue $r$ChatClientConfiguration$r$timeout(Strand __strand) {
        // anyToDecimal converts the http timeout default to a DecimalValue, so a numeric default
        // of another Ballerina type is converted rather than rejected by a cast.
        return TypeChecker.anyToDecimal($r$ClientConfiguration$r$timeout.v.function.apply(new Object[]{__strand}));
    }

    public static BString $r$ChatClientConfiguration$r$forwarded(Strand __strand) {
        // Forwarded is cast to BString; the http default has to be a string for this to succeed.
        return (BString) $r$ClientConfiguration$r$forwarded.v.function.apply(new Object[]{__strand});
    }

    public static MapValue $r$ChatClientConfiguration$r$socketConfig(Strand __strand) {
        // Socket configuration is taken from the http default and cast to MapValueImpl, as with
        // the other map fields.
        return (MapValueImpl) $r$ClientConfiguration$r$socketConfig.v.function.apply(new Object[]{__strand});
    }

    public static boolean $r$ChatClientConfiguration$r$laxDataBinding(Strand __strand) {
        // Lax data binding follows the http default, unboxed from Boolean;
        // StreamableHttpClientTransportConfig instead hard-codes false.
        return (Boolean) $r$ClientConfiguration$r$laxDataBinding.v.function.apply(new Object[]{__strand});
    }

    public static Object $r$ChatClientConfiguration$r$proxy(Strand __strand) {
        return $r$ClientConfiguration$r$proxy.v.function.apply(new Object[]{__strand});
    }

    public static Object $r$ChatClientConfiguration$r$httpVersion(Strand __strand) {
        return $r$ClientConfiguration$r$httpVersion.v.function.apply(new Object[]{__strand});
    }

    public static Object $r$ChatClientConfiguration$r$followRedirects(Strand __strand) {
        return $r$ClientConfiguration$r$followRedirects.v.function.apply(new Object[]{__strand});
    }

    public static Object $r$ChatClientConfiguration$r$secureSocket(Strand __strand) {
        // Unlike its neighbours, secureSocket reads the global named with the ClientConfiguration_
        // prefix, not the $r$ClientConfiguration$r$ form used for the other fields.
        return $ClientConfiguration_$r$ClientConfiguration$r$secureSocket.v.function.apply(new Object[]{__strand});
    }

    public static Object $r$ChatClientConfiguration$r$circuitBreaker(Strand __strand) {
        return $r$ClientConfiguration$r$circuitBreaker.v.function.apply(new Object[]{__strand});
    }

    public static MapValue $r$ChatClientConfiguration$r$http2Settings(Strand __strand) {
        // HTTP/2 settings come from the http default, cast to MapValueImpl.
        return (MapValueImpl) $r$ClientConfiguration$r$http2Settings.v.function.apply(new Object[]{__strand});
    }

    public static Object $r$ChatClientConfiguration$r$compression(Strand __strand) {
        return $r$ClientConfiguration$r$compression.v.function.apply(new Object[]{__strand});
    }

    public static MapValue $r$ChatClientConfiguration$r$http1Settings(Strand __strand) {
        // HTTP/1 settings come from the http default, cast to MapValueImpl.
        return (MapValueImpl) $r$ClientConfiguration$r$http1Settings.v.function.apply(new Object[]{__strand});
    }

    public static boolean $r$ChatClientConfiguration$r$validation(Strand __strand) {
        // Validation follows the http default, unboxed from Boolean; a null default would throw
        // NullPointerException here.
        return (Boolean) $r$ClientConfiguration$r$validation.v.function.apply(new Object[]{__strand});
    }

    /**
     * Connection httpVersion defaults to Version2Point0.s narrowed to a singleton finite type
     * whose name and member text are the same string.
     */
    public static Object $ConnectionConfig_$r$ConnectionConfig$r$httpVersion(Strand __strand) {
        Object result = Version2Point0.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(Version2Point0.s);
        BFiniteType finiteType = new BFiniteType("$anonType$HTTP_2_0$_0", "$anonType$HTTP_2_0$_0", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * Builds http1Settings as a ClientHttp1Settings record from the http module's own proxy,
     * keepAlive and chunking defaults, each fetched through its global with the strand. A new
     * typedesc wraps ClientHttp1Settings.get() on every call. The three values stay Object, so no
     * cast is applied before they go into the record.
     */
    public static MapValue $ConnectionConfig_$r$ConnectionConfig$r$http1Settings(Strand __strand) {
        TypedescValue typedesc = new $ClientHttp1Settings(ClientHttp1Settings.get());
        BString proxyKey = ProxyKey.s;
        Object proxy = $ClientHttp1Settings_$r$ClientHttp1Settings$r$proxy.v.function.apply(new Object[]{__strand});
        BString keepAliveKey = KeepAliveConstant.s;
        Object keepAlive = $ClientHttp1Settings_$r$ClientHttp1Settings$r$keepAlive.v.function.apply(new Object[]{__strand});
        BString chunkingKey = ChunkingConstant.s;
        Object chunking = $ClientHttp1Settings_$r$ClientHttp1Settings$r$chunking.v.function.apply(new Object[]{__strand});
        // Length 3 matches the three entries below, written in proxy, keepAlive, chunking order;
        // adding a field needs both a larger array and a new assignment.
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[3];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(proxyKey, proxy);
        entries[1] = new MappingInitialValueEntry.KeyValueEntry(keepAliveKey, keepAlive);
        entries[2] = new MappingInitialValueEntry.KeyValueEntry(chunkingKey, chunking);
        return (MapValue) typedesc.instantiate(entries);
    }

    public static MapValue $ConnectionConfig_$r$ConnectionConfig$r$http2Settings(Strand __strand) {
        // HTTP/2 settings record: the initial window size goes through anyToInt into a Java long
        // and the prior-knowledge flag is unboxed from Boolean, then both are boxed again when
        // stored as entry values.
        TypedescValue typedesc = new $ClientHttp2Settings(ClientHttp2Settings.get());
        BString windowSizeKey = Http2InitialWindowSizeKey.s;
        long windowSize = TypeChecker.anyToInt($ClientHttp2Settings_$r$ClientHttp2Settings$r$http2InitialWindowSize.v.function.apply(new Object[]{__strand}));
        BString priorKnowledgeKey = Http2PriorKnowledgeConstant.s;
        boolean priorKnowledge = (Boolean) $ClientHttp2Settings_$r$ClientHttp2Settings$r$http2PriorKnowledge.v.function.apply(new Object[]{__strand});
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[2];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(windowSizeKey, windowSize);
        entries[1] = new MappingInitialValueEntry.KeyValueEntry(priorKnowledgeKey, priorKnowledge);
        return (MapValue) typedesc.instantiate(entries);
    }

    /**
     * The decimal is parsed from the string "60", so the 60-unit connection timeout is exact; the
     * streamable transport uses "30" instead.
     */
    public static DecimalValue $ConnectionConfig_$r$ConnectionConfig$r$timeout(Strand __strand) {
        return new DecimalValue("60");
    }

    /**
     * Forwarded handling defaults to DisableConstant.s, returned as a plain BString with no
     * finite-type check.
     */
    public static BString $ConnectionConfig_$r$ConnectionConfig$r$forwarded(Strand __strand) {
        return DisableConstant.s;
    }

    /**
     * Cache record from five http CacheConfig defaults: evictionFactor through anyToFloat into a
     * double, capacity through anyToInt into a long, enabled and isShared unboxed from Boolean,
     * and policy left as Object. The entries array of length 5 holds them in that order before the
     * CacheConfig typedesc instantiates the record.
     */
    public static MapValue $ConnectionConfig_$r$ConnectionConfig$r$cache(Strand __strand) {
        TypedescValue typedesc = new $CacheConfig(CacheConfig.get());
        BString evictionFactorKey = EvictionFactorKey.s;
        double evictionFactor = TypeChecker.anyToFloat($CacheConfig_$r$CacheConfig$r$evictionFactor.v.function.apply(new Object[]{__strand}));
        BString enabledKey = EnabledConstant.s;
        boolean enabled = (Boolean) $CacheConfig_$r$CacheConfig$r$enabled.v.function.apply(new Object[]{__strand});
        BString isSharedKey = IsSharedConstant.s;
        boolean isShared = (Boolean) $CacheConfig_$r$CacheConfig$r$isShared.v.function.apply(new Object[]{__strand});
        BString capacityKey = CapacityKey.s;
        long capacity = TypeChecker.anyToInt($CacheConfig_$r$CacheConfig$r$capacity.v.function.apply(new Object[]{__strand}));
        BString policyKey = PolicyConstant.s;
        Object policy = $CacheConfig_$r$CacheConfig$r$policy.v.function.apply(new Object[]{__strand});
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[5];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(evictionFactorKey, evictionFactor);
        entries[1] = new MappingInitialValueEntry.KeyValueEntry(enabledKey, enabled);
        entries[2] = new MappingInitialValueEntry.KeyValueEntry(isSharedKey, isShared);
        entries[3] = new MappingInitialValueEntry.KeyValueEntry(capacityKey, capacity);
        entries[4] = new MappingInitialValueEntry.KeyValueEntry(policyKey, policy);
        return (MapValue) typedesc.instantiate(entries);
    }

    /**
     * Compression defaults to AutoMode.s, narrowed to a singleton finite type whose name and
     * member text match.
     */
    public static Object $ConnectionConfig_$r$ConnectionConfig$r$compression(Strand __strand) {
        Object result = AutoMode.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(AutoMode.s);
        BFiniteType finiteType = new BFiniteType("$anonType$COMPRESSION_AUTO$_0", "$anonType$COMPRESSION_AUTO$_0", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * Response limits record from three http defaults, each converted with anyToInt into a long:
     * maximum entity body size, maximum status line length and maximum header size, stored in that
     * order.
     */
    public static MapValue $ConnectionConfig_$r$ConnectionConfig$r$responseLimits(Strand __strand) {
        TypedescValue typedesc = new $ResponseLimitConfigs(ResponseLimitConfigs.get());
        BString maxEntityBodySizeKey = MaxEntityBodySizeConstant.s;
        long maxEntityBodySize = TypeChecker.anyToInt($ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxEntityBodySize.v.function.apply(new Object[]{__strand}));
        BString maxStatusLineLengthKey = MaxStatusLineLengthConstant.s;
        long maxStatusLineLength = TypeChecker.anyToInt($ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxStatusLineLength.v.function.apply(new Object[]{__strand}));
        BString maxHeaderSizeKey = MaxHeaderSizeKey.s;
        long maxHeaderSize = TypeChecker.anyToInt($ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxHeaderSize.v.function.apply(new Object[]{__strand}));
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[3];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(maxEntityBodySizeKey, maxEntityBodySize);
        entries[1] = new MappingInitialValueEntry.KeyValueEntry(maxStatusLineLengthKey, maxStatusLineLength);
        entries[2] = new MappingInitialValueEntry.KeyValueEntry(maxHeaderSizeKey, maxHeaderSize);
        return (MapValue) typedesc.instantiate(entries);
    }

    /**
     * Validation is on by default for connections.
     */
    public static boolean $ConnectionConfig_$r$ConnectionConfig$r$validation(Strand __strand) {
        return true;
    }

    /**
     * A retry count of 0 means no retries unless a caller raises it.
     */
    public static long $RetryConfig_$r$RetryConfig$r$count(Strand __strand) {
        return 0L;
    }

    /**
     * Same HTTP 2.0 singleton as ConnectionConfig's httpVersion, built again independently.
     */
    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$httpVersion(Strand __strand) {
        Object result = Version2Point0.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(Version2Point0.s);
        BFiniteType finiteType = new BFiniteType("$anonType$HTTP_2_0$_0", "$anonType$HTTP_2_0$_0", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    /**
     * Identical in steps to ConnectionConfig's http1Settings; edits to one should be copied to the
     * other to keep the two transports' defaults equal.
     */
    public static MapValue $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http1Settings(Strand __strand) {
        TypedescValue typedesc = new $ClientHttp1Settings(ClientHttp1Settings.get());
        BString proxyKey = ProxyKey.s;
        Object proxy = $ClientHttp1Settings_$r$ClientHttp1Settings$r$proxy.v.function.apply(new Object[]{__strand});
        BString keepAliveKey = KeepAliveConstant.s;
        Object keepAlive = $ClientHttp1Settings_$r$ClientHttp1Settings$r$keepAlive.v.function.apply(new Object[]{__strand});
        BString chunkingKey = ChunkingConstant.s;
        Object chunking = $ClientHttp1Settings_$r$ClientHttp1Settings$r$chunking.v.function.apply(new Object[]{__strand});
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[3];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(proxyKey, proxy);
        entries[1] = new MappingInitialValueEntry.KeyValueEntry(keepAliveKey, keepAlive);
        entries[2] = new MappingInitialValueEntry.KeyValueEntry(chunkingKey, chunking);
        return (MapValue) typedesc.instantiate(entries);
    }

    /**
     * Identical in steps to ConnectionConfig's http2Settings, with the window size converted by
     * anyToInt and the prior-knowledge flag unboxed.
     */
    public static MapValue $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$http2Settings(Strand __strand) {
        TypedescValue typedesc = new $ClientHttp2Settings(ClientHttp2Settings.get());
        BString windowSizeKey = Http2InitialWindowSizeKey.s;
        long windowSize = TypeChecker.anyToInt($ClientHttp2Settings_$r$ClientHttp2Settings$r$http2InitialWindowSize.v.function.apply(new Object[]{__strand}));
        BString priorKnowledgeKey = Http2PriorKnowledgeConstant.s;
        boolean priorKnowledge = (Boolean) $ClientHttp2Settings_$r$ClientHttp2Settings$r$http2PriorKnowledge.v.function.apply(new Object[]{__strand});
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[2];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(windowSizeKey, windowSize);
        entries[1] = new MappingInitialValueEntry.KeyValueEntry(priorKnowledgeKey, priorKnowledge);
        return (MapValue) typedesc.instantiate(entries);
    }

    /**
     * Thirty, parsed exactly from the string, half of ConnectionConfig's 60.
     */
    public static DecimalValue $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$timeout(Strand __strand) {
        return new DecimalValue("30");
    }

    /**
     * Forwarded handling is disabled, matching ConnectionConfig.
     */
    public static BString $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$forwarded(Strand __strand) {
        return DisableConstant.s;
    }

    /**
     * Redirect following, pooling, circuit breaking, retries, cookies, auth, proxy and secure
     * socket all default to nil for this transport, where ChatClientConfiguration forwards them to
     * the http defaults.
     */
    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$followRedirects(Strand __strand) {
        return null;
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$poolConfig(Strand __strand) {
        return null;
    }

    /**
     * Same five-field cache record as ConnectionConfig's cache, built by the same sequence of http
     * defaults and conversions.
     */
    public static MapValue $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cache(Strand __strand) {
        TypedescValue typedesc = new $CacheConfig(CacheConfig.get());
        BString evictionFactorKey = EvictionFactorKey.s;
        double evictionFactor = TypeChecker.anyToFloat($CacheConfig_$r$CacheConfig$r$evictionFactor.v.function.apply(new Object[]{__strand}));
        BString enabledKey = EnabledConstant.s;
        boolean enabled = (Boolean) $CacheConfig_$r$CacheConfig$r$enabled.v.function.apply(new Object[]{__strand});
        BString isSharedKey = IsSharedConstant.s;
        boolean isShared = (Boolean) $CacheConfig_$r$CacheConfig$r$isShared.v.function.apply(new Object[]{__strand});
        BString capacityKey = CapacityKey.s;
        long capacity = TypeChecker.anyToInt($CacheConfig_$r$CacheConfig$r$capacity.v.function.apply(new Object[]{__strand}));
        BString policyKey = PolicyConstant.s;
        Object policy = $CacheConfig_$r$CacheConfig$r$policy.v.function.apply(new Object[]{__strand});
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[5];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(evictionFactorKey, evictionFactor);
        entries[1] = new MappingInitialValueEntry.KeyValueEntry(enabledKey, enabled);
        entries[2] = new MappingInitialValueEntry.KeyValueEntry(isSharedKey, isShared);
        entries[3] = new MappingInitialValueEntry.KeyValueEntry(capacityKey, capacity);
        entries[4] = new MappingInitialValueEntry.KeyValueEntry(policyKey, policy);
        return (MapValue) typedesc.instantiate(entries);
    }

    /**
     * Compression defaults to the same AutoMode singleton as ConnectionConfig.
     */
    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$compression(Strand __strand) {
        Object result = AutoMode.s;
        Set<Object> values = new LinkedHashSet<>();
        values.add(AutoMode.s);
        BFiniteType finiteType = new BFiniteType("$anonType$COMPRESSION_AUTO$_0", "$anonType$COMPRESSION_AUTO$_0", values, 6);
        return TypeChecker.checkCast(result, finiteType);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$circuitBreaker(Strand __strand) {
        return null;
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$retryConfig(Strand __strand) {
        return null;
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$cookieConfig(Strand __strand) {
        return null;
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$auth(Strand __strand) {
        return null;
    }

    /**
     * Same three-field response limits record as ConnectionConfig, with each limit converted to a
     * long through anyToInt.
     */
    public static MapValue $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$responseLimits(Strand __strand) {
        TypedescValue typedesc = new $ResponseLimitConfigs(ResponseLimitConfigs.get());
        BString maxEntityBodySizeKey = MaxEntityBodySizeConstant.s;
        long maxEntityBodySize = TypeChecker.anyToInt($ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxEntityBodySize.v.function.apply(new Object[]{__strand}));
        BString maxStatusLineLengthKey = MaxStatusLineLengthConstant.s;
        long maxStatusLineLength = TypeChecker.anyToInt($ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxStatusLineLength.v.function.apply(new Object[]{__strand}));
        BString maxHeaderSizeKey = MaxHeaderSizeKey.s;
        long maxHeaderSize = TypeChecker.anyToInt($ResponseLimitConfigs_$r$ResponseLimitConfigs$r$maxHeaderSize.v.function.apply(new Object[]{__strand}));
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[3];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(maxEntityBodySizeKey, maxEntityBodySize);
        entries[1] = new MappingInitialValueEntry.KeyValueEntry(maxStatusLineLengthKey, maxStatusLineLength);
        entries[2] = new MappingInitialValueEntry.KeyValueEntry(maxHeaderSizeKey, maxHeaderSize);
        return (MapValue) typedesc.instantiate(entries);
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$proxy(Strand __strand) {
        return null;
    }

    /**
     * Validation is on, matching ConnectionConfig.
     */
    public static boolean $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$validation(Strand __strand) {
        return true;
    }

    /**
     * Socket configuration record from six http ClientSocketConfig defaults: socketReuse,
     * keepAlive and tcpNoDelay unboxed from Boolean, the receive and send buffer sizes through
     * anyToInt into longs, and connectTimeOut through anyToDecimal. A null Boolean default would
     * throw NullPointerException while unboxing, before any entry is built.
     */
    public static MapValue $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$socketConfig(Strand __strand) {
        TypedescValue typedesc = new $ClientSocketConfig(ClientSocketConfig.get());
        BString socketReuseKey = SocketReuseKey.s;
        boolean socketReuse = (Boolean) $ClientSocketConfig_$r$ClientSocketConfig$r$socketReuse.v.function.apply(new Object[]{__strand});
        BString receiveBufferSizeKey = ReceiveBufferSizeKey.s;
        long receiveBufferSize = TypeChecker.anyToInt($ClientSocketConfig_$r$ClientSocketConfig$r$receiveBufferSize.v.function.apply(new Object[]{__strand}));
        BString keepAliveKey = KeepAliveConstant.s;
        boolean keepAlive = (Boolean) $ClientSocketConfig_$r$ClientSocketConfig$r$keepAlive.v.function.apply(new Object[]{__strand});
        BString sendBufferSizeKey = SendBufferSizeKey.s;
        long sendBufferSize = TypeChecker.anyToInt($ClientSocketConfig_$r$ClientSocketConfig$r$sendBufferSize.v.function.apply(new Object[]{__strand}));
        BString connectTimeOutKey = ConnectTimeOutKey.s;
        DecimalValue connectTimeOut = TypeChecker.anyToDecimal($ClientSocketConfig_$r$ClientSocketConfig$r$connectTimeOut.v.function.apply(new Object[]{__strand}));
        BString tcpNoDelayKey = TcpNoDelayKey.s;
        boolean tcpNoDelay = (Boolean) $ClientSocketConfig_$r$ClientSocketConfig$r$tcpNoDelay.v.function.apply(new Object[]{__strand});
        // Six slots for the six entries below; the keepAlive key reuses KeepAliveConstant.s, the
        // same key string used in the http1Settings record.
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[6];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(socketReuseKey, socketReuse);
        entries[1] = new MappingInitialValueEntry.KeyValueEntry(receiveBufferSizeKey, receiveBufferSize);
        entries[2] = new MappingInitialValueEntry.KeyValueEntry(keepAliveKey, keepAlive);
        entries[3] = new MappingInitialValueEntry.KeyValueEntry(sendBufferSizeKey, sendBufferSize);
        entries[4] = new MappingInitialValueEntry.KeyValueEntry(connectTimeOutKey, connectTimeOut);
        entries[5] = new MappingInitialValueEntry.KeyValueEntry(tcpNoDelayKey, tcpNoDelay);
        return (MapValue) typedesc.instantiate(entries);
    }

    /**
     * Hard-coded false, where ChatClientConfiguration instead takes the http module's
     * laxDataBinding default.
     */
    public static boolean $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$laxDataBinding(Strand __strand) {
        return false;
    }

    public static Object $StreamableHttpClientTransportConfig_$r$StreamableHttpClientTransportConfig$r$secureSocket(Strand __strand) {
        return null;
    }

    /**
     * The readonly AdditionInfoFlags, TrimOverflowHandlerConfiguration and VectorStoreQuery
     * variants repeat their literals (false, false, 1, 10) directly and do not call the matching
     * methods above, so a changed default must be edited in both places.
     */
    public static boolean $gen$$r$_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_$r$extractDefault_2(Strand __strand) {
        return false;
    }

    public static boolean $gen$$r$_ballerina_0047ai_00581_0058AdditionInfoFlags___readonly_$r$extractDescription_2(Strand __strand) {
        return false;
    }

    public static long $gen$$r$_ballerina_0047ai_00581_0058TrimOverflowHandlerConfiguration___readonly_$r$trimCount_2(Strand __strand) {
        return 1L;
    }

    /**
     * The readonly operator delegates to the MetadataFilter operator global and returns its result
     * uncast.
     */
    public static Object $gen$$r$_ballerina_0047ai_00581_0058MetadataFilter___readonly_$r$operator_2(Strand __strand) {
        return $MetadataFilter_$r$MetadataFilter$r$operator.v.function.apply(new Object[]{__strand});
    }

    /**
     * The readonly condition delegates to the MetadataFilters condition global and returns its
     * result uncast.
     */
    public static Object $gen$$r$_ballerina_0047ai_00581_0058MetadataFilters___readonly_$r$condition_2(Strand __strand) {
        return $MetadataFilters_$r$MetadataFilters$r$condition.v.function.apply(new Object[]{__strand});
    }

    public static long $gen$$r$_ballerina_0047ai_00581_0058VectorStoreQuery___readonly_$r$topK_2(Strand __strand) {
        return 10L;
    }

    /**
     * Builds the annotation map from the value produced by the function stored in the parameter map.
     */
    public static MapValue $annot_func$_649(Strand __strand, MapValue paramMap) {
        // A new map<any> typedesc is created per call to hold the resulting single-entry
        // annotation map.
        TypedescValue typedesc = new TypedescValueImpl(new BMapType(PredefinedTypes.TYPE_ANY, false));
        BString fieldKey = ContentFilterResultsFieldName.s;
        BString functionKey = AnnotationFunctionName.s;
        // paramMap has to be a MapValueImpl whose entry under AnnotationFunctionName.s holds a
        // function value. If that key is absent, get returns null and reading function throws
        // NullPointerException; a non-function value throws ClassCastException. The function is
        // called with the strand, and its result must itself be a MapValueImpl.
        MapValueImpl fieldValue = (MapValueImpl) ((FPValue) ((MapValueImpl) paramMap).get(functionKey)).function
                .apply(new Object[]{__strand});
        // The produced map is stored as the only entry, under ContentFilterResultsFieldName.s, so
        // callers read it one level down.
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[1];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(fieldKey, fieldValue);
        return (MapValue) typedesc.instantiate(entries);
    }

    /**
     * Builds the chat service annotation map: a map<any> with one entry whose key is
     * RequestParamName.s and whose value is the map returned by
     * types_2.$annot_func$typesInnerAnnotation. Callers therefore reach the inner annotation data
     * one level down under that parameter key.
     */
    public static MapValue chatServiceAnnotations(Strand __strand) {
        TypedescValue typedesc = new TypedescValueImpl(new BMapType(PredefinedTypes.TYPE_ANY, false));
        BString paramKey = RequestParamName.s;
        // The inner annotation map is computed on every call with the same strand, before the
        // outer map is created, so each outer map gets its own result from that call.
        MapValue paramValue = types_2.$annot_func$typesInnerAnnotation(__strand);
        BMapInitialValueEntry[] entries = new BMapInitialValueEntry[1];
        entries[0] = new MappingInitialValueEntry.KeyValueEntry(paramKey, paramValue);
        return (MapValue) typedesc.instantiate(entries);
    }
}
