// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.RecordType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A record type: fields, rest field type (null when closed), default-value functions. */
public class BRecordType extends BType implements RecordType, IntersectableReferenceType {
    public Type restFieldType;
    private final boolean sealed;
    private Map<String, Field> fields = new LinkedHashMap<>();
    private Map<String, Object> defaultValues = Collections.emptyMap();

    public BRecordType(String name, String originalName, Module pkg, long flags, boolean sealed, int typeFlags) {
        super(name, pkg, SymbolFlags.isFlagOn(flags, SymbolFlags.READONLY));
        this.sealed = sealed;
    }

    public void setFields(Map<String, Field> fields) { this.fields = fields; }

    public Map<String, Field> getFields() { return fields; }

    @SuppressWarnings("unchecked")
    public void setDefaultValues(Map defaultValues) { this.defaultValues = defaultValues; }

    /** Field name to the function value (FPValue) that computes its default. */
    public Map<String, Object> getDefaultValues() { return defaultValues; }

    public boolean isSealed() { return sealed; }

    @Override
    public int getTag() { return TypeTags.RECORD; }
}
