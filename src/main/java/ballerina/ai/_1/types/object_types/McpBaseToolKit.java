/*
 * Builds the runtime description of the McpBaseToolKit object type: no fields, one getTools method
 * that takes no arguments and returns a ToolConfigArray, and a type-id set. The type instance
 * exists from class load, and get() fills it once while holding the runtime's global type lock.
 * After filling the method array, get() hands loadAnnotations to TypeInitializer, and only that
 * callback marks the type as initialized.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.array_types.ToolConfigArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BTypeIdSet;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class McpBaseToolKit
{

  private McpBaseToolKit()
  {
  }

  /**
   * Set only in loadAnnotations, so get() takes its lock-free path only after annotations have
   * been processed.
   */
  private static volatile boolean typeInitialized;
  /**
   * True while the building thread is inside get(); lets a cyclic lookup from that same thread
   * return the unfinished type instead of rebuilding it recursively.
   */
  private static volatile boolean typeInitializing;
  /**
   * Created eagerly and final, so method types built in get() can name this instance as their
   * parent without calling get() again.
   */
  public static final BObjectType type = new BObjectType("McpBaseToolKit", AiModule.aiModule, 671088641);


  //init annotations
  public static void loadAnnotations()
  {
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
      // Another thread may have finished the build while this one waited for the lock.
      if (typeInitialized)
      {
        return type;
      }
      typeInitializing = true;
      type.setFields(new LinkedHashMap<>());
      // The array length must equal the number of entries the populate method writes, which is one
      // here.
      BMethodType[] attachedFunctions = new BMethodType[1];
      $populateMcpBaseToolKit$attachedFunctions0(attachedFunctions);
      type.setMethods(attachedFunctions);
      BTypeIdSet typeIdSet = new BTypeIdSet();
      typeIdSet.add(AiModule.aiModule, "McpBaseToolKit", true);
      typeIdSet.add(AiModule.aiModule, "BaseToolKit", true);
      type.setTypeIdSet(typeIdSet);
      TypeInitializer.loadTypeAnnotations(McpBaseToolKit::loadAnnotations);
    }
    finally
    {
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return type;
  }

  public static void $populateMcpBaseToolKit$attachedFunctions0(BMethodType[] attachedFunctions)
  {
    attachedFunctions[0] = new BMethodType("getTools",
                                           AiModule.aiModule,
                                           type,
                                           new BFunctionType(AiModule.aiModule,
                                                             new Parameter[] {

                                                             },
                                                             null,
                                                             ToolConfigArray.arrayType,
                                                             536870944L,
                                                             ""),
                                           536871053L);
  }
}
