/*
 * Shows a centered dialog on dialog_edit_folder for editing one folder's name. initView puts
 * folderName into the edit field and sends confirm clicks to EditFolderClickListener with this
 * dialog. folderId is kept unchanged so Callback.onConfirmClick can report which folder the text
 * belongs to.
 */
package com.alrelio.cloud.ui.view

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import app.ui.clicklisteners.EditFolderClickListener
import com.blankj.utilcode.util.ScreenUtils
import com.alrelio.cloud.R.id
import com.alrelio.cloud.R

class EditFolderDialog(context: Context, val folderId: Int, val folderName: CharSequence) : BaseDialog(context) {
    
    override fun initView() {
        setContentView(R.layout.dialog_edit_folder)
        val window = window
        // With no window the styling is skipped instead of throwing.
        window?.let {
            it.setGravity(Gravity.CENTER)
            it.setWindowAnimations(R.style.dialog_fade_in_out)
            val params = it.attributes
            params.width = (ScreenUtils.getScreenWidth() * 0.8f).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }

        findViewById<EditText>(id.dcf_et).setText(folderName)
        findViewById<TextView>(id.dcf_confirm_tv).setOnClickListener(EditFolderClickListener(this))
    }

    interface Callback {
        fun onConfirmClick(folderId: Int, text: String)
    }

    @JvmField var callback: Callback? = null
}
