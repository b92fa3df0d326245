/*
 * The empty span that marks where a <code> text begins until its closing tag is handled.
 */
package markup;

public final class CodeMarker {
    public static final CodeMarker INSTANCE = new CodeMarker();

    private CodeMarker() {
    }
}
