/*
 * Builds and caches the runtime object type for an HTTP tool kit: the fields, the init signature,
 * eight attached method signatures and a type id linking it to BaseToolKit. Callers reach the
 * descriptor only through get, which fills in the shared static instance once under the global
 * type-initializing lock. loadAnnotations marks the work finished. A nested get on the building
 * thread receives the same instance before it is complete. The seven HTTP-verb methods share one
 * shape: they take an HttpInput and return an HttpOutput or an error.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.HttpToolArray;
import ballerina.ai.constants.array_types.ToolConfigArray;
import ballerina.ai.constants.array_types.ReadonlyToolConfigArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.HttpInput;
import ballerina.ai._1.constants.type_ref_types.HttpTool;
import ballerina.ai.constants.union_types.StringOrReadonlyArrayType;
import ballerina.ai.constants.union_types.ErrorOrNullUnion;
import ballerina.ai.constants.union_types.HttpOutputOrError;
import ballerina.ai.constants.union_types.StringOrArrayUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058HttpTool___readonly_;
import ballerina.http._2.constants.type_ref_types.ClientConfiguration;
import ballerina.http._2.types.object_types.Client;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class HttpServiceToolKit {

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private HttpServiceToolKit() {}

    /**
     * Read by get without the lock as its fast path, so it is volatile; only loadAnnotations sets
     * it to true.
     */
    private static volatile boolean initialized = false;

    /**
     * True from the moment get starts building until loadAnnotations runs, and checked together
     * with lock ownership to detect re-entry from the building thread.
     */
    private static volatile boolean initializing = false;

    /**
     * Applies the module's annotation data to the descriptor, then flips the flags; because the
     * flags change last, the lock-free fast path in get never returns a descriptor whose
     * annotations are still missing.
     */
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        initialized = true;
        initializing = false;
    }

    /**
     * Created up front with only its name and module; get later mutates this same instance, so any
     * reference taken early sees the finished fields and methods once building completes.
     */
    public static final BObjectType type = new BObjectType("HttpServiceToolKit", AiModule.aiModule, 805306369L);

    public static BObjectType get() {
        if (initialized) {
            return HttpServiceToolKit.type;
        }
        // If building this type leads, on the same thread, back into get, the partly built
        // instance is returned instead of waiting on or re-running the build, which would
        // otherwise recurse without end.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return HttpServiceToolKit.type;
        }
        // Other threads block here until the builder releases the lock; they then meet the recheck
        // below.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // A thread that waited on the lock may find the work already done and must not rebuild
            // the fields and methods.
            if (initialized) {
                return HttpServiceToolKit.type;
            }
            // Set before any nested type lookups below, so a re-entrant call takes the early
            // return.
            initializing = true;
            BObjectType objectType = HttpServiceToolKit.type;

            // Insertion order is kept, so the fields appear in the order addFields puts them.
            LinkedHashMap fieldMap = new LinkedHashMap<>();
            HttpServiceToolKit.addFields(fieldMap);
            objectType.setFields(fieldMap);

            // Both the generated $init$ and the user init take the same four parameters:
            // serviceUrl and httpTools are required, while clientConfig and headers are
            // defaultable, each naming its default-value provider. Both return an error or nil, so
            // a change to one signature must be mirrored in the other.
            objectType.setGeneratedInitMethod(new BMethodType("$init$", AiModule.aiModule, HttpServiceToolKit.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("serviceUrl", false, null, PredefinedTypes.TYPE_STRING), new Parameter("httpTools", false, null, HttpToolArray.arrayType), new Parameter("clientConfig", true, "$HttpServiceToolKit_HttpServiceToolKit_init_clientConfig", ClientConfiguration.get()), new Parameter("headers", true, "$HttpServiceToolKit_HttpServiceToolKit_init_headers", new BMapType(StringOrArrayUnion.get(), false))}, null, ErrorOrNullUnion.get(), 536870944L, ""), 9L));
            objectType.setInitMethod(new BMethodType("init", AiModule.aiModule, HttpServiceToolKit.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("serviceUrl", false, null, PredefinedTypes.TYPE_STRING), new Parameter("httpTools", false, null, HttpToolArray.arrayType), new Parameter("clientConfig", true, "$HttpServiceToolKit_HttpServiceToolKit_init_clientConfig", ClientConfiguration.get()), new Parameter("headers", true, "$HttpServiceToolKit_HttpServiceToolKit_init_headers", new BMapType(StringOrArrayUnion.get(), false))}, null, ErrorOrNullUnion.get(), 536870944L, ""), 536870921L));
            // The array length must equal the number of slots filled by the populate method
            // (indices 0 to 7); adding a method means growing both.
            BMethodType[] methodTypes = new BMethodType[8];
            $populateHttpServiceToolKit$attachedFunctions0(methodTypes);
            objectType.setMethods(methodTypes);

            // Records BaseToolKit from the same module in this object's type-id set, so type
            // checks against that distinct type can match this object.
            BTypeIdSet typeIdSet = new BTypeIdSet();
            typeIdSet.add(AiModule.aiModule, "BaseToolKit", true);
            objectType.setTypeIdSet(typeIdSet);

            // initialized stays false until this callback actually runs, so until then callers
            // keep taking the locked path.
            TypeInitializer.loadTypeAnnotations(HttpServiceToolKit::loadAnnotations);
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return HttpServiceToolKit.type;
    }

    /**
     * Declares five fields. httpTools, tools and headers are each an intersection with readonly
     * whose effective type is the readonly form, for example a readonly map whose values are
     * readonly HttpTool records. httpClient and serviceUrl are plain types.
     */
    private static void addFields(LinkedHashMap fieldMap) {
        fieldMap.put("httpTools", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{new BMapType(HttpTool.get(), false), PredefinedTypes.TYPE_READONLY}, new BMapType(new BIntersectionType("", AiModule.aiModule, new Type[]{HttpTool.get(), PredefinedTypes.TYPE_READONLY}, _ballerina_0047ai_00581_0058HttpTool___readonly_.get(), 6, true), true), 6, true), "httpTools", 274877907972L));
        fieldMap.put("tools", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{ToolConfigArray.arrayType, PredefinedTypes.TYPE_READONLY}, ReadonlyToolConfigArray.arrayType, 0, true), "tools", 274877907972L));
        fieldMap.put("headers", new BField(new BIntersectionType("", AiModule.aiModule, new Type[]{new BMapType(StringOrArrayUnion.get(), false), PredefinedTypes.TYPE_READONLY}, new BMapType(new BIntersectionType("", AiModule.aiModule, new Type[]{StringOrArrayUnion.get(), PredefinedTypes.TYPE_READONLY}, StringOrReadonlyArrayType.get(), 6, true), true), 6, true), "headers", 274877907972L));
        fieldMap.put("httpClient", new BField(Client.get(), "httpClient", 274877907972L));
        fieldMap.put("serviceUrl", new BField(PredefinedTypes.TYPE_STRING, "serviceUrl", 274877907972L));
    }

    /**
     * Fills a caller-sized array: slot 0 is getTools, which takes nothing and returns a ToolConfig
     * array, and slots 1 to 7 are the HTTP verbs. Each verb names its own delegate function, so a
     * new verb needs a fresh slot, a matching delegate name and a larger array in get.
     */
    public static void $populateHttpServiceToolKit$attachedFunctions0(BMethodType[] methodTypes) {
        methodTypes[0] = new BMethodType("getTools", AiModule.aiModule, HttpServiceToolKit.type, new BFunctionType(AiModule.aiModule, new Parameter[]{}, null, ToolConfigArray.arrayType, 536870944L, ""), 536870925L);
        methodTypes[1] = new BMethodType("get", AiModule.aiModule, HttpServiceToolKit.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("httpInput", false, null, HttpInput.get())}, null, HttpOutputOrError.get(), 536870944L, "$anon$method$delegate$HttpServiceToolKit.get$31"), 536871948L);
        methodTypes[2] = new BMethodType("post", AiModule.aiModule, HttpServiceToolKit.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("httpInput", false, null, HttpInput.get())}, null, HttpOutputOrError.get(), 536870944L, "$anon$method$delegate$HttpServiceToolKit.post$32"), 536871948L);
        methodTypes[3] = new BMethodType("delete", AiModule.aiModule, HttpServiceToolKit.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("httpInput", false, null, HttpInput.get())}, null, HttpOutputOrError.get(), 536870944L, "$anon$method$delegate$HttpServiceToolKit.delete$33"), 536871948L);
        methodTypes[4] = new BMethodType("put", AiModule.aiModule, HttpServiceToolKit.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("httpInput", false, null, HttpInput.get())}, null, HttpOutputOrError.get(), 536870944L, "$anon$method$delegate$HttpServiceToolKit.put$34"), 536871948L);
        methodTypes[5] = new BMethodType("patch", AiModule.aiModule, HttpServiceToolKit.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("httpInput", false, null, HttpInput.get())}, null, HttpOutputOrError.get(), 536870944L, "$anon$method$delegate$HttpServiceToolKit.patch$35"), 536871948L);
        methodTypes[6] = new BMethodType("head", AiModule.aiModule, HttpServiceToolKit.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("httpInput", false, null, HttpInput.get())}, null, HttpOutputOrError.get(), 536870944L, "$anon$method$delegate$HttpServiceToolKit.head$36"), 536871948L);
        methodTypes[7] = new BMethodType("options", AiModule.aiModule, HttpServiceToolKit.type, new BFunctionType(AiModule.aiModule, new Parameter[]{new Parameter("httpInput", false, null, HttpInput.get())}, null, HttpOutputOrError.get(), 536870944L, "$anon$method$delegate$HttpServiceToolKit.options$37"), 536871948L);
    }
}
