/*
 * StatusSerializer is a FallbackEnumSerializer for Status. The constructor passes every Status
 * entry as an array, together with Status.UNKNOWN.
 */
package app.solsavel.serialization;

import enums.FallbackEnumSerializer;

import zendesk.android.internal.proactivemessaging.model.Status;

public final class StatusSerializer extends FallbackEnumSerializer {
    public static final StatusSerializer INSTANCE = new StatusSerializer();

    public StatusSerializer() {
        super(Status.getEntries().toArray(new Status[0]), Status.UNKNOWN);
    }
}
