// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * The calling context of a function (strand, module, function name and parameters), handed to the
 * observation hooks, which record nothing here; so none of it is kept.
 */
public class BalEnvironment {
    public BalEnvironment(Strand strand, Module module, String funcName, Parameter[] params) {
    }
}
