// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.regexp;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.RegExpAssertion;
import io.ballerina.runtime.internal.values.RegExpAtomQuantifier;
import io.ballerina.runtime.internal.values.RegExpCapturingGroup;
import io.ballerina.runtime.internal.values.RegExpCharSet;
import io.ballerina.runtime.internal.values.RegExpCharSetRange;
import io.ballerina.runtime.internal.values.RegExpCharacterClass;
import io.ballerina.runtime.internal.values.RegExpDisjunction;
import io.ballerina.runtime.internal.values.RegExpFlagExpression;
import io.ballerina.runtime.internal.values.RegExpFlagOnOff;
import io.ballerina.runtime.internal.values.RegExpLiteralCharOrEscape;
import io.ballerina.runtime.internal.values.RegExpQuantifier;
import io.ballerina.runtime.internal.values.RegExpSequence;
import io.ballerina.runtime.internal.values.RegExpValue;

/** Builds regular expression values from the parts of a regexp template. */
public final class RegExpFactory {
    private RegExpFactory() {
    }

    private static String s(BString b) {
        return b == null ? "" : b.getValue();
    }

    public static RegExpValue createRegExpValue(RegExpDisjunction disjunction) {
        return new RegExpValue(disjunction);
    }

    public static RegExpDisjunction createReDisjunction(ArrayValue sequences) {
        return new RegExpDisjunction(sequences.getValues());
    }

    public static RegExpSequence createReSequence(ArrayValue terms) {
        return new RegExpSequence(terms.getValues());
    }

    public static RegExpAssertion createReAssertion(BString assertion) {
        return new RegExpAssertion(s(assertion));
    }

    public static RegExpLiteralCharOrEscape createReLiteralCharOrEscape(BString charOrEscape) {
        return new RegExpLiteralCharOrEscape(s(charOrEscape));
    }

    public static RegExpQuantifier createReQuantifier(BString quantifier, BString nonGreedyChar) {
        return new RegExpQuantifier(s(quantifier), s(nonGreedyChar));
    }

    public static RegExpAtomQuantifier createReAtomQuantifier(Object atom, RegExpQuantifier quantifier) {
        return new RegExpAtomQuantifier(atom, quantifier);
    }

    public static RegExpCharSetRange createReCharSetRange(BString start, BString dash, BString end) {
        return new RegExpCharSetRange(s(start), s(dash), s(end));
    }

    public static RegExpCharSet createReCharSet(ArrayValue items) {
        return new RegExpCharSet(items.getValues());
    }

    public static RegExpCharacterClass createReCharacterClass(BString open, BString negation, RegExpCharSet charSet,
                                                              BString close) {
        return new RegExpCharacterClass(s(open), s(negation), charSet, s(close));
    }

    public static RegExpFlagOnOff createReFlagOnOff(BString flags) {
        return new RegExpFlagOnOff(s(flags));
    }

    public static RegExpFlagExpression createReFlagExpression(BString questionMark, RegExpFlagOnOff flagsOnOff,
                                                              BString colon) {
        return new RegExpFlagExpression(s(questionMark), flagsOnOff, s(colon));
    }

    public static RegExpCapturingGroup createReCapturingGroup(BString open, RegExpFlagExpression flagExpression,
                                                              RegExpDisjunction disjunction, BString close) {
        return new RegExpCapturingGroup(s(open), flagExpression, disjunction, s(close));
    }
}
