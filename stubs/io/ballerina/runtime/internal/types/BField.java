// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Type;

/** A field of a record or object type, with its flags (see SymbolFlags). */
public class BField implements Field {
    private final Type fieldType;
    private final String fieldName;
    private final long flags;

    public BField(Type fieldType, String fieldName, long flags) {
        this.fieldType = fieldType;
        this.fieldName = fieldName;
        this.flags = flags;
    }

    @Override
    public String getFieldName() { return fieldName; }

    @Override
    public Type getFieldType() { return fieldType; }

    @Override
    public long getFlags() { return flags; }

    public boolean isOptional() { return SymbolFlags.isFlagOn(flags, SymbolFlags.OPTIONAL); }

    public boolean isFinal() { return SymbolFlags.isFlagOn(flags, SymbolFlags.FINAL); }

    @Override
    public String toString() { return fieldName; }
}
