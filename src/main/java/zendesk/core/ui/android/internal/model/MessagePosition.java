/*
 * Where a message stands in a run of messages from one author: alone, or at the top, in the
 * middle or at the bottom of the group.
 */
package zendesk.core.ui.android.internal.model;

public enum MessagePosition {
    STANDALONE,
    GROUP_TOP,
    GROUP_MIDDLE,
    GROUP_BOTTOM
}
