/*
 * Builds a ReceiptViewRendering; the state starts empty (no label, inbound).
 */
package receipt;

public final class ReceiptViewRenderingBuilder {
    public ReceiptViewState state = new ReceiptViewStateBuilder().state;
}
