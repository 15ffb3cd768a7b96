/*
 * Declares the same two lookups as the receipt screen's file, with identical ids, in this layout's
 * own package.
 */
package kotlinx.android.synthetic.main.activity_pay_record

import android.app.Activity
import android.view.View
import com.alrelio.cloud.R
import com.alrelio.cloud.ui.view.SwipeRecyclerView

val Activity.apr_rcv: SwipeRecyclerView get() = findViewById(R.id.apr_rcv)
val Activity.rl_receipt: View get() = findViewById(R.id.rl_receipt)
