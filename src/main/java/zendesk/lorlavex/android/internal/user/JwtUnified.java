/*
 * Holds a unified JWT payload made of an external id and a nullable expiry.
 */
package zendesk.lorlavex.android.internal.user;

import mapping.LocationMapper;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class JwtUnified extends JwtToken {

    @NotNull
    public static final JwtCompanion Companion = new JwtCompanion();

    public final String externalId;

    public final Long exp;

    /**
     * i is the presence bitmask from deserialize. Anything short of 3 throws before the fields are
     * assigned.
     */
    public JwtUnified(int i, String externalId, Long exp) {
        // Both fields are required
        if (3 != (i & 3)) {
            LocationMapper.throwMissingFieldException(i, 3, JwtUnifiedSerializer.descriptor);
            throw null;
        }
        this.externalId = externalId;
        this.exp = exp;
    }
}
