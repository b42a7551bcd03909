package com.velnolor.app.ui.home.model_helpers

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the binding of an item view. The binding class is the type argument that the model class
 * gives to ViewBindingEpoxyModelWithHolder; its static bind(View) makes the binding.
 */
class ViewBindingHolder(
    private val epoxyModelClass: Class<*>,
    private val bindingClass: Class<*>? = null
) : EpoxyHolder() {

    lateinit var viewBinding: ViewBinding

    override fun bindView(itemView: View) {
        val bind = bindingClass?.getDeclaredMethod("bind", View::class.java) ?: bindMethodOf(epoxyModelClass)
        viewBinding = bind.invoke(null, itemView) as ViewBinding
    }

    private companion object {
        private val methods = ConcurrentHashMap<Class<*>, Method>()

        fun bindMethodOf(modelClass: Class<*>): Method = methods.getOrPut(modelClass) {
            var type = modelClass.genericSuperclass
            while (!(type is ParameterizedType && type.rawType == ViewBindingEpoxyModelWithHolder::class.java)) {
                type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>).genericSuperclass
            }
            (type.actualTypeArguments[0] as Class<*>).getDeclaredMethod("bind", View::class.java)
        }
    }
}
