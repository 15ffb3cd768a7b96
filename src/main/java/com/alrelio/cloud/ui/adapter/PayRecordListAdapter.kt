/*
 * Binds each PayRecordBean into an item_pay_record row of a RecyclerView, using the mContext,
 * items, ItemViewHolder and clickListener inherited from BaseRecyclerViewAdapter.
 * onCreateViewHolder inflates a row, and the holder's constructor attaches the shared
 * clickListener to the price view, the receipt-action view and the whole row, once per holder.
 * onBindViewHolder then fills every field through appendColoredLabel, which writes a gray label
 * followed by a black value into one TextView. It also picks the order-status and invoice-status
 * text from the numeric payStatus and status codes.
 */
package com.alrelio.cloud.ui.adapter

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrelio.cloud.bean.PayRecordBean
import com.alrelio.cloud.ui.view.BaseRecyclerViewAdapter
import b.z.AppHelper
import com.alrelio.cloud.R

class PayRecordListAdapter(context: Context) : BaseRecyclerViewAdapter<PayRecordBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_pay_record, parent, false)
        return PayRecordViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data: PayRecordBean = items[position]
        // The cast holds because onCreateViewHolder here only ever creates PayRecordViewHolder
        // instances.
        val viewHolder = holder as PayRecordViewHolder
        val evidenceName: String = data.evidenceName
        // The evidence name is written into the ipr_time_tv view; each label literal carries
        // trailing spaces that pad it from the value.
        appendColoredLabel("证据名称:      ",evidenceName, viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_time_tv))
        // The raw type code is turned into display text by AppHelper.evidenceTypeName before it is
        // shown.
        val evidenceTypeString:String = AppHelper.evidenceTypeName(data.evidenceTypeCode)
        appendColoredLabel("证据类型:      ",evidenceTypeString, viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_type_tv))
        val createTime: String = data.createTime
        appendColoredLabel("消费时间:      ",createTime, viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_trade_time_tv))
        val orderNumber: String = data.orderNumber
        appendColoredLabel("订单号:      ",orderNumber, viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_title_tv))
        // The amount is written without a label through a string template, so an orderAmount of
        // 12.5 shows as "12.5元".
        viewHolder.itemView.findViewById<TextView>(com.alrelio.cloud.R.id.ipr_price_tv).text =
            "${data.orderAmount}元"
        val payStatus: Int? = data.payStatus
        // The nested checks match payStatus exactly: 0 through 4 each get their own label. Null or
        // any other value writes a single-space title and value, which still overwrites text left
        // over from a recycled row. Trace for payStatus 2: it passes the != 0 and != 1 tests,
        // fails != 2, and lands in the else branch that writes "退款中".
        if (payStatus == null || payStatus != 0) {
            if (payStatus == null || payStatus != 1) {
                if (payStatus == null || payStatus != 2) {
                    if (payStatus == null || payStatus != 3) {
                        if (payStatus == null || payStatus != 4) {
                            appendColoredLabel(" "," ", viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_order_status))
                        } else {
                            appendColoredLabel("订单状态:      ","退款失败", viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_order_status))
                        }
                    } else {
                        appendColoredLabel("订单状态:      ","退款成功", viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_order_status))
                    }
                } else {
                    appendColoredLabel("订单状态:      ","退款中", viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_order_status))
                }
            } else {
                appendColoredLabel("订单状态:      ","已支付", viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_order_status))
            }
        } else {
            appendColoredLabel("订单状态:      ","未支付", viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_order_status))
        }
        // The action view is hidden first because holders are reused across positions; only status
        // 0 or status 3 makes it visible again below.
        viewHolder.itemView.findViewById<TextView>(com.alrelio.cloud.R.id.tv_receipt_action).visibility =
            View.GONE
        val status: Int? = data.status
        // The status mapping is 0 for the apply action, 1 for in progress, 2 for failed, 3 for
        // succeeded (which also shows a download action), and 4, 5 and 6 for the go_red
        // in-progress, fail and success strings. For null or any value above 6,
        // ipr_open_receipt_status is not written, so it keeps whatever text the view already held.
        if (status == null || status != 0) {
            if (status == null || status != 1) {
                if (status == null || status != 2) {
                    if (status == null || status != 3) {
                        if (status == null || status != 4) {
                            if (status == null || status != 5) {
                                if (status != null && status == 6) {
                                    appendColoredLabel("开票状态:      ",mContext.getString(R.string.go_red_succ), viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_open_receipt_status))
                                }
                            } else {
                                appendColoredLabel("开票状态:      ",mContext.getString(R.string.go_red_fail), viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_open_receipt_status))
                            }
                        } else {
                            appendColoredLabel("开票状态:      ",mContext.getString(R.string.go_red_ing), viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_open_receipt_status))
                        }
                    } else {
                        viewHolder.itemView.findViewById<TextView>(com.alrelio.cloud.R.id.tv_receipt_action).visibility =
                            View.VISIBLE
                        viewHolder.itemView.findViewById<TextView>(com.alrelio.cloud.R.id.tv_receipt_action).text =
                            mContext.getString(R.string.download_receipt)
                        appendColoredLabel("开票状态:      ",mContext.getString(R.string.open_apply_invoice_suc), viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_open_receipt_status))
                    }
                } else {
                    appendColoredLabel("开票状态:      ",mContext.getString(R.string.open_apply_invoice_fail), viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_open_receipt_status))
                }
            } else {
                appendColoredLabel("开票状态:      ",mContext.getString(R.string.open_apply_invoice_ing), viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_open_receipt_status))
            }
        } else {
            // For status 0, the action button text and the status value both use the same
            // open_apply_invoice string.
            viewHolder.itemView.findViewById<TextView>(com.alrelio.cloud.R.id.tv_receipt_action).visibility =
                View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(com.alrelio.cloud.R.id.tv_receipt_action).text =
                mContext.getString(R.string.open_apply_invoice)
            appendColoredLabel("开票状态:      ",mContext.getString(R.string.open_apply_invoice), viewHolder.itemView.findViewById(com.alrelio.cloud.R.id.ipr_open_receipt_status))
        }
    }

    /**
     * Each call replaces the TextView's whole text rather than adding to it. The title span covers
     * 0 until title.length and the content span covers the content's full length.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking those colors. An
     * empty content string leaves only the gray title visible.
     */
    fun appendColoredLabel(title:String,content:String,textView:TextView){
        // 创建一个SpannableStringBuilder
        val builder = SpannableStringBuilder()

        // 创建并设置第一段文本的颜色为灰色
        val grayText = SpannableString(title)
        grayText.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.text_color_gray_888888)), 0, grayText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 创建并设置第二段文本的颜色为黑色
        val blackText = SpannableString(content)
        blackText.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.text_color_black_333333)), 0, blackText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 将两个SpannableString添加到SpannableStringBuilder中
        builder.append(grayText)
        builder.append(blackText)

        // 将SpannableStringBuilder显示在TextView中
        textView.text = builder
    }

    /**
     * Listeners are attached here rather than in onBindViewHolder, so each recycled holder gets
     * them only once.
     */
    inner class PayRecordViewHolder(itemView: View) : ItemViewHolder(itemView) {

        init {
            itemView.findViewById<TextView>(com.alrelio.cloud.R.id.ipr_price_tv).setOnClickListener(clickListener)
            itemView.findViewById<TextView>(com.alrelio.cloud.R.id.tv_receipt_action).setOnClickListener(clickListener)
            itemView.setOnClickListener(clickListener)
        }
    }
}
