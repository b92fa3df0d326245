/*
 * Immutable group of three flags, a nullable Integer override and an int polling interval, with no
 * serializer of its own. equals, hashCode and toString each walk all five fields in declaration
 * order, so two configs are equal only when every field matches.
 */
package app.conversation.model;

import dataclass.DataClassFormat;
import kotlin.jvm.internal.Intrinsics;

public final class WaitTimeConfig {
    public final boolean waitTimeEnabled;
    public final boolean queuePositionEnabled;
    public final boolean onlyDecreasingQueue;
    /**
     * May be null. A null override equals only another null and adds 0 to the hash.
     */
    public final Integer waitTimeOverride;
    /**
     * Stored as given, with no range check, so zero or negative values pass through unchanged.
     */
    public final int queuePollingInterval;

    public WaitTimeConfig(boolean waitTimeEnabled, boolean queuePositionEnabled, boolean onlyDecreasingQueue, Integer waitTimeOverride, int queuePollingInterval) {
        this.waitTimeEnabled = waitTimeEnabled;
        this.queuePositionEnabled = queuePositionEnabled;
        this.onlyDecreasingQueue = onlyDecreasingQueue;
        this.waitTimeOverride = waitTimeOverride;
        this.queuePollingInterval = queuePollingInterval;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaitTimeConfig)) {
            return false;
        }
        WaitTimeConfig waitTimeConfig = (WaitTimeConfig) obj;
        if (waitTimeEnabled != waitTimeConfig.waitTimeEnabled) {
            return false;
        }
        if (queuePositionEnabled != waitTimeConfig.queuePositionEnabled) {
            return false;
        }
        if (onlyDecreasingQueue != waitTimeConfig.onlyDecreasingQueue) {
            return false;
        }
        if (!Intrinsics.areEqual(waitTimeOverride, waitTimeConfig.waitTimeOverride)) {
            return false;
        }
        return queuePollingInterval == waitTimeConfig.queuePollingInterval;
    }

    @Override
    public final int hashCode() {
        // Starts from Boolean.hashCode of the first flag, which is 1231 for true and 1237 for
        // false, times 31. The next two flags are folded in through
        // DataClassFormat.hashWithBoolean.
        int i = Boolean.hashCode(waitTimeEnabled) * 31;
        int hash = DataClassFormat.hashWithBoolean(queuePositionEnabled, i, 31);
        int hash2 = DataClassFormat.hashWithBoolean(onlyDecreasingQueue, hash, 31);
        Integer override = waitTimeOverride;
        // A null override contributes 0. The total is then scaled by 31, and Integer.hashCode of
        // the interval, which is the int value itself, is added.
        int i2 = (hash2 + (override == null ? 0 : override.hashCode())) * 31;
        return Integer.hashCode(queuePollingInterval) + i2;
    }

    @Override
    public final String toString() {
        return DataClassFormat.closeWithInt(new StringBuilder("WaitTimeConfig(waitTimeEnabled=").append(waitTimeEnabled).append(", queuePositionEnabled=")
                .append(queuePositionEnabled).append(", onlyDecreasingQueue=").append(onlyDecreasingQueue).append(", waitTimeOverride=").append(waitTimeOverride)
                .append(", queuePollingInterval="), queuePollingInterval, ')');
    }
}
