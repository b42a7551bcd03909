/*
 * An empty abstract base that adds no state or behavior to ViewModel.
 */
package com.velnolor.app.ui.reader;

import androidx.lifecycle.ViewModel;

public abstract class ReaderBaseViewModel extends ViewModel {
}
