// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

/** ^ or $ (or \b, \B). */
public class RegExpAssertion extends RegExpCommonValue {
    private final String assertion;

    public RegExpAssertion(String assertion) {
        this.assertion = assertion;
    }

    @Override
    public String toJavaRegex() { return assertion; }

    @Override
    public String toString() { return assertion; }
}
