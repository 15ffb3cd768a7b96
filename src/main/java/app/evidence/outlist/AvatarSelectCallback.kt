/*
 * Loads the first image chosen in the picture picker into the fragment's imageViewAvatar view with
 * Glide, circle-cropped; a cancelled pick changes nothing.
 */
package app.evidence.outlist

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.alrelio.cloud.R as CloudR
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class AvatarSelectCallback(val fragment: MeFragment) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: List<LocalMedia>?) {
        //选取一张图片
        val localMedia = result?.get(0)
        val u = localMedia?.path
        Glide.with(fragment.requireActivity())
            .load(u)
            .circleCrop()
            .into(fragment.requireView().findViewById<ImageView>(CloudR.id.imageViewAvatar))
    }

    override fun onCancel() {}

}
