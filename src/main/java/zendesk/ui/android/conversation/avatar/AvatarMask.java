/*
 * The outline an avatar is clipped to.
 */
package zendesk.ui.android.conversation.avatar;

public enum AvatarMask {
    CIRCLE
}
