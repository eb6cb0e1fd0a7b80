// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.ErrorUtils;

/** Base of object values: the object type, and the checks a field update must pass. */
public abstract class AbstractObjectValue implements BObject {
    private final Type type;

    public AbstractObjectValue(Type type) {
        this.type = type;
    }

    @Override
    public Type getType() { return type; }

    @Override
    public abstract Object call(Strand strand, String funcName, Object... args);

    @Override
    public abstract Object get(BString fieldName);

    @Override
    public abstract void set(BString fieldName, Object value);

    @Override
    public boolean isFrozen() { return TypeChecker.isReadOnlyType(type); }

    /**
     * Refuses the update of a field of a read-only object, of a final field, or with a value not
     * of the field's type.
     */
    protected void checkFieldUpdate(String fieldName, Object value) {
        Type t = TypeChecker.getReferredType(type);
        if (isFrozen()) {
            throw ErrorUtils.createError("{lang.object}InvalidUpdate",
                    "modification not allowed on readonly value");
        }
        if (t instanceof BObjectType) {
            Field f = ((BObjectType) t).getFields().get(fieldName);
            if (f instanceof BField && ((BField) f).isFinal()) {
                throw ErrorUtils.createError("{lang.object}InvalidUpdate",
                        "cannot update final field '" + fieldName + "'");
            }
            if (f != null && !TypeChecker.checkIsType(value, f.getFieldType())) {
                throw ErrorUtils.createError("{lang.object}InherentTypeViolation",
                        "invalid value for object field '" + fieldName + "': expected value of type '"
                                + f.getFieldType() + "', found '" + TypeChecker.getTypeName(value) + "'");
            }
        }
    }

    @Override
    public String toString() { return "object " + TypeChecker.getReferredType(type); }
}
