/*
 * Loads configuration for this module. $configureInit passes the same configuration map,
 * arguments, config paths, runtime parameter string and runtime, in a fixed order, to the
 * $configureInit of each module in its list. It then builds this module's own VariableKey array
 * and adds it to that shared map. A public static flag lets the body run at most once per loaded
 * class, and the flag is set before the dependency calls. $initAndPopulateConfigData runs
 * $_init.$currentModuleInit before it describes the one configurable, wso2ProviderConfig, with a
 * read-only nullable type.
 */
package ballerina.ai._1;

import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.union_types.Wso2ProviderConfigOrNull;
import ballerina.ai.constants.union_types.ReadonlyWso2ProviderConfigOrNull;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.BalRuntime;
import io.ballerina.runtime.internal.configurable.VariableKey;
import io.ballerina.runtime.internal.launch.LaunchUtils;
import io.ballerina.runtime.internal.types.BIntersectionType;

import java.nio.file.Path;
import java.util.Map;

/**
 * Has only static members; the private constructor below stops instances from being created.
 */
public class $configurationMapper {

    /**
     * Shared by every caller of the class. Once it is true, later $configureInit calls return at
     * once, including a call that comes back through a dependency's mapper while the first call is
     * still running.
     */
    public static boolean $configureInitAttempted = false;

    private $configurationMapper() {
    }

    /**
     * configurationMap is both what the dependency mappers receive and the place where keys
     * collect; args, configPaths and runTimeParams are passed on unchanged. When the call returns,
     * the dependencies have had their turn and this module's keys, if any, have been added after
     * theirs.
     */
    public static void $configureInit(Map configurationMap,
                                      String[] args, Path[] configPaths, String runTimeParams,
                                      io.ballerina.runtime.internal.BalRuntime balRuntime) {
        // A second or nested call does nothing and adds no keys, so this module's entries reach
        // the map only once.
        if ($configureInitAttempted) {
            return;
        }
        // The flag is raised before any work rather than after. If a dependency call throws, a
        // later call still returns early here and does not retry the remaining steps.
        $configureInitAttempted = true;
        // The dependency mappers run one after another in the listed order, each with the same
        // five arguments. Anything they add to configurationMap is there before this module adds
        // its own key.
        ballerina.lang_0046annotations._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.jballerina_0046java._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046__internal._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046array._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046decimal._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046value._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046error._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046float._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046function._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046future._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046int._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046map._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046object._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046stream._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046regexp._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046string._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046table._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046xml._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046typedesc._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046boolean._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046query._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046transaction._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        // The lang modules above are followed from here by the other packages in the list, down to
        // math_0046vector. Each is called without any condition in this method.
        ballerina.ai_0046observe._1.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.cache._3.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.io._1.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.log._2.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.time._2.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.uuid._1.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.http._2.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.file._1.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.ai_0046intelligence._1.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.constraint._1.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.data_0046jsondata._1.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.lang_0046runtime._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.mime._2.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.url._2.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.data_0046xmldata._1.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.yaml._0.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.crypto._2.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.jwt._2.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.random._1.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.mcp._1.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        ballerina.math_0046vector._1.$configurationMapper.$configureInit(configurationMap,
                                                                            args, configPaths, runTimeParams, balRuntime);
        // Runs only after every listed dependency mapper has returned. It also runs
        // $_init.$currentModuleInit, so module init follows dependency configuration.
        final VariableKey[] variableKeys = $initAndPopulateConfigData(balRuntime);

        // An empty key array adds nothing to the map. Here the array built below holds one key, so
        // the length is 1 and the branch is taken.
        if (variableKeys.length != 0) {
            // Records this module's keys in configurationMap under $_init.$currentModule, the same
            // module object that each key was built with.
            LaunchUtils.addModuleConfigData(configurationMap, $_init.$currentModule, variableKeys);
        }
    }

    /**
     * Returns descriptors for this module's configurable variables; here there is exactly one. It
     * is public and does not check $configureInitAttempted, so a direct call runs
     * $_init.$currentModuleInit and builds a fresh key each time.
     */
    public static VariableKey[] $initAndPopulateConfigData(BalRuntime balRuntime) {
        // Runs first, before any VariableKey below reads $_init.$currentModule.
        $_init.$currentModuleInit(balRuntime);

        // Describes wso2ProviderConfig under $_init.$currentModule. Its type is a
        // BIntersectionType in AiModule.aiModule, made from the union Wso2ProviderConfigOrNull and
        // PredefinedTypes.TYPE_READONLY, with ReadonlyWso2ProviderConfigOrNull passed as the
        // resulting type. The configurable is therefore typed as the read-only form of a union
        // that includes nil.
        VariableKey wso2ProviderConfig_key = new VariableKey($_init.$currentModule,
                "wso2ProviderConfig", new io.ballerina.runtime.internal.types.BIntersectionType("", AiModule.aiModule, new Type[]
        { Wso2ProviderConfigOrNull.get(), PredefinedTypes.TYPE_READONLY },
                            ReadonlyWso2ProviderConfigOrNull.get(),
                            7, true), "ballerina/ai:1.11.2(init.bal:20)", false);
        // One array entry for each configurable described above; the array's length is what
        // $configureInit checks before it registers the keys.
        return new VariableKey[]{
                wso2ProviderConfig_key
        };
    }
}
