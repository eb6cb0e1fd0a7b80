/*
 * Collects static adapters that unpack a packed Object[] argument array and forward it to routines
 * in vector_store, returning each result unchanged. Most pass a Strand and a MapValueImpl. Several
 * also pass a MapValue self between those two, and one takes a BString instead of a map. The class
 * has no fields, so the adapters are independent of each other and of call order.
 */
package ballerina.ai._1.lambdas.$13values;

import ballerina.ai._1.vector_store;

public class $InMemoryVectorStore {

    /**
     * Private so no instance can be made; the adapters are reached only through the class.
     */
    private $InMemoryVectorStore() {
    }

    /**
     * Casts args[0] to Strand and args[1] to MapValueImpl; a wrong type at either slot throws
     * ClassCastException, and an array shorter than two throws ArrayIndexOutOfBoundsException.
     */
    public static Object $streamLambda$_38$lambda0$(Object[] args) {
        return vector_store.$streamLambda$_38((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * Identical in shape to the previous adapter; only the target routine differs.
     */
    public static Object $streamLambda$_39$lambda1$(Object[] args) {
        return vector_store.$streamLambda$_39((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_40$lambda2$(Object[] args) {
        return vector_store.$streamLambda$_40((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * This is the first adapter here that takes self, which is passed second, after the Strand and
     * before the map, to match the target's parameter order.
     */
    public static Object $streamLambda$_41$lambda3$(
            io.ballerina.runtime.internal.values.MapValue $param$self, Object[] args) {
        return vector_store.$streamLambda$_41((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], $param$self, ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * Returns to the map-only form; nothing from the preceding self-taking adapter carries over.
     */
    public static Object $streamLambda$_42$lambda4$(Object[] args) {
        return vector_store.$streamLambda$_42((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_43$lambda5$(Object[] args) {
        return vector_store.$streamLambda$_43((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * self is not checked or read, so a null self reaches vector_store unchanged.
     */
    public static Object $streamLambda$_44$lambda6$(
            io.ballerina.runtime.internal.values.MapValue $param$self, Object[] args) {
        return vector_store.$streamLambda$_44((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], $param$self, ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_45$lambda7$(
            io.ballerina.runtime.internal.values.MapValue $param$self, Object[] args) {
        return vector_store.$streamLambda$_45((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], $param$self, ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_46$lambda8$(Object[] args) {
        return vector_store.$streamLambda$_46((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * Any slot after index 1 in args is ignored.
     */
    public static Object $streamLambda$_47$lambda9$(Object[] args) {
        return vector_store.$streamLambda$_47((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_48$lambda10$(Object[] args) {
        return vector_store.$streamLambda$_48((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * Keeps the same self-then-map order as the other self-taking adapters, so reordering the
     * target's parameters would require changing every one of them.
     */
    public static Object $streamLambda$_49$lambda11$(
            io.ballerina.runtime.internal.values.MapValue $param$self, Object[] args) {
        return vector_store.$streamLambda$_49((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], $param$self, ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_50$lambda12$(Object[] args) {
        return vector_store.$streamLambda$_50((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_51$lambda13$(Object[] args) {
        return vector_store.$streamLambda$_51((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * Exceptions from vector_store are not caught and propagate to the caller as they are.
     */
    public static Object $streamLambda$_52$lambda14$(Object[] args) {
        return vector_store.$streamLambda$_52((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * The result is an Object whose type is set only by the vector_store routine.
     */
    public static Object $streamLambda$_53$lambda15$(Object[] args) {
        return vector_store.$streamLambda$_53((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    public static Object $streamLambda$_54$lambda16$(Object[] args) {
        return vector_store.$streamLambda$_54((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * Same layout as the earlier self-taking adapters; only the target routine differs.
     */
    public static Object $streamLambda$_55$lambda17$(
            io.ballerina.runtime.internal.values.MapValue $param$self, Object[] args) {
        return vector_store.$streamLambda$_55((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], $param$self, ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * A null at args[1] passes the MapValueImpl cast and is forwarded as null.
     */
    public static Object $streamLambda$_56$lambda18$(Object[] args) {
        return vector_store.$streamLambda$_56((io.ballerina.runtime.internal.scheduling.Strand)
            args[0], ((io.ballerina.runtime.internal.values.MapValueImpl) args[1]));
    }

    /**
     * Here args[1] must be a BString rather than a map; a map at that slot throws
     * ClassCastException before vector_store.$lambda$_14 runs.
     */
    public static Object $lambda$_14$lambda19$(
            io.ballerina.runtime.internal.values.MapValue $param$self, Object[] args) {
        return vector_store.$lambda$_14((io.ballerina.runtime.internal.scheduling.Strand) args[0],
                $param$self, ((io.ballerina.runtime.api.values.BString) args[1]));
    }
}
