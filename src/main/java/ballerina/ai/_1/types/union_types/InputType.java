/*
 * Builds, on first use, a named union type whose eight members are single-value finite types, one
 * each for null, array, object, number, boolean, float, integer and string. The union object
 * exists from class load with no members. get() fills its member list and its original member list
 * under the runtime's global type-initializing lock, then passes loadAnnotations to
 * TypeInitializer.loadTypeAnnotations. Only loadAnnotations sets initialized, so until it runs,
 * every caller except the building thread keeps taking the lock.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.ObjectKey;
import ballerina.ai.constants.strings.ArrayString;
import ballerina.ai.constants.strings.FloatString;
import ballerina.ai.constants.strings.NumberString;
import ballerina.ai.constants.strings.NullLiteral;
import ballerina.ai.constants.strings.StringLiteral;
import ballerina.ai.constants.strings.IntegerLiteral;
import ballerina.ai.constants.strings.BooleanLiteral;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class InputType {
    private InputType() {}

    /**
     * Volatile so that a thread finding it true on the fast path also sees the finished members
     * without taking the lock; it becomes true only in loadAnnotations.
     */
    private static volatile boolean initialized = false;
    /**
     * True from the start of a build until loadAnnotations clears it; get() reads it together with
     * lock ownership to tell a re-entrant call from a new one.
     */
    private static volatile boolean initializing = false;
    /**
     * Every caller receives this same instance, including the partial one handed out during a
     * build; only its member lists are filled in later.
     */
    public static final BUnionType inputType = new BUnionType("InputType", AiModule.aiModule, 6, false, 8589934625L);

    /**
     * Attaches the annotation data first and only then flips the flags, so the fast path in get()
     * opens only after annotations are in place.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, inputType);
        initialized = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (initialized) {
            return inputType;
        }
        // A re-entrant call from the thread that is still building the members gets the partial type.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return inputType;
        }
        // A second thread blocks here while the first one builds; once the lock is released, it
        // rechecks initialized below and skips the build if the callback has already run.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // Sized to the eight slots that createInputTypeMembers writes; a ninth member
                // there would throw ArrayIndexOutOfBoundsException.
                Type[] memberTypes = new Type[8];
                createInputTypeMembers(memberTypes);
                inputType.setMemberTypes(memberTypes);
                // A separate array holding the same eight members, so the two lists never share
                // one array.
                Type[] originalMemberTypes = new Type[8];
                createOriginalInputTypeMembers(originalMemberTypes);
                inputType.setOriginalMemberTypes(originalMemberTypes);
                // Registered last, after both member lists are set, because this callback is what
                // marks the type initialized.
                TypeInitializer.loadTypeAnnotations(InputType::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return inputType;
    }

    /**
     * Each slot gets a finite type holding exactly one value taken from a shared string constant;
     * for example, types[3] is NUMBER, whose only value is NumberString.s.
     */
    static void createInputTypeMembers(Type[] types) {
        Set nullValues = new LinkedHashSet<>();
        nullValues.add(NullLiteral.s);
        types[0] = new BFiniteType("$anonType$NULL$_0", "NULL", nullValues, 6);
        Set arrayValues = new LinkedHashSet<>();
        arrayValues.add(ArrayString.s);
        types[1] = new BFiniteType("$anonType$ARRAY$_0", "ARRAY", arrayValues, 6);
        Set objectValues = new LinkedHashSet<>();
        objectValues.add(ObjectKey.s);
        types[2] = new BFiniteType("$anonType$OBJECT$_0", "OBJECT", objectValues, 6);
        Set numberValues = new LinkedHashSet<>();
        numberValues.add(NumberString.s);
        types[3] = new BFiniteType("$anonType$NUMBER$_0", "NUMBER", numberValues, 6);
        Set booleanValues = new LinkedHashSet<>();
        booleanValues.add(BooleanLiteral.s);
        types[4] = new BFiniteType("$anonType$BOOLEAN$_0", "BOOLEAN", booleanValues, 6);
        Set floatValues = new LinkedHashSet<>();
        floatValues.add(FloatString.s);
        types[5] = new BFiniteType("$anonType$FLOAT$_0", "FLOAT", floatValues, 6);
        Set integerValues = new LinkedHashSet<>();
        integerValues.add(IntegerLiteral.s);
        types[6] = new BFiniteType("$anonType$INTEGER$_0", "INTEGER", integerValues, 6);
        Set stringValues = new LinkedHashSet<>();
        stringValues.add(StringLiteral.s);
        types[7] = new BFiniteType("$anonType$STRING$_0", "STRING", stringValues, 6);
    }

    static void createOriginalInputTypeMembers(Type[] types) {
        Set nullValues = new LinkedHashSet<>();
        nullValues.add(NullLiteral.s);
        types[0] = new BFiniteType("$anonType$NULL$_0", "NULL", nullValues, 6);
        Set arrayValues = new LinkedHashSet<>();
        arrayValues.add(ArrayString.s);
        types[1] = new BFiniteType("$anonType$ARRAY$_0", "ARRAY", arrayValues, 6);
        Set objectValues = new LinkedHashSet<>();
        objectValues.add(ObjectKey.s);
        types[2] = new BFiniteType("$anonType$OBJECT$_0", "OBJECT", objectValues, 6);
        Set numberValues = new LinkedHashSet<>();
        numberValues.add(NumberString.s);
        types[3] = new BFiniteType("$anonType$NUMBER$_0", "NUMBER", numberValues, 6);
        Set booleanValues = new LinkedHashSet<>();
        booleanValues.add(BooleanLiteral.s);
        types[4] = new BFiniteType("$anonType$BOOLEAN$_0", "BOOLEAN", booleanValues, 6);
        Set floatValues = new LinkedHashSet<>();
        floatValues.add(FloatString.s);
        types[5] = new BFiniteType("$anonType$FLOAT$_0", "FLOAT", floatValues, 6);
        Set integerValues = new LinkedHashSet<>();
        integerValues.add(IntegerLiteral.s);
        types[6] = new BFiniteType("$anonType$INTEGER$_0", "INTEGER", integerValues, 6);
        Set stringValues = new LinkedHashSet<>();
        stringValues.add(StringLiteral.s);
        types[7] = new BFiniteType("$anonType$STRING$_0", "STRING", stringValues, 6);
    }
}
