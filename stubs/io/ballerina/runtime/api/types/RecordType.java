// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.api.types;

/** A record type. */
public interface RecordType extends Type {
}
