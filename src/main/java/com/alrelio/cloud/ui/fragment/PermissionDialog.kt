/*
 * Shows a permission prompt in a dialog fragment with three rows, each a PermissionItemHolder
 * bound to one view of layout_permission_dialog. onCreateView builds the rows and uses current
 * grants to decide which of them offer an allow action. Those actions and the close icon each hand
 * this fragment to their listeners. onAttach keeps the host as actionListener when it implements
 * OnActionListener. onStart then resizes the window, since the window exists by that point.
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
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ScreenUtils
import com.alrelio.cloud.R
import app.evidence.outlist.PermissionDialogDismissListener
import app.evidence.outlist.PermissionDialogRequestClickListener
import app.evidence.outlist.EmptyClickListener
import app.ui.check.PermissionItemHolder
import pub.devrel.easypermissions.EasyPermissions

class PermissionDialog : DialogFragment() {

    /**
     * Assigned only in onCreateView, so reading these before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item1: PermissionItemHolder
    lateinit var item2: PermissionItemHolder
    lateinit var item3: PermissionItemHolder

    /**
     * Filled by onAttach only when the host context implements OnActionListener; otherwise it
     * stays null, so readers must check for null.
     */
    var actionListener: OnActionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnActionListener) {
            actionListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_permission_dialog, container, false)

        val itemView1 = view.findViewById<View>(R.id.itemView1)
        item1 = PermissionItemHolder(itemView1, "录屏", "用于获取屏幕内容拒绝后将无法开启录屏")
        // The first row's allow action is turned on with true and no permission check, unlike the
        // other two rows.
        item1.setAllowAction(true, PermissionDialogRequestClickListener(this))

        val itemView2 = view.findViewById<View>(R.id.itemView2)
        item2 = PermissionItemHolder(itemView2, "录音", "用于录音取证，非正常使用不会采取声音")
        // Allow is offered only when EasyPermissions.hasPermissions returns false for RECORD_AUDIO.
        item2.setAllowAction(!EasyPermissions.hasPermissions(requireContext(), Manifest.permission.RECORD_AUDIO), PermissionDialogRequestClickListener(this))

        val itemView3 = view.findViewById<View>(R.id.itemView3)
        item3 = PermissionItemHolder(itemView3, "定位信息", "用于获取文件取证地址信息，拒绝后降低来源准确性")
        // Coarse and fine location go into one EasyPermissions.hasPermissions call, so one result drives the location row.
        val hasLocation = EasyPermissions.hasPermissions(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        item3.setAllowAction(!hasLocation, PermissionDialogRequestClickListener(this))
        item3.setIgnoreAction(false, EmptyClickListener.INSTANCE)

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener(PermissionDialogDismissListener(this))

        // requestFeature has to run before the dialog gets its content, which DialogFragment sets
        // after onCreateView returns. dialog is non-null only when the fragment is shown as a
        // dialog, so the !! throws otherwise.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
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
        // Width is 80% of screen width truncated to an int: a 1080 px screen gives 864 px. The
        // height keeps whatever the window already had.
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
