/*
 * Binds EvidenceBean records into swipeable rows inflated from item_out_evidence_list, showing
 * name, number, type, blockchain time, a checkbox and a status label taken from string resources.
 * The data lives in mEvidenceBeans, a lateinit list held by reference that setEvidenceBeans must
 * fill before getItemCount or binding run. Each holder creates one OutEvidenceItemClickListener
 * from itself and this adapter, and attaches it to both the save text view and the row root. The
 * nullable itemViewClickListener field is open for callers to set.
 */
package com.alrelio.cloud.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import app.ui.adapter.listener.OutEvidenceItemClickListener
import com.daimajia.swipe.SwipeLayout
import com.alrelio.cloud.R as CloudR
import com.alrelio.cloud.bean.EvidenceBean
import com.alrelio.cloud.bean.req.EvidenceListReq
import com.alrelio.cloud.R

class OutEvidenceListAdapter(var context: Context) : RecyclerSwipeAdapter<RecyclerView.ViewHolder>() {
    /**
     * Accessing this before setEvidenceBeans throws UninitializedPropertyAccessException, so
     * getItemCount cannot be called on this adapter until a list is set.
     */
    lateinit var mEvidenceBeans : ArrayList<EvidenceBean>
    fun getEvidenceBeans() = mEvidenceBeans
    /**
     * Keeps the given list by reference and does not notify the adapter, so the caller must
     * request a refresh after setting or changing the list.
     */
    fun setEvidenceBeans(beans: ArrayList<EvidenceBean>) { mEvidenceBeans = beans }
    @JvmField var itemViewClickListener: ItemViewClickListener? = null

    override fun getItemCount(): Int {
        return mEvidenceBeans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as OutEvidenceViewHolder
        val bean = this.mEvidenceBeans[position]
        viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_title_tv).text = bean.name
        viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_number_tv).text = bean.evidenceNo
        viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_type_tv).text = EvidenceListReq.getEvidenceTypeString(bean.evidenceTypeCode)
        viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_timt_tv).text = bean.blockchainTime
        // The checkbox is hidden only for status 5. Its image still follows isChecked, so a hidden
        // checkbox shows the right state if the same view is later rebound to a record with
        // another status.
        viewHolder.itemView.findViewById<ImageView>(CloudR.id.ioe_checked_iv).visibility = if(bean.status == 5) View.GONE else View.VISIBLE
        val checkedIv = viewHolder.itemView.findViewById<ImageView>(CloudR.id.ioe_checked_iv)
        if(bean.isChecked){
            checkedIv.setImageResource(R.drawable.checkbox_selected)
        }else{
            checkedIv.setImageResource(R.drawable.checkbox_unselected)
        }
        // These defaults reset a recycled row's text. The when below overrides the state text only
        // for codes 0 to 6, so any other code shows the unsaved label.
        viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_save_tv).text = context.getString(R.string.check)
        viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_state_tv).text = context.getString(R.string.unsaved)
        // Each status code picks one state string and one colour. For example, status 3 sets the
        // save text to the check label, the state to save_fail and the colour to text_color_red_1.
        // Colours are set only inside this when, so a code outside 0 to 6 leaves the colour from
        // the view's previous binding.
        when(bean.status){
            0 -> {
                // Codes 0 and 1 leave the save text at the default check label set above, while
                // codes 2 to 6 set it again to that same label.
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_state_tv).text = context.getString(R.string.unpay)
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_state_tv).setTextColor(context.getColor(R.color.color_orange_f59a23))
            }
            1 -> {
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_state_tv).text = context.getString(R.string.payed)
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_state_tv).setTextColor(context.getColor(R.color.text_color_blue_1))
            }
            2 -> {
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_save_tv).text = context.getString(R.string.check)
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_state_tv).text = context.getString(R.string.evidence_saving1)
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_state_tv).setTextColor(context.getColor(R.color.text_color_blue_1))
            }
            3 -> {
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_save_tv).text = context.getString(R.string.check)
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_state_tv).text = context.getString(R.string.save_fail)
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_state_tv).setTextColor(context.getColor(R.color.text_color_red_1))
            }
            4 -> {
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_save_tv).text = context.getString(R.string.check)
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_state_tv).text = context.getString(R.string.unsaved)
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_state_tv).setTextColor(context.getColor(R.color.text_color_red_1))
            }
            5 -> {
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_save_tv).text = context.getString(R.string.check)
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_state_tv).text = context.getString(R.string.evidence_saved)
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_state_tv).setTextColor(context.getColor(R.color.text_color_gray_666666))
            }
            6 -> {
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_save_tv).text = context.getString(R.string.check)
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_state_tv).text = context.getString(R.string.refund)
                viewHolder.itemView.findViewById<TextView>(CloudR.id.ioe_state_tv).setTextColor(context.getColor(R.color.text_color_gray_666666))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_out_evidence_list, parent, false)
        return OutEvidenceViewHolder(view)
    }

    /**
     * Returns the same id for every position, so every row's layout must contain a SwipeLayout
     * with id ioe_swipe_layout.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.ioe_swipe_layout
    }

    inner class OutEvidenceViewHolder : RecyclerView.ViewHolder{
        constructor(itemView : View):super(itemView){
            val listener = OutEvidenceItemClickListener(this, this@OutEvidenceListAdapter)
            // Tapping an open row closes it, and right swipes are disabled on every row.
            itemView.findViewById<SwipeLayout>(CloudR.id.ioe_swipe_layout).isClickToClose = true
            itemView.findViewById<SwipeLayout>(CloudR.id.ioe_swipe_layout).isRightSwipeEnabled = false
            itemView.findViewById<TextView>(CloudR.id.ioe_save_tv).setOnClickListener(listener)
            itemView.findViewById<ConstraintLayout>(CloudR.id.ioe_root).setOnClickListener(listener)
        }
    }

    /**
     * Unlike the interface of the same name in MyOutEvidenceListAdapter, the bean parameter here
     * is non-null, so implementers need no null check on it.
     */
    interface ItemViewClickListener{
        fun OnItemViewClick(view : View?, evidenceBean: EvidenceBean, viewHolder: RecyclerView.ViewHolder?)
    }
}
