// Stand-in for the constraint library module's lifecycle and value creator (no registry serves the library modules).
package ballerina.constraint._1;

import ballerina.constraint._1.types.record_types.PatternConstraint;
import ballerina.constraint._1.types.record_types.StringConstraints;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.RecordType;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.BalRuntime;
import io.ballerina.runtime.internal.scheduling.Scheduler;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.FutureValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.ValueCreator;

/**
 * Init, start and stop of the constraint module, and its value creator: other modules look up
 * its record types (including the anonymous pattern record) through it.
 * $configurationMapper registers an instance.
 */
public class $_init extends ValueCreator {
    public static final Module $currentModule = new Module("ballerina", "constraint", "1");

    public $_init(BalRuntime runtime) {
        super(runtime);
    }

    /**
     * Registers a value creator for this module unless one is registered already. The
     * configuration hook passes the runtime; the module's types also call this (without one) so
     * that lookups work when the module was never configured.
     */
    public static synchronized void ensureRegistered(BalRuntime runtime) {
        if (ValueCreator.findValueCreator($currentModule) == null) {
            ValueCreator.addValueCreator("ballerina", "constraint", "1", false, new $_init(runtime));
        }
    }

    /** The anonymous pattern record, found by its hash or by its name inside the type text. */
    @Override
    public Type getAnonType(int typeHash, String typeName) {
        if (typeHash == PatternConstraint.HASH
                || (typeName != null && typeName.contains("TypeName: " + PatternConstraint.NAME + ","))) {
            return PatternConstraint.get();
        }
        throw notFound("anonymous type", typeName);
    }

    @Override
    public RecordType getRecordType(String name) {
        switch (name) {
            case "StringConstraints":
                return StringConstraints.get();
            case PatternConstraint.NAME:
                return PatternConstraint.get();
            default:
                throw notFound("record type", name);
        }
    }

    @Override
    public MapValue<String, Object> createRecordValue(String name) {
        return new MapValueImpl<>(getRecordType(name));
    }

    @Override
    public BObject createObjectValue(String name, Strand strand, Object[] args) {
        throw notFound("class", name);
    }

    /** No function of this module is called by name. */
    @Override
    public Object call(Strand strand, String funcName, Object[] args) {
        throw notFound("function", funcName);
    }

    private static ErrorValue notFound(String kind, String name) {
        return new ErrorValue(StringUtils.fromString("No such " + kind + " in the constraint module: " + name));
    }

    /** The module keeps no state: init and start return nil and stop has nothing to release. */
    public static Object $moduleInit(Strand strand) {
        return null;
    }

    public static Object $moduleStart(Strand strand) {
        return null;
    }

    public static void $moduleStop(Scheduler scheduler, FutureValue futureValue) {
    }
}
