/*
 * Returns the shared BrandsDtoSerializer instance as the serializer for BrandsDto.
 */
package app.dto;

import kotlinx.serialization.h_2;
import app.annotations7.q_2;

public final class BrandsDtoCompanion {
    @q_2
    public final h_2<BrandsDto> serializer() {
        return BrandsDtoSerializer.INSTANCE;
    }
}
