/*
 * Condition is an immutable value that holds a ConditionType, a ConditionFunction and a list of
 * expressions. Objects are created by ConditionSerializer through a constructor that checks a bit
 * mask of the elements read. The static childSerializers array supplies the serializer that
 * ConditionSerializer uses for the expressions element.
 */
package app.solsavel.serialization;

import kotlinx.serialization.internal.ArrayListSerializer;

import valueserialization.ValueSerializer;

import fa.r2_2;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import strings.StringBuilders;

import zendesk.android.internal.proactivemessaging.model.ConditionFunction;
import zendesk.android.internal.proactivemessaging.model.ConditionType;

@Serializable
public final class Condition {

    @xh.q_2
    public static final ConditionCompanion Companion;

    /**
     * The slot indices match ConditionSerializer's elements. Only slot 2 is set, and the
     * serializers for type and function are named directly in ConditionSerializer.
     */
    public static final KSerializer[] childSerializers;

    public final ConditionType type;

    public final ConditionFunction function;

    public final List expressions;

    static {
        Companion = new ConditionCompanion();
        // The serializer for slot 2 is built from ValueSerializer.INSTANCE and is used for the
        // args element.
        childSerializers = new KSerializer[]{null, null, new ArrayListSerializer(ValueSerializer.INSTANCE)};
    }

    /**
     * seen is the readMask from ConditionSerializer.deserialize, with bits 1, 2 and 4 for type,
     * function and args.
     */
    public Condition(int seen, ConditionType conditionType, ConditionFunction conditionFunction, List expressions) {
        // all three elements are required
        if (7 != (seen & 7)) {
            r2_2.P0(seen, 7, ConditionSerializer.descriptor);
            throw null;
        }
        this.type = conditionType;
        this.function = conditionFunction;
        this.expressions = expressions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Condition)) {
            return false;
        }
        Condition other = (Condition) obj;
        // type and function are compared by reference, and only expressions uses the value
        // comparison.
        if (this.type != other.type) {
            return false;
        }
        if (this.function != other.function) {
            return false;
        }
        if (!be.e_2.g(this.expressions, other.expressions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 × (31 × type hash + function hash) + expressions hash, which follows
        // the same field order as equals.
        int typeHash = this.type.hashCode() * 31;
        int functionHash = this.function.hashCode();
        return this.expressions.hashCode() + ((functionHash + typeHash) * 31);
    }

    @Override
    public final String toString() {
        // StringBuilders.appendAndClose adds the expressions and the closing parenthesis to the
        // builder.
        return StringBuilders.appendAndClose(new StringBuilder("Condition(type=").append(this.type).append(", function=").append(this.function)
                .append(", expressions="), this.expressions, ')');
    }
}
