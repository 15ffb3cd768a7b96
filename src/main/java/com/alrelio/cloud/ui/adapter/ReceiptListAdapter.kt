/*
 * Shows receipts in a RecyclerView with a fixed title row first, one row per ReceiptListData in
 * mDatas, and a trailing "add" row. getItemViewType maps each position to one of the three row
 * kinds, and onBindViewHolder subtracts one from the position to reach the matching data entry.
 * Clicks are handed to listener objects built with this adapter and the row position. Those
 * listeners can reach the callback and the data through getReceiptInterface and getReceipts.
 */
package com.alrelio.cloud.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.adapter.listener.ReceiptAddClickListener
import app.ui.adapter.listener.ReceiptEditClickListener
import app.ui.adapter.listener.ReceiptItemClickListener
import com.alrelio.cloud.bean.rsp.ReceiptListData
import com.alrelio.cloud.R

/**
 * The lateinit fields are all assigned in init, so they are set before any RecyclerView callback
 * reads them.
 */
class ReceiptListAdapter(
    context: Context,
    receiptInterface: ReceiptClickInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var mContext: Context
    lateinit var mReceiptInterface: ReceiptClickInterface
    lateinit var mDatas: ArrayList<ReceiptListData>
    fun getReceiptInterface() = mReceiptInterface
    /**
     * This returns the live list itself, so changes made through it alter what later binds show.
     * Nothing in this adapter calls notify methods after such changes.
     */
    fun getReceipts() = mDatas

    init {
        mContext = context
        mReceiptInterface = receiptInterface
        mDatas = arrayListOf()
    }

    // 1: title row, 2: receipt row, 3: trailing "add" row
    override fun getItemViewType(position: Int): Int {
        // Position 0 is checked first, so it is always the title. Example: with 3 receipts,
        // itemCount is 5, positions 1 to 3 are receipt rows and position 4 is the add row. With an
        // empty list, itemCount is 2, giving just the title and the add row.
        return when (position) {
            0 -> 1
            itemCount - 1 -> 3
            else -> 2
        }
    }

    override fun getItemCount(): Int {
        // The two extra slots are the title row and the add row, which have no entry in mDatas.
        return mDatas.size + 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_receipt_header_title, parent, false)
                ReceiptTitleViewHolder(view)
            }

            3 -> {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.item_receipt_header_add, parent, false)
                ReceiptAddViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_receipt_header, parent, false)
                ReceiptItemViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                // The title row has no data to bind; the cast only checks the holder type.
                holder as ReceiptTitleViewHolder
            }

            2 -> {
                val vh = holder as ReceiptItemViewHolder
                // Listeners get the adapter position, not the data index, so position 1 refers to
                // mDatas[0].
                vh.editImage.setOnClickListener(ReceiptEditClickListener(this, position))
                vh.nameText.text = mDatas[position - 1].name
                // Only invoiceType 2 shows the tax value through the receipt_no_s format. Other
                // types hide the view and clear its text, so a reused holder shows nothing stale.
                if (mDatas[position - 1].invoiceType == 2) {
                    vh.receiptNoText.visibility = View.VISIBLE
                    vh.receiptNoText.text = mContext.getString(R.string.receipt_no_s, mDatas[position - 1].tax.toString())
                } else {
                    vh.receiptNoText.visibility = View.GONE
                    vh.receiptNoText.text = ""
                }
                vh.parentView.setOnClickListener(ReceiptItemClickListener(this, position))
            }

            3 -> {
                holder as ReceiptAddViewHolder
                // The add row's listener gets no position, since it stands for no data entry.
                holder.itemView.setOnClickListener(ReceiptAddClickListener(this))
            }
        }
    }

    inner class ReceiptItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameText: TextView = itemView.findViewById(R.id.tvName)
        val receiptNoText: TextView = itemView.findViewById(R.id.tvReceiptNo)
        val editImage: ImageView = itemView.findViewById(R.id.ivEdit)
        val parentView: View = itemView.findViewById(R.id.parent_view)
    }

    inner class ReceiptTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class ReceiptAddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * This interface is implemented by the caller and passed in through the constructor. clickItem
     * and editReceipt each take an order-number string, and addReceipt takes no arguments.
     */
    interface ReceiptClickInterface {
        fun clickItem(orderNumber: String)
        fun editReceipt(orderNumber: String)
        fun addReceipt()
    }
}
