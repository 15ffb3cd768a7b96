/*
 * Full-screen image viewer with two modes chosen by the intent's type extra. Type 0 shows
 * intent.data in a scrollable container with a back button and a save button that hands the URL to
 * a runnable on the app executor. Any other type builds one PhotoView per URI in the list extra
 * and pages through them, starting at index. Both modes go through loadImage, which fetches
 * http(s) URLs as bitmaps and places them by aspect ratio, and lets Glide load anything else
 * straight into the view.
 */
package com.alrelio.cloud.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager

import androidx.appcompat.app.AppCompatActivity
import b.z.AppHelper

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.alrelio.cloud.R
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.ui.view.OutlineTextView
import com.github.chrisbanes.photoview.PhotoView

import app.ui.listener.PhotoPagerAdapter
import app.ui.listener.PhotoViewerCloseClickListener
import app.ui.listener.PhotoViewerDismissClickListener
import app.ui.listener.SavePhotoClickListener
import app.ui.listener.SavePhotoRunnable

import com.bumptech.glide.request.target.CustomTarget

import java.util.ArrayList

class PhotoViewerActivity : AppCompatActivity() {
    companion object {
        const val ZERO = 0
    }

    /**
     * A null uri becomes the string "null", so it takes the non-HTTP branch. secondView is null in
     * pager mode, which sends the bitmap to imageView.
     */
    fun loadImage(uri: Uri?, imageView: ImageView?, secondView: ImageView?) {
        val url = uri.toString()
        if (url.startsWith("https://") || url.startsWith("http://")) {
            Glide.with(imageView!!)
                .asBitmap()
                // 设置加载源
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    // An image proportionally taller than the screen goes into imageView. Example
                    // on a 1080x2340 screen: 1000x3000 gives 3.0, above about 2.17, so imageView
                    // is used. 1000x1000 gives 1.0, so imageView switches to CENTER_INSIDE and the
                    // bitmap is shown in the now-visible secondView.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // 按图片高宽比选择显示的控件
                        if (secondView == null) {
                            imageView?.setImageBitmap(resource)
                        } else if (
                            resource.height.toFloat() / resource.width > (ScreenUtils.getAppScreenHeight().toFloat() / ScreenUtils.getAppScreenWidth())
                        ) {
                            imageView?.setImageBitmap(resource)
                        } else {
                            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            secondView.setImageBitmap(resource)
                            AppHelper.setVisible(secondView, true)
                        }
                    }

                    // Nothing held by the views is cleared when Glide releases this target.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } else {
            Glide.with(imageView!!)
                // 设置加载源
                .load(uri)
                .into(imageView)
        }
    }

    /**
     * Hides the save button before queueing the save on the app executor. Nothing in this class
     * shows it again.
     */
    fun saveImage(url: String?) {
        val tvSave = findViewById<OutlineTextView>(R.id.tvSave)
        AppHelper.setVisible(tvSave, false)
        FzApp.getInstance().getExecutor().submit(SavePhotoRunnable(this, url))
    }

    override protected fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.alrelio.cloud.R.layout.activity_photo_viewer)
        // The fullscreen flag is set on the activity window after setContentView, hiding the
        // status bar.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN)

        val intent = getIntent()

        // Defaults to 0, so an intent without type opens single-image mode.
        val imageType = intent.getIntExtra("type", 0)
        if(imageType == 0) {
            val photoView = findViewById<PhotoView>(R.id.photoView)
            AppHelper.setVisible(photoView, false)
            val imageContainer = findViewById<NestedScrollView>(R.id.imageContainer)
            AppHelper.setVisible(imageContainer, true)
            loadImage(
                intent.data,
                findViewById<ImageView>(R.id.ivImage),
                findViewById<ImageView>(R.id.ivImage2)
            )

            val imageViewBack = findViewById<AppCompatImageView>(R.id.imageViewBack)
            imageViewBack.setVisibility(View.VISIBLE)
            imageViewBack.setOnClickListener(PhotoViewerCloseClickListener(this))

            val tvSave = findViewById<OutlineTextView>(R.id.tvSave)
            AppHelper.setVisible(tvSave, true)
            var imageString: String? = null
            // If reading the URI or attaching the listener throws, the exception is ignored and
            // the save button stays visible with no click action.
            try {
                imageString = intent.data.toString()
                findViewById<OutlineTextView>(R.id.tvSave).setOnClickListener(
                    SavePhotoClickListener(this, imageString)
                )
            } catch(ex: Exception) {

            }
        } else {
            val viewPager = findViewById<ViewPager>(R.id.view_pager)
            viewPager.setVisibility(View.VISIBLE)
            // Required in pager mode: the !! below throws NullPointerException if the list extra
            // is missing.
            val imageList = intent.getParcelableArrayListExtra<Uri>("list")
            val index = intent.getIntExtra("index", 0)

            val photoViewList: MutableList<PhotoView> = ArrayList()
            // 初始化图片并加入View集合中
            val range = 0 until imageList!!.size
            // Each PhotoView is created and its image requested up front, one per URI, before the
            // adapter is set. Tapping any of them goes to the dismiss listener.
            for (num in range) {
                val photoView = PhotoView(this)
                photoView.setOnClickListener(PhotoViewerDismissClickListener(this))
                loadImage(imageList[num], photoView, null)
                photoViewList.add(photoView)
            }
            viewPager.setAdapter(PhotoPagerAdapter(imageList, photoViewList))
            // index defaults to 0, the first image.
            viewPager.setCurrentItem(index)
        }
    }
}
