/*
 * Data-class toString outline the guide DTOs call: append the last value and a closing character.
 */
package analytics;

public final class ProactiveCampaignAnalyticsDtoSerializer {
    private ProactiveCampaignAnalyticsDtoSerializer() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
}
