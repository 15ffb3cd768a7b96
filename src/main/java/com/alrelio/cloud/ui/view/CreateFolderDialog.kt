/*
 * Shows a centered dialog on dialog_create_folder, sized to 80% of screen width with wrapped
 * content height. Its confirm text passes clicks to CreateFolderClickListener with this dialog.
 * Callback1 reports the entered text through onConfirmClick, and callback is a @JvmField so Java
 * code can set it directly.
 */
package com.alrelio.cloud.ui.view

import android.content.Context
import android.os.Environment
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import app.ui.clicklisteners.CreateFolderClickListener
import com.blankj.utilcode.util.ScreenUtils
import com.alrelio.cloud.R.id
import com.alrelio.cloud.R

class CreateFolderDialog(context: Context) : BaseDialog(context) {

    override fun initView() {
        setContentView(R.layout.dialog_create_folder)
        val window = window
        // window!! throws a NullPointerException if the dialog has no window at this point.
        window!!.let {
            it.setGravity(Gravity.CENTER)
            it.setWindowAnimations(R.style.dialog_fade_in_out)
            val params = it.attributes
            params.width = (ScreenUtils.getScreenWidth() * 0.8f).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }

        Environment.getExternalStorageDirectory()
        findViewById<TextView>(id.dcf_confirm_tv).setOnClickListener(CreateFolderClickListener(this))
    }

    interface Callback1 {
        fun onConfirmClick(text: String)
    }

    @JvmField var callback: Callback1? = null
    
    companion object {
        const val NO_REQUEST_CODE = 0
    }
}
