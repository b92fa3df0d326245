/*
 * Returns the shared BrandDtoSerializer instance as the serializer for BrandDto.
 */
package app.dto;

import kotlinx.serialization.h_2;
import app.annotations7.q_2;

public final class BrandDtoCompanion {
    @q_2
    public final h_2<BrandDto> serializer() {
        return BrandDtoSerializer.INSTANCE;
    }
}
