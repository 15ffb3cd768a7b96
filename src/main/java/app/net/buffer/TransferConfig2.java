/*
 * Plain mutable holder grouping a camera facing, a preview size and four integer fields.
 */
package app.net.buffer;

import com.webank.mbank.wecamera.config.feature.CameraFacing;
import com.webank.mbank.wecamera.config.feature.PreviewSize;

public class TransferConfig2 {
    public CameraFacing options;
    public PreviewSize request;
    public int offset, start, length;
    public int flags;
}
