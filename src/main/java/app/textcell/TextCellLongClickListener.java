/*
 * Long-click handler for a TextCellView that builds a PopupMenu anchored on the pressed view,
 * fills it from the cell's contextual menu options and shows it. Item clicks go to a
 * TextCellMenuItemListener bound to the same cell, and the long click is always reported as
 * consumed.
 */
package app.textcell;

import android.view.View;
import android.widget.PopupMenu;

import be.e_2;

import java.util.List;

import zendesk.ui.android.conversation.textcell.TextCellView;

public final class TextCellLongClickListener implements View.OnLongClickListener {
    public final TextCellView cellView;

    public TextCellLongClickListener(TextCellView cellView) {
        super();
        this.cellView = cellView;
    }

    @Override
    public final boolean onLongClick(View view) {
        int ignored = TextCellView.F;
        e_2.j(view);
        // Read at click time from the cell's current snapshot, so the menu follows the latest
        // state.
        List options = this.cellView.c.state.contextualMenuOptions;
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        if(options != null) {
            for(Object item: options) {
                rl.a_2 option = (rl.a_2)item;
                // Each option's a becomes the menu item id and b its title, all in group 0.
                popupMenu.getMenu().add(0, option.a, 0, option.b);
            }
        }
        popupMenu.setOnMenuItemClickListener(new TextCellMenuItemListener(this.cellView));
        popupMenu.show();
        return true;
    }
}
