/*
 * Wraps a byte array; the constructor stores the given buffer reference itself in bytes, without
 * copying.
 */
package app.net.buffer;

import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.PreviewSize;

public class ByteChunk {
    public byte[] bytes;

    public ByteChunk(PreviewSize prev, byte[] buffer, int encode, int format, CameraFacing src) {
        bytes = buffer;
    }
}
