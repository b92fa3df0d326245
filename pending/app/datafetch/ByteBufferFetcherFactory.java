/*
 * Declares ByteBuffer as the data class it handles and wraps each buffer in a kind-0
 * MultiPurposeHandler, whose j() rewinds the buffer and returns it.
 */
package app.datafetch;

import com.bumptech.glide.load.data.e_2;

import java.nio.ByteBuffer;

public final class ByteBufferFetcherFactory implements e_2.a_2 {
    @Override
    public Class a() {
        return ByteBuffer.class;
    }

    @Override
    public e_2 b(Object obj) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        return new MultiPurposeHandler(byteBuffer, 0);
    }
}
