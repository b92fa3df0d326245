/*
 * A Value variant named ExpressionClass that holds a type, a function and a target as enums, plus
 * a list of args. It is built from a mask of decoded elements, and all four elements must be
 * present. Its shared childSerializers array provides the args serializer that
 * ExpressionClassSerializer uses.
 */
package app.solsavel.serialization;

import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

import strings.StringBuilders;

import zendesk.android.internal.proactivemessaging.model.ExpressionFunction;
import zendesk.android.internal.proactivemessaging.model.ExpressionTarget;
import zendesk.android.internal.proactivemessaging.model.ExpressionType;

@SerialName("ExpressionClass")
@Serializable
public final class ExpressionClass extends Value {
    @xh.q_2
    public static final ExpressionClassCompanion Companion = new ExpressionClassCompanion();
    /**
     * The array is indexed like the descriptor's elements, and only slot 3, args, holds a
     * serializer. That serializer wraps kotlinx.serialization.json.c_2.a.
     */
    public static final KSerializer[] childSerializers = {null, null, null, new ArrayListSerializer(kotlinx.serialization.json.c_2.a)};
    public final List args;
    public final ExpressionFunction function;
    public final ExpressionTarget target;
    public final ExpressionType type;

    public ExpressionClass(int seen, ExpressionType expressionType, ExpressionFunction expressionFunction, ExpressionTarget expressionTarget, List list) {
        super();
        // The constructor needs the full mask of 15. For example, seen 7 means args was never
        // decoded, so P0 is called, null is thrown and construction stops.
        if (15 != (seen & 15)) {
            fa.r2_2.P0(seen, 15, ExpressionClassSerializer.descriptor);
            throw null;
        }
        this.type = expressionType;
        this.function = expressionFunction;
        this.target = expressionTarget;
        this.args = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpressionClass)) {
            return false;
        }
        ExpressionClass expressionClass = (ExpressionClass) obj;
        // The three enum fields are compared by identity. Args is compared through be.e_2.g.
        return this.type == expressionClass.type && this.function == expressionClass.function && this.target == expressionClass.target && be.e_2.g(this.args, expressionClass.args);
    }

    @Override
    public final int hashCode() {
        // The hash folds type, function, target and args in that order, multiplying by 31 at each
        // step, with the same fields as equals.
        return this.args.hashCode() + ((this.target.hashCode() + ((this.function.hashCode() + (this.type.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("ExpressionClass(type=").append(this.type).append(", function=").append(this.function).append(", target=").append(this.target).append(", args=");
        // The args list is appended through StringBuilders.appendListAndClose, which also closes
        // the text with ')'.
        return StringBuilders.appendListAndClose(append, this.args, ')');
    }
}
