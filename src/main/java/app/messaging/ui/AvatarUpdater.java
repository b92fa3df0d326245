/*
 * Function object that rewrites avatar data to use the image at uriString and colours from the
 * given theme. Variant 0 unwraps an AvatarRendering, hands its state to a fresh variant-1 instance
 * with the same uri and theme, and wraps the result in a new rendering. Any other variant works on
 * an AvatarState directly.
 */
package app.messaging.ui;

import android.net.Uri;

import app.messaging.model.MessagingTheme;

import avatar.AvatarRendering;
import avatar.AvatarRenderingBuilder;
import avatar.AvatarState;

import zendesk.ui.android.conversation.avatar.AvatarMask;

public final class AvatarUpdater implements util.functions.UnaryFunction {

    // 0 updates a whole rendering, any other value updates only its state
    public final int variant;
    public final String uriString;
    public final MessagingTheme theme;

    public AvatarUpdater(String uriString, MessagingTheme theme, int variant) {
        this.variant = variant;
        this.uriString = uriString;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                {
                    AvatarRendering rendering = (AvatarRendering)obj;
                    be.e_2.m(rendering, "rendering");
                    AvatarRenderingBuilder avatarRenderingBuilder = new AvatarRenderingBuilder();
                    AvatarState state = avatarRenderingBuilder.state = rendering.state;
                    // Delegating to a new variant-1 instance keeps the state logic in one place,
                    // so the rendering path and the state path always produce the same state.
                    avatarRenderingBuilder.state = (AvatarState) new AvatarUpdater(uriString, theme, 1).invoke(state);
                    return new AvatarRendering(avatarRenderingBuilder);
                }
            default:
                {
                    AvatarState state = (AvatarState)obj;
                    be.e_2.m(state, "state");
                    // Builds a new state from the incoming one via copy$default, using the parsed
                    // uri, the theme's inbound message colour and a circular mask. The uri string
                    // is parsed again on every call.
                    return AvatarState.copy$default(state, Uri.parse(uriString), 0, theme.inboundMessageColor, AvatarMask.CIRCLE, 6);
                }
        }
    }
}
