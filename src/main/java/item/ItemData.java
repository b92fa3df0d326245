/*
 * One entry of a list message: its title, its subtitle and the value a tap reports.
 */
package item;

public final class ItemData {
    public final String title;
    public final String subtitle;
    public final String value;

    public ItemData(String title, String subtitle, String value) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }
}
