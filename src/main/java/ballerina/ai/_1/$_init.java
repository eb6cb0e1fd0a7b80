/*
 * Boots, starts and stops the ai module on the Ballerina runtime, and serves as its value factory.
 * main builds a BalRuntime, loads configuration and then runs $moduleExecute on a worker;
 * $moduleExecute calls $moduleInit and then $moduleStart. Each of those walks a fixed list of
 * dependency modules and ends with this module's own genInit or genStart, and returns the first
 * non-null result it meets. $moduleStop walks the same list in the same order after running
 * genStop. Static flags and the $noOfDependantModules counter are shared across these calls, so
 * init runs its chain only for the first caller and stop proceeds only once the count falls to
 * zero. An instance registered through $currentModuleInit answers type and value lookups by name
 * by forwarding them to helper classes.
 */
package ballerina.ai._1;

import ballerina.ai.constants.array_types.ChunkOrDataArray;
import ballerina.ai.constants.array_types.ReadonlyChunkOrDataArray;
import ballerina.ai.constants.modules.AiModule;
import ballerina.ai.constants.strings.DigitOne;
import ballerina.ai.constants.strings.BallerinaName;
import ballerina.ai.constants.strings.AiName;
import ballerina.ai.constants.strings.ProviderConfigKey;
import ballerina.ai.constants.union_types.Wso2ProviderConfigOrNull;
import ballerina.ai.constants.union_types.ReadonlyWso2ProviderConfigOrNull;
import ballerina.ai._1.creators.errors;
import ballerina.ai._1.creators.function_calls;
import ballerina.ai._1.creators.objects;
import ballerina.ai._1.creators.records;
import ballerina.ai._1.identifiers.global_vars.defaultSummarizationPrompt;
import ballerina.ai._1.identifiers.global_vars.wso2ProviderConfig;
import ballerina.ai._1.types.anon_types;
import ballerina.ai._1.types.function_types;
import ballerina.ai._1.types.object_types.ReadonlyRawTemplatePromptType;
import ballerina.ai._1.types.record_types_2;
import ballerina.ai.values.ReadonlyRawTemplatePrompt;
import ballerina.lang_0046__internal._0.configurable;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.RecordType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.BalRuntime;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.configurable.providers.ConfigDetails;
import io.ballerina.runtime.internal.launch.LaunchUtils;
import io.ballerina.runtime.internal.lock.BLockStore;
import io.ballerina.runtime.internal.repository.RepositoryImpl;
import io.ballerina.runtime.internal.scheduling.RuntimeRegistry;
import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BIntersectionType;
import io.ballerina.runtime.internal.utils.CompatibilityChecker;
import io.ballerina.runtime.internal.utils.RuntimeUtils;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.FutureValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;
import io.ballerina.runtime.internal.values.ValueCreator;

import java.util.HashMap;

/**
 * Instances forward every type lookup and value construction by name to a matching helper class.
 * The static members hold the module lifecycle state and the entry points the runtime calls.
 */
public class $_init extends ValueCreator {
    /**
     * The runtime is passed to ValueCreator; this class keeps no other instance state.
     */
    public $_init(BalRuntime runtime) {
        super(runtime);
    }
    /**
     * Resolves an anonymous type from its index and name through anon_types; the other lookups
     * below are keyed by name alone.
     */
    @Override
    public Type getAnonType(int index, String name) { return anon_types.getAnonType(index, name); }
    public RecordType getRecordType(String name) { return record_types_2.getRecordType(name); }
    public FunctionType getFunctionType(String name) { return function_types.getFunctionType(name); }
    /**
     * Builds an empty record value of the named record type; each method from here down delegates
     * in the same way with no checks of its own.
     */
    public MapValue<String, Object> createRecordValue(String name) { return records.createRecordValue(name); }
    public BObject createObjectValue(String name, Strand strand, Object[] args) { return objects.createObjectValue(name, strand, args); }
    public BError createErrorValue(String name, BString message, BError cause, Object details) { return errors.createErrorValue(name, message, cause, details); }
    /**
     * Runs the named module function on the caller's strand with the given arguments, dispatched
     * by function_calls.
     */
    public Object call(Strand strand, String name, Object[] args) { return function_calls.call(strand, name, args); }
    /**
     * One lock store shared by the whole module, since it is static and created when the class
     * loads.
     */
    public static BLockStore $lockStore = new BLockStore();
    public static boolean $serviceEPAvailable = false;
    public static boolean $moduleStartAttempted = false;
    public static boolean $moduleStarted = false;
    /**
     * Guards $moduleStart so that the dependency start chain runs at most once, however many
     * modules ask for it.
     */
    public static boolean $parentModuleStartAttempted = false;

    /**
     * Counts the callers of $moduleInit that $moduleStop has not yet matched. Each init adds one
     * and each stop subtracts one. For example, two inits take it to 2, but only the first ran the
     * chain; the first stop takes it to 1 and returns at once, and the second takes it to 0 and
     * does the real shutdown.
     */
    public static int $noOfDependantModules = 0;
    /**
     * The module identity used to build the runtime, read configurables and label the intersection
     * types built in genInit.
     */
    public static io.ballerina.runtime.api.Module $currentModule = AiModule.aiModule;

    public static void main(String[] args) {
        try {
            // The Java version check runs before any runtime state is built, so a mismatch is
            // reported before configuration is read.
            CompatibilityChecker.verifyJavaCompatibility("21.0.3");
            RepositoryImpl.addBallerinaRuntimeInformation("/home/runner/work/ballerina-distribution/ballerina-distribution/ballerina/build/target/extracted-distributions/jballerina-tools-zip/jballerina-tools-2201.13.6",
                    "2201.13.6", $currentModule, false);
            // The scheduler taken from this runtime runs the module body below.
            BalRuntime runtime = new BalRuntime($currentModule);
            Scheduler scheduler = runtime.scheduler;
            // The map is filled by $configureInit and then handed to initConfigurableVariables, so
            // the two calls must stay in this order.
            HashMap configurationMap = new HashMap<>();
            ConfigDetails configurationDetails = LaunchUtils.getConfigurationDetails();
            $configurationMapper.$configureInit(configurationMap, args, configurationDetails.paths,
                    configurationDetails.configContent, runtime);
            LaunchUtils.initConfigurableVariables($currentModule, configurationMap, args, configurationDetails.paths,
                    configurationDetails.configContent);
            // The signal handler and the shutdown hook are installed before any module code runs,
            // so a signal during init or start still reaches the runtime.
            LaunchUtils.startTrapSignalHandler();
            Runtime.getRuntime().addShutdownHook(new $_init$SignalListener(runtime));
            // Both runtime flags are set before execution begins, even though module init and
            // start only happen inside the worker started below.
            runtime.moduleInitialized = true;
            runtime.moduleStarted = true;
            // Runs lambdaModuleExecute on a non-isolated worker named "main" with a one-slot
            // argument array, whose slot 0 lambdaModuleExecute reads as the Strand. The non-null
            // result of $moduleExecute, such as a failed init, ends up in handleFutureAndExit.
            RuntimeUtils.handleFutureAndExit(scheduler.startNonIsolatedWorker(new FPValue($_init::lambdaModuleExecute,
                    null, "$lambda$$moduleExecute$", false), null, PredefinedTypes.TYPE_ANY, "main", null,
                    new Object[1]));
            // Reached only if handleFutureAndExit returns; the process then waits for listeners
            // before exiting with status 0.
            runtime.waitOnListeners(false);
            Runtime.getRuntime().exit(0);
        } catch (Error e) {
            RuntimeUtils.handleThrowable(e);
        }
    }

    /**
     * Registers a new instance under org "ballerina", module "ai", version "1", so later lookups
     * by that key reach the delegating methods above.
     */
    public static void $currentModuleInit(BalRuntime runtime) {
        ValueCreator.addValueCreator("ballerina","ai",  "1", false, new $_init(runtime));
    }


    /**
     * Stops the runtime registry on an isolated worker, waits for it, and then runs $moduleStop
     * with the same scheduler and future.
     */
    public static void $currentModuleStop(BalRuntime runtime) {
        Scheduler scheduler = runtime.scheduler;
        // Two slots: slot 1 holds the registry, and slot 0 is left for the Strand that
        // lambdaStopDynamic reads.
        Object[] args = new Object[2];
        args[1] = runtime.runtimeRegistry;
        FutureValue futureValue = scheduler.startIsolatedWorker(new FPValue($_init::lambdaStopDynamic, null, "$lambda$stopdynamic", false), null, PredefinedTypes.TYPE_NULL, "stop", null, args);
        // Waiting here makes sure the registry has finished stopping before the module and its
        // dependencies are stopped.
        RuntimeUtils.handleFuture(futureValue);
        $moduleStop(scheduler, futureValue);
        
    }

    /**
     * Reads the Strand from slot 0 and the registry from slot 1, matching the array built in
     * $currentModuleStop, and asks the registry to stop gracefully on that strand.
     */
    public static Object lambdaStopDynamic(Object[] args) {
        RuntimeRegistry registry = (RuntimeRegistry)args[1];
        registry.gracefulStop((Strand) args[0]);
        return null;
    }

    /**
     * Loads debug variables from the global variable holder first and then from the constants
     * holder.
     */
    public static void loadDebugVariables() { $global_vars.loadDebugVariables(); $constants.loadDebugVariables(); }

    /**
     * Pairs with $moduleInit through the dependant counter. The real stop happens only for the
     * last dependant, and it then cascades into every dependency's own $moduleStop.
     */
    public static void  $moduleStop(Scheduler $scheduler, FutureValue $futureValue) {
        $noOfDependantModules -= 1;
        // Other dependants still hold the module, so nothing is stopped yet; a count of 0 or less
        // lets the stop continue.
        if ($noOfDependantModules > 0) {
            return;
        }
        // genStop runs only if genStart was reached. A module whose init or start failed skips it
        // but still stops its dependencies.
        if ($moduleStartAttempted) {
            // The future is replaced by genStop's future, so every dependency stop below receives
            // that one, or the original future when genStop was skipped.
            $futureValue = $scheduler.startIsolatedWorker(new FPValue($_init::lambdaGenStop, null, "$lambda$$gen$ballerina&0047ai&00581&0046&0046&0060stop&0062", false), null, PredefinedTypes.TYPE_NULL, "stop", null, new Object[1]);
            RuntimeUtils.handleFuture($futureValue);
        }
        // Dependencies are stopped in the same order $moduleInit started them, not in reverse.
        // Each one applies its own dependant count before doing anything.
        ballerina.lang_0046annotations._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.jballerina_0046java._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046__internal._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046array._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046decimal._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046value._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046error._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046float._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046function._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046future._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046int._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046map._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046object._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046stream._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046regexp._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046string._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046table._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046xml._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046typedesc._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046boolean._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046query._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046transaction._0.$_init.$moduleStop($scheduler, $futureValue);
        // The non-lang modules follow in the same sequence as in $moduleInit.
        ballerina.ai_0046observe._1.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.cache._3.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.io._1.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.log._2.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.time._2.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.uuid._1.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.http._2.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.file._1.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.ai_0046intelligence._1.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.constraint._1.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.data_0046jsondata._1.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.lang_0046runtime._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.mime._2.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.url._2.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.data_0046xmldata._1.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.yaml._0.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.crypto._2.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.jwt._2.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.random._1.$_init.$moduleStop($scheduler, $futureValue);
        ballerina.mcp._1.$_init.$moduleStop($scheduler, $futureValue);
        // The last dependency stopped matches the last one initialised before genInit.
        ballerina.math_0046vector._1.$_init.$moduleStop($scheduler, $futureValue);
    }
    /**
     * Reads the Strand from slot 0 of the argument array and runs genStop on it.
     */
    public static Object lambdaGenStop(Object[] args) {
        return genStop((Strand) args[0]);
    }
    /**
     * Sets up this module's own globals. It reads the provider configuration when a value was
     * supplied, builds the default summarisation prompt, and then runs init.init, whose result
     * becomes the module's init result.
     */
    public static Object genInit(Strand $strand) {
        // The configurable is only read when a value was supplied for it
        if (configurable.hasConfigurableValue($strand, BallerinaName.s, AiName.s, DigitOne.s, ProviderConfigKey.s,
                new TypedescValueImpl(new BIntersectionType("", AiModule.aiModule,
                        new Type[]{Wso2ProviderConfigOrNull.get(), PredefinedTypes.TYPE_READONLY},
                        ReadonlyWso2ProviderConfigOrNull.get(), 7, true)))) {
            // Both calls must name the same configurable and the same type.
            wso2ProviderConfig.v = configurable.getConfigurableValue($strand, BallerinaName.s, AiName.s, DigitOne.s,
                    ProviderConfigKey.s, new TypedescValueImpl(new BIntersectionType("", AiModule.aiModule,
                            new Type[]{Wso2ProviderConfigOrNull.get(), PredefinedTypes.TYPE_READONLY},
                            ReadonlyWso2ProviderConfigOrNull.get(), 7, true)));
        }
        // The summarisation prompt template's $init$ is given an empty read-only insertions array
        // (it sets the template strings itself).
        ReadonlyRawTemplatePrompt $promptTemplate = new ReadonlyRawTemplatePrompt(ReadonlyRawTemplatePromptType.get());
        // The prompt template is called on the same strand as module init, with a single argument:
        // an empty array of the read-only intersection type.
        BObject initResult = ((BObject) $promptTemplate.call($strand, "$init$", new Object[]{
                new ArrayValueImpl(new BIntersectionType("", AiModule.aiModule, new io.ballerina.runtime.api.types.Type[]{ChunkOrDataArray.t, PredefinedTypes.TYPE_READONLY}, ReadonlyChunkOrDataArray.t, 6, true) , new ListInitialValueEntry[]{})}));
        BObject summarizationPrompt;
        // If $init$ returned an error value, that error is stored in place of the template, so the
        // global holds either a ready prompt or the error that stopped it.
        if (TypeChecker.checkIsType(initResult, PredefinedTypes.TYPE_ERROR)) {
            summarizationPrompt = initResult;
        }
        else {
            summarizationPrompt = $promptTemplate;
        }
        // The prompt is stored before init.init runs, so the init code can already read
        // defaultSummarizationPrompt.
        defaultSummarizationPrompt.v = summarizationPrompt;
        // A null result here makes $moduleInit return null; any other value stops module execution
        // before start.
        return init.init($strand);
        
    }
    /**
     * Sets both start flags and returns null, so a start chain that gets this far finishes without
     * a value. $moduleStartAttempted later tells $moduleStop to run genStop.
     */
    public static Object genStart(Strand $strand) {
        $moduleStartAttempted = true;
        $moduleStarted = true;
        return null;
    }
    /**
     * Has nothing to stop and always returns null.
     */
    public static Object genStop(Strand $strand) {
        return null;
    }
    // Dependencies are initialised in order; the first non-nil result stops the chain and is returned
    public static Object $moduleInit(Strand $strand) {
        
        // The counter is raised before the check, so a second or later caller is counted for
        // $moduleStop even though it does no work here.
        $noOfDependantModules = $noOfDependantModules + 1;
        
        // Only the call that takes the counter from 0 to 1 runs the chain; every later call
        // returns null without re-initialising anything.
        if ($noOfDependantModules != 1) {
            return null;
        }
        
        Object $returnValue$ = null;
        
        // This first dependency's result is discarded, so it cannot stop the chain; each call
        // after it is checked.
        ballerina.lang_0046annotations._0.$_init.$moduleInit($strand);
        // A non-null value from any dependency skips the rest, including genInit, and is passed
        // back to $moduleExecute.
        $returnValue$ = ballerina.jballerina_0046java._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046__internal._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046array._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046decimal._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046value._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046error._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046float._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046function._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046future._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046int._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046map._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046object._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046stream._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046regexp._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046string._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046table._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046xml._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046typedesc._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046boolean._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046query._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046transaction._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        // From here on the non-lang dependencies follow; the same order is used in $moduleStart
        // and $moduleStop.
        $returnValue$ = ballerina.ai_0046observe._1.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.cache._3.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.io._1.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.log._2.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.time._2.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.uuid._1.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.http._2.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.file._1.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.ai_0046intelligence._1.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.constraint._1.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.data_0046jsondata._1.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046runtime._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.mime._2.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.url._2.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.data_0046xmldata._1.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.yaml._0.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.crypto._2.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.jwt._2.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.random._1.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.mcp._1.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.math_0046vector._1.$_init.$moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        // This module's own init runs only after all dependencies have returned null.
        $returnValue$ = genInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        // Always null at this point, because every non-null result has already been returned.
        return $returnValue$;
    }
    /**
     * Starts each dependency in the same order as $moduleInit and then runs genStart, returning
     * the first non-null result.
     */
    public static Object $moduleStart(Strand $strand) {
        
        // Unlike $moduleInit, this uses a boolean rather than a counter, so a second call returns
        // null whether or not the first call succeeded.
        if ($parentModuleStartAttempted) {
            return null;
        }
        
        // The flag is set before any dependency is started, so a call that comes back into this
        // method during the chain returns at once.
        $parentModuleStartAttempted = true;
        
        Object $returnValue$ = null;
        
        // As in $moduleInit, this first dependency's start result is not checked.
        ballerina.lang_0046annotations._0.$_init.$moduleStart($strand);
        $returnValue$ = ballerina.jballerina_0046java._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046__internal._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046array._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046decimal._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046value._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046error._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046float._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046function._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046future._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046int._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046map._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046object._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046stream._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046regexp._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046string._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046table._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046xml._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046typedesc._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046boolean._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046query._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046transaction._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.ai_0046observe._1.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.cache._3.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.io._1.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.log._2.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.time._2.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.uuid._1.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.http._2.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.file._1.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.ai_0046intelligence._1.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.constraint._1.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.data_0046jsondata._1.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.lang_0046runtime._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.mime._2.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.url._2.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.data_0046xmldata._1.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.yaml._0.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.crypto._2.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.jwt._2.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.random._1.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.mcp._1.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = ballerina.math_0046vector._1.$_init.$moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        // genStart always returns null, so the method ends with null when every dependency started
        // cleanly.
        $returnValue$ = genStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        return $returnValue$;
    }
    /**
     * Init must come before start. A non-null init result skips $moduleStart entirely and goes
     * back to main through the worker's future.
     */
    public static Object $moduleExecute(Strand $strand) {
        
        Object $returnValue$ = null;
        
        $returnValue$ = $moduleInit($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        $returnValue$ = $moduleStart($strand);
        if ($returnValue$ != null) {
            return $returnValue$;
        }
        return $returnValue$;
    }

    /**
     * Worker entry point used by main: slot 0 of the argument array is cast to the Strand that the
     * module body runs on.
     */
    public static Object lambdaModuleExecute(Object[] args) {
        return $moduleExecute((Strand) args[0]);
    }
}
