/*
 * Lists consumption records page by page from the server in a pull-to-refresh, load-more list, and
 * hands item and rl_receipt clicks to listener objects. pageNo is the shared cursor. Refresh and
 * event code 313 set it to 1, and load-more advances it only while the request is built. A
 * successful response replaces it with the server's current page, and failures leave it untouched.
 * initView must run before loadRecords, because the response handlers use the list, adapter and
 * views it sets up.
 */
package com.alrelio.cloud.ui.activity

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.alrelio.cloud.R
import com.alrelio.cloud.bean.PayRecordBean
import com.alrelio.cloud.bean.req.CommonPageListReq
import com.alrelio.cloud.bean.rsp.CosumeListRsp1
import com.alrelio.cloud.ui.adapter.PayRecordListAdapter
import com.alrelio.cloud.ui.view.SwipeRecyclerView
import b.z.AppHelper

import app.base.Event
import app.network.ApiClient
import app.network.ErrorHandlingObserver
import app.base.BaseActivity
import app.ui.listener.MyReceiptClickListener
import app.ui.listener.ReceiptItemClickListener2

import io.reactivex.disposables.Disposable

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe

import kotlinx.android.synthetic.main.activity_pay_record.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class PayRecordActivity : BaseActivity() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Cleared when the server reports page 1 and appended to otherwise, then the adapter is
     * notified.
     */
    private lateinit var payRecordList: ArrayList<PayRecordBean>

    private lateinit var adapter: PayRecordListAdapter

    private val itemSpacing = SizeUtils.dp2px(15F)

    private var pageNo = 1

    private val pageSize = 15

    /**
     * The first request. It needs initView to have created payRecordList and adapter.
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
                // super zeroes outRect, so each row gets the 15dp gap on top, left and right and
                // none at the bottom.
                super.getItemOffsets(outRect, view, parent, state)

                // 顶部和左右留出间距
                outRect.top = itemSpacing
                outRect.left = itemSpacing
                outRect.right = itemSpacing
            }
        })
        apr_rcv.setLoadMoreEnable(true)
        apr_rcv.setRefreshEnable(true)
        adapter.itemClickListener = ReceiptItemClickListener2(this)

        apr_rcv.setOnLoadListener(object : SwipeRecyclerView.OnLoadListener {
            override fun onLoadMore() {
                // Incremented only while the request is built, then restored. A successful
                // response replaces it with the server's current page.
                pageNo++
                loadRecords()
                pageNo--
            }

            override fun onRefresh() {
                pageNo = 1
                loadRecords()
            }
        })

        rl_receipt.setOnClickListener(MyReceiptClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call at the start of initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, the same thread the response callbacks run on, so pageNo and
     * the list are only touched there.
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

    private fun loadRecords() {
        // pageNo is read here, synchronously, when the request object is built. Example: with
        // pageNo at 2, load-more sends page 3 and pageNo is 2 again before the reply. Success with
        // current 3 sets it to 3 and appends. Failure leaves it at 2, so the next load-more asks
        // for page 3 again.
        ApiClient.ApiClientHolder.INSTANCE.api.consumeList(CommonPageListReq(pageNo, pageSize))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlingObserver<CosumeListRsp1>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onSuccess(rsp: CosumeListRsp1?) {
                    if (rsp != null) {
                        if (rsp.isSuccess()) {
                            rsp.data?.let {
                                // The server's page number wins, and a value of 1 means the list
                                // starts over.
                                pageNo = it.current
                                if (pageNo == 1) {
                                    payRecordList.clear()
                                }
                                payRecordList.addAll(rsp.data.records)
                            }
                            // Notified even when data is null, in which case the list is
                            // unchanged.
                            adapter.notifyDataSetChanged()
                        } else {
                            AppHelper.showToast(rsp.message)
                        }
                    }
                    // Reached for every response, including a null one, so both indicators always
                    // stop.
                    apr_rcv.finishLoading()
                    apr_rcv.setRefreshing(false)
                }

                override fun showError(message: String) {
                    AppHelper.showToast(message)
                    apr_rcv.finishLoading()
                    apr_rcv.setRefreshing(false)
                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_record
    }
}
