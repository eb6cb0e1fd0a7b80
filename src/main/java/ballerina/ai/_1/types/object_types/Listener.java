/*
 * Describes the runtime object type for a listener in the ai module that holds an HTTP listener
 * field. A static block creates an empty BObjectType, and get() fills it once, under the runtime's
 * global type lock, with that field, matching $init$ and init signatures and five method
 * signatures. attach and detach take a chat service, while start, gracefulStop and immediateStop
 * take no arguments, and each returns error or nil. loadAnnotations finishes the setup and marks
 * the type ready for the lock-free path.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ErrorOrNullUnionType;
import ballerina.ai.constants.union_types.IntOrListenerType;
import ballerina.ai.constants.union_types.StringArrayStringOrNullType;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Field;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Listener {

    /**
     * Only loadAnnotations sets this, so get() keeps taking the lock until annotation processing
     * has run.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    private Listener() {
    }

    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    public static final BObjectType type;

    public static BObjectType get() {
        if (initialized) {
            return type;
        }
        // Re-entrant call while this thread is initializing the type: return it as is to break reference loops.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-checked under the lock so a thread that waited for another's setup does not
            // rebuild the fields and methods.
            if (!initialized) {
                initializing = true;
                LinkedHashMap<String, Field> map = new LinkedHashMap<>();
                // addFields calls the HTTP module's Listener.get(), which may run that type's own
                // setup on this thread while it already holds the global lock, so that nested
                // setup happens under the same lock.
                addFields(map);
                type.setFields(map);
                // $init$ and init both take one optional listenOn argument, an int or a listener,
                // with its default from the named function, and both return error or nil.
                type.setGeneratedInitMethod(new BMethodType("$init$", AiModule.aiModule, type,
                        new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("listenOn", true, "$Listener_Listener_init_listenOn", IntOrListenerType.get())
                        }, null, ErrorOrNullUnionType.get(), 32L, ""), 9L));
                type.setInitMethod(new BMethodType("init", AiModule.aiModule, type,
                        new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("listenOn", true, "$Listener_Listener_init_listenOn", IntOrListenerType.get())
                        }, null, ErrorOrNullUnionType.get(), 32L, ""), 9L));
                // Five slots for the five populator assignments; keep the length and the indices
                // in step, or the populator throws or setMethods receives nulls.
                BMethodType[] methodTypes = new BMethodType[5];
                $populateListener$attachedFunctions0(methodTypes);
                type.setMethods(methodTypes);
                TypeInitializer.loadTypeAnnotations(Listener::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    static {
        type = new BObjectType("Listener", AiModule.aiModule, 268435457L);
    }

    private static void addFields(LinkedHashMap<String, Field> map) {
        // The HTTP module's Listener is written in full because this class is also named Listener;
        // the short name would refer to this type instead.
        map.put("httpListener", new BField(ballerina.http._2.types.object_types.Listener.get(), "httpListener", 274877907968L));
    }

    public static void $populateListener$attachedFunctions0(BMethodType[] methodTypes) {
        // attach takes the chat service and an optional name that may be a string array, a string
        // or nil; detach takes only the service.
        methodTypes[0] = new BMethodType("attach", AiModule.aiModule, type,
            new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("chatService", false, null, ballerina.ai._1.constants.type_ref_types.ChatService.get()),
            new Parameter("name", true, "$Listener_Listener_attach_name", StringArrayStringOrNullType.get())
            }, null, ErrorOrNullUnionType.get(), 536870944L, ""), 536870925L);
        methodTypes[1] = new BMethodType("detach", AiModule.aiModule, type,
            new BFunctionType(AiModule.aiModule, new Parameter[]{
            new Parameter("chatService", false, null, ballerina.ai._1.constants.type_ref_types.ChatService.get())
            }, null, ErrorOrNullUnionType.get(), 536870944L, ""), 536870925L);
        // The three lifecycle methods take no parameters, hence the empty Parameter arrays.
        methodTypes[2] = new BMethodType("start", AiModule.aiModule, type,
            new BFunctionType(AiModule.aiModule, new Parameter[0], null, ErrorOrNullUnionType.get(), 536870944L, ""),
            536870925L);
        methodTypes[3] = new BMethodType("gracefulStop", AiModule.aiModule, type,
            new BFunctionType(AiModule.aiModule, new Parameter[0], null, ErrorOrNullUnionType.get(), 536870944L, ""),
            536870925L);
        methodTypes[4] = new BMethodType("immediateStop", AiModule.aiModule, type,
            new BFunctionType(AiModule.aiModule, new Parameter[0], null, ErrorOrNullUnionType.get(), 536870944L, ""),
            536870925L);
    }
}
