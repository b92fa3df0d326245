/*
 * Caches the conversation title TextView found in the given item layout. Construction throws if
 * the layout lacks that id.
 */
package app.conversation;

import android.view.View;
import android.widget.TextView;

import com.cubostecnologia.zigcliente.R;

import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder {

    public final TextView titleView;

    public TitleViewHolder(View itemLayout) {
        final View findById = itemLayout.findViewById(R.id.zuia_conversation_title);
        Intrinsics.checkNotNullExpressionValue(findById, "findViewById(...)");
        this.titleView = (TextView)findById;
    }
}
