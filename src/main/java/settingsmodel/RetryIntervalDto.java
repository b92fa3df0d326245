/*
 * Pair of int intervals, regular and aggressive, built from decoded values plus a presence bitmask
 * that must contain both bits; equality and hashing are field-by-field.
 */
package settingsmodel;

import org.jetbrains.annotations.NotNull;
import common.FieldBinding;
import kotlinx.serialization.Serializable;
import support.StringBuilderFactory;

@Serializable
public final class RetryIntervalDto {
    @NotNull
    public static final RetryIntervalDtoCompanion Companion = new RetryIntervalDtoCompanion();
    public final int aggressive;
    public final int regular;

    /**
     * Arguments arrive as regular then aggressive, the reverse of the field declarations; bits are
     * regular 1 and aggressive 2, so seen must include 3.
     */
    public RetryIntervalDto(int seen, int regular, int aggressive) {
        if (3 != (seen & 3)) {
            FieldBinding.throwMissingFieldException(seen, 3, RetryIntervalDtoSerializer.descriptor);
            throw null;
        }
        this.regular = regular;
        this.aggressive = aggressive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetryIntervalDto)) {
            return false;
        }
        RetryIntervalDto retryIntervalDto = (RetryIntervalDto) obj;
        int otherRegular = retryIntervalDto.regular;
        if (this.regular != otherRegular) {
            return false;
        }
        if (this.aggressive != retryIntervalDto.aggressive) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: regular 2 and aggressive 5 give 2 × 31 + 5 = 67; swapped they give 5 × 31 + 2 =
        // 157, so the two fields are not interchangeable in the hash.
        return Integer.hashCode(this.aggressive) + (Integer.hashCode(this.regular) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RetryIntervalDto(regular=");
        sb.append(this.regular);
        sb.append(", aggressive=");
        return StringBuilderFactory.appendLastAndClose(sb, this.aggressive, ')');
    }
}
