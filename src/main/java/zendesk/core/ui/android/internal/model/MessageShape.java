/*
 * The outline a message cell is drawn with, after its position in the group: rounded all round
 * when alone, flattened on the side it joins its neighbours.
 */
package zendesk.core.ui.android.internal.model;

public enum MessageShape {
    STANDALONE,
    GROUP_TOP,
    GROUP_MIDDLE,
    GROUP_BOTTOM
}
