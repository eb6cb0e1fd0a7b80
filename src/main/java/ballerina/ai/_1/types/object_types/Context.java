/*
 * Builds the runtime description of the Ballerina object type Context. It has a map of
 * ContextEntry values under "entries", a map of strings under "toolAccessToken", a generated
 * initializer that takes no arguments and eight methods for keyed entries and per-tool access
 * tokens. The BObjectType shell exists from class load, and get() fills in its fields, methods and
 * annotations in place under the shared type-initialization lock. Code that already holds
 * Context.type therefore sees the completed shape. The two volatile flags are shared between get()
 * and loadAnnotations(), and only loadAnnotations() marks the type as finished.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.StringArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.ContextEntry;
import ballerina.ai.constants.union_types.StringOrErrorType;
import ballerina.ai.constants.union_types.ContextEntryOrErrorType;
import ballerina.ai._1.identifiers.global_vars.AnnotationData;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypedescType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class Context {

    private Context() {}

    /**
     * Stays false until loadAnnotations() runs; it is volatile so a thread reading it outside the
     * lock sees the write made by the building thread.
     */
    private static volatile boolean initialized = false;
    /**
     * True from the moment a build starts until loadAnnotations() clears it; together with the
     * lock owner, it tells a nested call on the building thread to return early.
     */
    private static volatile boolean initializing = false;

    /**
     * Callback handed to TypeInitializer.loadTypeAnnotations in get(); it attaches the annotation
     * data to the type before flipping the flags, so initialized never reads true ahead of
     * annotation processing.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations(AnnotationData.value, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Created eagerly with no fields or methods; get() mutates this same instance rather than
     * replacing it.
     */
    public static final BObjectType type = new BObjectType("Context", AiModule.module, 805306369);

    // Lazily fills in fields and methods under the global type-initialization lock
    public static BObjectType get() {
        if (initialized) {
            return Context.type;
        }

        // A lookup of Context made by this same thread while the build below is in progress, for
        // instance through another type's get(), gets the partly built shell; otherwise the thread
        // would take the lock again and start the build over.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return Context.type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after acquiring the lock because another thread may have finished the
            // build while this one was waiting.
            if (initialized) {
                return Context.type;
            }
            initializing = true;

            BObjectType self = Context.type;
            Map<String, Field> fields = new LinkedHashMap<>();
            addFields(fields);
            self.setFields(fields);
            self.setGeneratedInitMethod(new BMethodType("$init$", AiModule.module, Context.type, new BFunctionType(AiModule.module, new Parameter[0], null, PredefinedTypes.TYPE_NULL, 32, ""), 0x9));
            // The length must equal the number of slots filled in
            // $populateContext$attachedFunctions0, indices 0 to 7; adding a method without growing
            // the array throws ArrayIndexOutOfBoundsException, and an unfilled slot stays null.
            BMethodType[] methodArray = new BMethodType[8];
            Context.$populateContext$attachedFunctions0(methodArray);
            self.setMethods(methodArray);
            TypeInitializer.loadTypeAnnotations(Context::loadAnnotations);
            return Context.type;
        } finally {
            // Released in finally so a failure while building does not leave the global lock held
            // for every other type.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    private static void addFields(Map<String, Field> fields) {
        // The LinkedHashMap keeps insertion order, so entries is registered before
        // toolAccessToken; both fields use the same flag value.
        fields.put("entries", new BField(new BMapType(ContextEntry.get(), false), "entries", 274877907972L));
        fields.put("toolAccessToken", new BField(new BMapType(PredefinedTypes.TYPE_STRING, false), "toolAccessToken", 274877907972L));
    }

    /**
     * The key-based methods set, get, hasKey and remove each take a string key, while the token
     * methods are keyed by toolName instead.
     */
    public static void $populateContext$attachedFunctions0(BMethodType[] methodArray) {
        methodArray[0] = new BMethodType("set", AiModule.module, Context.type, new BFunctionType(
            AiModule.module, new Parameter[] { new Parameter("key", false, null, PredefinedTypes.TYPE_STRING),
                new Parameter("value", false, null, ContextEntry.get()) },
            null, PredefinedTypes.TYPE_NULL, 536870944, ""),
            0x2000000d);
        methodArray[1] = new BMethodType("get", AiModule.module, Context.type, new BFunctionType(
            AiModule.module, new Parameter[] { new Parameter("key", false, null, PredefinedTypes.TYPE_STRING) }, null,
            ContextEntry.get(), 536870944, ""),
            0x2000000d);
        methodArray[2] = new BMethodType("hasKey", AiModule.module, Context.type, new BFunctionType(
            AiModule.module, new Parameter[] { new Parameter("key", false, null, PredefinedTypes.TYPE_STRING) }, null,
            PredefinedTypes.TYPE_BOOLEAN, 536870944, ""),
            0x2000000d);
        methodArray[3] = new BMethodType("keys", AiModule.module, Context.type, new BFunctionType(
            AiModule.module, new Parameter[0], null, StringArray.type, 536870944, ""),
            0x2000000d);
        methodArray[4] = new BMethodType("setAccessToken", AiModule.module, Context.type, new BFunctionType(
            AiModule.module, new Parameter[] { new Parameter("toolName", false, null, PredefinedTypes.TYPE_STRING),
                new Parameter("accessToken", false, null, PredefinedTypes.TYPE_STRING) },
            null, PredefinedTypes.TYPE_NULL, 536870944, ""),
            0x2000000c);
        // getAccessToken may yield an error, whereas get returns a ContextEntry with no error in
        // its declared type.
        methodArray[5] = new BMethodType("getAccessToken", AiModule.module, Context.type, new BFunctionType(
            AiModule.module, new Parameter[] { new Parameter("toolName", false, null, PredefinedTypes.TYPE_STRING) },
            null, StringOrErrorType.get(), 536870944, ""),
            0x2000000d);
        // targetType is marked defaultable, with its default supplied by the function named
        // $Context_Context_getWithType_targetType, and is limited to typedescs of ContextEntry;
        // the result may be an error, unlike get.
        methodArray[6] = new BMethodType("getWithType", AiModule.module, Context.type, new BFunctionType(
            AiModule.module, new Parameter[] { new Parameter("key", false, null, PredefinedTypes.TYPE_STRING),
                new Parameter("targetType", true, "$Context_Context_getWithType_targetType", new BTypedescType(ContextEntry.get())) },
            null, ContextEntryOrErrorType.get(), 536870944, ""),
            0x2000000f);
        methodArray[7] = new BMethodType("remove", AiModule.module, Context.type, new BFunctionType(
            AiModule.module, new Parameter[] { new Parameter("key", false, null, PredefinedTypes.TYPE_STRING) }, null,
            PredefinedTypes.TYPE_NULL, 536870944, ""),
            0x2000000d);
    }
}
