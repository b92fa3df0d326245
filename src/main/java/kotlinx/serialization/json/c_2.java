/*
 * Shared name: kotlinx.serialization.json.JsonElementSerializer under its shrunk name (a = INSTANCE).
 */
package kotlinx.serialization.json;

import kotlinx.serialization.h_2;

public final class c_2 extends h_2.Delegate<JsonElement> {
    public static final c_2 a = new c_2();

    private c_2() {
        super(JsonElement.Companion.serializer());
    }
}
