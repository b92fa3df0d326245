/*
 * Returns the shared BrandDtoSerializer instance as the serializer for BrandDto.
 */
package app.dto;

import kotlinx.serialization.KSerializer;

import app.annotations7.q_2;

public final class BrandDtoCompanion {
    @q_2
    public final KSerializer<BrandDto> serializer() {
        return BrandDtoSerializer.INSTANCE;
    }
}
