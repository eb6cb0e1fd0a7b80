// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;

/** An array type: element type and size (-1 when open). */
public class BArrayType extends BType implements IntersectableReferenceType {
    private Type elementType;
    private int size;
    private boolean hasFillerValue;

    /**
     * This stub ignores typeFlags, while the runtime's BArrayType keeps them for its anydata and
     * pure-type checks.
     */
    public BArrayType(int typeFlags, int size, boolean readonly, boolean hasFillerValue) {
        super("", null, readonly);
        this.size = size;
        this.hasFillerValue = hasFillerValue;
    }

    public BArrayType(Type elementType, int size, boolean readonly, int typeFlags) {
        this(typeFlags, size, readonly, true);
        this.elementType = elementType;
    }

    public BArrayType(Type elementType) {
        this(elementType, -1, false, 0);
    }

    /**
     * This stub drops dimensions and elementRO, while the runtime's version stores the dimension
     * count.
     */
    public void setElementType(Type elementType, int dimensions, boolean elementRO) {
        this.elementType = elementType;
    }

    public Type getElementType() { return elementType; }

    public int getSize() { return size; }

    public boolean hasFillerValue() { return hasFillerValue; }

    @Override
    public int getTag() { return TypeTags.ARRAY; }

    @Override
    public String getName() {
        String e = elementType == null ? "?" : elementType.toString();
        return e + (size < 0 ? "[]" : "[" + size + "]");
    }

    @Override
    public String toString() { return getName(); }
}
