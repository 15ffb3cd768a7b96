/*
 * Shows a list of EvidenceBean rows, each inside a swipe layout, and reports taps back through
 * ItemViewClickListener. mEvidenceBeans must be assigned before the RecyclerView asks for a count,
 * because getItemCount and binding read it directly. Binding fills only the title. Click wiring is
 * done once per holder in its init block, and the listener looks up the bean by the holder's
 * current adapter position at the moment of the tap.
 */
package com.alrelio.cloud.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.alrelio.cloud.bean.EvidenceBean
import com.alrelio.cloud.R

import java.util.ArrayList

class AuthenticActEvidenceListAdapter(
    var context: Context
) :
    RecyclerSwipeAdapter<RecyclerView.ViewHolder>() {
    /**
     * Callback for taps on a row. The clicked view is passed so a receiver can tell the save text
     * apart from the row root, since both use the same listener.
     */
    interface ItemViewClickListener {
        fun OnItemViewClick(view: View, bean: EvidenceBean, holder: RecyclerView.ViewHolder)
    }

    var itemViewClickListener: ItemViewClickListener? = null

    lateinit var mEvidenceBeans: ArrayList<EvidenceBean>
    fun getEvidenceBeans() = mEvidenceBeans

    /**
     * Tells RecyclerSwipeAdapter which view in every row is the SwipeLayout it manages.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.ioe_swipe_layout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AuthenticActEvidenceViewHolder(

            LayoutInflater.from(parent.context).inflate(R.layout.item_out_evidence_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mEvidenceBeans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var viewHolder = holder as AuthenticActEvidenceViewHolder
        var bean = mEvidenceBeans[position]

        viewHolder.itemView.findViewById<TextView>(R.id.ioe_title_tv).setText(bean?.name)

    }


    inner class AuthenticActEvidenceViewHolder(viewHolder: View) :
        RecyclerView.ViewHolder(viewHolder){
        init {
            var listener = View.OnClickListener { v ->
                val position = adapterPosition
                // A holder that is being removed or is not yet laid out reports NO_POSITION, which
                // cannot index the list, so the tap is dropped.
                if (position == RecyclerView.NO_POSITION) return@OnClickListener
                itemViewClickListener?.OnItemViewClick(v, mEvidenceBeans[position], this)
            }
            viewHolder.findViewById<SwipeLayout>(R.id.ioe_swipe_layout).setClickToClose(true)
            viewHolder.findViewById<SwipeLayout>(R.id.ioe_swipe_layout).isRightSwipeEnabled = false

            //是否保存
            viewHolder.findViewById<TextView>(R.id.ioe_save_tv).setOnClickListener(listener)

            viewHolder.findViewById<ConstraintLayout>(R.id.ioe_root).setOnClickListener(listener)
        }
    }


}
