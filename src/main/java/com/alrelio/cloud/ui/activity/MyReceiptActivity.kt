/*
 * Shows a paged list of pay records from the server in a pull-to-refresh, load-more list, and
 * hands taps on an item or on the rl_receipt row to listener objects. pageNo is the shared cursor.
 * Refresh and event code 313 reset it to 1, and load-more advances it. Each response then either
 * replaces it with the server's current page or, on failure, steps it back. initView must run
 * before loadRecords, because the response handlers and onMessageEvent use the list, adapter and
 * EventBus registration it creates.
 */
package com.alrelio.cloud.ui.activity

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.alrelio.cloud.R
import com.alrelio.cloud.bean.PayRecordBean
import com.alrelio.cloud.bean.rsp.CosumeListRsp1
import com.alrelio.cloud.ui.adapter.PayRecordListAdapter
import com.alrelio.cloud.ui.view.SwipeRecyclerView
import b.z.AppHelper

import app.base.Event
import app.network.ApiClient
import app.network.ErrorHandlingObserver
import app.base.BaseActivity
import app.ui.listener.ReceiptItemClickListener
import app.ui.listener.ReceiptListOpenListener

import io.reactivex.disposables.Disposable

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe

import kotlinx.android.synthetic.main.activity_my_receipt.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class MyReceiptActivity : BaseActivity() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Backing data for the adapter. loadRecords clears it when the server reports page 1 and
     * appends to it otherwise, then notifies the adapter.
     */
    private lateinit var payRecordList: ArrayList<PayRecordBean>

    private lateinit var adapter: PayRecordListAdapter

    private val itemSpacing = SizeUtils.dp2px(15F)

    /**
     * 1-based page cursor. On success it is overwritten with the server's page.current.
     */
    private var pageNo = 1

    private val pageSize = 15

    /**
     * Issues the first request. It relies on payRecordList, adapter and apr_rcv having been
     * prepared in initView.
     */
    override fun initPresenter() {
        loadRecords()
    }

    override fun initData() {
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        payRecordList = ArrayList<PayRecordBean>()
        adapter = PayRecordListAdapter(this)
        adapter.items = payRecordList

        // 纵向列表
        apr_rcv.getRecyclerView()
            .setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        apr_rcv.setAdapter(adapter)
        apr_rcv.getRecyclerView().addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The default implementation zeroes outRect, so the bottom offset stays 0 and rows
                // are separated only by the next row's top gap.
                super.getItemOffsets(outRect, view, parent, state)

                // 顶部和左右留出间距
                outRect.top = itemSpacing
                outRect.left = itemSpacing
                outRect.right = itemSpacing
            }
        })
        apr_rcv.setLoadMoreEnable(true)
        apr_rcv.setRefreshEnable(true)
        adapter.itemClickListener = ReceiptItemClickListener(this)

        apr_rcv.setOnLoadListener(object : SwipeRecyclerView.OnLoadListener {
            override fun onLoadMore() {
                // loadRecords sends this incremented value. If that request fails, the handlers
                // step it back.
                pageNo++
                loadRecords()
            }

            override fun onRefresh() {
                pageNo = 1
                loadRecords()
            }
        })

        rl_receipt.setOnClickListener(ReceiptListOpenListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery keeps changes to pageNo and payRecordList on the main thread, the same thread
     * the response callbacks use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Event) {
        when (event.code) {
            // 事件码 313 时从第一页重新加载
            313 -> {
                pageNo = 1
                loadRecords()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun loadRecords() {
        // Captured so the failure paths can tell whether pageNo still refers to this request.
        // Example: load-more moves pageNo from 2 to 3 and the call fails, so pageNo goes back to
        // 2. If a refresh had already reset it to 1, it is left alone.
        val requestedPage = pageNo
        ApiClient.ApiClientHolder.INSTANCE.api
            .invoiceRecord(pageSize, pageNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlingObserver<CosumeListRsp1>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(rsp: CosumeListRsp1?) {
                    if (rsp != null) {
                        if (rsp.isSuccess()) {
                            val page = rsp.data
                            if (page != null) {
                                // Uses the server's page number rather than the requested one, so
                                // the next load-more continues from the page actually returned.
                                pageNo = page.current
                                if (pageNo == 1) {
                                    payRecordList.clear()
                                }
                                payRecordList.addAll(rsp.data.records)
                            }
                            // Runs on success even when data is null, in which case the list is
                            // unchanged.
                            adapter.notifyDataSetChanged()
                        } else {
                            AppHelper.showToast(rsp.message)
                            // Page 1 is never rolled back, so a failed refresh keeps pageNo at 1.
                            if (requestedPage > 1 && pageNo == requestedPage) {
                                pageNo = requestedPage - 1
                            }
                        }
                    }
                    // Runs for every response, including a null one, so both the refresh and
                    // load-more indicators always stop.
                    apr_rcv.finishLoading()
                    apr_rcv.setRefreshing(false)
                }

                override fun showError(message: String) {
                    AppHelper.showToast(message)
                    if (requestedPage > 1 && pageNo == requestedPage) {
                        pageNo = requestedPage - 1
                    }
                    apr_rcv?.finishLoading()
                    apr_rcv?.setRefreshing(false)
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_receipt
    }
}
