// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.internal.types.BSimpleType;

/**
 * A node of a regular expression: toString gives its source text, toJavaRegex the equivalent
 * java.util.regex text. All nodes are immutable.
 */
public abstract class RegExpCommonValue implements BRefValue {
    static final Type REGEXP_TYPE = new BSimpleType(io.ballerina.runtime.api.types.TypeTags.STRING, "regexp:RegExp", true);

    public abstract String toJavaRegex();

    @Override
    public Type getType() { return REGEXP_TYPE; }

    @Override
    public boolean isFrozen() { return true; }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    /** java.util.regex text of one node or string part. */
    static String java(Object o) {
        return o instanceof RegExpCommonValue ? ((RegExpCommonValue) o).toJavaRegex() : str(o);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RegExpCommonValue && o.getClass() == getClass() && toString().equals(o.toString());
    }

    @Override
    public int hashCode() { return toString().hashCode(); }
}
