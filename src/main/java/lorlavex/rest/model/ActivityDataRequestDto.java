/*
 * Pairs an AuthorDto with an ActivityDataDto and gives them value equality, hashing and a
 * toString. It is built either directly from both parts or from a seen bitmask that must show both
 * elements were read.
 */
package lorlavex.rest.model;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;
import mapping.LocationMapper;
import support.KotlinSupport;

@Serializable
public final class ActivityDataRequestDto {
    @NotNull
    public static final ActivityDataRequestDtoCompanion Companion = new ActivityDataRequestDtoCompanion();
    public final ActivityDataDto activity;
    public final AuthorDto author;

    public ActivityDataRequestDto(AuthorDto author, ActivityDataDto activity) {
        this.author = author;
        this.activity = activity;
    }

    public ActivityDataRequestDto(int seen, AuthorDto authorDto, ActivityDataDto activityDataDto) {
        // Author is bit 1 and activity is bit 2, so the masked value must be 3. For example, seen
        // 2 means author was not read; it reaches the missing-field helper, followed by throw
        // null.
        if (3 != (seen & 3)) {
            LocationMapper.throwMissingFieldException(seen, 3, ActivityDataRequestDtoSerializer.descriptor);
            throw null;
        }
        this.author = authorDto;
        this.activity = activityDataDto;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityDataRequestDto)) {
            return false;
        }
        ActivityDataRequestDto activityDataRequestDto = (ActivityDataRequestDto) obj;
        return KotlinSupport.areEqual(this.author, activityDataRequestDto.author) && KotlinSupport.areEqual(this.activity, activityDataRequestDto.activity);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the author hash plus the activity hash, taking author first even
        // though activity is declared first. Both fields are dereferenced directly.
        return this.activity.hashCode() + (this.author.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ActivityDataRequestDto(author=" + this.author + ", activity=" + this.activity + ')';
    }
}
