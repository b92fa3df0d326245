/*
 * Shared name: kotlin.Unit under another name (INSTANCE = Unit.INSTANCE).
 */
package util;

import kotlin.Unit;

public final class Done {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private Done() {
    }
}
