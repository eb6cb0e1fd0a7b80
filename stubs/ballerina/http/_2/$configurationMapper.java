// Stand-in for the HTTP client and listener library module's configuration hook (no registry serves the library modules).
package ballerina.http._2;

import io.ballerina.runtime.internal.BalRuntime;

import java.nio.file.Path;
import java.util.Map;

/**
 * The http module declares no configurable variables; configuring it leaves the configuration
 * map as it is.
 */
public class $configurationMapper {
    private $configurationMapper() {
    }

    public static void $configureInit(Map configurationMap, String[] args, Path[] configPaths, String runTimeParams,
                                      BalRuntime balRuntime) {
    }
}
