/*
 * Shows a paged, pull-to-refresh list of out-evidence records from the API, lets the user tick
 * records, and sums the ticked ones by type into a payment summary. onCreate reads the type and
 * folder from the arguments, initData wires the adapter, paging callbacks and filter clicks, and
 * onResume reloads page one. loadEvidenceList builds its request from the paging fields plus
 * optional time, folder and type-code filters. The response replaces or extends evidenceList,
 * which the adapter and refreshPriceSummary share. submitOrder posts the chosen ids and, by
 * payment type or error code, opens the purchase screen, a dialog or a toast.
 */
package app.evidence.outlist

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.alrelio.cloud.bean.EvidenceBean
import com.alrelio.cloud.bean.req.MyOutEvidenceListReq
import com.alrelio.cloud.bean.req.OutCertificateOrderReq
import com.alrelio.cloud.bean.rsp.EvidenceListRsp
import com.alrelio.cloud.bean.rsp.SubmitEvidenceRsp
import com.alrelio.cloud.ui.activity.BuyActivity
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity
import com.alrelio.cloud.ui.adapter.MyOutEvidenceListAdapter
import com.alrelio.cloud.ui.view.FzAlertDialog
import com.alrelio.cloud.ui.view.SwipeRecyclerView
import com.alrelio.cloud.R
import app.base.BaseFragment
import app.network.ApiClient
import app.network.ErrorHandlingObserver
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_out_evidence_list.*
import java.math.BigDecimal
import java.math.RoundingMode
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class OutEvidenceListFragment : BaseFragment() {

    // fields
    private var evidenceType : Long = 0
    /**
     * Sent as the request's folder filter unless it is -1; when the argument is missing,
     * Bundle.getInt yields 0, which is still sent.
     */
    private var folderId = 0
    lateinit var adapter: MyOutEvidenceListAdapter
    /**
     * This same instance is handed to the adapter in initData, so it is changed in place and
     * followed by notifyDataSetChanged rather than reassigned.
     */
    lateinit var evidenceList : ArrayList<EvidenceBean>
    /**
     * Rebuilt on every tick toggle; it ends up holding the eid of each checked item, in list
     * order.
     */
    @JvmField var selectedIds: ArrayList<Long> = arrayListOf()

    /**
     * One-based page to request: refresh and onResume set it to 1, load-more raises it before the
     * call, failures lower it again, and a success overwrites it with the server's current page.
     */
    @JvmField var pageNumber = 1
    private val pageSize = 15
    /**
     * The time range is sent only when both startTime and endTime are non-empty; one alone is
     * ignored.
     */
    var startTime : String = ""
    var endTime : String = ""
    /**
     * Set through setEvidenceTypeCode and sent only when non-empty; a new value takes effect on
     * the next load.
     */
    private var evidenceTypeCode : String = ""

    /**
     * One listener instance, given this fragment, serves all three filter and pay views.
     */
    private var filterClickListener = EvidenceFilterClickListener(this)

    /**
     * Walks evidenceList and, for checked items only, counts and sums outPrice into six groups by
     * evidenceTypeCode, building each BigDecimal from the price's string form. Codes outside these
     * groups add to neither count nor total. Example: two checked SJLP items at 10.5 and one WYLP
     * item at 20 give a phone line of 2 for 21.0, a web line of 1 for 20, a total count of 3 and a
     * total price of 41.0.
     */
    private fun refreshPriceSummary() {
        // The default type never shows the pay area, whatever is checked.
        if (evidenceType == DEFAULT_TYPE.toLong()) {
            foe_pay_area.visibility = View.GONE
        }else{
            foe_pay_area.visibility = View.VISIBLE
            var webCount = 0
            var web2Count = 0
            var phoneCount = 0
            var videoCount = 0
            var photoCount = 0
            var weixinCount = 0

            var webOrderPrice = BigDecimal(0)
            var web2OrderPrice = BigDecimal(0)
            var phoneOrderPrice = BigDecimal(0)
            var videoOrderPrice = BigDecimal(0)
            var photoOrderPrice = BigDecimal(0)
            var weixinOrderPrice = BigDecimal(0)

            for (evidenceBean in evidenceList) {
                if (evidenceBean.isChecked){
                    if ("SJLP" == evidenceBean.evidenceTypeCode){
                        phoneCount++;
                        phoneOrderPrice = phoneOrderPrice.add(BigDecimal(evidenceBean.outPrice.toString()));
                    }else if ("WYLP" == evidenceBean.evidenceTypeCode){
                        webCount++;
                        webOrderPrice = webOrderPrice.add(BigDecimal(evidenceBean.outPrice.toString()))
                    }else if ("WYCZ" == evidenceBean.evidenceTypeCode){
                        web2Count++;
                        web2OrderPrice = web2OrderPrice.add(BigDecimal(evidenceBean.outPrice.toString()))
                    }else if ("PZCZ" == evidenceBean.evidenceTypeCode){
                        photoCount++;
                        photoOrderPrice = photoOrderPrice.add(BigDecimal(evidenceBean.outPrice.toString()));
                    }else if ("DFSP" == evidenceBean.evidenceTypeCode || "DFSP_L" == evidenceBean.evidenceTypeCode){
                        videoCount++;
                        videoOrderPrice = videoOrderPrice.add(BigDecimal(evidenceBean.outPrice.toString()));
                    }else if ("GZHCZ" == evidenceBean.evidenceTypeCode){
                        weixinCount++;
                        weixinOrderPrice = weixinOrderPrice.add(BigDecimal(evidenceBean.outPrice.toString()))
                    }
                }
            }

            // Counts only the checked items that fell into one of the six groups.
            val totalCount: Int = webCount + web2Count + phoneCount + videoCount + photoCount + weixinCount
            foe_total_count_tv.text = getString(R.string.my_apply_evidence_count_x, totalCount.toString())
            // Each per-type line is shown only when that type has at least one checked item, so a
            // summary lists only the types present.
            if (webCount > 0){
                foe_web_order_count_tv.visibility = View.VISIBLE
                foe_web_order_count_tv.text = getString(R.string.x_web_order_xx, webCount.toString(), webOrderPrice.toString())
            }else{
                foe_web_order_count_tv.visibility = View.GONE
            }
            if (web2Count > 0){
                foe_web2_order_count_tv.visibility = View.VISIBLE
                foe_web2_order_count_tv.text = getString(R.string.x_web2_order_xx, web2Count.toString(), web2OrderPrice.toString())
            }else{
                foe_web2_order_count_tv.visibility = View.GONE
            }
            if (phoneCount > 0){
                foe_phone_order_count_tv.visibility = View.VISIBLE
                foe_phone_order_count_tv.text = getString(R.string.x_phone_order_xx, phoneCount.toString(), phoneOrderPrice.toString())
            }else{
                foe_phone_order_count_tv.visibility = View.GONE
            }
            if (videoCount > 0){
                foe_video_order_count_tv.visibility = View.VISIBLE
                foe_video_order_count_tv.text = getString(R.string.x_video_order_xx, videoCount.toString(), videoOrderPrice.toString())
            }else{
                foe_video_order_count_tv.visibility = View.GONE
            }
            if (photoCount > 0){
                foe_photo_order_count_tv.visibility = View.VISIBLE
                foe_photo_order_count_tv.text = getString(R.string.x_photo_order_xx, photoCount.toString(), photoOrderPrice.toString())
            }else{
                foe_photo_order_count_tv.visibility = View.GONE
            }
            if (weixinCount > 0){
                foe_weixin_order_count_tv.visibility = View.VISIBLE
                foe_weixin_order_count_tv.text = getString(R.string.x_weixin_order_xx, weixinCount.toString(), weixinOrderPrice.toString())
            }else{
                foe_weixin_order_count_tv.visibility = View.GONE
            }
            // BigDecimal addition keeps the decimal sum exact, so the total equals the sum of the
            // six group sums.
            val totalPrice: BigDecimal = webOrderPrice.add(phoneOrderPrice).add(videoOrderPrice).add(photoOrderPrice).add(web2OrderPrice).add(weixinOrderPrice)
            foe_totle_price_tv.text = getString(R.string.total_price_x, totalPrice.toString())

            // With nothing checked the texts are still updated, but the whole pay area is hidden
            // again.
            if (totalCount == 0){
                foe_pay_area.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_out_evidence_list

    override fun initView() {


    }

    /**
     * Uses synthetic view accessors, so it needs the layout from getLayoutId to be inflated before
     * it runs.
     */
    override fun initData() {



        // The empty list is created before the adapter is given it, so later loads and toggles
        // only mutate it.
        evidenceList = ArrayList();
        adapter = MyOutEvidenceListAdapter(requireContext())
        adapter.setEvidenceBeans(evidenceList)
        adapter.notifyDataSetChanged();

        foe_rcv.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        foe_rcv.recyclerView.adapter = adapter
        foe_rcv.recyclerView.addItemDecoration(EvidenceItemSpacing())

        // A click on ioe_save_tv opens the detail screen for the bean's eid; a click anywhere else
        // toggles the bean's checked state. Both paths use bean!!, so a null bean throws.
        adapter.itemViewClickListener    = object :MyOutEvidenceListAdapter.ItemViewClickListener{
            override fun OnItemViewClick(view: View?, bean: EvidenceBean?, holder: RecyclerView.ViewHolder?) {
                if(null != view && R.id.ioe_save_tv == view.id){
                    EvidenceDetailActivity.start(requireContext(), bean!!.eid, true)
                }else{
                    bean!!.isChecked = !bean.isChecked;
                    adapter.notifyDataSetChanged()

                    // The first list, built from id, is replaced a few lines below, so only the
                    // eid-based list remains in selectedIds.
                    selectedIds = ArrayList()
                    val evidenceIds = evidenceList
                            .filter { it.isChecked }
                            .map { it.id }
                            .toList();
                    selectedIds.addAll(evidenceIds);

                    val evidenceIds1 = evidenceList
                            .filter { it.isChecked }
                            .map { it.eid }
                            .toList();
                    selectedIds = ArrayList()
                    selectedIds.addAll(evidenceIds1)


                    // Recomputed after each toggle so the counts and prices follow the checked
                    // set.
                    refreshPriceSummary()
                }
            }
        }

        // Refresh restarts from page 1; load-more raises the page first, so loadEvidenceList asks
        // for the next one.
        foe_rcv.setOnLoadListener(object :SwipeRecyclerView.OnLoadListener{
            override fun onRefresh() {
                pageNumber = 1
                loadEvidenceList()
            }

            override fun onLoadMore() {
                ++pageNumber;
                loadEvidenceList()
            }
        })


        // All three views route through filterClickListener.
        foe_all_class_item.setOnClickListener(filterClickListener)
        foe_by_time_item.setOnClickListener(filterClickListener)
        foe_pay_tv.setOnClickListener(filterClickListener)
    }

    override fun initPresenter() {

    }

    /**
     * Reads the type and folder arguments once; with no arguments both stay at their field
     * defaults of 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = arguments;
        if (bundle != null){
            evidenceType = bundle.getLong("key_evidence_out")
            folderId = bundle.getInt("key_folder_id")
        }
    }

    /**
     * Every resume, including a return from the detail or purchase screen, reloads page one, and a
     * successful page one clears the list and drops any ticks.
     */
    override fun onResume() {
        super.onResume()
        pageNumber = 1
        loadEvidenceList()
    }

    fun setEvidenceTypeCode(code: String) {
        this.evidenceTypeCode = code
    }

    /**
     * Sends one page request and, on the main thread, merges the result into evidenceList and
     * recomputes the summary; on any failure it rolls the page back and stops the list's loading
     * indicators.
     */
    fun loadEvidenceList(){
        ApiClient.ApiClientHolder.INSTANCE.api.MyoutEvidenceList(MyOutEvidenceListReq().apply {
            pageSize = this@OutEvidenceListFragment.pageSize
            pageNumber = this@OutEvidenceListFragment.pageNumber
            type = evidenceType.toInt()

            if (!TextUtils.isEmpty(this@OutEvidenceListFragment.startTime) && !TextUtils.isEmpty(this@OutEvidenceListFragment.endTime)){
                this.startTime = this@OutEvidenceListFragment.startTime
                this.endTime = this@OutEvidenceListFragment.endTime
            }
            // A folderId of -1 leaves the request's folder filter unset.
            if (this@OutEvidenceListFragment.folderId != -1){
                this.folderId = this@OutEvidenceListFragment.folderId
            }
            if (!TextUtils.isEmpty(this@OutEvidenceListFragment.evidenceTypeCode)){
                this.evidenceTypeCode = this@OutEvidenceListFragment.evidenceTypeCode
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object :ErrorHandlingObserver<EvidenceListRsp>(){
                    // The subscription is handed to addDisposable on the base fragment.
                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d);
                    }

                    override fun showError(message: String) {
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again; e.g. a failed page 3 sets pageNumber back to 2. Page 1 is
                        // never lowered.
                        if (pageNumber > 1) pageNumber--
                        b.z.AppHelper.showToast(message);
                        foe_rcv.finishLoading();
                        foe_rcv.setRefreshing(false);
                    }

                    override fun onSuccess(rsp: EvidenceListRsp?) {
                        if (rsp != null){
                            if (rsp.isSuccess()){

                                // Takes the page the server reports as current; when it is 1 the
                                // list is cleared first, so a refresh replaces the rows instead of
                                // appending them.
                                pageNumber = rsp.data.current;
                                if (pageNumber == 1){
                                    evidenceList.clear();
                                }
                                evidenceList.addAll(rsp.data.records);
                                adapter.notifyDataSetChanged();
                                // New rows arrive with their own checked state, so the summary is
                                // rebuilt after each merge.
                                refreshPriceSummary()
                            }else{
                                // Same rollback as showError when the server answers but reports
                                // failure.
                                if (pageNumber > 1) pageNumber--
                                b.z.AppHelper.showToast(rsp.message);
                            }
                        }
                        // Runs for success, server failure and a null response alike, so the
                        // list's loading indicators always stop.
                        foe_rcv.finishLoading();
                        foe_rcv.setRefreshing(false);
                    }
                })
    }


    /**
     * Posts the given ids with type 1 and shows the loading state until a response or error
     * arrives.
     */
    fun submitOrder(evidenceIds: MutableList<Long>) {
        showLoading(true)

        ApiClient.ApiClientHolder.INSTANCE.api.MyoutCertificateOrder(OutCertificateOrderReq().apply {
            this.evidenceIds = evidenceIds
            type = 1
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandlingObserver<SubmitEvidenceRsp>() {
                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun showError(msg: String?) {
                        showLoading(false)
                        b.z.AppHelper.showToast(msg)
                    }

                    override fun onSuccess(rsp: SubmitEvidenceRsp?) {
                        showLoading(false)
                        if (rsp != null) {
                            if (rsp.isSuccess) {
                                // Payment type 2 opens the purchase screen with the returned
                                // payment data and finishes the host activity.
                                if (rsp.data.paymentType == 2) {
                                    BuyActivity.startBuyActivity(requireContext(), "", rsp.data.payVO, rsp.data.evidenceId, rsp.data.price)
                                    activity?.finish()
                                } else {
                                    // Type 1 picks the merchant-balance message and any other type
                                    // the monthly one; the price is rounded to two places half-up,
                                    // so 12.345 shows as 12.35.
                                    val message :String = when (rsp.data.paymentType) {
                                        1 -> getString(R.string.msg_will_pay_with_merchant_balance, rsp.data.price.setScale(2, RoundingMode.HALF_UP).toPlainString())
                                        else -> getString(R.string.msg_will_pay_with_merchant_balance_monthly, rsp.data.price.setScale(2, RoundingMode.HALF_UP).toPlainString())
                                    }

                                    // The OK button of this confirmation dialog is handled by
                                    // ClearFilterClickListener, given this fragment.
                                    FzAlertDialog.Builder(requireContext())
                                            .setTitleText("")
                                            .setMessage(message)
                                            .setCancelable(true)
                                            .setOkText("")
                                            .setOkListener(ClearFilterClickListener(this@OutEvidenceListFragment)).build()
                                            .show()
                                }
                            } else {
                                // Code 403003 opens a dialog whose OK button is handled by
                                // EvidenceIdsClickListener, given the same ids, and whose cancel
                                // button is handled by ContactUsClickListener; any other failure
                                // code only shows the server's message.
                                when (rsp.code) {
                                   403003 -> FzAlertDialog.Builder(requireContext())
                                           .setTitleText("")
                                           .setMessage("")
                                           .setCancelable(true)
                                           .setOkText("")
                                           .setOkListener( EvidenceIdsClickListener(this@OutEvidenceListFragment,evidenceIds))
                                           .setCancelButton("", ContactUsClickListener(this@OutEvidenceListFragment))
                                           .build()
                                           .show()
                                   else -> b.z.AppHelper.showToast(rsp.message)
                                }
                            }

                        }
                    }
                })
    }

    companion object {
        /**
         * Type value for which refreshPriceSummary always hides the pay area.
         */
        const  val DEFAULT_TYPE = 0
    }



    // Adds a fixed top gap above every list item
    class EvidenceItemSpacing : RecyclerView.ItemDecoration() {
        /**
         * Sets only the top offset, so the first item also gets the gap, and left, right and
         * bottom keep what the superclass set.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = SizeUtils.dp2px(15f)
        }
    }
}
