// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

import java.util.ArrayList;
import java.util.List;

/** seq1|seq2|... */
public class RegExpDisjunction extends RegExpCommonValue {
    private final List<Object> terms = new ArrayList<>();

    /** Items are sequences; "|" strings between them are separators and are skipped. */
    public RegExpDisjunction(Object[] items) {
        for (Object o : items) {
            if (o instanceof RegExpSequence) {
                terms.add(o);
            } else if (o != null && !"|".equals(o.toString())) {
                terms.add(o);
            }
        }
    }

    private String join(boolean javaForm) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < terms.size(); i++) {
            if (i > 0) sb.append('|');
            sb.append(javaForm ? java(terms.get(i)) : str(terms.get(i)));
        }
        return sb.toString();
    }

    @Override
    public String toJavaRegex() { return join(true); }

    @Override
    public String toString() { return join(false); }
}
