/*
 * Defines the named EncodingStyle union as seven singleton finite types, one per style constant,
 * and builds it lazily into the shared instance. get() returns at once when the union is ready,
 * returns early for a nested call on the thread that is building it, and otherwise builds it under
 * the global lock. The two builder methods each construct all seven finite types, so the member
 * list and the original-member list hold distinct objects with equal contents.
 */
package ballerina.ai.constants.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.DeepObjectStyleConstant;
import ballerina.ai.constants.strings.FormStyleConstant;
import ballerina.ai.constants.strings.LabelString;
import ballerina.ai.constants.strings.MatrixString;
import ballerina.ai.constants.strings.PipeDelimitedStyleConstant;
import ballerina.ai.constants.strings.SimpleStyleConstant;
import ballerina.ai.constants.strings.SpaceDelimitedStyleConstant;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class EncodingStyleUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    /**
     * Unlike the other unions in this package, which are anonymous, this one carries the name
     * EncodingStyle.
     */
    public static final BUnionType type = new BUnionType("EncodingStyle", AiModule.aiModule, 6, false, 8589934625L);
    private EncodingStyleUnion() {

    }
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // This returns the partially built union to a nested call on the thread that is building
        // it, instead of starting a second build while initialized is still false.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType unionType = type;
                // The array has seven slots, matching the seven assignments in createMemberTypes.
                // A larger array would leave null members, and a smaller one would throw
                // ArrayIndexOutOfBoundsException.
                Type[] memberTypes = new Type[7];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[7];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                // Annotations are loaded after both lists are set and before the ready flag is
                // turned on.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    /**
     * Each member is a finite type that holds exactly one value, taken from a style constant, in a
     * one-element LinkedHashSet. Each entry pairs an anonymous internal name with a short display
     * name, for example $anonType$LABEL$_0 with LABEL for the LabelString value.
     */
    static void createMemberTypes(Type[] memberTypes) {
        Set<Object> deepObjectValues = new LinkedHashSet<>();
        deepObjectValues.add(DeepObjectStyleConstant.value);
        memberTypes[0] = new BFiniteType("$anonType$DEEPOBJECT$_0", "DEEPOBJECT", deepObjectValues, 6);
        Set<Object> pipeDelimitedValues = new LinkedHashSet<>();
        pipeDelimitedValues.add(PipeDelimitedStyleConstant.value);
        memberTypes[1] = new BFiniteType("$anonType$PIPEDELIMITED$_0", "PIPEDELIMITED", pipeDelimitedValues, 6);
        Set<Object> spaceDelimitedValues = new LinkedHashSet<>();
        spaceDelimitedValues.add(SpaceDelimitedStyleConstant.value);
        memberTypes[2] = new BFiniteType("$anonType$SPACEDELIMITED$_0", "SPACEDELIMITED", spaceDelimitedValues, 6);
        Set<Object> labelValues = new LinkedHashSet<>();
        // LABEL and MATRIX take their value from a text field, while the other five read the value
        // field of a StyleConstant class.
        labelValues.add(LabelString.text);
        memberTypes[3] = new BFiniteType("$anonType$LABEL$_0", "LABEL", labelValues, 6);
        Set<Object> matrixValues = new LinkedHashSet<>();
        matrixValues.add(MatrixString.text);
        memberTypes[4] = new BFiniteType("$anonType$MATRIX$_0", "MATRIX", matrixValues, 6);
        Set<Object> simpleValues = new LinkedHashSet<>();
        simpleValues.add(SimpleStyleConstant.value);
        memberTypes[5] = new BFiniteType("$anonType$SIMPLE$_0", "SIMPLE", simpleValues, 6);
        Set<Object> formValues = new LinkedHashSet<>();
        formValues.add(FormStyleConstant.value);
        memberTypes[6] = new BFiniteType("$anonType$FORM$_0", "FORM", formValues, 6);
    }

    /**
     * Builds all seven finite types again rather than reusing the ones from createMemberTypes, so
     * each list owns its own objects. The order is the same as in the member list, with deepObject
     * first and form last.
     */
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        Set<Object> deepObjectValues = new LinkedHashSet<>();
        deepObjectValues.add(DeepObjectStyleConstant.value);
        originalMemberTypes[0] = new BFiniteType("$anonType$DEEPOBJECT$_0", "DEEPOBJECT", deepObjectValues, 6);
        Set<Object> pipeDelimitedValues = new LinkedHashSet<>();
        pipeDelimitedValues.add(PipeDelimitedStyleConstant.value);
        originalMemberTypes[1] = new BFiniteType("$anonType$PIPEDELIMITED$_0", "PIPEDELIMITED", pipeDelimitedValues, 6);
        Set<Object> spaceDelimitedValues = new LinkedHashSet<>();
        spaceDelimitedValues.add(SpaceDelimitedStyleConstant.value);
        originalMemberTypes[2] = new BFiniteType("$anonType$SPACEDELIMITED$_0", "SPACEDELIMITED", spaceDelimitedValues, 6);
        Set<Object> labelValues = new LinkedHashSet<>();
        labelValues.add(LabelString.text);
        originalMemberTypes[3] = new BFiniteType("$anonType$LABEL$_0", "LABEL", labelValues, 6);
        Set<Object> matrixValues = new LinkedHashSet<>();
        matrixValues.add(MatrixString.text);
        originalMemberTypes[4] = new BFiniteType("$anonType$MATRIX$_0", "MATRIX", matrixValues, 6);
        Set<Object> simpleValues = new LinkedHashSet<>();
        simpleValues.add(SimpleStyleConstant.value);
        originalMemberTypes[5] = new BFiniteType("$anonType$SIMPLE$_0", "SIMPLE", simpleValues, 6);
        Set<Object> formValues = new LinkedHashSet<>();
        formValues.add(FormStyleConstant.value);
        originalMemberTypes[6] = new BFiniteType("$anonType$FORM$_0", "FORM", formValues, 6);
    }

}
