// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

/** The members of a character class: ranges, single characters and escapes. */
public class RegExpCharSet extends RegExpCommonValue {
    private final Object[] items;

    public RegExpCharSet(Object[] items) {
        this.items = items;
    }

    /** A single class member in java.util.regex form ([, ], & and ^ are escaped there). */
    static String classChar(Object o) {
        if (o instanceof RegExpCommonValue && !(o instanceof RegExpLiteralCharOrEscape)) {
            return ((RegExpCommonValue) o).toJavaRegex();
        }
        String s = str(o);
        if (s.length() == 1 && "[]&^-\\".indexOf(s.charAt(0)) >= 0) {
            return "\\" + s;
        }
        return s;
    }

    @Override
    public String toJavaRegex() {
        StringBuilder sb = new StringBuilder();
        for (Object o : items) sb.append(classChar(o));
        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Object o : items) sb.append(str(o));
        return sb.toString();
    }
}
