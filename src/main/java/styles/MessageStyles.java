/*
 * Styles of the message cells: where an image or file cell stands (its side, from the message's
 * direction, and its place in a run of one author's messages) and the buttons a message's content
 * shows under it (its link actions; none for content without actions).
 */
package styles;

import android.content.Context;

import java.util.ArrayList;

import app.conversation.model.LinkAction;
import app.conversation.model.MessageContent;
import app.conversation.model.TextContent;

import zendesk.core.ui.android.internal.model.MessageActionSize;
import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.core.ui.android.internal.model.MessagePosition;
import zendesk.ui.android.conversation.imagecell.ImageCellDirection;

public final class MessageStyles {
    private MessageStyles() {
    }

    public static ImageCellDirection imageCellDirection(MessagePosition position, MessageDirection direction) {
        boolean inbound = direction == MessageDirection.INBOUND;
        switch (position) {
            case GROUP_TOP:
                return inbound ? ImageCellDirection.INBOUND_TOP : ImageCellDirection.OUTBOUND_TOP;
            case GROUP_MIDDLE:
                return inbound ? ImageCellDirection.INBOUND_MIDDLE : ImageCellDirection.OUTBOUND_MIDDLE;
            case GROUP_BOTTOM:
                return inbound ? ImageCellDirection.INBOUND_BOTTOM : ImageCellDirection.OUTBOUND_BOTTOM;
            default:
                return inbound ? ImageCellDirection.INBOUND_SINGLE : ImageCellDirection.OUTBOUND_SINGLE;
        }
    }

    public static ImageCellDirection fileCellDirection(MessagePosition position, MessageDirection direction) {
        return imageCellDirection(position, direction);
    }

    public static ArrayList contentStyle(MessageContent content, Context context) {
        ArrayList<rk.a_2> actions = new ArrayList<>();
        if (content instanceof TextContent && ((TextContent) content).actions != null) {
            for (Object action : ((TextContent) content).actions) {
                if (action instanceof LinkAction) {
                    LinkAction link = (LinkAction) action;
                    actions.add(new rk.a_2(link.getText(), link.getId(), true, link.getUri(), null, false, MessageActionSize.FULL));
                }
            }
        }
        return actions;
    }
}
