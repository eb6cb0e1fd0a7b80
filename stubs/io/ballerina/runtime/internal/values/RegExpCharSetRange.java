// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

/** a-z inside a character class. */
public class RegExpCharSetRange extends RegExpCommonValue {
    private final String start;
    private final String dash;
    private final String end;

    public RegExpCharSetRange(String start, String dash, String end) {
        this.start = start;
        this.dash = dash;
        this.end = end;
    }

    @Override
    public String toJavaRegex() { return RegExpCharSet.classChar(start) + "-" + RegExpCharSet.classChar(end); }

    @Override
    public String toString() { return start + dash + end; }
}
