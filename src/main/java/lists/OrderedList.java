/*
 * A numbered list (<ol>): items are numbered from 1 in the order they open.
 */
package lists;

public final class OrderedList extends HtmlList {
    private int count;

    @Override
    protected String marker() {
        return ++count + ". ";
    }
}
