// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

/** An atom (character, class or group) with its quantifier. */
public class RegExpAtomQuantifier extends RegExpCommonValue {
    private final Object atom;
    private final RegExpQuantifier quantifier;

    public RegExpAtomQuantifier(Object atom, RegExpQuantifier quantifier) {
        this.atom = atom;
        this.quantifier = quantifier;
    }

    @Override
    public String toJavaRegex() { return java(atom) + java(quantifier); }

    @Override
    public String toString() { return str(atom) + str(quantifier); }
}
