/*
 * Holds one user action: three strings plus a nested ValueDto, with value equality, hashing and
 * text form. Decoding code builds it through the mask constructor. Application code uses the plain
 * constructor, which null-checks the three strings.
 */
package analytics.dto;

import org.jetbrains.annotations.NotNull;

import common.FieldBinding;

import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;

import support.KotlinHelpers;

import util.StringBuilderFactory;

@Serializable
public final class UserActionDto {

    @NotNull
    public static final UserActionDtoCompanion Companion = new UserActionDtoCompanion();

    public final String action;

    public final String category;

    public final String label;

    public final ValueDto value;

    /**
     * The mask comes from UserActionDtoSerializer.deserialize, where bits 0 through 3 stand for
     * category, action, label and value, and any higher bits are masked off. If the helper returns
     * normally, throw null still stops construction.
     */
    public UserActionDto(int seenMask, String category, String action, String label, ValueDto valueDto) {
        // Every field is required: each bit marks one field read by the serializer.
        if (15 != (seenMask & 15)) {
            FieldBinding.throwMissingFieldException(seenMask, 15, UserActionDtoSerializer.descriptor);
            throw null;
        }
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = valueDto;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserActionDto)) {
            return false;
        }
        UserActionDto userActionDto = (UserActionDto) obj;
        return Intrinsics.areEqual(this.category, userActionDto.category) && Intrinsics.areEqual(this.action, userActionDto.action) && Intrinsics.areEqual(this.label, userActionDto.label) && Intrinsics.areEqual(this.value, userActionDto.value);
    }

    @Override
    public final int hashCode() {
        // The strings are folded in from category through label with multiplier 31, and value's
        // hash is added last. A null category or value throws NullPointerException.
        return this.value.hashCode() + StringBuilderFactory.mixHash(this.label, StringBuilderFactory.mixHash(this.action, this.category.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserActionDto(category=");
        sb.append(this.category);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }

    public UserActionDto(String category, String action, String label, ValueDto valueDto) {
        // Checks category, action and label as name and value pairs in one call. The ValueDto
        // argument is assigned without a check.
        KotlinHelpers.checkNotNullParameters(category, "category", action, "action", label, "label");
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = valueDto;
    }
}
