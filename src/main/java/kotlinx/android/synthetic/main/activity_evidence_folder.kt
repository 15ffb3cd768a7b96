/*
 * Extension properties that look up the evidence-folder views by id again on each read, so they
 * work only once the activity's layout is set.
 */
package kotlinx.android.synthetic.main.activity_evidence_folder

import android.app.Activity
import android.view.View
import com.alrelio.cloud.R
import com.alrelio.cloud.ui.view.SwipeRecyclerView

val Activity.rl_filing_file: View get() = findViewById(R.id.rl_filing_file)
val Activity.srvEvidenceFolder: SwipeRecyclerView get() = findViewById(R.id.srvEvidenceFolder)
