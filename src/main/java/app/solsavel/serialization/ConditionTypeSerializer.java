/*
 * ConditionTypeSerializer is a FallbackEnumSerializer for ConditionType. The constructor passes
 * every ConditionType entry as an array, followed by ConditionType.UNKNOWN.
 */
package app.solsavel.serialization;

import enums.FallbackEnumSerializer;

import zendesk.android.internal.proactivemessaging.model.ConditionType;

public final class ConditionTypeSerializer extends FallbackEnumSerializer {
    public static final ConditionTypeSerializer INSTANCE = new ConditionTypeSerializer();

    public ConditionTypeSerializer() {
        super(ConditionType.getEntries().toArray(new ConditionType[0]), ConditionType.UNKNOWN);
    }
}
