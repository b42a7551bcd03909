package com.velnolor.app.ui.home

import ui.banner.SpacingBuilder

// The spacing builder's sides under the names the home carousels set them by.
var SpacingBuilder.left: Int
    get() = outerLeft
    set(value) { outerLeft = value }
var SpacingBuilder.right: Int
    get() = outerRight
    set(value) { outerRight = value }
var SpacingBuilder.top: Int
    get() = outerTop
    set(value) { outerTop = value }
var SpacingBuilder.bottom: Int
    get() = outerBottom
    set(value) { outerBottom = value }
var SpacingBuilder.horizontal: Int
    get() = innerHorizontal
    set(value) { innerHorizontal = value }
var SpacingBuilder.vertical: Int
    get() = innerVertical
    set(value) { innerVertical = value }
