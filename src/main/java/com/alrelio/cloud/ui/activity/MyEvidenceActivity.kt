/*
 * Lists evidence folders page by page in a SwipeRecyclerView, with pull-to-refresh and load-more.
 * pageNumber is shared state: refresh resets it to 1 and load-more increments it. loadEvidenceList
 * sends it with pageSize 15 to queryMyEvidenceList on the io scheduler and handles the answer on
 * the main thread. A successful page replaces or extends mEvidenceFolderList and notifies the
 * adapter, while a failed one rolls pageNumber back. Item taps go to MyEvidenceItemClickListener,
 * and the filing row goes to FilingInfoClickListener.
 */
package com.alrelio.cloud.ui.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import app.network.ErrorHandlingObserver
import app.base.BaseActivity
import app.ui.listener.FilingInfoClickListener
import app.ui.listener.MyEvidenceItemClickListener
import com.blankj.utilcode.util.SizeUtils
import com.alrelio.cloud.bean.rsp.MyEvidenceFolderResp
import com.alrelio.cloud.ui.adapter.MyEvidenceFolderListAdapter
import com.alrelio.cloud.ui.view.SwipeRecyclerView
import com.alrelio.cloud.R
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_evidence_folder.*
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

public class MyEvidenceActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_evidence_folder
    }

    lateinit var adapter : MyEvidenceFolderListAdapter

    /**
     * This is 15 dp in pixels, used as the top, left and right inset of every row.
     */
    val itemSpacing = SizeUtils.dp2px(15F)

    var pageNumber = 1
    val pageSize = 15

    lateinit var mEvidenceFolderList : ArrayList<MyEvidenceFolderResp.MyEvidenceFolderData.MyEvidenceFolderRecord>

    override fun initView() {
        // Created before the adapter so the adapter can be given it right below.
        mEvidenceFolderList = ArrayList()
        run {
            adapter = MyEvidenceFolderListAdapter(this)
            adapter.items = mEvidenceFolderList
        }
        run {
            srvEvidenceFolder.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            srvEvidenceFolder.setAdapter(adapter)
            srvEvidenceFolder.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Bottom is left as the default, so the gap between rows comes from each row's
                    // top inset alone.
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.top = itemSpacing
                    outRect.left = itemSpacing
                    outRect.right = itemSpacing
                }
            })

            srvEvidenceFolder.setLoadMoreEnable(true)
            srvEvidenceFolder.setRefreshEnable(true)
            adapter.itemClickListener = MyEvidenceItemClickListener(this)
        }
        run {
            srvEvidenceFolder.setOnLoadListener(object : SwipeRecyclerView.OnLoadListener {
                override fun onRefresh() {
                    pageNumber = 1
                    loadEvidenceList()
                }

                override fun onLoadMore() {
                    pageNumber++
                    loadEvidenceList()
                }
            })

            // The first page load is made only after the load listener is in place.
            loadEvidenceList()
        }
        run {
            b.z.AppHelper.setVisible(rl_filing_file, true)
            b.z.AppHelper.setOnClick(FilingInfoClickListener(this), rl_filing_file)
        }
    }

    /**
     * Requests pageSize rows of page pageNumber, so callers set pageNumber first.
     */
    fun loadEvidenceList() {
        ApiClient.ApiClientHolder.INSTANCE.api.queryMyEvidenceList(pageSize, pageNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlingObserver<MyEvidenceFolderResp>() {
                // Undoes a load-more increment so the next load-more asks for the same page again;
                // page 1 is never lowered. For example, if loading page 3 fails, pageNumber goes
                // back to 2.
                override fun showError(message: String) {
                    b.z.AppHelper.showToast(message)
                    if (pageNumber > 1) {
                        pageNumber--
                    }
                    srvEvidenceFolder?.finishLoading()
                    srvEvidenceFolder?.setRefreshing(false)
                }

                override fun onSuccess(t: MyEvidenceFolderResp?) {
                    if (t != null) {
                        if (!t.isSuccess()) {
                            if (pageNumber > 1) {
                                pageNumber--
                            }
                            b.z.AppHelper.showToast(t.message)
                        } else {
                            val data = t.data
                            if (data != null) {
                                // The server's current page wins over the local counter,
                                // defaulting to 1. Page 1 clears the list first, so a refresh
                                // replaces the rows while later pages are appended.
                                pageNumber = data.current ?: 1
                                if (pageNumber == 1) {
                                    mEvidenceFolderList.clear()
                                }
                                val records = data.records
                                if (records != null) {
                                    mEvidenceFolderList.addAll(records)
                                }
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                    // Runs for every outcome, even a null response, so the load and refresh
                    // indicators stop.
                    srvEvidenceFolder.finishLoading()
                    srvEvidenceFolder.setRefreshing(false)
                }

                // Passes the subscription to BaseActivity's addDisposable.
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    override fun initData() {

    }

    override fun initPresenter() {

    }

    companion object {
        const val placeholder = 0
    }
}
