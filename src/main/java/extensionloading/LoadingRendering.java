/*
 * A conversation extension loading indicator's rendering, fixed from its builder.
 */
package extensionloading;

public final class LoadingRendering {
    public final LoadingState state;

    public LoadingRendering(LoadingRenderingBuilder builder) {
        this.state = builder.state;
    }
}
