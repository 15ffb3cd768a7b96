/*
 * Builds the home screen of evidence-collection entries: seven menu tiles get an icon, a title and
 * sometimes a description, and a header shows login and membership state. initData fills the tiles
 * and attaches this fragment as the click listener. onResume calls refreshUserState so the header
 * follows the current login and cached user info. onClick first sends users who are not logged in
 * to LogInActivity, then opens the activity or web page matching the tapped view's id. The
 * fragment registers with EventBus in initPresenter and unregisters in onDestroy.
 */
package app.evidence.outlist

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.base.BaseFragment
import app.base.Event
import b.z.AppHelper
import com.alrelio.cloud.R as CloudR
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.ui.activity.CreatePhotoEvidenceActivity
import com.alrelio.cloud.ui.activity.CreateVideoRecordingActivity
import com.alrelio.cloud.ui.activity.CreateWeiXinEvidenceActivity
import com.alrelio.cloud.ui.activity.LogInActivity
import com.alrelio.cloud.ui.activity.MyCertificateActivity
import com.alrelio.cloud.ui.activity.RealNameVerificationActivity
import com.alrelio.cloud.ui.activity.StartPhoneRecordingActivity
import com.alrelio.cloud.ui.activity.StartWebRecordingActivity
import com.alrelio.cloud.ui.activity.UserInfoActivity
import com.alrelio.cloud.ui.activity.WebActivity
import com.alrelio.cloud.ui.view.FzAlertDialog
import com.alrelio.cloud.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment(), View.OnClickListener {
    
    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initView() {

    }

    override fun initData() {
        // Every tile holds children with the same ids (mi_icon_iv, mi_name_tv, mi_desctv), so each
        // child is looked up inside its tile view rather than the whole fragment view, which would
        // return the first match only.
        val view1 = requireView().findViewById<View>(CloudR.id.fh_menu1)
        view1.findViewById<ImageView>(CloudR.id.mi_icon_iv).setImageResource(R.drawable.phone_img)
        view1.findViewById<TextView>(CloudR.id.mi_name_tv).text = "手机录屏存证"
        view1.findViewById<TextView>(CloudR.id.mi_desctv).text = "微信聊天记录录屏、指定APP操作录屏"
        val view2 = requireView().findViewById<View>(CloudR.id.fh_menu2)
        view2.findViewById<ImageView>(CloudR.id.mi_icon_iv).setImageResource(R.drawable.video_img)
        view2.findViewById<TextView>(CloudR.id.mi_name_tv).text = "单方视频存证"
        view2.findViewById<TextView>(CloudR.id.mi_desctv).text = "录音录像遗嘱存证"
        val view3 = requireView().findViewById<View>(CloudR.id.fh_menu3)
        view3.findViewById<ImageView>(CloudR.id.mi_icon_iv).setImageResource(R.drawable.wechat_img)
        view3.findViewById<TextView>(CloudR.id.mi_name_tv).text = "公众号取证"
        view3.findViewById<TextView>(CloudR.id.mi_desctv).text = "微博等网页录屏存证"

        // The second row uses ids fh_menu21 and fh_menu22; the tiles are filled in the order the
        // layout ids are named, not in visual order.
        val view21 = requireView().findViewById<View>(CloudR.id.fh_menu21)
        view21.findViewById<ImageView>(CloudR.id.mi_icon_iv).setImageResource(R.drawable.photo_img)
        view21.findViewById<TextView>(CloudR.id.mi_name_tv).text = "图片取证"
        view21.findViewById<TextView>(CloudR.id.mi_desctv).text = "录音录像遗嘱存证"

        val view22 = requireView().findViewById<View>(CloudR.id.fh_menu22)
        view22.findViewById<ImageView>(CloudR.id.mi_icon_iv)
            .setImageResource(R.drawable.computer_img)
        view22.findViewById<TextView>(CloudR.id.mi_name_tv).text = "网页录屏存证"
        view22.findViewById<TextView>(CloudR.id.mi_desctv).text = "微博等网页录屏存证"
        // Tiles fh_menu5 and fh_menu6 get only an icon and a name; their description view keeps
        // whatever the layout gives it.
        val view5 = requireView().findViewById<View>(CloudR.id.fh_menu5)
        view5.findViewById<ImageView>(CloudR.id.mi_icon_iv).setImageResource(R.drawable.file_img2)
        view5.findViewById<TextView>(CloudR.id.mi_name_tv).text = "申请证书"
        val view6 = requireView().findViewById<View>(CloudR.id.fh_menu6)
        view6.findViewById<ImageView>(CloudR.id.mi_icon_iv).setImageResource(R.drawable.file_img1)
        view6.findViewById<TextView>(CloudR.id.mi_name_tv).text = "存证校验"

        // Ten views share this fragment as their listener, seven tiles plus three header views,
        // and onClick tells them apart by id alone.
        requireView().findViewById<View>(CloudR.id.fh_menu1).setOnClickListener(this)
        requireView().findViewById<View>(CloudR.id.fh_menu2).setOnClickListener(this)
        requireView().findViewById<View>(CloudR.id.fh_menu3).setOnClickListener(this)
        requireView().findViewById<View>(CloudR.id.fh_menu21).setOnClickListener(this)
        requireView().findViewById<View>(CloudR.id.fh_menu22).setOnClickListener(this)
        requireView().findViewById<View>(CloudR.id.fh_menu5).setOnClickListener(this)
        requireView().findViewById<View>(CloudR.id.fh_menu6).setOnClickListener(this)
        requireView().findViewById<TextView>(CloudR.id.fh_desctv).setOnClickListener(this)
        requireView().findViewById<ImageView>(CloudR.id.fh_login_iv).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(CloudR.id.fh_user_info_item).setOnClickListener(this)

    }

    override fun initPresenter() {
        EventBus.getDefault().register(this)
    }

    /**
     * Picks the login icon and header text from AppHelper.isLoggedIn(), then, when logged in, the
     * membership badge from FzApp's cached userInfo.
     */
    fun refreshUserState() {
        val isLogged = AppHelper.isLoggedIn()
        if (isLogged) {
            //已登录
            requireView().findViewById<ImageView>(CloudR.id.fh_login_iv).visibility = View.GONE
            // Authenticated users see their full name, e.g. fullName "X" gives "Hi X 已认证";
            // logged-in but unauthenticated users see a generic greeting.
            if (FzApp.getInstance().isAuthenticated) {
                requireView().findViewById<TextView>(CloudR.id.fh_desctv).text =
                    StringBuilder("Hi ").append(FzApp.getInstance().userInfo.fullName)
                        .append(" 已认证").toString()
            } else {
                requireView().findViewById<TextView>(CloudR.id.fh_desctv).text = "Hi 新用户"
            }

            val data = FzApp.getInstance().userInfo
            // Without cached user info the membership badge is hidden and the method returns
            // early, skipping the membership check below.
            if (data == null) {
                AppHelper.setVisible(requireView().findViewById(CloudR.id.fh_member_tv), false)
                return
            }
            // TextUtils.isEmpty treats null and "" alike, so the badge is shown only for a
            // non-empty membership string, which becomes its text.
            if (TextUtils.isEmpty(data.membership)) {
                AppHelper.setVisible(requireView().findViewById(CloudR.id.fh_member_tv), false)
            } else {
                AppHelper.setVisible(requireView().findViewById(CloudR.id.fh_member_tv), true)
                requireView().findViewById<TextView>(CloudR.id.fh_member_tv).text = data.membership
            }

        } else {
            //未登录
            requireView().findViewById<ImageView>(CloudR.id.fh_login_iv).visibility = View.VISIBLE
            // This branch leaves the membership badge untouched, so it keeps the visibility it
            // last had.
            requireView().findViewById<TextView>(CloudR.id.fh_desctv).setText(R.string.log_in_now)
        }
    }


    override fun onResume() {
        super.onResume()
        // Running on each resume means returning from login or profile screens shows the current
        // state without any event being posted.
        refreshUserState()
    }

    /**
     * v may be null, giving a null id that matches no branch, so such a call can at most open
     * LogInActivity.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        // The login gate comes before any id check, so no tile or header view opens anything but
        // LogInActivity for a logged-out user.
        if (!AppHelper.isLoggedIn()) {
            LogInActivity.start(requireContext())
            return
        }
        if (id == R.id.fh_menu1) {
            // When screenRecordState is 1 or 2, a confirm dialog is shown instead of opening
            // StartPhoneRecordingActivity. Its buttons use AppActionClickListener and
            // EmptyClickListener.
            if (FzApp.getInstance().screenRecordState == 1 || FzApp.getInstance().screenRecordState == 2) {
                val dialog: FzAlertDialog = FzAlertDialog.Builder(requireContext())
                    .setTitle(R.string.tips)
                    .setMessage("正在录屏中,是否停止录屏")
                    .setOkText(getString(R.string.confirm))
                    .setOkListener(AppActionClickListener)
                    .setCancelText(getString(R.string.not_now))
                    .setCancelListener(EmptyClickListener.INSTANCE)
                    .build()
                dialog.show()
            } else {
                // Any other screenRecordState value, including the default, opens the phone
                // recording start screen directly.
                requireContext().startActivity(
                    Intent(
                        requireContext(),
                        StartPhoneRecordingActivity::class.java
                    )
                )
            }
        } else if (id == R.id.fh_menu2) {
            startActivity(
                Intent(
                    requireActivity(),
                    CreateVideoRecordingActivity::class.java
                )
            )
        } else if (id == R.id.fh_menu21) {
            startActivity(
                Intent(
                    requireActivity(),
                    CreatePhotoEvidenceActivity::class.java
                )
            )
        }else if (id == R.id.fh_menu22){
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    StartWebRecordingActivity::class.java
                )
            )
        } else if (id == R.id.fh_menu3) {
            requireContext().startActivity(Intent(
                requireContext(),
                CreateWeiXinEvidenceActivity::class.java
            ))
        } else if (id == R.id.fh_menu5) {
            requireContext().startActivity(
                Intent(
                    requireContext(),
                    MyCertificateActivity::class.java
                )
            )
        } else if (id == R.id.fh_menu6) {
            // fh_menu6 opens no native screen; it loads a fixed static page in WebActivity titled
            // with the evidence_check string.
            val title: String =
                getString(R.string.evidence_check)
            WebActivity.start(requireContext(), title, "http://static.example/zxinchain")
        } else if (id == R.id.fh_login_iv || id == R.id.fh_desctv || id == R.id.fh_user_info_item) {
            if (AppHelper.isLoggedIn()) {
                val data = FzApp.getInstance().userInfo

                // An authStatus of 0 opens real-name verification with arguments 0L and null; a
                // null userInfo or any other status opens UserInfoActivity instead.
                if (data != null && data.authStatus == 0) {
                    RealNameVerificationActivity.start(requireContext(), 0L, null)
                } else {
                    requireContext().startActivity(
                        Intent(
                            requireContext(),
                            UserInfoActivity::class.java
                        )
                    )
                }
            } else {
                // Reached only if the login state changes between the gate above and this check.
                LogInActivity.start(requireContext())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(ARG_PARAM1)
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        const val defaultCode = 0

    }

    /**
     * Delivered on the main thread for any posted app.base.Event; the body takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event) {
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops further deliveries and drops the default
        // EventBus's reference to this fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
