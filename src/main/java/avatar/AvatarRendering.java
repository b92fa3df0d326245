/*
 * An avatar's rendering, fixed from its builder.
 */
package avatar;

public final class AvatarRendering {
    public final AvatarState state;

    public AvatarRendering(AvatarRenderingBuilder builder) {
        this.state = builder.state;
    }
}
