/*
 * Holds a login request with a required userId and client and an optional appUserId and
 * sessionToken. The mask constructor is the decode path from LoginRequestBodySerializer; the
 * four-value constructor is for direct creation. equals, hashCode and toString all cover the same
 * four fields.
 */
package app.user.model;

import kotlinx.serialization.Serializable;

import fa.r2_2;

import lorlavex.rest.model.ClientDto;

import app.annotations7.q_2;

@Serializable
public final class LoginRequestBody {
    @q_2
    public static final LoginRequestBodyCompanion Companion = new LoginRequestBodyCompanion();
    public final String userId;
    public final ClientDto client;
    public final String appUserId;
    public final String sessionToken;

    // Used by the serializer; bits 1 and 2 of the mask mark the required elements.
    public LoginRequestBody(int seenFields, String userId, String appUserId, String sessionToken, ClientDto client) {
        // Passes only when both low bits are set. Mask 11 passes (userId, client and sessionToken
        // read, 11 & 3 = 3). Mask 5 gives 1, so r2_2.P0 is called with the mask, the expected 3
        // and the descriptor, and no object is built.
        if (3 != (seenFields & 3)) {
            r2_2.P0(seenFields, 3, LoginRequestBodySerializer.descriptor);
            throw null;
        }
        this.userId = userId;
        this.client = client;
        // An element whose bit is clear is stored as null whatever value was passed, so mask 3
        // always leaves appUserId and sessionToken null.
        if ((seenFields & 4) == 0) {
            this.appUserId = null;
        } else {
            this.appUserId = appUserId;
        }
        if ((seenFields & 8) == 0) {
            this.sessionToken = null;
        } else {
            this.sessionToken = sessionToken;
        }
    }

    /**
     * Only userId goes through be.e_2.m; client, appUserId and sessionToken are stored exactly as
     * given.
     */
    public LoginRequestBody(String userId, String appUserId, String sessionToken, ClientDto client) {
        be.e_2.m(userId, "userId");
        this.userId = userId;
        this.client = client;
        this.appUserId = appUserId;
        this.sessionToken = sessionToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoginRequestBody) {
                LoginRequestBody other = (LoginRequestBody) obj;
                if (!be.e_2.g(this.userId, other.userId)) {
                    return false;
                }
                if (!be.e_2.g(this.client, other.client)) {
                    return false;
                }
                if (!be.e_2.g(this.appUserId, other.appUserId)) {
                    return false;
                }
                if (!be.e_2.g(this.sessionToken, other.sessionToken)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int userIdHash = this.userId.hashCode() * 31;
        int clientHash = (this.client.hashCode() + userIdHash) * 31;
        String appUserId = this.appUserId;
        int appUserIdHash = (clientHash + (appUserId == null ? 0 : appUserId.hashCode())) * 31;
        String sessionToken = this.sessionToken;
        return appUserIdHash + (sessionToken != null ? sessionToken.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return a0.e_2.m(new StringBuilder("LoginRequestBody(userId=").append(this.userId).append(", client=").append(this.client)
                .append(", appUserId=").append(this.appUserId).append(", sessionToken="), this.sessionToken, ')');
    }
}
