/*
 * A list open in an HTML text that ListCodeTagHandler is rendering: each item starts on a line of
 * its own and, when it closes, is indented by the depth of its list (0 for a top-level list).
 */
package lists;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public abstract class HtmlList {
    private int itemStart;

    public void openItem(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
        itemStart = output.length();
        output.append(marker());
    }

    public void closeItem(Editable output, int depth) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
        output.setSpan(new LeadingMarginSpan.Standard(24 * (depth + 1)), itemStart, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** The text put before an item: a bullet, or the item's number. */
    protected abstract String marker();
}
