package com.velnolor.app.ui.library

import androidx.fragment.app.Fragment

/**
 * Returns the fragment given at construction on every call.
 */
class FragmentProvider(
    private val viewModelsFragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = viewModelsFragment
}
