/*
 * Builds the runtime description of the Memory object type: no fields, no init method, no type-id
 * set, and three methods that each take a string sessionId. get returns ArrayOrMemoryErrorUnion,
 * while update and delete return MemoryErrorOrNullUnion, so failures come back as values in the
 * result union. get() fills the method array once under the runtime's global type lock. The type
 * is marked ready when loadAnnotations runs.
 */
package ballerina.ai._1.types.object_types;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.ArrayOrMemoryErrorUnion;
import ballerina.ai.constants.union_types.ChatMessageUnion;
import ballerina.ai.constants.union_types.MemoryErrorOrNullUnion;
import ballerina.ai._1.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMethodType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class Memory
{

  private Memory()
  {
  }

  /**
   * Becomes true only inside loadAnnotations, after the type has all three methods.
   */
  private static volatile boolean typeInitialized;
  /**
   * Lets a nested lookup of Memory on the building thread return the partial type instead of
   * re-entering the build.
   */
  private static volatile boolean typeInitializing;
  /**
   * Eager and final, so the method types below name this same instance as their parent.
   */
  public static final BObjectType type = new BObjectType("Memory", AiModule.aiModule, 536870913);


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
      // Checked again after locking, since a thread that waited may find the build already done.
      if (typeInitialized)
      {
        return type;
      }
      typeInitializing = true;
      // An empty map rather than null, so the type holds zero fields.
      type.setFields(new LinkedHashMap<>());
      // Three slots for get, update and delete; the array size and the populate method must change
      // together.
      BMethodType[] attachedFunctions = new BMethodType[3];
      $populateMemory$attachedFunctions0(attachedFunctions);
      type.setMethods(attachedFunctions);
      TypeInitializer.loadTypeAnnotations(Memory::loadAnnotations);
    }
    finally
    {
      // Unlock sits in finally, so a failure while building does not keep other type builds
      // blocked.
      TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
    }
    return type;
  }

  public static void $populateMemory$attachedFunctions0(BMethodType[] attachedFunctions)
  {
    // Takes only the session id and yields either the ArrayOrMemoryErrorUnion array or an error.
    attachedFunctions[0] = new BMethodType("get",
                                           AiModule.aiModule,
                                           type,
                                           new BFunctionType(AiModule.aiModule,
                                                             new Parameter[]
                                                             {new Parameter("sessionId", false, null, PredefinedTypes.TYPE_STRING)},
                                                             null,
                                                             ArrayOrMemoryErrorUnion.get(),
                                                             536870944L,
                                                             ""),
                                           536871053L);
    // The only one of the three with a second parameter, a ChatMessageUnion message.
    attachedFunctions[1] = new BMethodType("update",
                                           AiModule.aiModule,
                                           type,
                                           new BFunctionType(AiModule.aiModule,
                                                             new Parameter[]
                                                             {new Parameter("sessionId", false, null, PredefinedTypes.TYPE_STRING), new Parameter("message", false, null, ChatMessageUnion.get())},
                                                             null,
                                                             MemoryErrorOrNullUnion.get(),
                                                             536870944L,
                                                             ""),
                                           536871053L);
    // Mirrors get's single sessionId parameter but shares update's MemoryErrorOrNullUnion result.
    attachedFunctions[2] = new BMethodType("delete",
                                           AiModule.aiModule,
                                           type,
                                           new BFunctionType(AiModule.aiModule,
                                                             new Parameter[]
                                                             {new Parameter("sessionId", false, null, PredefinedTypes.TYPE_STRING)},
                                                             null,
                                                             MemoryErrorOrNullUnion.get(),
                                                             536870944L,
                                                             ""),
                                           536871053L);
  }
}
