/*
 * Builds a shareable picture card from a city name, a poem and a day's weather passed in the
 * starting intent, then lets the user save it to the album or hand it to ShareHelper. start packs
 * the three values as extras, and onBeforeInit copies them into ShareViewModel. initView reads
 * them back to fill the city, poem lines, title and weather, and loads a QR code image. Each share
 * or save first captures binding.layoutShare into the bitmap field, and saving and sharing both
 * stop when that capture left it null. Saving needs storage permissions, and when they are missing
 * it asks for them through a dialog and then XXPermissions.
 */
package com.misaren.weather.ui.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.misaren.base.base.BaseActivity
import com.misaren.base.extension.hide
import com.misaren.base.extension.show
import com.misaren.base.view.CommonDialog
import com.misaren.weather.R
import com.misaren.weather.data.bean.PoetryResult
import com.misaren.weather.data.bean.WeatherTodayBean
import com.misaren.weather.databinding.ActivitySharePicBinding
import com.misaren.weather.databinding.TbShareBinding
import app.util.PermissionLists
import app.util.ScreenshotUtil
import app.util2.dpToPx
import share.ShareHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.io.File
import java.util.UUID

class ShareActivity : BaseActivity(), View.OnClickListener {

    companion object {

        /**
         * The keys "weather", "poetry" and "city" must match those read in onBeforeInit, which
         * reads both beans back with getSerializableExtra.
         */
        fun start(context: Context, city: String, peotry: PoetryResult, weather: WeatherTodayBean) {
            val intent = Intent(context, ShareActivity::class.java)
            intent.putExtra("weather", weather)
            intent.putExtra("poetry", peotry)
            intent.putExtra("city", city)
            context.startActivity(intent)
        }

    }

    /**
     * Inflating on first access also calls setContentView, so the first use of binding puts the
     * layout on screen, and later uses share the same instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivitySharePicBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel: ShareViewModel by viewModels()

    /**
     * Checked before saving and requested through XXPermissions when not yet granted.
     */
    private val permissions: ArrayList<String> = PermissionLists.storagePermissions

    private var fileName: String = ""

    private var file: File? = null

    private var bitmap: Bitmap? = null

    private var typeface: Typeface? = null

    //截屏
    private fun captureScreenshot() {
        showLoading()
        // Clearing first keeps an earlier capture from being saved or shared when this capture
        // fails.
        bitmap = null
        bitmap = ScreenshotUtil.captureView(binding.layoutShare)
        if (bitmap == null) {
            Toast.makeText(this, getString(R.string.pic_create_fail), Toast.LENGTH_SHORT).show()
            dismissLoading()
            return
        }
        dismissLoading()
    }

    /**
     * Encoding runs on the IO dispatcher, off the main thread, and produces a square of 175dp
     * converted to pixels.
     */
    private suspend fun createQRCode(inviteUrl: String): Bitmap {
        return withContext(Dispatchers.IO) {
            BarcodeEncoder().encodeBitmap(inviteUrl, BarcodeFormat.QR_CODE, 175f.dpToPx(), 175f.dpToPx())
        }
    }

    private fun captureAndSave() {
        // The save is skipped by saveBitmap when the capture failed.
        captureScreenshot()
        saveBitmap()
    }

    private fun initPoetry() {
        typeface = Typeface.createFromAsset(assets, "fonts/1684390859320.ttf")
        typeface?.let {
            binding.tvAuther.typeface = it
            binding.tvPoetryTitle.typeface = it
            binding.ivTitleMore.typeface = it
        }
        // At most eight paragraphs are shown: a count above six is capped at 8, and smaller counts
        // pass unchanged, so 10 paragraphs become 8 and 5 stay 5.
        var temp = viewModel.peotry?.paragraphs?.size ?: 0
        if (temp > 0) {
            if (6 < temp) {
                temp = minOf(temp, 8)
            }
            //以逗号分割
            val paras = arrayListOf<String>()
            for (j in 0 until temp) {
                if (j > 8) {
                    break
                }
                val paragraph = viewModel.peotry?.paragraphs?.get(j) ?: ""
                val contents = arrayListOf<String>()
                // Splitting on the full-width comma removes it, so it is put back on every piece
                // not ending in a full-width full stop: a paragraph "A，B。" gives the lines "A，"
                // and "B。", and a last piece with no stop also gets a comma.
                val commas = paragraph.split("，")
                commas.forEachIndexed { i, s ->
                    val content = if (s.endsWith("。")) s else "${s}，"
                    contents.add(content)
                }
                paras.addAll(contents)
            }
            //逐句加载到容器view中
            val inflater = LayoutInflater.from(this)
            // Lines are added to the container in reverse, so the last piece of the poem becomes
            // its first child view.
            paras.reversed().forEach {
                //逐条加载小标签view
                val tagView: View = inflater.inflate(R.layout.item_small_paragraph, null)
                val tvContent = tagView.findViewById<TextView>(R.id.tv_content)
                typeface?.let { type ->
                    tvContent.typeface = type
                }
                tvContent.text = it ?: ""
                binding.container.addView(tagView)
            }
        }
        //标题
        var title = viewModel.peotry?.title ?: ""
        var titleIsFormated = false
        // A title longer than five characters is cut to its first five, so a seven-character title
        // shows five, and the flag turns on the more marker.
        if (5 < title.length) {
            title = title.substring(0, 5)
            titleIsFormated = true
        }
        binding.tvPoetryTitle.text = title
        // A null dynasty or author is left out.
        binding.tvAuther.text = "${viewModel.peotry?.dynasty ?: ""}${viewModel.peotry?.author ?: ""}"
        if (titleIsFormated) {
            //诗词标题更多
            binding.ivTitleMore.show()
        } else {
            binding.ivTitleMore.hide()
        }
    }

    override fun initData() {

    }

    override fun onBeforeInit() {
        super.onBeforeInit()
        // A missing city falls back to the default_city string. A missing or differently typed
        // poem or weather extra becomes null, which leaves the poem area empty with a blank title
        // and author, and skips weather binding.
        viewModel.city = intent.getStringExtra("city") ?: getString(R.string.default_city)
        viewModel.peotry = intent.getSerializableExtra("poetry") as? PoetryResult
        viewModel.weatherBean = intent.getSerializableExtra("weather") as? WeatherTodayBean
    }

    override fun onClick(v: View) {
        // clickType tells shareBitmap which target to pass to ShareHelper: 1 for tv_share_wx, 2
        // for tv_share_circle and 0 for saving.
        when (v.id) {
            R.id.tv_back, R.id.btn_cancel -> this.closeActivity()
            R.id.tv_share_circle -> {
                viewModel.clickType = 2
                this.captureScreenshot()
                // shareBitmap sends nothing when the capture failed.
                shareBitmap()
            }
            R.id.tv_share_wx -> {
                viewModel.clickType = 1
                this.captureScreenshot()
                shareBitmap()
            }
            R.id.tv_save_pic -> {
                viewModel.clickType = 0
                this.checkPermissionAndSave()
            }
        }
    }

    override fun onAfterInit() {
        super.onAfterInit()
        binding.btnCancel.setOnClickListener(this)
        binding.tvShareWx.setOnClickListener(this)
        binding.tvShareCircle.setOnClickListener(this)
        binding.tvSavePic.setOnClickListener(this)
    }

    override fun initToolbar() {
        super.initToolbar()
        // The toolbar layout is inflated into its view stub here, so the back button only exists,
        // and can only get its listener, after this call.
        val tbBinding = TbShareBinding.bind(binding.toolbar.inflateViewStub(R.layout.tb_share))
        tbBinding.tvBack.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //城市
        binding.tvCity.text = viewModel.city
        //诗词
        initPoetry()
        //天气
        bindWeather()
        //二维码
        lifecycleScope.launch {
            // lifecycleScope runs on the main thread, so the image is set there once createQRCode
            // returns from IO, and the job is cancelled with the activity.
            binding.ivScanCode.setImageBitmap(createQRCode("https://app.example/"))
        }
    }

    private fun requestPermission() {
        XXPermissions.with(this)
            .permission(this.permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    captureAndSave()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // Only a permanent denial opens the permission settings page for these
                    // permissions; an ordinary denial does nothing.
                    if (never) XXPermissions.startPermissionActivity(this@ShareActivity, permissions)
                }
            })
    }

    private fun bindWeather() {
        viewModel.weatherBean?.let {
            // The temperature shows as high～low and the description as type|wind direction wind
            // strength.
            binding.tvTemp.text = "${it.high}～${it.low}"
            binding.tvDescribe.text = "${it.type}|${it.fengxiang} ${it.fengli}"
            binding.tvDate.text = it.date.toString()
        }
    }

    private fun saveBitmap() {
        // A failed capture has already said so.
        if (bitmap == null) return
        // Each save gets a fresh random name, so repeated saves add new album files instead of
        // overwriting one.
        fileName = UUID.randomUUID().toString() + ".jpg"
        file = ScreenshotUtil.saveBitmapToAlbum(this, bitmap!!, fileName)
        // A file that could not be written is empty or missing.
        val message = if (file!!.length() > 0) R.string.pic_create_ok else R.string.pic_create_fail
        Toast.makeText(this, getString(message), Toast.LENGTH_SHORT).show()
    }

    private fun shareBitmap() {
        // A failed capture has already said so.
        if (bitmap == null) return
        // Only 1 and 2 share; clickType 0, set by the save button, matches no branch.
        when (viewModel.clickType) {
            1 -> {
                val description = getString(R.string.share_description)
                ShareHelper.share(this, bitmap!!, description, 1)
            }
            2 -> {
                val description = getString(R.string.share_description)
                ShareHelper.share(this, bitmap!!, description, 2)
            }
        }
    }

    private fun checkPermissionAndSave() {
        // With permissions already granted the card is captured and saved at once; otherwise the
        // explaining dialog comes first, and the system request follows only its positive button.
        if (XXPermissions.isGranted(this, this.permissions)) {
            captureAndSave()
        } else {
            showPermissionDialog()
        }
    }

    private fun showPermissionDialog() {
        val content = getString(R.string.storage_dialog_content)
        val title = getString(R.string.permission_description)
        val dialog = CommonDialog.newInstance(title, content, negativeResId = R.string.give_up_use, positiveResId = R.string.turn_on)
        dialog.setOnPositiveListener {
            requestPermission()
        }
        dialog.show(supportFragmentManager, "CommonDialog")
    }

}
