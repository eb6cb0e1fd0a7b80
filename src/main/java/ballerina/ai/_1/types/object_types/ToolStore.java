/*
 * Builds the runtime object type for a tool store. It holds a read-only map of tools and a
 * separate mcpTools map, and it is constructed from any number of tools or toolkits. Its methods
 * execute an LLM tool response, describe a tool, test whether a tool is an MCP tool, and list tool
 * info and schemas. The build follows the same pattern as TokenCache: the empty type exists at
 * class load and get() fills it under TypeInitializer's global lock. loadAnnotations() then marks
 * the type loaded, so later calls skip the lock.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.ToolInfoArray;
import ballerina.ai.constants.array_types.ToolSchemaArray;
import ballerina.ai.constants.array_types.ToolOrToolKitArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.LlmToolResponse;
import ballerina.ai._1.constants.type_ref_types.Tool;
import ballerina.ai.constants.union_types.ErrorOrNullUnion;
import ballerina.ai.constants.union_types.StringOrNullType;
import ballerina.ai.constants.union_types.ToolOutputOrErrors;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.ai._1.types.record_types._ballerina_0047ai_00581_0058Tool___readonly_;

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
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class ToolStore {

    private ToolStore() {
    }

    private static volatile boolean annotationsLoaded = false;
    /**
     * Stays true while construction is in progress, so a recursive get() on the same thread
     * returns the partial type instead of rebuilding it.
     */
    private static volatile boolean initializing = false;
    public static final BObjectType type = new BObjectType("ToolStore", AiModule.aiModule, 805306369L);

    public static void loadAnnotations() {

        AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
        annotationsLoaded = true;
        initializing = false;
    }

    // Lazily completes the type under the global type-initialization lock.
    public static BObjectType get() {

        if (annotationsLoaded) {
            return type;
        }
        // Reached when Tool.get(), Context.get() or another referenced type asks for ToolStore
        // again while this thread is still building it.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Re-tested under the lock because a thread that was waiting may find the build
            // already finished by another thread.
            if (!annotationsLoaded) {
                initializing = true;
                final LinkedHashMap fields = new LinkedHashMap<>();
                // The declared type of tools is map<Tool> intersected with readonly. Its effective
                // type, passed separately, is a read-only map whose values are Tool intersected
                // with readonly, resolved to the read-only Tool record type.
                final BField tools = new BField(
                        new BIntersectionType("", AiModule.aiModule,
                                new Type[]{
                                    new BMapType(Tool.get(), false),
                                    PredefinedTypes.TYPE_READONLY
                                },
                                new BMapType(
                                        new BIntersectionType("", AiModule.aiModule,
                                                new Type[]{
                                                    Tool.get(),
                                                    PredefinedTypes.TYPE_READONLY
                                                },
                                                _ballerina_0047ai_00581_0058Tool___readonly_.get(), 0, true),
                                        true),
                                0, true), "tools", 274877906949L);
                fields.put("tools", tools);
                // Built as a map with the nil type as its constraint and the read-only flag false.
                // Unlike tools, it is not an intersection with readonly.
                final BField mcpTools = new BField(
                        new BMapType(PredefinedTypes.TYPE_NULL, false), "mcpTools",
                        274877907968L);
                fields.put("mcpTools", mcpTools);
                type.setFields(fields);
                // Both init methods take the tools only as a rest parameter and return
                // error-or-nil, so construction can fail.
                type.setGeneratedInitMethod(new BMethodType("$init$", AiModule.aiModule,
                        type, new BFunctionType(AiModule.aiModule, new Parameter[]{},
                        ToolOrToolKitArray.type, ErrorOrNullUnion.get(),
                        536870944L, ""), 9L));

                type.setInitMethod(new BMethodType("init", AiModule.aiModule,
                        type, new BFunctionType(AiModule.aiModule, new Parameter[]{},
                        ToolOrToolKitArray.type, ErrorOrNullUnion.get(),
                        536870944L, ""), 536870921L));
                // Five slots, one for each method assigned in
                // $populateToolStore$attachedFunctions0. The array size and that method must
                // change together.
                final BMethodType[] functions = new BMethodType[5];
                $populateToolStore$attachedFunctions0(functions);
                type.setMethods(functions);
                // Registered only after fields, init methods and the method table are set, so
                // annotation processing sees them all.
                TypeInitializer.loadTypeAnnotations(ToolStore::loadAnnotations);
            }
        } finally {
            // Unlocked in finally so a failure in any nested type lookup still releases the shared
            // lock.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;
    }

    public static void $populateToolStore$attachedFunctions0(BMethodType[] functions) {

        // action is the tool call to run and is required. context is optional, with a value from
        // its named default function when omitted. The result is the ToolOutputOrErrors union.
        functions[0] = new BMethodType("execute", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("action", false, null, LlmToolResponse.get()),
                        new Parameter("context", true, "$ToolStore_ToolStore_execute_context",
                                Context.get())
                }, null, ToolOutputOrErrors.get(),
                        536870944L, ""), 536870925L);
        // The result type allows nil, so callers of getToolDescription must handle a nil result as
        // well as a string.
        functions[1] = new BMethodType("getToolDescription", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("toolName", false, null,
                                PredefinedTypes.TYPE_STRING)
                }, null, StringOrNullType.get(),
                        536870944L, ""), 536870924L);
        // Takes the same single tool-name argument as getToolDescription but answers with a
        // boolean.
        functions[2] = new BMethodType("isMcpTool", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[]{
                        new Parameter("toolName", false, null,
                                PredefinedTypes.TYPE_STRING)
                }, null, PredefinedTypes.TYPE_BOOLEAN,
                        536870944L, ""), 536870924L);
        // getToolsInfo and getToolSchema both take no arguments and return arrays: ToolInfoArray
        // and ToolSchemaArray respectively.
        functions[3] = new BMethodType("getToolsInfo", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[]{
                }, null, ToolInfoArray.type,
                        536870944L, ""), 536870924L);
        functions[4] = new BMethodType("getToolSchema", AiModule.aiModule, type,
                new BFunctionType(AiModule.aiModule, new Parameter[]{
                }, null, ToolSchemaArray.type,
                        536870944L, ""), 536870924L);
    }
}
