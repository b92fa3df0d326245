/*
 * Parcelable.Creator that rebuilds ButtonBannerView.SavedState from a Parcel.
 */
package zendesk.ui.android.common.buttonbanner;

import android.os.Parcel;
import android.os.Parcelable;

public final class ButtonBannerSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // The nested Parcelable is read first, using SavedState's class loader, and one int after
        // it; the writing side must use the same order.
        Parcelable readParcelable = source.readParcelable(ButtonBannerView.SavedState.class.getClassLoader());
        return new ButtonBannerView.SavedState(readParcelable, source.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size in which every slot is null.
        return new ButtonBannerView.SavedState[size];
    }
}
