/*
 * Screen for binding a collection account, opened by router path with an optional
 * CollectionEntity. onPageReady fills the name, account and QR preview from that entity and shows
 * the QR picker only for non-alipay types. On submit, name and account must be non-empty; alipay
 * accounts go straight to viewModel.savePayMethod, while other types need a picked QR image, which
 * is uploaded with the account fields and handled by UploadResultHandler. payMethodSaveState is
 * the only live data given to the base class, and handleAsync toasts, waits briefly, returns
 * RESULT_OK and closes.
 */
package com.open.pxt.page.user

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.button.MaterialButton
import com.open.pxt.R
import com.open.pxt.datasource.entity.CollectionEntity
import com.open.pxt.vm.UserVm
import com.open.pxt.widget.SquareImageView
import app.ext.loadImage
import app.ext.setOnClick
import app.ext.toast
import app.ext.showToast
import app.core.AppConfig
import app.page.user.UploadResultHandler
import app.lifecycle.state.ResultLiveData
import app.picker.selectMedia
import app.upload.uploadFile
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint
@Route(path = "/app/bindCollectionInfo")
class BindCollectionInfoActivity :
    Hilt_BindCollectionInfoActivity<UserVm>(R.layout.activity_bind_user_collection_info) {
    /**
     * Filled by the router. When null, onPageReady leaves the layout as is and submit treats the
     * account type as empty, so the QR upload path runs.
     */
    @Autowired
    @JvmField
    var collection: CollectionEntity? = null
    /**
     * Set only by the media picker; the non-alipay submit refuses to continue while it is null or
     * empty.
     */
    @JvmField
    var qrCodePath: String? = null
    /**
     * Lazy so viewModel is read only when getLiveDataList is first called, not at construction.
     */
    private val itemsLazy: List<ResultLiveData<Any>> by lazy {
        listOf(viewModel.payMethodSaveState)
    }

    override fun onPrepare(savedInstanceState: Bundle?) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; OR-ing keeps the other flags already
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.let {
                val decorView = it.decorView
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        findViewById<CardView>(R.id.cvAdd).setOnClick {
            // A picked image hides the placeholder icon and shows the preview, matching the toggle
            // in onPageReady.
            selectMedia { path ->
                qrCodePath = path
                findViewById<ImageView>(R.id.ivAdd).visibility = View.GONE
                findViewById<SquareImageView>(R.id.ivQrcode).visibility = View.VISIBLE
                findViewById<SquareImageView>(R.id.ivQrcode).loadImage(path)
            }
        }
        findViewById<MaterialButton>(R.id.btSubmit).setOnClick {
            // Only emptiness is checked, so whitespace passes. The name is validated but not sent
            // in either path.
            if (findViewById<EditText>(R.id.etName).text.isNullOrEmpty()) {
                showToast("姓名不能为空哦")
                return@setOnClick
            }

            if (findViewById<EditText>(R.id.etAccount).text.isNullOrEmpty()) {
                showToast("账号不能为空哦")
                return@setOnClick
            }
            val account = findViewById<EditText>(R.id.etAccount).text.toString()
            val accoutType = collection?.accoutType ?: ""
            // Keys are sent with the upload exactly as spelled here.
            val map = mapOf("accout" to account, "accoutType" to accoutType)
            // Alipay saves the typed account and type directly with no image; any other type must
            // upload a QR code.
            if (accoutType == "alipay") {
                viewModel.savePayMethod(
                    findViewById<EditText>(R.id.etAccount).text.toString(),
                    (collection?.accoutType ?: "")
                )

            } else {
                if (qrCodePath.isNullOrEmpty()) {
                    toast("请先添加收款二维码")
                } else {
                    findViewById<ProgressBar>(R.id.pbProgress).visibility = View.VISIBLE
                    // Non-null here because the branch above rejected null and empty.
                    val paths = listOf(qrCodePath!!)
                    // The progress bar shown above is hidden in both callbacks; only the first
                    // passes its result on to UploadResultHandler.
                    uploadFile(
                        AppConfig.uploadUrl,
                        paths,
                        map,
                        {
                            findViewById<ProgressBar>(R.id.pbProgress).visibility = View.GONE
                            UploadResultHandler(this).invoke(it)
                        },
                        {
                            findViewById<ProgressBar>(R.id.pbProgress).visibility = View.GONE
                        }
                    )
                }
            }

        }
    }

    override fun getLiveDataList(): List<ResultLiveData<Any>> {
        return itemsLazy
    }

    /**
     * type and value are ignored. The short delay lets the toast appear before the activity
     * finishes.
     */
    override suspend fun handleAsync(type: Int, value: Any?) {
        toast("绑定成功")
        delay(200L)
        setResult(RESULT_OK)
        finish()
    }

    override fun onPageReady() {
        val item = collection ?: return
        findViewById<EditText>(R.id.etName).setText(item?.userName ?: "")
        findViewById<EditText>(R.id.etAccount).setText(item?.account ?: "")
        // The placeholder and the QR preview are kept mutually exclusive: an empty qrCode shows
        // the placeholder.
        findViewById<ImageView>(R.id.ivAdd).visibility =
            if (item?.qrCode.isNullOrEmpty()) View.VISIBLE else View.GONE

        findViewById<SquareImageView>(R.id.ivQrcode).visibility =
            if (findViewById<ImageView>(R.id.ivAdd).visibility == View.VISIBLE)
                View.GONE else View.VISIBLE
        findViewById<SquareImageView>(R.id.ivQrcode)
            .loadImage(item?.qrCode)

        // For alipay the tip is shown while tvTip1 and the add card are hidden, matching submit,
        // which needs no image for alipay.
        findViewById<TextView>(R.id.tvTip).visibility =
            if ((collection?.accoutType ?: "") == "alipay") View.VISIBLE else View.GONE

        findViewById<TextView>(R.id.tvTip1).visibility =
            if (findViewById<TextView>(R.id.tvTip).visibility == View.VISIBLE)
                View.GONE else View.VISIBLE

        findViewById<CardView>(R.id.cvAdd).visibility =
            if (findViewById<TextView>(R.id.tvTip).visibility == View.VISIBLE)
                View.GONE else View.VISIBLE
    }
}
