/*
 * Holds the client of a logout request. The mask constructor serves LogoutRequestBodySerializer
 * and the other constructor is for direct creation; equals, hashCode and toString all use client
 * alone.
 */
package app.user.model;

import kotlinx.serialization.Serializable;

import fa.r2_2;

import lorlavex.rest.model.ClientDto;

import app.annotations7.q_2;

@Serializable
public final class LogoutRequestBody {
    @q_2
    public static final LogoutRequestBodyCompanion Companion = new LogoutRequestBodyCompanion();
    public final ClientDto client;

    // Used by the serializer; bit 1 of the mask marks the required element.
    public LogoutRequestBody(int seenFields, ClientDto clientDto) {
        // Mask 1 passes. Mask 0, meaning client was never read, calls r2_2.P0 with the mask, the
        // expected 1 and the descriptor, and no object is built.
        if (1 != (seenFields & 1)) {
            r2_2.P0(seenFields, 1, LogoutRequestBodySerializer.descriptor);
            throw null;
        }
        this.client = clientDto;
    }

    public LogoutRequestBody(ClientDto clientDto) {
        this.client = clientDto;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LogoutRequestBody)) {
                return false;
            }
            if (!be.e_2.g(this.client, ((LogoutRequestBody) obj).client)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.client.hashCode();
    }

    @Override
    public final String toString() {
        return "LogoutRequestBody(client=" + this.client + ')';
    }
}
