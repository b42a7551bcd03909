/*
 * Hosts BatchSubscribeLogFragment for one book and batch. It copies the book_id and batch_id
 * intent extras, which default to 0 when absent, into the fragment's arguments. The fragment
 * replaces whatever is in android.R.id.content, but only on a fresh launch.
 */
package com.velnolor.app.ui.subscribe.batchsubscribeLog;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velnolor.app.BaseActivity;
import com.velnolor.app.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import kotlin.Pair;

@SensorsDataIgnoreTrackAppViewScreen
public final class BatchSubscribeLogActivity
extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_mine_common);
        // After recreation the fragment manager restores the existing fragment, so adding another
        // one here would stack a duplicate.
        if (bundle != null) {
            return;
        }
        int defaultFlag = BatchSubscribeLogFragment.DEFAULT_FLAG;
        int bookId = this.getIntent().getIntExtra("book_id", 0);
        int batchId = this.getIntent().getIntExtra("batch_id", 0);
        Fragment batchSubscribeLogFragment = new BatchSubscribeLogFragment();
        Pair[] pairArray = new Pair[2];
        Integer bookIdValue = bookId;
        pairArray[0] = new Pair<>("book_id", bookIdValue);
        Integer batchIdValue = batchId;
        pairArray[1] = new Pair<>("batch_id", batchIdValue);
        // bundleOf boxes the two ints into the fragment's arguments, which the platform keeps
        // across recreation.
        batchSubscribeLogFragment.setArguments(BundleKt.bundleOf(pairArray));
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(android.R.id.content, batchSubscribeLogFragment, null);
        transaction.commit();
    }
}
