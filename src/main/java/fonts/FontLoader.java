/*
 * Shared name: a font resource loader; loadFont(id, context) hands on to ResourcesCompat.getFont
 * (null when the font can't be loaded).
 */
package fonts;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.content.res.ResourcesCompat;

public final class FontLoader {
    private FontLoader() {}

    public static Typeface loadFont(int id, Context context) {
        return ResourcesCompat.getFont(context, id);
    }
}
