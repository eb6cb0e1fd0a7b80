/*
 * Builds a nested annotation map at runtime. An inner record pairs the URL regular expression with
 * a validation message. That record sits under a pattern key in a string-constraints record, which
 * is frozen read-only and placed under a constraint-type key in an outer map of any-typed values.
 * Nothing is cached, so each call builds the maps again from the same constants.
 */
package ballerina.ai._1;

import ballerina.ai.constants.modules.ConstraintModule;
import ballerina.ai.constants.strings.MessageKey;
import ballerina.ai.constants.strings.PatternString;
import ballerina.ai.constants.strings.StringConstraintTypeId;
import ballerina.ai.constants.strings.ValidUrlMessage;
import ballerina.ai.constants.strings.ValueKey;
import ballerina.ai._1.identifiers.global_vars.urlRegExpr;
import ballerina.constraint._1.typedescs.$$anonType$pattern$StringConstraints$_0;
import ballerina.constraint._1.typedescs.$StringConstraints;
import ballerina.constraint._1.types.record_types.StringConstraints;
import ballerina.lang_0046value._0.value;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;
import io.ballerina.runtime.internal.values.ValueCreator;

public class document_types {
    // Builds the string-constraint annotation that requires values to match the URL pattern.
    public static MapValue $annot_func$_674(Strand strand) {
        // Typedesc for the returned outer map, whose values are typed as any so it can hold the
        // frozen constraints record.
        TypedescValue annotationMapType = new TypedescValueImpl(new BMapType(PredefinedTypes.TYPE_ANY, false));
        BString annotationKey = StringConstraintTypeId.s;
        TypedescValue constraintsType = new $StringConstraints(StringConstraints.get());
        BString pattern = PatternString.s;
        // The anonymous record type is fetched from the constraint module's value creator by
        // numeric id and shape text; its shape fixes two fields, a RegExp value and a string
        // message, filled by the two entries below.
        TypedescValue patternRecordType = new $$anonType$pattern$StringConstraints$_0(ValueCreator.getValueCreator(ValueCreator.getLookupKey(ConstraintModule.module))
                .getAnonType(2123323621,
                "Package: ballerina/constraint/1/, TypeName: $anonType$pattern$StringConstraints$_0, Shape: record {| ballerina/lang.string:0.0.0:RegExp value; string message; |}"));
        BString valueKey = ValueKey.s;
        BString messageKey = MessageKey.s;
        BString validUrlMessage = ValidUrlMessage.s;
        BMapInitialValueEntry[] patternEntries = new BMapInitialValueEntry[2];
        patternEntries[0] = new MappingInitialValueEntry.KeyValueEntry(valueKey, urlRegExpr.v);
        patternEntries[1] = new MappingInitialValueEntry.KeyValueEntry(messageKey, validUrlMessage);
        // Entry order matches the shape: value gets the URL regex global, message gets the URL
        // message.
        Object urlPattern = patternRecordType.instantiate(patternEntries);
        BMapInitialValueEntry[] constraintsEntries = new BMapInitialValueEntry[1];
        constraintsEntries[0] = new MappingInitialValueEntry.KeyValueEntry(pattern, urlPattern);
        // Cloning read-only before storing means the annotation holds an immutable record; the
        // cast assumes the clone is a MapValueImpl.
        MapValueImpl constraintsRecord = (MapValueImpl) value.cloneReadOnly(strand,
                constraintsType.instantiate(constraintsEntries));
        BMapInitialValueEntry[] annotationEntries = new BMapInitialValueEntry[1];
        annotationEntries[0] = new MappingInitialValueEntry.KeyValueEntry(annotationKey, constraintsRecord);
        // Result is a one-entry map from the constraint-type key to the read-only constraints
        // record.
        return (MapValue) annotationMapType.instantiate(annotationEntries);
    }
}
