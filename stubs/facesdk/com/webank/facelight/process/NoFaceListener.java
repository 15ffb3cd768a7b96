// Stands in for the WebANK face SDK's face-lost listener.
package com.webank.facelight.process;

public interface NoFaceListener {
    void onNoFace();
}
