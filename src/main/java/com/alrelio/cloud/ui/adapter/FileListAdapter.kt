/*
 * Lists FileBean entries by the name of each entry's nested file and marks one row as chosen with
 * a checked icon. The chosen row is stored in selectedPosition. Clicks on the icon or on the whole
 * row go to the base adapter's clickListener.
 */
package com.alrelio.cloud.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrelio.cloud.bean.rsp.FileBean
import com.alrelio.cloud.ui.view.BaseRecyclerViewAdapter
import com.alrelio.cloud.R

class FileListAdapter(context: Context) : BaseRecyclerViewAdapter<FileBean>(context) {

    /**
     * -1 matches no position, so every row draws the unselected icon. A new value shows only on
     * rows that are bound again.
     */
    @JvmField var selectedPosition: Int = -1


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Row content comes from the file nested inside each item, not from the item itself.
        val bean = items[position].file

        val viewHolder = holder as FileViewHolder

        viewHolder.itemView.findViewById<TextView>(R.id.if_title_tv).text = bean.name

        viewHolder.itemView.findViewById<ImageView>(R.id.if_check_iv)
            .setImageResource(if (position == selectedPosition) R.drawable.selected_icon else R.drawable.unselected_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FileViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_file, parent, false))
    }

    inner class FileViewHolder(viewHolder: View) : BaseRecyclerViewAdapter<FileBean>.ItemViewHolder(viewHolder) {

        init {
            viewHolder.findViewById<ImageView>(R.id.if_check_iv).setOnClickListener(clickListener)

            viewHolder.setOnClickListener(clickListener)
        }

    }

}
