/*
 * Replaces the avatar image state inside a yk.b_2 rendering with the one held by an
 * AvatarCarouselItem. Mode 0 copies the rendering's a into a new yk.a_2 builder, runs a mode 1
 * copy of itself on it and builds a new yk.b_2. Mode 1 ignores its argument and returns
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
                final yk.b_2 avatarViewRendering = (yk.b_2) obj;
                be.e_2.m(avatarViewRendering, "avatarViewRendering");
                final yk.a_2 avatarViewRenderingBuilder = new yk.a_2();
                // The copied value is only handed to the mode 1 function, whose result overwrites
                // it on the next line.
                final yk.d_2 avatarImageState = avatarViewRenderingBuilder.a = avatarViewRendering.a;
                avatarViewRenderingBuilder.a = (yk.d_2) new AvatarRenderingMapper(this.avatarState, 1).invoke(avatarImageState);
                return new yk.b_2(avatarViewRenderingBuilder);
            default:
                be.e_2.m((yk.d_2) obj, "it");
                return this.avatarState.avatarImageState;
        }
    }
}
