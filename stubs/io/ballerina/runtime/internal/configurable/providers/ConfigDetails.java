// Stand-in for the runtime (no registry serves it): written from the callers in this project.
package io.ballerina.runtime.internal.configurable.providers;

import java.nio.file.Path;

/** Where configuration comes from: TOML files, and/or TOML text given in the environment. */
public class ConfigDetails {
    public final Path[] paths;
    public final String configContent;

    public ConfigDetails(Path[] paths, String configContent) {
        this.paths = paths;
        this.configContent = configContent;
    }
}
