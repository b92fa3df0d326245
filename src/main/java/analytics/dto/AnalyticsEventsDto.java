/*
 * Wraps a list of analytics events so that it can be serialized as a single object with one
 * required field, events. Its static array provides the child serializer, which
 * AnalyticsEventsDtoSerializer reads in both directions.
 */
package analytics.dto;

import kotlinx.serialization.internal.ArrayListSerializer;

import org.jetbrains.annotations.NotNull;

import common.FieldBinding;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

import support.KotlinHelpers;

@Serializable
public final class AnalyticsEventsDto {

    @NotNull
    public static final AnalyticsEventsDtoCompanion Companion = new AnalyticsEventsDtoCompanion();

    /**
     * Built once from AnalyticsEventDtoSerializer.INSTANCE. Index 0 corresponds to the events
     * element.
     */
    public static final KSerializer[] childSerializers;

    public final List events;

    static {
        AnalyticsEventDtoSerializer analyticsEventDtoSerializerInstance = AnalyticsEventDtoSerializer.INSTANCE;
        childSerializers = new KSerializer[]{new ArrayListSerializer(analyticsEventDtoSerializerInstance)};
    }

    /**
     * Only bit 0 matters, and it has to be set, or the missing-field helper is called with this
     * type's descriptor.
     */
    public AnalyticsEventsDto(int seenMask, List list) {
        if (1 == (seenMask & 1)) {
            this.events = list;
        } else {
            FieldBinding.throwMissingFieldException(seenMask, 1, AnalyticsEventsDtoSerializer.descriptor);
            // If the helper returns normally, throw null still aborts construction with a
            // NullPointerException.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AnalyticsEventsDto) && Intrinsics.areEqual(this.events, ((AnalyticsEventsDto) obj).events);
    }

    /**
     * Delegates to the list's own hashCode, so events must be non-null here.
     */
    @Override
    public final int hashCode() {
        return this.events.hashCode();
    }

    @Override
    public final String toString() {
        return KotlinHelpers.appendAndClose(new StringBuilder("AnalyticsEventsDto(events="), this.events, ')');
    }

    /**
     * Stores the given list directly, without a copy, so later changes to that list show up in
     * this object.
     */
    public AnalyticsEventsDto(ArrayList list) {
        this.events = list;
    }
}
