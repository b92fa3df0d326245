/*
 * Base of an argument of a campaign condition: a boolean (BoolValue) or an expression over the
 * page view (ExpressionClass).
 */
package app.solsavel.serialization;

public abstract class Value {
    public static final ValueCompanion Companion = new ValueCompanion();

    public Value() {
    }
}
