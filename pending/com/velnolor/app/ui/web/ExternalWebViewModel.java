package com.velnolor.app.ui.web;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.s0_2;

public final class ExternalWebViewModel extends ViewModel {
    public final s0_2 titleData = new s0_2();
    public final s0_2 stateData = new s0_2();
}
