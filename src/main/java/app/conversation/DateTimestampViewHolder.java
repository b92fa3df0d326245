/*
 * Binds the date timestamp TextView from an item layout once and throws at construction if the id
 * is missing. Later code can then use the field without checking it.
 */
package app.conversation;

import android.view.View;
import android.widget.TextView;

import com.cubostecnologia.zigcliente.R;

import kotlin.jvm.internal.Intrinsics;

public final class DateTimestampViewHolder {

    public final TextView dateTimestampView;

    public DateTimestampViewHolder(View itemLayout) {
        final View findById = itemLayout.findViewById(R.id.zuia_conversation_date_timestamp);
        Intrinsics.checkNotNullExpressionValue(findById, "findViewById(...)");
        this.dateTimestampView = (TextView)findById;
    }
}
