/*
 * Maps an error type name to a runtime error value of that type. createErrorValue forwards its
 * arguments unchanged to createErrorValue0, whose switch picks the type and wraps the message,
 * cause and detail record in a new ErrorValue that it returns. Names are matched exactly and
 * case-sensitively against a fixed set. An unknown name is thrown as an error instead of being
 * returned. The class holds no state, so calls may happen in any order.
 */
package ballerina.ai._1.creators;

import ballerina.ai._1.types.error_types.$anonType$MaxIterationExceededError$_1;
import ballerina.ai._1.constants.type_ref_types.HttpResponseParsingError;
import ballerina.ai._1.constants.type_ref_types.HttpServiceToolKitError;
import ballerina.ai._1.constants.type_ref_types.IncompleteSpecificationError;
import ballerina.ai._1.constants.type_ref_types.InsufficientScopeError;
import ballerina.ai._1.constants.type_ref_types.InvalidParameterDefinition;
import ballerina.ai._1.constants.type_ref_types.InvalidReferenceError;
import ballerina.ai._1.constants.type_ref_types.LlmConnectionError;
import ballerina.ai._1.constants.type_ref_types.LlmError;
import ballerina.ai._1.constants.type_ref_types.LlmInvalidGenerationError;
import ballerina.ai._1.constants.type_ref_types.LlmInvalidResponseError;
import ballerina.ai._1.constants.type_ref_types.MaxIterationExceededError;
import ballerina.ai._1.constants.type_ref_types.MemoryError;
import ballerina.ai._1.constants.type_ref_types.MissingHttpParameterError;
import ballerina.ai._1.constants.type_ref_types.OpenApiParsingError;
import ballerina.ai._1.constants.type_ref_types.ParsingStackOverflowError;
import ballerina.ai._1.constants.type_ref_types.TaskCompletedError;
import ballerina.ai._1.constants.type_ref_types.TokenAcquisitionError;
import ballerina.ai._1.constants.type_ref_types.TokenValidationError;
import ballerina.ai._1.constants.type_ref_types.ToolExecutionError;
import ballerina.ai._1.constants.type_ref_types.ToolInvalidInputError;
import ballerina.ai._1.constants.type_ref_types.ToolInvalidOutputError;
import ballerina.ai._1.constants.type_ref_types.ToolNotFoundError;
import ballerina.ai._1.constants.type_ref_types.UnauthorizedError;
import ballerina.ai._1.constants.type_ref_types.UnsupportedMediaTypeError;
import ballerina.ai._1.constants.type_ref_types.UnsupportedOpenApiVersion;
import ballerina.ai._1.constants.type_ref_types.UnsupportedSerializationError;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Static lookup only: nothing here is instantiated or cached, and each call builds a fresh error
 * value.
 */
public class errors{

    /**
     * Entry point for callers that create module errors by name; it adds no checks of its own, so
     * every rule of createErrorValue0 applies unchanged.
     */
    public static BError createErrorValue(String errorType, BString msg, BError cause, Object bRec){
        return createErrorValue0(errorType, msg, cause, bRec);
    }
    /**
     * The detail argument is typed Object, but each branch casts it to BMap, so a non-map value
     * fails with a ClassCastException while null passes through the cast. A null errorType makes
     * the string switch throw a NullPointerException before any case is tried.
     */
    public static BError createErrorValue0(String errorType, BString msg, BError cause, Object bRec){
        // Each case name matches the simple name of the type class it uses, so a new error type
        // needs a case here with the same spelling. For example, "ToolNotFoundError" yields an
        // error whose type comes from ToolNotFoundError.get(), while "toolnotfounderror" falls to
        // the default.
        switch (errorType) {
            case "UnsupportedSerializationError":
                return new ErrorValue(UnsupportedSerializationError.get(), msg, cause, (BMap)bRec);
            case "Error":
                // Fully qualified because no import covers this class, and the bare name Error
                // would resolve to java.lang.Error.
                return new ErrorValue(ballerina.ai._1.constants.type_ref_types.Error.get(), msg, cause, (BMap)bRec);
            case "ToolExecutionError":
                return new ErrorValue(ToolExecutionError.get(), msg, cause, (BMap)bRec);
            case "HttpResponseParsingError":
                return new ErrorValue(HttpResponseParsingError.get(), msg, cause, (BMap)bRec);
            case "LlmInvalidResponseError":
                return new ErrorValue(LlmInvalidResponseError.get(), msg, cause, (BMap)bRec);
            case "LlmInvalidGenerationError":
                return new ErrorValue(LlmInvalidGenerationError.get(), msg, cause, (BMap)bRec);
            case "LlmError":
                return new ErrorValue(LlmError.get(), msg, cause, (BMap)bRec);
            case "MissingHttpParameterError":
                return new ErrorValue(MissingHttpParameterError.get(), msg, cause, (BMap)bRec);
            case "IncompleteSpecificationError":
                return new ErrorValue(IncompleteSpecificationError.get(), msg, cause, (BMap)bRec);
            case "InvalidParameterDefinition":
                return new ErrorValue(InvalidParameterDefinition.get(), msg, cause, (BMap)bRec);
            case "ParsingStackOverflowError":
                return new ErrorValue(ParsingStackOverflowError.get(), msg, cause, (BMap)bRec);
            case "LlmConnectionError":
                return new ErrorValue(LlmConnectionError.get(), msg, cause, (BMap)bRec);
            case "UnsupportedOpenApiVersion":
                return new ErrorValue(UnsupportedOpenApiVersion.get(), msg, cause, (BMap)bRec);
            case "InvalidReferenceError":
                return new ErrorValue(InvalidReferenceError.get(), msg, cause, (BMap)bRec);
            case "MemoryError":
                return new ErrorValue(MemoryError.get(), msg, cause, (BMap)bRec);
            case "TaskCompletedError":
                return new ErrorValue(TaskCompletedError.get(), msg, cause, (BMap)bRec);
            case "ToolInvalidOutputError":
                return new ErrorValue(ToolInvalidOutputError.get(), msg, cause, (BMap)bRec);
            case "ToolInvalidInputError":
                return new ErrorValue(ToolInvalidInputError.get(), msg, cause, (BMap)bRec);
            case "ToolNotFoundError":
                return new ErrorValue(ToolNotFoundError.get(), msg, cause, (BMap)bRec);
            case "MaxIterationExceededError":
                return new ErrorValue(MaxIterationExceededError.get(), msg, cause, (BMap)bRec);
            case "$anonIntersectionErrorType$_0":
                return new ErrorValue(PredefinedTypes.TYPE_NULL, msg, cause, (BMap)bRec);
            case "$anonType$MaxIterationExceededError$_1":
                // This anonymous name takes its type from the error_types package rather than
                // type_ref_types, unlike the named cases.
                return new ErrorValue($anonType$MaxIterationExceededError$_1.get(), msg, cause, (BMap)bRec);
            case "OpenApiParsingError":
                return new ErrorValue(OpenApiParsingError.get(), msg, cause, (BMap)bRec);
            case "TokenAcquisitionError":
                return new ErrorValue(TokenAcquisitionError.get(), msg, cause, (BMap)bRec);
            case "UnauthorizedError":
                return new ErrorValue(UnauthorizedError.get(), msg, cause, (BMap)bRec);
            case "UnsupportedMediaTypeError":
                return new ErrorValue(UnsupportedMediaTypeError.get(), msg, cause, (BMap)bRec);
            case "TokenValidationError":
                return new ErrorValue(TokenValidationError.get(), msg, cause, (BMap)bRec);
            case "HttpServiceToolKitError":
                return new ErrorValue(HttpServiceToolKitError.get(), msg, cause, (BMap)bRec);
            case "InsufficientScopeError":
                return new ErrorValue(InsufficientScopeError.get(), msg, cause, (BMap)bRec);
            // An unknown name is raised, not returned, and the raised error carries only a
            // message, so the given cause and detail record are dropped. For example, errorType
            // "Foo" throws an error with the message "No such error: Foo".
            default:
                throw new ErrorValue(StringUtils.fromString("No such error: "+errorType));
        }
    }

}
