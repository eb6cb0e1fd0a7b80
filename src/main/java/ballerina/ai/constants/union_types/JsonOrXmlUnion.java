/*
 * Lazily assembles the union of json and an xml type whose constraint is XmlNodeUnion, the union
 * of element, comment, processing instruction and text. The shared instance is created with a null
 * module. get() fills both member lists under the global type lock and pulls in XmlNodeUnion's own
 * build on first use.
 */
package ballerina.ai.constants.union_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.types.BXmlType;

public class JsonOrXmlUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;
    public static final BUnionType type = new BUnionType("", null, 7, false, 0);
    private JsonOrXmlUnion() {

    }
    public static BUnionType get() {
        if (initialized) {
            return type;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                BUnionType unionType = type;
                Type[] memberTypes = new Type[2];
                createMemberTypes(memberTypes);
                unionType.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[2];
                createOriginalMemberTypes(originalMemberTypes);
                unionType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_JSON;
        // XmlNodeUnion.get() is called while this thread holds the global lock. It returns the
        // completed union, or the half-built one if that union is itself being built on this
        // thread, and that result is wrapped as the xml constraint.
        memberTypes[1] = new BXmlType(XmlNodeUnion.get(), false);
    }

    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = PredefinedTypes.TYPE_JSON;
        // A second BXmlType is created for the original list, so the member entry and the original
        // entry are separate objects.
        originalMemberTypes[1] = new BXmlType(XmlNodeUnion.get(), false);
    }

}
