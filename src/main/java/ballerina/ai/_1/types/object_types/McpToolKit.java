package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.ReadonlyToolConfigArray;
import ballerina.ai.constants.array_types.ToolConfigArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.constants.type_ref_types.StreamableHttpClientTransportConfig;
import ballerina.ai.constants.union_types.ErrorOrNullUnion;
import ballerina.ai.constants.union_types.CallToolResultOrError;
import ballerina.ai.constants.union_types.ArrayOrNull;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;
import ballerina.mcp._1.constants.type_ref_types.CallToolParams;
import ballerina.mcp._1.constants.type_ref_types.Implementation;
import ballerina.mcp._1.types.object_types.StreamableHttpClient;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BField;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class McpToolKit
{

  private McpToolKit()
  {
  }

  /**
   * Written only in loadAnnotations; until then, each caller that reaches the lock rebuilds the
   * fields and methods.
   */
  private static volatile boolean typeInitialized;
  /**
   * Raised before the nested get() calls below, so a cycle back to McpToolKit on this thread
   * returns early through the re-entrant check.
   */
  private static volatile boolean typeInitializing;
  public static final BObjectType type = new BObjectType("McpToolKit", AiModule.aiModule, 805306369);

  //init annotations
  public static void loadAnnotations()
  {
    // Runs after get() has set fields and methods, so annotations attach to the finished type; it
    // also clears typeInitializing.
    AnnotationUtils.processAnnotations($annotation_data.annotationData, type);
    typeInitialized = true;
    typeInitializing = false;
  }

  public static BObjectType get()
  {
    if (typeInitialized)
    {
      return type;
    }
    // a re-entrant call while this thread is still building the type gets the partial type
    if (typeInitializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread())
    {
      return type;
    }
    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
    try
    {
      // Repeated under the lock because another thread may have completed the build while this one
      // waited.
      if (typeInitialized)
      {
        return type;
      }
      typeInitializing = true;
      // LinkedHashMap keeps insertion order, so fields are registered in the order addFields puts
      // them.
      LinkedHashMap fields = new LinkedHashMap<>();
      addFields(fields);
      type.setFields(fields);
      // Parameters follow Parameter(name, isDefault, defaultFunctionName, type). serverUrl and
      // config are required, while permittedTools and info take their values from the named
      // default functions when omitted. This list must stay identical to the one given to init
      // below.
      BMethodType generatedInitMethod = new BMethodType("$init$",

                                                        AiModule.aiModule,
                                                        type,
                                                        new BFunctionType(AiModule.aiModule,
                                                                          new Parameter[]
                                                                          {new Parameter("serverUrl",
                                                                                         false,
                                                                                         null,
                                                                                         PredefinedTypes.TYPE_STRING), new Parameter("permittedTools",
                                                                                                                                     true,
                                                                                                                                     "$McpToolKit_McpToolKit_init_permittedTools",
                                                                                                                                     ArrayOrNull.get()), new Parameter("info",
                                                                                                                                                                       true,
                                                                                                                                                                       "$McpToolKit_McpToolKit_init_info",
                                                                                                                                                                       Implementation.get()), new Parameter("config", false, null, StreamableHttpClientTransportConfig.get())},
                                                                          null,
                                                                          ErrorOrNullUnion.get(),
                                                                          536870944L,
                                                                          ""),
                                                        9L);
      // Stored through its own setter, apart from init below, so a change to the parameter list
      // has to be made in both places.
      type.setGeneratedInitMethod(generatedInitMethod);
      BMethodType initializerMethod = new BMethodType("init",

                                                      AiModule.aiModule,
                                                      type,
                                                      new BFunctionType(AiModule.aiModule,
                                                                        new Parameter[]
                                                                        {new Parameter("serverUrl",
                                                                                       false,
                                                                                       null,
                                                                                       PredefinedTypes.TYPE_STRING), new Parameter("permittedTools",
                                                                                                                                   true,
                                                                                                                                   "$McpToolKit_McpToolKit_init_permittedTools",
                                                                                                                                   ArrayOrNull.get()), new Parameter("info",
                                                                                                                                                                     true,
                                                                                                                                                                     "$McpToolKit_McpToolKit_init_info",
                                                                                                                                                                     Implementation.get()), new Parameter("config", false, null, StreamableHttpClientTransportConfig.get())},
                                                                        null,
                                                                        ErrorOrNullUnion.get(),
                                                                        536870944L,
                                                                        ""),
                                                      536870921L);
      // Both init entries return ErrorOrNullUnion, so constructing the object can yield an error
      // value.
      type.setInitMethod(initializerMethod);
      // Sized to the two methods the populate method writes; adding a method means growing this
      // array too, or the write goes out of bounds.
      BMethodType[] attachedFunctions = new BMethodType[2];
      $populateMcpToolKit$attachedFunctions0(attachedFunctions);
      type.setMethods(attachedFunctions);
      // Holds the same two ids, McpBaseToolKit and BaseToolKit, that McpBaseToolKit registers for
      // itself.
      BTypeIdSet typeIdSet = new BTypeIdSet();
      typeIdSet.add(AiModule.aiModule, "McpBaseToolKit", true);
      typeIdSet.add(AiModule.aiModule, "BaseToolKit", true);
      type.setTypeIdSet(typeIdSet);
      TypeInitializer.loadTypeAnnotations(McpToolKit::loadAnnotations);
    }
    finally
    {
      // Released in finally, so an exception while building does not leave the global lock held
      // for other types.
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return type;
  }

  /**
   * Fills a raw map of name to BField; each field name is written twice, as map key and as the
   * BField's own name, and the two strings are kept equal.
   */
  private static void addFields(LinkedHashMap fields)
  {
    // StreamableHttpClient.get() may build that type now, nested inside this type's locked
    // section.
    fields.put("mcpClient", new BField(StreamableHttpClient.get(), "mcpClient", 274877907972L));
    // tools is the intersection of ToolConfigArray with readonly, and ReadonlyToolConfigArray is
    // passed as the effective type, so the stored list is immutable.
    fields.put("tools",
               new BField(new BIntersectionType("",
                                                AiModule.aiModule,
                                                new Type[]
                                                {ToolConfigArray.arrayType,
                                                 PredefinedTypes.TYPE_READONLY},
                                                ReadonlyToolConfigArray.arrayType,
                                                0,
                                                true),
                          "tools",
                          274877907972L));
  }

  /**
   * Fills slots 0 and 1, matching the two-element array get() allocates.
   */
  public static void $populateMcpToolKit$attachedFunctions0(BMethodType[] attachedFunctions)
  {
    // callTool takes a single CallToolParams and returns CallToolResultOrError; unlike getTools,
    // its function type carries a non-empty name string.
    attachedFunctions[0] = new BMethodType("callTool",
                                           AiModule.aiModule,
                                           type,
                                           new BFunctionType(AiModule.aiModule,
                                                             new Parameter[]
                                                             {new Parameter("params", false, null, CallToolParams.get())},
                                                             null,
                                                             CallToolResultOrError.get(),
                                                             536870944L,
                                                             "$anon$method$delegate$McpToolKit.callTool$26"),
                                           536870925L);
    // Same signature as McpBaseToolKit's getTools (no parameters, ToolConfigArray result) but with
    // a different method flag value.
    attachedFunctions[1] = new BMethodType("getTools",
                                           AiModule.aiModule,
                                           type,
                                           new BFunctionType(AiModule.aiModule,
                                                             new Parameter[] {},
                                                             null,
                                                             ToolConfigArray.arrayType,
                                                             536870944L,
                                                             ""),
                                           536870925L);
  }
}
