/*
 * Holds a user's required id and optional external id as a value object with field-based equality,
 * hash and text.
 */
package zendesk.android;

import helpers.KotlinHelpers;

import strings.StringBuilderHelpers;

public final class ZendeskUser {
    public final String externalId;
    public final String id;

    public ZendeskUser(String id, String externalId) {
        // Rejecting a null id up front lets hashCode call id.hashCode() without a null check.
        KotlinHelpers.checkNotNullParameter(id, "id");
        this.id = id;
        this.externalId = externalId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZendeskUser)) {
            return false;
        }
        ZendeskUser zendeskUser = (ZendeskUser) obj;
        return KotlinHelpers.areEqual(this.id, zendeskUser.id) && KotlinHelpers.areEqual(this.externalId, zendeskUser.externalId);
    }

    public final int hashCode() {
        // Combines as the id hash times 31 plus the external id's hash, using 0 for a null
        // external id.
        int hashCode = this.id.hashCode() * 31;
        String str = this.externalId;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ZendeskUser(id=");
        sb.append(this.id);
        sb.append(", externalId=");
        return StringBuilderHelpers.appendStringAndChar(sb, this.externalId, ')');
    }
}
