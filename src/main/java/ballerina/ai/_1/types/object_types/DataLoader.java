/*
 * Describes the Ballerina object type DataLoader, which has no fields and one method, load, taking
 * no arguments and returning the ArrayDocumentOrErrorUnion type. get() completes the shared
 * BObjectType in place under the global type-initialization lock. loadAnnotations() is the
 * callback that marks it as initialized.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ArrayDocumentOrErrorUnion;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataLoader {

    private DataLoader() {}

    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.value, type);
        initialized = true;
        initializing = false;
    }

    public static final BObjectType type = new BObjectType("DataLoader", AiModule.module, 536870913);

    // Lazily fills in fields and methods under the global type-initialization lock
    public static BObjectType get() {
        if (initialized) {
            return DataLoader.type;
        }

        // A nested lookup on the thread that is already building this type gets the partly built
        // shell instead of starting a second build.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return DataLoader.type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Another thread may have completed the build while this one waited for the lock.
            if (initialized) {
                return DataLoader.type;
            }

            initializing = true;

            BObjectType self = DataLoader.type;
            Map<String, Field> fields = new LinkedHashMap<>();
            // An empty LinkedHashMap is set, so the type carries a field map with zero entries; no
            // init method or type id set is configured for this type.
            self.setFields(fields);
            // Sized for exactly the one slot filled in $populateDataLoader$attachedFunctions0; a
            // second method needs a larger array.
            BMethodType[] methodArray = new BMethodType[1];
            DataLoader.$populateDataLoader$attachedFunctions0(methodArray);
            self.setMethods(methodArray);
            TypeInitializer.loadTypeAnnotations(DataLoader::loadAnnotations);
            return DataLoader.type;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    public static void $populateDataLoader$attachedFunctions0(BMethodType[] methodArray) {
        methodArray[0] = new BMethodType("load", AiModule.module, DataLoader.type, new BFunctionType(
                AiModule.module, new Parameter[0], null, ArrayDocumentOrErrorUnion.get(), 536870944, ""),
        0x2000008d);
    }

}
