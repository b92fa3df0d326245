/*
 * The message log's list adapter: each entry (a ChoiceFieldState) goes to the first delegate that
 * takes it — dividers, the typing indicator and "load more" (CellDelegate), text messages
 * (TextMessageDelegate), images and files, carousels, forms, quick replies.
 */
package zendesk.messaging.android.internal.conversationscreen.messagelog;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.messaging.adapter.AdapterDelegate;
import app.messaging.ui.CellDelegate;

public final class MessageLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<AdapterDelegate> delegates = new ArrayList<>();
    public List<Object> items = new ArrayList<>();

    public MessageLogAdapter(MessageLogView view) {
        CellDelegate divider = new CellDelegate(0);
        CellDelegate typing = new CellDelegate(1);
        CellDelegate loadMore = new CellDelegate(2);
        loadMore.messagingTheme = (util.functions.NullaryFunction) () -> view.onLoadMore.invoke();
        delegates.add(divider);
        delegates.add(typing);
        delegates.add(loadMore);
        delegates.add(new TextMessageDelegate(view));
        delegates.add(new MediaMessageDelegate(view));
        delegates.add(new CarouselMessageDelegate(view));
        delegates.add(new FormMessageDelegate(view));
        delegates.add(new QuickReplyDelegate(view));
    }

    /** Shows entries in place of the current ones. */
    public void submit(List<?> entries) {
        items = new ArrayList<>(entries);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForItem(items.get(position), items, position)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate for " + items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegates.get(viewType).createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegates.get(getItemViewType(position)).bindViewHolder(items.get(position), holder, items);
    }

    /** The "load more" row scrolled into view fetches the older page. */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof app.messaging.ui.LoadMoreViewHolder) {
            ((app.messaging.ui.LoadMoreViewHolder) holder).loadMoreListener.invoke();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
