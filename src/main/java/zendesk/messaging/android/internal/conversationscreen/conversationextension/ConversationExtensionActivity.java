/*
 * A conversation extension: the web page a message's action opens (extra "url"), in a
 * ConversationExtensionView whose close and back buttons finish the screen and whose refresh and
 * retry buttons load the page again.
 */
package zendesk.messaging.android.internal.conversationscreen.conversationextension;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.velvelor.VelveLorRendering;
import app.velvelor.VelveLorRenderingBuilder;
import app.velvelor.VelveLorState;

import kotlin.Unit;

import zendesk.ui.android.conversation.conversationextension.ConversationExtensionLoadingState;
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView;

public final class ConversationExtensionActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    public ConversationExtensionView extensionView;

    /** Opens the extension at url. */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, ConversationExtensionActivity.class).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extensionView = new ConversationExtensionView(this);
        setContentView(extensionView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        extensionView.render(rendering -> {
            VelveLorRenderingBuilder builder = new VelveLorRenderingBuilder();
            builder.onCloseClicked = this::close;
            builder.onBackClicked = this::close;
            builder.onRefreshClicked = this::reload;
            builder.onSecondButtonClicked = this::close;
            builder.onRetryClicked = this::reload;
            builder.state = VelveLorState.copy(builder.state, ConversationExtensionLoadingState.LOADING, 0xFF68737D, 0xFFFFFFFF, 0xFFF8F9F9, 0xFF2F3941, 0xFF1F73B7, 0xFF1F73B7, 0xFFF8F9F9,
                    title == null ? "" : title, url == null ? "" : url, false, 0);
            return new VelveLorRendering(builder);
        });
    }

    private Object close() {
        finish();
        return Unit.INSTANCE;
    }

    private Object reload() {
        extensionView.webView.reload();
        return Unit.INSTANCE;
    }
}
