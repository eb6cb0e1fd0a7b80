// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.types;

/** A type that can be the effective type of an intersection. */
public interface IntersectableReferenceType extends Type {
}
