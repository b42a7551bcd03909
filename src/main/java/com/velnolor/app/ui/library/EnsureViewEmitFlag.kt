/*
 * Emits 1 on the shared view model's ensureView; callers must be in a coroutine.
 */
package com.velnolor.app.ui.library

inline suspend fun emitEnsureViewFlag(fragment: LibraryFragment) {
    fragment.sharedViewModel().ensureView.emit(1)
}
