/*
 * Builds one regular-expression value at class load from runtime regex parts rather than from
 * pattern text, and publishes it in a static field. The static block first makes an assertion,
 * then twelve single-character atoms. It puts them in order into a list that becomes a sequence,
 * and wraps that sequence as the only alternative of a disjunction. The disjunction is then turned
 * into the final value. The intermediate parts are locals, so only the finished value is reachable
 * from outside.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.array_types.AnydataArray;
import ballerina.ai.constants.strings.CaretPattern;
import ballerina.ai.constants.strings.Dot;
import ballerina.ai.constants.strings.EmptyString;
import ballerina.ai.constants.strings.LetterA;
import ballerina.ai.constants.strings.LetterC;
import ballerina.ai.constants.strings.LetterI;
import ballerina.ai.constants.strings.LetterO;
import ballerina.ai.constants.strings.LetterP;
import ballerina.ai.constants.strings.LetterT;
import ballerina.ai.constants.strings.LetterN;
import ballerina.ai.constants.strings.QuestionMarkConstant;
import ballerina.ai.constants.strings.LetterU;

import io.ballerina.runtime.internal.regexp.RegExpFactory;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.RegExpAssertion;
import io.ballerina.runtime.internal.values.RegExpAtomQuantifier;
import io.ballerina.runtime.internal.values.RegExpSequence;
import io.ballerina.runtime.internal.values.RegExpValue;

public class ACTION_INPUT_REGEX {

    static {
        // Built first and stored at index 0, so the CaretPattern assertion is checked before any
        // atom. Moving it later in the list would change which positions of the input can start a
        // match.
        RegExpAssertion startAssertion = RegExpFactory.createReAssertion(CaretPattern.value);
        // Each atom pairs one literal character constant with a quantifier made from two empty
        // strings: no repetition operator and no lazy marker. Atoms are matched in the order they
        // are placed in the sequence, atom1 through atom12.
        RegExpAtomQuantifier atom1 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterA.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom2 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterC.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom3 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterT.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom4 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterI.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom5 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterO.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom6 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterN.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        // atom7 is the only atom here whose quantifier string is not empty: QuestionMarkConstant
        // is applied to the Dot atom. Editing that one constant changes how this position matches
        // without touching the fixed atoms around it.
        RegExpAtomQuantifier atom7 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(Dot.value), RegExpFactory.createReQuantifier(QuestionMarkConstant.value, EmptyString.value));
        RegExpAtomQuantifier atom8 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterI.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom9 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterN.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom10 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterP.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom11 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterU.text), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom12 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterT.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        // The sequence list is typed with the shared anydata array type, and the runtime reads its
        // entries in index order.
        BArrayType sequenceArrayType = AnydataArray.arrayType;
        // Thirteen slots, one for the assertion plus twelve atoms. Adding or removing an atom
        // means changing this size and the indices below. Otherwise a slot stays null, or a write
        // past index 12 throws ArrayIndexOutOfBoundsException.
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
        // One entry means the finished pattern has exactly one alternative; another alternative
        // would be another entry in this array.
        ListInitialValueEntry[] disjunctionEntries = new ListInitialValueEntry[1];
        disjunctionEntries[0] = new ListInitialValueEntry.ExpressionEntry(sequence);
        // Java allows assigning the field by simple name here even though its declaration appears
        // further down the class.
        actionInputRegex = RegExpFactory.createRegExpValue(RegExpFactory.createReDisjunction(new ArrayValueImpl(disjunctionArrayType, disjunctionEntries)));
    }

    /**
     * Must stay without an initializer: static initializers run in text order, so one written here
     * would run after the block above and replace the built value.
     */
    public static RegExpValue actionInputRegex;

    /**
     * Blocks instantiation; the class exists only to carry the static value.
     */
    private ACTION_INPUT_REGEX(){}
}
