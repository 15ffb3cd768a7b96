/*
 * Lists the user's saved invoice profiles in a pull-to-refresh list. The list is reloaded on every
 * onResume and on every refresh gesture, and each load replaces the adapter's data. The adapter
 * calls back through ReceiptClickInterface. Edit and add open ReceiptEditActivity, with or without
 * an id. Picking an item requests an invoice for the orderId this screen was opened with. On
 * success it posts Event(313) on the default EventBus and closes.
 */
package com.alrelio.cloud.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.alrelio.cloud.R.id
import com.alrelio.cloud.bean.CommonStringResult
import com.alrelio.cloud.bean.rsp.ReceiptListResp
import com.alrelio.cloud.ui.adapter.ReceiptListAdapter
import com.alrelio.cloud.ui.view.SwipeRecyclerView
import com.alrelio.cloud.R
import app.base.Event
import app.network.ApiClient
import app.network.ErrorHandlingObserver
import app.ui.clicklisteners.DividerItemDecoration
import app.base.BaseActivity
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The adapter receives this activity as its ReceiptClickInterface, so the row actions call back
 * into editReceipt, addReceipt and clickItem.
 */
class ReceiptListActivity : BaseActivity(), ReceiptListAdapter.ReceiptClickInterface {
    companion object {
        private val NONE_FLAG = 0
    }
    var offset = SizeUtils.dp2px(15f)
    override fun getLayoutId() = R.layout.activity_receipt_list

    override fun initPresenter() {
    }

    lateinit var mOrderId: String
    override fun initData() {
        // A missing orderId becomes an empty string. In that case clickItem returns without a
        // request, and the list can still be browsed and edited.
        mOrderId = intent.getStringExtra("orderId") ?: ""
    }

    lateinit var mAdapter: ReceiptListAdapter
    override fun initView() {
        setStatusBarColor2(Color.WHITE)
        mAdapter = ReceiptListAdapter(this, this)
        findViewById<SwipeRecyclerView>(id.srv).setAdapter(mAdapter)
        findViewById<SwipeRecyclerView>(id.srv).recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<SwipeRecyclerView>(id.srv).recyclerView.addItemDecoration(DividerItemDecoration(getColor(R.color.bg_color_gray2), RecyclerView.VERTICAL, resources.getDimensionPixelOffset(R.dimen.dp15),resources.getDimensionPixelOffset(R.dimen.dp15)))
        // Paging is off and onLoadMore is empty, so only the refresh gesture and onResume trigger
        // a load.
        findViewById<SwipeRecyclerView>(id.srv).setLoadMoreEnable(false)
        findViewById<SwipeRecyclerView>(id.srv).setRefreshEnable(true)
        findViewById<SwipeRecyclerView>(id.srv).setOnLoadListener(object : SwipeRecyclerView.OnLoadListener {
            override fun onLoadMore() {
            }

            override fun onRefresh() {
                loadReceipts()
            }

        })
    }

    /**
     * Reloading on every resume makes changes saved in ReceiptEditActivity show up when the user
     * comes back.
     */
    override fun onResume() {
        super.onResume()
        //刷新获取发票列表
        loadReceipts()
    }

    private fun loadReceipts() {
        ApiClient.ApiClientHolder.INSTANCE.api.receiptList
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlingObserver<Any>() {
                // Both indicators are stopped on error too. Without this, the refresh spinner
                // would keep turning after a failed request.
                override fun showError(message: String) {
                    showLoading(false)
                    b.z.AppHelper.showToast(message)
                    findViewById<SwipeRecyclerView>(id.srv).finishLoading()
                    findViewById<SwipeRecyclerView>(id.srv).setRefreshing(false)
                }

                override fun onSuccess(response: Any) {
                    val resp = response as ReceiptListResp
                    showLoading(false)
                    if (resp.isSuccess) {
                        // The data is replaced, not appended. For example, 3 old rows followed by
                        // a response with 2 items leaves 2 rows.
                        mAdapter.mDatas.clear()
                        mAdapter.mDatas.addAll(resp.data)
                        mAdapter.notifyDataSetChanged()
                    } else {
                        b.z.AppHelper.showToast(resp.message)
                    }
                    // The indicators are stopped whether or not the server reports success.
                    findViewById<SwipeRecyclerView>(id.srv).finishLoading()
                    findViewById<SwipeRecyclerView>(id.srv).setRefreshing(false)
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    override fun editReceipt(receiptId: String) {
        val intent = Intent(this, ReceiptEditActivity::class.java)
        // ReceiptEditActivity uses this id to load the record and show its delete action.
        intent.putExtra("RECEIPT_ID", receiptId)
        startActivity(intent)
    }

    override fun addReceipt() {
        // No extra is passed, so the edit screen opens with an empty id: a blank business form
        // with no delete action.
        startActivity(Intent(this, ReceiptEditActivity::class.java))
    }

    override fun clickItem(receiptId: String) {
        //点击之后开票
        if (TextUtils.isEmpty(mOrderId) || TextUtils.isEmpty(receiptId)) {
            return
        }
        ApiClient.ApiClientHolder.INSTANCE.api.openInvoice(mOrderId, receiptId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlingObserver<Any>() {
                override fun showError(message: String) {
                    showLoading(false)
                    b.z.AppHelper.showToast(message)
                }

                override fun onSuccess(response: Any) {
                    val resp = response as CommonStringResult
                    showLoading(false)
                    if (resp.isSuccess) {
                        // Event code 313 is broadcast to any EventBus subscriber, and then this
                        // screen finishes.
                        EventBus.getDefault().post(Event(313))
                        finish()
                        b.z.AppHelper.showToast("开票中")
                    } else {
                        b.z.AppHelper.showToast(resp.message)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }
}
