/*
 * Shows the certificate layout and wires its two notarial office views to a single
 * CertificateClickListener created with this activity, after initView sets the status bar colour.
 */
package com.alrelio.cloud.ui.activity

import android.view.View
import app.base.BaseActivity
import app.ui.listener.CertificateClickListener
import com.alrelio.cloud.R
import kotlinx.android.synthetic.main.activity_my_certificate.*

class MyCertificateActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_my_certificate
    }

    // Created once when the activity is constructed and passed unchanged for both views.
    private val clickListener: View.OnClickListener = CertificateClickListener(this)

    override fun initView() {
        setStatusBarColor2(-1)
        run {
            val views =
                arrayOf<View>(tvNotarialOffice, tvNotarialOfficeOffline)
            b.z.AppHelper.setOnClick(clickListener, *views)
        }
    }

    override fun initData() {

    }

    override fun initPresenter() {

    }


    companion object {
        const val placeholder = 0
    }
}
