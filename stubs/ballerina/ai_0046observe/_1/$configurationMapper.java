// Stand-in for the ai.observe library module's configuration hook (no registry serves the library modules).
package ballerina.ai_0046observe._1;

import io.ballerina.runtime.internal.BalRuntime;

import java.nio.file.Path;
import java.util.Map;

/**
 * The ai.observe module declares no configurable variables here; configuring it leaves the
 * configuration map as it is.
 */
public class $configurationMapper {
    private $configurationMapper() {
    }

    public static void $configureInit(Map configurationMap, String[] args, Path[] configPaths, String runTimeParams,
                                      BalRuntime balRuntime) {
    }
}
