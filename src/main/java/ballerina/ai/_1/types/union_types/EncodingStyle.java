/*
 * Defines the runtime union type EncodingStyle as seven single-value finite types, one for each
 * imported style constant. The union object exists from class loading, but its member lists are
 * filled in only by get(). get() builds them under TypeInitializer's global lock and then passes
 * loadAnnotations() to TypeInitializer. The volatile flags initializing and initialized, shared by
 * get() and loadAnnotations(), decide whether a call returns at once, waits on the lock or gets
 * the partly built type.
 */
package ballerina.ai._1.types.union_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.DeepObjectStyleConstant;
import ballerina.ai.constants.strings.FormStyleConstant;
import ballerina.ai.constants.strings.LabelString;
import ballerina.ai.constants.strings.MatrixString;
import ballerina.ai.constants.strings.PipeDelimitedStyleConstant;
import ballerina.ai.constants.strings.SimpleStyleConstant;
import ballerina.ai.constants.strings.SpaceDelimitedStyleConstant;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashSet;
import java.util.Set;

public class EncodingStyle {

    /**
     * Set only by loadAnnotations(); once true, get() returns without touching the lock.
     */
    private static volatile boolean initialized = false;
    /**
     * True from the start of member building until loadAnnotations() clears it. get() pairs it
     * with the lock-holder check so a nested call on the initializing thread does not enter the
     * lock block again.
     */
    private static volatile boolean initializing = false;

    public static final BUnionType type;

    static {
        type = new BUnionType("EncodingStyle", AiModule.aiModule, 6, false, 8589934625L);
    }

    // Prevent instantiation of this class.
    private EncodingStyle() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.annotationData, type);

        initialized = true;
        initializing = false;
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call from the thread that is already initializing gets the partially built type.
        if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
            try {
                // A thread that waited for the lock may find here that another thread has already
                // finished, and then builds nothing.
                if (!initialized) {
                    initializing = true;
                    type.setMemberTypes(createMembers$EncodingStyle0());
                    type.setOriginalMemberTypes(createMembers$originalEncodingStyle0());
                    TypeInitializer.loadTypeAnnotations(EncodingStyle::loadAnnotations);
                }
            } finally {
                // Unlocked in finally, so an exception from member building or annotation loading
                // still frees the lock. initializing then stays true and initialized stays false,
                // so the next call retries.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
            }
        }
        return type;
    }

    /**
     * Wraps each constant in its own one-element LinkedHashSet and finite type. This gives seven
     * members in the order DEEPOBJECT, PIPEDELIMITED, SPACEDELIMITED, LABEL, MATRIX, SIMPLE, FORM.
     * The label and matrix values come from the text field of LabelString and MatrixString; the
     * others come from a value field.
     */
    static Type[] createMembers$EncodingStyle0() {
        Set<Object> deepObject = new LinkedHashSet<>();
        deepObject.add(DeepObjectStyleConstant.value);
        Set<Object> pipeDelimited = new LinkedHashSet<>();
        pipeDelimited.add(PipeDelimitedStyleConstant.value);
        Set<Object> spaceDelimited = new LinkedHashSet<>();
        spaceDelimited.add(SpaceDelimitedStyleConstant.value);
        Set<Object> label = new LinkedHashSet<>();
        label.add(LabelString.text);
        Set<Object> matrix = new LinkedHashSet<>();
        matrix.add(MatrixString.text);
        Set<Object> simple = new LinkedHashSet<>();
        simple.add(SimpleStyleConstant.value);
        Set<Object> form = new LinkedHashSet<>();
        form.add(FormStyleConstant.value);
        return new Type[]{
                new BFiniteType("$anonType$DEEPOBJECT$_0", "DEEPOBJECT", deepObject, 6),
                new BFiniteType("$anonType$PIPEDELIMITED$_0", "PIPEDELIMITED", pipeDelimited, 6),
                new BFiniteType("$anonType$SPACEDELIMITED$_0", "SPACEDELIMITED", spaceDelimited, 6),
                new BFiniteType("$anonType$LABEL$_0", "LABEL", label, 6),
                new BFiniteType("$anonType$MATRIX$_0", "MATRIX", matrix, 6),
                new BFiniteType("$anonType$SIMPLE$_0", "SIMPLE", simple, 6),
                new BFiniteType("$anonType$FORM$_0", "FORM", form, 6)
        };
    }

    /**
     * Builds new finite-type objects with the same names, values and order as
     * createMembers$EncodingStyle0(), so the member and original-member arrays share no element.
     * An edit to one list needs the same edit here for the two to keep matching.
     */
    static Type[] createMembers$originalEncodingStyle0() {
        Set<Object> deepObject = new LinkedHashSet<>();
        deepObject.add(DeepObjectStyleConstant.value);
        Set<Object> pipeDelimited = new LinkedHashSet<>();
        pipeDelimited.add(PipeDelimitedStyleConstant.value);
        Set<Object> spaceDelimited = new LinkedHashSet<>();
        spaceDelimited.add(SpaceDelimitedStyleConstant.value);
        Set<Object> label = new LinkedHashSet<>();
        label.add(LabelString.text);
        Set<Object> matrix = new LinkedHashSet<>();
        matrix.add(MatrixString.text);
        Set<Object> simple = new LinkedHashSet<>();
        simple.add(SimpleStyleConstant.value);
        Set<Object> form = new LinkedHashSet<>();
        form.add(FormStyleConstant.value);
        return new Type[]{
                new BFiniteType("$anonType$DEEPOBJECT$_0", "DEEPOBJECT", deepObject, 6),
                new BFiniteType("$anonType$PIPEDELIMITED$_0", "PIPEDELIMITED", pipeDelimited, 6),
                new BFiniteType("$anonType$SPACEDELIMITED$_0", "SPACEDELIMITED", spaceDelimited, 6),
                new BFiniteType("$anonType$LABEL$_0", "LABEL", label, 6),
                new BFiniteType("$anonType$MATRIX$_0", "MATRIX", matrix, 6),
                new BFiniteType("$anonType$SIMPLE$_0", "SIMPLE", simple, 6),
                new BFiniteType("$anonType$FORM$_0", "FORM", form, 6)
        };
    }

}
