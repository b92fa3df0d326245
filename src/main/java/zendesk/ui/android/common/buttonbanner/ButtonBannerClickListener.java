/*
 * Handles taps on a ButtonBannerView's buttons, and the variant chooses the response. Any action
 * is read from view.rendering at tap time and runs before the banner is dismissed.
 */
package zendesk.ui.android.common.buttonbanner;

import android.view.View;

import util.functions.NullaryFunction;

public final class ButtonBannerClickListener implements View.OnClickListener {

    // Selects which banner button this listener handles.
    public final int variant;
    public final ButtonBannerView view;

    public ButtonBannerClickListener(ButtonBannerView buttonBannerView, int variant) {
        this.variant = variant;
        this.view = buttonBannerView;
    }

    @Override
    public final void onClick(View it) {
        int i = this.variant;
        ButtonBannerView buttonBannerView = this.view;
        switch (i) {
            case 0:
                // Variant 0 runs the primary action and then dismisses.
                NullaryFunction nullaryFunction = buttonBannerView.rendering.primaryAction;
                nullaryFunction.invoke();
                buttonBannerView.dismiss();
                return;
            case 1:
                // Variant 1 only dismisses, and no action runs.
                buttonBannerView.dismiss();
                return;
            case 2:
                NullaryFunction nullaryFunction2 = buttonBannerView.rendering.secondaryAction;
                nullaryFunction2.invoke();
                buttonBannerView.dismiss();
                return;
            case 3:
                // Variants 3 and above also cancel dismissTimer after the secondary action and
                // before dismiss, which variant 2 does not do.
                NullaryFunction nullaryFunction3 = buttonBannerView.rendering.secondaryAction;
                nullaryFunction3.invoke();
                buttonBannerView.dismissTimer.cancel();
                buttonBannerView.dismiss();
                return;
            default:
                NullaryFunction nullaryFunction4 = buttonBannerView.rendering.secondaryAction;
                nullaryFunction4.invoke();
                buttonBannerView.dismissTimer.cancel();
                buttonBannerView.dismiss();
                return;
        }
    }
}
