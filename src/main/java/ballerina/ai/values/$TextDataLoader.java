/*
 * Holds a list of file paths and turns them into documents through a query pipeline.
 * Initialisation looks up each path's file metadata. Only if no lookup returns an error does it
 * store a read-only copy of the list in the paths field. load then streams that field through an
 * input step and a select step and collects the output into a Document array. Calls by method name
 * go through call, and field access by name goes through get and set. Each of these switches over
 * the known names and raises an ErrorValue for any other name.
 */
package ballerina.ai.values;

import ballerina.ai.constants.array_types.DocumentRecordArray;
import ballerina.ai.constants.strings.FileNotExistMessage;
import ballerina.ai.constants.strings.PathsKey;
import ballerina.ai.constants.union_types.ErrorOrNullUnionType;
import ballerina.ai.constants.union_types.FrameErrorUnion;
import ballerina.ai.constants.union_types.QueryErrorTypesUnion;
import ballerina.ai._1.identifiers.global_vars.DocumentTypedesc;
import ballerina.file._1.file;
import ballerina.lang_0046array._0.array;
import ballerina.lang_0046query._0.helpers;
import ballerina.lang_0046query._0.types.record_types._Frame;
import ballerina.lang_0046value._0.value;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.utils.MathUtils;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;

public class $TextDataLoader extends AbstractObjectValue implements BObject {

    ArrayValue paths;

    public ReentrantLock $lock = new ReentrantLock();

    public Object load(Strand strand) {
        // Builds a pipeline over the stored paths array with DocumentTypedesc as its element type;
        // the input step and then the select step are appended before the stream is taken.
        HandleValue pipeline = helpers.createPipeline(strand,
                (ArrayValue) this.get(PathsKey.text), DocumentTypedesc.typedesc,
                new TypedescValueImpl(ErrorOrNullUnionType.get()), false);
        Function inputLambda = (Function<Object[], Object>) ballerina.ai._1.lambdas.$1values.$TextDataLoader::$streamLambda$_0$lambda0$;
        Parameter[] inputParameters = new Parameter[1];
        // Each step's lambda takes one parameter of the _Frame record type, and its function type
        // declares FrameErrorUnion as the return type.
        inputParameters[0] = new Parameter("", false, null, _Frame.get());
        helpers.addStreamFunction(strand, pipeline, helpers.createInputFunction(strand, new FPValue(inputLambda,
                new BFunctionType(null, inputParameters, null, FrameErrorUnion.get(), 32L, "$streamLambda$_0"),
                null, false)));
        Function selectLambda = (Function<Object[], Object>) ballerina.ai._1.lambdas.$1values.$TextDataLoader::$streamLambda$_1$lambda1$;
        Parameter[] selectParameters = new Parameter[1];
        selectParameters[0] = new Parameter("", false, null, _Frame.get());
        helpers.addStreamFunction(strand, pipeline, helpers.createSelectFunction(strand, new FPValue(selectLambda,
                new BFunctionType(null, selectParameters, null, FrameErrorUnion.get(), 32L, "$streamLambda$_1"),
                null, false)));
        HandleValue stream = helpers.getStreamFromPipeline(strand, pipeline);
        // Drains the stream into a fresh, empty array typed as a Document array; the result is
        // then checked for query errors below.
        Object queryResult = helpers.toArray(strand, stream,
                new ArrayValueImpl(DocumentRecordArray.arrayType,
                        new ListInitialValueEntry[0],
                        DocumentTypedesc.typedesc),
                false);
        Object result;
        // A query Error result is replaced by its root cause and returned in place of any document
        // list.
        if (!TypeChecker.checkIsType(queryResult, ballerina.lang_0046query._0.types.error_types.Error.get())) {
            if (TypeChecker.checkIsType(queryResult, QueryErrorTypesUnion.get())) {
                queryResult = helpers.getQueryErrorRootCause(strand, (ErrorValue) queryResult);
            }
            ArrayValue documents = (ArrayValue) queryResult;
            // A single loaded document is returned on its own instead of as an array
            if (array.length(strand, documents) != 1L) {
                // For example, a two-element result is returned as that array, an empty result as
                // the empty array, and a one-element result as its only element.
                result = documents;
            } else {
                result = documents.getRefValue(0L);
            }
        } else {
            result = helpers.getQueryErrorRootCause(strand, (ErrorValue) queryResult);
        }
        return result;
    }

    /**
     * Runs init indirectly through call, so the same name-based dispatch used for external calls
     * applies.
     */
    public Object $init$(Strand strand, ArrayValue paths) {
        Object[] args = new Object[1];
        args[0] = paths;
        return this.call(strand, "init", args);
    }

    public Object init(Strand strand, ArrayValue paths) {
        long length = array.length(strand, paths);
        for (long index = 0L; index < length; index = MathUtils.addExact(index, 1L)) {
            BString path = paths.getBString(index);
            Object metadata = file.getMetaData(strand, path);
            // A non-error metadata result lets the loop go on; the first path whose lookup yields
            // an error ends init with an error, and no later path is checked.
            if (!(metadata instanceof BError)) {
                continue;
            }
            // The message is the FileNotExistMessage text followed directly by the failing path,
            // with no separator added here.
            BString message = FileNotExistMessage.text.concat(path);
            ErrorValue cause = null;
            // The error detail is an empty map of Cloneable values made read-only, and the error
            // has no cause.
            Object detail = value.cloneReadOnly(strand,
                    new TypedescValueImpl(
                            new BMapType(ballerina.lang_0046value._0.types.union_types.Cloneable.get(), false))
                            .instantiate(new BMapInitialValueEntry[0]));
            // Returned rather than thrown, so the caller gets it as init's result and the paths
            // field is never set.
            return new ErrorValue(ballerina.ai._1.constants.type_ref_types.Error.get(), message, cause,
                    (BMap) detail);
        }
        // A read-only clone is stored, so later changes to the caller's array cannot reach the
        // loader; setOnInitialization writes it without calling checkFieldUpdate.
        ArrayValue readOnlyPaths = (ArrayValue) value.cloneReadOnly(strand, paths);
        this.setOnInitialization(PathsKey.text, readOnlyPaths);
        return null;
    }

    public $TextDataLoader(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "init":
                return init(strand, (ArrayValue) args[0]);
            case "load":
                return load(strand);
            case "$init$":
                return $init$(strand, (ArrayValue) args[0]);
            default:
                break;
        }
        // Unknown method names throw an ErrorValue naming the method instead of returning a value.
        throw new ErrorValue(StringUtils.fromString(new StringBuilder("No such method: ").append(methodName).toString()));
    }

    @Override
    public Object get(BString fieldName) {
        return get(fieldName.getValue());
    }

    public Object get(String fieldName) {
        switch (fieldName) {
            case "paths":
                return paths;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString(new StringBuilder("No such field: ").append(fieldName).toString()));
    }

    @Override
    public void set(BString fieldName, Object fieldValue) {
        String name = fieldName.getValue();
        // checkFieldUpdate runs before the assignment on this path only; setOnInitialization calls
        // the inner set directly.
        checkFieldUpdate(name, fieldValue);
        set(name, fieldName, fieldValue);
    }

    protected void set(String name, BString fieldName, Object fieldValue) {
        switch (name) {
            case "paths":
                paths = (ArrayValue) fieldValue;
                return;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString(new StringBuilder("No such field: ").append(name).toString()));
    }

    public void setOnInitialization(BString fieldName, Object fieldValue) {
        set(fieldName.getValue(), fieldName, fieldValue);
    }
}
