// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

/** A literal character or an escape such as \\. or \\s or \\p{L}. */
public class RegExpLiteralCharOrEscape extends RegExpCommonValue {
    private final String value;

    public RegExpLiteralCharOrEscape(String value) {
        this.value = value;
    }

    @Override
    public String toJavaRegex() {
        if (value.length() == 1 && "[]{}&".indexOf(value.charAt(0)) >= 0) {
            return "\\" + value;
        }
        return value;
    }

    @Override
    public String toString() { return value; }
}
