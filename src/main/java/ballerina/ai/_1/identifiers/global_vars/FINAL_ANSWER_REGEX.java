/*
 * Assembles a regular-expression value once at class load out of runtime regex nodes and stores it
 * in a static field for reuse. An assertion and twelve literal-character atoms are laid out in a
 * fixed order and turned into a sequence. That sequence becomes the single branch of a
 * disjunction, which is finally wrapped as the regex value. Only the finished value leaves the
 * static block; every intermediate node is a local.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.array_types.AnydataArray;
import ballerina.ai.constants.strings.CaretPattern;
import ballerina.ai.constants.strings.Dot;
import ballerina.ai.constants.strings.EmptyString;
import ballerina.ai.constants.strings.LetterF;
import ballerina.ai.constants.strings.LetterA;
import ballerina.ai.constants.strings.LetterE;
import ballerina.ai.constants.strings.LetterI;
import ballerina.ai.constants.strings.LetterL;
import ballerina.ai.constants.strings.LetterS;
import ballerina.ai.constants.strings.LetterN;
import ballerina.ai.constants.strings.QuestionMarkConstant;
import ballerina.ai.constants.strings.ReadModeKey;
import ballerina.ai.constants.strings.LetterW;

import io.ballerina.runtime.internal.regexp.RegExpFactory;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.RegExpAssertion;
import io.ballerina.runtime.internal.values.RegExpAtomQuantifier;
import io.ballerina.runtime.internal.values.RegExpSequence;
import io.ballerina.runtime.internal.values.RegExpValue;

public class FINAL_ANSWER_REGEX {

    static {
        // Created first and stored at index 0 so the CaretPattern assertion is evaluated before
        // the first atom; placing it elsewhere changes where a match may begin.
        RegExpAssertion startAssertion = RegExpFactory.createReAssertion(CaretPattern.value);
        // Every atom couples one character constant with a quantifier built from two empty
        // strings, which gives it no repetition operator and no lazy marker. The order atom1 to
        // atom12 is the order in which characters must appear.
        RegExpAtomQuantifier atom1 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterF.text), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom2 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterI.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom3 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterN.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom4 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterA.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom5 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterL.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        // atom6 is the only atom whose quantifier is not empty: the Dot atom takes
        // QuestionMarkConstant. It marks the one position in this pattern that is not a plain
        // single literal step.
        RegExpAtomQuantifier atom6 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(Dot.value), RegExpFactory.createReQuantifier(QuestionMarkConstant.value, EmptyString.value));
        RegExpAtomQuantifier atom7 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterA.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom8 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterN.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom9 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterS.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom10 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterW.text), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom11 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterE.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom12 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(ReadModeKey.text), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        // Both lists in this block reuse the shared anydata array type, and the runtime walks
        // their entries by index.
        BArrayType sequenceArrayType = AnydataArray.arrayType;
        // Size 13 covers the assertion plus twelve atoms. Any change to the atom count must also
        // update this size and the indices that follow. Otherwise an unfilled slot is left null,
        // or an extra write throws ArrayIndexOutOfBoundsException.
        ListInitialValueEntry[] sequenceEntries = new ListInitialValueEntry[13];
        sequenceEntries[0] = new ListInitialValueEntry.ExpressionEntry(startAssertion);
        sequenceEntries[1] = new ListInitialValueEntry.ExpressionEntry(atom1);
        sequenceEntries[2] = new ListInitialValueEntry.ExpressionEntry(atom2);
        sequenceEntries[3] = new ListInitialValueEntry.ExpressionEntry(atom3);
        sequenceEntries[4] = new ListInitialValueEntry.ExpressionEntry(atom4);
        sequenceEntries[5] = new ListInitialValueEntry.ExpressionEntry(atom5);
        sequenceEntries[6] = new ListInitialValueEntry.ExpressionEntry(atom6);
        sequenceEntries[7] = new ListInitialValueEntry.ExpressionEntry(atom7);
        sequenceEntries[8] = new ListInitialValueEntry.ExpressionEntry(atom8);
        sequenceEntries[9] = new ListInitialValueEntry.ExpressionEntry(atom9);
        sequenceEntries[10] = new ListInitialValueEntry.ExpressionEntry(atom10);
        sequenceEntries[11] = new ListInitialValueEntry.ExpressionEntry(atom11);
        sequenceEntries[12] = new ListInitialValueEntry.ExpressionEntry(atom12);
        RegExpSequence sequence = RegExpFactory.createReSequence(new ArrayValueImpl(sequenceArrayType, sequenceEntries));
        BArrayType disjunctionArrayType = AnydataArray.arrayType;
        // A one-entry disjunction gives the pattern exactly one alternative.
        ListInitialValueEntry[] disjunctionEntries = new ListInitialValueEntry[1];
        disjunctionEntries[0] = new ListInitialValueEntry.ExpressionEntry(sequence);
        // This assignment runs before the field's declaration line in text order, which Java
        // permits for a simple-name assignment in a static block.
        finalAnswerRegex = RegExpFactory.createRegExpValue(RegExpFactory.createReDisjunction(new ArrayValueImpl(disjunctionArrayType, disjunctionEntries)));
    }

    /**
     * Must stay without an initializer: a static initializer placed here would execute after the
     * block above and overwrite the constructed regex.
     */
    public static RegExpValue finalAnswerRegex;

    /**
     * Private constructor prevents instances; the class only holds the static value.
     */
    private FINAL_ANSWER_REGEX(){}
}
