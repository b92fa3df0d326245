/*
 * The adapter of a select field's option list: one checkable row per option (its label), checked
 * when the field holds it as chosen (select), highlighted in style while it has accessibility
 * focus. SelectItemClickListener reads the option tapped from options by its position.
 */
package app.conversation.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

public final class FocusHighlight extends BaseAdapter {
    public final List options;
    public final List select;
    public final FocusedItemStyle style;

    public FocusHighlight(List options, List select, FocusedItemStyle style) {
        this.options = options;
        this.select = select;
        this.style = style;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = convertView != null ? (CheckedTextView) convertView
                : (CheckedTextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        SelectOption option = (SelectOption) options.get(position);
        row.setText(option.label);
        row.setChecked(select.contains(option));
        row.setAccessibilityDelegate(new AccessibilityFocusDelegate(row, style, 0));
        return row;
    }
}
