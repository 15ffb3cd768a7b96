/*
 * Runs the main four-page screen: a ViewPager fed by HomeTabAdapter, mirrored by a TabLayout whose
 * custom tab views updateTabState recolors. initPresenter does startup work. On Android P or newer
 * it resumes paid upload tasks, asks the presenter for user and upgrade info, and either reports
 * device and location data or asks for agreement consent; below P it shows a blocking notice.
 * Presenter results come back through HomeContract.View callbacks such as handleSubmitEvidenceRsp.
 * EventBus events in onMessageEvent and intent extras in onNewIntent switch pages and refresh
 * cached fragments. initData registers with EventBus and creates tabAdapter, and onDestroy undoes
 * the registration.
 */
package com.alrelio.cloud.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import b.z.AppHelper
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import app.base.BasePresenterActivity
import app.base.Event
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp
import app.network.ApiClient
import com.alrelio.cloud.task.PendingTask
import com.alrelio.cloud.task.TaskDatabase
import com.alrelio.cloud.task.TaskManager
import app.evidence.outlist.EvidenceTabFragment as EvidenceFragment
import app.evidence.outlist.HomeFragment
import app.evidence.outlist.MeFragment
import app.evidence.outlist.MessageListFragment as MessageFragment
import com.alrelio.cloud.ui.mvp.contract.HomeContract
import app.mvp.presenter.HomePresenter
import app.mvp.presenter.ReportIpInfoCallback
import app.ui.listener.*
import com.alrelio.cloud.ui.view.FzAlertDialog
import app.upload.UploadWorker
import com.alrelio.cloud.work.SecurityReportIntentService
import com.google.android.material.tabs.TabLayout
import com.alrelio.cloud.R
import com.yhao.floatwindow.FloatWindow
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import java.math.RoundingMode
import kotlinx.android.synthetic.main.activity_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter-backed screen implementing the view side of HomeContract; the presenter comes from
 * createPresenter and is reached through presenter?. calls.
 */
class HomeActivity : BasePresenterActivity<HomePresenter>(), HomeContract.View {

    /**
     * Left empty, but its canonical class name is compared with event.message for code 310, so
     * only events aimed at this screen move to the evidence tab.
     */
    companion object {}

    /**
     * Null until initData builds it; pages are reached through it with ?. calls or casts of
     * getItem results.
     */
    private var tabAdapter: HomeTabAdapter? = null
    /**
     * Set from the key_evidence_Id extra in onNewIntent modes 1 and 3, and becomes -1 when that
     * extra is missing.
     */
    var evidenceId: Long = 0
    /**
     * Holds the dialog shown for event 306, so a later 306 event can dismiss the one still on
     * screen before building another.
     */
    private var alertDialog: FzAlertDialog? = null


    /**
     * Indexed by tab position 0..3, the same range getCount allows, so tab.position lookups stay
     * in bounds.
     */
    private val tabIconsSelected = intArrayOf(
        R.drawable.tab_home_blue,
        R.drawable.tab_evidence_blue,
        R.drawable.tab_msg_blue,
        R.drawable.tab_me_blue
    )

    private val tabIconsUnselected = intArrayOf(
        R.drawable.tab_home_gray,
        R.drawable.tab_evidence_gray,
        R.drawable.tab_msg_gray,
        R.drawable.tab_me_gray
    )

    @SuppressLint("RestrictedApi")
    override fun initData() {
        EventBus.getDefault().register(this)

        tabAdapter = HomeTabAdapter(supportFragmentManager, 1)
        viewPager.adapter = tabAdapter
        viewPager.currentItem = 0 // 默认显示首页
        // With four pages, a limit of 3 keeps every created page alive, so fragments in the
        // adapter cache stay attached while other tabs are shown.
        viewPager.offscreenPageLimit = 3
        // Creates one tab per adapter page using getPageTitle, so tabCount below matches getCount.
        tabs.setupWithViewPager(viewPager)

        // 设置标签项
        val tabCount = tabs.tabCount
        if (tabCount > 0) {
            for (i in 0 until tabCount) {
                // Each tab gets a custom view containing tvTab and ivTab; updateTabState casts
                // these lookups, so tabs without this view would fail there.
                val tabView = LayoutInflater.from(this).inflate(R.layout.layout_home_tab_view, null)
                val tvTab = tabAdapter?.getPageTitle(i)
                tabView.findViewById<TextView>(R.id.tvTab).text = tvTab
                tabView.findViewById<ImageView>(R.id.ivTab).setImageResource(tabIconsUnselected[i])
                tabs.getTabAt(i)?.customView = tabView
            }
        }

        // 更新第一个标签项的状态
        updateTabState(tabs.getTabAt(0), true)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Selecting any tab other than the first, or a null tab, opens LogInActivity while
                // AppHelper.isLoggedIn() is false; the tab is still drawn as selected below.
                if ((!AppHelper.isLoggedIn()) && (tab == null || tab.position != 0)) {
                    LogInActivity.start(this@HomeActivity)
                }
                updateTabState(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabState(tab, false)
            }

            // Tapping the current tab again does nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }


    /**
     * Lets content lay out behind the status bar and paints the bar transparent, so each page's
     * background shows under it.
     */
    override fun applyDefaultStatusBar() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        //需要设置这个 flag contentView 才能延伸到状态栏
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Startup entry after the base presenter setup; the daily IP report at the end runs on every
     * Android version, outside the version check.
     */
    override fun initPresenter() {
        super.initPresenter()
        //检查安卓版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            //提示用户升级安卓
            val dismiss = HomeDismissListener(this)
            // Back and outside touches cannot cancel the dialog, so it closes only through its OK
            // button, which then runs HomeDismissListener.
            FzAlertDialog.Builder(this).setTitle(R.string.tips).setTitleText("提示").setOkButton(
                R.string.confirm, null
            ).setMessage("您的安卓版本过低，无法使用本应用。").show().apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setOnDismissListener(dismiss)
            }
        } else {
            // 恢复未完成的任务
            val db = TaskDatabase.getInstance(FzApp.getAppContext())
            val dao = db.taskDao()
            val tasks: List<PendingTask> = dao.queryAllTask()
            for (task in tasks) {
                if (task.taskType == "SJLP") {
                    var msg = "resumeNotCompleteTask: " + task.evidenceId + " hasPaid:" + task.hasPaid() + " taskType:" + task.taskType
                    android.util.Log.d("HomeActivity", msg)
                    com.blankj.utilcode.util.LogUtils.file("HomeActivity", msg)
                    msg = "resumeNotCompleteTask: " + task.name + " " + task.videoPath
                    android.util.Log.d("HomeActivity", msg)
                    com.blankj.utilcode.util.LogUtils.file("HomeActivity", msg)
                    if (task.hasPaid()) {
                        UploadWorker.UploadStarter.start(task.evidenceId)
                    }
                }
            }
            // 获取用户信息
            presenter?.getUserInfo()
            // 获取app升级信息
            presenter?.getAppUpgradeInfo()

            // 用户隐私政策
            if (SPUtils.getInstance().getBoolean("key_agreement")) {
                // 用户已经同意，上报定位、设备信息
                FzApp.getInstance().initUmeng()
                // These calls run only after the key_agreement flag is true; until then the
                // consent dialog below is shown on every start.
                FzApp.getInstance().initLocationManager()
                presenter?.reportDeviceInfo()
                //上报位置信息
                FzApp.getInstance().requestLocation()

            } else {
                // Builds the consent text with two clickable spans whose click handlers get this
                // activity; the spans open nothing unless the dialog's text view handles link
                // clicks.
                val message = SpanUtils()
                    .append("欢迎使用证易达APP，在相关法律法规的要求下，我们制定了")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .append("《“证易达”APP用户服务协议》")
                    .setClickSpan(UserAgreementSpan(this))
                    .setForegroundColor(Color.parseColor("#0072EE"))
                    .append("及")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .append("《“证易达”APP隐私政策》")
                    .setClickSpan(PrivacyClickSpan(this))
                    .setForegroundColor(Color.parseColor("#0072EE"))
                    .append("，请您在使用“证易达”软件及服务之前，请务必审慎阅读、充分理解协议各条款。您点击“同意”视为您已同意上述的全部内容。")
                    .setForegroundColor(Color.parseColor("#333333"))
                    .create()

                // This local dialog shadows the alertDialog field, so an event 306 never dismisses
                // the consent dialog.
                val alertDialog = FzAlertDialog.Builder(this)
                    .setTitleText("用户协议与隐私政策")
                    .setMessage(message)
                    .setOkButton(
                        getString(R.string.agree),
                        HomeAgreementClick(this)
                    )
                    .setCancelButton(
                        getString(R.string.reject),
                        HomeCloseClickListener(this)
                    )
                    .build()
                // Cancelling the dialog (for example with back) goes to HomeCancelListener rather
                // than either button listener.
                alertDialog.setOnCancelListener(HomeCancelListener(this))
                alertDialog.show()
            }
        }


        // 上报ip地址统计信息，每天上报一次
        if (null != presenter) {
            // The saved report time defaults to 0, which is never today, so with no saved time the
            // request is sent; presenter!! is checked just above.
            if (!TimeUtils.isToday(SPUtils.getInstance().getLong("key_report_ip_info", 0))) {
                ApiClient.ApiClientHolder.INSTANCE.api.statisticsIpInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ReportIpInfoCallback(presenter!!))
            }

        }

    }

    /**
     * Handles the server reply to an evidence submission: success either needs payment or is
     * settled, 403003 offers self-payment, and any other failure shows the server message.
     */
    override fun handleSubmitEvidenceRsp(task: PendingTask, response: SubmitEvidenceRsp) {
        if (response.isSuccess) {
            with(response.data) {
                // The security report starts for every successful reply, before the payment
                // decision.
                SecurityReportIntentService.start(this@HomeActivity, parentOrderNumber);
            }
            // A paid flow is needed only when paymentType is neither 0 nor 1 and free is false;
            // for example, paymentType 2 with free false opens the buy page, while paymentType 1
            // goes to the settled branch.
            if (response.data.paymentType != 1 && response.data.paymentType != 0 && !response.data.free) {
                if (response.data == null || response.data.payVO == null || response.data.price == null) {
                    AppHelper.showToast("支付信息为空")
                } else {
                    // 需要支付，跳转购买页面
                    val duration = AppHelper.durationSeconds(task.videoPath)
                    task.evidenceId = response.data.evidenceId
                    // The task keeps its evidenceId while staying unpaid, so the resume loop in
                    // initPresenter will not restart its upload.
                    TaskManager.getInstance().updateTask(task)
                    BuyActivity.startVideoRecord(
                        this,
                        response.data.payVO, response.data.evidenceId, response.data.price,
                        duration
                    )
                }
            } else {
                task.evidenceId = response.data.evidenceId
                // Marking the task paid and saving it before the upload starts lets initPresenter
                // restart the upload after a restart.
                task.markAsPaid()
                TaskManager.getInstance().updateTask(task)
                //提交服务端采证
                UploadWorker.UploadStarter.start(response.data.evidenceId)
                val isFree = response.data.free
                if (isFree) {
                    showEvidenceTab(0, response.data.evidenceId);
                } else {
                    val price = response.data.price
                    val payMode = response.data.paymentType
                    val btnClick = EvidenceResultClickListener(this, response)
                    // Rounds to two decimals with HALF_UP, so 12.345 becomes 12.35 and 12.344
                    // becomes 12.34; toPlainString keeps the text free of exponent notation.
                    val finalAmount = price.setScale(2, RoundingMode.HALF_UP)
                    // payMode 1 chooses the merchant-balance text; any other non-free value that
                    // reaches here (0) chooses the monthly text.
                    val msg =
                        if (payMode == 1) getString(
                            R.string.msg_will_pay_with_merchant_balance,
                            finalAmount.toPlainString()
                        ) else getString(
                            R.string.msg_will_pay_with_merchant_balance_monthly,
                            finalAmount.toPlainString()
                        )
                    FzAlertDialog.Builder(this)
                        .setTitleText("")
                        .setMessage(msg)
                        .setCancelable(true)
                        .setOkButton("我知道了", btnClick)
                        .build().show()
                }
            }
        } else if (response.code != null && response.code == 403003) {
            //余额不足，请自己付款
            val listenerComplete = PhoneScreenRecordingSubmitListener(this, task)
            val listenerContact = HomeContactClickListener(this)

            FzAlertDialog.Builder(this)
                .setTitleText("")
                .setMessage("很抱歉商户账户余额不足，无法扣款，请联系管理员或者客服.")
                .setCancelable(true)
                .setOkButton("我自己付款", listenerComplete)
                .setCancelButton("联系客服", listenerContact)
                .build().show()
        } else {
            // Every other failure, with any code other than 403003, only shows the server message.
            AppHelper.showToast(response.message)
        }
    }

    override fun handleUserInfoChange() {
        // Called when user info changes; it pushes the change into whichever pages are already
        // cached.
        tabAdapter?.refreshFragments()
    }

    override fun showLoadingView(show: Boolean) {
        showLoading(show)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun initView() {

        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayOptions(6, 7)
        }
        setTitle(R.string.alrelio_cloud)
        //隐私
        var isAgreementSubmitted: Boolean = SPUtils.getInstance().getBoolean("key_agreement");
        // Starts with light status-bar icons, which suits pages 0 and 3; updateTabState switches
        // them as tabs change.
        BarUtils.setStatusBarLightMode(this, false)
    }

    private var lastBackPressTime: Long = 0

    /**
     * The first press stores its time and shows a toast; a press within 2000 ms exits. With the
     * first press at 10000 ms, a press at 11500 exits (diff 1500), while a press at 12500 (diff
     * 2500) shows the toast again and resets the time. Because the start value is 0, the first
     * press always shows the toast.
     */
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressTime < 2000) {
            // 双击
            super.onBackPressed()
        } else {
            lastBackPressTime = currentTime
            // 提示再按一次退出的消息
            AppHelper.showToast("再按一次将退出证易达")
        }
    }

    override fun onDestroy() {
        // This pairs with EventBus.getDefault().register(this) in initData, so this activity is not kept once
        // destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * 消息处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event) {
        // Event codes 307 and 312 both reload user info and refresh pages, and 312 also reloads
        // upgrade info; 308 does nothing.
        when (event.code) {
            307 -> {
                presenter?.getUserInfo()
                tabAdapter?.refreshFragments()
            }
            312 -> {
                presenter?.getAppUpgradeInfo()
                // 重新获取用户信息，刷新
                presenter?.getUserInfo()
                tabAdapter?.refreshFragments()
            }
            308 -> {
            }
            309 -> {
                // 提交任务
                val lastTask = TaskManager.getInstance().getLastTask()
                // Submits with mode 1 only when the event message equals the video path of the
                // last stored task.
                if (event.message == lastTask?.videoPath && null != presenter) {
                    presenter?.submitPhoneScreenRecording(lastTask, 1)
                }
            }
            310 -> {
                if (event.message == HomeActivity.Companion::class.java.canonicalName) {
                    // event.data must be a Long here; only positive ids move to the evidence tab
                    // and open the folder picker.
                    val evidenceId = event.data as Long
                    if (evidenceId > 0) {
                        showEvidenceTab(0, evidenceId)
                    }
                }
            }

            323 -> {
                finish()
            }
            // Hides the floating window, replaces any dialog still showing, and offers save,
            // preview and restart actions for the finished recording.
            306 -> {
                // 录屏任务完成回调
                FloatWindow.get().hide()
                if (alertDialog != null && alertDialog!!.isShowing) {
                    alertDialog!!.dismiss()
                }
                alertDialog = FzAlertDialog.Builder(this)
                    .setTitleText(getString(R.string.generate_evidence_success))
                    .setMessage(getString(R.string.msg_save_phone_recording))
                    .setOkButton(R.string.save_evidence, PhoneScreenRecordingClickListener(this))
                    .setCenterButton(getString(R.string.preview), VideoPlayClickListener(this, event))
                    .setCancelButton(getString(R.string.restart), HomeScreenCaptureClick(this))
                    .show()
            }

        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (null == intent) {
            return
        }

        // 从其他事件跳转过来的,
        val mode = intent.getIntExtra("key_mode", -1)
        // Modes 1 to 4 return early, so KEY_TAB_INDEX is read only when key_mode is missing (-1)
        // or has another value.
        when (mode) {
            1 -> {
                evidenceId = intent.getLongExtra("key_evidence_Id", -1)
                // Without authentication the face-verify dialog is shown and the evidence tab is
                // not opened; otherwise only a positive id opens it.
                if (!FzApp.getInstance().isAuthenticated()) {
                    FzAlertDialog.Builder(this).setTitle(R.string.tips).setMessage(
                        getString(R.string.msg_to_complete_face_verify)
                    ).setOkButton(
                        getString(R.string.verify),
                        RealNameVerificationClickListener(this)
                    ).setCancelButton(R.string.cancel, HomeRecordClickListener(this)).show()
                } else {
                    if (evidenceId > 0) {
                        showEvidenceTab(0, evidenceId)
                    }
                }
                return
            }
            2 -> {
                showEvidenceTab(2, 0)
                return
            }
            3 -> {
                evidenceId = intent.getLongExtra("key_evidence_Id", -1)
                // Unlike mode 1, this calls showEvidenceTab even when the id is missing, which
                // passes -1 as the moving evidence id.
                showEvidenceTab(0, evidenceId)
                return
            }
            4 -> {
                if (null != viewPager) {
                    viewPager.currentItem = 1
                }
                (tabAdapter?.getItem(1) as EvidenceFragment).setTabSelected(true)
                return
            }
        }
        val index = intent.getIntExtra("KEY_TAB_INDEX", -1)
        // Only negative indexes are rejected here.
        if (index >= 0 && null != viewPager) {
            viewPager.currentItem = index
        }
    }

    override fun onResume() {
        super.onResume()
        // While AppHelper.isLoggedIn() is false, every resume returns the pager to the first tab, so a page
        // chosen in onTabSelected does not stay on screen.
        if (!AppHelper.isLoggedIn()) {
            viewPager.currentItem = 0
        }
    }

    override fun createPresenter(): HomePresenter? {
        return HomePresenter()
    }

    /**
     * Pages 0 and 3 use light status-bar icons and pages 1 and 2 dark ones. The text color and
     * icon switch between the selected and unselected sets for the tab's position. The casts rely
     * on the custom view set in initData.
     */
    @SuppressLint("RestrictedApi", "ResourceAsColor")
    private fun updateTabState(tab: TabLayout.Tab?, selected: Boolean) {
        if (tab != null) {
            if (tab.position == 0 || tab.position == 3) {
                BarUtils.setStatusBarLightMode(this, false)
            } else {
                BarUtils.setStatusBarLightMode(this, true)
            }

            val tvTab = tab.customView?.findViewById<View>(R.id.tvTab) as TextView
            val ivTab = tab.customView?.findViewById<View>(R.id.ivTab) as ImageView

            if (selected) {
                tvTab.setTextColor(resources.getColor(R.color.text_color_blue_1));
                ivTab.setImageResource(tabIconsSelected[tab.position])
            } else {
                ivTab.setImageResource(tabIconsUnselected[tab.position])
                tvTab.setTextColor(resources.getColor(R.color.text_color_gray_666666));
            }
        }
    }

    /**
     * Always moves the pager to page 1. With i == 0, the evidence page shows its inner tab 1, the
     * file list receives evidenceId as the evidence to move, and its folder selector opens. Any
     * other i only calls setTabSelected(false).
     */
    fun showEvidenceTab(i: Int, evidenceId: Long) {
        if (null != viewPager) {
            viewPager.currentItem = 1
        }
        val fragment = tabAdapter?.getItem(1) as EvidenceFragment
        if (i == 0) {
            fragment.currentTab = 1
            fragment.setTabSelected(true)
            val notaryFragment = fragment.fileListFragment
            notaryFragment?.movingEvidenceId = evidenceId
            notaryFragment?.folderSelectorDialog?.show()
        } else {
            fragment.setTabSelected(false)
        }
    }

    /**
     * Four-page adapter that keeps one fragment per position in mFragmentsCache, so getItem,
     * showEvidenceTab and refreshFragments all reach the same instance.
     */
    class HomeTabAdapter(fm: FragmentManager, behavior: Int) :
        FragmentPagerAdapter(fm, behavior) {
        private val mFragmentsCache: SparseArray<Fragment> = SparseArray<Fragment>()
        override fun getCount(): Int {
            return 4
        }

        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> {
                    return FzApp.getInstance().getString(R.string.home_page)
                }
                1 -> {
                    return FzApp.getInstance().getString(R.string.evidence_home)
                }
                2 -> {
                    return FzApp.getInstance().getString(R.string.message)
                }
                3 -> {
                    return FzApp.getInstance().getString(R.string.personal_center)
                }
            }
            return null
        }

        override fun getItem(position: Int): Fragment {
            // A cached fragment is returned as is, so getItem called from this activity does not
            // create a second instance.
            if (null != mFragmentsCache.get(position)) {
                return mFragmentsCache.get(position)
            }
            when (position) {
                0 -> {
                    val fragment = HomeFragment()
                    val bundle = Bundle()
                    // The home page gets its position under param1, while the other pages use
                    // KEY_TAB_INDEX.
                    bundle.putString("param1", position.toString())
                    fragment.arguments = bundle
                    mFragmentsCache.put(position, fragment)
                    return fragment
                }
                1 -> {
                    val fragment = EvidenceFragment()
                    val bundle = Bundle()
                    bundle.putString("KEY_TAB_INDEX", position.toString())
                    fragment.arguments = bundle
                    mFragmentsCache.put(position, fragment)
                    return fragment
                }
                2 -> {
                    val fragment = MessageFragment()
                    val bundle = Bundle()
                    bundle.putString("KEY_TAB_INDEX", position.toString())
                    fragment.arguments = bundle
                    mFragmentsCache.put(position, fragment)
                    return fragment
                }
                3 -> {
                    val fragment = MeFragment()
                    val bundle = Bundle()
                    bundle.putString("KEY_TAB_INDEX", position.toString())
                    fragment.arguments = bundle
                    mFragmentsCache.put(position, fragment)
                    return fragment
                }
            }
            // Any position outside 0..3 has no page.
            throw IllegalStateException()
        }

        /**
         * FragmentPagerAdapter may reuse a fragment already held by the FragmentManager, for
         * example after state restore, without calling getItem. Storing it here keeps the cache
         * pointing at the attached instance.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            mFragmentsCache.put(position, fragment)
            return fragment
        }

        /**
         * Reads the cache by key i for each i below its size; keys are page positions, so once all
         * four pages are cached, each page is visited. The Me page reloads user info and unread
         * count, the message list reloads, and the home page refreshes user state.
         */
        fun refreshFragments() {
            for (i in 0 until  mFragmentsCache.size()) {
                if (mFragmentsCache.get(i) is MeFragment) {
                    (mFragmentsCache.get(i) as MeFragment).showUserInfo();
                    (mFragmentsCache.get(i) as MeFragment).loadUnreadCount();
                } else if (mFragmentsCache.get(i) is MessageFragment) {
                    (mFragmentsCache.get(i) as MessageFragment).refreshMessages();
                } else if (mFragmentsCache.get(i) is EvidenceFragment) {
                    (mFragmentsCache.get(i) as EvidenceFragment);
                } else if (mFragmentsCache.get(i) is HomeFragment) {
                    (mFragmentsCache.get(i) as HomeFragment).refreshUserState();
                }
            }
        }
    }
}
