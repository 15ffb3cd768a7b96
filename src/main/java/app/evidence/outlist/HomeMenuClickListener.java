/*
 * Single click handler for the "me" screen's menu that chooses its action from the clicked view's
 * id. Most ids start an activity, either through the fragment's startActivity with getActivity()
 * as the Intent's context or by starting it directly from requireContext(). The help-center id
 * opens WebActivity with a localized title and a fixed address. The avatar id instead configures
 * PictureSelector and sends the picked image to an AvatarSelectCallback bound to the same
 * fragment.
 */
package app.evidence.outlist;

import android.content.pm.ActivityInfo;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.AboutActivity;
import com.alrelio.cloud.ui.activity.MessageActivity;
import com.alrelio.cloud.ui.activity.MyCertificateActivity;
import com.alrelio.cloud.ui.activity.MyInviterActivity;
import com.alrelio.cloud.ui.activity.MyReceiptActivity;
import com.alrelio.cloud.ui.activity.PayRecordActivity;
import com.alrelio.cloud.ui.activity.ProduceEvidenceOnlineActivity;
import com.alrelio.cloud.ui.activity.UserInfoActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.alrelio.cloud.R;

import app.util.PictureImageLoader;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final MeFragment fragment;

    public HomeMenuClickListener(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    public final void onClick(View view) {
        MeFragment meFragment = this.fragment;
        int i = MeFragment.DEFAULT_TAB_INDEX;
        // The view id alone picks the branch, so one instance can serve every menu view; a new
        // menu entry needs a case here as well as this listener set on its view.
        switch (view.getId()) {
            case R.id.fm_about:
                meFragment.startActivity(new Intent(meFragment.getActivity(), AboutActivity.class));
                return;
            case R.id.fm_help_center:
                // requireContext throws IllegalStateException if the fragment is not attached,
                // while the getActivity branches get null in that case.
                Context context = meFragment.requireContext();
                String string = meFragment.getString(R.string.help_center);
                WebActivity.start(context, string, "http://static.helpdocs.example/helpcenter");
                return;
            case R.id.fm_inviter:
                meFragment.startActivity(new Intent(meFragment.getActivity(), MyInviterActivity.class));
                return;
            case R.id.fm_my_purchase_record:
                meFragment.startActivity(new Intent(meFragment.getActivity(), PayRecordActivity.class));
                return;
            case R.id.fm_notification:
                meFragment.startActivity(new Intent(meFragment.getActivity(), MessageActivity.class));
                return;
            // The avatar is picked and cropped in one flow: single selection with direct return,
            // camera allowed, a square 1:1 crop under a circular dimmed layer, then compression.
            case R.id.imageViewAvatar: {
                // Lazily create the shared image engine
                if (PictureImageLoader.instance == null) {
                    // Double-checked locking: the outer test skips the class lock once the loader
                    // exists, and this inner test stops two threads that both saw null from each
                    // creating a loader.
                    synchronized (PictureImageLoader.class) {
                        if (PictureImageLoader.instance == null) {
                            PictureImageLoader.instance = new PictureImageLoader();
                        }
                    }
                }
                // Open the picture selector for the avatar. The settings go into the config before
                // the picker is launched by forResult.
                PictureSelector.create(meFragment).openGallery(PictureMimeType.ofImage())
                        .imageEngine(PictureImageLoader.instance)
                        .imageSpanCount(4)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isDisplayOriginalSize(true)
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(true)
                        .isPreviewImage(false)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .isEnableCrop(true)
                        .isCompress(true)
                        .compressQuality(80)
                        .withAspectRatio(1, 1)
                        .hideBottomControls(false)
                        .circleDimmedLayer(true)
                        .showCropFrame(false)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)
                        .rotateEnabled(true)
                        .scaleEnabled(true)
                        .forResult(new AvatarSelectCallback(meFragment));
                return;
            }
            case R.id.ll_my_certificate:
                Context certificateContext = meFragment.requireContext();
                certificateContext.startActivity(new Intent(certificateContext, MyCertificateActivity.class));
                return;
            case R.id.ll_my_evidence:
                Context evidenceContext = meFragment.requireContext();
                Intent intent = new Intent(evidenceContext, ProduceEvidenceOnlineActivity.class);
                // The value 1 is stored as an int extra, so the receiver has to read it with
                // getIntExtra and not with a long or string getter.
                intent.putExtra("KEY_EVIDENCE", 1);
                evidenceContext.startActivity(intent);
                return;
            case R.id.ll_my_receipt:
                Context receiptContext = meFragment.requireContext();
                receiptContext.startActivity(new Intent(receiptContext, MyReceiptActivity.class));
                return;
            // Opens the same UserInfoActivity as the verified branch of the auth-status listener,
            // but without any auth check.
            case R.id.fm_user_info_item:
                meFragment.startActivity(new Intent(meFragment.getActivity(), UserInfoActivity.class));
                return;
            // Ids with no case are ignored without any feedback.
            default:
                return;
        }
    }
}
