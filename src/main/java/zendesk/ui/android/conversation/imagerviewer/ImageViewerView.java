/*
 * The full-screen image viewer: a header (back, title) over the image. b takes a function from the
 * current imageviewer.Rendering (e) to the next one and shows it: the header in the toolbar's
 * colours, the image from its uri (a local one is shown; others are loaded by coil).
 */
package zendesk.ui.android.conversation.imagerviewer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import coil.Coil;
import coil.request.ImageRequest;

import imageviewer.Rendering;
import imageviewer.RenderingBuilder;
import imageviewer.RenderingMapper;
import imageviewer.ImageViewerState;

import util.functions.UnaryFunction;

import zendesk.ui.android.conversation.header.ConversationHeaderView;

public final class ImageViewerView extends LinearLayout {
    public static int t;

    public Rendering e = new Rendering(new RenderingBuilder());
    public final ConversationHeaderView headerView;
    public final ImageView imageView;
    public final TextView errorView;

    public ImageViewerView(Context context) {
        this(context, null);
    }

    public ImageViewerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerView = new ConversationHeaderView(context);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        errorView = new TextView(context);
        errorView.setVisibility(GONE);
        addView(errorView);
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void b(UnaryFunction renderingUpdate) {
        e = (Rendering) renderingUpdate.invoke(e);
        ImageViewerState state = e.state;
        headerView.b(new RenderingMapper(this, 0));
        if (state.toolbarColor != null) {
            headerView.setBackgroundColor(state.toolbarColor);
        }
        Uri uri = state.uri == null ? null : Uri.parse(state.uri);
        String scheme = uri == null ? null : uri.getScheme();
        if ("file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme)) {
            imageView.setImageURI(uri);
            errorView.setVisibility(GONE);
        } else {
            imageView.setImageDrawable(null);
            imageView.setContentDescription(state.uri);
            if (uri != null) {
                Coil.imageLoader(getContext()).enqueue(new ImageRequest.Builder(getContext()).data(uri).target(imageView).build());
            }
            errorView.setText(getContext().getString(com.cubostecnologia.zigcliente.R.string.zma_image_view_loading_error));
            errorView.setVisibility(uri == null ? VISIBLE : GONE);
        }
    }
}
