// Library-internal cases the obfuscator merged into ClickDispatcher.onClick()'s when (kind):
// Material's date picker toggle (4) and the text field end icons: clear text (5), dropdown menu
// (6) and password toggle (7). They are kept here because they can't compile against the public
// library API (the classes are package-private, the members obfuscated), and nothing in the app
// builds these kinds; the built onClick() does nothing for them.
// The built class is src/main/java/app/framework/common/ui/reader_group/dialog/ClickDispatcher.kt.
package app.framework.common.ui.reader_group.dialog

import android.text.method.PasswordTransformationMethod
import com.google.android.material.datepicker.k_2
import com.google.android.material.textfield.b_2
import com.google.android.material.textfield.d_2
import com.google.android.material.textfield.j_2

// override fun onClick(v: View?), the cases of when (kind) { ... } that were moved here:
      4 -> {
        val _this = target as k_2
        _this.G()
      }
      5 -> {
        val _this = target as b_2
        val editText = _this.i
        // If i is null, nothing is cleared and q() is not called.
        if (editText != null) {
          editText.text?.clear()
          _this.q()
        }
      }
      6 -> {
        val _this = target as d_2
        _this.u()
      }
      7 -> {
        val _this = target as j_2
        val layout_ = _this.f
        if (layout_ != null) {
          // Swapping the transformation method can move the cursor, so the selection end is saved
          // first and restored afterwards.
          var cursor: Int = layout_.getSelectionEnd()
          // Masked text becomes plain. Any other method, including none, becomes masked.
          if (layout_.getTransformationMethod() is PasswordTransformationMethod) {
            layout_.setTransformationMethod(null)
          }
          else {
            layout_.setTransformationMethod(PasswordTransformationMethod.getInstance())
          }
          // getSelectionEnd() returns -1 when there is no selection, so the restore is skipped in
          // that case.
          if (cursor >= 0) {
            layout_.setSelection(cursor)
          }
          _this.q()
        }
      }
