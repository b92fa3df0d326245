/*
 * Serializes TriggerType through FallbackEnumSerializer. It passes all the enum's entries as an
 * array in declaration order, and UNKNOWN as the designated fallback entry.
 */
package app.solsavel.serialization;

import enums.FallbackEnumSerializer;

import zendesk.android.internal.proactivemessaging.model.TriggerType;

public final class TriggerTypeSerializer extends FallbackEnumSerializer {
    public static final TriggerTypeSerializer INSTANCE = new TriggerTypeSerializer();

    public TriggerTypeSerializer() {
        super(TriggerType.getEntries().toArray(new TriggerType[0]), TriggerType.UNKNOWN);
    }
}
