/*
 * Message-cell helpers the text cells call: shapeFor picks a cell's background outline from its
 * position in a group and its direction (flattened on the side where it joins its neighbours).
 */
package app.messaging.util;

import com.cubostecnologia.zigcliente.R;

import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.core.ui.android.internal.model.MessagePosition;

public final class MessageCellUtils {
    private MessageCellUtils() {
    }

    public static Integer shapeFor(MessagePosition position, MessageDirection direction) {
        boolean inbound = direction == MessageDirection.INBOUND;
        switch (position) {
            case GROUP_TOP:
                return inbound ? R.drawable.zuia_message_cell_inbound_shape_top : R.drawable.zuia_message_cell_outbound_shape_top;
            case GROUP_MIDDLE:
                return inbound ? R.drawable.zuia_message_cell_inbound_shape_middle : R.drawable.zuia_message_cell_outbound_shape_middle;
            case GROUP_BOTTOM:
                return inbound ? R.drawable.zuia_message_cell_inbound_shape_bottom : R.drawable.zuia_message_cell_outbound_shape_bottom;
            default:
                return inbound ? R.drawable.zuia_message_cell_inbound_shape_single : R.drawable.zuia_message_cell_outbound_shape_single;
        }
    }
}
