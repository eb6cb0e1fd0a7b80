// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

/** ( flags? disjunction ). */
public class RegExpCapturingGroup extends RegExpCommonValue {
    private final String open;
    private final RegExpFlagExpression flagExpression;
    private final RegExpDisjunction disjunction;
    private final String close;

    public RegExpCapturingGroup(String open, RegExpFlagExpression flagExpression, RegExpDisjunction disjunction,
                                String close) {
        this.open = open;
        this.flagExpression = flagExpression;
        this.disjunction = disjunction;
        this.close = close;
    }

    @Override
    public String toJavaRegex() { return "(" + java(flagExpression) + java(disjunction) + ")"; }

    @Override
    public String toString() { return open + str(flagExpression) + str(disjunction) + close; }
}
