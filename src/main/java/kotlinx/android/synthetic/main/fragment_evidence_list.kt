/*
 * Finds the evidence-list fragment's views inside its root view on each read. view!! throws
 * NullPointerException when the fragment has no view, before onCreateView or after onDestroyView.
 */
package kotlinx.android.synthetic.main.fragment_evidence_list

import android.view.View
import androidx.fragment.app.Fragment
import com.alrelio.cloud.R
import com.alrelio.cloud.ui.view.SwipeRecyclerView

val Fragment.fe_tips: View get() = view!!.findViewById(R.id.fe_tips)
val Fragment.fel_all_class_item: View get() = view!!.findViewById(R.id.fel_all_class_item)
val Fragment.fel_by_state_item: View get() = view!!.findViewById(R.id.fel_by_state_item)
val Fragment.fel_by_time_item: View get() = view!!.findViewById(R.id.fel_by_time_item)
val Fragment.fel_rcv: SwipeRecyclerView get() = view!!.findViewById(R.id.fel_rcv)
