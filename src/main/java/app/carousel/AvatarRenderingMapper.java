/*
 * Replaces the avatar image state inside an AvatarRendering with the one held by an
 * AvatarCarouselItem. Mode 0 copies the rendering's state into a new AvatarRenderingBuilder, runs a mode 1
 * copy of itself on it and builds a new AvatarRendering. Mode 1 ignores its argument and returns
 * avatarState.avatarImageState.
 */
package app.carousel;

public final class AvatarRenderingMapper implements util.functions.UnaryFunction {
    public final AvatarCarouselItem avatarState;
    public final int mode;

    public AvatarRenderingMapper(final AvatarCarouselItem avatarState, int mode){
        this.mode = mode;
        this.avatarState = avatarState;
    }

    @Override
    public Object invoke(final Object obj){
        switch (this.mode){
            case 0:
                final avatar.AvatarRendering avatarViewRendering = (avatar.AvatarRendering) obj;
                be.e_2.m(avatarViewRendering, "avatarViewRendering");
                final avatar.AvatarRenderingBuilder avatarViewRenderingBuilder = new avatar.AvatarRenderingBuilder();
                // The copied value is only handed to the mode 1 function, whose result overwrites
                // it on the next line.
                final avatar.AvatarState avatarImageState = avatarViewRenderingBuilder.state = avatarViewRendering.state;
                avatarViewRenderingBuilder.state = (avatar.AvatarState) new AvatarRenderingMapper(this.avatarState, 1).invoke(avatarImageState);
                return new avatar.AvatarRendering(avatarViewRenderingBuilder);
            default:
                be.e_2.m((avatar.AvatarState) obj, "it");
                return this.avatarState.avatarImageState;
        }
    }
}
