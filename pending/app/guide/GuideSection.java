/*
 * Plain holder pairing a label and a numeric section id with its content. It defines no equality,
 * so two instances are equal only if they are the same object.
 */
package app.guide;

public final class GuideSection {

    public final String label;

    public final long sectionId;

    public final GuideSectionContent content;

    public GuideSection(
        String label,
        long sectionId,
        GuideSectionContent content
    ) {
        this.label = label;
        this.sectionId = sectionId;
        this.content = content;
    }
}
