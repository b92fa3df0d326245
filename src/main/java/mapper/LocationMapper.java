/*
 * The state of one form field (text, email or select), as the form reads it whatever the field's
 * kind: its label and the colours it is drawn with.
 */
package mapper;

public abstract class LocationMapper {
    public abstract int getBorderColor();

    public abstract int getFocusedBorderColor();

    public abstract String getLabel();

    public abstract int getOnDangerColor();

    public abstract int getTextColor();
}
