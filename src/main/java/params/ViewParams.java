/*
 * The creation arguments of one payment-methods platform view: the checkout session, the
 * country and the width (dp) that Dart gives it.
 */
package params;

public final class ViewParams {
    public final String checkoutSession;
    public final String countryCode;
    public final double width;

    public ViewParams(String checkoutSession, String countryCode, double width) {
        this.checkoutSession = checkoutSession;
        this.countryCode = countryCode;
        this.width = width;
    }
}
