/*
 * Shows a paged, pull-to-refresh list of outgoing evidence records and lets the user check
 * records, totalling their prices by type before ordering certificates. onCreate reads
 * outEvidenceId and folderId from the arguments. initData builds the list and adapter, which
 * loadEvidenceList and updatePaymentSummary rely on. Each load sends paging and filter fields and
 * merges the returned records into evidenceList. startTime and endTime come from
 * CalendarRangeListener, and typeEvidence comes from setTypeEvidence. Toggling a row rebuilds
 * selectedIds and the payment summary. submitCertificateOrder posts chosen ids and branches on the
 * payment type or error code in the reply.
 */
package app.evidence.outlist

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.network.ApiClient
import app.network.ErrorHandlingObserver
import b.z.AppHelper
import com.blankj.utilcode.util.SizeUtils
import com.alrelio.cloud.bean.EvidenceBean
import com.alrelio.cloud.bean.req.OutCertificateOrderReq
import com.alrelio.cloud.bean.req.OutEvidenceListReq
import com.alrelio.cloud.bean.rsp.EvidenceListRsp
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp
import com.alrelio.cloud.ui.activity.BuyActivity
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity
import com.alrelio.cloud.ui.adapter.OutEvidenceListAdapter
import com.alrelio.cloud.ui.view.FzAlertDialog
import com.alrelio.cloud.ui.view.SwipeRecyclerView
import com.alrelio.cloud.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_out_evidence_list.*
import java.math.BigDecimal
import java.math.RoundingMode

class OutEvidenceListFragment2 : BaseFragment() {

    private lateinit var adapter: OutEvidenceListAdapter
    /**
     * The one list behind the screen: filled by loadEvidenceList, read by updatePaymentSummary and
     * the click handler, and handed to the adapter in initData.
     */
    private lateinit var evidenceList: ArrayList<EvidenceBean>
    /**
     * Replaced by a new list of the checked records' ids on every row toggle rather than edited in
     * place.
     */
    var selectedIds = arrayListOf<Long>()
    /**
     * A single listener instance handles the category tab, the time tab and the pay button, and
     * receives this fragment so it can act on it.
     */
    private var tabClickListener: View.OnClickListener =
        FilterMenuClickListener(this)

    /**
     * Taken from the arguments and sent as the request type. Zero keeps the payment area hidden.
     */
    var outEvidenceId: Long = 0
    /**
     * A value of -1 leaves the folder out of the request. Any other value, including the default
     * 0, is sent.
     */
    var folderId: Int = 0

    @JvmField var pageNumber = 1
    val pageSize = 15
    var startTime = ""
    var endTime = ""
    /**
     * An empty value means no evidence-type filter is sent.
     */
    private var typeEvidence = ""

    /**
     * Creates the list, adapter and recycler wiring and registers every click and load listener.
     * This must run before any load or summary update, since both touch the lateinit list and
     * adapter.
     */
    override fun initData() {
        evidenceList = ArrayList()

        // init data for recyclerView
        adapter = OutEvidenceListAdapter(requireContext())
        adapter.setEvidenceBeans(getEvidenceList())
        adapter.notifyDataSetChanged()
        foe_rcv.getRecyclerView().layoutManager = LinearLayoutManager(requireContext())
        foe_rcv.getRecyclerView().adapter = getAdapter()
        foe_rcv.getRecyclerView().addItemDecoration(SpaceItemDecoration())
        adapter.itemViewClickListener = (
            object : OutEvidenceListAdapter.ItemViewClickListener {
                override fun OnItemViewClick(
                    view: View?,
                    bean: EvidenceBean,
                    viewHolder: RecyclerView.ViewHolder?
                ) {
                    // A tap on the save view opens the detail screen for that record. A tap
                    // anywhere else on the row toggles its checked state.
                    if (view?.id == R.id.ioe_save_tv) {
                        // 取证详情

                        EvidenceDetailActivity.start(requireContext(), bean.id, false)

                    } else {
                        // 选择
                        bean.isChecked = !bean.isChecked

                        getAdapter().notifyDataSetChanged()

                        // Rebuilt from the whole list, so with rows of ids 4, 7 and 9 where 4 and
                        // 9 are checked, the result is [4, 9].
                        selectedIds = getEvidenceList()
                            .filter { it.isChecked }
                            .map { it.id }
                            .toCollection(ArrayList())

                        updatePaymentSummary()
                    }

                }
            }
        )
        // refresh and load more
        foe_rcv.setOnLoadListener(object : SwipeRecyclerView.OnLoadListener {
            override fun onRefresh() {
                // Requesting page 1 makes the success handler clear the list, so a refresh
                // replaces rows rather than appending.
                pageNumber = 1
                loadEvidenceList()
            }

            override fun onLoadMore() {
                // The page is raised before the request. Both failure paths lower it again, so a
                // retry asks for the same page.
                pageNumber++
                loadEvidenceList()
            }
        })


        // all type
        foe_all_class_item.setOnClickListener(tabClickListener)
        // time type
        foe_by_time_item.setOnClickListener(tabClickListener)


        foe_pay_tv.setOnClickListener(tabClickListener)
    }

    /**
     * Groups checked records by evidenceTypeCode into six buckets, counting each and summing its
     * outPrice. DFSP and DFSP_L share the video bucket. Any other code is left out of every count
     * and of the total. For example, two checked SJLP rows priced 10 and 5.5 give phoneCount 2 and
     * phonePrice 15.5.
     */
    private fun updatePaymentSummary() {
        if (outEvidenceId == 0L) {
            // With no outEvidenceId there is no payment context, so the summary is hidden and
            // nothing is computed.
            foe_pay_area.visibility = View.GONE
        } else {
            foe_pay_area.visibility = View.VISIBLE

            // reset price
            var webPrice = BigDecimal(0)
            var phonePrice = BigDecimal(0)
            var videoPrice = BigDecimal(0)
            var photoPrice = BigDecimal(0)
            var webCount = 0
            var phoneCount = 0
            var videoCount = 0
            var photoCount = 0
            var web2Price = BigDecimal(0)
            var web2Count = 0
            var wxPrice = BigDecimal(0)
            var wxCount = 0

            getEvidenceList().forEach {
                if (it.isChecked) {
                    if (it.evidenceTypeCode == "SJLP") {
                        phoneCount++
                        phonePrice = phonePrice.add(BigDecimal(it.outPrice.toString()))
                    } else if (it.evidenceTypeCode == "WYLP") {
                        webCount++
                        webPrice = webPrice.add(BigDecimal(it.outPrice.toString()))
                    } else if (it.evidenceTypeCode == "WYCZ") {
                        web2Count++
                        web2Price = web2Price.add(BigDecimal(it.outPrice.toString()))
                    } else if (it.evidenceTypeCode == "PZCZ") {
                        photoCount++
                        photoPrice = photoPrice.add(BigDecimal(it.outPrice.toString()))
                    } else if (it.evidenceTypeCode == "DFSP" || it.evidenceTypeCode == "DFSP_L") {
                        videoCount++
                        videoPrice = videoPrice.add(BigDecimal(it.outPrice.toString()))
                    } else if (it.evidenceTypeCode == "GZHCZ") {
                        wxCount++
                        wxPrice = wxPrice.add(BigDecimal(it.outPrice.toString()))
                    }
                }
            }

            // Counts only records in the six recognised buckets.
            val totalCount = webCount + phoneCount + videoCount + photoCount + web2Count + wxCount

            foe_total_count_tv.text =
                getString(R.string.apply_evidence_count_x, totalCount.toString())

            // Each bucket's line appears only when it has at least one checked record, and it
            // shows the count with that bucket's summed price.
            if (webCount > 0) {
                foe_web_order_count_tv.visibility = View.VISIBLE
                foe_web_order_count_tv.text =
                    getString(R.string.x_web_order_xx, webCount.toString(), webPrice.toString())
            } else {
                foe_web_order_count_tv.visibility = View.GONE
            }

            if (web2Count > 0) {
                foe_web2_order_count_tv.visibility = View.VISIBLE
                foe_web2_order_count_tv.text =
                    getString(R.string.x_web2_order_xx, web2Count.toString(), web2Price.toString())
            } else {
                foe_web2_order_count_tv.visibility = View.GONE
            }

            if (phoneCount > 0) {
                foe_phone_order_count_tv.visibility = View.VISIBLE
                foe_phone_order_count_tv.text =
                    getString(
                        R.string.x_phone_order_xx,
                        phoneCount.toString(),
                        phonePrice.toString()
                    )
            } else {
                foe_phone_order_count_tv.visibility = View.GONE
            }

            if (videoCount > 0) {
                foe_video_order_count_tv.visibility = View.VISIBLE
                foe_video_order_count_tv.text =
                    getString(
                        R.string.x_video_order_xx,
                        videoCount.toString(),
                        videoPrice.toString()
                    )
            } else {
                foe_video_order_count_tv.visibility = View.GONE
            }

            if (photoCount > 0) {
                foe_photo_order_count_tv.visibility = View.VISIBLE
                foe_photo_order_count_tv.text =
                    getString(
                        R.string.x_photo_order_xx,
                        photoCount.toString(),
                        photoPrice.toString()
                    )
            } else {
                foe_photo_order_count_tv.visibility = View.GONE
            }

            if (wxCount > 0) {
                foe_weixin_order_count_tv.visibility = View.VISIBLE
                foe_weixin_order_count_tv.text =
                    getString(
                        R.string.x_weixin_order_xx,
                        wxCount.toString(),
                        wxPrice.toString()
                    )
            } else {
                foe_weixin_order_count_tv.visibility = View.GONE
            }


            val totalPrice =
                webPrice.add(phonePrice).add(videoPrice).add(photoPrice).add(web2Price)
                    .add(wxPrice)

            foe_totle_price_tv.text = getString(R.string.total_price_x, totalPrice.toString())

            // hide sumary when check none
            if (totalCount == 0) {
                // Applied last, this overrides the VISIBLE set above once all texts have been
                // filled, so a summary with zero checked records stays hidden.
                foe_pay_area.visibility = View.GONE
            }
        }
    }

    fun getAdapter(): OutEvidenceListAdapter {
        return adapter
    }

    /**
     * Returns the live list itself: the success handler clears and appends to it directly through
     * this getter.
     */
    fun getEvidenceList(): ArrayList<EvidenceBean> {
        return evidenceList
    }

    /**
     * Adds a 15dp top gap above every row, the first one included.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = SizeUtils.dp2px(15f)
        }
    }

    /**
     * Shows the loading state and posts the ids with the type, which defaults to NONE (0). On
     * success, paymentType 2 opens the purchase screen and finishes the activity. Any other
     * payment type shows a balance confirmation dialog. Code 403003 offers a dialog that can act
     * on the same ids or lead to contact. Any other reply only shows its message.
     */
    fun submitCertificateOrder(evidenceIds: List<Long>, type: Int = NONE) {
        showLoading(true)
        val req = OutCertificateOrderReq()
        req.evidenceIds = evidenceIds
        req.type = type
        ApiClient.ApiClientHolder.INSTANCE.api.outCertificateOrder(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlingObserver<SubmitEvidenceRsp?>() {
                override fun onSubscribe(disposable: Disposable) {
                    addDisposable(disposable)
                }

                override fun onSuccess(baseRsp: SubmitEvidenceRsp?) {
                    // Loading is cleared before any branching, so it ends even when the response
                    // body is null.
                    showLoading(false)
                    baseRsp?.let {
                        when {

                            it.isSuccess -> {
                                // The purchase screen receives the pay object, evidence id and
                                // price from the reply.
                                if (it.data.paymentType == 2) {
                                    BuyActivity.startBuyActivity(
                                        requireContext(),
                                        "",
                                        it.data.payVO,
                                        it.data.evidenceId, it.data.price
                                    )
                                    activity?.finish()
                                } else {
                                    FzAlertDialog.Builder(requireContext())
                                        .setTitleText("")
                                        .setMessage(
                                            if (it.data.paymentType == 1) {
                                                // paymentType 1 and every other value pick different
                                                // balance messages. Both show the price rounded
                                                // HALF_UP to two places in plain notation, so 12.345
                                                // becomes "12.35".
                                                getString(
                                                    R.string.msg_will_pay_with_merchant_balance,
                                                    it.data.price.setScale(
                                                        2,
                                                        RoundingMode.HALF_UP
                                                    ).toPlainString()
                                                )
                                            } else {
                                                getString(
                                                    R.string.msg_will_pay_with_merchant_balance_monthly,
                                                    it.data.price.setScale(
                                                        2,
                                                        RoundingMode.HALF_UP
                                                    ).toPlainString()
                                                )
                                            }
                                        )
                                        .setCancelable(true)
                                        .setOkText("")
                                        .setOkListener(ModeSwitchClickListener(this@OutEvidenceListFragment2))
                                        .build()
                                        .show()
                                }
                            }
                            // Checked only when isSuccess is false, because the when takes its
                            // first matching branch.
                            it.code == 403003 -> {
                                FzAlertDialog.Builder(requireContext())
                                    .setTitleText("")
                                    .setMessage("")
                                    .setCancelable(true)
                                    .setOkText("")
                                    .setOkListener(
                                        EvidenceIdsActionListener(
                                            this@OutEvidenceListFragment2,
                                            evidenceIds
                                        )
                                    )
                                    .setCancelText("")
                                    .setCancelListener(ContactUsClickListener(this@OutEvidenceListFragment2))
                                    .build()
                                    .show()
                            }
                            else -> {
                                AppHelper.showToast(it.message)
                            }
                        }
                    }
                }

                override fun showError(msg: String?) {
                    // Network or parse failures also clear the loading state before the message is
                    // shown.
                    showLoading(false)
                    AppHelper.showToast(msg)
                }
            })

    }

    /**
     * Builds a request from the current page, the fixed page size of 15 and whichever filters are
     * set. Results are handled on the main thread.
     */
    fun loadEvidenceList() {
        val api = ApiClient.ApiClientHolder.INSTANCE.api
        val req = OutEvidenceListReq()

        // pagination
        req.pageSize = pageSize
        req.pageNumber = pageNumber

        //type
        req.type = outEvidenceId.toInt()

        // time
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Times are sent only as a pair; if either is empty, neither is sent.
            req.startTime = startTime
            req.endTime = endTime
        }

        // folder
        if (-1 != folderId) {
            req.folderId = folderId
        }
        // tpye evidence


        if (!TextUtils.isEmpty(typeEvidence)) {
            req.typeEvidence = typeEvidence
        }

        api.outEvidenceList(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorHandlingObserver<EvidenceListRsp?>() {
                override fun onSubscribe(disposable: Disposable) {
                    addDisposable(disposable)
                }

                override fun onSuccess(baseRsp: EvidenceListRsp?) {
                    baseRsp?.let {
                        if (it.isSuccess) {
                            // The page number follows the server's current page. The list is
                            // cleared only when that page is 1, so for example page 3 is appended
                            // to pages 1 and 2.
                            pageNumber = it.data.current
                            if (pageNumber == 1) {
                                getEvidenceList().clear()
                            }
                            getEvidenceList().addAll(it.data.records)
                            getAdapter().notifyDataSetChanged()

                            // Recomputed because the records it sums may have just been replaced
                            // or extended.
                            updatePaymentSummary()
                        } else {
                            // If page 2 fails, the page drops back to 1, so the next load-more
                            // asks for page 2 again. Page 1 is never lowered below 1.
                            if (pageNumber > 1) pageNumber--
                            AppHelper.showToast(it.message)
                        }
                    }
                    // Both loading indicators are stopped on every delivered response, including a
                    // null body or an unsuccessful one.
                    foe_rcv.finishLoading()
                    foe_rcv.refreshing = false
                }

                override fun showError(message: String) {
                    if (pageNumber > 1) pageNumber--
                    AppHelper.showToast(message)
                    foe_rcv.finishLoading()
                    foe_rcv.refreshing = false
                }
            })
    }

    /**
     * Takes effect on the next call to loadEvidenceList. An empty string removes the filter.
     */
    fun setTypeEvidence(s: String) {
        this.typeEvidence = s
    }

    companion object {
        /**
         * The default order type passed to submitCertificateOrder.
         */
        const val NONE = 0

        /**
         * Stores the id and folder under the keys that onCreate reads back.
         */
        fun newInstance(evidenceId: Long, fileId: Int) =
            OutEvidenceListFragment2()
                .apply {
                    arguments = Bundle().apply {
                        putLong("key_evidence_out", evidenceId)
                        putInt("key_folder_id", fileId)
                    }

                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, both fields keep their default 0, so the folder filter is sent as 0
        // rather than skipped.
        arguments?.let {
            outEvidenceId = it.getLong("key_evidence_out")
            folderId = it.getInt("key_folder_id")
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_out_evidence_list
    }

    override fun initView() {

    }

    override fun initPresenter() {

    }

    /**
     * Every resume reloads from page 1, so the rows are replaced with fresh server data whenever
     * the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        pageNumber = 1
        loadEvidenceList()
    }

}
