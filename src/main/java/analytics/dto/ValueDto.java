/*
 * Holds six string fields as one value, with value equality, hashing and text form. Decoding code
 * goes through the mask constructor, checked against ValueDtoSerializer's descriptor. Application
 * code uses the plain constructor, which rejects null for every field.
 */
package analytics.dto;

import org.jetbrains.annotations.NotNull;

import common.FieldBinding;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

import util.StringBuilderFactory;

@Serializable
public final class ValueDto {

    @NotNull
    public static final ValueDtoCompanion Companion = new ValueDtoCompanion();

    public final String channelName;

    public final String conversationType;

    public final String device;

    /**
     * Filled from the wire element OSVersion at index 0.
     */
    public final String operatingSystemVersion;

    public final String source;

    public final String userType;

    /**
     * The mask comes from ValueDtoSerializer.deserialize. Bits 0 through 5 stand for
     * operatingSystemVersion, channelName, conversationType, device, userType and source, and any
     * higher bits are ignored.
     */
    public ValueDto(int seenMask, String operatingSystemVersion, String channelName, String conversationType, String device, String userType, String source) {
        // Every field is required: each bit marks one field read by the serializer.
        if (63 != (seenMask & 63)) {
            FieldBinding.throwMissingFieldException(seenMask, 63, ValueDtoSerializer.descriptor);
            // If the helper returns normally, throw null still raises a NullPointerException, so
            // no partly built ValueDto escapes.
            throw null;
        }
        this.operatingSystemVersion = operatingSystemVersion;
        this.channelName = channelName;
        this.conversationType = conversationType;
        this.device = device;
        this.userType = userType;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueDto)) {
            return false;
        }
        ValueDto valueDto = (ValueDto) obj;
        // Compares all six strings in declaration order and stops at the first mismatch.
        return Intrinsics.areEqual(this.operatingSystemVersion, valueDto.operatingSystemVersion) && Intrinsics.areEqual(this.channelName, valueDto.channelName) && Intrinsics.areEqual(this.conversationType, valueDto.conversationType) && Intrinsics.areEqual(this.device, valueDto.device) && Intrinsics.areEqual(this.userType, valueDto.userType) && Intrinsics.areEqual(this.source, valueDto.source);
    }

    @Override
    public final int hashCode() {
        // The strings are folded in from operatingSystemVersion through userType with multiplier
        // 31, and source's hash is added last. A null operatingSystemVersion or source throws
        // NullPointerException.
        return this.source.hashCode() + StringBuilderFactory.mixHash(this.userType, StringBuilderFactory.mixHash(this.device, StringBuilderFactory.mixHash(this.conversationType, StringBuilderFactory.mixHash(this.channelName, this.operatingSystemVersion.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ValueDto(operatingSystemVersion=");
        sb.append(this.operatingSystemVersion);
        sb.append(", channelName=");
        sb.append(this.channelName);
        sb.append(", conversationType=");
        sb.append(this.conversationType);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", userType=");
        sb.append(this.userType);
        sb.append(", source=");
        // The helper appends source and the closing parenthesis, giving text such as
        // ValueDto(operatingSystemVersion=..., ..., source=...).
        return StringBuilderFactory.appendAndClose(sb, this.source, ')');
    }

    /**
     * Every parameter is null-checked before any field is assigned, so a failure leaves no partly
     * built object.
     */
    public ValueDto(String operatingSystemVersion, String channelName, String conversationType, String device, String userType, String source) {
        Intrinsics.checkNotNullParameter(operatingSystemVersion, "operatingSystemVersion");
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        Intrinsics.checkNotNullParameter(conversationType, "conversationType");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(userType, "userType");
        Intrinsics.checkNotNullParameter(source, "source");
        this.operatingSystemVersion = operatingSystemVersion;
        this.channelName = channelName;
        this.conversationType = conversationType;
        this.device = device;
        this.userType = userType;
        this.source = source;
    }
}
