// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

/** [..] or [^..]. */
public class RegExpCharacterClass extends RegExpCommonValue {
    private final String open;
    private final String negation;
    private final RegExpCharSet charSet;
    private final String close;

    public RegExpCharacterClass(String open, String negation, RegExpCharSet charSet, String close) {
        this.open = open;
        this.negation = negation;
        this.charSet = charSet;
        this.close = close;
    }

    @Override
    public String toJavaRegex() { return "[" + negation + (charSet == null ? "" : charSet.toJavaRegex()) + "]"; }

    @Override
    public String toString() { return open + negation + str(charSet) + close; }
}
