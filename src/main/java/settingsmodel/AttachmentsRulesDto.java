/*
 * Holds one required boolean, multiAttachments, decoded by AttachmentsRulesDtoSerializer. It
 * provides value-based equality and hashing, and a text form built through StringBuilderFactory.
 */
package settingsmodel;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;
import mapping.LocationMapper;
import util.StringBuilderFactory;

@Serializable
public final class AttachmentsRulesDto {
    @NotNull
    public static final AttachmentsRulesDtoCompanion Companion = new AttachmentsRulesDtoCompanion();
    public final boolean multiAttachments;

    /**
     * The serializer passes a seen-fields mask in which bit 1 marks multiAttachments. If that bit
     * is clear, LocationMapper.throwMissingField receives the mask and the descriptor, and the
     * throw null runs only if that call returns.
     */
    public AttachmentsRulesDto(int seenFields, boolean multiAttachments) {
        if (1 != (seenFields & 1)) {
            LocationMapper.throwMissingField(seenFields, 1, AttachmentsRulesDtoSerializer.descriptor);
            throw null;
        }
        this.multiAttachments = multiAttachments;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachmentsRulesDto)) {
            return false;
        }
        return this.multiAttachments == ((AttachmentsRulesDto) obj).multiAttachments;
    }

    public int hashCode() {
        return Boolean.hashCode(this.multiAttachments);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AttachmentsRulesDto(multiAttachments=");
        // Produces text in the form AttachmentsRulesDto(multiAttachments=true), with the closing
        // parenthesis appended by the helper.
        return StringBuilderFactory.appendBooleanAndClose(builder, this.multiAttachments, ')');
    }
}
