package app.evidence.outlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alrelio.cloud.ui.activity.AboutActivity;
import com.alrelio.cloud.ui.activity.MessageActivity;
import com.alrelio.cloud.ui.activity.MyCertificateActivity;
import com.alrelio.cloud.ui.activity.MyInviterActivity;
import com.alrelio.cloud.ui.activity.MyReceiptActivity;
import com.alrelio.cloud.ui.activity.PayRecordActivity;
import com.alrelio.cloud.ui.activity.ProduceEvidenceOnlineActivity;
import com.alrelio.cloud.ui.activity.UserInfoActivity;
import com.alrelio.cloud.ui.activity.WebActivity;
import com.luck.picture.lib.PictureCustomCameraActivity;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.alrelio.cloud.R;

import java.lang.ref.WeakReference;

import app.util.PictureImageLoader;

/**
 * One click handler for the whole menu, dispatching on the clicked view's id. Ids not listed do
 * nothing.
 */
public final class HomeMenuClickListener implements View.OnClickListener {
    public final MeFragment fragment;

    public HomeMenuClickListener(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    public final void onClick(View view) {
        MeFragment meFragment = this.fragment;
        int i = MeFragment.DEFAULT_TAB_INDEX;
        switch (view.getId()) {
            case R.id.fm_about:
                meFragment.startActivity(new Intent(meFragment.getActivity(), AboutActivity.class));
                return;
            case R.id.fm_help_center:
                Context context = meFragment.requireContext();
                String string = meFragment.getString(R.string.help_center);
                // Opens the help centre in a web page titled with the localized string.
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
            // Avatar tap: sets up the picture-selection config and opens the picker for this
            // fragment.
            case R.id.imageViewAvatar: {
                // Open the picture selector for the avatar
                e.j.a.a.l0 selector = new e.j.a.a.l0(meFragment);
                e.j.a.a.k0 model = new e.j.a.a.k0(selector, 1);
                // Lazily create the shared image engine
                if (PictureImageLoader.instance == null) {
                    synchronized (PictureImageLoader.class) {
                        if (PictureImageLoader.instance == null) {
                            PictureImageLoader.instance = new PictureImageLoader();
                        }
                    }
                }
                PictureImageLoader imageLoader = PictureImageLoader.instance;
                // The image engine is a static on the config class, so it is replaced only when it
                // is not already this loader.
                if (PictureSelectionConfig.s1 != imageLoader) {
                    PictureSelectionConfig.s1 = imageLoader;
                }
                // These values go into the model's config before the picker is launched below.
                // Changes must stay ahead of the launch.
                PictureSelectionConfig config = model.a;
                config.F = 4;
                config.n = -1;
                config.W = !config.c;
                config.t = 1;
                config.d = true;
                config.V = false;
                config.h0 = false;
                config.Y = true;
                config.T = true;
                config.m0 = true;
                config.U = true;
                config.K = 80;
                config.G = 1;
                config.H = 1;
                config.Z = false;
                config.u0 = true;
                config.v0 = false;
                config.z = 90;
                config.E = 100;
                config.x0 = true;
                config.y0 = true;
                AvatarResultListener resultListener = new AvatarResultListener(meFragment);
                // The picker opens only when this check is false. Otherwise the tap does nothing.
                if (!e.j.a.a.i1.a_2.u0()) {
                    Activity activity = model.b.a.get();
                    // If the activity is gone or the config is missing, the tap is silently
                    // ignored.
                    if (activity != null && model.a != null) {
                        // Puts the avatar result listener in the static callback slot before the
                        // picker starts.
                        PictureSelectionConfig.t1 = (OnResultCallbackListener) new WeakReference<>(resultListener).get();
                        PictureSelectionConfig startConfig = model.a;
                        startConfig.f1 = true;
                        Intent pickerIntent;
                        // Uses the custom camera when both c and S are set. Otherwise c, then R,
                        // choose among the three selector activities.
                        if (startConfig.c && startConfig.S) {
                            pickerIntent = new Intent(activity, PictureCustomCameraActivity.class);
                        } else {
                            PictureSelectionConfig targetConfig = model.a;
                            pickerIntent = new Intent(activity,
                                    targetConfig.c ? PictureSelectorCameraEmptyActivity.class
                                    : targetConfig.R ? PictureSelectorWeChatStyleActivity.class
                                    : PictureSelectorActivity.class);
                        }
                        WeakReference<Fragment> fragmentRef = model.b.b;
                        Fragment hostFragment;
                        if (fragmentRef != null) {
                            hostFragment = fragmentRef.get();
                        } else {
                            hostFragment = null;
                        }
                        // Launches from the fragment while it is still held. Falls back to the
                        // activity otherwise.
                        if (hostFragment != null) {
                            hostFragment.startActivity(pickerIntent);
                        } else {
                            activity.startActivity(pickerIntent);
                        }
                        // The transition is applied on the activity in both cases, since a
                        // fragment has no pending-transition call.
                        activity.overridePendingTransition(PictureSelectionConfig.r1.b,
                                e.j.a.a.q0.picture_anim_fade_in);
                    }
                }
                return;
            }
            // These entries use requireContext(), which throws if the fragment is detached. The
            // entries above use getActivity(), which may return null.
            case R.id.ll_my_certificate:
                Context certificateContext = meFragment.requireContext();
                certificateContext.startActivity(new Intent(certificateContext, MyCertificateActivity.class));
                return;
            case R.id.ll_my_evidence:
                Context evidenceContext = meFragment.requireContext();
                Intent intent = new Intent(evidenceContext, ProduceEvidenceOnlineActivity.class);
                // Passes KEY_EVIDENCE = 1 to the evidence activity.
                intent.putExtra("KEY_EVIDENCE", 1);
                evidenceContext.startActivity(intent);
                return;
            case R.id.ll_my_receipt:
                Context receiptContext = meFragment.requireContext();
                receiptContext.startActivity(new Intent(receiptContext, MyReceiptActivity.class));
                return;
            case R.id.fm_user_info_item:
                meFragment.startActivity(new Intent(meFragment.getActivity(), UserInfoActivity.class));
                return;
            default:
                return;
        }
    }
}
