// Stand-in for the value language library's Cloneable union type (no registry serves the language libraries).
package ballerina.lang_0046value._0.types.union_types;

import ballerina.lang_0046__internal._0.LangModules;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTableType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.types.BXmlType;

/**
 * Cloneable: the values that clone and cloneReadOnly accept. It is readonly, xml, a list of
 * Cloneable, a mapping of Cloneable or a table of such mappings. The list, mapping and table
 * members refer back to this union, so the union is created empty and filled on first use.
 */
public class Cloneable {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("Cloneable", LangModules.VALUE, 0, false, 0L);

    private Cloneable() {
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
                type.setMemberTypes(createMembers());
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    private static Type[] createMembers() {
        BUnionType xmlItems = new BUnionType(new Type[]{PredefinedTypes.TYPE_ELEMENT, PredefinedTypes.TYPE_COMMENT,
                PredefinedTypes.TYPE_PROCESSING_INSTRUCTION, PredefinedTypes.TYPE_TEXT});
        BMapType mapOfCloneable = new BMapType(type, false);
        return new Type[]{
                PredefinedTypes.TYPE_READONLY,
                PredefinedTypes.TYPE_NULL,
                PredefinedTypes.TYPE_BOOLEAN,
                PredefinedTypes.TYPE_INT,
                PredefinedTypes.TYPE_FLOAT,
                PredefinedTypes.TYPE_DECIMAL,
                PredefinedTypes.TYPE_STRING,
                PredefinedTypes.TYPE_ERROR,
                new BXmlType(xmlItems, false),
                new BArrayType(type, -1, false, 0),
                mapOfCloneable,
                new BTableType(mapOfCloneable, false)
        };
    }
}
