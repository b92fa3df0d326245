/*
 * A carousel sent in a conversation: its entries (the author's avatar, then one card per item with
 * its image, title, description and buttons) side by side in a horizontal list (laid out by C, its
 * adapter w), snapped to the centre, with buttons that scroll to the next and previous entry (the
 * scroller D). b takes a function from the current CarouselCellState to the next one and shows it.
 */
package zendesk.ui.android.conversation.carousel;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.carousel.AvatarCarouselItem;
import app.carousel.AvatarRenderingMapper;
import app.carousel.AvatarViewHolder;
import app.carousel.CarouselCellState;
import app.carousel.CarouselEndPaddingDecoration;
import app.carousel.CarouselItem;
import app.carousel.CarouselItemViewHolder;
import app.carousel.CarouselNavigationClickListener;
import app.carousel.CarouselRendering;
import app.carousel.CarouselSnapHelper;
import app.carousel.CarouselViewHolder;
import app.carousel.CarouselViewItem;
import app.carousel.CenterOffsetHelper;

import coil.Coil;
import coil.request.ImageRequest;

import util.functions.UnaryFunction;

public final class CarouselCellView extends LinearLayout {
    public CarouselCellState state = new CarouselCellState(new ArrayList(), null, new CarouselRendering());
    public final RecyclerView recyclerView;
    public final CarouselLayoutManager C;
    public final RecyclerView.SmoothScroller D;
    public final Entries w;
    public final Button previousButton;
    public final Button nextButton;

    public CarouselCellView(Context context) {
        this(context, null);
    }

    public CarouselCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        C = new CarouselLayoutManager(context);
        recyclerView.setLayoutManager(C);
        w = new Entries(this);
        recyclerView.setAdapter(w);
        recyclerView.addItemDecoration(new CarouselEndPaddingDecoration(context));
        new CarouselSnapHelper(C).attachToRecyclerView(recyclerView);
        D = new CenterOffsetHelper(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout navigation = new LinearLayout(context);
        previousButton = new Button(context);
        previousButton.setText("‹");
        previousButton.setOnClickListener(new CarouselNavigationClickListener(this, 1));
        navigation.addView(previousButton);
        nextButton = new Button(context);
        nextButton.setText("›");
        nextButton.setOnClickListener(new CarouselNavigationClickListener(this, 0));
        navigation.addView(nextButton);
        addView(navigation, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Renders the state that the function makes of the current one. */
    public final void b(UnaryFunction stateUpdate) {
        state = (CarouselCellState) stateUpdate.invoke(state);
        List entries = new ArrayList();
        if (state.avatarImageState != null && state.rendering.showAvatar) {
            entries.add(new AvatarCarouselItem(state.avatarImageState));
        }
        entries.addAll(state.cellData);
        w.a = entries;
        w.notifyDataSetChanged();
        int visibility = state.cellData.size() > 1 ? VISIBLE : GONE;
        previousButton.setVisibility(visibility);
        nextButton.setVisibility(visibility);
    }

    /** The carousel's entries (a): the avatar and the item cards. */
    public static final class Entries extends RecyclerView.Adapter<CarouselViewHolder> {
        public final CarouselCellView view;
        public List a = new ArrayList();

        public Entries(CarouselCellView view) {
            this.view = view;
        }

        @Override
        public int getItemViewType(int position) {
            return ((CarouselViewItem) a.get(position)).viewType.ordinal();
        }

        @Override
        public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == CarouselViewType.AVATAR.ordinal()) {
                return new AvatarViewHolder(inflater.inflate(com.cubostecnologia.zigcliente.R.layout.zuia_view_carousel_list_avatar, parent, false));
            }
            return new CarouselItemViewHolder(inflater.inflate(com.cubostecnologia.zigcliente.R.layout.zuia_view_carousel_list_item, parent, false),
                    Coil.imageLoader(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(CarouselViewHolder holder, int position) {
            Object entry = a.get(position);
            CarouselRendering rendering = view.state.rendering;
            if (entry instanceof AvatarCarouselItem) {
                ((AvatarViewHolder) holder).titleView.b(new AvatarRenderingMapper((AvatarCarouselItem) entry, 0));
                return;
            }
            CarouselItem item = (CarouselItem) entry;
            CarouselItemViewHolder card = (CarouselItemViewHolder) holder;
            GradientDrawable background = new GradientDrawable();
            background.setColor(rendering.inboundMessageColor);
            background.setCornerRadius(12 * card.itemView.getResources().getDisplayMetrics().density);
            card.containerView.setBackground(background);
            card.titleView.setText(item.title);
            card.titleView.setTextColor(rendering.textColor);
            card.descriptionView.setText(item.description);
            card.descriptionView.setTextColor(rendering.textColor);
            card.descriptionView.setVisibility(item.description == null || item.description.isEmpty() ? View.GONE : View.VISIBLE);
            if (card.imageRequest != null) {
                card.imageRequest.dispose();
            }
            card.imageView.setVisibility(item.mediaUrl == null ? View.GONE : View.VISIBLE);
            if (item.mediaUrl != null) {
                card.imageRequest = card.imageLoader.enqueue(new ImageRequest.Builder(card.itemView.getContext()).data(item.mediaUrl).target(card.imageView).build());
            }
            card.buttonContainer.removeAllViews();
            for (Object action : item.actions) {
                boolean loading = ((zk.i_2) action).d;
                card.addButton((zk.i_2) action, loading ? rendering.actionDisabledTextColor : rendering.actionTextColor,
                        loading ? rendering.actionDisabledBackgroundColor : rendering.actionBackgroundColor, !loading);
            }
        }

        @Override
        public int getItemCount() {
            return a.size();
        }
    }
}
