/*
 * Shows the instruction layout as a title-less dialog that only its close icon dismisses, since
 * touches outside are ignored; onStart makes the window background transparent and sets the window
 * width to 80% of the screen.
 */
package app.evidence.outlist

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

class InstructionDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_instruction_dialog, container, false)

        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener(DialogDismissClickListener(this))

        // requestFeature only takes effect before the dialog window's content is set, so it runs
        // here while the view is still being created.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(false)
        return view
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = dialog!!.window!!.attributes
        // For example, a 1080-pixel-wide screen gives 864.0f, which toInt() truncates to an
        // 864-pixel window; the height keeps the layout's value.
        layoutParams.width = (ScreenUtils.getScreenWidth() * 0.8f).toInt()//根据这里来设置宽度
        dialog!!.window!!.attributes = layoutParams
    }

    companion object {
        const val defaultCode = 0
    }
}
