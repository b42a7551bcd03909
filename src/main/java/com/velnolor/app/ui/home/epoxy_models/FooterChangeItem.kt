/*
 * Abstract FrameLayout type whose companion exposes initialIndex, fixed at 0.
 */
package com.velnolor.app.ui.home.epoxy_models

import android.widget.FrameLayout

abstract class FooterChangeItem protected constructor() : FrameLayout(null) {

    companion object {
        const val initialIndex = 0
    }

}
