/*
 * Holds the drawable and color resource ids used to theme the UI, each defaulting to an entry in
 * com.aldalio.resources.R. All properties are mutable and the class is a data class, so callers
 * can override single ids through named constructor arguments or copy. defaultThemes resolves the
 * fields it reads with drawableFunc or colorFunc, depending on the field.
 */
package com.aldalio.core.ui

import com.aldalio.resources.R

data class CustomResources (
    var borderRes : Int = R.drawable.tip_item_border,
    var cameraBorderRes : Int = R.drawable.tip_bg_camera_test,
    var btnPrimary : Int = R.drawable.tip_btn_blue,
    var btnSecondary : Int = R.drawable.tip_btn_secondary,
    var btnDisabled : Int = R.drawable.tip_btn_gray,
    var btnSelector : Int = R.drawable.tip_btn_selector,
    var outlineBtn: Int = R.drawable.bg_outline_btn,
    var colorPrimary : Int = R.color.colorPrimaryTIP,
    var colorPrimaryDark : Int = R.color.colorPrimaryDarkTIP,
    var colorSecondary : Int = R.color.colorWhite,
    var colorThird : Int = R.color.colorWhite,
    var colorBg : Int = R.color.colorWhite2,
    var dialogColor : Int = R.color.colorBlack2,
    var iconBgColor : Int = R.color.colorPrimaryTIP,
    var iconItemColor : Int = R.color.colorWhite,
    var itemColorBackground: Int = R.color.colorWhite,
    var appBarBarBackgroundColor: Int = R.color.colorWhite,
    var appBarBarTitleColor: Int = R.color.colorPrimaryDarkTIP,
    var colorBack: Int = R.color.colorPrimaryTIP,
    var colorBtnPrimary: Int = R.color.colorWhite,
    var colorDialog: Int = R.color.colorWhite,
    var colorActiveText: Int = R.color.colorWhite,
    var colorGray: Int = R.color.colorGray,
    var colorText: Int = R.color.colorBlack,
)
