/*
 * Shared name: R8 outlines of Kotlin data-class hashCode/toString steps (no library holds them);
 * append steps appendAndClose: (builder, value, ')') -> the builder's text with value and ')' appended.
 */
package analytics;

public final class ProactiveCampaignAnalyticsDtoSerializer {
    private ProactiveCampaignAnalyticsDtoSerializer() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
