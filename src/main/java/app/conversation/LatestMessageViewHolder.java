/*
 * Finds the latest-message TextView in an item layout at construction. A missing view makes the
 * check throw, so the field is never null afterwards.
 */
package app.conversation;

import android.view.View;
import android.widget.TextView;

import com.cubostecnologia.zigcliente.R;

import kotlin.jvm.internal.Intrinsics;

public final class LatestMessageViewHolder {

    public final TextView latestMessageView;

    public LatestMessageViewHolder(View itemLayout) {
        final View findById = itemLayout.findViewById(R.id.zuia_conversation_latest_message);
        Intrinsics.checkNotNullExpressionValue(findById, "findViewById(...)");
        this.latestMessageView = (TextView)findById;
    }
}
