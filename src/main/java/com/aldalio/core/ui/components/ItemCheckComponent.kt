/*
 * Builds a status row whose icon, icon background, border and spinner are coloured from a
 * CustomResources set, and which then switches between a loading spinner and an ok or failed mark.
 * isProgress(true) shows the spinner and hides both ivProses and btnUlangi. state then shows
 * ivProses with the ok or failed mark, and only the failed mark reveals btnUlangi, whose handler
 * retry installs behind a 900 ms tap guard.
 */
package com.aldalio.core.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import com.aldalio.core.databinding.ItemCheckBinding
import com.aldalio.core.ui.CustomResources
import com.aldalio.core.ui.colorFunc
import com.aldalio.core.utils.hide
import com.aldalio.core.utils.show
import com.aldalio.resources.R
import android.widget.RelativeLayout

class ItemCheckComponent(
    context: Context, attrs: AttributeSet? = null,
    res: CustomResources
) : RelativeLayout(context, attrs) {

    /**
     * Only this initializer reads tvName and nothing reassigns it, so the label starts empty until
     * a caller sets binding.tvStepName.text directly.
     */
    private var tvName = ""
    var binding: ItemCheckBinding

    init {
        binding = ItemCheckBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tvStepName.text = tvName
        binding.tvStepName.gravity = Gravity.CENTER_VERTICAL
        // SRC_ATOP keeps the drawable's own shape and alpha but paints it in the resolved colour.
        binding.ivStep.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                context.colorFunc(res.iconItemColor), BlendModeCompat.SRC_ATOP
            )
        )
        binding.bgIv.background.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                context.colorFunc(res.iconBgColor), BlendModeCompat.SRC_ATOP
            )
        )
        // The border resource must be set before the tint below, because the tint applies to
        // whatever drawable background returns at that moment.
        binding.llStep1.setBackgroundResource(res.borderRes)
        binding.progress.setIndicatorColor(ContextCompat.getColor(context, res.colorPrimary))
        binding.llStep1.background.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                context.colorFunc(res.itemColorBackground), BlendModeCompat.SRC_ATOP
            )
        )
    }

    /**
     * isProgress(false) never brings btnUlangi back; only state(false) shows it.
     */
    fun isProgress(isLoading : Boolean){
        if(isLoading){
            binding.progress.isVisible = true
            binding.ivProses.hide()
            binding.btnUlangi.hide()
        }else{
            binding.progress.isVisible = false
            binding.ivProses.show()
        }
    }

    /**
     * The button is hidden as soon as the handler is set, so it stays out of sight until a failed
     * state.
     */
    fun retry(click: OnClickListener) {
        binding.btnUlangi.setOnClickListener {
            it.disableDoubleClick()
            click.onClick(it)
        }
        binding.btnUlangi.hide()
    }

    fun state(state: Boolean) {
        binding.ivProses.show()
        if (state) {
            binding.btnUlangi.hide()
            binding.ivProses.setImageResource(R.drawable.core_ic_ok)
        } else {
            binding.btnUlangi.show()
            binding.ivProses.setImageResource(R.drawable.core_ic_failed)
        }
        this.invalidate()
    }

    // Blocks repeated taps for a short moment after a click
    private fun View.disableDoubleClick() {
        // A view that is already unclickable is left alone, so taps inside the 900 ms window do
        // not queue further re-enables.
        if (!isClickable) return
        isClickable = false
        postDelayed({ isClickable = true }, 900L)
    }

    constructor(context: Context, res: CustomResources) : this(context, null, res)
}
