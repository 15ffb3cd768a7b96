/*
 * Finds the out-evidence list fragment's views inside its root view on each read: two filter
 * items, the pay area and button, six per-type order counts, the total count and price, and the
 * SwipeRecyclerView list. view!! throws NullPointerException outside the span between onCreateView
 * and onDestroyView.
 */
package kotlinx.android.synthetic.main.fragment_out_evidence_list

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alrelio.cloud.R
import com.alrelio.cloud.ui.view.SwipeRecyclerView

val Fragment.foe_all_class_item: View get() = view!!.findViewById(R.id.foe_all_class_item)
val Fragment.foe_by_time_item: View get() = view!!.findViewById(R.id.foe_by_time_item)
val Fragment.foe_pay_area: View get() = view!!.findViewById(R.id.foe_pay_area)
val Fragment.foe_pay_tv: View get() = view!!.findViewById(R.id.foe_pay_tv)
/**
 * The order-count and price views are TextViews, so their values can be set as text directly.
 */
val Fragment.foe_phone_order_count_tv: TextView get() = view!!.findViewById(R.id.foe_phone_order_count_tv)
val Fragment.foe_photo_order_count_tv: TextView get() = view!!.findViewById(R.id.foe_photo_order_count_tv)
val Fragment.foe_rcv: SwipeRecyclerView get() = view!!.findViewById(R.id.foe_rcv)
val Fragment.foe_total_count_tv: TextView get() = view!!.findViewById(R.id.foe_total_count_tv)
val Fragment.foe_totle_price_tv: TextView get() = view!!.findViewById(R.id.foe_totle_price_tv)
val Fragment.foe_video_order_count_tv: TextView get() = view!!.findViewById(R.id.foe_video_order_count_tv)
val Fragment.foe_web2_order_count_tv: TextView get() = view!!.findViewById(R.id.foe_web2_order_count_tv)
val Fragment.foe_web_order_count_tv: TextView get() = view!!.findViewById(R.id.foe_web_order_count_tv)
val Fragment.foe_weixin_order_count_tv: TextView get() = view!!.findViewById(R.id.foe_weixin_order_count_tv)
