/*
 * Shows a photo grid of up to 9 files, with an "add" tile at position 0 while there is still room.
 * Each bound item maps its adapter position to an index into photos and stores that index and the
 * file in view tags. The shared click and delete listeners read those tags, and the listener for
 * each holder is created only once.
 */
package app.ui.adapter.listener

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alrelio.cloud.interfaces.ResultCallback
import com.alrelio.cloud.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import b.z.AppHelper
import java.io.File

class PhotoGridAdapter(
    @JvmField val context: Context,
    @JvmField val clickListener: View.OnClickListener,
    @JvmField val deleteListener: ResultCallback<Int>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When false, delete icons are hidden on every photo tile, which makes the grid read-only.
     */
    var showDeleteButton = true
    var photos: MutableList<File> = ArrayList()

    fun addPhotoFile(file: File) {
        photos.add(file)
        // A full rebind is needed because reaching 9 photos removes the add tile and shifts every
        // photo's position down by one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, 3 photos give 4 items (add tile plus 3), and 9 photos give exactly 9 with
        // no add tile.
        return if (9 == photos.size) 9 else photos.size + 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as PhotoViewHolder
        // The raw adapter position is tagged on every tile, the add tile included.
        holder.photoImage.setTag(R.id.main_tag_index, position)
        if (9 == photos.size || position > 0) {
            AppHelper.setVisible(holder.addText, false)
            // Position 0 is the "add" slot unless the grid is already full
            val index = if (photos.size == 9) position else position - 1
            val file = photos[index]
            holder.photoImage.setTag(R.id.main_tag_uri, file)
            // This photo index is what the delete click works from, not the adapter position.
            holder.deleteImage.setTag(index)
            Glide.with(holder.photoImage).load(file)
                .apply(RequestOptions().transform(RoundedCorners(SizeUtils.dp2px(5f))))
                .into(holder.photoImage)
            holder.deleteImage.visibility = if (showDeleteButton) View.VISIBLE else View.GONE
            holder.photoImage.setOnClickListener(
                PhotoViewerClickListener(
                    this,
                    index

                )
            )
        } else {
            AppHelper.setVisible(holder.addText, true)
            holder.deleteImage.visibility = View.GONE
            // Both tags are cleared so a recycled holder that last showed a photo carries no stale
            // file or index into the add tile.
            holder.deleteImage.setTag(null)
            holder.photoImage.setTag(R.id.main_tag_uri, null)
            Glide.with(holder.photoImage).load(R.drawable.main_add_photo).into(holder.photoImage)
            holder.photoImage.setOnClickListener(ForwardClickListener(this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View.inflate(context, R.layout.main_layout_photo_item, null)
        return PhotoViewHolder(view)
    }

    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val photoImage: ImageView = itemView.findViewById(R.id.imageViewPhoto)
        val deleteImage: ImageView = itemView.findViewById(R.id.ivDelete)
        val addText: TextView = itemView.findViewById(R.id.tvAdd)

        init {
            // The listener is attached once per holder, so the item it acts on can only come from
            // the tag set in onBindViewHolder.
            deleteImage.setOnClickListener(DeleteClickListener(this@PhotoGridAdapter))
        }
    }
}
