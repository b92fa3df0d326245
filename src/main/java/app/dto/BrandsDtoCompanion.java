/*
 * Returns the shared BrandsDtoSerializer instance as the serializer for BrandsDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import app.annotations7.q_2;

public final class BrandsDtoCompanion {
    @q_2
    public final KSerializer<BrandsDto> serializer() {
        return BrandsDtoSerializer.INSTANCE;
    }
}
