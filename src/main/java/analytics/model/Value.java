/*
 * Immutable group of six strings, carried inside UserAction as its value field. The bitmask
 * constructor serves decoding and checks only that all six fields were seen. The plain constructor
 * rejects any null argument. equals, hashCode and toString all cover the same six fields, so equal
 * contents give equal hashes and identical text.
 */
package analytics.model;

import kotlinx.serialization.Serializable;

import mapping.LocationMapper;
import org.jetbrains.annotations.NotNull;
import runtime.Intrinsics;
import text.StringBuilderFactory;

@Serializable
public final class Value {
    public final String operatingSystemVersion;
    public final String channelName;
    public final String conversationType;
    public final String device;
    public final String userType;
    public final String source;

    @NotNull
    public static final ValueCompanion Companion = new ValueCompanion();

    // Used by the generated serializer; each bit of seen marks a decoded field
    public Value(int seen, String operatingSystemVersion, String channelName, String conversationType, String device, String userType, String source)
    {
        // 63 has six set bits, one per field as ValueSerializer assigns them: 1 for
        // operatingSystemVersion up to 32 for source. A mask of 31 therefore means source was
        // never decoded.
        if (63 != (seen & 63)) {
            LocationMapper.throwMissingFieldException(seen, 63, ValueSerializer.descriptor);
            // If the call returns, throw null raises a NullPointerException, so no Value is built
            // with missing fields.
            throw null;
        }
        this.operatingSystemVersion = operatingSystemVersion;
        this.channelName = channelName;
        this.conversationType = conversationType;
        this.device = device;
        this.userType = userType;
        this.source = source;
    }

    /**
     * Every string is checked before any is assigned, so instances built here always have six
     * non-null fields, which hashCode relies on.
     */
    public Value(String operatingSystemVersion, String channelName, String conversationType, String device, String userType, String source)
    {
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

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Value)) {
            return false;
        }
        Value value = (Value) other;
        // Fields are compared in declaration order, and the first difference returns false.
        if(!Intrinsics.areEqual(
        operatingSystemVersion, value.operatingSystemVersion))
        {
            return false;
        }
        if(!Intrinsics.areEqual(
        channelName, value.channelName))
        {
            return false;
        }
        if(!Intrinsics.areEqual(
        conversationType, value.conversationType))
        {
            return false;
        }
        if(!Intrinsics.areEqual(
        device, value.device))
        {
            return false;
        }
        if(!Intrinsics.areEqual(
        userType, value.userType))
        {
            return false;
        }
        if(!Intrinsics.areEqual(
        source, value.source))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from operatingSystemVersion's hash times 31 and passes it through combineHash for
        // channelName, conversationType, device and userType. source's hash is then added, so
        // every field equals checks affects the result.
        return source.hashCode() + StringBuilderFactory.combineHash(userType,
                StringBuilderFactory.combineHash(device,
                        StringBuilderFactory.combineHash(conversationType,
                                StringBuilderFactory.combineHash(channelName,
                                        operatingSystemVersion.hashCode() * 31,
                                        31),
                                31),
                        31),
                31);
    }

    @Override
    public String toString() {
        // Lists fields in declaration order. The last value and the closing parenthesis are
        // appended through appendStringAndChar.
        return StringBuilderFactory.appendStringAndChar(new StringBuilder("Value(operatingSystemVersion=").append(this.operatingSystemVersion).append(", channelName=").append(this.channelName)
                .append(", conversationType=").append(this.conversationType).append(", device=").append(this.device).append(", userType=").append(this.userType)
                .append(", source="), this.source, ')');
    }
}
