// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

/** *, +, ?, {n,m}, optionally followed by ? (non-greedy). */
public class RegExpQuantifier extends RegExpCommonValue {
    private final String quantifier;
    private final String nonGreedy;

    public RegExpQuantifier(String quantifier, String nonGreedy) {
        this.quantifier = quantifier;
        this.nonGreedy = nonGreedy;
    }

    @Override
    public String toJavaRegex() { return quantifier + nonGreedy; }

    @Override
    public String toString() { return quantifier + nonGreedy; }
}
