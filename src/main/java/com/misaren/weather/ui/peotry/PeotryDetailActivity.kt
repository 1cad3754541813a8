/*
 * Shows the full text of one poem and lets the user collect or uncollect it. start passes the
 * PoetryResult as the "data" extra, onBeforeInit hands it to PeotryDetailViewModel, and initView
 * fills the title, author line, memo and content from it. A collect tap calls the view model,
 * whose uiCollect and uiCancelCollection LiveData drive the loading dialog. On success the local
 * isCollected flag flips and an EventCollectPoetry is posted so other screens showing the same
 * poem refresh. Without a token, a ReLoginEvent is posted instead, which this activity also
 * receives and which closes it.
 */
package com.misaren.weather.ui.peotry

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.viewModels

import com.misaren.base.base.BaseActivity
import com.misaren.weather.R
import com.misaren.weather.data.bean.PoetryResult
import com.misaren.weather.data.event.EventCollectPoetry
import com.misaren.weather.databinding.ActivityPoemDetailBinding
import com.misaren.weather.databinding.TbPeotryDetailBinding

import app.media.UserSession
import app.result.Resource
import event.ReLoginEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PeotryDetailActivity : BaseActivity(), View.OnClickListener {
    companion object PeotryDetailLauncher {
        /**
         * 启动
         */
        fun start(context: Context, data: PoetryResult) {
            val intent = Intent(context, PeotryDetailActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    /**
     * The first access inflates the layout and sets it as the content view, so the first init step
     * that touches binding attaches the views.
     */
    private val binding: ActivityPoemDetailBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityPoemDetailBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
    }

    /**
     * Assigned in initToolbar. updateCollectIcon reads it, so that method is only usable after
     * initToolbar has run.
     */
    private lateinit var tbBinding: TbPeotryDetailBinding
    private val viewModel: PeotryDetailViewModel by viewModels()

    override fun onBeforeInit() {
        super.onBeforeInit()
        // A missing extra leaves poetryResult null: initView then skips filling the views, and the
        // collect tap and updateCollectIcon assume the value is non-null.
        viewModel.poetryResult = intent.getSerializableExtra("data") as? PoetryResult
    }

    override fun initData() {

    }

    override fun onAfterInit() {
        super.onAfterInit()
        // Registered so that ReLoginEvent closes this screen.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_back) {
            closeActivity()
        } else if (v?.id == R.id.iv_collect) {
            val token = UserSession.token()
            // A null or empty token means there is no session, so ReLoginEvent is posted instead
            // of a request, and onEvent below closes this screen.
            if (token.isNullOrEmpty()) {
                org.greenrobot.eventbus.EventBus.getDefault().post(ReLoginEvent())
            } else {
                // An isCollected value above zero means the poem is already collected, so the tap
                // cancels; zero or below sends a collect request.
                if (viewModel.poetryResult!!.isCollected > 0) {
                    viewModel.cancelCollection()
                } else {
                    viewModel.collect()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReLoginEvent) {
        Log.e("PeotryDetailActivity", "ReLoginEvent")
        // Hides any loading dialog left by a pending collect request before the screen closes.
        dismissLoading()
        closeActivity()
    }

    override fun initToolbar() {
        super.initToolbar()
        // Inflates the toolbar's view stub with the detail toolbar layout and binds it, which
        // provides the back and collect buttons wired below.
        tbBinding = TbPeotryDetailBinding.bind(binding.toolbar.inflateViewStub(R.layout.tb_peotry_detail))
        tbBinding.tvBack.setOnClickListener(this)
        tbBinding.ivCollect.setOnClickListener(this)

    }

    override fun initView(savedInstanceState: Bundle?) {
        val typeface = Typeface.createFromAsset(assets, "fonts/1684390859320.ttf")
        typeface?.let {
            binding.tvAuther.typeface = it
            binding.tvBrief.typeface = it
            binding.tvContent.typeface = it
            binding.tvPoetryTitle.typeface = it
        }

        viewModel.poetryResult?.let {
            binding.tvPoetryTitle.text = it.title
            binding.tvAuther.text = getString(R.string.main_title_extra, it.dynasty, it.author)
            binding.tvBrief.text = it.memo
            val content = StringBuilder()
            // The paragraphs are concatenated with no separator into one text, and paragraphs must
            // be non-null here.
            it.paragraphs!!.forEach { paragraph -> content.append(paragraph) }
            binding.tvContent.text = content.toString()

            updateCollectIcon()
        }
    }

    private fun updateCollectIcon() {
        if (viewModel.poetryResult!!.isCollected > 0) {
            tbBinding.ivCollect.setImageResource(R.mipmap.ic_collection_selected)
        } else tbBinding.ivCollect.setImageResource(R.mipmap.ic_collection_normal)
    }

    override fun initListener() {
        super.initListener()

        // Loading shows the dialog, while Success and Error both dismiss it; only Success changes
        // the poem's state.
        viewModel.uiCancelCollection.observe(this) { state ->
            if (state is Resource.Success) {
                dismissLoading()

                viewModel.poetryResult?.let {
                    // The flag is set to 0 locally, then the updated poem is posted;
                    // PeotryFragment matches it by id and redraws its icon.
                    it.isCollected = 0
                    updateCollectIcon()
                    org.greenrobot.eventbus.EventBus.getDefault()
                        .post(EventCollectPoetry(viewModel.poetryResult!!))
                }
            } else if (state is Resource.Error) {
                dismissLoading()
            } else if (state is Resource.Loading) {
                showLoading()
            }
        }

        viewModel.uiCollect.observe(this) { state ->
            if (state is Resource.Success) {
                dismissLoading()

                viewModel.poetryResult?.let {
                    // Mirrors the cancel path, except the flag becomes 1 before the poem is
                    // posted.
                    it.isCollected = 1
                    updateCollectIcon()
                    org.greenrobot.eventbus.EventBus.getDefault()
                        .post(EventCollectPoetry(viewModel.poetryResult!!))
                }
            } else if (state is Resource.Error) {
                dismissLoading()
            } else if (state is Resource.Loading) {
                showLoading()
            }
        }
    }
}
