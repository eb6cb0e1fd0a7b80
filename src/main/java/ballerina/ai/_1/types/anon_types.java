/*
 * Resolves an integer type id to a Ballerina runtime Type object, so callers can get a type by its
 * id alone. The public entry point hands the id and a display name to a private lookup that holds
 * one large switch. Each case calls the static get() of one type class, drawn from the union,
 * record, object and error type packages and from constants.type_ref_types. The name plays no part
 * in a successful lookup; it is only used in the error raised for an id that no case matches. No
 * state is kept between calls, so calls can come in any order.
 */
package ballerina.ai._1.types;

import ballerina.ai._1.types.error_types.$anonIntersectionErrorType$_0;
import ballerina.ai._1.types.error_types.$anonType$MaxIterationExceededError$_1;
import ballerina.ai._1.types.object_types.$anonType$ContextEntry$_0;
import ballerina.ai._1.types.object_types.IteratorReturnType;
import ballerina.ai._1.types.object_types.$anonType$serviceObj$invokeOnChatMessageFunction$_0;
import ballerina.ai._1.types.record_types.ExecutionStepsRecord;
import ballerina.ai._1.types.record_types.$anonType$MemoryChatSystemMessage$_0;
import ballerina.ai._1.types.record_types.$anonType$MemoryChatUserMessage$_0;
import ballerina.ai._1.types.record_types.$anonType$anyRecord$getDeepObjectStyleRequest$_0;
import ballerina.ai._1.types.record_types.$anonType$authData$Code$_0;
import ballerina.ai._1.types.record_types.$anonType$headers$HttpOutput$_0;
import ballerina.ai._1.types.record_types.$anonType$image_url$ImageContentPart$_0;
import ballerina.ai._1.types.record_types.$anonType$properties$HttpToolJsonSchema$_0;
import ballerina.ai._1.types.record_types.$anonType$return$next$return$iterator$_0;
import ballerina.ai._1.types.record_types.$anonType$return$visitContent$_0;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047http_00582_0058$anonType$certValidation$ClientSecureSocket$_0___readonly_;
import ballerina.ai._1.types.record_types._ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_;
import ballerina.ai._1.types.union_types.$anonType$ACTION_ARGUEMENTS_KEY$_0;
import ballerina.ai._1.types.union_types.$anonType$ACTION_KEY$_0;
import ballerina.ai._1.types.union_types.$anonType$ACTION_NAME_KEY$_0;
import ballerina.ai._1.types.union_types.$anonType$AMPERSAND$_0;
import ballerina.ai._1.types.union_types.$anonType$AND$_0;
import ballerina.ai._1.types.union_types.$anonType$APPLICATION_JSON$_0;
import ballerina.ai._1.types.union_types.$anonType$APPLICATION_X_WWW_FORM_URLENCODED$_0;
import ballerina.ai._1.types.union_types.$anonType$ARRAY$_0;
import ballerina.ai._1.types.union_types.$anonType$ASSISTANT$_0;
import ballerina.ai._1.types.union_types.$anonType$AUTHN_HEADER$_0;
import ballerina.ai._1.types.union_types.$anonType$AUTHORIZATION_CODE$_0;
import ballerina.ai._1.types.union_types.$anonType$AUTHORIZE$_0;
import ballerina.ai._1.types.union_types.$anonType$AUTO$_0;
import ballerina.ai._1.types.union_types.$anonType$BACKTICKS$_0;
import ballerina.ai._1.types.union_types.$anonType$BOOLEAN$_0;
import ballerina.ai._1.types.union_types.$anonType$CHARACTER$_0;
import ballerina.ai._1.types.union_types.$anonType$CODE$_0;
import ballerina.ai._1.types.union_types.$anonType$CODE_BLOCK$_0;
import ballerina.ai._1.types.union_types.$anonType$CODE_CHALLENGE_S256$_0;
import ballerina.ai._1.types.union_types.$anonType$CONTENT_TYPE_HEADER$_0;
import ballerina.ai._1.types.union_types.$anonType$CONVERSION_ERROR$_0;
import ballerina.ai._1.types.union_types.$anonType$COOKIE$_0;
import ballerina.ai._1.constants.type_ref_types.$anonType$COSINE$_0;
import ballerina.ai._1.constants.type_ref_types.$anonType$DASH$_0;
import ballerina.ai._1.constants.type_ref_types.$anonType$DEEPOBJECT$_0;
import ballerina.ai._1.constants.type_ref_types.$anonType$DEFAULT_EXECUTION_ID$_0;
import ballerina.ai._1.constants.type_ref_types.$anonType$DEFAULT_MINIMUM_MAX_ITERATIONS$_0;
import ballerina.ai._1.constants.type_ref_types.$anonType$DEFAULT_SESSION_ID$_0;
import ballerina.ai._1.constants.type_ref_types.$anonType$DEFAULT_TEMPERATURE$_0;
import ballerina.ai._1.constants.type_ref_types.$anonType$DELETE$_0;
import ballerina.ai._1.constants.type_ref_types.$anonType$DENSE$_0;
import ballerina.ai._1.constants.type_ref_types.$anonType$DIRECT$_0;
import ballerina.ai._1.types.union_types.$anonType$DISABLE$_0;
import ballerina.ai._1.types.union_types.$anonType$DOCX$_0;
import ballerina.ai._1.types.union_types.$anonType$DOT_PRODUCT$_0;
import ballerina.ai._1.types.union_types.$anonType$EMPTY_STRING$_0;
import ballerina.ai._1.types.union_types.$anonType$EQUAL$_0;
import ballerina.ai._1.types.union_types.$anonType$EUCLIDEAN$_0;
import ballerina.ai._1.types.union_types.$anonType$FLOAT$_0;
import ballerina.ai._1.types.union_types.$anonType$FORM$_0;
import ballerina.ai._1.types.union_types.$anonType$FUNCTION$_0;
import ballerina.ai._1.types.union_types.$anonType$FUNCTION_CALL_AGENT$_0;
import ballerina.ai._1.types.union_types.$anonType$GET$_0;
import ballerina.ai._1.types.union_types.$anonType$GET_RESULTS_TOOL$_0;
import ballerina.ai._1.types.union_types.$anonType$GREATER_THAN$_0;
import ballerina.ai._1.types.union_types.$anonType$GREATER_THAN_OR_EQUAL$_0;
import ballerina.ai._1.types.union_types.$anonType$HEAD$_0;
import ballerina.ai._1.types.union_types.$anonType$HEADER$_0;
import ballerina.ai._1.types.union_types.$anonType$HORIZONTAL_LINE$_0;
import ballerina.ai._1.types.union_types.$anonType$HTM$_0;
import ballerina.ai._1.types.union_types.$anonType$HTML$_0;
import ballerina.ai._1.types.union_types.$anonType$HTML_HEADER$_0;
import ballerina.ai._1.types.union_types.$anonType$HTML_LINE$_0;
import ballerina.ai._1.types.union_types.$anonType$HTML_PARAGRAPH$_0;
import ballerina.ai._1.types.union_types.$anonType$HYBRID$_0;
import ballerina.ai._1.types.union_types.$anonType$IN$_0;
import ballerina.ai._1.types.union_types.$anonType$INFER_TOOL_COUNT$_0;
import ballerina.ai._1.types.union_types.$anonType$INTEGER$_0;
import ballerina.ai._1.types.union_types.$anonType$INTROSPECT$_0;
import ballerina.ai._1.types.union_types.$anonType$JSON_CONVERSION_ERROR$_0;
import ballerina.ai._1.types.union_types.$anonType$LABEL$_0;
import ballerina.ai._1.types.union_types.$anonType$LESS_THAN$_0;
import ballerina.ai._1.types.union_types.$anonType$LESS_THAN_OR_EQUAL$_0;
import ballerina.ai._1.types.union_types.$anonType$LINE$_0;
import ballerina.ai._1.types.union_types.$anonType$LLM_FILTER$_0;
import ballerina.ai._1.types.union_types.$anonType$MARKDOWN$_0;
import ballerina.ai._1.types.union_types.$anonType$MARKDOWN_HEADER$_0;
import ballerina.ai._1.types.union_types.$anonType$MATRIX$_0;
import ballerina.ai._1.types.union_types.$anonType$NOT_EQUAL$_0;
import ballerina.ai._1.types.union_types.$anonType$NOT_IN$_0;
import ballerina.ai._1.types.union_types.$anonType$NO_FILTER$_0;
import ballerina.ai._1.types.union_types.$anonType$NO_RELEVANT_RESPONSE_FROM_THE_LLM$_0;
import ballerina.ai._1.types.union_types.$anonType$NULL$_0;
import ballerina.ai._1.types.union_types.$anonType$NUMBER$_0;
import ballerina.ai._1.types.union_types.$anonType$OBJECT$_0;
import ballerina.ai._1.types.union_types.$anonType$OBSERVATION_KEY$_0;
import ballerina.ai._1.types.union_types.$anonType$OPENAPI_COMPONENTS_KEY$_0;
import ballerina.ai._1.types.union_types.$anonType$OPENAPI_PATTERN_DATE$_0;
import ballerina.ai._1.types.union_types.$anonType$OPENAPI_PATTERN_DATE_TIME$_0;
import ballerina.ai._1.types.union_types.$anonType$OPTIONS$_0;
import ballerina.ai._1.types.union_types.$anonType$OR$_0;
import ballerina.ai._1.types.union_types.$anonType$PARAGRAPH$_0;
import ballerina.ai._1.types.union_types.$anonType$PATCH$_0;
import ballerina.ai._1.types.union_types.$anonType$PATH$_0;
import ballerina.ai._1.types.union_types.$anonType$PDF$_0;
import ballerina.ai._1.types.union_types.$anonType$PIPEDELIMITED$_0;
import ballerina.ai._1.types.union_types.$anonType$PKCE_CODE_VERIFIER_CHARSET$_0;
import ballerina.ai._1.types.union_types.$anonType$POST$_0;
import ballerina.ai._1.types.union_types.$anonType$PPTX$_0;
import ballerina.ai._1.types.union_types.$anonType$PUT$_0;
import ballerina.ai._1.types.union_types.$anonType$QUERY$_0;
import ballerina.ai._1.types.union_types.$anonType$REACT_AGENT$_0;
import ballerina.ai._1.types.union_types.$anonType$RESULT$_0;
import ballerina.ai._1.types.union_types.$anonType$SCOPES$_0;
import ballerina.ai._1.types.union_types.$anonType$SENTENCE$_0;
import ballerina.ai._1.types.union_types.$anonType$SIMPLE$_0;
import ballerina.ai._1.types.union_types.$anonType$SPACE$_0;
import ballerina.ai._1.types.union_types.$anonType$SPACEDELIMITED$_0;
import ballerina.ai._1.types.union_types.$anonType$SPARSE$_0;
import ballerina.ai._1.types.union_types.$anonType$STRING$_0;
import ballerina.ai._1.types.union_types.$anonType$SYSTEM$_0;
import ballerina.ai._1.types.union_types.$anonType$THOUGHT_KEY$_0;
import ballerina.ai._1.types.union_types.$anonType$TOKEN$_0;
import ballerina.ai._1.types.union_types.$anonType$TOKEN_TYPE_HINT$_0;
import ballerina.ai._1.types.union_types.$anonType$TOKEN_WITH_EQUAL$_0;
import ballerina.ai._1.types.union_types.$anonType$UNDERSCORE$_0;
import ballerina.ai._1.types.union_types.$anonType$USER$_0;
import ballerina.ai._1.types.union_types.$anonType$UTF8_ENCODING$_0;
import ballerina.ai._1.types.union_types.$anonType$VECTOR_KNOWLDEGE_BASE$_0;
import ballerina.ai._1.types.union_types.$anonType$WORD$_0;
import ballerina.ai._1.types.union_types.$anonType$XML_CONTENT$_0;
import ballerina.ai._1.types.union_types.$anonType$XML_NAMESPACE$_0;
import ballerina.ai._1.constants.type_ref_types.MemoryChatSystemMessage;
import ballerina.ai._1.constants.type_ref_types.MemoryChatUserMessage;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Holds only static methods and no fields, so nothing needs to be set up or created before a
 * lookup, and concurrent calls share no mutable data here.
 */
public class anon_types {

    /**
     * Callers pass the exact id of the wanted type, plus a name that only appears in the failure
     * message. The returned Type is whatever the matched class's get() yields. An unmatched id
     * does not return null; it throws, so callers need not null-check the result.
     */
    public static Type getAnonType(final int typeId, final String typeName) {

        // Forwards both arguments unchanged, so a result or a thrown error from the lookup reaches
        // the caller as is.
        return getAnonType0(typeId, typeName);
    }

    /**
     * Does the real lookup: each case either returns directly or the default throws, so there is
     * no fall-through between cases and no shared result variable.
     */
    private static Type getAnonType0(final int typeId, final String typeName) {
        // Java rejects duplicate case constants at compile time, so every id here maps to exactly
        // one type. A new type needs an id not already used below, or the class will not compile.
        // Ids are matched exactly, with no range check or normalizing, and negative ids are as
        // valid as positive ones.
        switch (typeId) {
            // The most negative label in the switch. For example, getAnonType(-2118696874,
            // anything) returns $anonType$DEEPOBJECT$_0.get(), whatever name is passed.
            case -2118696874:
                return $anonType$DEEPOBJECT$_0.get();
            case -2104050577:
                // The id resolves to a named object type rather than a $anonType$ class; matching
                // is by id only, so the class name and the typeName argument need not agree.
                return IteratorReturnType.get();
            case -2035791413:
                return $anonType$ACTION_KEY$_0.get();
            case -2017974179:
                return $anonType$TOKEN_WITH_EQUAL$_0.get();
            case -1922017348:
                return $anonType$authData$Code$_0.get();
            case -1831680227:
                return $anonType$PATCH$_0.get();
            case -1790207605:
                return $anonType$XML_CONTENT$_0.get();
            case -1723700679:
                return $anonType$OBSERVATION_KEY$_0.get();
            case -1671426285:
                return $anonType$UTF8_ENCODING$_0.get();
            case -1619623347:
                // This id and the next differ only by 87482 (-1619535865 minus -1619623347), yet
                // they resolve to unrelated types, a record here and an error type below, because
                // only an exact match counts.
                return ExecutionStepsRecord.get();
            case -1619535865:
                // An error type is returned through the same Type result as records and unions;
                // this method does not tell the kinds apart, so callers must check the kind
                // themselves if they need it.
                return $anonType$MaxIterationExceededError$_1.get();
            case -1447160481:
                // A readonly record type whose generated name carries the http module prefix,
                // though the class itself lives in this module's record_types package; the second
                // such type is resolved under id 258213582.
                return _ballerina_0047http_00582_0058$anonType$certValidation$ClientSecureSocket$_0___readonly_.get();
            case -1437712816:
                // One of three separate ids for types named after MemoryChatUserMessage: this
                // readonly record, the named reference under -1014187055, and the plain $anonType$
                // record under 1703899050. Passing the wrong one of the three gives a different
                // Type.
                return _ballerina_0047ai_00581_0058$anonType$MemoryChatUserMessage$_0___readonly_.get();
            case -1343768696:
                return $anonType$MARKDOWN_HEADER$_0.get();
            case -1298808052:
                return $anonType$ARRAY$_0.get();
            case -1295971521:
                return $anonType$AUTHN_HEADER$_0.get();
            case -1249702282:
                return $anonType$HORIZONTAL_LINE$_0.get();
            case -1161292951:
                return $anonType$FLOAT$_0.get();
            case -1157769667:
                return $anonType$HTML_LINE$_0.get();
            case -1089688369:
                return $anonType$anyRecord$getDeepObjectStyleRequest$_0.get();
            // This case and the one for MemoryChatSystemMessage resolve to named type references
            // from constants.type_ref_types, not to $anonType$ classes. They sit here in id order together with the
            // anonymous types.
            case -1014187055:
                // Resolves to the class from constants.type_ref_types, not the readonly record
                // under -1437712816 or the $anonType$ record under 1703899050.
                return MemoryChatUserMessage.get();
            case -1000060463:
                return $anonType$LABEL$_0.get();
            case -899788198:
                return $anonType$APPLICATION_JSON$_0.get();
            case -892083733:
                return $anonType$OPENAPI_COMPONENTS_KEY$_0.get();
            case -881192916:
                return $anonType$DOT_PRODUCT$_0.get();
            case -845987641:
                return $anonType$HTML_PARAGRAPH$_0.get();
            case -838342019:
                return $anonType$QUERY$_0.get();
            case -757829780:
                return $anonType$TOKEN$_0.get();
            case -754991647:
                return $anonType$OPENAPI_PATTERN_DATE_TIME$_0.get();
            case -753831865:
                return $anonType$INTEGER$_0.get();
            case -664861178:
                return $anonType$CODE_BLOCK$_0.get();
            case -663805723:
                return $anonType$XML_NAMESPACE$_0.get();
            case -653741005:
                return $anonType$CONTENT_TYPE_HEADER$_0.get();
            case -648494189:
                return $anonType$CONVERSION_ERROR$_0.get();
            case -620296441:
                return $anonType$OPTIONS$_0.get();
            case -599006633:
                return $anonType$LLM_FILTER$_0.get();
            case -564248511:
                return $anonType$OPENAPI_PATTERN_DATE$_0.get();
            case -478635506:
                return $anonType$SPACEDELIMITED$_0.get();
            case -475089630:
                return $anonType$NO_RELEVANT_RESPONSE_FROM_THE_LLM$_0.get();
            case -381974633:
                return $anonType$image_url$ImageContentPart$_0.get();
            case -271213017:
                return $anonType$APPLICATION_X_WWW_FORM_URLENCODED$_0.get();
            case -270339075:
                return $anonType$DISABLE$_0.get();
            case -183297609:
                return $anonType$PARAGRAPH$_0.get();
            case -78679980:
                return $anonType$HEADER$_0.get();
            case -51274904:
                return $anonType$TOKEN_TYPE_HINT$_0.get();
            case -32677472:
                return $anonType$MATRIX$_0.get();
            // The smallest non-negative label. No case uses 0, so getAnonType(0, "Foo") reaches
            // the default and throws with the message "No such type: Foo".
            case 4033:
                return $anonType$EMPTY_STRING$_0.get();
            case 4512:
                return $anonType$DEFAULT_MINIMUM_MAX_ITERATIONS$_0.get();
            case 36645:
                return $anonType$SPACE$_0.get();
            // The labels from here to the UNDERSCORE case are small and close together (36645,
            // 36831, 37048, 37513, 37575, 38598); a neighboring value such as 36646 is not matched
            // and throws.
            case 36831:
                return $anonType$AMPERSAND$_0.get();
            case 37048:
                return $anonType$DASH$_0.get();
            case 37513:
                return $anonType$LESS_THAN$_0.get();
            case 37575:
                return $anonType$GREATER_THAN$_0.get();
            case 38598:
                return $anonType$UNDERSCORE$_0.get();
            case 1049477:
                return $anonType$NOT_EQUAL$_0.get();
            // This id and the next two are evenly spaced, 1076385 minus 1075424 and 1077346 minus
            // 1076385 both giving 961, yet each still selects its own type only on an exact match.
            case 1075424:
                return $anonType$LESS_THAN_OR_EQUAL$_0.get();
            case 1076385:
                return $anonType$EQUAL$_0.get();
            case 1077346:
                return $anonType$GREATER_THAN_OR_EQUAL$_0.get();
            case 1120188:
                return $anonType$IN$_0.get();
            case 1123722:
                return $anonType$MARKDOWN$_0.get();
            case 1126078:
                return $anonType$OR$_0.get();
            case 1478924:
                return $anonType$DEFAULT_TEMPERATURE$_0.get();
            case 33586767:
                return $anonType$GET$_0.get();
            case 33870262:
                return $anonType$PUT$_0.get();
            case 34357861:
                return $anonType$BACKTICKS$_0.get();
            case 34401230:
                return $anonType$AND$_0.get();
            case 34615812:
                return $anonType$HTM$_0.get();
            case 34784018:
                return $anonType$NOT_IN$_0.get();
            case 34838547:
                return $anonType$PDF$_0.get();
            case 78201693:
                return $anonType$COOKIE$_0.get();
            case 134669050:
                // One of three ids tied to MemoryChatSystemMessage: this readonly record, the
                // named reference under 897727647 and the plain $anonType$ record under
                // 2116616162.
                return _ballerina_0047ai_00581_0058$anonType$MemoryChatSystemMessage$_0___readonly_.get();
            case 151445632:
                return $anonType$THOUGHT_KEY$_0.get();
            case 223558852:
                return $anonType$RESULT$_0.get();
            case 258213582:
                // The second http-prefixed readonly record from this module's record_types
                // package, resolved separately from the one under -1447160481.
                return _ballerina_0047http_00582_0058$anonType$protocol$ClientSecureSocket$_0___readonly_.get();
            case 356678319:
                return $anonType$ACTION_ARGUEMENTS_KEY$_0.get();
            case 395489092:
                return $anonType$HTML_HEADER$_0.get();
            case 408203815:
                return $anonType$ASSISTANT$_0.get();
            case 416431002:
                return $anonType$FUNCTION_CALL_AGENT$_0.get();
            case 446027950:
                return $anonType$AUTHORIZATION_CODE$_0.get();
            case 522355618:
                return $anonType$PKCE_CODE_VERIFIER_CHARSET$_0.get();
            case 534016544:
                return $anonType$JSON_CONVERSION_ERROR$_0.get();
            case 682156701:
                return $anonType$BOOLEAN$_0.get();
            case 695031060:
                return $anonType$DEFAULT_SESSION_ID$_0.get();
            case 763715420:
                return $anonType$CHARACTER$_0.get();
            case 796516984:
                return $anonType$DIRECT$_0.get();
            case 799823720:
                // $anonType$COSINE$_0 comes from constants.type_ref_types, like the DASH,
                // DEEPOBJECT, DEFAULT_, DELETE, DENSE and DIRECT classes, while most other
                // $anonType$ classes come from union_types; the switch handles both the same way.
                return $anonType$COSINE$_0.get();
            case 882627425:
                return $anonType$ContextEntry$_0.get();
            case 890247102:
                return $anonType$SENTENCE$_0.get();
            case 897727647:
                // The named system-message reference from constants.type_ref_types, distinct from
                // the readonly record under 134669050 and the $anonType$ record under 2116616162.
                return MemoryChatSystemMessage.get();
            case 902485373:
                return $anonType$return$next$return$iterator$_0.get();
            case 984017588:
                return $anonType$INTROSPECT$_0.get();
            case 1014269168:
                return $anonType$headers$HttpOutput$_0.get();
            case 1033688647:
                return $anonType$EUCLIDEAN$_0.get();
            case 1036038386:
                return $anonType$AUTO$_0.get();
            case 1042007777:
                return $anonType$HEAD$_0.get();
            case 1045833549:
                return $anonType$LINE$_0.get();
            case 1049711649:
                return $anonType$POST$_0.get();
            case 1049954434:
                return $anonType$SCOPES$_0.get();
            case 1051588513:
                return $anonType$CODE_CHALLENGE_S256$_0.get();
            case 1056174839:
                return $anonType$WORD$_0.get();
            case 1068228724:
                return $anonType$CODE$_0.get();
            case 1069151873:
                return $anonType$DOCX$_0.get();
            case 1071012989:
                return $anonType$FORM$_0.get();
            case 1073004150:
                return $anonType$HTML$_0.get();
            case 1077979030:
                return $anonType$ACTION_NAME_KEY$_0.get();
            case 1078574106:
                return $anonType$NULL$_0.get();
            case 1079832892:
                return $anonType$PATH$_0.get();
            case 1080280253:
                return $anonType$PPTX$_0.get();
            case 1084972630:
                return $anonType$USER$_0.get();
            case 1153932640:
                return $anonType$REACT_AGENT$_0.get();
            case 1197737370:
                // The only class imported with the $anonIntersectionErrorType$ prefix; it is
                // returned like every other case, with no special handling for an intersection.
                return $anonIntersectionErrorType$_0.get();
            case 1213229765:
                return $anonType$HYBRID$_0.get();
            case 1219888591:
                return $anonType$SIMPLE$_0.get();
            case 1394457846:
                return $anonType$DELETE$_0.get();
            case 1402450041:
                return $anonType$VECTOR_KNOWLDEGE_BASE$_0.get();
            case 1420463896:
                return $anonType$NUMBER$_0.get();
            case 1472863674:
                return $anonType$PIPEDELIMITED$_0.get();
            case 1539220304:
                return $anonType$STRING$_0.get();
            case 1683608818:
                return $anonType$SYSTEM$_0.get();
            case 1692009682:
                return $anonType$DEFAULT_EXECUTION_ID$_0.get();
            case 1703899050:
                // The plain $anonType$ user-message record, not the named reference under
                // -1014187055 or the readonly record under -1437712816.
                return $anonType$MemoryChatUserMessage$_0.get();
            case 1761330658:
                return $anonType$OBJECT$_0.get();
            case 1767905513:
                return $anonType$FUNCTION$_0.get();
            case 1827454588:
                return $anonType$AUTHORIZE$_0.get();
            case 1835958913:
                return $anonType$GET_RESULTS_TOOL$_0.get();
            case 1872873498:
                return $anonType$return$visitContent$_0.get();
            case 1923076961:
                return $anonType$serviceObj$invokeOnChatMessageFunction$_0.get();
            case 2011085480:
                return $anonType$INFER_TOOL_COUNT$_0.get();
            case 2051692623:
                return $anonType$NO_FILTER$_0.get();
            case 2116616162:
                // The plain $anonType$ system-message record, kept apart from the named and
                // readonly forms resolved elsewhere in this switch.
                return $anonType$MemoryChatSystemMessage$_0.get();
            case 2123267878:
                return $anonType$DENSE$_0.get();
            case 2127259425:
                return $anonType$SPARSE$_0.get();
            case 2139597723:
                // The largest label in the switch; any id above 2139597723 reaches the default
                // below.
                return $anonType$properties$HttpToolJsonSchema$_0.get();
            // Reached for any id with no case, including 0, -1 and values between or beyond the
            // listed labels.
            default:
                // The only place typeName is used. Java string concatenation turns a null name
                // into "No such type: null", so a null name still yields an error rather than a
                // NullPointerException here. The method declares no checked exception, so this
                // throw is unchecked and reaches the caller without a throws clause.
                throw new ErrorValue(StringUtils.fromString("No such type: " + typeName));

        }
    }
}
