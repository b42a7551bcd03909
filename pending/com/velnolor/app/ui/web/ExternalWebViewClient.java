/*
 * Drives the page state of ExternalWebFragment from WebView navigation events and decides where
 * each navigation goes. When a page starts, the content view is shown and the progress bar is
 * reset to 0. The chrome client then moves the bar, and onPageFinished hides it. A load error
 * hides the bar and switches the status layout to its error view. URL overrides go to launchAction
 * in feedback mode, or to the fragment's loadUrl for urls starting with http. Any other scheme
 * goes to an external app through an ACTION_VIEW intent.
 */
package com.velnolor.app.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.velnolor.app.BaseBindingFragment;

import app.databinding.WebViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.layout.StatusLayoutController;

import app.webbridge.OfflineWebViewClient;

public final class ExternalWebViewClient extends OfflineWebViewClient {
    public final ExternalWebFragment fragment;

    public ExternalWebViewClient(ExternalWebFragment externalWebFragment) {
        this.fragment = externalWebFragment;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // super runs before the binding check, so OfflineWebViewClient's handling is reached even
        // after the view is gone.
        super.onPageFinished(webView, url);
        ViewBinding viewBinding = this.fragment.binding;
        if (viewBinding == null) {
            return;
        }
        Intrinsics.checkNotNull(viewBinding);
        ((WebViewBinding) viewBinding).webProgress.setVisibility(8);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ExternalWebFragment externalWebFragment = this.fragment;
        if (externalWebFragment.binding == null) {
            return;
        }
        // statusLayoutPresenter must be initialised before any page loads, otherwise the
        // _stateHelper exception is thrown.
        StatusLayoutController statusLayoutController = externalWebFragment.statusLayoutPresenter;
        if (statusLayoutController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_stateHelper");
            throw null;
        }
        // A new load clears any error view left by an earlier onReceivedError before the page
        // appears.
        statusLayoutController.showContent();
        ViewBinding viewBinding = externalWebFragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((WebViewBinding) viewBinding).webProgress.setVisibility(0);
        ViewBinding viewBinding2 = externalWebFragment.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((WebViewBinding) viewBinding2).webProgress.setProgress(0);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");
        ExternalWebFragment externalWebFragment = this.fragment;
        // Errors are dropped for a fragment that is detached or has no view.
        if (!externalWebFragment.isAdded() || externalWebFragment.binding == null) {
            return;
        }
        int requestCode = ExternalWebFragment.requestCode;
        ViewBinding viewBinding = externalWebFragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((WebViewBinding) viewBinding).webProgress.setVisibility(8);
        StatusLayoutController statusLayoutController = externalWebFragment.statusLayoutPresenter;
        if (statusLayoutController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_stateHelper");
            throw null;
        }
        statusLayoutController.showError();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        ExternalWebFragment externalWebFragment = this.fragment;
        // When fromFeedBack is true, every url, whether web or not, goes to launchAction and is
        // never loaded here.
        if (((Boolean) externalWebFragment.fromFeedBack.getValue()).booleanValue()) {
            BaseBindingFragment.launchAction(externalWebFragment, null, "h5", new ExternalWebFragment$onViewCreated$5$shouldOverrideUrlLoading$1(externalWebFragment, url), 1);
            return true;
        }
        if (kotlin.text.StringsKt.startsWith(url, "http", false)) {
            // Returning true after fragment.loadUrl cancels the WebView's own navigation, so the
            // url is loaded once, by the fragment.
            externalWebFragment.loadUrl(url);
            return true;
        } else if (kotlin.text.StringsKt.startsWith(url, "https", false)) {
            externalWebFragment.loadUrl(url);
            return true;
        } else {
            // Other schemes are handed to an external app
            Context requireContext = externalWebFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // A scheme with no matching app throws ActivityNotFoundException. It is printed and
            // true is still returned, so the WebView never tries to render the non-web url.
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(url));
                requireContext.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        // The request-based override funnels into the string version. Its result is ignored, which
        // changes nothing because every path there returns true.
        String uri = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        shouldOverrideUrlLoading(view, uri);
        return true;
    }
}
