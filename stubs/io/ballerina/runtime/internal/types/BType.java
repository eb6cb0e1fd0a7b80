// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;

import java.util.Map;

/** Common state of every type: name, module, read-only-ness, immutable form, annotations. */
public abstract class BType implements Type {
    protected String typeName;
    protected Module pkg;
    protected boolean readonly;
    protected BIntersectionType immutableType;
    protected Map<?, ?> annotations;

    protected BType(String typeName, Module pkg, boolean readonly) {
        this.typeName = typeName == null ? "" : typeName;
        this.pkg = pkg;
        this.readonly = readonly;
    }

    @Override
    public String getName() { return typeName; }

    @Override
    public Module getPackage() { return pkg; }

    @Override
    public boolean isReadOnly() { return readonly; }

    @Override
    public void setImmutableType(BIntersectionType immutableType) { this.immutableType = immutableType; }

    @Override
    public BIntersectionType getImmutableType() { return immutableType; }

    public void setAnnotations(Map<?, ?> annotations) { this.annotations = annotations; }

    public Map<?, ?> getAnnotations() { return annotations; }

    @Override
    public String toString() {
        if (pkg == null || typeName.isEmpty() || typeName.startsWith("(")) {
            return typeName;
        }
        return pkg.getOrg() + "/" + pkg.getName() + ":" + pkg.getMajorVersion() + ":" + typeName;
    }
}
