/*
 * On a click in the option list, takes the SelectOption at the clicked position from
 * adapterState.options and passes adapterState, field and that option to fieldView.f.
 */
package app.conversation.form;

import android.view.View;
import android.widget.AdapterView;

import zendesk.ui.android.conversation.form.FieldView;

public final class SelectItemClickListener implements AdapterView.OnItemClickListener {

    public final FocusHighlight adapterState;
    public final FieldView fieldView;
    public final SelectRendering field;

    public SelectItemClickListener(FocusHighlight adapterState, SelectRendering field, FieldView fieldView) {
        this.adapterState = adapterState;
        this.fieldView = fieldView;
        this.field = field;
    }
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int fieldViewID = FieldView.u;
        FocusHighlight adapterState = this.adapterState;
        // position indexes adapterState.options directly, so that list must line up with the
        // adapter's rows and hold only SelectOption entries.
        SelectOption option = (SelectOption) adapterState.options.get(position);
        fieldView.f(adapterState, field, option);
    }
}
