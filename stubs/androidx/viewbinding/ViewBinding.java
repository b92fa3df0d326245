/*
 * Stand-in for androidx.databinding:viewbinding (not served here): the interface its generated
 * bindings implement. The tooltip library (Balloon) builds its layouts through such bindings.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
