/*
 * A stateless shared click handler that hands one fixed URL string to AppHelper.copyText on each
 * click and ignores which view was clicked.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;

public final class DownloadMaterialListener implements View.OnClickListener {
    public static final DownloadMaterialListener INSTANCE = new DownloadMaterialListener();

    @Override
    public final void onClick(View it) {
        b.z.AppHelper.copyText("https://files.example/static/cunzhengzhongxin/%E5%85%AC%E8%AF%81%E6%9D%90%E6%96%99%E6%B8%85%E5%8D%95.rar");
    }
}
