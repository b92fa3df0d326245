/*
 * Holds the views of one carousel card. The constructor finds the container, title, description,
 * image and button container under the item view by id, and reads the border alpha from resources.
 * addButton then adds one ButtonView per call to the button container, rendered through a mode 0
 * ClickRenderingFunction for the given action.
 */
package app.carousel;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cubostecnologia.zigcliente.R;

import zendesk.ui.android.common.button.ButtonView;

public final class CarouselItemViewHolder extends CarouselViewHolder {
    public final View itemView;
    public final coil.ImageLoader imageLoader;
    public final LinearLayout containerView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageView imageView;
    public final LinearLayout buttonContainer;
    public coil.request.Disposable imageRequest;

    public float borderAlpha;
    public CarouselItemViewHolder(final View itemView, final coil.ImageLoader imageLoader) {
        super(itemView);
        this.itemView = itemView;
        this.imageLoader = imageLoader;
        // Each lookup is passed to be.e_2.l with "findViewById(...)" before the cast; a cast
        // throws ClassCastException if the layout uses another view type for that id.
        final View viewById = this.itemView.findViewById(R.id.zuia_carousel_list_item_container);
        be.e_2.l(viewById, "findViewById(...)");
        this.containerView = (LinearLayout)viewById;
        final View viewById2 = this.itemView.findViewById(R.id.zuia_carousel_list_item_title);
        be.e_2.l(viewById2, "findViewById(...)");
        this.titleView = (TextView)viewById2;
        final View viewById3 = this.itemView.findViewById(R.id.zuia_carousel_list_item_description);
        be.e_2.l(viewById3, "findViewById(...)");
        this.descriptionView = (TextView)viewById3;
        final View viewById4 = this.itemView.findViewById(R.id.zuia_carousel_list_item_image);
        be.e_2.l(viewById4, "findViewById(...)");
        this.imageView = (ImageView)viewById4;
        final View viewById5 = this.itemView.findViewById(R.id.zuia_carousel_list_item_article_button_container);
        be.e_2.l(viewById5, "findViewById(...)");
        this.buttonContainer = (LinearLayout)viewById5;
        final TypedValue typedValue = new TypedValue();
        // With resolveRefs true, getValue fills typedValue so that getFloat can read the dimen
        // resource as a plain float rather than a pixel size.
        this.itemView.getContext().getResources().getValue(R.dimen.zuia_article_attachment_border_alpha, typedValue, true);
        this.borderAlpha = typedValue.getFloat();
    }

    /**
     * Every call appends a new button, and all of them get the id zuia_button, so a lookup by that
     * id in the container finds only the first one.
     */
    public final void addButton(final zk.i_2 action, final int limit, final int index, final boolean truncate) {
        final Context context = this.itemView.getContext();
        be.e_2.l(context, "getContext(...)");
        final ButtonView buttonView = new ButtonView(context, null, 6, 0);
        buttonView.setId(R.id.zuia_button);
        buttonView.b(new ClickRenderingFunction(action, index, limit, truncate, 0));
        // -1 and -2 are LayoutParams.MATCH_PARENT and WRAP_CONTENT: full width, with the height
        // taken from the content.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        final Context context2 = this.itemView.getContext();
        be.e_2.l(context2, "getContext(...)");
        k7.a_2.k0(context2, new int[] { R.attr.messageCellRadiusSize });
        // The margins are 2 dp above and 10 dp below, converted with the system display density
        // and truncated; at density 2.75 that gives 5 px and 27 px.
        layoutParams.setMargins(0, (int)(2 * Resources.getSystem().getDisplayMetrics().density), 0, (int)(10 * Resources.getSystem().getDisplayMetrics().density));
        this.buttonContainer.addView(buttonView, (ViewGroup.LayoutParams)layoutParams);
    }
}
