/*
 * Immutable snapshot of a conversation's screen state: its id, the composer text and a map of
 * stored forms keyed by string. Deserialization goes through the seen-mask constructor, which
 * MessagingUIPersistenceSerializer calls after reading; other code uses the checked constructor or
 * copy$default. equals and hashCode both cover all three fields.
 */
package zendesk.messaging.android.internal.conversationscreen.cache;

import androidx.compose.ui.graphics.vector.e0_2;

import kotlin.jvm.internal.Intrinsics;

import mapping.LocationMapper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;

import util.Hashing;

@Serializable
public final class MessagingUIPersistence {
    /**
     * Slot 2 serializes forms as a LinkedHashMap from string to StoredForm; slots 0 and 1 stay
     * null because the serializer handles those strings directly.
     */
    public static final KSerializer[] childSerializers;

    @NotNull
    public static final MessagingUIPersistenceCompanion Companion = new MessagingUIPersistenceCompanion();
    public final String composerText;
    public final String conversationId;
    public final Map<String, StoredForm> forms;

    static {
        StoredFormSerializer storedFormSerializer = StoredFormSerializer.INSTANCE;
        childSerializers = new KSerializer[]{null, null, new LinkedHashMapSerializer(StringSerializer.INSTANCE, storedFormSerializer)};
    }

    /**
     * Used by deserialization: bit 1 of seen must be set, while bits 2 and 4 choose between the
     * decoded value and a default of an empty string or a new empty LinkedHashMap.
     */
    public MessagingUIPersistence(int seen, String conversationId, String composerText, Map<String, StoredForm> forms) {
        if ( (seen & 0b1) == 0b0 ) {
            LocationMapper.throwMissingFieldException(seen, 0b1, MessagingUIPersistenceSerializer.descriptor);
            // Reached only if the helper returns; throw null still ends construction, so no
            // instance exists without conversationId.
            throw null;
        } else {
            this.conversationId = conversationId;
            if ( (seen & 0b010) == 0b00 ) {
                this.composerText = "";
            } else {
                this.composerText = composerText;
            }
            if ( (seen & 0b100) == 0b000 ) {
                this.forms = new LinkedHashMap();
            } else {
                this.forms = forms;
            }
        }
    }

   /**
    * Checked constructor for ordinary use; unlike the seen-mask one, it applies no defaults and
    * stores the map reference it receives.
    */
   public MessagingUIPersistence(String conversationId, String composerText, Map<String, StoredForm> forms) {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(composerText, "composerText");
        Intrinsics.checkNotNullParameter(forms, "forms");
        this.conversationId = conversationId;
        this.composerText = composerText;
        this.forms = forms;
    }

    // Each bit set in mask takes that field from the given instance; conversationId is only ever copied.
    public static MessagingUIPersistence copy$default(MessagingUIPersistence messagingUIPersistence, String composerText, Map map, int mask) {
        String conversationId;
        if ((mask & 1) != 0) {
            conversationId = messagingUIPersistence.conversationId;
        } else {
            conversationId = null;
        }
        if ((mask & 2) != 0) {
            composerText = messagingUIPersistence.composerText;
        }
        if ((mask & 4) != 0) {
            map = messagingUIPersistence.forms;
        }
        // Checks run after the mask is applied, so a null argument is accepted when its bit is
        // set; for example mask 5 keeps conversationId and forms from the source and uses the
        // given composerText.
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        Intrinsics.checkNotNullParameter(composerText, "composerText");
        Intrinsics.checkNotNullParameter(map, "forms");
        return new MessagingUIPersistence(conversationId, composerText, map);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessagingUIPersistence)) {
            return false;
        }
        MessagingUIPersistence messagingUIPersistence = (MessagingUIPersistence) other;
        return Intrinsics.areEqual(this.conversationId, messagingUIPersistence.conversationId) && Intrinsics.areEqual(this.composerText, messagingUIPersistence.composerText) && Intrinsics.areEqual(this.forms, messagingUIPersistence.forms);
    }

    public int hashCode() {
        // Folds conversationId, composerText and forms in that order with multiplier 31, covering
        // the same fields equals compares.
        int hash = this.conversationId.hashCode() * 31;
        int combined = Hashing.combine(this.composerText, hash, 31);
        return this.forms.hashCode() + combined;
    }

    public String toString() {
        return e0_2.t(new StringBuilder("MessagingUIPersistence(conversationId=").append(this.conversationId).append(", composerText=")
                .append(this.composerText).append(", forms="), this.forms, ')');
    }
}
