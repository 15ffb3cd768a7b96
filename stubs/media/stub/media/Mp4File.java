// Shared by the stand-ins that record without a device (stubs/hbrecorder, stubs/trtc) and by the server stand-in's capture of a
// web recording: the plain video file they write.
package stub.media;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class Mp4File {
    private Mp4File() {
    }

    public static void write(String path, long millis) throws IOException {
        Files.write(Paths.get(path), bytes(millis));
    }

    /** An MP4 with a file-type box and a movie header whose duration (in ms) is the recorded span. */
    public static byte[] bytes(long millis) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(24);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isommp41");
            out.writeInt(8 + 108);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0); // version 0, no flags
            out.writeInt(0); // creation time
            out.writeInt(0); // modification time
            out.writeInt(1000); // time scale: ms
            out.writeInt((int) millis);
            out.writeInt(0x00010000); // rate 1.0
            out.writeShort(0x0100); // volume 1.0
            out.write(new byte[10]);
            int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            for (int m : matrix) out.writeInt(m);
            out.write(new byte[24]);
            out.writeInt(1); // next track id
        } catch (IOException e) {
            throw new AssertionError(e); // a stream in memory does not fail
        }
        return bytes.toByteArray();
    }
}
