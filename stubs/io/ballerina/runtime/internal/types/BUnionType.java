// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** A union of member types. */
public class BUnionType extends BType implements IntersectableReferenceType {
    private Type[] memberTypes = new Type[0];

    /**
     * typeFlags and flags are ignored in this stub, unlike the runtime, which keeps them on the
     * type.
     */
    public BUnionType(String name, Module pkg, int typeFlags, boolean readonly, long flags) {
        super(name, pkg, readonly);
    }

    public BUnionType(Type[] memberTypes) {
        this("", null, 0, false, 0);
        setMemberTypes(memberTypes);
    }

    public void setMemberTypes(Type[] members) { this.memberTypes = members; }

    /** The members as written; nothing here reads them, so they are not kept. */
    public void setOriginalMemberTypes(Type[] members) { }

    public List<Type> getMemberTypes() { return Arrays.asList(memberTypes); }

    @Override
    public int getTag() { return TypeTags.UNION; }

    @Override
    public String toString() {
        if (!typeName.isEmpty()) return super.toString();
        return Arrays.stream(memberTypes).map(String::valueOf).collect(Collectors.joining("|"));
    }
}
