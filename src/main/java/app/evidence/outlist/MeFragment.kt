/*
 * Builds the profile tab. initView labels five menu rows through IconItemHolder and sends taps on
 * ten views, including those rows and the avatar, to one HomeMenuClickListener; the state label
 * gets AuthStatusClickListener. initData fills the name and verification label from FzApp's
 * current user. initPresenter then asks the presenter for the unread message count, and
 * handleUnreadMessageCountRsp relabels the notification row with it.
 */
package app.evidence.outlist

import android.view.View
import android.widget.TextView
import app.base.BasePresenterFragment
import app.mvp.presenter.HomeMePresenter
import app.ui.check.IconItemHolder
import b.z.AppHelper
import com.alrelio.cloud.R
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.rsp.UnReadMsgCountRsp
import com.alrelio.cloud.ui.mvp.contract.HomeMeContract

/**
 * The "me" tab: the user header (avatar, name, real-name state) and the menu of the user's
 * records and settings. HomeMenuClickListener handles the taps.
 */
class MeFragment : BasePresenterFragment<HomeMePresenter>(), HomeMeContract.View {

    companion object {
        const val DEFAULT_TAB_INDEX = 3
    }

    override fun getLayoutId(): Int = R.layout.fragment_me

    override fun createPresenter(): HomeMePresenter = HomeMePresenter()

    override fun initView() {
        val root = requireView()
        // Every row is built with the same trailing 0; relabeling a row later means building a new
        // holder on the same view, as handleUnreadMessageCountRsp does.
        IconItemHolder(root.findViewById(R.id.fm_notification), getString(R.string.message), 0)
        IconItemHolder(root.findViewById(R.id.fm_my_purchase_record), getString(R.string.pay_record), 0)
        IconItemHolder(root.findViewById(R.id.fm_inviter), getString(R.string.my_inviter), 0)
        IconItemHolder(root.findViewById(R.id.fm_help_center), getString(R.string.help_center), 0)
        IconItemHolder(root.findViewById(R.id.fm_about), getString(R.string.about_us), 0)
        AppHelper.setOnClick(
            HomeMenuClickListener(this), root.findViewById(R.id.fm_about), root.findViewById(R.id.fm_help_center),
            root.findViewById(R.id.fm_inviter), root.findViewById(R.id.fm_my_purchase_record),
            root.findViewById(R.id.fm_notification), root.findViewById(R.id.imageViewAvatar),
            root.findViewById(R.id.ll_my_certificate), root.findViewById(R.id.ll_my_evidence),
            root.findViewById(R.id.ll_my_receipt), root.findViewById(R.id.fm_user_info_item)
        )
        root.findViewById<View>(R.id.fm_state_tv).setOnClickListener(AuthStatusClickListener(this))
    }

    override fun initData() {
        showUserInfo()
    }

    override fun initPresenter() {
        super.initPresenter()
        loadUnreadCount()
    }

    fun showUserInfo() {
        // Returns without effect when the view is gone, so it can be called after the fragment's
        // view has been destroyed.
        val root = view ?: return
        val user = FzApp.getInstance().getUserInfo()
        root.findViewById<TextView>(R.id.fm_name_tv).text =
            if (user == null) getString(R.string.no_login_now) else user.fullName.ifEmpty { user.phoneNumber }
        root.findViewById<TextView>(R.id.fm_state_tv).text =
            if (FzApp.getInstance().isAuthenticated) "已认证" else getString(R.string.real_name_verification)
    }

    fun loadUnreadCount() {
        // No count is requested when logged out or before the presenter exists.
        if (AppHelper.isLoggedIn() && presenter != null) {
            presenter.getUnreadMessageCount()
        }
    }

    override fun handleUnreadMessageCountRsp(rsp: UnReadMsgCountRsp) {
        val title = getString(R.string.message)
        // A positive count is appended in brackets, so 3 unread gives the title followed by "
        // (3)"; zero or less leaves the plain title.
        IconItemHolder(requireView().findViewById(R.id.fm_notification), if (rsp.data > 0) "$title (${rsp.data})" else title, 0)
    }

    /**
     * Left empty, so this tab shows no loading state for the count request.
     */
    override fun showLoadingView(isLoading: Boolean) {
    }
}
