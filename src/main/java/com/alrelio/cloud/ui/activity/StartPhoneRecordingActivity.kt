/*
 * Collects a name and description for a phone screen recording, checks free credit and pending
 * orders with the server, and turns a permission grant into a queued task before handing off to
 * CountdownActivity. initPresenter starts the free-credit query and the pending check, and
 * handleFreeCreditRsp stores freeCredit, which later decides whether the task is marked free.
 * After request 406 is granted, createPendingTask needs a current location with an address;
 * without one it starts services and retries after two seconds through mainHandler. The location
 * label refreshes on resume and on EventBus event 322, and onDestroy undoes the EventBus
 * registration and any pending handler posts.
 */
package com.alrelio.cloud.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.base.BaseActivity
import app.base.BasePresenterActivity
import app.base.Event
import app.mvp.presenter.FreeCreditObserver
import app.mvp.presenter.StartPhoneRecordingPresenter
import app.network.ApiClient
import app.ui.listener.BackPressClickListener
import app.ui.listener.EvidenceNameValidateClickListener
import app.ui.listener.LocationCheckRunnable2
import app.ui.listener.PhoneRecordingInstructionListener
import app.ui.listener.StartRecordingHomeListener
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.rsp.CommonBooleanResult
import com.alrelio.cloud.bean.rsp.FreeCreditRsp
import com.alrelio.cloud.task.PendingTask
import com.alrelio.cloud.task.TaskManager
import com.alrelio.cloud.ui.fragment.PermissionDialog
import com.alrelio.cloud.ui.mvp.contract.StartPhoneRecordingContract
import com.alrelio.cloud.ui.view.BlueTitleView
import com.alrelio.cloud.ui.view.FzAlertDialog
import com.alrelio.cloud.R
import b.z.AppHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class StartPhoneRecordingActivity : BasePresenterActivity<StartPhoneRecordingPresenter>(), PermissionDialog.OnActionListener,
    EasyPermissions.PermissionCallbacks, StartPhoneRecordingContract.View, TextWatcher {
    override fun getLayoutId() = setFullscreenLayout().run { R.layout.activity_start_phone_recording }

    /**
     * Runs the delayed location retry on the main thread; onDestroy clears it so the retry cannot
     * fire after teardown.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set only when remainingTimes was above zero; while null, a created task is marked not free.
     */
    var freeCredit: FreeCreditRsp.DataBean? = null
    override fun initData() {
        findViewById<TextView>(R.id.textViewRecord).setOnClickListener(
               EvidenceNameValidateClickListener(this)
        )
        findViewById<TextView>(R.id.tvInstruction).setOnClickListener(
            PhoneRecordingInstructionListener(this)
        )
    }

    override fun initPresenter() {
        // Matched by the guarded unregister in onDestroy.
        EventBus.getDefault().register(this)
        super.initPresenter()
        requestLocationPermission()
        val presenter = presenter as StartPhoneRecordingPresenter
        // Free credit query for type SJLP, delivered to FreeCreditObserver on the main thread.
        ApiClient.ApiClientHolder.INSTANCE.api.queryFreeCredit(2, "SJLP")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FreeCreditObserver(presenter))

        (presenter as StartPhoneRecordingPresenter).checkPendingRecord("SJLP")
    }

    override fun handleCheckPendingRecord(rsp: CommonBooleanResult) {
        if (rsp.data) {
            FzAlertDialog.Builder(this).run {
                titleText = getString(R.string.tips)
                message = getString(R.string.msg_you_have_pending_order)
                setOkButton(
                    getString(R.string.go_and_complete), StartRecordingHomeListener(
                        this@StartPhoneRecordingActivity
                    )
                )
                setCancelText(R.string.cancel)
                show()
            }
        }
    }

    /**
     * Only a successful response with remainingTimes above zero changes the screen. For example
     * times 3 and remainingTimes 2 are passed to free_times_left in that order, and freeCredit is
     * kept; otherwise freeCredit is left as it was.
     */
    override fun handleFreeCreditRsp(rsp: FreeCreditRsp) {
        if (rsp.isSuccess) {
            if (null != rsp.data && rsp.data.remainingTimes > 0) {
                freeCredit = rsp.data
                findViewById<TextView>(R.id.textViewRecord).setText("点击开始免费录屏")
                AppHelper.setVisible(findViewById<TextView>(R.id.tvFree1), true)
                findViewById<TextView>(R.id.tvFree1).setText(
                    getString(
                        R.string.free_times_left,
                        rsp.data.times,
                        rsp.data.remainingTimes
                    )
                )
                AppHelper.setVisible(findViewById<TextView>(R.id.tvFree2), true)
            }
        }
    }

    override fun initView() {
        setStatusBarTheme(true)
        findViewById<BlueTitleView>(R.id.titleBar)
            .backImage.setOnClickListener(BackPressClickListener(this))
        val editName: AppCompatEditText = findViewById(R.id.editName)


        AppHelper.watchInput(
            editName,
            4,
            getString(R.string.edit_name_limit),
            findViewById<TextView>(R.id.tvError1),
            this
        )

        // The activity watches editDesc itself, but its three TextWatcher callbacks do nothing.
        findViewById<AppCompatEditText>(R.id.editDesc).addTextChangedListener(this)
        AppHelper.setBold(findViewById<TextView>(R.id.tvName))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //Do nothing
    }

    override fun afterTextChanged(s: Editable?) {
    }


    /**
     * Drops the two location permissions when key_last_request_location_time is within 2 * 24 *
     * 3600000 ms, which is 172,800,000 ms or 48 hours. A time stored 30 hours ago drops them, and
     * one stored 50 hours ago keeps them. When all are granted it only logs and creates no task;
     * otherwise it asks with code 406.
     */
    override fun onActionRequestPermission() {
        // Location is left out when it was requested within the last two days
        val permissions = if (SPUtils.getInstance().getLong("key_last_request_location_time") + 2 * 24 * 3600000 > System.currentTimeMillis()) {
            arrayOf(
                android.Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        if (PermissionUtils.isGranted(*permissions)) {
            Log.d(BaseActivity.TAG, "requirePermission: granted")
        } else {
            EasyPermissions.requestPermissions(
                this,
                "需要权限",
                406,
                *permissions
            )
        }
    }

    /**
     * Unregisters only if registered, then drops any queued location retry before the base
     * teardown.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Event code 322 refreshes the location label on the main thread; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event) {
        if (event.code == 322) {
            refreshLocation()
        }
    }

    /**
     * Shows the same toast for any request code and any set of denied permissions.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
        AppHelper.showToast("录屏需要的核心权限拒绝将会无法完成录屏存证")
    }

    /**
     * 405 starts app services; 406 creates the task, marked free only when freeCredit was stored.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
        when (requestCode) {
            405 -> {
                startAppServices()
            }
            406 -> {
                createPendingTask(freeCredit != null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshLocation()
    }

    override fun createPresenter(): StartPhoneRecordingPresenter {
        return StartPhoneRecordingPresenter()
    }

    /**
     * Builds an SJLP task from the trimmed name and description, with free set to 1 or 0 from
     * mark. Without a location address it starts services, shows loading and posts
     * LocationCheckRunnable2 with the same mark after 2000 ms, creating nothing yet. With one, it
     * copies coordinates and address, hands the task to TaskManager, opens CountdownActivity in a
     * new task and finishes.
     */
    fun createPendingTask(mark: Boolean) {
        val task = PendingTask("SJLP")
        task.name = AppHelper.trimmedText(findViewById<AppCompatEditText>(R.id.editName))
        task.desc = AppHelper.trimmedText(findViewById<AppCompatEditText>(R.id.editDesc))
        task.free = if (mark) 1 else 0
        val location = FzApp.getInstance().currentLocation
        if (location == null || TextUtils.isEmpty(location.address)) {
            startAppServices()
            showLoading(true)
            mainHandler.postDelayed(LocationCheckRunnable2(this, mark), 2000)
            return
        }
        task.longitude = location.longitude
        task.latitude = location.latitude
        task.address = location.address
        TaskManager.getInstance().createTask(task)
        val intent: Intent = Intent(this, CountdownActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Only fills and shows the label when a location exists; it never hides the label or clears
     * old text.
     */
    fun refreshLocation() {
        if (null != FzApp.getInstance().currentLocation) {
            findViewById<TextView>(R.id.tvLocation).text =
                FzApp.getInstance().currentLocation.address
            findViewById<TextView>(R.id.tvLocation).visibility = View.VISIBLE
        }
    }
    /**
     * Forwards the contract's loading toggle to the base activity.
     */
    override fun showLoadingView(show: Boolean) {
        showLoading(show)
    }
    companion object {
        const val defaultCode: Int = 0
    }
}
