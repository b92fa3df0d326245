/*
 * The colours of a channel's messaging theme (light or dark), as #rrggbb text.
 */
package settingsmodel;

import java.util.List;

import kotlinx.serialization.KSerializer;
import java.util.Map;

public final class ThemeDto {
    public static final Companion Companion = new Companion();

    public final String primaryColor;
    public final String onPrimaryColor;
    public final String messageColor;
    public final String onMessageColor;
    public final String actionColor;
    public final String onActionColor;

    /** The form ThemeDtoSerializer builds it with: the mask of the elements read, then the values. */
    public ThemeDto(int seen, String primaryColor, String onPrimaryColor, String messageColor, String onMessageColor, String actionColor, String onActionColor) {
        if ((seen & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 0, ThemeDtoSerializer.descriptor);
        }
        this.primaryColor = primaryColor;
        this.onPrimaryColor = onPrimaryColor;
        this.messageColor = messageColor;
        this.onMessageColor = onMessageColor;
        this.actionColor = actionColor;
        this.onActionColor = onActionColor;
    }

    public ThemeDto(String primaryColor, String onPrimaryColor, String messageColor, String onMessageColor, String actionColor, String onActionColor) {
        this.primaryColor = primaryColor;
        this.onPrimaryColor = onPrimaryColor;
        this.messageColor = messageColor;
        this.onMessageColor = onMessageColor;
        this.actionColor = actionColor;
        this.onActionColor = onActionColor;
    }

    /** Hands kotlinx.serialization the serializer. */
    public static final class Companion {
        public KSerializer<ThemeDto> serializer() {
            return ThemeDtoSerializer.instance;
        }
    }
}
