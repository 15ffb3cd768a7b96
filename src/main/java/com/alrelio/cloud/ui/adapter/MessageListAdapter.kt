/*
 * Shows MessageBean rows with a title, content, update time, a read-state label and a view text.
 * The read flag picks both the label and its colour, and the message type decides what is passed
 * for the view text's visibility. The state text and the view text share the base adapter's
 * clickListener, which is wired once per holder.
 */
package com.alrelio.cloud.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alrelio.cloud.bean.MessageBean
import com.alrelio.cloud.ui.view.BaseRecyclerViewAdapter
import com.alrelio.cloud.R

import b.z.AppHelper

class MessageListAdapter(context: Context) : BaseRecyclerViewAdapter<MessageBean>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val viewHolder = holder as MessageViewHolder

        val bean = items[position]

        viewHolder.itemView.findViewById<TextView>(R.id.iml_title_tv).text = bean.messageTitle
        viewHolder.itemView.findViewById<TextView>(R.id.iml_tips_tv).text = bean.messageContent
        viewHolder.itemView.findViewById<TextView>(R.id.iml_trade_state_tv).text = bean.updateTime
        // The if expression returns the label string and sets the colour first as a side step.
        // isRead 0 gives unread in orange, and any other value gives readed in blue.
        viewHolder.itemView.findViewById<TextView>(R.id.iml_state_tv)
            .setText(if (bean.isRead == 0) {
                viewHolder.itemView.findViewById<TextView>(R.id.iml_state_tv)
                    .setTextColor(mContext.resources.getColor(R.color.color_orange_ffb167))
                mContext.getString(R.string.unread)
            } else {
                viewHolder.itemView.findViewById<TextView>(R.id.iml_state_tv)
                    .setTextColor(mContext.resources.getColor(R.color.text_color_blue_1))
                mContext.getString(R.string.readed)
            })

        // Types 6 and 2 pass false for the view text, and all other types pass true; for example,
        // type 3 passes true. Both branches set the value, so a recycled row never keeps the
        // previous row's value.
        when(bean.messageType){
            6,2->{
                AppHelper.setVisible(viewHolder.itemView.findViewById<TextView>(R.id.iml_view_tv), false)
            }
            else ->{
                AppHelper.setVisible(viewHolder.itemView.findViewById<TextView>(R.id.iml_view_tv), true)
            }
        }
    }


    inner class MessageViewHolder(viewHolder: View) : ItemViewHolder(viewHolder) {
        init {
            viewHolder.findViewById<TextView>(R.id.iml_state_tv).setOnClickListener(clickListener)
            viewHolder.findViewById<TextView>(R.id.iml_view_tv).setOnClickListener(clickListener)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MessageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message_list, parent, false))
    }

}
