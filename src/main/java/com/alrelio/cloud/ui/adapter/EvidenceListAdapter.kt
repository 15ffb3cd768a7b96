/*
 * Binds EvidenceBean rows that show the name, number, type label and chain time, and turns each
 * bean's status code into an action label and a coloured state label. Three callbacks go out
 * through ItemViewClickListener: a tap on the action text, a long press on the row root, and a tap
 * on the delete text. mEvidenceBeans is lateinit, so setEvidenceBeans or a direct assignment must
 * come before the list is counted or bound. Listeners are attached once per holder and read the
 * bean at the holder's adapter position when the event fires, so they follow later moves of the
 * row.
 */
package com.alrelio.cloud.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.alrelio.cloud.bean.EvidenceBean
import com.alrelio.cloud.bean.req.EvidenceListReq
import com.alrelio.cloud.R

import b.z.AppHelper

import java.util.ArrayList

class EvidenceListAdapter(
    var context: Context
) :
    RecyclerSwipeAdapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the three row actions. Each one gets the view that fired and the holder, so the
     * receiver can act on that row.
     */
    interface ItemViewClickListener {
        fun OnItemViewClick(view: View?, bean: EvidenceBean, holder: RecyclerView.ViewHolder)
        fun OnItemViewLongClick(view: View?, bean: EvidenceBean, holder: RecyclerView.ViewHolder)
        fun OnItemViewDelete(view: View?, bean: EvidenceBean, holder: RecyclerView.ViewHolder)
    }

    @JvmField var itemViewClickListener: ItemViewClickListener? = null

    lateinit var mEvidenceBeans: ArrayList<EvidenceBean>
    fun getEvidenceBeans() = mEvidenceBeans
    /**
     * Replaces only the list reference. The adapter is not notified here, so the caller has to
     * notify it before the rows refresh.
     */
    fun setEvidenceBeans(beans: ArrayList<EvidenceBean>) { mEvidenceBeans = beans }


    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.iel_swipe_layout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EvidenceViewHolder(

            LayoutInflater.from(parent.context).inflate(R.layout.item_evidence_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mEvidenceBeans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var viewHolder = holder as EvidenceViewHolder
        var bean = mEvidenceBeans!!.get(position)!!
        viewHolder.itemView.findViewById<TextView>(R.id.mbri_title_tv).setText(bean?.name)
        viewHolder.itemView.findViewById<TextView>(R.id.mbri_number_tv).setText(bean?.evidenceNo)
        viewHolder.itemView.findViewById<TextView>(R.id.mbri_type_tv)
            .setText(EvidenceListReq.getEvidenceTypeString(bean.evidenceTypeCode))
        viewHolder.itemView.findViewById<TextView>(R.id.mbri_timt_tv).setText(bean.blockchainTime)

        // Every bind first passes true for the action text. Statuses 2 and 6 pass false, and
        // without this reset a recycled holder would carry that false into a row with another
        // status.
        AppHelper.setVisible(viewHolder.itemView.findViewById<TextView>(R.id.mbri_save_tv), true)

        // The delete text follows showDeleteTag on each bind. A tap on it goes to
        // OnItemViewDelete.
        AppHelper.setVisible(viewHolder.itemView.findViewById<TextView>(R.id.mbri_del_tv), bean.showDeleteTag)


        // Each listed status sets the action text and the state text and colour. For example,
        // status 3 makes the action read check and the state read save_fail in red_1, and status 5
        // gives check with evidence_saved in gray. A status outside 0 to 6 leaves both texts and
        // the colour as the holder last had them.
        when (bean.status) {
            0 -> {
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_save_tv).setText(context.getString(R.string.pay_now))
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_state_tv)
                    .setText(context.getString(R.string.unpay))
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_state_tv)
                    .setTextColor(context.getColor(R.color.color_orange_f59a23))
            }
            1 -> {
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_save_tv).setText(context.getString(R.string.save_now))
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_state_tv)
                    .setText(context.getString(R.string.payed))
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_state_tv)
                    .setTextColor(context.getColor(R.color.text_color_blue_1))
            }
            // Status 2 passes false to setVisible for the action text but still sets its label to
            // check. The state text reads evidence_saving1 in blue.
            2 -> {
                AppHelper.setVisible(viewHolder.itemView.findViewById<TextView>(R.id.mbri_save_tv), false)
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_save_tv)
                    .setText(context.getString(R.string.check))
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_state_tv)
                    .setText(context.getString(R.string.evidence_saving1))
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_state_tv)
                    .setTextColor(context.getColor(R.color.text_color_blue_1))
            }
            3 -> {
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_save_tv)
                    .setText(context.getString(R.string.check))
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_state_tv)
                    .setText(context.getString(R.string.save_fail))
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_state_tv)
                    .setTextColor(context.getColor(R.color.text_color_red_1))
            }
            4 -> {
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_save_tv)
                    .setText(context.getString(R.string.check))
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_state_tv)
                    .setText(context.getString(R.string.unsaved))
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_state_tv)
                    .setTextColor(context.getColor(R.color.text_color_red_1))
            }
            5 -> {
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_save_tv)
                    .setText(context.getString(R.string.check))
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_state_tv)
                    .setText(context.getString(R.string.evidence_saved))
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_state_tv)
                    .setTextColor(context.getColor(R.color.text_color_gray_666666))
            }
            // Status 6 passes false for the action text and does not set its label, so the label
            // stays as an earlier bind left it. Only the state text and colour change here.
            6 -> {
                AppHelper.setVisible(viewHolder.itemView.findViewById<TextView>(R.id.mbri_save_tv), false)
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_state_tv)
                    .setText(context.getString(R.string.refund))
                viewHolder.itemView.findViewById<TextView>(R.id.mbri_state_tv)
                    .setTextColor(context.getColor(R.color.text_color_gray_666666))
            }
        }

    }


    inner class EvidenceViewHolder(viewHolder: View) :
        RecyclerView.ViewHolder(viewHolder) {

        init {
            var listener = View.OnClickListener { v ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@OnClickListener
                itemViewClickListener?.OnItemViewClick(v, mEvidenceBeans[adapterPosition], this)
            }
            // Returns true in every case, including NO_POSITION, so the long press is always
            // consumed.
            var longListener = View.OnLongClickListener { v ->
                if (adapterPosition == RecyclerView.NO_POSITION) return@OnLongClickListener true
                itemViewClickListener?.OnItemViewLongClick(v, mEvidenceBeans[adapterPosition], this)
                true
            }
            // Tapping an open row closes the swipe, and right-side swiping is turned off for the
            // row.
            viewHolder.findViewById<SwipeLayout>(R.id.iel_swipe_layout).setClickToClose(true)
            viewHolder.findViewById<SwipeLayout>(R.id.iel_swipe_layout).isRightSwipeEnabled = false

            //是否保存
            viewHolder.findViewById<TextView>(R.id.mbri_save_tv).setOnClickListener(listener)
            // Delete uses its own listener so that it reaches OnItemViewDelete rather than the
            // shared click callback.
            viewHolder.findViewById<TextView>(R.id.mbri_del_tv).setOnClickListener(
                View.OnClickListener { v ->
                    if (adapterPosition == RecyclerView.NO_POSITION) return@OnClickListener
                    itemViewClickListener?.OnItemViewDelete(v, mEvidenceBeans[adapterPosition], this)
                }
            )

            // Only a long press is attached to the row root. Plain taps reach the click callback
            // solely from the action text.
            viewHolder.findViewById<LinearLayout>(R.id.mbri_root).setOnLongClickListener(longListener)
        }

    }
}
