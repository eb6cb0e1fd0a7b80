// Stand-in for the log library module's configuration hook (no registry serves the library modules).
package ballerina.log._2;

import io.ballerina.runtime.internal.BalRuntime;

import java.nio.file.Path;
import java.util.Map;

/**
 * The log module declares no configurable variables here; configuring it leaves the
 * configuration map as it is.
 */
public class $configurationMapper {
    private $configurationMapper() {
    }

    /**
     * Unlike the log library, this ignores the configured log level and format.
     */
    public static void $configureInit(Map configurationMap, String[] args, Path[] configPaths, String runTimeParams,
                                      BalRuntime balRuntime) {
    }
}
