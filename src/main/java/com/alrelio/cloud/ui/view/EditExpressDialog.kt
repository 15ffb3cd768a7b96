/*
 * Shows a centered dialog on dialog_edit_express whose confirm text goes to
 * EditExpressClickListener with this dialog. As its own TextWatcher it acts only in
 * afterTextChanged, which rewrites two error labels; the interface requires the other two
 * callbacks, and they do nothing. Callback carries a name and a code to whatever is set as
 * callback.
 */
package com.alrelio.cloud.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import app.ui.clicklisteners.EditExpressClickListener
import b.z.AppHelper
import com.blankj.utilcode.util.ScreenUtils
import com.alrelio.cloud.R.id
import com.alrelio.cloud.R

class EditExpressDialog(context: Context) : BaseDialog(context), TextWatcher {
    override fun initView() {
        setContentView(R.layout.dialog_edit_express)
        val window = window
        // window?.let skips all window styling when there is no window, rather than throwing as
        // CreateFolderDialog does.
        window?.let {
            it.setGravity(Gravity.CENTER)
            it.setWindowAnimations(R.style.dialog_fade_in_out)
            val params = it.attributes
            params.width = (ScreenUtils.getScreenWidth() * 0.8f).toInt()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }


        findViewById<TextView>(id.dcf_confirm_tv).setOnClickListener(EditExpressClickListener(this))
    }

    interface Callback {
        fun onConfirmClick(name: String, code: String)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        
    }

    /**
     * Each error view gets its message, and the flag passed to AppHelper.setVisible is true only when that
     * message is non-empty.
     */
    override fun afterTextChanged(s: Editable?) {
        val etName = ""
        // tvError2 is paired with the name value and tvError1 with the code value.
        val etName1 = findViewById<TextView>(id.tvError2)
        etName1.text = etName
        AppHelper.setVisible(etName1, !TextUtils.isEmpty(etName))

        val etCode = ""
        val tvError1 = findViewById<TextView>(id.tvError1)
        tvError1.text = etCode
        AppHelper.setVisible(tvError1, !TextUtils.isEmpty(etCode))
    }

    var callback: Callback? = null

    companion object {
        const val NO_REQUEST_CODE = 0
    }
}
