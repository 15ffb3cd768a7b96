package app.net.buffer;

import app.mobile.sdk.camera.settings.params.CameraFacing;
import app.mobile.sdk.camera.settings.params.PreviewSize;

/**
 * Holds public fields only; this class neither reads nor checks them.
 */
public class TransferConfig2 {
    public CameraFacing options;
    public PreviewSize request;
    public int offset, start, length;
    public int flags;
}
