package com.velnolor.app.ui.reader;

import androidx.lifecycle.ViewModel;

/**
 * The reader's chapter-subscription state; its consumers and requests take it as their owner.
 */
public final class SubscribeViewModel extends ViewModel {
}
