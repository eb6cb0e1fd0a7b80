/*
 * Represents a raw template prompt as an object value with two array fields: strings holds the
 * literal template parts and insertions holds the interpolated values. Construction takes two
 * steps. $init$ builds and stores the strings array, then dispatches through call to init, which
 * stores the insertions supplied by the caller. Field reads and writes switch on the field name.
 * The public set runs checkFieldUpdate before assigning, whereas setOnInitialization assigns
 * directly, and both init methods use the latter. Unknown method or field names raise a Ballerina
 * ErrorValue naming the bad name.
 */
package ballerina.ai.values;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.array_types.ReadonlyStringArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.InsertionsKey;
import ballerina.ai.constants.strings.StringsKey;
import ballerina.ai.constants.strings.EmptyString;
import ballerina.ai.constants.strings.SummarizeConversationPrefix;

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

public class RawTemplatePrompt extends AbstractObjectValue implements BObject {

    /**
     * strings is null until $init$ runs, and insertions is null until init runs.
     */
    ArrayValue strings;
    ArrayValue insertions;
    
    /**
     * Sets only insertions, so calling init without $init$ leaves strings null.
     */
    public Object init(Strand $strand, ArrayValue insertions) {
        this.setOnInitialization(InsertionsKey.value, insertions);
        return null;
    }

    // Stores the readonly template string parts, then runs init with the insertions.
    public Object $init$(Strand $strand, ArrayValue insertions) {
        // The strings array is built with a readonly intersection type, so its two entries,
        // SummarizeConversationPrefix then EmptyString, are fixed at creation.
        ArrayValue strings = new ArrayValueImpl(new BIntersectionType("", AiModule.aiModule, new Type[]{StringArray.arrayType, PredefinedTypes.TYPE_READONLY}, (IntersectableReferenceType) ReadonlyStringArray.arrayType, 6, true), new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(SummarizeConversationPrefix.value), new ListInitialValueEntry.ExpressionEntry(EmptyString.value)});
        // Uses setOnInitialization, so the field is assigned without the checkFieldUpdate step
        // that the public set applies.
        this.setOnInitialization(StringsKey.value, strings);
        // Going through call means $init$ returns whatever call returns, which is null for init.
        return this.call($strand, "init", insertions);
    }
    
    public RawTemplatePrompt(Type type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String methodName, Object... paramValues) {
        // Dispatch by method name: both methods take one ArrayValue argument and the result is
        // always null.
        switch (methodName) {
            case "init" -> {
                this.init(strand, (ArrayValue) paramValues[0]);
                return null;
            }
            case "$init$" -> {
                this.$init$(strand, (ArrayValue) paramValues[0]);
                return null;
            }
            // Any other name, including a misspelt one, ends in an ErrorValue rather than a Java
            // exception type.
            default -> throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
        }
    }

    @Override
    public Object get(BString fieldName) {
        // Converts the BString to its plain string and reuses the string switch, so unknown names
        // raise ErrorValue instead of returning null.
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
        // The update check runs before the switch, so if it throws, the field keeps its old value.
        this.checkFieldUpdate(fieldNameStr, value);
        set(fieldNameStr, fieldName, value);
    }

    /**
     * Values are cast to ArrayValue, so any other type fails with ClassCastException before
     * assignment.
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
     * Converts the name and assigns directly, with no update check; both init and $init$ store
     * their fields through it.
     */
    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
    
    public ReentrantLock $lock = new ReentrantLock();
    
}
