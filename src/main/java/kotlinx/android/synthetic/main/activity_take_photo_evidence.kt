/*
 * Finds the photo-evidence form's views by id on each read. Several names match the web-recording
 * file's and point at the same R ids, so only the activity's layout decides which view is found.
 */
package kotlinx.android.synthetic.main.activity_take_photo_evidence

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrelio.cloud.R
import com.alrelio.cloud.ui.view.BlueTitleView

val Activity.editDesc: EditText get() = findViewById(R.id.editDesc)
val Activity.editName: EditText get() = findViewById(R.id.editName)
/**
 * A plain RecyclerView, not the app's SwipeRecyclerView, so it has no pull to refresh.
 */
val Activity.photoList: RecyclerView get() = findViewById(R.id.photoList)
val Activity.textViewRecord: View get() = findViewById(R.id.textViewRecord)
val Activity.titleBar: BlueTitleView get() = findViewById(R.id.titleBar)
val Activity.tvError1: TextView get() = findViewById(R.id.tvError1)
val Activity.tvLocation: TextView get() = findViewById(R.id.tvLocation)
val Activity.tvName: TextView get() = findViewById(R.id.tvName)
val Activity.tvPayFree: View get() = findViewById(R.id.tvPayFree)
val Activity.tvPhotoTitle: TextView get() = findViewById(R.id.tvPhotoTitle)
