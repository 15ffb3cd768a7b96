/*
 * Shows a paged, filterable list of evidence records for one mode and folder, and drives the
 * per-item actions: paying, on-chain submission, deletion and moving into folders.
 * loadEvidenceList builds each request from the shared filter fields (pageNumber, startTime and
 * endTime, status, typeEvidence, folderId) and fills evidenceBeans, the same list the adapter
 * renders. Pull-to-refresh, refreshList and a successful on-chain submission restart at page 1,
 * while load-more steps pageNumber forward. Folder moves go through selectedEvidenceId, which a
 * long-press or a successful on-chain submission sets and moveToFolder reads. Every network reply
 * is handled on the main thread by an observer that passes its subscription to addDisposable.
 */
package app.evidence.outlist

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.Event
import app.network.ErrorHandlingObserver
import app.network.ApiClient
import app.upload.UploadWorker
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.haibin.calendarview.Calendar
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.CommonResult
import com.alrelio.cloud.bean.EvidenceBean
import com.alrelio.cloud.bean.EvidenceFileBean
import com.alrelio.cloud.bean.req.EvidenceListReq
import com.alrelio.cloud.bean.rsp.EvidenceListRsp
import com.alrelio.cloud.task.TaskManager
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity
import com.alrelio.cloud.ui.activity.VideoRecordingActivity
import com.alrelio.cloud.ui.adapter.EvidenceListAdapter
import com.alrelio.cloud.ui.view.CreateFolderDialog
import com.alrelio.cloud.ui.view.FolderSelectorDialogV2
import com.alrelio.cloud.ui.view.FzAlertDialog
import com.alrelio.cloud.ui.view.ModelEmptyView
import com.alrelio.cloud.ui.view.SwipeRecyclerView
import com.alrelio.cloud.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_evidence_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EvidenceListFragment : BaseFragment() {


    /**
     * Helpers take the fragment as a parameter so that observers and listeners declared outside
     * the fragment, such as CreateFolderCallback2, can call them.
     */
    companion object {

        /**
         * Chooses the next step by evidence type code: either DFSP code opens video recording for
         * the record, SJLP marks the task paid, starts its upload and reloads from page 1, and any
         * other code only reloads.
         */
        fun handleRecordAction(fragment: EvidenceListFragment, evidenceId: Long, evidenceType: String) {
            if ("DFSP" == evidenceType || "DFSP_L" == evidenceType) {
                VideoRecordingActivity.start2(fragment.requireContext(), evidenceType, evidenceId)
            } else if ("SJLP" == evidenceType) {
                TaskManager.getInstance().markTaskAsPaid(evidenceId)
                UploadWorker.UploadStarter.start(evidenceId)
                fragment.refreshList()
            } else {
                fragment.refreshList()
            }
        }

        /**
         * Mode and folder id travel in the arguments bundle and are read back in onCreate; mode is
         * later parsed as an integer for the request type, so it must be numeric text.
         */
        fun newInstance(mode: String, folderId: Int): EvidenceListFragment {
            val fragment = EvidenceListFragment()
            val bundle = Bundle()
            bundle.putString("key_mode", mode)
            bundle.putInt("key_folder_id", folderId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Shows the loading indicator and asks for payment info for the record at the given risk
         * level; this method never hides the indicator itself, because the reply goes to
         * SubmitEvidenceObserver.
         */
        fun requestPayInfo(fragment: EvidenceListFragment, evidenceId: Long, evidenceType: String, riskLevel: Int) {
            fragment.showLoading(true)
            ApiClient.ApiClientHolder.INSTANCE.api.getPayInfoByEvidenceId(evidenceId, riskLevel, "A")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubmitEvidenceObserver(fragment, evidenceId, evidenceType))
        }

        /**
         * Moves the record held in selectedEvidenceId into newFolderId, with ConfirmObserver
         * receiving the reply; when nothing is selected, no request is sent.
         */
        fun moveToFolder(fragment: EvidenceListFragment, newFolderId: Int) {
            val evidenceId = fragment.selectedEvidenceId
            evidenceId?.let {
                ApiClient.ApiClientHolder.INSTANCE.api.evidenceFolder(newFolderId, it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ConfirmObserver(fragment))
            }
        }
    }

    /**
     * Single backing list shared with the adapter: loadEvidenceList and onFolderChanged change it
     * in place and then notify the adapter, so it must never be swapped for a new list.
     */
    private val evidenceBeans = ArrayList<EvidenceBean>()

    /**
     * All three dialogs and views are created in initData; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectFolderDialog: FolderSelectorDialogV2
    lateinit var createFolderDialog: CreateFolderDialog
    lateinit var emptyView: ModelEmptyView

    /**
     * Read from the arguments in onCreate; "1" shows the tips view and disables long-press moving,
     * and "0" without a folder skips loading entirely.
     */
    var mode: String? = "0"
    /**
     * -1 means no folder: the request then carries no folderId, and in mode "0" no request is made
     * at all.
     */
    var folderId = -1
    private var adapter: EvidenceListAdapter? = null
    private var selectedEvidenceId: Long? = null

    private val filterClickListener = FilterClickListener(this)

    /**
     * 1-based page for the next request; a reply reporting page 1 clears the list before its
     * records are appended.
     */
    @JvmField var pageNumber = 1
    /**
     * Records per page, sent with every list request.
     */
    private val pageSize = 15
    /**
     * The time range is sent only when both startTime and endTime are non-empty; a single bound is
     * ignored.
     */
    var startTime: String? = ""
    var endTime: String? = ""
    /**
     * An empty value means no type filter.
     */
    @JvmField var typeEvidence: String? = ""
    /**
     * The time drop-down's picked start and end days (DateRangeListener); null until picked.
     */
    @JvmField var startDay: Calendar? = null
    @JvmField var endDay: Calendar? = null
    /**
     * -1 means no status filter; any other value is sent as req.status.
     */
    @JvmField var status = -1

    private val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return 0
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }
    })

    /**
     * Adds a 15 dp gap above every row, the first one included, converted to pixels for the screen
     * density.
     */
    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = SizeUtils.dp2px(15F)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_evidence_list
    }

    /**
     * The list starts hidden and becomes visible when the first reply or error arrives; in mode
     * "0" with no folder no request is made, so it stays hidden.
     */
    override fun initView() {
        pageNumber = 1
        fel_rcv.setVisibility(View.INVISIBLE)
        loadEvidenceList()
    }

    /**
     * Registers for the EventBus events handled by onMessageEvent; the matching unregister is in
     * onDestroyView.
     */
    override fun initPresenter() {
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        if ("1" == mode) {
            fe_tips.setVisibility(View.VISIBLE)
        }

        // The adapter is given the list before any data arrives, so later changes reach it through
        // notifyDataSetChanged alone.
        adapter = EvidenceListAdapter(requireContext())
        adapter?.setEvidenceBeans(evidenceBeans) // 数据使用同一份
        adapter?.notifyDataSetChanged()
        fel_rcv.getRecyclerView().setLayoutManager(LinearLayoutManager(requireContext()))

        fel_rcv.setAdapter(adapter)

        fel_rcv.getRecyclerView().addItemDecoration(ItemSpacingDecoration())

        // Every reply or error later replaces this view's message with the no-order text.
        emptyView = ModelEmptyView(requireContext())
        fel_rcv.setEmptyView(emptyView)

        adapter?.itemViewClickListener = (object : EvidenceListAdapter.ItemViewClickListener {

            override fun OnItemViewClick(view: View?, itemInfo: EvidenceBean, holder: RecyclerView.ViewHolder) {
                // Only taps on the save button act; taps elsewhere on the row are ignored here.
                if (view?.id == R.id.mbri_save_tv) {
                    // Dispatches on the record's status: 0 requests payment info at risk level 1;
                    // 1 prompts real-name verification when the user is not authenticated and
                    // otherwise submits on chain; 2, 3 and 6 only show a message; any other status
                    // opens the detail screen with false as its third argument.
                    when (itemInfo.status) {
                        0 -> requestPayInfo(this@EvidenceListFragment, itemInfo.id, itemInfo.evidenceTypeCode, 1)
                        1 -> if (!FzApp.getInstance().isAuthenticated()) {
                            val evidenceId = itemInfo.id
                            FzAlertDialog.Builder(requireContext())
                                .setTitle(R.string.tips)
                                .setMessage(getString(R.string.msg_to_complete_face_verify))
                                .setOkButton(getString(R.string.verify), RealNameVerifyClickListener(this@EvidenceListFragment, evidenceId))
                                .setCancelText(R.string.cancel)
                                .show()
                        } else {
                        	submitUpChain(itemInfo.id)
                        }

                        2 -> ToastUtils.showShort("正在存证，请稍后查看")
                        3 -> ToastUtils.showShort("请联系客服退款")
                        6 -> ToastUtils.showShort("已退款")
                        else -> EvidenceDetailActivity.start(requireContext(), itemInfo.id, false)
                    }
                }
            }

            override fun OnItemViewDelete(view: View?, itemInfo: EvidenceBean, holder: RecyclerView.ViewHolder) {
                val activity = activity
                if (activity != null) {
                    // The OK button hands the item and the fragment to
                    // DeleteEvidenceClickListener, while cancelling or tapping outside only closes
                    // the dialog.
                    val dialog = FzAlertDialog.Builder(activity)
                        .setTitle(R.string.tips)
                        .setMessage("是否要刪除存证？")
                        .setOkButton("删除", DeleteEvidenceClickListener(itemInfo, this@EvidenceListFragment))
                        .setCancelButton(R.string.cancel, null)
                        .show()
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                }
            }

            override fun OnItemViewLongClick(view: View?, itemInfo: EvidenceBean, holder: RecyclerView.ViewHolder) {
                // Moving into folders is not offered in mode "1".
                if ("1" == mode) {
                    return
                }
                // Kept so moveToFolder knows which record to move once a folder is picked or
                // created.
                selectedEvidenceId = itemInfo.id
                selectFolderDialog.show()
            }
        })

        fel_rcv.setOnLoadListener(object : SwipeRecyclerView.OnLoadListener {

            // Pull-to-refresh starts over at page 1, so the reply replaces the list instead of
            // appending to it.
            override fun onRefresh() {
                pageNumber = 1
                loadEvidenceList()
            }

            override fun onLoadMore() {
                // Asks for the next page. On failure the counter is rolled back, and the next
                // success resets it to the server's page.
                pageNumber++
                loadEvidenceList()
            }
        })

        // The three filter rows share one FilterClickListener instance.
        fel_all_class_item.setOnClickListener(filterClickListener)
        fel_by_state_item.setOnClickListener(filterClickListener)
        fel_by_time_item.setOnClickListener(filterClickListener)

        createFolderDialog = CreateFolderDialog(requireContext())
        createFolderDialog.callback = object : CreateFolderDialog.Callback1 {

            // On success, CreateFolderCallback2 closes this dialog and moves the selected record
            // into the new folder.
            override fun onConfirmClick(folderName: String) {
                ApiClient.ApiClientHolder.INSTANCE.api.saveFolder(folderName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CreateFolderCallback2(this@EvidenceListFragment))
            }
        }

        selectFolderDialog = FolderSelectorDialogV2(requireContext())
        selectFolderDialog.callback = object : FolderSelectorDialogV2.Callback1 {

            // Swaps the selector for the create dialog; selectedEvidenceId is kept for the move
            // after the folder is created.
            override fun onClickCreateNewFolder() {
                selectFolderDialog.dismiss()
                createFolderDialog.show()
            }

            override fun onFolderSelected(folder: EvidenceFileBean) {
                moveToFolder(this@EvidenceListFragment, folder.id)
            }
        }

    }

    /**
     * Sends one request built from the current filter fields, then appends the page or replaces
     * the list. Example: pageNumber 2 with startTime set but endTime empty sends page 2, size 15
     * and the type parsed from mode, with no time range.
     */
    fun loadEvidenceList() {
        // Mode "0" without a folder has nothing to show, so the spinners are stopped and no
        // request is made.
        if (-1 == folderId && "0" == mode) {
            fel_rcv.finishLoading()
            fel_rcv.setRefreshing(false)
            return
        }
        val apiService = ApiClient.ApiClientHolder.INSTANCE.api
        val req = EvidenceListReq()
        req.pageSize = pageSize
        req.pageNumber = pageNumber
        // Throws if mode is null or not an integer.
        req.type = Integer.parseInt(mode!!)
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            req.startTime = startTime
            req.endTime = endTime
        }

        if (-1 != folderId)
            req.folderId = folderId

        if (status != -1)
            req.status = status

        if (!TextUtils.isEmpty(typeEvidence)) {
            req.typeEvidence = typeEvidence
        }

        apiService.evidenceList(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlingObserver<Any>() {

                public override fun onSuccess(responseBody: Any?) {
                    val rsp = responseBody as EvidenceListRsp?
                    if (rsp != null) {
                        emptyView.messageView.setText(getString(R.string.no_order))
                        if (rsp.isSuccess()) {
                            // Adopts the page the server says it returned; when that is 1 the list
                            // is cleared first. Example: a refresh reply with current 1 clears the
                            // list and adds up to 15 records, while a load-more reply with current
                            // 2 appends.
                            pageNumber = rsp.data.current
                            if (pageNumber == 1) {
                                evidenceBeans.clear()
                            }

                            evidenceBeans.addAll(rsp.data.records)
                            adapter?.let {
                                it.notifyDataSetChanged()
                            }
                        } else {
                            // Never goes below 1: a failed load of page 3 returns pageNumber to 2,
                            // while a failed first page leaves it at 1.
                            if (pageNumber > 1) pageNumber--
                            b.z.AppHelper.showToast(rsp.message)
                        }
                    }

                    // Runs for every reply, null or not, so the spinners always stop and the list
                    // becomes visible.
                    fel_rcv.finishLoading()
                    fel_rcv.setRefreshing(false)
                    fel_rcv.setVisibility(View.VISIBLE)
                }

                // Performs the same cleanup as a reply plus the page step-back, so the list is
                // shown even when the first load fails.
                override fun showError(errorMessage: String) {
                    if (pageNumber > 1) pageNumber--
                    b.z.AppHelper.showToast(errorMessage)
                    fel_rcv.finishLoading()
                    fel_rcv.setRefreshing(false)
                    fel_rcv.setVisibility(View.VISIBLE)
                    emptyView.messageView.setText(getString(R.string.no_order))
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * Reloads from the first page with the current filters; handleRecordAction calls it after a
     * record action.
     */
    fun refreshList() {
        pageNumber = 1
        loadEvidenceList()
    }

    /**
     * Drops the previous folder's items once folderId names another folder.
     */
    fun onFolderChanged() {
        // Only clears the list; the new folder's items arrive with a later loadEvidenceList call.
        evidenceBeans.clear()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Submits a record on chain; on success it reloads page 1 and opens the folder selector with
     * that record selected, while a failed reply or an error shows its message.
     */
    fun submitUpChain(evidenceId: Long) {
        showLoading(true)
        ApiClient.ApiClientHolder.INSTANCE.api.upChain(evidenceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: ErrorHandlingObserver<Any>() {
                override fun onSuccess(responseBody: Any?) {
                    val rsp = responseBody as CommonResult?
                    showLoading(false)
                    if (rsp != null) {
                        if (rsp.isSuccess()) {
                            pageNumber = 1
                            loadEvidenceList()
                            // Set before showing the selector because moveToFolder reads it when a
                            // folder is chosen or created.
                            selectedEvidenceId = evidenceId
                            selectFolderDialog.show()
                        }else {
                            b.z.AppHelper.showToast(rsp.message)
                        }
                    }
                }

                override fun showError(errorMessage: String) {
                    showLoading(false)
                    b.z.AppHelper.showToast(errorMessage)
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the defaults stay, mode "0" and folderId -1, which makes
        // loadEvidenceList skip loading.
        val arguments = arguments
        if (arguments != null) {
            mode = arguments.getString("key_mode")
            folderId = arguments.getInt("key_folder_id", -1)
        }
    }

    override fun onDestroyView() {
        // Pairs with the register call in initPresenter.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event) {
        // Acts only on code 310 events whose message equals the companion's canonical class name
        // followed by mode, so each mode's fragment takes only its own events; for mode "1" the
        // message must be "app.evidence.outlist.EvidenceListFragment.Companion1". The data must be
        // a Long evidence id, and ids of zero or below are ignored.
        if (event.code == 310) {
            if (event.message == EvidenceListFragment.Companion::class.java.canonicalName + mode) {
                val evidenceId = event.data as Long
                if (evidenceId > 0) {
                    submitUpChain(evidenceId)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }


}
