/*
 * Lists EvidenceFileBean folders, showing each one's name, a line of four counts and its creation
 * time, and forwards taps on the delete, view and title texts to ItemViewClickListener.
 * evidenceFiles may stay null, and the list is then empty. Each holder wires one shared listener
 * when it is created. That listener resolves the bean from the current adapter position only when
 * a tap happens.
 */
package com.alrelio.cloud.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.alrelio.cloud.bean.EvidenceFileBean
import com.alrelio.cloud.R

import java.util.ArrayList

class EvidenceFileListAdapter(
    var context: Context
) :
    RecyclerSwipeAdapter<RecyclerView.ViewHolder>() {
    interface ItemViewClickListener {
        fun OnItemViewClick(view: View?, bean: EvidenceFileBean, holder: RecyclerView.ViewHolder)
    }

    @JvmField var itemViewClickListener: ItemViewClickListener? = null

    @JvmField var evidenceFiles: ArrayList<EvidenceFileBean>? = null


    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.ief_swipe_layout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EvidenceFileViewHolder(

            LayoutInflater.from(parent.context).inflate(R.layout.item_evidence_file_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so binding never runs against it.
        return evidenceFiles?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var viewHolder = holder as EvidenceFileViewHolder
        var bean = evidenceFiles?.get(position)

        // The row whose name equals this literal gets no drawable beside its title, and every
        // other row gets the edit drawable at the end side. Both branches set the drawable, so a
        // recycled row never keeps the other branch's icon.
        if("未分类证据" == bean?.name){
            viewHolder.itemView.findViewById<TextView>(R.id.ief_title_tv).setCompoundDrawables(null,null,null,null)
        }else{
            viewHolder.itemView.findViewById<TextView>(R.id.ief_title_tv).setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.baseline_border_color_black_18dp,0)
        }
         viewHolder.itemView.findViewById<TextView>(R.id.ief_title_tv).setText(bean?.name)

         // Fills the format string with the four counts in order. For example, count 3, out 1, not
         // out 2 and saved 0 pass "3", "1", "2", "0".
         viewHolder.itemView.findViewById<TextView>(R.id.ief_tips_tv).setText(context.getString(R.string.evidence_file_count_xx,bean?.count.toString(),bean?.outEvidenceCount.toString(),bean?.notOutEvidenceCount.toString(),bean?.isSaveEvidenceCount.toString()))
         viewHolder.itemView.findViewById<TextView>(R.id.ief_trade_time_tv).setText(bean?.createTime)

    }


    inner class EvidenceFileViewHolder(viewHolder: View) :
        RecyclerView.ViewHolder(viewHolder) {

        init {
            var listener = View.OnClickListener { v ->
                evidenceFiles?.getOrNull(adapterPosition)?.let { itemViewClickListener?.OnItemViewClick(v, it, this) }
            }
            viewHolder.findViewById<TextView>(R.id.ief_delete_tv).setOnClickListener(listener)
            viewHolder.findViewById<TextView>(R.id.ief_view_tv).setOnClickListener(listener)
            viewHolder.findViewById<TextView>(R.id.ief_title_tv).setOnClickListener(listener)

            viewHolder.findViewById<SwipeLayout>(R.id.ief_swipe_layout).isRightSwipeEnabled = false
        }

    }
}
