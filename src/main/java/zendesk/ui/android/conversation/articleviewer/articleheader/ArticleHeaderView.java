/*
 * The header of a help-centre article: back, close and share buttons on the header's colours. A
 * tap hands the button's name to the config's callback (viewState.cache); render takes a function
 * from the current config to the next one.
 */
package zendesk.ui.android.conversation.articleviewer.articleheader;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.ui.articleheader.AccessibilityButtonDelegate;
import app.ui.articleheader.ArticleHeaderClickListener;
import app.ui.articleheader.ArticleHeaderConfig;
import app.ui.articleheader.ArticleHeaderState;
import app.ui.articleheader.ArticleHeaderStateBuilder;

import util.functions.UnaryFunction;

public final class ArticleHeaderView extends LinearLayout {
    public ArticleHeaderConfig viewState = new ArticleHeaderConfig(new ArticleHeaderStateBuilder());
    public final ImageButton backButton;
    public final ImageButton closeButton;
    public final ImageButton shareButton;

    public ArticleHeaderView(Context context) {
        this(context, null);
    }

    public ArticleHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backButton = button(android.R.drawable.ic_media_previous, "Back", 0);
        View space = new View(context);
        addView(space, new LayoutParams(0, 0, 1f));
        shareButton = button(android.R.drawable.ic_menu_share, "Share", 2);
        closeButton = button(android.R.drawable.ic_menu_close_clear_cancel, "Close", 1);
    }

    private ImageButton button(int icon, String description, int type) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(icon);
        button.setContentDescription(description);
        button.setOnClickListener(new ArticleHeaderClickListener(this, type));
        button.setAccessibilityDelegate(new AccessibilityButtonDelegate(type));
        addView(button);
        return button;
    }

    /** Shows the config that the function makes of the current one. */
    public final void render(UnaryFunction update) {
        viewState = (ArticleHeaderConfig) update.invoke(viewState);
        ArticleHeaderState state = viewState.state;
        setBackgroundColor(state.backgroundColor);
        for (ImageButton button : new ImageButton[]{backButton, closeButton, shareButton}) {
            button.setBackgroundColor(state.buttonBackgroundColor);
            button.setImageTintList(ColorStateList.valueOf(state.iconColor));
        }
        backButton.setVisibility(state.showBackButton ? VISIBLE : GONE);
        shareButton.setVisibility(state.showShareButton ? VISIBLE : GONE);
    }
}
