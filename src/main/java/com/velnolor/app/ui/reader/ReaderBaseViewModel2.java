package com.velnolor.app.ui.reader;

import androidx.lifecycle.ViewModel;

/**
 * Abstract base that adds nothing to ViewModel; subclasses supply all members.
 */
public abstract class ReaderBaseViewModel2 extends ViewModel {}
