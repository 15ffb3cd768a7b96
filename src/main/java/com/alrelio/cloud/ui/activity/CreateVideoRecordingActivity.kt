/*
 * Collects a name and an optional description, then turns them and the app's current location into
 * a PendingTask of type "DFSP" that is registered with TaskManager and passed on to BuyActivity.
 * On start it registers with EventBus, requests permissions and asks the presenter whether an
 * unfinished record of the same type exists, showing a dialog if one does. Submitting goes through
 * the name checks, a SecurityDialog and a permission check before the task is built. When no
 * location with an address is known, app services are started and LocationCheckRunnable is posted
 * on mainHandler two seconds later. onDestroy clears both that handler and the EventBus
 * registration.
 */
package com.alrelio.cloud.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.base.BasePresenterActivity
import app.base.Event
import app.mvp.presenter.StartPhoneRecordingPresenter
import app.ui.listener.CreateVideoBackListener
import app.ui.listener.CreateVideoExitListener
import app.ui.listener.CreateVideoInstructionClick
import app.ui.listener.LocationCheckRunnable
import app.ui.listener.ShowOptionsClickListener
import b.z.AppHelper
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.alrelio.cloud.R.id
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.rsp.CommonBooleanResult
import com.alrelio.cloud.bean.rsp.FreeCreditRsp
import com.alrelio.cloud.task.PendingTask
import com.alrelio.cloud.task.TaskManager
import com.alrelio.cloud.ui.fragment.PermissionV2Dialog
import com.alrelio.cloud.ui.mvp.contract.StartPhoneRecordingContract
import com.alrelio.cloud.ui.view.BlueTitleView
import com.alrelio.cloud.ui.view.FzAlertDialog
import com.alrelio.cloud.ui.view.SecurityDialog
import com.alrelio.cloud.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

class CreateVideoRecordingActivity : BasePresenterActivity<StartPhoneRecordingPresenter>(),
    StartPhoneRecordingContract.View, EasyPermissions.PermissionCallbacks, PermissionV2Dialog.OnActionListener,
    TextWatcher {
    /**
     * Runs the delayed location check posted by createRecordingTask; onDestroy removes every
     * callback on it so that runnable cannot fire after the activity is gone.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int {
        setFullscreenLayout()
        return R.layout.activity_create_video_recording
    }

    override fun initData() {
        // handleFreeCreditRsp may later replace this button's text, but its clicks always go to
        // ShowOptionsClickListener.
        findViewById<TextView>(id.textViewRecord).setOnClickListener(
            ShowOptionsClickListener(this)
        )
        findViewById<TextView>(id.tvInstruction).setOnClickListener(
            CreateVideoInstructionClick(
                this
            )
        )
    }

    override fun initPresenter() {
        // Paired with the guarded unregister in onDestroy; while registered, events with code 322
        // refresh the location label.
        EventBus.getDefault().register(this)
        super.initPresenter()
        requestLocationPermission()
        (presenter as StartPhoneRecordingPresenter).checkPendingRecord("DFSP");
    }

    override fun handleCheckPendingRecord(result: CommonBooleanResult) {
        // A true flag means an unfinished record exists: OK goes to CreateVideoExitListener and
        // cancel only closes the dialog. A false flag shows nothing.
        if (result.data) {
            val builder = FzAlertDialog.Builder(this)
            builder.titleText = getString(R.string.tips)
            builder.message = getString(R.string.msg_you_have_pending_order)
            builder.okText = getString(R.string.go_and_complete)
            builder.okListener = CreateVideoExitListener(this)
            builder.setCancelText(R.string.cancel)
            builder.show()
        }
    }

    override fun handleFreeCreditRsp(rsp: FreeCreditRsp) {
        if (rsp.isSuccess) {
            rsp.data?.apply {
                // Only a positive count relabels the record button; a failed response, null data
                // or zero leave its text unchanged.
                if (remainingTimes > 0) {
                    findViewById<TextView>(id.textViewRecord).text =
                        getString(R.string.try_it_free)
                }
            }
        }
    }

    override fun initView() {
        setStatusBarTheme(true)
        AppHelper.setBold(findViewById<TextView>(id.tvName))
        findViewById<BlueTitleView>(id.titleBar).backImage.setOnClickListener(
            CreateVideoBackListener(this)
        )
        // The name field gets a limit of 4, the edit_name_limit message and tvError1 as its error
        // target; checkAndStartRecording checks the same minimum again on submit.
        AppHelper.watchInput(
            findViewById(id.editName),
            4,
            getString(R.string.edit_name_limit),
            findViewById(id.tvError1),
            this
        )
        // The activity watches the description field, but its own TextWatcher methods do nothing.
        findViewById<AppCompatEditText>(id.editDesc).addTextChangedListener(this)
    }

    /**
     * Starts from all five permissions and drops both location ones when the time stored under
     * key_last_request_location_time is less than two days old. A request is made with code 100
     * only if some chosen permission is still missing.
     */
    override fun onActionRequestPermission() {
        var permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
        )
        val lastRequestTime = SPUtils.getInstance().getLong("key_last_request_location_time")
        // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms. For a stored time T, a call at T + 1 day
        // leaves location out, while a call at T + 3 days includes it.
        val expire = lastRequestTime + 2 * 24 * 60 * 60 * 1000L
        // location permissions are left out when they were requested within the last two days
        if (expire > System.currentTimeMillis()) {
            permissions = arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
            )
        }
        // When every chosen permission is already granted, nothing is requested and
        // onPermissionsGranted is not reached from here.
        if (!PermissionUtils.isGranted(*permissions)) {
            EasyPermissions.requestPermissions(
                this,
                "需要权限",
                100,
                *permissions
            )
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Passing null removes every pending runnable and message, including a
        // LocationCheckRunnable that has not run yet.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event) {
        // Only code 322 is handled; any other Event is ignored.
        if (event.code == 322) {
            refreshLocation()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        AppHelper.showToast("需要的核心权限拒绝将会无法完成单方视频存证")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Code 405 starts app services. Any other code reruns checkAndStartRecording, so a grant
        // goes back through the name checks and the security dialog.
        if (requestCode == 405) {
            startAppServices()
        } else {
            checkAndStartRecording()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so an address that arrived while the screen was hidden is shown.
        refreshLocation()
    }
    override fun createPresenter(): StartPhoneRecordingPresenter {
        return StartPhoneRecordingPresenter()
    }

    fun checkAndStartRecording() {
        // The text is trimmed first, so a name of only spaces counts as empty.
        if (TextUtils.isEmpty(AppHelper.trimmedText(findViewById<AppCompatEditText>(id.editName)))) {
            AppHelper.showError(
                findViewById<TextView>(id.tvError1),
                getString(R.string.please_input_evidence_name)
            )
            return
        }
        // The minimum of 4 characters matches the 4 passed to AppHelper.watchInput in initView. Both checks
        // report into tvError1 and stop before the security dialog.
        if (AppHelper.trimmedText(findViewById<AppCompatEditText>(id.editName)).length < 4) {
            AppHelper.showError(
                findViewById<TextView>(id.tvError1),
                getString(R.string.edit_name_limit)
            )
            return
        }
        SecurityDialog(this, object : SecurityDialog.SecurityCallBack {
            override fun confirmSecurity(confirm: Boolean) {
                // A declined dialog does nothing further.
                if (confirm) {
                    // All five permissions, both location ones included, are required here,
                    // whatever onActionRequestPermission left out; if any is missing,
                    // PermissionV2Dialog is shown instead of creating the task.
                    if (EasyPermissions.hasPermissions(
                            this@CreateVideoRecordingActivity,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) {
                        createRecordingTask()
                    } else {
                        showDialogFragment(PermissionV2Dialog())
                    }
                }
            }
        }).show()
    }

    /**
     * Name and description are stored trimmed. The task goes ahead only when the app's current
     * location is not null and has a non-empty address; then it gets the coordinates and address,
     * is registered with TaskManager and is handed to BuyActivity with type "DFSP", and this
     * screen finishes.
     */
    fun createRecordingTask() {
        val task = PendingTask("DFSP")
        task.name = AppHelper.trimmedText(findViewById<AppCompatEditText>(id.editName))
        task.desc = AppHelper.trimmedText(findViewById<AppCompatEditText>(id.editDesc))
        val location = FzApp.getInstance().currentLocation
        if (location != null && !TextUtils.isEmpty(location.address)) {
            task.latitude = location.latitude
            task.longitude = location.longitude
            task.address = location.address
            TaskManager.getInstance().createTask(task)
            val intent = Intent(this, BuyActivity::class.java)
            intent.putExtra("key_evidence_type", "DFSP")
            intent.putExtra("key_pending_task", task)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            // Without a usable address, app services are started and loading is shown, and
            // LocationCheckRunnable runs on mainHandler after 2000 ms.
            startAppServices()
            showLoading(true)
            mainHandler.postDelayed(LocationCheckRunnable(this), 2000)
        }
    }

    fun refreshLocation() {
        // A null location leaves the label untouched; unlike createRecordingTask, an empty address
        // is still written and shown.
        if (FzApp.getInstance().currentLocation != null) {
            findViewById<TextView>(id.tvLocation).text =
                FzApp.getInstance().currentLocation.address
            findViewById<TextView>(id.tvLocation).visibility = View.VISIBLE
        }
    }

    override fun showLoadingView(show: Boolean) {
        showLoading(show)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing
    }

    override fun afterTextChanged(s: Editable?) {
        // nothing
    }


    companion object {
        const val UNSET_CODE = 0
    }
}
