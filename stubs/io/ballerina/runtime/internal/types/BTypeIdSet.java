// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** The distinct type ids of an error or object type. */
public class BTypeIdSet {
    /** One type id: the defining module, the name and whether it is primary. */
    public static final class TypeId {
        public final Module pkg;
        public final String name;

        /**
         * isPrimary is dropped here, so equality uses only module and name.
         */
        TypeId(Module pkg, String name, boolean isPrimary) {
            this.pkg = pkg;
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof TypeId && Objects.equals(pkg, ((TypeId) o).pkg) && name.equals(((TypeId) o).name);
        }

        @Override
        public int hashCode() { return Objects.hash(pkg, name); }
    }

    private final List<TypeId> ids = new ArrayList<>();

    public void add(Module pkg, String typeName, boolean isPrimary) {
        ids.add(new TypeId(pkg, typeName, isPrimary));
    }

    /** True when every id of other is in this set. */
    public boolean containsAll(BTypeIdSet other) {
        return other == null || ids.containsAll(other.ids);
    }

    public boolean isEmpty() { return ids.isEmpty(); }
}
