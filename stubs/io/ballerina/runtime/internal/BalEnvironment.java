// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.scheduling.Strand;

/** The calling context of a function: strand, module, function name and parameters. */
public class BalEnvironment {
    public final Strand strand;
    public final Module module;
    public final String funcName;
    public final Parameter[] params;

    public BalEnvironment(Strand strand, Module module, String funcName, Parameter[] params) {
        this.strand = strand;
        this.module = module;
        this.funcName = funcName;
        this.params = params;
    }
}
