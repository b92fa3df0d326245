/*
 * Builds an AvatarRendering; the state starts empty (no image, no colour, circle).
 */
package avatar;

import zendesk.ui.android.conversation.avatar.AvatarMask;

public final class AvatarRenderingBuilder {
    public AvatarState state = new AvatarState(null, 0, null, AvatarMask.CIRCLE);
}
