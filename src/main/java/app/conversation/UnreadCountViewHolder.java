/*
 * Holds the unread-count TextView looked up once from an item layout. It fails at construction
 * when the view is absent rather than on first use.
 */
package app.conversation;

import android.view.View;
import android.widget.TextView;

import com.cubostecnologia.zigcliente.R;

import kotlin.jvm.internal.Intrinsics;

public final class UnreadCountViewHolder {

    public final TextView unreadCountView;

    public UnreadCountViewHolder(View itemLayout) {
        final View findById = itemLayout.findViewById(R.id.zuia_conversation_unread_count);
        Intrinsics.checkNotNullExpressionValue(findById, "findViewById(...)");
        this.unreadCountView = (TextView)findById;
    }
}
