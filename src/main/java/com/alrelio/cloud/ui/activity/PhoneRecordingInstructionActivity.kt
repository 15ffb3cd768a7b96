/*
 * Displays a bundled instruction image from the app assets inside a scroll view, in a fullscreen
 * layout with the status bar theme set. Scroll and back-button handling go to listener objects.
 */
package com.alrelio.cloud.ui.activity

import android.net.Uri

import com.bumptech.glide.Glide

import app.base.BaseActivity
import app.ui.listener.InstructionCloseClickListener
import app.ui.listener.InstructionScrollListener

import kotlinx.android.synthetic.main.activity_phone_recording_instruction.*

class PhoneRecordingInstructionActivity : BaseActivity() {

    companion object {
        const val ZERO = 0
    }

    override fun getLayoutId(): Int {
        setFullscreenLayout()
        return com.alrelio.cloud.R.layout.activity_phone_recording_instruction
    }

    override fun initData() {
        Glide.with(ivInstruction)
            .load(Uri.parse("file:///android_asset/instruction.jpg")).into(ivInstruction);
        scrollView.setOnScrollChangeListener(InstructionScrollListener(this))
    }

    override fun initView() {
        setStatusBarTheme(true)
        ivBack.setOnClickListener(InstructionCloseClickListener(this))
    }

    override fun initPresenter() {

    }

}
