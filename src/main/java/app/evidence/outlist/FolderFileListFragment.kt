/*
 * Shows a paged list of evidence folders and lets the user open, rename and create folders, or
 * move a pending evidence item into one. loadFolderList is the single read path: it asks for page
 * currentPage of pageSize folders, replaces evidenceFileBeans when the server reports page 1 and
 * appends otherwise, then notifies the adapter. Pull-to-refresh, load-more, the rename and move
 * results and the 311 event all call loadFolderList. Dialogs are built once in initData and call
 * back into this fragment. Arguments read in onCreate decide whether opening a folder switches the
 * parent tab, starts an activity, or both.
 */
package app.evidence.outlist

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.Event
import app.network.ApiClient
import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.blankj.utilcode.util.SizeUtils
import com.alrelio.cloud.R
import com.alrelio.cloud.bean.EvidenceFileBean
import com.alrelio.cloud.bean.rsp.GetFolderListRsp
import com.alrelio.cloud.ui.activity.AuthenticActListActivity
import com.alrelio.cloud.ui.activity.OutEvidenceListActivity
import com.alrelio.cloud.ui.adapter.EvidenceFileListAdapter
import com.alrelio.cloud.ui.view.CreateFolderDialog
import com.alrelio.cloud.ui.view.EditFolderDialog
import com.alrelio.cloud.ui.view.FolderSelectorDialogV2
import com.alrelio.cloud.ui.view.ModelEmptyView
import com.alrelio.cloud.ui.view.SwipeRecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FolderFileListFragment : BaseFragment() {

    /**
     * Read from arguments in onCreate; moveEvidence sends nothing while it is null.
     */
    var movingEvidenceId: Long? = null

    /**
     * Set to true when the folder selector's create-new-folder action opens the create dialog.
     */
    var createFolderPending : Boolean = false

    /**
     * When true, initView hides the create-folder button and opening a folder starts an activity.
     */
    var inProduceEvidencePage: Boolean = false

    /**
     * Consulted only when inProduceEvidencePage is true, to pick AuthenticActListActivity over
     * OutEvidenceListActivity.
     */
    var inAuthenticPage: Boolean = false

    var adapter: EvidenceFileListAdapter? = null

    /**
     * Handed to the adapter in initData. loadFolderList clears or appends to it and then calls
     * notifyDataSetChanged.
     */
    var evidenceFileBeans: ArrayList<EvidenceFileBean> = ArrayList()

    @JvmField var createFolderDialog: CreateFolderDialog? =null

    var folderSelectorDialog: FolderSelectorDialogV2? = null

    /**
     * 1-based page to request. Refresh resets it, load-more bumps it before the request, and a
     * successful response overwrites it with the server's current page.
     */
    var currentPage: Int = 1

    val pageSize: Int = 35

    companion object {
        const val UNSET : Int = 0

        // 将待移动的证据移到所选文件夹
        @JvmStatic
        fun moveEvidence(fragment: FolderFileListFragment, folderId: Int) {
            val evidenceId = fragment.movingEvidenceId
            if (evidenceId != null) {
                ApiClient.ApiClientHolder.INSTANCE.api.evidenceFolder(folderId, evidenceId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CreateFolderObserver(fragment))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_evidence_file_list

    override fun initPresenter() {
    }

    override fun initView() {
        if (inProduceEvidencePage) {
            // 出示证据页面不显示新建文件夹按钮
            requireView().findViewById<TextView>(R.id.fef_create_folder_tv).visibility = View.GONE
        }

        // Stays INVISIBLE until the first load ends; both the success and error callbacks of
        // loadFolderList make it VISIBLE.
        requireView().findViewById<SwipeRecyclerView>(R.id.fef_rcv).visibility = View.INVISIBLE

        loadFolderList()
    }

    override fun initData() {
        EventBus.getDefault().register(this)

        adapter = EvidenceFileListAdapter(requireContext())
        adapter?.evidenceFiles = evidenceFileBeans

        adapter?.notifyDataSetChanged()

        // Vertical list, with SpacingDecoration adding the gap below each item and ModelEmptyView
        // set as the empty view.
        requireView().findViewById<SwipeRecyclerView>(R.id.fef_rcv).recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<SwipeRecyclerView>(R.id.fef_rcv).setAdapter(adapter)
        requireView().findViewById<SwipeRecyclerView>(R.id.fef_rcv).recyclerView.addItemDecoration(SpacingDecoration())

        requireView().findViewById<SwipeRecyclerView>(R.id.fef_rcv).setEmptyView(ModelEmptyView(requireContext()))

        requireView().findViewById<SwipeRecyclerView>(R.id.fef_rcv).setOnLoadListener(object : SwipeRecyclerView.OnLoadListener {
            override fun onRefresh() {
                // Refresh restarts at page 1, so the response reporting current 1 clears the old
                // folders before adding new ones.
                currentPage = 1
                loadFolderList()
            }

            override fun onLoadMore() {
                // Asks for the next page. For example, after page 2 it requests 3, and the records
                // are appended because only current 1 clears the list.
                currentPage++
                loadFolderList()
            }
        })

        adapter?.itemViewClickListener = (object : EvidenceFileListAdapter.ItemViewClickListener {

            override fun OnItemViewClick(view: View?, bean: EvidenceFileBean, holder: RecyclerView.ViewHolder) {

                if (view?.id == R.id.ief_view_tv) {
                    // 切换到该文件夹的证据列表
                    if (parentFragment is EvidenceTabFragment) {
                        // Setting currentTab to EFFECT before updateTabVisibility(true) makes it
                        // take the evidence-list branch. The effect list is then hidden, pointed
                        // at bean.id, told the folder changed, and refreshed.
                        val re : EvidenceTabFragment = parentFragment as EvidenceTabFragment
                        re.currentTab = EvidenceTabFragment.EFFECT
                        re.updateTabVisibility(true)
                        re.effectFragment?.let {
                            it.view?.findViewById<SwipeRecyclerView>(R.id.fel_rcv)?.visibility = View.INVISIBLE
                            it.folderId = bean.id
                            it.onFolderChanged()
                        }
                        re.effectFragment?.refreshList()
                    }
                    // Runs whether or not a parent EvidenceTabFragment was updated above, and
                    // passes the folder id as key_folder_id.
                    if (inProduceEvidencePage) {
                        if (inAuthenticPage) {
                            val intent = Intent(requireContext(), AuthenticActListActivity::class.java)
                            intent.putExtra("key_folder_id", bean.id)
                            startActivity(intent)
                        } else {
                            val intent = Intent(requireContext(), OutEvidenceListActivity::class.java)
                            intent.putExtra("key_folder_id", bean.id)
                            startActivity(intent)
                        }
                    }
                } else if (view?.id == R.id.ief_delete_tv) {
                    // 删除按钮不做处理
                } else if (view?.id == R.id.ief_title_tv) {

                    // Only a TextView title opens a rename dialog, with its current text as the
                    // starting name.
                    if (view is TextView) {

                        val txt = view.text

                        // A row whose title equals this fixed label gets no rename dialog.
                        if ("未分类证据" == txt) {
                            return
                        }

                        EditFolderDialog(requireContext(), bean.id, txt).apply {
                            callback = (object : EditFolderDialog.Callback {
                                override fun onConfirmClick(folderId: Int, folderName: String) {
                                    // Rename runs on the io scheduler. RenameFolderObserver
                                    // reloads from page 1 on success, or shows the server message.
                                    ApiClient.ApiClientHolder.INSTANCE.api.updateFolderName(folderId, folderName)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(RenameFolderObserver(this@FolderFileListFragment))
                                }
                            })
                        }.show()
                    }
                }
            }
        })

        // Confirming sends the typed name to saveFolder and passes the result to
        // CreateFolderCallback.
        createFolderDialog = CreateFolderDialog(requireContext()).apply {
            callback = (object : CreateFolderDialog.Callback1 {
                override fun onConfirmClick(mText: String) {
                    ApiClient.ApiClientHolder.INSTANCE.api.saveFolder(mText)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(CreateFolderCallback(this@FolderFileListFragment))
                }
            })
        }

        requireView().findViewById<TextView>(R.id.fef_create_folder_tv).setOnClickListener(ShowDialogClickListener(this))

        // Selecting a folder moves movingEvidenceId into it. Choosing to create a new folder swaps
        // this dialog for createFolderDialog and sets createFolderPending.
        folderSelectorDialog = FolderSelectorDialogV2(requireContext()).apply {
            callback = (object : FolderSelectorDialogV2.Callback1 {
                override fun onFolderSelected(bean: EvidenceFileBean) {
                    moveEvidence(this@FolderFileListFragment,bean.id)
                }

                override fun onClickCreateNewFolder() {
                    folderSelectorDialog?.dismiss()
                    createFolderDialog?.show()
                    createFolderPending = true
                }
            })
        }
    }

    /**
     * Requests the folder page off the main thread and applies the result on it. Either outcome
     * ends the loading state and makes the list visible, but only a successful response changes
     * the data.
     */
    fun loadFolderList() {
        ApiClient.ApiClientHolder.INSTANCE.api.getFolderList(pageSize, currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandlingObserver<GetFolderListRsp>() {


                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun onSuccess(rsp: GetFolderListRsp?) {
                        rsp?.let {
                            if (it.isSuccess) {
                                // The server's page number replaces currentPage. For example, a
                                // refresh returning 35 records on page 1 leaves 35 rows, and a
                                // following page 2 with 10 records leaves 45.
                                currentPage = it.data.current!!.toInt()
                                if (it.data.current == 1) evidenceFileBeans.clear()
                                evidenceFileBeans.addAll(it.data.records)
                                adapter?.notifyDataSetChanged()
                            } else {
                                AppHelper.showToast(it.message)
                            }
                        }
                        // These steps also run when rsp is null or reports failure, so the refresh
                        // spinner and load-more state are reset in those cases too.
                        requireView().findViewById<SwipeRecyclerView>(R.id.fef_rcv).finishLoading()
                        requireView().findViewById<SwipeRecyclerView>(R.id.fef_rcv).setRefreshing(false)
                        this@FolderFileListFragment.showLoading(false)
                        requireView().findViewById<SwipeRecyclerView>(R.id.fef_rcv).visibility = View.VISIBLE
                    }

                    // An error leaves evidenceFileBeans and currentPage as they were but still
                    // ends loading and shows the list.
                    override fun showError(errorMsg: String) {
                        AppHelper.showToast(errorMsg)
                        requireView().findViewById<SwipeRecyclerView>(R.id.fef_rcv).finishLoading()
                        requireView().findViewById<SwipeRecyclerView>(R.id.fef_rcv).setRefreshing(false)
                        this@FolderFileListFragment.showLoading(false)
                        requireView().findViewById<SwipeRecyclerView>(R.id.fef_rcv).visibility = View.VISIBLE
                    }
                })
    }

    /**
     * Resetting to page 1 makes the next successful response replace the list instead of appending
     * to it.
     */
    fun reloadFolderList() {
        currentPage = 1
        loadFolderList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = this.arguments
        if (arguments != null){
            // A missing key yields 0 or false, so movingEvidenceId is null only when there are no
            // arguments.
            movingEvidenceId = arguments.getLong("key_movingEvidenceId")
            inProduceEvidencePage = arguments.getBoolean("key_in_prodUce_evidence_page")
            inAuthenticPage = arguments.getBoolean("key_in_authentic_page")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event) {
        // Code 311 does the same as reloadFolderList; other codes are ignored.
        when(event.code){
            311 -> {
                currentPage = 1
                loadFolderList()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Gives every item a 25dp bottom offset, converted to pixels by SizeUtils; at density 2.0 that
     * is 50px. The other sides keep what the base call sets.
     */
    class SpacingDecoration : RecyclerView.ItemDecoration(){

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = SizeUtils.dp2px(25f)
        }
    }

}
