/*
 * Models a Ballerina object holding two array fields, strings and insertions, with a string-switch
 * dispatcher for its methods. $init$ builds a readonly string array from three constant parts and
 * stores it as strings, then dispatches to init through call, which stores the insertions
 * argument. Fields are read and written by name. setOnInitialization writes without the
 * checkFieldUpdate step that the public set performs. Unknown field or method names raise a
 * Ballerina ErrorValue.
 */
package ballerina.ai._1.values;

import ballerina.ai.constants.array_types.ReadonlyStringArray;
import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.EmptyString;
import ballerina.ai.constants.strings.InsertionsKey;
import ballerina.ai.constants.strings.ContextPromptPrefix;
import ballerina.ai.constants.strings.QuestionPromptPrefix;
import ballerina.ai.constants.strings.StringsKey;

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

public class Prompt extends AbstractObjectValue implements BObject {

    ArrayValue strings;
    ArrayValue insertions;

    public ReentrantLock $lock = new ReentrantLock();

    /**
     * Stores insertions through setOnInitialization, skipping the update check, and returns null,
     * which is Ballerina nil.
     */
    public Object init(Strand strand, ArrayValue insertions) {
        setOnInitialization(InsertionsKey.value, insertions);
        return null;
    }

    /**
     * strings is stored before init runs, so both fields are filled once $init$ returns. The
     * result of init is passed back unchanged.
     */
    public Object $init$(Strand strand, ArrayValue insertions) {
        BString firstPart = ContextPromptPrefix.value;
        BString secondPart = QuestionPromptPrefix.value;
        BString lastPart = EmptyString.value;
        // the template's literal parts form a readonly string array
        Type[] memberTypes = new Type[2];
        memberTypes[0] = StringArray.type;
        memberTypes[1] = PredefinedTypes.TYPE_READONLY;
        // A new intersection type of StringArray.type and readonly is built on every $init$ call
        // and becomes the type of the strings array.
        BIntersectionType stringsType = new BIntersectionType("", AiModule.module, memberTypes,
                ReadonlyStringArray.type, 6, true);
        // Three entries give the strings array length three, in the order ContextPromptPrefix,
        // QuestionPromptPrefix, EmptyString.
        ListInitialValueEntry[] entries = new ListInitialValueEntry[3];
        entries[0] = new ListInitialValueEntry.ExpressionEntry(firstPart);
        entries[1] = new ListInitialValueEntry.ExpressionEntry(secondPart);
        entries[2] = new ListInitialValueEntry.ExpressionEntry(lastPart);
        ArrayValueImpl stringsValue = new ArrayValueImpl(stringsType, entries);
        setOnInitialization(StringsKey.value, stringsValue);
        return call(strand, "init", new Object[] {insertions});
    }

    /**
     * Dispatches by name. Both methods cast args[0] to ArrayValue, so args must hold at least one
     * element. Any other name throws ErrorValue.
     */
    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "init":
                return init(strand, (ArrayValue) args[0]);
            case "$init$":
                return $init$(strand, (ArrayValue) args[0]);
            default:
                throw new ErrorValue(StringUtils.fromString("No such method: " + methodName));
        }
    }

    public Prompt(Type type) {
        super(type);
    }

    @Override
    public Object get(BString key) {
        String fieldName = key.getValue();
        return get(fieldName);
    }

    /**
     * Returns the field as stored, which is null until it has been set.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "strings":
                return this.strings;
            case "insertions":
                return this.insertions;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
        }
    }

    /**
     * checkFieldUpdate runs before the write, so when it fails the field keeps its old value.
     */
    @Override
    public void set(BString key, Object value) {
        String fieldName = key.getValue();
        checkFieldUpdate(fieldName, value);
        set(fieldName, key, value);
    }

    /**
     * Values are cast to ArrayValue, so a value of another type fails with ClassCastException.
     */
    protected void set(String fieldName, BString key, Object value) {
        switch (fieldName) {
            case "strings":
                this.strings = (ArrayValue) value;
                return;
            case "insertions":
                this.insertions = (ArrayValue) value;
                return;
            default:
                throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
        }
    }

    /**
     * Unlike set(BString, Object), this path skips checkFieldUpdate.
     */
    public void setOnInitialization(BString key, Object value) {
        String fieldName = key.getValue();
        set(fieldName, key, value);
    }
}
