/*
 * A bulleted list (<ul>): each item starts with a bullet.
 */
package lists;

public final class UnorderedList extends HtmlList {
    @Override
    protected String marker() {
        return "\u2022 ";
    }
}
