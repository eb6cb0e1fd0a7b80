// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.TypeTags;

import java.util.LinkedHashMap;
import java.util.Map;

/** An object type (class or interface): fields, methods, init methods, type ids. */
public class BObjectType extends BType implements IntersectableReferenceType {
    private Map<String, Field> fields = new LinkedHashMap<>();
    private BMethodType[] methods = new BMethodType[0];
    private BTypeIdSet typeIdSet = new BTypeIdSet();

    public BObjectType(String name, Module pkg, long flags) {
        super(name, pkg, SymbolFlags.isFlagOn(flags, SymbolFlags.READONLY));
    }

    public void setFields(Map<String, Field> fields) { this.fields = fields; }

    public Map<String, Field> getFields() { return fields; }

    public void setMethods(BMethodType[] methods) { this.methods = methods; }

    public BMethodType[] getMethods() { return methods; }

    /** Nothing here reads the init methods, so setInitMethod and setGeneratedInitMethod keep nothing. */
    public void setInitMethod(BMethodType initMethod) { }

    public void setGeneratedInitMethod(BMethodType m) { }

    public void setTypeIdSet(BTypeIdSet typeIdSet) { this.typeIdSet = typeIdSet; }

    public BTypeIdSet getTypeIdSet() { return typeIdSet; }

    @Override
    public int getTag() { return TypeTags.OBJECT; }
}
