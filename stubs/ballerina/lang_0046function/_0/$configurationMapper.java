// Stand-in for the lang.function language library's configuration hook (no registry serves the language libraries).
package ballerina.lang_0046function._0;

import io.ballerina.runtime.internal.BalRuntime;

import java.nio.file.Path;
import java.util.Map;

/**
 * The lang.function module declares no configurable variables, so configuring it leaves the
 * configuration map as it is.
 */
public class $configurationMapper {
    private $configurationMapper() {
    }

    public static void $configureInit(Map configurationMap, String[] args, Path[] configPaths, String runTimeParams,
                                      BalRuntime balRuntime) {
    }
}
