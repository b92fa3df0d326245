/*
 * Wraps the list of brands decoded from a response; the serializer builds it through the seen-mask
 * constructor, which demands the list's bit.
 */
package app.dto;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;

import analytics.ProactiveCampaignAnalyticsDtoSerializer;

import java.util.List;

import app.annotations7.q_2;

@Serializable
public final class BrandsDto {
    @q_2
    public static final BrandsDtoCompanion Companion = new BrandsDtoCompanion();
    /**
     * List serializer over BrandDtoSerializer, shared by the serializer's decode, encode and e().
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{new ArrayListSerializer(BrandDtoSerializer.INSTANCE)};
    public final List brands;

    public BrandsDto(int seen, List brands) {
        // Bit 1 is the only required bit: seen 0 fails the check, seen 1 stores the list.
        if (1 != (seen & 1)) {
            fa.r2_2.P0(seen, 1, BrandsDtoSerializer.descriptor);
            throw null;
        } else {
            this.brands = brands;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BrandsDto)) {
            return false;
        } else {
            BrandsDto that = (BrandsDto) other;
            return be.e_2.g(this.brands, that.brands);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the list directly with no null branch, unlike AttachmentResponseDto.hashCode.
        return this.brands.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BrandsDto(brands=");
        return ProactiveCampaignAnalyticsDtoSerializer.appendAndClose(builder, this.brands, ')');
    }
}
