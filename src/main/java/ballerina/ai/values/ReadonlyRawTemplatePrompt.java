/*
 * Represents a summarization prompt template as an object value with two array fields. strings
 * holds the literal template text and insertions holds the interpolated values. $init$ stores a
 * one-element readonly strings array, then reaches init through call, and init stores the
 * insertions given by the caller. Field access switches on the field name. The public set applies
 * checkFieldUpdate first, while setOnInitialization, used by both init methods, assigns without
 * it. Unknown field or method names raise an ErrorValue carrying the name.
 */
package ballerina.ai.values;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.ReadonlyStringArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.InsertionsKey;
import ballerina.ai.constants.strings.StringsKey;
import ballerina.ai.constants.strings.DefaultSummarizationPromptText;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;

import java.util.concurrent.locks.ReentrantLock;

public class ReadonlyRawTemplatePrompt extends AbstractObjectValue implements BObject {

    /**
     * strings stays null until $init$ runs, and insertions stays null until init runs.
     */
    ArrayValue strings;
    ArrayValue insertions;
    
    /**
     * Touches only insertions, so invoking init on its own leaves strings null.
     */
    public Object init(Strand $strand, ArrayValue insertions) {
        this.setOnInitialization(InsertionsKey.value, insertions);
        return null;
    }

    // Stores the readonly template string part, then runs init with the insertions.
    public Object $init$(Strand $strand, ArrayValue insertions) {
        // Readonly strings array with a single entry, DefaultSummarizationPromptText, fixed at creation.
        ArrayValue strings = new ArrayValueImpl(new BIntersectionType("", AiModule.aiModule, new Type[]{StringArray.arrayType, PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) ReadonlyStringArray.arrayType, 6, true), new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(DefaultSummarizationPromptText.value)});
        // Assigned through setOnInitialization, skipping the checkFieldUpdate step of the public
        // set.
        this.setOnInitialization(StringsKey.value, strings);
        // Dispatching through call makes $init$ return call's result, which is null for init.
        return this.call($strand, "init", insertions);
    }
    
    public ReadonlyRawTemplatePrompt(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String methodName, Object... paramValues) {
        // Both method names take a single ArrayValue argument, and a non-array argument fails the
        // cast. Either name returns null.
        switch (methodName) {
            case "init" -> {
                this.init(strand, (ArrayValue) paramValues[0]);
                return null;
            }
            case "$init$" -> {
                this.$init$(strand, (ArrayValue) paramValues[0]);
                return null;
            }
            // Unrecognised method names produce an ErrorValue whose message includes the name.
            default -> throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
        }
    }

    @Override
    public Object get(BString fieldName) {
        // Delegates to the string switch after unwrapping the BString, so an unknown name raises
        // ErrorValue instead of yielding null.
        return this.get(fieldName.getValue());
    }

    public Object get(String fieldName) {
        switch (fieldName) {
            case "strings" -> {
                return this.strings;
            }
            case "insertions" -> {
                return this.insertions;
            }
            default -> {
                throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
            }
        }
    }

    @Override
    public void set(BString fieldName, Object value) {
        String fieldNameStr = fieldName.getValue();
        // The update check runs first, so if it throws, the field is never assigned.
        this.checkFieldUpdate(fieldNameStr, value);
        set(fieldNameStr, fieldName, value);
    }

    /**
     * Casts to ArrayValue, so assigning a value of another type throws ClassCastException and
     * leaves the field unchanged.
     */
    protected void set(String fieldName, BString fieldNameBstring, Object value) {
        switch (fieldName) {
            case "strings" -> {
                this.strings = (ArrayValue) value;
                break;
            }
            case "insertions" -> {
                this.insertions = (ArrayValue) value;
                break;
            }
            default -> {
                throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
            }
        }
    }
    
    /**
     * Writes the field directly without the update check; both init methods store their values
     * through this path.
     */
    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
    
    public ReentrantLock $lock = new ReentrantLock();
    
}
