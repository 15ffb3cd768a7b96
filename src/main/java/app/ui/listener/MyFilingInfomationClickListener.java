/*
 * Routes clicks from the filing information screen by view id. Two buttons open template documents
 * through the screen's presenter, five buttons open the EasyPhotos album picker with a different
 * number each, and the commit button submits the filing. All state lives on the activity; the
 * listener only keeps a reference to it.
 */
package app.ui.listener;

import android.view.View;

import app.mvp.presenter.MyFilingPresenter;
import app.util.ImageEngine;

import com.alrelio.cloud.ui.activity.MyFilingInfomationActivity;
import com.alrelio.cloud.R;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.setting.Setting;

import kotlin.jvm.internal.Intrinsics;

public final class MyFilingInfomationClickListener implements View.OnClickListener {

    private final MyFilingInfomationActivity activity;

    public MyFilingInfomationClickListener(MyFilingInfomationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyFilingInfomationActivity owner = this.activity;
        int i = MyFilingInfomationActivity.zeroValue;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // One instance can be set on all of these views, because the branch is chosen from the
        // clicked view's id.
        switch (view.getId()) {
            // Passes the activity and a fixed template address to the presenter's
            // jumpUriByBrowser.
            case R.id.downTemplatePersonalAttorney:
                ((MyFilingPresenter) owner.presenter)
                    .jumpUriByBrowser(owner, "https://storage.example"
                        + "/static/cunzhengzhongxin/%E6%8E%88%E6%9D%83%E5%A7%94%E6%89%98%E4%B9"
                        + "%A6.docx");

                break;
            // Same call as above, with the second template address.
            case R.id.downTemplatePersonalProve:
                ((MyFilingPresenter) owner.presenter)
                    .jumpUriByBrowser(owner, "https://storage.example"
                        + "/static/cunzhengzhongxin/%E6%B3%95%E5%AE%9A%E4%BB%A3%E8%A1"
                        + "%A8%E4%BA%BA%E8%BA%AB%E4%BB%BD%E8%AF%81%E6%98%8E.docx");

                break;
            // The five picker buttons share the same setup. Only the number passed to start differs:
            // license 1, attorney 2, id card 3, certificate 4, personal proof 0.
            case R.id.tvAddAttorney:
                // Each picker is built with the activity as host, two true flags and the shared
                // ImageEngine instance.
                AlbumBuilder selectionModel_2 =
                    EasyPhotos.createAlbum(owner, true, true, ImageEngine.getInstance());
                // This static field is set again on every click, after the model is built and
                // before start is called.
                Setting.fileProviderAuthority = "com.alrelio.cloud.fileprovider";

                selectionModel_2.start(2);

                break;
            case R.id.tvAddCertificate:
                AlbumBuilder selectionModel_3 =
                    EasyPhotos.createAlbum(owner, true, true, ImageEngine.getInstance());
                Setting.fileProviderAuthority = "com.alrelio.cloud.fileprovider";

                selectionModel_3.start(4);

                break;
            case R.id.tvAddIdCard:
                AlbumBuilder selectionModel_4 =
                    EasyPhotos.createAlbum(owner, true, true, ImageEngine.getInstance());
                Setting.fileProviderAuthority = "com.alrelio.cloud.fileprovider";

                selectionModel_4.start(3);

                break;
            case R.id.tvAddLicense:
                AlbumBuilder selectionModel_5 =
                    EasyPhotos.createAlbum(owner, true, true, ImageEngine.getInstance());
                Setting.fileProviderAuthority = "com.alrelio.cloud.fileprovider";

                selectionModel_5.start(1);

                break;
            // The loading indicator is shown before submitting. If submitFiling returns false it
            // is hidden again at once; a true result leaves it shown.
            case R.id.tvCommit:
                owner.showLoading(true);

                if (!owner.submitFiling()) {
                    owner.showLoading(false);
                }

                break;
            case R.id.tvPersonProve:
                AlbumBuilder selectionModel = EasyPhotos.createAlbum(owner, true, true, ImageEngine.getInstance());
                Setting.fileProviderAuthority = "com.alrelio.cloud.fileprovider";

                selectionModel.start(0);

                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }

}
