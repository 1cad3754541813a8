/*
 * Shows one poem as a card with vertical sentence columns. The Serializable PoetryResult goes into
 * the arguments, initArguments reads it back, and initData splits its paragraphs into sentences
 * and inflates one column view per sentence. initData also sets the truncated title, the author
 * line and the collect icon. Tapping the card opens PeotryDetailActivity. The fragment listens on
 * the default EventBus for EventCollectPoetry, so a collect change made on the detail screen for
 * the poem with the same id refreshes this card's icon.
 */
package com.misaren.weather.ui.main

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.misaren.base.base.BaseFragment
import com.misaren.base.extension.hide
import com.misaren.base.extension.show
import com.misaren.weather.R
import com.misaren.weather.data.bean.PoetryResult
import com.misaren.weather.data.event.EventCollectPoetry
import com.misaren.weather.databinding.FragmentPoetryBinding
import com.misaren.weather.ui.peotry.PeotryDetailActivity

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.min

class PeotryFragment : BaseFragment<FragmentPoetryBinding>(R.layout.fragment_poetry),
    View.OnClickListener {

    companion object PeotryFragmentCompanion {
        private val TAG: String = "PeotryFragment"
        /**
         * Stores the poem under the "data" key, which is the key initArguments reads back.
         */
        fun newInstance(data: PoetryResult): PeotryFragment {
            val fragment = PeotryFragment()
            val bundle = Bundle().apply {
                putSerializable("data", data)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    var typeface: Typeface? = null
    var poetryResult: PoetryResult? = null

    override fun initArguments() {
        // A missing argument, or one that is not a PoetryResult, leaves poetryResult null, and
        // initData then renders nothing.
        poetryResult = arguments?.getSerializable("data") as? PoetryResult
    }

    override fun initListener() {
        super.initListener()
        // EventBus throws if the same subscriber registers twice, so this check lets initListener
        // run more than once.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this)
        }
        binding.llPoetry.setOnClickListener(this)
    }

    override fun initData() {

        // The same asset font is applied to the header views here and to every sentence column
        // below.
        typeface = Typeface.createFromAsset(requireActivity().assets, "fonts/1684390859320.ttf")
        typeface?.let {
            binding.tvAuther.typeface = it
            binding.tvPoetryTitle.typeface = it
            binding.ivTitleMore.typeface = it
        }

        // min(8, size) > 0 holds exactly when paragraphs has at least one entry; a null or empty
        // list leaves the card blank.
        if (min(
                8,
                poetryResult?.paragraphs?.size ?: 0
            ) > 0
        ) {
            val setences: ArrayList<String> = arrayListOf()
            poetryResult?.paragraphs?.forEach {
                val sentenceComplete: ArrayList<String> = arrayListOf()
                // Each paragraph is cut at full-width commas, and the comma is put back on every
                // piece that does not end in a full-width period; for example, "A，B。" gives the
                // columns "A，" and "B。".
                it.split("，").forEach { sentenceCut ->
                    val sentence = sentenceCut + if (sentenceCut.endsWith("。")) "" else "，"
                    sentenceComplete.add(sentence)
                }
                setences.addAll(sentenceComplete)
            }

            val inflater = LayoutInflater.from(requireContext())
            // Columns are added in reverse order of the sentences
            setences.reversed().forEach { sentence ->
                val paragraphItem =
                    inflater.inflate(R.layout.item_peotry_paragraph, null)
                paragraphItem.findViewById<TextView>(R.id.tv_content).also {
                    typeface?.let { font -> it.typeface = font }
                    it.text = sentence
                }
                // Because the list was reversed, the container receives the last sentence first.
                binding.container.addView(paragraphItem)
            }

            var title = poetryResult?.title ?: ""
            var showMore = false
            // A title longer than eight characters keeps only its first eight and shows the more
            // indicator; a ten-character title displays eight. A title of exactly eight characters
            // shows in full with the indicator hidden.
            if (8 < title.length) {
                showMore = true
                title = title.substring(0, 8)
            }
            binding.tvPoetryTitle.text = title

            if (showMore) binding.ivTitleMore.show() else binding.ivTitleMore.hide()

            // Dynasty and author are joined with no separator.
            binding.tvAuther.text = "${poetryResult!!.dynasty}${poetryResult!!.author}"

            updateCollectIcon()
        }
    }

    private fun updateCollectIcon() {
        // Requires poetryResult to be non-null; an isCollected value above zero selects the filled
        // icon.
        if (poetryResult!!.isCollected > 0) {
            binding.ivCollect.setImageResource(R.mipmap.ic_collection_selected)
        } else binding.ivCollect.setImageResource(R.mipmap.ic_collection_normal)
    }

    override fun onClick(v: View?) {
        val context = requireContext()
        // Opens the detail screen for this card's poem; poetryResult must be non-null here.
        PeotryDetailActivity.start(context, poetryResult!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventCollectPoetry) {
        // Only an event for the poem with this card's id applies. Its isCollected value is copied
        // in and the icon is redrawn on the main thread.
        poetryResult?.takeIf {
            it.id == event.poetryResult.id
        }?.let {
            it.isCollected = event.poetryResult.isCollected
            updateCollectIcon()
        }
    }

}
