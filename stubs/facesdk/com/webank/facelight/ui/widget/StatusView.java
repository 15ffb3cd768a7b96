// Stands in for the WebANK face SDK's status view: no animation; the listener runs on the main thread.
package com.webank.facelight.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.webank.normal.thread.ThreadOperate;

public class StatusView extends View {
    public StatusView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void progressTo(int progress, OnFinishListener listener) {
        ThreadOperate.runOnUiThread(listener::onFinish);
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
