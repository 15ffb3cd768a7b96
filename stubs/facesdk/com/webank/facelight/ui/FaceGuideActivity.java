// Stands in for the WebANK face SDK's consent (guide) page: the state its listeners read; no SDK layout here.
package com.webank.facelight.ui;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.webank.facelight.process.FaceVerifyControl;

public class FaceGuideActivity extends Activity {
    public FaceVerifyControl control = new FaceVerifyControl();
    /** Set when the page leaves for the next page, so leaving is not taken as a cancel. */
    public boolean leaving;
    public CheckBox protocolCheckBox;
    public View confirmButton;
    public int protocolClickCount;
    /** "custom" selects the custom button drawables. */
    public String protocolStyle = "";
}
