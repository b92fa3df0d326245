/*
 * Serializes Frequency through FallbackEnumSerializer. It passes every entry as an array in
 * declaration order, and UNKNOWN as the designated fallback entry.
 */
package app.solsavel.serialization;

import enums.FallbackEnumSerializer;

import zendesk.android.internal.proactivemessaging.model.Frequency;

public final class FrequencySerializer extends FallbackEnumSerializer {
    public static final FrequencySerializer INSTANCE = new FrequencySerializer();

    public FrequencySerializer() {
        super(Frequency.getEntries().toArray(new Frequency[0]), Frequency.UNKNOWN);
    }
}
