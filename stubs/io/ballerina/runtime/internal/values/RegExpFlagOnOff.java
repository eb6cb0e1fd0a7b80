// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

/** Inline flags such as i, m, s, x (or i-m). */
public class RegExpFlagOnOff extends RegExpCommonValue {
    private final String flags;

    public RegExpFlagOnOff(String flags) {
        this.flags = flags;
    }

    @Override
    public String toJavaRegex() { return flags; }

    @Override
    public String toString() { return flags; }
}
