/*
 * Binds folder records from the base adapter's items list into rows inflated from
 * item_evidence_file_list, showing each folder's name, a formatted count summary and its creation
 * time. Each row's holder looks up its four text views once, and only the view text view is wired
 * to the base adapter's clickListener.
 */
package com.alrelio.cloud.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrelio.cloud.bean.rsp.MyEvidenceFolderResp
import com.alrelio.cloud.ui.view.BaseRecyclerViewAdapter
import com.alrelio.cloud.R

class MyEvidenceFolderListAdapter(context: Context) :
    BaseRecyclerViewAdapter<MyEvidenceFolderResp.MyEvidenceFolderData.MyEvidenceFolderRecord>(
        context
    ) {
    /**
     * A null record at this position leaves the row showing whatever it was last bound to, because
     * nothing is reset outside the null check.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]
        val viewHolder = holder as FolderViewHolder
        if (bean != null) {
            viewHolder.titleTv.setCompoundDrawables(null, null, null, null)
            viewHolder.titleTv.text = bean.name
            // The three counts are passed as strings, so the format resource must take three
            // string arguments in this order: total count, applied count, not applied count.
            viewHolder.tipsTv.text = mContext.resources.getString(
                R.string.evidence_file_my_evidence_count_xx,
                bean.count.toString(),
                bean.appliedCount.toString(),
                bean.notApplied.toString()
            )
            viewHolder.tradeTimeTv.text = (bean.createTime)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_evidence_file_list, parent, false)
        return FolderViewHolder(view)
    }

    inner class FolderViewHolder : ItemViewHolder {
        val titleTv : TextView
        val tipsTv : TextView
        val tradeTimeTv : TextView
        val viewTv : TextView
        constructor(itemView : View) : super(itemView){
            titleTv = itemView.findViewById(R.id.ief_title_tv)
            tipsTv = itemView.findViewById(R.id.ief_tips_tv)
            tradeTimeTv = itemView.findViewById(R.id.ief_trade_time_tv)
            viewTv = itemView.findViewById(R.id.ief_view_tv)
            viewTv.setOnClickListener(clickListener)
        }
    }
}
