/*
 * A banner over the message log with one text and a close button: "see latest", "new messages"
 * or a failure notice. render (b) takes a function from the current ButtonBannerRendering to the
 * next one and shows its state; a tap runs the rendering's actions through
 * ButtonBannerClickListener, and a failure banner dismisses itself when dismissTimer runs out.
 */
package zendesk.ui.android.common.buttonbanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.functions.UnaryFunction;

public final class ButtonBannerView extends LinearLayout {
    public static int S;

    public ButtonBannerRendering rendering = new ButtonBannerRendering(new ButtonBannerBuilder());
    public final TextView textView;
    public final TextView closeButton;
    public final CountDownTimer dismissTimer = new CountDownTimer(5000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    public ButtonBannerView(Context context) {
        this(context, null);
    }

    public ButtonBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        textView = new TextView(context);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        closeButton = new TextView(context);
        closeButton.setText("\u00d7");
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(View.GONE);
    }

    /** Renders the rendering that the function makes of the current one. */
    public final void b(UnaryFunction renderingUpdate) {
        rendering = (ButtonBannerRendering) renderingUpdate.invoke(rendering);
        ButtonBannerState state = rendering.state;
        textView.setText(state.styledText != null ? state.styledText : state.text);
        if (state.textColor != null) {
            textView.setTextColor(state.textColor);
        }
        if (state.iconColor != null) {
            closeButton.setTextColor(state.iconColor);
        }
        if (state.backgroundColor != null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(state.backgroundColor);
            background.setCornerRadius(24f * getResources().getDisplayMetrics().density);
            setBackground(background);
        }
        boolean failure = state.viewType == ButtonBannerViewType.FAILED_BANNER;
        closeButton.setVisibility(failure ? View.VISIBLE : View.GONE);
        closeButton.setOnClickListener(new ButtonBannerClickListener(this, 1));
        setOnClickListener(new ButtonBannerClickListener(this, failure ? 3 : 0));
        if (Boolean.TRUE.equals(state.isVisible)) {
            post(new ButtonBannerVisibilityRunnable(this, 0));
            if (failure) {
                dismissTimer.start();
            }
        } else {
            dismiss();
        }
    }

    /** Hides the banner. */
    public final void dismiss() {
        post(new ButtonBannerVisibilityRunnable(this, 1));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), getVisibility());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.superState);
        setVisibility(savedState.visibility);
    }

    /** The banner's visibility across a configuration change. */
    public static final class SavedState implements Parcelable {
        public static final Parcelable.Creator<SavedState> CREATOR = (Parcelable.Creator) new ButtonBannerSavedStateCreator();
        public final Parcelable superState;
        public final int visibility;

        public SavedState(Parcelable superState, int visibility) {
            this.superState = superState;
            this.visibility = visibility;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(superState, flags);
            dest.writeInt(visibility);
        }
    }
}
