// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

/** Terms matched one after another. */
public class RegExpSequence extends RegExpCommonValue {
    private final Object[] terms;

    public RegExpSequence(Object[] terms) {
        this.terms = terms;
    }

    @Override
    public String toJavaRegex() {
        StringBuilder sb = new StringBuilder();
        for (Object t : terms) sb.append(java(t));
        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Object t : terms) sb.append(str(t));
        return sb.toString();
    }
}
