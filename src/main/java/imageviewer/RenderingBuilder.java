/*
 * Mutable setup for Rendering. The renderer starts as DefaultRenderer(2), and the state has an
 * empty title with every other field null.
 */
package imageviewer;

import android.net.Uri;

import defaults.DefaultRenderer;

import util.functions.NullaryFunction;

public final class RenderingBuilder
{
    public NullaryFunction renderer;
    public ImageViewerState state;
    
    public RenderingBuilder() {
        this.renderer = new DefaultRenderer( 2 );
        this.state = new ImageViewerState( (String)null, "", (String)null, (Uri)null, (Integer)null, (Integer)null, (String)null );
    }
}
