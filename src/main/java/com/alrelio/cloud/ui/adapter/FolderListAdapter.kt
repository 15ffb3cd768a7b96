/*
 * Lists EvidenceFileBean folders by name only, inflating item_file1 rows. The check icon and the
 * whole row both pass clicks to the base adapter's clickListener.
 */
package com.alrelio.cloud.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrelio.cloud.bean.EvidenceFileBean
import com.alrelio.cloud.ui.view.BaseRecyclerViewAdapter
import com.alrelio.cloud.R

class FolderListAdapter(context: Context) : BaseRecyclerViewAdapter<EvidenceFileBean>(context) {

    /**
     * Binding sets only the title. The check icon keeps whatever image the layout gives it,
     * because this adapter holds no selection state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = items[position]

        val viewHolder = holder as FolderViewHolder

        viewHolder.itemView.findViewById<TextView>(R.id.if_title_tv).text = bean.name

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FolderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_file1, parent, false))
    }

    inner class FolderViewHolder(viewHolder: View) : BaseRecyclerViewAdapter<EvidenceFileBean>.ItemViewHolder(viewHolder) {

        init {
            // The icon gets the listener as well as the row, so a tap on either one reaches the
            // same handler.
            viewHolder.findViewById<ImageView>(R.id.if_check_iv).setOnClickListener(clickListener)

            viewHolder.setOnClickListener(clickListener)
        }

    }

}
