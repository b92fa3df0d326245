/*
 * Retry settings holding a nested RetryIntervalDto and two int counts, built from decoded values
 * plus a presence bitmask that must cover all three. equals compares intervals by value and the
 * counts numerically; hashCode and toString use the same order, intervals, backoffMultiplier,
 * maxRetries.
 */
package settingsmodel;

import org.jetbrains.annotations.NotNull;
import common.FieldBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import support.StringBuilderFactory;

@Serializable
public final class RestRetryPolicyDto {
    @NotNull
    public static final RestRetryPolicyDtoCompanion Companion = new RestRetryPolicyDtoCompanion();
    public final RetryIntervalDto intervals;
    public final int backoffMultiplier;

    public final int maxRetries;

    /**
     * Bits: intervals 1, backoffMultiplier 2, maxRetries 4. seen = 6 fails because intervals was
     * not decoded, while higher bits, as in 15, are masked away and ignored.
     */
    public RestRetryPolicyDto(int seen, RetryIntervalDto intervals, int backoffMultiplier, int maxRetries) {
        // all three fields are required
        if (7 != (seen & 7)) {
            FieldBinding.throwMissingFieldException(seen, 7, RestRetryPolicyDtoSerializer.descriptor);
            throw null;
        }
        this.intervals = intervals;
        this.backoffMultiplier = backoffMultiplier;
        this.maxRetries = maxRetries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestRetryPolicyDto)) {
            return false;
        }
        RestRetryPolicyDto restRetryPolicyDto = (RestRetryPolicyDto) obj;
        RetryIntervalDto retryIntervalDto = restRetryPolicyDto.intervals;
        if (!Intrinsics.areEqual(this.intervals, retryIntervalDto)) {
            return false;
        }
        if (this.backoffMultiplier != restRetryPolicyDto.backoffMultiplier) {
            return false;
        }
        if (this.maxRetries != restRetryPolicyDto.maxRetries) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // intervals' hash times 31 is combined with backoffMultiplier through combineInt, then
        // maxRetries is added; Integer.hashCode returns the int unchanged, so maxRetries = 3 adds
        // exactly 3. intervals must be non-null here.
        return Integer.hashCode(this.maxRetries) + StringBuilderFactory.combineInt(this.backoffMultiplier, this.intervals.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RestRetryPolicyDto(intervals=");
        sb.append(this.intervals);
        sb.append(", backoffMultiplier=");
        sb.append(this.backoffMultiplier);
        sb.append(", maxRetries=");
        return StringBuilderFactory.appendLastAndClose(sb, this.maxRetries, ')');
    }
}
