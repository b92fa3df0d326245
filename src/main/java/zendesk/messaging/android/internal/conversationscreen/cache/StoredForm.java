/*
 * Immutable record of one form: a required formId and a map of field entries whose values may be
 * null. The map is serialized through the LinkedHashMapSerializer in childSerializers, with keys
 * handled by g0_2.a and values by a nullable string serializer.
 */
package zendesk.messaging.android.internal.conversationscreen.cache;

import androidx.compose.ui.graphics.vector.e0_2;

import lang.Intrinsics;

import mapping.LocationMapper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.g0_2;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class StoredForm {
    public static final KSerializer[] childSerializers;

    @NotNull
    public static final StoredFormCompanion Companion = new StoredFormCompanion();
    public final String formId;
    public final Map fields;

    static {
        g0_2 keySerializer = g0_2.a;
        childSerializers = new KSerializer[]{null, new LinkedHashMapSerializer(keySerializer, Intrinsics.nullable(StringSerializer.INSTANCE))};
    }

    /**
     * Starts with a new empty LinkedHashMap of fields, the same default the seen-mask constructor
     * applies.
     */
    public StoredForm(String formId) {
        Map map = new LinkedHashMap();
        Intrinsics.checkNotNullParameter(formId, "formId");
        this.formId = formId;
        this.fields = map;
    }

    /**
     * Called after decoding: bit 1 of seen (formId) must be set, and a clear bit 2 replaces fields
     * with an empty map.
     */
    public StoredForm(int seen, String formId, Map fields) {
        if ((seen & 1) == 0) {
            LocationMapper.throwMissingFieldException(seen, 0b1, StoredFormSerializer.descriptor);
            throw null;
        }
        this.formId = formId;
        if ((seen & 0b010) == 0b000) {
            this.fields = new LinkedHashMap();
        } else {
            this.fields = fields;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StoredForm)) {
            return false;
        }
        StoredForm storedForm = (StoredForm) other;
        return Intrinsics.areEqual(this.formId, storedForm.formId) && Intrinsics.areEqual(this.fields, storedForm.fields);
    }

    /**
     * Combines formId and fields with multiplier 31, covering the same two fields equals compares.
     */
    public int hashCode() {
        return (this.formId.hashCode() * 31) + this.fields.hashCode();
    }

    public String toString() {
        return e0_2.t(new StringBuilder("StoredForm(formId=").append(this.formId).append(", fields="), this.fields, ')');
    }
}
