/*
 * Lazily builds a five-member union in which each member is a finite type holding one text
 * constant: the string, integer, number, boolean and null literals from the strings package. get()
 * reads a volatile fast-path flag, rechecks it under the runtime's type-initializing lock, and
 * fills both member arrays before setting the flag. createMemberTypes and
 * createOriginalMemberTypes each construct their own finite-type objects, so the two arrays hold
 * equal but distinct instances.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.BooleanLiteral;
import ballerina.ai.constants.strings.IntegerLiteral;
import ballerina.ai.constants.strings.NullLiteral;
import ballerina.ai.constants.strings.NumberString;
import ballerina.ai.constants.strings.StringLiteral;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class BasicLiteralUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", AiModule.aiModule, 6, false, 32L);

    private BasicLiteralUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return BasicLiteralUnion.type;
        }
        // re-entrant call while this thread is still building the type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return BasicLiteralUnion.type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType unionType = BasicLiteralUnion.type;
                // Five slots, one for each literal member written at indexes 0 to 4.
                Type[] memberTypes = new Type[5];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[5];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                // Runs after both arrays are set but while initializing is still true, so anything
                // it triggers that asks for this union gets the filled object back at the
                // re-entrant check.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return BasicLiteralUnion.type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        BFiniteType stringMember = null;
        // A LinkedHashSet keeps insertion order; with one value per set, each finite type admits
        // exactly that one text constant.
        Set<Object> stringValues = new LinkedHashSet<>();
        stringValues.add(StringLiteral.text);
        // For example, a value equal to StringLiteral.text falls in this member and so in the
        // union, while a value equal to none of the five constants is outside the union.
        stringMember = new BFiniteType("$anonType$STRING$_0", "STRING", stringValues, 6);
        memberTypes[0] = stringMember;
        BFiniteType integerMember = null;
        Set<Object> integerValues = new LinkedHashSet<>();
        integerValues.add(IntegerLiteral.text);
        integerMember = new BFiniteType("$anonType$INTEGER$_0", "INTEGER", integerValues, 6);
        memberTypes[1] = integerMember;
        BFiniteType numberMember = null;
        Set<Object> numberValues = new LinkedHashSet<>();
        numberValues.add(NumberString.text);
        numberMember = new BFiniteType("$anonType$NUMBER$_0", "NUMBER", numberValues, 6);
        memberTypes[2] = numberMember;
        BFiniteType booleanMember = null;
        Set<Object> booleanValues = new LinkedHashSet<>();
        booleanValues.add(BooleanLiteral.text);
        booleanMember = new BFiniteType("$anonType$BOOLEAN$_0", "BOOLEAN", booleanValues, 6);
        memberTypes[3] = booleanMember;
        BFiniteType nullMember = null;
        Set<Object> nullValues = new LinkedHashSet<>();
        nullValues.add(NullLiteral.text);
        nullMember = new BFiniteType("$anonType$NULL$_0", "NULL", nullValues, 6);
        // Index 4 is the last slot; a sixth literal needs both array sizes in get() raised to 6.
        memberTypes[4] = nullMember;
    }

    /**
     * Repeats createMemberTypes step for step but builds fresh sets and finite types. Any change
     * to one method must be mirrored in the other, or the member and original-member arrays stop
     * matching.
     */
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        BFiniteType stringMember = null;
        Set<Object> stringValues = new LinkedHashSet<>();
        stringValues.add(StringLiteral.text);
        stringMember = new BFiniteType("$anonType$STRING$_0", "STRING", stringValues, 6);
        originalMemberTypes[0] = stringMember;
        BFiniteType integerMember = null;
        Set<Object> integerValues = new LinkedHashSet<>();
        integerValues.add(IntegerLiteral.text);
        integerMember = new BFiniteType("$anonType$INTEGER$_0", "INTEGER", integerValues, 6);
        originalMemberTypes[1] = integerMember;
        BFiniteType numberMember = null;
        Set<Object> numberValues = new LinkedHashSet<>();
        numberValues.add(NumberString.text);
        numberMember = new BFiniteType("$anonType$NUMBER$_0", "NUMBER", numberValues, 6);
        originalMemberTypes[2] = numberMember;
        BFiniteType booleanMember = null;
        Set<Object> booleanValues = new LinkedHashSet<>();
        booleanValues.add(BooleanLiteral.text);
        booleanMember = new BFiniteType("$anonType$BOOLEAN$_0", "BOOLEAN", booleanValues, 6);
        originalMemberTypes[3] = booleanMember;
        BFiniteType nullMember = null;
        Set<Object> nullValues = new LinkedHashSet<>();
        nullValues.add(NullLiteral.text);
        nullMember = new BFiniteType("$anonType$NULL$_0", "NULL", nullValues, 6);
        originalMemberTypes[4] = nullMember;
    }

}
