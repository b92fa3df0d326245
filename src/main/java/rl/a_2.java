/*
 * One entry of a text cell's contextual menu: its menu item id (a) and its title (b).
 */
package rl;

public final class a_2 {
    public final int a;
    public final String b;

    public a_2(int id, String title) {
        this.a = id;
        this.b = title;
    }
}
