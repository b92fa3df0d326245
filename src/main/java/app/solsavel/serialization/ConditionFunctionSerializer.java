/*
 * ConditionFunctionSerializer is a FallbackEnumSerializer for ConditionFunction. The constructor
 * passes every ConditionFunction entry as an array, together with ConditionFunction.UNKNOWN.
 */
package app.solsavel.serialization;

import enums.FallbackEnumSerializer;

import zendesk.android.internal.proactivemessaging.model.ConditionFunction;

public final class ConditionFunctionSerializer extends FallbackEnumSerializer {
    public static final ConditionFunctionSerializer INSTANCE = new ConditionFunctionSerializer();

    public ConditionFunctionSerializer() {
        super(ConditionFunction.getEntries().toArray(new ConditionFunction[0]), ConditionFunction.UNKNOWN);
    }
}
