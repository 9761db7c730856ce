/*
 * Applies a CustomResources palette to the views of an ActivityTestingBinding. Each resource id is
 * turned into a color through colorFunc or a drawable through drawableFunc, so color fields must
 * hold color ids and drawable fields must hold drawable ids.
 */
package com.aldalio.core.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.Button
import androidx.core.content.ContextCompat
import com.aldalio.core.databinding.ActivityTestingBinding

fun ActivityTestingBinding.defaultThemes(context: Context, res: CustomResources) {
    val mainColor1 = context.colorFunc(res.appBarBarTitleColor)
    appBar.tvTitle.setTextColor(mainColor1)
    val mainColor2 = context.colorFunc(res.appBarBarBackgroundColor)
    appBar.tvTitle.setBackgroundColor(mainColor2)

    layoutParent.setBackgroundColor(context.colorFunc(res.colorBg))

    btAction.setTextColor(context.colorFunc(res.colorThird))
    btAction.background = drawableFunc(context, res.btnSelector)

    viewAlert.btnPositive.background = drawableFunc(context, res.btnPrimary)
    viewAlert.ivImage.setColorFilter( context.colorFunc(res.dialogColor) )

    viewAlert.btnNegative.background = drawableFunc(context, res.outlineBtn)
    viewAlert.btnNegative.setTextColor(context.colorFunc(res.colorPrimary))

    btnSelular.background = drawableFunc(context, res.btnPrimary)
    btnSelularNo.background = drawableFunc(context, res.btnSecondary)

    val button = viewAlert.btnNegative as Button
    // Replaces the outline drawable set on btnNegative earlier with a transparent rounded shape
    // that has a 4-pixel colorPrimary stroke. This later assignment is the background that
    // remains.
    val shape = GradientDrawable().apply {
        setColor(Color.TRANSPARENT)
        setStroke(4, context.colorFunc(res.colorPrimary))
        cornerRadius = 16f
    }
    button.background = shape
}

/**
 * Returns the resolved ARGB color value, not the resource id.
 */
fun Context.colorFunc(id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun drawableFunc(context: Context, id: Int): Drawable? {
    return ContextCompat.getDrawable(context, id)
}
