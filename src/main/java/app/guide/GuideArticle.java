/*
 * Immutable record of an article: a numeric id, a locale, an optional URL, title and HTML body,
 * and a list of attachments. Only locale and attachments must be non-null. Equality, hashing and
 * toString all accept nulls in the other three strings.
 */
package app.guide;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GuideArticle {

    public final long articleId;

    public final String locale;

    public final String htmlUrl;

    public final String title;

    public final String htmlBody;

    /**
     * Raw List with no element type enforced here. Equality uses the list's own equals, so both
     * order and contents must match.
     */
    public final List attachments;

    public GuideArticle(
        long articleId,
        String locale,
        String htmlUrl,
        String title,
        String htmlBody,
        List attachments
    ) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        this.articleId = articleId;
        this.locale = locale;
        this.htmlUrl = htmlUrl;
        this.title = title;
        this.htmlBody = htmlBody;
        this.attachments = attachments;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GuideArticle)) return false;
        GuideArticle that = (GuideArticle) other;
        // The primitive id is compared first, so a different id rejects the match before any
        // string or list is compared.
        if (this.articleId != that.articleId) return false;
        if (!Intrinsics.areEqual(this.locale, that.locale)) return false;
        if (!Intrinsics.areEqual(this.htmlUrl, that.htmlUrl)) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.htmlBody, that.htmlBody)) return false;
        if (!Intrinsics.areEqual(this.attachments, that.attachments)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.articleId);result = 31 * result + this.locale.hashCode();
        // Each nullable field adds 0 after the multiply, so a null still shifts the earlier terms
        // by 31 but contributes nothing itself. For example, with the URL, title and body all
        // null, only the id, locale and attachments shape the result.
        result = 31 * result + (this.htmlUrl == null ? 0 : this.htmlUrl.hashCode());
        result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
        result = 31 * result + (this.htmlBody == null ? 0 : this.htmlBody.hashCode());
        result = 31 * result + this.attachments.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("GuideArticle(id=").append(this.articleId).append(", locale=").append(this.locale).append(", htmlUrl=").append(this.htmlUrl).append(", title=").append(this.title).append(", htmlBody=").append(this.htmlBody).append(", attachments=").append(this.attachments).append(')').toString();
    }
}
