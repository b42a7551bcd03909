/*
 * Forwards WebView chrome events to the owning ExternalWebFragment. Load progress moves the
 * fragment's progress bar. A received title updates the toolbar and is passed to the fragment's
 * view model. A file chooser request becomes a system content picker whose result comes back to
 * the fragment. The UI updates first check that the fragment still has a view binding, so
 * callbacks that arrive after its view is gone change nothing.
 */
package com.velnolor.app.ui.web;

import android.content.Intent;
import android.provider.MediaStore;
import android.util.Patterns;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import app.databinding.WebViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalWebChromeClient extends WebChromeClient {
    public final ExternalWebFragment fragment;

    public ExternalWebChromeClient(ExternalWebFragment externalWebFragment) {
        this.fragment = externalWebFragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Intrinsics.checkNotNullParameter(view, "view");
        ExternalWebFragment externalWebFragment = this.fragment;
        if (externalWebFragment.binding == null) {
            return;
        }
        // At 100 the bar is left as it is; ExternalWebViewClient.onPageFinished hides it when the
        // page completes.
        if (newProgress == 100) {
            return;
        }
        int requestCode = ExternalWebFragment.requestCode;
        ViewBinding viewBinding = externalWebFragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((WebViewBinding) viewBinding).webProgress.setProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(title, "title");
        // super runs before the guards, so it is reached even when the title is dropped.
        super.onReceivedTitle(view, title);
        ExternalWebFragment externalWebFragment = this.fragment;
        // Titles that are only a url are not shown
        if (externalWebFragment.getActivity() == null || externalWebFragment.binding == null || Patterns.WEB_URL.matcher(title).matches()) {
            return;
        }
        int requestCode = ExternalWebFragment.requestCode;
        ViewBinding viewBinding = externalWebFragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((WebViewBinding) viewBinding).toolbar.setTitle(title);
        ((ExternalWebViewModel) externalWebFragment.viewModel.getValue()).stateData.i(title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        ExternalWebFragment externalWebFragment = this.fragment;
        // The WebView's callback is kept on the fragment, which receives the picker result for
        // request code 1001 because ExternalWebActivity forwards onActivityResult to the fragment
        // it finds by tag.
        externalWebFragment.filePathCallback = filePathCallback;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.putExtra("data", true);
        intent.setType("*/*");
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "*/*");
        externalWebFragment.startActivityForResult(Intent.createChooser(intent, ""), 1001);
        // Returning true tells WebView that the chooser is being handled and that the stored
        // callback will be answered.
        return true;
    }
}
