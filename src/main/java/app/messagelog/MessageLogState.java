/*
 * Describes what the message log should show: the entry list, the scroll, announce and banner
 * flags, a map of displayed fields, the postback error text, the theme and an optional
 * authorization token. It is an immutable value with field-by-field equals, hashCode and toString,
 * so two states with the same contents compare equal. The list and the map are stored as given,
 * not copied.
 */
package app.messagelog;

import app.messaging.model.MessagingTheme;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import support.DataClassSupport;

public final class MessageLogState {
    /**
     * Raw List and Map types are used, so the compiler does not check element types.
     */
    public final List messageLogEntryList;
    public final boolean shouldScrollToBottom;
    public final Map mapOfDisplayedFields;
    public final boolean shouldAnnounceMessage;
    public final boolean shouldSeeLatestViewVisible;
    public final boolean showPostbackErrorBanner;
    public final String postbackErrorText;
    public final MessagingTheme messagingTheme;
    /**
     * This is the only field left out of the constructor's null checks; hashCode maps a null token
     * to 0.
     */
    public final String authorizationToken;

    public MessageLogState(List messageLogEntryList, boolean shouldScrollToBottom, Map mapOfDisplayedFields, boolean shouldAnnounceMessage, boolean shouldSeeLatestViewVisible, boolean showPostbackErrorBanner, String postbackErrorText, MessagingTheme messagingTheme, String authorizationToken) {
        // hashCode later dereferences each of these checked arguments, so all four must be
        // non-null.
        Intrinsics.checkNotNullParameter(messageLogEntryList, "messageLogEntryList");
        Intrinsics.checkNotNullParameter(mapOfDisplayedFields, "mapOfDisplayedFields");
        Intrinsics.checkNotNullParameter(postbackErrorText, "postbackErrorText");
        Intrinsics.checkNotNullParameter(messagingTheme, "messagingTheme");
        this.messageLogEntryList = messageLogEntryList;
        this.shouldScrollToBottom = shouldScrollToBottom;
        this.mapOfDisplayedFields = mapOfDisplayedFields;
        this.shouldAnnounceMessage = shouldAnnounceMessage;
        this.shouldSeeLatestViewVisible = shouldSeeLatestViewVisible;
        this.showPostbackErrorBanner = showPostbackErrorBanner;
        this.postbackErrorText = postbackErrorText;
        this.messagingTheme = messagingTheme;
        this.authorizationToken = authorizationToken;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageLogState)) {
            return false;
        }
        MessageLogState messageLogState = (MessageLogState) obj;
        // Booleans compare with ==, and references compare through Intrinsics.areEqual. Because
        // the checks are joined with &&, evaluation stops at the first differing field in
        // declaration order.
        return Intrinsics.areEqual(this.messageLogEntryList, messageLogState.messageLogEntryList) && this.shouldScrollToBottom == messageLogState.shouldScrollToBottom && Intrinsics.areEqual(this.mapOfDisplayedFields, messageLogState.mapOfDisplayedFields) && this.shouldAnnounceMessage == messageLogState.shouldAnnounceMessage && this.shouldSeeLatestViewVisible == messageLogState.shouldSeeLatestViewVisible && this.showPostbackErrorBanner == messageLogState.showPostbackErrorBanner && Intrinsics.areEqual(this.postbackErrorText, messageLogState.postbackErrorText) && Intrinsics.areEqual(this.messagingTheme, messageLogState.messagingTheme) && Intrinsics.areEqual(this.authorizationToken, messageLogState.authorizationToken);
    }

    public int hashCode() {
        // Builds the hash in declaration order, multiplying the running value by 31 before each
        // field; for example, a list hash of 2 gives 62 here.
        int hashCode = this.messageLogEntryList.hashCode() * 31;
        int scrollHash = DataClassSupport.addBooleanHash(this.shouldScrollToBottom, hashCode, 31);
        // Adds the map hash to the running value and then multiplies by 31: with scrollHash 100
        // and a map hash of 5, this gives 105 * 31 = 3255.
        int mapHash = (this.mapOfDisplayedFields.hashCode() + scrollHash) * 31;
        int announceHash = DataClassSupport.addBooleanHash(this.shouldAnnounceMessage, mapHash, 31);
        int seeLatestHash = DataClassSupport.addBooleanHash(this.shouldSeeLatestViewVisible, announceHash, 31);
        int postbackBannerHash = DataClassSupport.addBooleanHash(this.showPostbackErrorBanner, seeLatestHash, 31);
        int postbackTextHash = DataClassSupport.addHash(this.postbackErrorText, postbackBannerHash, 31);
        // The theme hash is folded in the same way, which leaves the token hash to be added last
        // without a further multiply.
        int themeHash = (this.messagingTheme.hashCode() + postbackTextHash) * 31;
        String authorizationToken = this.authorizationToken;
        // A null token adds 0, so the result is then themeHash itself.
        return themeHash + (authorizationToken == null ? 0 : authorizationToken.hashCode());
    }

    public String toString() {
        StringBuilder l = new StringBuilder("MessageLogState(messageLogEntryList=");
        l.append(this.messageLogEntryList);
        l.append(", shouldScrollToBottom=");
        l.append(this.shouldScrollToBottom);
        l.append(", mapOfDisplayedFields=");
        l.append(this.mapOfDisplayedFields);
        l.append(", shouldAnnounceMessage=");
        l.append(this.shouldAnnounceMessage);
        l.append(", shouldSeeLatestViewVisible=");
        l.append(this.shouldSeeLatestViewVisible);
        l.append(", showPostbackErrorBanner=");
        l.append(this.showPostbackErrorBanner);
        l.append(", postbackErrorText=");
        l.append(this.postbackErrorText);
        l.append(", messagingTheme=");
        l.append(this.messagingTheme);
        l.append(", authorizationToken=");
        // The token is appended as the last field, followed by the closing parenthesis.
        return DataClassSupport.appendAndClose(l, this.authorizationToken, ')');
    }
}
