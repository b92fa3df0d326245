/*
 * Value object pairing a ConnectionState with three int colors; equals, hashCode and toString each
 * cover the same four fields, so adding a field means updating all three.
 */
package app.brasara;

import helpers.StringBuilderFactory;

import be.e_2;

public final class BrasaRaState {

    public final ConnectionState connectionState;

    public final int labelColor;

    public final int backgroundColor;

    public final int successBackgroundColor;

    public BrasaRaState(ConnectionState connectionState, int labelColor, int backgroundColor, int successBackgroundColor) {
        e_2.m(connectionState, "connectionState");
        this.connectionState = connectionState;
        this.labelColor = labelColor;
        this.backgroundColor = backgroundColor;
        this.successBackgroundColor = successBackgroundColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrasaRaState)) {
            return false;
        }
        BrasaRaState connectionbannerstate = (BrasaRaState) obj;
        // Fields are checked in the same order hashCode folds them, and the first mismatch returns
        // false; the colors compare as plain ints.
        if (!e_2.g(this.connectionState, connectionbannerstate.connectionState)) {
            return false;
        }
        if (this.labelColor != connectionbannerstate.labelColor) {
            return false;
        }
        if (this.backgroundColor != connectionbannerstate.backgroundColor) {
            return false;
        }
        return this.successBackgroundColor == connectionbannerstate.successBackgroundColor;
    }

    @Override
    public int hashCode() {
        // The state's hash times 31 seeds the chain, labelColor and then backgroundColor are
        // folded in by combine, and successBackgroundColor's hash is added last, so equal states
        // get equal hashes.
        return Integer.hashCode(this.successBackgroundColor) + StringBuilderFactory.combine(this.backgroundColor,
                StringBuilderFactory.combine(this.labelColor, this.connectionState.hashCode() * 31, 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BrasaRaState(connectionState=");
        // ConnectionState doesn't override toString, so this prints its class name and hash code
        // rather than its label.
        sb.append(this.connectionState);
        sb.append(", labelColor=");
        sb.append(this.labelColor);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", successBackgroundColor=");
        return StringBuilderFactory.finish(sb, this.successBackgroundColor, ')');
    }

}
