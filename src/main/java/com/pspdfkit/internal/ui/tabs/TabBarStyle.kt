/*
 * Reads the tab bar's colors and pixel sizes once, when the object is built, from the theme's tab
 * bar style. Any attribute the style leaves unset falls back to a library color or dimension
 * resource. The values cannot change later, so a new theme needs a new instance.
 */
package com.pspdfkit.internal.ui.tabs

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.pspdfkit.R

internal class TabBarStyle(private val context: Context) {
    @ColorInt val backgroundColor: Int
    @ColorInt val tabColor: Int
    @ColorInt val tabIndicatorColor: Int
    @ColorInt val tabTextColor: Int
    @ColorInt val tabTextColorSelected: Int
    @ColorInt val tabIconColor: Int
    @ColorInt val tabIconColorSelected: Int

    val tabBarHeight: Int
    val tabBarMinimumWidth: Int
    val tabBarMaximumWidth: Int
    val tabItemMarginWidth: Int
    val tabBarTextSize: Int

    init {
        // With no AttributeSet, values come from the style the theme names in pspdf__tabBarStyle,
        // or from PSPDFKit_TabBar if the theme sets none.
        val typedArray = context.theme.obtainStyledAttributes(null, tabBarStyleable, tabBarStyleAttr, tabBarDefaultStyle)
        backgroundColor = typedArray.getColor(R.styleable.pspdf__TabBar_pspdf__backgroundColor, ContextCompat.getColor(context,R.color.pspdf__color))
        // An unset tabColor falls back to 0, which as an ARGB int is fully transparent.
        tabColor = typedArray.getColor(R.styleable.pspdf__TabBar_pspdf__tabColor, 0)
        tabIndicatorColor = typedArray.getColor(R.styleable.pspdf__TabBar_pspdf__tabIndicatorColor, ContextCompat.getColor(context,R.color.pspdf__color_white_quarter_translucent))
        tabTextColor = typedArray.getColor(R.styleable.pspdf__TabBar_pspdf__tabTextColor, ContextCompat.getColor(context,R.color.pspdf__color_gray_light))
        tabTextColorSelected = typedArray.getColor(R.styleable.pspdf__TabBar_pspdf__tabTextColorSelected, ContextCompat.getColor(context,R.color.pspdf__color_white))
        tabIconColor = typedArray.getColor(R.styleable.pspdf__TabBar_pspdf__tabIconColor, ContextCompat.getColor(context,R.color.pspdf__color_gray_light))
        tabIconColorSelected = typedArray.getColor(R.styleable.pspdf__TabBar_pspdf__tabIconColorSelected, ContextCompat.getColor(context,R.color.pspdf__color_white))
        // getDimensionPixelSize turns the dimension into whole pixels, so all size fields are in
        // pixels.
        tabBarHeight = typedArray.getDimensionPixelSize(R.styleable.pspdf__TabBar_pspdf__tabBarHeight, context.resources.getDimensionPixelSize(R.dimen.pspdf__tab_bar_height))
        tabBarMinimumWidth = typedArray.getDimensionPixelSize(R.styleable.pspdf__TabBar_pspdf__tabBarMinimumWidth, context.resources.getDimensionPixelSize(R.dimen.pspdf__tab_bar_minimum_width))
        tabBarMaximumWidth = typedArray.getDimensionPixelSize(R.styleable.pspdf__TabBar_pspdf__tabBarMaximumWidth, context.resources.getDimensionPixelSize(R.dimen.pspdf__tab_bar_maximum_width))
        tabBarTextSize = typedArray.getDimensionPixelSize(R.styleable.pspdf__TabBar_pspdf__tabBarTextSize, context.resources.getDimensionPixelSize(R.dimen.pspdf__tab_bar_text_size))
        // The item margin has no styleable attribute and comes only from resources.
        tabItemMarginWidth = context.resources.getDimensionPixelSize(R.dimen.pspdf__tab_bar_item_margin_width)
        // Recycle only after every read, because reading a recycled TypedArray throws.
        typedArray.recycle()
    }

    companion object {
        private val tabBarStyleable = R.styleable.pspdf__TabBar
        private val tabBarStyleAttr = R.attr.pspdf__tabBarStyle
        private val tabBarDefaultStyle = R.style.PSPDFKit_TabBar
    }
}
