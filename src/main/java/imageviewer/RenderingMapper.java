/*
 * Maps conversation header renderings and states for an ImageViewerView, with kind choosing the
 * mapping. Kind 0 rebuilds a ConversationHeaderRendering: it passes the state through a kind-1
 * mapper and installs a ViewCallback for the same view as the renderer. Any other kind copies a
 * ConversationHeaderState and takes both colors from the view's current ImageViewerState.
 */
package imageviewer;

import kotlin.jvm.internal.Intrinsics;

import conversationheader.ConversationHeaderRendering;
import conversationheader.ConversationHeaderRenderingBuilder;
import conversationheader.ConversationHeaderState;

import util.functions.UnaryFunction;

import zendesk.ui.android.conversation.imagerviewer.ImageViewerView;

public final class RenderingMapper implements UnaryFunction
{
    public final int kind;
    public final ImageViewerView view;

    public RenderingMapper(final ImageViewerView view, final int kind) {
        this.kind = kind;
        this.view = view;
    }
    
    @Override
    public final Object invoke(Object conversationHeaderState) {
        // Kind 0 expects a ConversationHeaderRendering and every other value expects a
        // ConversationHeaderState, so an argument of the wrong type fails the cast.
        switch (this.kind) {
            case 0:
                conversationHeaderState = ((ConversationHeaderRendering)conversationHeaderState);
                final int ignoredTag = ImageViewerView.t;
                Intrinsics.checkNotNull(conversationHeaderState, "conversationHeaderRendering");
                final ConversationHeaderRenderingBuilder conversationHeaderRenderingBuilder = new ConversationHeaderRenderingBuilder();
                conversationHeaderRenderingBuilder.renderer = ((ConversationHeaderRendering)conversationHeaderState).renderer;
                conversationHeaderRenderingBuilder.state = ((ConversationHeaderRendering)conversationHeaderState).state;
                // Reuses the color override of a second mapper on the same view.
                conversationHeaderRenderingBuilder.state = (ConversationHeaderState)new RenderingMapper(this.view, 1).invoke(conversationHeaderRenderingBuilder.state);
                // When invoked, this kind-0 ViewCallback calls view.e.renderer, so the header
                // forwards to the viewer's renderer.
                conversationHeaderRenderingBuilder.renderer = new ViewCallback(this.view, 0);
                return new ConversationHeaderRendering(conversationHeaderRenderingBuilder);
            default:
                conversationHeaderState = ((ConversationHeaderState)conversationHeaderState);
                final int ignoredTagAgain = ImageViewerView.t;
                Intrinsics.checkNotNull(conversationHeaderState, "state");
                final ImageViewerView view2 = this.view;
                // The state is read on each call, so later changes to the view show up in the next
                // mapping.
                final ImageViewerState imageViewerState = view2.e.state;
                // mask 207 keeps every field except the two colors
                return ConversationHeaderState.copyWithDefaults( (ConversationHeaderState)conversationHeaderState, null, null, null, imageViewerState.toolbarColor, imageViewerState.statusBarColor, null, null, 207);
        }
    }
}
