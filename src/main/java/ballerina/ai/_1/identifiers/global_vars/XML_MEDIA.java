/*
 * Creates a regular-expression value during class initialization from runtime regex building
 * blocks and keeps it in a static field. Sixteen literal-character atoms are built in order. One
 * of them carries a repetition quantifier; the rest have none. The atoms are gathered into one
 * sequence, which becomes the sole branch of a disjunction before being wrapped as the final
 * value. Unlike the action-input and final-answer regex holders, this one adds no assertion ahead
 * of its atoms, so the sequence starts directly with the first character.
 */
package ballerina.ai._1.identifiers.global_vars;

import ballerina.ai.constants.array_types.AnydataArray;
import ballerina.ai.constants.strings.Dot;
import ballerina.ai.constants.strings.EmptyString;
import ballerina.ai.constants.strings.LetterA;
import ballerina.ai.constants.strings.LetterC;
import ballerina.ai.constants.strings.LetterI;
import ballerina.ai.constants.strings.LetterL;
import ballerina.ai.constants.strings.LetterO;
import ballerina.ai.constants.strings.LetterP;
import ballerina.ai.constants.strings.LetterT;
import ballerina.ai.constants.strings.LetterX;
import ballerina.ai.constants.strings.LetterM;
import ballerina.ai.constants.strings.LetterN;
import ballerina.ai.constants.strings.Slash;
import ballerina.ai.constants.strings.Asterisk;

import io.ballerina.runtime.internal.regexp.RegExpFactory;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.RegExpAtomQuantifier;
import io.ballerina.runtime.internal.values.RegExpSequence;
import io.ballerina.runtime.internal.values.RegExpValue;

public class XML_MEDIA {

    static {
        // Each atom joins one character constant with a quantifier built from two empty strings,
        // which gives it no repetition and no lazy marker. Atoms match in the order atom1 to
        // atom16.
        RegExpAtomQuantifier atom1 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterA.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom2 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterP.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom3 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterP.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom4 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterL.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom5 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterI.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom6 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterC.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom7 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterA.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom8 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterT.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom9 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterI.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom10 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterO.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom11 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterN.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        // atom12 is placed between the fixed run before it and the repeated atom after it.
        RegExpAtomQuantifier atom12 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(Slash.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        // atom13 is the only atom with a non-empty quantifier: the Dot atom takes Asterisk. It is
        // the single position whose match length is not fixed at one character; the atoms on both
        // sides stay fixed.
        RegExpAtomQuantifier atom13 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(Dot.value), RegExpFactory.createReQuantifier(Asterisk.value, EmptyString.value));
        RegExpAtomQuantifier atom14 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterX.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        // This atom uses the text of LetterM as a literal character, like the letter
        // constants around it.
        RegExpAtomQuantifier atom15 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterM.text), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        RegExpAtomQuantifier atom16 = RegExpFactory.createReAtomQuantifier(RegExpFactory.createReLiteralCharOrEscape(LetterL.value), RegExpFactory.createReQuantifier(EmptyString.value, EmptyString.value));
        // The sequence list uses the shared anydata array type, and its entries are read in index
        // order.
        BArrayType sequenceArrayType = AnydataArray.arrayType;
        // Sixteen slots with no assertion slot, so index i holds atom i+1; for example, index 12
        // holds atom13. A new atom needs this size raised and the indices shifted. Otherwise an
        // entry stays null, or a write at index 16 throws ArrayIndexOutOfBoundsException.
        ListInitialValueEntry[] sequenceEntries = new ListInitialValueEntry[16];
        sequenceEntries[0] = new ListInitialValueEntry.ExpressionEntry(atom1);
        sequenceEntries[1] = new ListInitialValueEntry.ExpressionEntry(atom2);
        sequenceEntries[2] = new ListInitialValueEntry.ExpressionEntry(atom3);
        sequenceEntries[3] = new ListInitialValueEntry.ExpressionEntry(atom4);
        sequenceEntries[4] = new ListInitialValueEntry.ExpressionEntry(atom5);
        sequenceEntries[5] = new ListInitialValueEntry.ExpressionEntry(atom6);
        sequenceEntries[6] = new ListInitialValueEntry.ExpressionEntry(atom7);
        sequenceEntries[7] = new ListInitialValueEntry.ExpressionEntry(atom8);
        sequenceEntries[8] = new ListInitialValueEntry.ExpressionEntry(atom9);
        sequenceEntries[9] = new ListInitialValueEntry.ExpressionEntry(atom10);
        sequenceEntries[10] = new ListInitialValueEntry.ExpressionEntry(atom11);
        sequenceEntries[11] = new ListInitialValueEntry.ExpressionEntry(atom12);
        sequenceEntries[12] = new ListInitialValueEntry.ExpressionEntry(atom13);
        sequenceEntries[13] = new ListInitialValueEntry.ExpressionEntry(atom14);
        sequenceEntries[14] = new ListInitialValueEntry.ExpressionEntry(atom15);
        sequenceEntries[15] = new ListInitialValueEntry.ExpressionEntry(atom16);
        RegExpSequence sequence = RegExpFactory.createReSequence(new ArrayValueImpl(sequenceArrayType, sequenceEntries));
        BArrayType disjunctionArrayType = AnydataArray.arrayType;
        // A single entry gives the pattern exactly one alternative; further alternatives would be
        // extra entries here.
        ListInitialValueEntry[] disjunctionEntries = new ListInitialValueEntry[1];
        disjunctionEntries[0] = new ListInitialValueEntry.ExpressionEntry(sequence);
        // The field is assigned here by simple name before its declaration line, which Java allows
        // in a static block.
        xmlMediaRegex = RegExpFactory.createRegExpValue(RegExpFactory.createReDisjunction(new ArrayValueImpl(disjunctionArrayType, disjunctionEntries)));
    }

    /**
     * Keep this declaration without an initializer: static initializers run in text order, so one
     * added here would run after the block and replace the built regex.
     */
    public static RegExpValue xmlMediaRegex;

    /**
     * Blocks instantiation; the class only carries the static regex value.
     */
    private XML_MEDIA(){}
}
