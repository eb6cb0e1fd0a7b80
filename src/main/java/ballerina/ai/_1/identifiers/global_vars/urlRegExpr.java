package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.array_types.AnydataArray;
import ballerina.ai.constants.strings.Asterisk;
import ballerina.ai.constants.strings.AtSignString;
import ballerina.ai.constants.strings.CaretPattern;
import ballerina.ai.constants.strings.CloseBracketConstant;
import ballerina.ai.constants.strings.CloseParen;
import ballerina.ai.constants.strings.ColonString;
import ballerina.ai.constants.strings.Dot;
import ballerina.ai.constants.strings.DigitNineChar;
import ballerina.ai.constants.strings.DigitZeroChar;
import ballerina.ai.constants.strings.DoubleQuote;
import ballerina.ai.constants.strings.EmptyString;
import ballerina.ai.constants.strings.HyphenConstant;
import ballerina.ai.constants.strings.LetterA;
import ballerina.ai.constants.strings.LowerZChar;
import ballerina.ai.constants.strings.OpenBracketConstant;
import ballerina.ai.constants.strings.OpenParen;
import ballerina.ai.constants.strings.PlusSymbol;
import ballerina.ai.constants.strings.QuestionMarkConstant;
import ballerina.ai.constants.strings.QuoteString;
import ballerina.ai.constants.strings.Slash;
import ballerina.ai.constants.strings.UpperAChar;
import ballerina.ai.constants.strings.UpperZChar;
import ballerina.ai.constants.strings.WhitespaceRegex;

import io.ballerina.runtime.internal.regexp.RegExpFactory;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.RegExpAtomQuantifier;
import io.ballerina.runtime.internal.values.RegExpFlagExpression;
import io.ballerina.runtime.internal.values.RegExpSequence;
import io.ballerina.runtime.internal.values.RegExpValue;

/**
 * Holds only the pattern, and the private constructor stops outside code from creating instances,
 * so callers read the static field.
 */
public class urlRegExpr {

  /**
   * Assigned by the static block below during class initialization, so any outside read of this
   * field triggers that block first.
   */
  public static RegExpValue v;


  /**
   * Private, so no code outside this class can create an instance.
   */
  private urlRegExpr() {
  }

  static {
    // Scheme: one letter, then letters, digits, '+', '.' or '-', then ":" and two slashes
    RegExpAtomQuantifier quantifier = RegExpFactory.createReAtomQuantifier(
        RegExpFactory.createReCharacterClass(OpenBracketConstant.value, EmptyString.value, RegExpFactory.createReCharSet(new ArrayValueImpl(AnydataArray.arrayType ,new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(RegExpFactory.createReCharSetRange(LetterA.value, HyphenConstant.value, LowerZChar.value)), new ListInitialValueEntry.ExpressionEntry(RegExpFactory.createReCharSetRange(UpperAChar.value, HyphenConstant.value, UpperZChar.value))})), CloseBracketConstant.value), 
        RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value)
    );
    RegExpAtomQuantifier quantifier1 = RegExpFactory.createReAtomQuantifier(
        RegExpFactory.createReCharacterClass(OpenBracketConstant.value, EmptyString.value, RegExpFactory.createReCharSet(new ArrayValueImpl(AnydataArray.arrayType ,new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(RegExpFactory.createReCharSetRange(LetterA.value, HyphenConstant.value, LowerZChar.value)), new ListInitialValueEntry.ExpressionEntry(RegExpFactory.createReCharSetRange(UpperAChar.value, HyphenConstant.value, UpperZChar.value)), new ListInitialValueEntry.ExpressionEntry(RegExpFactory.createReCharSetRange(DigitZeroChar.value, HyphenConstant.value, DigitNineChar.value)), new ListInitialValueEntry.ExpressionEntry(PlusSymbol.value), new ListInitialValueEntry.ExpressionEntry(Dot.value), new ListInitialValueEntry.ExpressionEntry(HyphenConstant.value)})), CloseBracketConstant.value), 
        RegExpFactory.createReQuantifier(Asterisk.value, EmptyString.value)
    );
    // A single colon literal must follow the scheme run.
    RegExpAtomQuantifier quantifier2 = RegExpFactory.createReAtomQuantifier(
        RegExpFactory.createReLiteralCharOrEscape(ColonString.value), 
        RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value)
    );
    // This atom and the next each match one slash, and together they are what requires two
    // slashes. With one of them removed, x:/h would also match.
    RegExpAtomQuantifier quantifier3 = RegExpFactory.createReAtomQuantifier(
        RegExpFactory.createReLiteralCharOrEscape(Slash.value), 
        RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value)
    );
    RegExpAtomQuantifier quantifier4 = RegExpFactory.createReAtomQuantifier(
        RegExpFactory.createReLiteralCharOrEscape(Slash.value), 
        RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value)
    );

    // Optional non-capturing group: user info ending in '@'
    RegExpFlagExpression expression = RegExpFactory.createReFlagExpression(QuestionMarkConstant.value, RegExpFactory.createReFlagOnOff(EmptyString.value), ColonString.value);
    // User-info body: one or more characters that are not '@', the whitespace escape or a quote,
    // so it cannot run past the first '@' or across whitespace.
    RegExpAtomQuantifier quantifier5 = RegExpFactory.createReAtomQuantifier(
        RegExpFactory.createReCharacterClass(OpenBracketConstant.value, CaretPattern.value, RegExpFactory.createReCharSet(new ArrayValueImpl(AnydataArray.arrayType ,new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(AtSignString.value), new ListInitialValueEntry.ExpressionEntry(RegExpFactory.createReLiteralCharOrEscape(WhitespaceRegex.value)), new ListInitialValueEntry.ExpressionEntry(DoubleQuote.value), new ListInitialValueEntry.ExpressionEntry(QuoteString.value)})), CloseBracketConstant.value), 
        RegExpFactory.createReQuantifier(PlusSymbol.value, EmptyString.value)
    );
    // This atom ends the user info. If no '@' appears before whitespace or a quote, it fails, and
    // the '?' on the enclosing group lets the matcher skip the whole group.
    RegExpAtomQuantifier quantifier6 = RegExpFactory.createReAtomQuantifier(
        RegExpFactory.createReLiteralCharOrEscape(AtSignString.value), 
        RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value)
    );
    // Both the body and the '@' must match, in this order, for the group to match.
    RegExpSequence sequence = RegExpFactory.createReSequence(new ArrayValueImpl(AnydataArray.arrayType ,new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(quantifier5), new ListInitialValueEntry.ExpressionEntry(quantifier6)}));
    RegExpAtomQuantifier quantifier7 = RegExpFactory.createReAtomQuantifier(
        RegExpFactory.createReCapturingGroup(OpenParen.value, expression, RegExpFactory.createReDisjunction(new ArrayValueImpl(AnydataArray.arrayType ,new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(sequence)})), CloseParen.value), 
        RegExpFactory.createReQuantifier(QuestionMarkConstant.value, EmptyString.value)
    );

    // Rest of the address, up to whitespace or a quote
    RegExpAtomQuantifier quantifier8 = RegExpFactory.createReAtomQuantifier(
        RegExpFactory.createReCharacterClass(OpenBracketConstant.value, CaretPattern.value, RegExpFactory.createReCharSet(new ArrayValueImpl(AnydataArray.arrayType ,new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(RegExpFactory.createReLiteralCharOrEscape(WhitespaceRegex.value)), new ListInitialValueEntry.ExpressionEntry(DoubleQuote.value), new ListInitialValueEntry.ExpressionEntry(QuoteString.value)})), CloseBracketConstant.value), 
        RegExpFactory.createReQuantifier(PlusSymbol.value, EmptyString.value)
    );

    RegExpSequence sequence1 = RegExpFactory.createReSequence(new ArrayValueImpl(AnydataArray.arrayType ,new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(quantifier), new ListInitialValueEntry.ExpressionEntry(quantifier1), new ListInitialValueEntry.ExpressionEntry(quantifier2), new ListInitialValueEntry.ExpressionEntry(quantifier3), new ListInitialValueEntry.ExpressionEntry(quantifier4), new ListInitialValueEntry.ExpressionEntry(quantifier7), new ListInitialValueEntry.ExpressionEntry(quantifier8)}));
    // Wraps the single sequence in a one-branch disjunction and publishes the finished value in v.
    // None of the atoms is an anchor, so the pattern itself does not require a match to start or
    // end at the edges of the text.
    v = RegExpFactory.createRegExpValue(RegExpFactory.createReDisjunction(new ArrayValueImpl(AnydataArray.arrayType ,new ListInitialValueEntry[]{new ListInitialValueEntry.ExpressionEntry(sequence1)})));
   }
  
}
