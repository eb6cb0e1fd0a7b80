// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import java.util.regex.Pattern;

/** A regular expression value; getPattern compiles it for java.util.regex. */
public class RegExpValue extends RegExpCommonValue {
    private final RegExpDisjunction disjunction;
    private volatile Pattern pattern;

    public RegExpValue(RegExpDisjunction disjunction) {
        this.disjunction = disjunction;
    }

    public Pattern getPattern() {
        Pattern p = pattern;
        if (p == null) {
            p = Pattern.compile(toJavaRegex());
            pattern = p;
        }
        return p;
    }

    @Override
    public String toJavaRegex() { return disjunction.toJavaRegex(); }

    @Override
    public String toString() { return disjunction.toString(); }
}
