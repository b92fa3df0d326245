/*
 * Where an image (or file) cell stands: which side it comes from and its place in a run of
 * messages from one author. The corners it rounds follow from it.
 */
package zendesk.ui.android.conversation.imagecell;

public enum ImageCellDirection {
    INBOUND_SINGLE,
    INBOUND_TOP,
    INBOUND_MIDDLE,
    INBOUND_BOTTOM,
    OUTBOUND_SINGLE,
    OUTBOUND_TOP,
    OUTBOUND_MIDDLE,
    OUTBOUND_BOTTOM
}
