/*
 * Copies the template download address to the clipboard instead of downloading it; the listener
 * holds no state, so one shared instance serves every button.
 */
package app.ui.listener;

import android.view.View;

/**
 * 批量网页取证页面, 模版下载点击监听
 */
public final class StartBatchTemplateDownloadClick implements View.OnClickListener {
    public static final StartBatchTemplateDownloadClick instance = new StartBatchTemplateDownloadClick();

    @Override
    public final void onClick(View v) {
        b.z.AppHelper.copyText("https://storage.example/static/cunzhengzhongxin/%E6%89%B9%E9%87%8F%E7%BD%91%E9%A1%B5%E5%8F%96%E8%AF%81%E5%AF%BC%E5%85%A5%E6%A8%A1%E7%89%88.xls");
    }
}
