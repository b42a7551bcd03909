package app.framework.common.ui.reader_group

/** The reader's click listener by action (kind 0: the limited-free countdown's tooltip). */
typealias WelvaNoClickListener = SwitchClickListener
