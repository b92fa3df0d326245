/*
 * Holds one analytics record as an immutable value: six strings plus a nested UserAction. The
 * seven-argument constructor rejects null strings. The bitmask constructor is the decoding path,
 * and it checks only that every field was seen. equals, hashCode and toString all cover the same
 * seven fields, so two records with equal contents behave as one key in hash-based collections.
 */
package analytics.model;

import kotlinx.serialization.Serializable;

import mapping.LocationMapper;
import org.jetbrains.annotations.NotNull;
import runtime.Intrinsics;
import text.StringBuilderFactory;

@Serializable
public final class AnalyticsEvent {

    /**
     * Declared first here but taken as the last argument by both constructors.
     */
    public final UserAction userAction;
    public final String buid;
    public final String uuid;
    public final String version;
    public final String channel;
    public final String timestamp;
    public final String language;

    /**
     * Static handle whose serializer() returns the single AnalyticsEventSerializer instance.
     */
    @NotNull
    public static final AnalyticsEventCompanion Companion = new AnalyticsEventCompanion();

    // Used by the generated serializer; each bit of seen marks a decoded field
    public AnalyticsEvent(int seen, String buid, String uuid, String version, String channel, String timestamp, String language, UserAction userAction) {
        // 127 has seven set bits, one per field. A mask of 63, for example, means one of the seven
        // fields never arrived, so the check fails and the missing field is reported.
        if (127 != (seen & 127)) {
            LocationMapper.throwMissingFieldException(seen, 127, AnalyticsEventSerializer.descriptor);
            // If the call above ever returns, throw null raises a NullPointerException, so
            // construction never goes on with missing fields. It also lets the compiler treat this
            // branch as ending, which keeps the final fields definitely assigned.
            throw null;
        }
        this.userAction = userAction;
        this.buid = buid;
        this.uuid = uuid;
        this.version = version;
        this.channel = channel;
        this.timestamp = timestamp;
        this.language = language;
    }

    /**
     * Each string argument is checked for null before any field is set. userAction is stored
     * without a check.
     */
    public AnalyticsEvent(String buid, String uuid, String version, String channel, String timestamp, String language, UserAction userAction) {
        Intrinsics.checkNotNullParameter(buid, "buid");
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(language, "language");
        this.userAction = userAction;
        this.buid = buid;
        this.uuid = uuid;
        this.version = version;
        this.channel = channel;
        this.timestamp = timestamp;
        this.language = language;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnalyticsEvent))
        {
            return false;
        }
        AnalyticsEvent event = (AnalyticsEvent) other;
        // Fields are compared in the constructor's argument order, and the first mismatch returns
        // false.
        if(!Intrinsics.areEqual(
        buid, event.buid))
        {
            return false;
        }
        if(!Intrinsics.areEqual(
        uuid, event.uuid))
        {
            return false;
        }
        if(!Intrinsics.areEqual(
        version, event.version))
        {
            return false;
        }
        if(!Intrinsics.areEqual(
        channel, event.channel))
        {
            return false;
        }
        if(!Intrinsics.areEqual(
        timestamp, event.timestamp))
        {
            return false;
        }
        if(!Intrinsics.areEqual(
        language, event.language))
        {
            return false;
        }
        if(!Intrinsics.areEqual(
        userAction, event.userAction))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from buid's hash times 31 and passes it through combineHash once for each string
        // from uuid to language. userAction's hash is then added, so every field that equals
        // compares feeds into the result.
        return (userAction == null ? 0 : userAction.hashCode()) + StringBuilderFactory.combineHash(language,
                StringBuilderFactory.combineHash(timestamp,
                        StringBuilderFactory.combineHash(channel,
                                StringBuilderFactory.combineHash(version,
                                        StringBuilderFactory.combineHash(uuid,
                                                buid.hashCode() * 31, 31),
                                        31),
                                31),
                        31),
                31);
    }

    @Override
    public String toString() {
        // Lists fields in the order the seven-argument constructor takes them, which makes log
        // lines easy to match to constructor calls.
        return "AnalyticsEvent(buid=" + this.buid + ", uuid=" + this.uuid + ", version=" + this.version + ", channel=" + this.channel + ", timestamp=" + this.timestamp + ", language=" + this.language + ", userAction=" + this.userAction + ')';
    }
}
