/*
 * Content of a kind this SDK does not show, kept under the message's id.
 */
package app.conversation.model;

public final class UnsupportedContent extends MessageContent {
    public static final UnsupportedContentCompanion Companion = new UnsupportedContentCompanion();

    public final String id;

    /** The form UnsupportedContentSerializer builds it with: the mask of the elements read, then the id. */
    public UnsupportedContent(int seen, String id) {
        super();
        if ((seen & 1) != 1) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, UnsupportedContentSerializer.descriptor);
        }
        this.id = id;
    }

    public UnsupportedContent(String id) {
        super();
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnsupportedContent && ((UnsupportedContent) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "Unsupported(id=" + id + ')';
    }
}
