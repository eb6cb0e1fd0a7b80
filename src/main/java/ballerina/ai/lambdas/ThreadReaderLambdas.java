/*
 * Adapts thread_reader.$lambda$_11 to the Object[] calling form. args[1] is passed on without a
 * cast, so a value of any type reaches the target.
 */
package ballerina.ai.lambdas;

import ballerina.ai._1.thread_reader;

import io.ballerina.runtime.internal.scheduling.Strand;

public class ThreadReaderLambdas {
    private ThreadReaderLambdas() {}

   

    public static Object lambda0(Object[] args) {
         Strand strand = (Strand) args[0]; Object sourceStruct= args[1];
         return thread_reader.$lambda$_11(strand, sourceStruct);
    }

   

    
}
