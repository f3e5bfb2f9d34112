// Stand-in for the UltimateBarX library (com.zackratos.ultimatebarx), which cannot be had here.
// Written from this app's callers: only the two padding helpers that MainFragment calls.
package com.zackratos.ultimatebarx.ultimatebarx

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Adds the status bar's height to the view's own top padding, so content drawn behind the status
 * bar starts below it. The height comes from the window insets, so a window that does not draw
 * behind the bar gets no extra padding.
 */
fun View.addStatusBarTopPadding() {
    val initialTop = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        view.setPadding(view.paddingLeft, initialTop + bar.top, view.paddingRight, view.paddingBottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * Adds the navigation bar's height to the view's own bottom padding, like addStatusBarTopPadding.
 */
fun View.addNavigationBarBottomPadding() {
    val initialBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, initialBottom + bar.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
