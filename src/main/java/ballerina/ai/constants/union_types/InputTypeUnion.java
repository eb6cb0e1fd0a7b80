/*
 * Defines the named union type InputType as eight singleton finite types, each admitting one
 * string constant and labelled NULL, ARRAY, OBJECT, NUMBER, BOOLEAN, FLOAT, INTEGER or STRING.
 * get() builds the member array and an identical original-member array once under the runtime's
 * global type-initializing lock, then marks the type initialized. Both builder methods must write
 * the same eight slots in the same order, because get() allocates arrays of exactly eight.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ObjectKey;
import ballerina.ai.constants.strings.ArrayString;
import ballerina.ai.constants.strings.FloatString;
import ballerina.ai.constants.strings.NumberString;
import ballerina.ai.constants.strings.NullLiteral;
import ballerina.ai.constants.strings.StringLiteral;
import ballerina.ai.constants.strings.IntegerLiteral;
import ballerina.ai.constants.strings.BooleanLiteral;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class InputTypeUnion {

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * Shared instance returned by every get() call; it exists from class load, but its member
     * lists are attached only by the first get() that completes.
     */
    public static final BUnionType type = new BUnionType("InputType", AiModule.aiModule, 6, false, 8589934625L);

    private InputTypeUnion() {
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // Lets a recursive get() on this thread return early while the build is in progress.
        // Without it, the re-entered call would find initialized still false and run the build
        // again.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Second check under the lock, because another thread may have finished the build
            // while this one waited.
            if (initialized) {
                return type;
            }
            initializing = true;
            BUnionType localType = type;
            // The size must equal the number of slots createMembers fills: a ninth member would
            // throw ArrayIndexOutOfBoundsException, and an unfilled slot would stay null.
            Type[] memberTypes = new Type[8];
            createMembers(memberTypes);
            localType.setMemberTypes(memberTypes);
            Type[] originalMemberTypes = new Type[8];
            createOriginalMembers(originalMemberTypes);
            localType.setOriginalMemberTypes(originalMemberTypes);
            TypeInitializer.loadTypeAnnotations();
            initialized = true;
            initializing = false;
            return type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    static void createMembers(Type[] memberTypes) {
        // Each member gets its own one-element set, so a value matches only the finite type built
        // for it; the label passed as the second argument is the same word used inside the
        // anonymous type name.
        Set<Object> nullValues = new LinkedHashSet<>();
        nullValues.add(NullLiteral.value);
        memberTypes[0] = new BFiniteType("$anonType$NULL$_0", "NULL", nullValues, 6);
        Set<Object> arrayValues = new LinkedHashSet<>();
        // ARRAY, NUMBER and FLOAT take their value from a text field of their constant class,
        // while the other five read a value field.
        arrayValues.add(ArrayString.text);
        memberTypes[1] = new BFiniteType("$anonType$ARRAY$_0", "ARRAY", arrayValues, 6);
        Set<Object> objectValues = new LinkedHashSet<>();
        objectValues.add(ObjectKey.value);
        memberTypes[2] = new BFiniteType("$anonType$OBJECT$_0", "OBJECT", objectValues, 6);
        Set<Object> numberValues = new LinkedHashSet<>();
        numberValues.add(NumberString.text);
        memberTypes[3] = new BFiniteType("$anonType$NUMBER$_0", "NUMBER", numberValues, 6);
        Set<Object> booleanValues = new LinkedHashSet<>();
        booleanValues.add(BooleanLiteral.value);
        memberTypes[4] = new BFiniteType("$anonType$BOOLEAN$_0", "BOOLEAN", booleanValues, 6);
        Set<Object> floatValues = new LinkedHashSet<>();
        floatValues.add(FloatString.text);
        memberTypes[5] = new BFiniteType("$anonType$FLOAT$_0", "FLOAT", floatValues, 6);
        Set<Object> integerValues = new LinkedHashSet<>();
        integerValues.add(IntegerLiteral.value);
        memberTypes[6] = new BFiniteType("$anonType$INTEGER$_0", "INTEGER", integerValues, 6);
        Set<Object> stringValues = new LinkedHashSet<>();
        stringValues.add(StringLiteral.value);
        memberTypes[7] = new BFiniteType("$anonType$STRING$_0", "STRING", stringValues, 6);
    }

    static void createOriginalMembers(Type[] memberTypes) {
        // Repeats the member construction with fresh sets and finite type objects, so the
        // original-member array holds distinct instances in the same order.
        Set<Object> nullValues = new LinkedHashSet<>();
        nullValues.add(NullLiteral.value);
        memberTypes[0] = new BFiniteType("$anonType$NULL$_0", "NULL", nullValues, 6);
        Set<Object> arrayValues = new LinkedHashSet<>();
        arrayValues.add(ArrayString.text);
        memberTypes[1] = new BFiniteType("$anonType$ARRAY$_0", "ARRAY", arrayValues, 6);
        Set<Object> objectValues = new LinkedHashSet<>();
        objectValues.add(ObjectKey.value);
        memberTypes[2] = new BFiniteType("$anonType$OBJECT$_0", "OBJECT", objectValues, 6);
        Set<Object> numberValues = new LinkedHashSet<>();
        numberValues.add(NumberString.text);
        memberTypes[3] = new BFiniteType("$anonType$NUMBER$_0", "NUMBER", numberValues, 6);
        Set<Object> booleanValues = new LinkedHashSet<>();
        booleanValues.add(BooleanLiteral.value);
        memberTypes[4] = new BFiniteType("$anonType$BOOLEAN$_0", "BOOLEAN", booleanValues, 6);
        Set<Object> floatValues = new LinkedHashSet<>();
        floatValues.add(FloatString.text);
        memberTypes[5] = new BFiniteType("$anonType$FLOAT$_0", "FLOAT", floatValues, 6);
        Set<Object> integerValues = new LinkedHashSet<>();
        integerValues.add(IntegerLiteral.value);
        memberTypes[6] = new BFiniteType("$anonType$INTEGER$_0", "INTEGER", integerValues, 6);
        Set<Object> stringValues = new LinkedHashSet<>();
        stringValues.add(StringLiteral.value);
        memberTypes[7] = new BFiniteType("$anonType$STRING$_0", "STRING", stringValues, 6);
    }
}
