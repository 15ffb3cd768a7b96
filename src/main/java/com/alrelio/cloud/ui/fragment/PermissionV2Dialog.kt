/*
 * Builds the same three-row permission dialog on layout_permission_dialog, with the title replaced
 * by permission_for_video_recording and a different set of listeners. The first row's allow action
 * goes to PermissionDialogGrantListener, the audio and location rows to
 * PermissionDialogRequestListener, and the close icon to PermissionDialogCloseListener, each given
 * this fragment. Rows are built in onCreateView from current grant state, and onStart sizes the
 * window once it exists.
 */
package com.alrelio.cloud.ui.fragment

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.alrelio.cloud.R
import app.evidence.outlist.EmptyClickListener
import app.evidence.outlist.PermissionDialogCloseListener
import app.evidence.outlist.PermissionDialogGrantListener
import app.evidence.outlist.PermissionDialogRequestListener
import app.ui.check.PermissionItemHolder
import pub.devrel.easypermissions.EasyPermissions

class PermissionV2Dialog : DialogFragment() {
    lateinit var item1: PermissionItemHolder
    lateinit var item2: PermissionItemHolder
    lateinit var item3: PermissionItemHolder

    @JvmField var actionListener: OnActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnActionListener) {
            actionListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_permission_dialog, container, false)
        view.findViewById<TextView>(R.id.tvTitle).setText(R.string.permission_for_video_recording)
        val itemView1 = view.findViewById<View>(R.id.itemView1)
        item1 = PermissionItemHolder(itemView1, "摄像头", "用于拍摄视频")
        // Offered unconditionally with true; only rows two and three look at grant state.
        item1.setAllowAction(true, PermissionDialogGrantListener(this))

        val itemView2 = view.findViewById<View>(R.id.itemView2)
        item2 = PermissionItemHolder(itemView2, "录音", "用于录音取证，非正常使用不会采取声音")
        // Allow is offered only when EasyPermissions.hasPermissions returns false for RECORD_AUDIO.
        item2.setAllowAction(!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.RECORD_AUDIO), PermissionDialogRequestListener(this))

        val itemView3 = view.findViewById<View>(R.id.itemView3)
        item3 = PermissionItemHolder(itemView3, "定位信息", "用于获取文件取证地址信息，拒绝后降低来源准确性")
        // EasyPermissions.hasPermissions is true only when every listed permission is granted, so
        // the allow action appears if either coarse or fine location is missing.
        val hasLocation = EasyPermissions.hasPermissions(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        item3.setAllowAction(!hasLocation, PermissionDialogRequestListener(this))
        item3.setIgnoreAction(false, EmptyClickListener.INSTANCE)

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener(PermissionDialogCloseListener(this))

        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Outside taps no longer dismiss the dialog. The requestFeature call above must come
        // before the dialog's content is set, which DialogFragment does after onCreateView
        // returns.
        dialog!!.setCanceledOnTouchOutside(false)
        return view
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        // 80% of screen width, truncated: a 720 px screen gives 576 px.
        params.width = (ScreenUtils.getScreenWidth() * 0.8f).toInt()
        window.attributes = params
    }

    companion object {
        const val NO_REQUEST_CODE = 0
    }

    interface OnActionListener {
        fun onActionRequestPermission()
    }
}
