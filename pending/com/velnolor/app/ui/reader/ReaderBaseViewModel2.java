package com.velnolor.app.ui.reader;

import androidx.lifecycle.q1_2;

/**
 * Abstract base that adds nothing to q1_2; subclasses supply all members.
 */
public abstract class ReaderBaseViewModel2 extends q1_2 {}
