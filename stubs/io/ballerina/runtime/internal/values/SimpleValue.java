// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.values;

/** Marker of plain (non-reference) runtime values such as strings and decimals. */
public interface SimpleValue {
}
