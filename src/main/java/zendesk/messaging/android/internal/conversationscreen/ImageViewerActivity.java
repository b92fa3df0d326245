/*
 * The full-screen image viewer of a conversation: shows the image of the uri it is started with
 * (extra "uri"), under a header with the conversation's title and a back button that closes it.
 */
package zendesk.messaging.android.internal.conversationscreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import imageviewer.ImageViewerState;
import imageviewer.Rendering;
import imageviewer.RenderingBuilder;

import zendesk.ui.android.conversation.imagerviewer.ImageViewerView;

public final class ImageViewerActivity extends AppCompatActivity {
    public static final String EXTRA_URI = "uri";
    public static final String EXTRA_TITLE = "title";

    public ImageViewerView imageViewerView;

    /** Opens the viewer on uri. */
    public static void start(Context context, String uri, String title) {
        Intent intent = new Intent(context, ImageViewerActivity.class).putExtra(EXTRA_URI, uri).putExtra(EXTRA_TITLE, title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageViewerView = new ImageViewerView(this);
        setContentView(imageViewerView);
        String uri = getIntent().getStringExtra(EXTRA_URI);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        imageViewerView.b(rendering -> {
            RenderingBuilder builder = new RenderingBuilder();
            builder.renderer = () -> {
                finish();
                return kotlin.Unit.INSTANCE;
            };
            builder.state = new ImageViewerState(uri, title == null ? "" : title, null, null, null, null, null);
            return new Rendering(builder);
        });
    }
}
