/*
 * Exposes EMPTY, one shared instance of a memberless c_2 subclass.
 */
package app.messaging.model;

import com.quanerex.android.device.sdk.utils.c_2;

public final class FieldStateBuilder extends c_2 {

    public static final FieldStateBuilder EMPTY = new FieldStateBuilder();
}
