/*
 * Helpers for embedding work: a check that every element of a chunk array is a text chunk or text
 * document, and lambda bodies that read a chunk's content as a string, take the embedding array
 * from a data map, and test one chunk's type.
 */
package ballerina.ai._1;

import ballerina.ai._1.constants.function_types.$lambda$_2;
import ballerina.ai.constants.strings.ContentKey;
import ballerina.ai.constants.strings.EmbeddingKey;
import ballerina.ai.constants.union_types.TextChunkOrTextDocument;
import ballerina.ai.lambdas.EmbeddingProviderLambdas;
import ballerina.lang_0046array._0.array;
import ballerina.lang_0046value._0.value;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class embedding_provider {
    public static boolean isAllTextChunks(Strand strand, ArrayValue chunks) {
        // array:every returns true for an empty array, so no chunks counts as all text; the
        // predicate is the lambda0 method typed as $lambda$_2.
        return array.every(strand, chunks, new FPValue(EmbeddingProviderLambdas::lambda0,
                $lambda$_2.v, null, false));
    }

    public static BString $lambda$_0(Strand strand, MapValue chunk) {
        return value.toString(strand, ((MapValueImpl) chunk).get(ContentKey.s));
    }

    public static ArrayValue $lambda$_1(Strand strand, MapValue data) {
        // The cast fails at runtime if the embedding entry is not an array.
        return (ArrayValue) ((MapValueImpl) data).get(EmbeddingKey.s);
    }

    public static boolean $lambda$_2(Strand strand, MapValue chunk) {
        return TypeChecker.checkIsType(chunk, TextChunkOrTextDocument.get());
    }
}
