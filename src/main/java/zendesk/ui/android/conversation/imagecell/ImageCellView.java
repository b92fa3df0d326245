/*
 * An image sent in a conversation, with its caption (a text cell) under it. b takes a function
 * from the current ImageCellSnapshot (O) to the next one and shows it: the image (L) from its local
 * or remote uri (coil loads it), a progress mark (N) while it is pending or loads, the error text
 * when it can't be loaded, and the caption with the image's actions (a tap on it is a tap on the
 * image).
 */
package zendesk.ui.android.conversation.imagecell;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.drawable.ChoiceFieldState;
import app.imagecell.ImageCellRenderingFunction;
import app.imagecell.ImageLoadingListener;
import app.imagecell.ImageCellSnapshot;
import app.imagecell.ImageCellState;
import app.imagecell.ImageCellStateBuilder;
import app.textcell.TextCellSnapshot;
import app.textcell.TextCellState;
import app.textcell.TextCellStore;

import coil.Coil;
import coil.request.ImageRequest;

import util.functions.UnaryFunction;

import zendesk.ui.android.conversation.textcell.TextCellView;

public final class ImageCellView extends LinearLayout {
    public static int W;

    public ImageCellSnapshot O = new ImageCellSnapshot(new ImageCellStateBuilder());
    public final ImageView L;
    public final ProgressBar N;
    /** The error text, shown when the image can't be loaded (the state's isError). */
    public final TextView errorView;
    public final TextCellView captionView;

    public ImageCellView(Context context) {
        this(context, null);
    }

    public ImageCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        L = new ImageView(context);
        L.setAdjustViewBounds(true);
        addView(L, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        N = new ProgressBar(context);
        N.setVisibility(View.GONE);
        addView(N, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        errorView = new TextView(context);
        errorView.setVisibility(View.GONE);
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        captionView = new TextCellView(context);
        addView(captionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        L.setOnClickListener(v -> {
            if (O.listener != null) {
                O.listener.invoke(O.state.uri != null ? O.state.uri.toString() : null);
            }
        });
        // a tap on the caption is a tap on the image
        TextCellStore caption = new TextCellStore();
        caption.onAction = text -> L.performClick();
        captionView.c = new TextCellSnapshot(caption);
    }

    /** Renders the snapshot that the function makes of the current one. */
    public final void b(UnaryFunction snapshotUpdate) {
        O = (ImageCellSnapshot) snapshotUpdate.invoke(O);
        ImageCellState state = O.state;
        Uri uri = state.localUri != null ? state.localUri : state.uri;
        String scheme = uri == null ? null : uri.getScheme();
        if ("file".equals(scheme) || "content".equals(scheme) || "android.resource".equals(scheme)) {
            L.setImageURI(uri);
        } else {
            L.setImageDrawable(null);
            L.setContentDescription(uri == null ? null : uri.toString());
            if (uri != null && !state.isError) {
                float radius = 12 * getResources().getDisplayMetrics().density;
                Coil.imageLoader(getContext()).enqueue(new ImageRequest.Builder(getContext()).data(uri).target(L)
                        .listener(new ImageLoadingListener(this, new ChoiceFieldState(state.backgroundColor, radius), new ColorDrawable(state.errorBackgroundColor))).build());
            }
        }
        N.setVisibility(state.isPending ? View.VISIBLE : View.GONE);
        errorView.setText(state.errorText);
        errorView.setTextColor(state.errorColor);
        errorView.setVisibility(state.isError ? View.VISIBLE : View.GONE);
        boolean caption = state.messageText != null && !state.messageText.isEmpty() || state.actions != null && !state.actions.isEmpty();
        captionView.setVisibility(caption ? View.VISIBLE : View.GONE);
        if (caption) {
            captionView.b(new ImageCellRenderingFunction(this, state));
        }
    }

    /** The snapshot with its image marked as failed to load (its other values kept). */
    public static ImageCellSnapshot failed(ImageCellSnapshot snapshot) {
        ImageCellStateBuilder builder = new ImageCellStateBuilder();
        builder.listener = snapshot.listener;
        builder.onActionButtonClicked = snapshot.onActionButtonClicked;
        builder.onPostbackButtonClicked = snapshot.onPostbackButtonClicked;
        builder.onWebViewMenuItemClicked = snapshot.onWebViewMenuItemClicked;
        builder.state = ImageCellState.copy(snapshot.state, null, null, null, null, null, true, false, null, 0, 0, 0, 0, 0, 0, 0, 0, null, null, null, 0x7FFFF & ~0x60);
        return new ImageCellSnapshot(builder);
    }

    /** The caption's text state for an image state: its text, actions and colours. */
    public static TextCellState s(ImageCellState state, ImageCellView view, TextCellState textState) {
        return TextCellState.copy(textState, state.messageText == null ? "" : state.messageText, state.richTextMessage, state.actions,
                Integer.valueOf(state.textColor), Integer.valueOf(state.backgroundColor), null, Integer.valueOf(state.actionColor),
                Integer.valueOf(state.actionTextColor), Integer.valueOf(state.htmlCodeBlockTextColorInt), Integer.valueOf(state.htmlCodeBlockBackgroundColorInt), 0);
    }
}
