// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

/** ?flags: at the start of a group. */
public class RegExpFlagExpression extends RegExpCommonValue {
    private final String questionMark;
    private final RegExpFlagOnOff flagsOnOff;
    private final String colon;

    public RegExpFlagExpression(String questionMark, RegExpFlagOnOff flagsOnOff, String colon) {
        this.questionMark = questionMark;
        this.flagsOnOff = flagsOnOff;
        this.colon = colon;
    }

    @Override
    public String toJavaRegex() { return questionMark + java(flagsOnOff) + colon; }

    @Override
    public String toString() { return questionMark + str(flagsOnOff) + colon; }
}
