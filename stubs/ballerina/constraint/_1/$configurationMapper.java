// Stand-in for the constraint library module's configuration hook (no registry serves the library modules).
package ballerina.constraint._1;

import io.ballerina.runtime.internal.BalRuntime;
import io.ballerina.runtime.internal.values.ValueCreator;

import java.nio.file.Path;
import java.util.Map;

/**
 * The constraint module declares no configurable variables; configuring it registers its value
 * creator so that its types can be looked up by module.
 */
public class $configurationMapper {
    public static boolean $configureInitAttempted = false;

    private $configurationMapper() {
    }

    public static void $configureInit(Map configurationMap, String[] args, Path[] configPaths, String runTimeParams,
                                      BalRuntime balRuntime) {
        if ($configureInitAttempted) {
            return;
        }
        $configureInitAttempted = true;
        // Replaces any creator registered earlier without a runtime.
        ValueCreator.addValueCreator("ballerina", "constraint", "1", false, new $_init(balRuntime));
    }
}
