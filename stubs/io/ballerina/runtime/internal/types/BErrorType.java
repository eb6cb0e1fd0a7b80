// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.IntersectableReferenceType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.TypeTags;

/** error<Detail> with its type ids. */
public class BErrorType extends BType implements IntersectableReferenceType {
    private Type detailType;
    private BTypeIdSet typeIdSet = new BTypeIdSet();

    public BErrorType(String name, Module pkg) {
        super(name, pkg, true);
    }

    public void setDetailType(Type detailType) { this.detailType = detailType; }

    public Type getDetailType() { return detailType; }

    public void setTypeIdSet(BTypeIdSet typeIdSet) { this.typeIdSet = typeIdSet; }

    public BTypeIdSet getTypeIdSet() { return typeIdSet; }

    @Override
    public int getTag() { return TypeTags.ERROR; }
}
