/*
 * Drives a filing form. It loads any existing filing and shows its status and fields. It lets the
 * user pick five document photos, uploads them one at a time, then commits the whole filing. Picks
 * arrive in onActivityResult under request codes 0 to 4, the same numbers used as upload tags in
 * submitFiling and handleUploadFile. submitFiling runs again after every upload result, so the
 * form is re-validated and the next slot still lacking a URL is uploaded, until all five URLs are
 * set and the commit goes out.
 */
package com.alrelio.cloud.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alrelio.cloud.base.FzApp
import com.alrelio.cloud.bean.CommonStringResult
import com.alrelio.cloud.bean.req.CommitMyFillingReq
import com.alrelio.cloud.bean.rsp.QueryMyFillingInfoResp
import com.alrelio.cloud.ui.mvp.contract.MyFilingInfoContract
import com.huantansheng.easyphotos.models.album.AlbumModel
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.alrelio.cloud.R
import app.base.BasePresenterActivity
import app.network.ApiClient
import app.mvp.presenter.MyFilingPresenter
import app.ui.listener.MyFilingInfomationClickListener
import b.z.AppHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_my_filing_infomation.*
import java.io.File

class MyFilingInfomationActivity : BasePresenterActivity<MyFilingPresenter>(), MyFilingInfoContract.View {
    override fun showLoadingView(show: Boolean) {
        showLoading(show)
    }

    /**
     * Local picks per slot. submitFiling needs all five non-null, and only onActivityResult
     * assigns them, so images shown from the server never count as picked.
     */
    private var personProvePhoto: Photo? = null //法人身份证图片
    private var licensePhoto: Photo? = null     //营业执照图片
    private var attorneyPhoto: Photo? = null    //授权委托书图片
    private var idCardPhoto: Photo? = null      //代理人身份证图片
    private var certificatePhoto: Photo? = null //协议书图片

    /**
     * URLs returned by uploads. A null URL means that slot's photo must still be uploaded before
     * the commit request can be built.
     */
    private var personProveUrl: String? = null //法人身份证图片
    private var licenseUrl: String? = null     //营业执照图片
    private var attorneyUrl: String? = null    //授权委托书图片
    private var idCardUrl: String? = null      //代理人身份证图片
    private var certificateUrl: String? = null //协议书图片

    companion object {
        const val zeroValue = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_filing_infomation
    }

    override fun createPresenter(): MyFilingPresenter = MyFilingPresenter()

    /**
     * Fetches the existing filing once the presenter exists. The loading view is switched on
     * first, and the response is observed on the main thread by a QueryFilingObserver bound to
     * this presenter.
     */
    override fun initPresenter() {
        super.initPresenter()

        val myFilePresenter: MyFilingPresenter = presenter as MyFilingPresenter
        myFilePresenter.view?.showLoadingView(true)
        ApiClient.ApiClientHolder.INSTANCE.api
            .queryMyFilling()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MyFilingPresenter.QueryFilingObserver(myFilePresenter))
    }

    /**
     * Runs an album query through the EasyPhotos AlbumModel singleton, with this activity as
     * context.
     */
    override fun initData() {
        AlbumModel.getInstance().query(this, null)
    }

    override fun initView() {
        mfiTitleBar.setTitleBarHeight(SizeUtils.dp2px(56f))
        setStatusBarColor2(Color.WHITE)
        // Every add label, preview image, template link and the commit button share one listener,
        // which is built with this activity.
        AppHelper.setOnClick(
            clickListener,
            tvPersonProve,
            tvAddLicense,
            tvAddAttorney,
            tvAddIdCard,
            tvAddCertificate,
            ivLicense,
            ivAttorney,
            ivIdCard,
            ivCertificate,
            downTemplatePersonalProve,
            downTemplatePersonalAttorney,
            tvCommit
        )
    }

    override fun handleCommitMyFillingSucc(bean: CommonStringResult) {
        AppHelper.showToast(getString(R.string.commit_succ))
        finish()
    }

    /**
     * Maps approveStatus onto the commit button. Statuses 0, 1 and 3 lock it behind a status
     * label. Status 2 shows the failure view and reopens the button for resubmitting. Any other
     * value leaves the button as laid out, and a null data block changes nothing.
     */
    override fun handleQueryMyFillingSucc(bean: QueryMyFillingInfoResp) {
        val data = bean.data
        if (data != null) {
            when (data.approveStatus) {
                0 -> {
                    tvCommit.text = "审核中"
                    tvCommit.isEnabled = false
                    tvCommit.isClickable = false
                }
                1 -> {
                    tvCommit.text = "审核通过"
                    tvCommit.isEnabled = false
                    tvCommit.isClickable = false
                }
                2 -> { //审核失败
                    AppHelper.setVisible(proveFail, true)

                    tvCommit.text = "重新提交"
                    tvCommit.isEnabled = true
                    tvCommit.isClickable = true
                }
                3 -> {
                    tvCommit.text = "已失效"
                    tvCommit.isEnabled = false
                    tvCommit.isClickable = false
                }
            }

            // The text fields are refilled for every status, so a resubmit after status 2 starts
            // from the previous values.
            et_company_name.setText(data.companyName)
            et_legal_person_name.setText(data.corporateName)
            et_agent_person_name.setText(data.agentName)
            et_express_person.setText(data.recipient)
            et_express_type.setText(data.address)
            et_phone_num.setText(data.contactInfo)

            // With status 2 the stored images stay hidden, so the slots look empty. For other
            // statuses the images are only displayed and do not fill the Photo fields.
            if (data.approveStatus == 2) {
                //审核失败不需要显示图片
            } else {
                Glide.with(this)
                    .load(data.corporateProveUrl)
                    .into(ivPersonProve)

                Glide.with(this)
                    .load(data.businessLicenseUrl)
                    .into(ivLicense)

                Glide.with(this)
                    .load(data.commissionUrl)
                    .into(ivAttorney)

                Glide.with(this)
                    .load(data.agentidCardUrl)
                    .into(ivIdCard)

                Glide.with(this)
                    .load(data.obligationProveUrl)
                    .into(ivCertificate)
            }
        }
    }

    /**
     * Upload callback. The tag names the slot whose URL arrived, and these tags match the ones
     * submitFiling passes to uploadFile. Re-entering submitFiling continues the chain: after tag
     * 0, personProveUrl is set, so the next pass uploads slot 1; after tag 4, every URL is set and
     * the commit is sent. An unknown tag stores nothing but still re-enters submitFiling.
     */
    override fun handleUploadFile(tag: Int, url: String) {
        when (tag) {
            0 -> {
                personProveUrl = url  //法人身份证图片
            }
            1 -> {
                licenseUrl = url     //营业执照图片
            }
            2 -> {
                attorneyUrl = url    //授权委托书图片
            }
            3 -> {
                idCardUrl = url      //代理人身份证图片
            }
            4 -> {
                certificateUrl = url //协议书图片
            }
        }

        submitFiling()
    }

    /**
     * Built when the activity object is constructed, so it already exists when initView registers
     * it.
     */
    private val clickListener: View.OnClickListener = MyFilingInfomationClickListener(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a missing intent leaves the current photos untouched.
        if (resultCode == RESULT_OK && data != null) {
            val selectedPhotos = data.getParcelableArrayListExtra<Photo>("keyOfEasyPhotosResult")
            // An empty selection returns without changing any slot.
            selectedPhotos?.apply {
                if (size == 0) return
            }

            // Only the first selected photo is used. requestCode chooses the slot and its preview,
            // and a code outside 0 to 4 drops the pick.
            selectedPhotos!![0].let { photo ->
                when (requestCode) {
                    0 -> {
                        personProvePhoto = photo
                        Glide.with(this)
                            .load(photo.path)
                            .into(ivPersonProve)
                    }
                    1 -> {
                        licensePhoto = photo
                        Glide.with(this)
                            .load(photo.path)
                            .into(ivLicense)
                    }
                    2 -> {
                        attorneyPhoto = photo
                        Glide.with(this)
                            .load(photo.path)
                            .into(ivAttorney)
                    }
                    3 -> {
                        idCardPhoto = photo
                        Glide.with(this)
                            .load(photo.path)
                            .into(ivIdCard)
                    }
                    4 -> {
                        certificatePhoto = photo
                        Glide.with(this)
                            .load(photo.path)
                            .into(ivCertificate)
                    }
                }
            }
        }
    }

    /**
     * Returns false after a toast naming the first missing field or photo. Returns true once it
     * has either started one upload or dispatched the commit, so each call makes at most one
     * network request.
     */
    fun submitFiling(): Boolean {
        var requestSucc = true

        //有效性检测
        if (requestSucc) {
            // Fields are checked in form order. Each later check runs only while requestSucc is
            // still true, so only the first empty field is reported.
            requestSucc = et_company_name.text.isEmpty().not()
            if (requestSucc.not()) {
                AppHelper.showToast(getString(R.string.input_please_s, "企业名称"))
            }
        }
        if (requestSucc) {
            requestSucc = et_legal_person_name.text.isEmpty().not()
            if (requestSucc.not()) {
                AppHelper.showToast(getString(R.string.input_please_s, "法人姓名"))
            }
        }
        if (requestSucc) {
            requestSucc = et_agent_person_name.text.isEmpty().not()
            if (requestSucc.not()) {
                AppHelper.showToast(getString(R.string.input_please_s, "代理人姓名"))
            }
        }
        if (requestSucc) {
            requestSucc = et_express_person.text.isEmpty().not()
            if (requestSucc.not()) {
                AppHelper.showToast(getString(R.string.input_please_s, "收件人"))
            }
        }
        if (requestSucc) {
            requestSucc = et_express_type.text.isEmpty().not()
            if (requestSucc.not()) {
                AppHelper.showToast(getString(R.string.input_please_s, "邮寄地址"))
            }
        }
        if (requestSucc) {
            requestSucc = et_phone_num.text.isEmpty().not()
            if (requestSucc.not()) {
                AppHelper.showToast(getString(R.string.input_please_s, "联系方式"))
            }
        }
        // Text errors are reported before missing photos, so a call shows at most one toast.
        if (!requestSucc) { return false }

        // All five photos must be chosen before any upload starts, so a partial set never sends a
        // file.
        if (personProvePhoto == null) {
            AppHelper.showToast(getString(R.string.add_please_s, "法人身份证明"))
            return false
        }
        if (licensePhoto == null) {
            AppHelper.showToast(getString(R.string.add_please_s, "营业执照"))
            return false
        }
        if (attorneyPhoto == null) {
            AppHelper.showToast(getString(R.string.add_please_s, "授权委托书"))
            return false
        }
        if (idCardPhoto == null) {
            AppHelper.showToast(getString(R.string.add_please_s, "代理人身份证"))
            return false
        }
        if (certificatePhoto == null) {
            AppHelper.showToast(getString(R.string.add_please_s, "协议书"))
            return false
        }

        // Uploads the lowest slot whose URL is still null and returns at once. The commit below is
        // reached only when all five URLs are non-null, which is what lets the URL reads there use
        // !!.
        if (personProveUrl == null && personProvePhoto != null) {
            val myFilePresenter = presenter as MyFilingPresenter?

            myFilePresenter?.uploadFile(0, File(personProvePhoto!!.path))
            return true
        } else if (licenseUrl == null && licensePhoto != null) {
            val myFilePresenter = presenter as MyFilingPresenter?

            myFilePresenter?.uploadFile(1, File(licensePhoto!!.path))
            return true
        } else if (attorneyUrl == null && attorneyPhoto != null) {
            val myFilePresenter = presenter as MyFilingPresenter?

            myFilePresenter?.uploadFile(2, File(attorneyPhoto!!.path))
            return true
        } else if (idCardUrl == null && idCardPhoto != null) {
            val myFilePresenter = presenter as MyFilingPresenter?

            myFilePresenter?.uploadFile(3, File(idCardPhoto!!.path))
            return true
        } else if (certificateUrl == null && certificatePhoto != null) {
            val myFilePresenter = presenter as MyFilingPresenter?

            myFilePresenter?.uploadFile(4, File(certificatePhoto!!.path))
            return true
        }

        //接口调用
        val commitMyFillingReq = CommitMyFillingReq(
            FzApp.instance.userInfo.id,
            et_company_name.text.toString(),
            et_legal_person_name.text.toString(),
            personProveUrl!!,
            et_agent_person_name.text.toString(),
            licenseUrl!!,
            idCardUrl!!,
            attorneyUrl!!,
            idCardUrl!!,
            certificateUrl!!,
            et_express_person.text.toString(),
            et_express_type.text.toString(),
            et_phone_num.text.toString()
        )

        // The commit shows the loading view, sends the request on the io scheduler, and hands the
        // result to CommitFilingObserver on the main thread.
        val myFilePresenter = presenter as MyFilingPresenter?
        if (myFilePresenter != null) {
            myFilePresenter.view?.showLoadingView(true)
            ApiClient.ApiClientHolder.INSTANCE.api
                .commitMyFilling(commitMyFillingReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MyFilingPresenter.CommitFilingObserver(myFilePresenter))
        }

        return true
    }
}
