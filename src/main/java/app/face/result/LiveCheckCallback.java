/*
 * Receives the outcome of the reflect live check that StartReflectTask starts. On failure it sets
 * state 4, records code 41009 with the check's code and message appended to faceMsg, and opens the
 * failure page once the status view has animated. On success it converts the library's DataPack
 * into a ReflectColorData, stores it on the fragment, sets state 4, advances the verify status and
 * posts UI tasks that reset the border and hide the mask. All view work goes through
 * ThreadOperate.runOnUiThread, so these callbacks do not touch views directly.
 */
package app.face.result;

import android.util.Base64;

import com.tencent.youtu.ytagreflectlivecheck.YTAGReflectLiveCheckInterface;
import com.tencent.youtu.ytagreflectlivecheck.jni.cppDefine.DataPack;
import com.tencent.youtu.ytagreflectlivecheck.jni.cppDefine.FullPack;
import com.tencent.youtu.ytagreflectlivecheck.jni.cppDefine.RawImgData;
import com.tencent.youtu.ytagreflectlivecheck.jni.model.ColorImgData;
import com.tencent.youtu.ytagreflectlivecheck.jni.model.ReflectColorData;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class LiveCheckCallback implements YTAGReflectLiveCheckInterface.LiveCheckListener {
    public final FacePageFragment fragment;

    public LiveCheckCallback(FacePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int i, String s, String s1) {
        fragment.changeState(4);
        fragment.faceCode = "41009";
        // Appends to the existing text, so a null faceMsg gives a message starting with "null".
        fragment.faceMsg = fragment.faceMsg + "," + i + "," + s;
        ThreadOperate.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The failure page opens only after the status view reaches 50 and calls back.
                fragment.previewLayout.statusView.progressTo(50, new com.webank.facelight.ui.widget.StatusView.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        fragment.failToResultPage("WBFaceErrorDomainNativeProcess");
                    }
                });
            }
        });

        ThreadOperate.runOnUiThread(new HideMaskTask(fragment));
    }

    @Override
    public void onSuccess(FullPack fullPack) {
        WLogger.i(FacePageFragment.TAG, "on start succeed!!!!!");
        // Only the AGin part of the full pack is converted.
        DataPack dataPack = fullPack.AGin;

        // 把YT返回的dataPack重新打包转存成本地的ReflectColorData
        ReflectColorData reflectColorData = new ReflectColorData();
        ArrayList<ColorImgData> colorImageList = new ArrayList();
        for (int i = 0; i < dataPack.videoData.length; ++i) {
            RawImgData ytFrameImage = dataPack.videoData[i];
            ColorImgData colorImgData = new ColorImgData();
            // Flag 2 is Base64.NO_WRAP, so each frame's buffer becomes a single line of text;
            // checksum, capture time and x/y are copied unchanged.
            colorImgData.setImage(new String(Base64.encode(ytFrameImage.frameBuffer, 2)));
            colorImgData.checksum = ytFrameImage.checksum;
            colorImgData.setCapture_time(ytFrameImage.captureTime);
            colorImgData.setX(ytFrameImage.x);
            colorImgData.setY(ytFrameImage.y);
            colorImageList.add(colorImgData);
        }

        reflectColorData.setImages_data(colorImageList);
        reflectColorData.setBegin_time(dataPack.beginTime);
        reflectColorData.setChangepoint_time(dataPack.changePointTime);

        // The pack holds change-point times as an array, so they are copied one by one into a new
        // list.
        reflectColorData.changepoint_time_list = new ArrayList<>();
        for (int i = 0; i < dataPack.changePointTimeList.length; i++) {
            reflectColorData.changepoint_time_list.add(dataPack.changePointTimeList[i]);
        }

        reflectColorData.setOffset_sys(dataPack.offsetSys);
        reflectColorData.setFrame_num(dataPack.frameNum);
        reflectColorData.setLandmark_num(dataPack.landMarkNum);

        reflectColorData.setWidth(dataPack.width);
        reflectColorData.setHeight(dataPack.height);

        // A fixed version string is stored with the data.
        reflectColorData.version = "3.6.7";
        try {
            // UTF-8 is a charset every Java platform must support, so the empty catch is not
            // reached in practice and the log is always set.
            reflectColorData.setLog(new String(dataPack.log, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }
        reflectColorData.setConfig_begin(dataPack.config_begin);
        // Assigned before nextState is called, so the data is already set when the state advances.
        fragment.reflectColorData = reflectColorData;
        fragment.changeState(4);
        WLogger.d(FacePageFragment.TAG, "turnToRptFinishState");
        ThreadOperate.runOnUiThread(new FinishRptStateTask(fragment));
        WLogger.d(FacePageFragment.TAG, "onUpload end go to upload");
        fragment.verifyStatus.nextState();

        ThreadOperate.runOnUiThread(new HideMaskTask(fragment));
    }

}
