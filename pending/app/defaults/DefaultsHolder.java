/*
 * Holds one shared default instance that is never reassigned, built once as b0_2 with false.
 */
package app.defaults;

import androidx.compose.ui.text.b0_2;

public abstract class DefaultsHolder {
    public static final b0_2 defaultValue = new b0_2(false);
}
