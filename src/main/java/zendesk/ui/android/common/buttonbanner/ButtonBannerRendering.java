/*
 * Immutable snapshot of a ButtonBannerBuilder's two actions and state, with toBuilder to go back
 * the other way.
 */
package zendesk.ui.android.common.buttonbanner;

import util.functions.NullaryFunction;

public final class ButtonBannerRendering {
    public final NullaryFunction primaryAction;
    public final NullaryFunction secondaryAction;
    public final zendesk.ui.android.common.buttonbanner.ButtonBannerState state;

    public ButtonBannerRendering(ButtonBannerBuilder builder) {
        this.primaryAction = builder.primaryAction;
        this.secondaryAction = builder.secondaryAction;
        this.state = builder.state;
    }

    /**
     * Gives a builder preloaded with this rendering's actions and state, so a caller can change
     * one part and build a new rendering while the rest carries over; the state object is passed
     * by reference, not copied.
     */
    public final ButtonBannerBuilder toBuilder() {
        ButtonBannerBuilder buttonBannerBuilder = new ButtonBannerBuilder();
        buttonBannerBuilder.primaryAction = this.primaryAction;
        buttonBannerBuilder.secondaryAction = this.secondaryAction;
        buttonBannerBuilder.state = this.state;
        return buttonBannerBuilder;
    }
}
