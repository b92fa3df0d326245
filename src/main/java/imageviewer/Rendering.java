/*
 * Immutable pairing of a renderer callback with an ImageViewerState, both read once from a
 * RenderingBuilder.
 */
package imageviewer;

import util.functions.NullaryFunction;

public final class Rendering
{
    public final NullaryFunction renderer;
    public final ImageViewerState state;
    
    public Rendering(final RenderingBuilder renderingBuilder) {
        this.renderer = renderingBuilder.renderer;
        this.state = renderingBuilder.state;
    }
}
