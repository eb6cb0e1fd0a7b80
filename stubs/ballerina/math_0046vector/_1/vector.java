// Stand-in for the math.vector library module's similarity functions (no registry serves the library modules).
package ballerina.math_0046vector._1;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Similarity and distance between two float vectors of the same length. Each function returns a
 * float, or an error when the lengths differ or a vector is empty.
 */
public final class vector {
    private vector() {
    }

    /** Cosine of the angle between the vectors, in [-1, 1]; an error if either has zero length. */
    public static Object cosineSimilarity(Strand strand, ArrayValue a, ArrayValue b) {
        Object checked = check(a, b);
        if (checked != null) {
            return checked;
        }
        double[] x = values(a);
        double[] y = values(b);
        double dot = 0;
        double normX = 0;
        double normY = 0;
        for (int i = 0; i < x.length; i++) {
            dot += x[i] * y[i];
            normX += x[i] * x[i];
            normY += y[i] * y[i];
        }
        if (normX == 0 || normY == 0) {
            return error("Cosine similarity is undefined for a zero vector");
        }
        return dot / (Math.sqrt(normX) * Math.sqrt(normY));
    }

    /** Straight-line (L2) distance between the vectors. */
    public static Object euclideanDistance(Strand strand, ArrayValue a, ArrayValue b) {
        Object checked = check(a, b);
        if (checked != null) {
            return checked;
        }
        double[] x = values(a);
        double[] y = values(b);
        double sum = 0;
        for (int i = 0; i < x.length; i++) {
            double d = x[i] - y[i];
            sum += d * d;
        }
        return Math.sqrt(sum);
    }

    /** Sum of the products of matching elements. */
    public static Object dotProduct(Strand strand, ArrayValue a, ArrayValue b) {
        Object checked = check(a, b);
        if (checked != null) {
            return checked;
        }
        double[] x = values(a);
        double[] y = values(b);
        double dot = 0;
        for (int i = 0; i < x.length; i++) {
            dot += x[i] * y[i];
        }
        return dot;
    }

    private static Object check(ArrayValue a, ArrayValue b) {
        long lengthA = a.size();
        long lengthB = b.size();
        if (lengthA != lengthB) {
            return error("Vector dimensions do not match: " + lengthA + " and " + lengthB);
        }
        if (lengthA == 0) {
            return error("Vectors must not be empty");
        }
        return null;
    }

    private static double[] values(ArrayValue array) {
        int length = array.size();
        double[] values = new double[length];
        for (int i = 0; i < length; i++) {
            values[i] = TypeChecker.anyToFloat(array.getRefValue(i));
        }
        return values;
    }

    private static ErrorValue error(String message) {
        return new ErrorValue(StringUtils.fromString(message));
    }
}
