// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.values;

/** An entry of a mapping constructor. */
public interface BMapInitialValueEntry extends BInitialValueEntry {
}
