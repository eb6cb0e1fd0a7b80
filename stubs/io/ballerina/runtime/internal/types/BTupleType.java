// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** [T1, T2, ...R...]. */
public class BTupleType extends BType implements IntersectableReferenceType {
    private List<Type> memberTypes = new ArrayList<>();
    private Type restType;

    public BTupleType(String name, Module pkg, int typeFlags, boolean isCyclic, boolean readonly) {
        super(name, pkg, readonly);
    }

    public void setMemberTypes(List<Type> members, Type restType) {
        this.memberTypes = members;
        this.restType = restType;
    }

    /** Nothing here asks whether a tuple type is cyclic, so it is not kept. */
    public void setCyclic(boolean cyclic) { }

    public List<Type> getTupleTypes() { return memberTypes; }

    public Type getRestType() { return restType; }

    @Override
    public int getTag() { return TypeTags.TUPLE; }

    @Override
    public String toString() {
        if (!typeName.isEmpty()) return super.toString();
        String s = memberTypes.stream().map(String::valueOf).collect(Collectors.joining(","));
        return "[" + s + (restType == null ? "" : (s.isEmpty() ? "" : ",") + restType + "...") + "]";
    }
}
