/*
 * Lets the user pick a folder from a list fetched through ApiClient. initView sizes the window,
 * binds fileList to a FolderListAdapter in a vertical RecyclerView, wires the buttons and starts
 * loadFolderList; show() starts another load each time the dialog is shown. loadFolderList calls
 * getFolderList on an IO thread and receives the result on the main thread. It then replaces the
 * contents of fileList in place, and the adapter shares that list as items. Item clicks go to
 * FolderSelectorItemClickListener, the select text to CreateFolderClickListener2, cancel to
 * DialogDismissClickListener and confirm to FolderConfirmClickListener, each given this dialog.
 */
package com.alrelio.cloud.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import app.network.ErrorHandlingObserver
import app.ui.clicklisteners.CreateFolderClickListener2
import app.ui.clicklisteners.DialogDismissClickListener
import app.ui.clicklisteners.FolderConfirmClickListener
import app.ui.clicklisteners.FolderSelectorItemClickListener
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.alrelio.cloud.R.id
import com.alrelio.cloud.bean.EvidenceFileBean
import com.alrelio.cloud.bean.rsp.GetFolderListRsp1
import com.alrelio.cloud.ui.adapter.FolderListAdapter
import com.alrelio.cloud.R
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class FolderSelectorDialogV2(context: Context) : BaseDialog(context) {

    override fun initView() {
        setContentView(R.layout.dialog_select_folder1)
        val window = window!!
        window.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_fade_in_out)
        val params = window.attributes
        params.width = (ScreenUtils.getScreenWidth() * 0.9).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        // fileList is created only when null, so a list from an earlier initView call is kept,
        // while the adapter is made anew and pointed at it.
        if (fileList == null) {
            fileList = ArrayList()
        }
        adapter = FolderListAdapter(context)
        adapter.items = fileList
        findViewById<RecyclerView>(id.dsf_rcv)
            .layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(id.dsf_rcv).adapter = adapter
        findViewById<RecyclerView>(id.dsf_rcv).addItemDecoration(DividerItemDecoration())

        adapter.itemClickListener = FolderSelectorItemClickListener(this)

        adapter.notifyDataSetChanged()
        val confirmTv = findViewById<TextView>(id.dsf_select_tv)
        confirmTv.setOnClickListener(CreateFolderClickListener2(this))
        val cancelTv = findViewById<TextView>(id.dsf_cancel)
        cancelTv.setOnClickListener(DialogDismissClickListener(this))
        val confirmV2Tv = findViewById<TextView>(id.dsf_confirm)
        confirmV2Tv.setOnClickListener(FolderConfirmClickListener(this))

        loadFolderList()
    }

    fun loadFolderList() {
        ApiClient.ApiClientHolder.INSTANCE.api.getFolderList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: ErrorHandlingObserver<Any>() {
                    // Errors reported through ErrorHandlingObserver are passed to
                    // b.z.AppHelper.showToast, and the list stays as it was.
                    override fun showError(message: String) {
                        b.z.AppHelper.showToast(message)
                    }

                    override fun onSubscribe(d: Disposable) {
                        // The CompositeDisposable is created on the first subscription, and each
                        // request's Disposable is added to it, so repeated loads collect in one
                        // container.
                        if (disposable == null) {
                            disposable = io.reactivex.disposables.CompositeDisposable()
                        }
                        disposable?.add(d)
                    }

                    override fun onSuccess(result: Any?) {
                        // A null result returns with no change; a non-null result of another type
                        // makes the cast throw ClassCastException.
                        val rsp = result as GetFolderListRsp1?
                        if (rsp == null) return
                        if (!rsp.isSuccess) {
                            // On an unsuccessful response, the message goes to b.z.AppHelper.showToast and the
                            // list is untouched.
                            b.z.AppHelper.showToast(rsp.message)
                        } else {
                            val data = rsp.data
                            if (fileList == null) {
                                fileList = ArrayList()
                            }
                            // Clearing and refilling keeps the same ArrayList object that
                            // adapter.items holds, so the notify shows the new folders: 2 old rows
                            // and 5 returned folders leave 5 rows.
                            fileList!!.clear()
                            fileList!!.addAll(data)
                            adapter.notifyDataSetChanged()
                            adapter.notifyDataSetChanged()
                        }
                    }

                })
    }

    class DividerItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // default offsets, then a 1dp gap below each item
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = SizeUtils.dp2px(1f)
        }

    }

    interface Callback1 {
        fun onFolderSelected(folder: EvidenceFileBean)
        fun onClickCreateNewFolder()
    }

    @JvmField var callback: Callback1? = null

    lateinit var adapter: FolderListAdapter
    var fileList: ArrayList<EvidenceFileBean>? = null

    @JvmField var selectedFolder: EvidenceFileBean? = null

    /**
     * loadFolderList runs after super.show(), so every show starts a fresh getFolderList request
     * and the list is refreshed each time the dialog is reopened.
     */
    public override fun show() {
        super.show()
        loadFolderList()
    }

    companion object {
        const val NO_REQUEST_CODE = 0
    }
}
