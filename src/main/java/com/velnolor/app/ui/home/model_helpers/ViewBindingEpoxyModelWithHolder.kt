package com.velnolor.app.ui.home.model_helpers

import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * An epoxy model whose holder keeps the view binding of its layout. Subclasses name the binding
 * as the type argument and fill it in bind.
 */
abstract class ViewBindingEpoxyModelWithHolder<T : ViewBinding> : EpoxyModelWithHolder<ViewBindingHolder>() {

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: ViewBindingHolder) {
        (holder.viewBinding as T).bind()
    }

    abstract fun T.bind()

    /** The binding class of a model that names no type argument (a raw subclass); else null. */
    open fun bindingClass(): Class<out ViewBinding>? = null

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder = ViewBindingHolder(this::class.java, bindingClass())
}
