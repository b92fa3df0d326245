/*
 * A message receipt's rendering, fixed from its builder.
 */
package receipt;

public final class ReceiptViewRendering {
    public final ReceiptViewState state;

    public ReceiptViewRendering(ReceiptViewRenderingBuilder builder) {
        this.state = builder.state;
    }
}
