/*
 * Shows one native ad, stored for a page key, as an interstitial screen with a close button.
 * onAttach reads the key from the arguments before the view exists. onViewCreated uses that key to
 * take an ad state from the ad manager. If the state is a native ad, the fragment fills the
 * binding's views and hands the ad to the native ad view. The ad is kept in nativeAd until
 * onDestroyView destroys it. The reward, dismiss, extras and loading-state callbacks only check
 * their arguments for null.
 */
package group.deny.ad.interstitial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import databinding.FragmentInterstitialBinding;

import group.deny.ad.admob.AdDelegateFragment;
import group.deny.ad.admob.AdState;
import group.deny.ad.admob.LoadingState;
import group.deny.ad.admob.NativeAdState;
import com.velnolor.app.R;

import com.google.android.gms.ads.MediaContent;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class InterstitialFragment extends AdBaseFragment<FragmentInterstitialBinding> {
    public static final int DEFAULT_ID;

    /**
     * Set only when onViewCreated gets a NativeAdState. It stays null when there is no ad.
     */
    public UnifiedNativeAd nativeAd;

    /**
     * Starts empty and is never set to null. onAttach replaces it before the view is built.
     */
    public String pageKey = "";

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public final ArrayList getPages() {
        // Reports the single page key this screen serves.
        return CollectionsKt.arrayListOf(new String[]{this.pageKey});
    }

    @Override
    public final FragmentInterstitialBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates without a parent and without attaching, and does not use the viewGroup
        // argument.
        FragmentInterstitialBinding interstitialBinding = FragmentInterstitialBinding.bind(layoutInflater.inflate(R.layout.fragment_interstitial, (ViewGroup) null, false));
        Intrinsics.checkNotNullExpressionValue(interstitialBinding, "inflate(...)");
        return interstitialBinding;
    }

    @Override
    public final void onRewardEarned(String page, int amount) {
        Intrinsics.checkNotNullParameter(page, "page");
    }

    @Override
    public final void onAdDismissed(String page) {
        Intrinsics.checkNotNullParameter(page, "page");
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Bundle arguments = getArguments();
        String pageArgument = "";
        if (arguments != null) {
            pageArgument = arguments.getString("ad_page_key", "");
        }
        // getString with a default can still return null when the key is present with a null
        // value. This line maps that case to "".
        if (pageArgument == null) {
            pageArgument = "";
        }
        this.pageKey = pageArgument;
    }

    @Override
    public final void onDestroyView() {
        UnifiedNativeAd ad = this.nativeAd;
        if (ad != null) {
            // Destroys the ad and clears the field, so the ad is not used again once the view is
            // gone. A new view takes its own ad in onViewCreated.
            ad.destroy();
        }
        this.nativeAd = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        AdDelegateFragment adDelegateFragment = (AdDelegateFragment) this.adDelegate.getValue();
        String page = this.pageKey;
        Intrinsics.checkNotNullParameter(page, "page");
        // A null state, or one that is not a NativeAdState, skips all ad binding. The screen then
        // shows only its layout and the close button.
        AdState adState = adDelegateFragment.getAdManager().consumeAdByPage(page, true);
        if (adState != null && adState instanceof NativeAdState) {
            this.nativeAd = ((NativeAdState) adState).nativeAd;
            androidx.viewbinding.ViewBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentInterstitialBinding) binding).nativeAdView.setCallToActionView(((FragmentInterstitialBinding) this.binding).callToAction);
            androidx.viewbinding.ViewBinding binding2 = this.binding;
            Intrinsics.checkNotNull(binding2);
            ((FragmentInterstitialBinding) binding2).nativeAdView.setBodyView(((FragmentInterstitialBinding) this.binding).body);
            androidx.viewbinding.ViewBinding binding3 = this.binding;
            Intrinsics.checkNotNull(binding3);
            ((FragmentInterstitialBinding) binding3).nativeAdView.setIconView(((FragmentInterstitialBinding) this.binding).icon);
            androidx.viewbinding.ViewBinding binding4 = this.binding;
            Intrinsics.checkNotNull(binding4);
            ((FragmentInterstitialBinding) binding4).nativeAdView.setMediaView(((FragmentInterstitialBinding) this.binding).mediaView);
            androidx.viewbinding.ViewBinding binding5 = this.binding;
            Intrinsics.checkNotNull(binding5);
            ((FragmentInterstitialBinding) binding5).nativeAdView.setHeadlineView(((FragmentInterstitialBinding) this.binding).headline);
            UnifiedNativeAd ad = this.nativeAd;
            if (ad != null) {
                // With an icon, the view is shown and given the icon drawable; it must be an
                // AppCompatImageView or the cast fails. Without an icon, the view is hidden with
                // GONE, so it takes no space.
                if (ad.getIcon() != null) {
                    androidx.viewbinding.ViewBinding binding6 = this.binding;
                    Intrinsics.checkNotNull(binding6);
                    View iconView = ((FragmentInterstitialBinding) binding6).nativeAdView.getIconView();
                    if (iconView != null) {
                        iconView.setVisibility(View.VISIBLE);
                        AppCompatImageView appCompatImageView = (AppCompatImageView) iconView;
                        NativeAd.Image icon = ad.getIcon();
                        appCompatImageView.setImageDrawable(icon != null ? icon.getDrawable() : null);
                    }
                } else {
                    androidx.viewbinding.ViewBinding binding7 = this.binding;
                    Intrinsics.checkNotNull(binding7);
                    View iconView2 = ((FragmentInterstitialBinding) binding7).nativeAdView.getIconView();
                    if (iconView2 != null) {
                        iconView2.setVisibility(View.GONE);
                    }
                }
                MediaContent mediaContent = ad.getMediaContent();
                // With no media content, the media view keeps whatever it had.
                if (mediaContent != null) {
                    androidx.viewbinding.ViewBinding binding8 = this.binding;
                    Intrinsics.checkNotNull(binding8);
                    ((FragmentInterstitialBinding) binding8).mediaView.setMediaContent(mediaContent);
                }
                androidx.viewbinding.ViewBinding binding9 = this.binding;
                Intrinsics.checkNotNull(binding9);
                ((FragmentInterstitialBinding) binding9).callToAction.setText(ad.getCallToAction());
                androidx.viewbinding.ViewBinding binding10 = this.binding;
                Intrinsics.checkNotNull(binding10);
                ((FragmentInterstitialBinding) binding10).headline.setText(ad.getHeadline());
                String body = ad.getBody();
                // A null or empty body hides the body view with GONE. Any other text is set on the
                // view and the view is made visible.
                if (body == null || body.length() == 0) {
                    androidx.viewbinding.ViewBinding binding11 = this.binding;
                    Intrinsics.checkNotNull(binding11);
                    View bodyView = ((FragmentInterstitialBinding) binding11).body;
                    Intrinsics.checkNotNullExpressionValue(bodyView, "body");
                    bodyView.setVisibility(View.GONE);
                } else {
                    androidx.viewbinding.ViewBinding binding12 = this.binding;
                    Intrinsics.checkNotNull(binding12);
                    ((FragmentInterstitialBinding) binding12).body.setText(ad.getBody());
                    androidx.viewbinding.ViewBinding binding13 = this.binding;
                    Intrinsics.checkNotNull(binding13);
                    View bodyView = ((FragmentInterstitialBinding) binding13).body;
                    Intrinsics.checkNotNullExpressionValue(bodyView, "body");
                    bodyView.setVisibility(View.VISIBLE);
                }
                androidx.viewbinding.ViewBinding binding14 = this.binding;
                Intrinsics.checkNotNull(binding14);
                ((FragmentInterstitialBinding) binding14).nativeAdView.setNativeAd(ad);
                androidx.viewbinding.ViewBinding binding15 = this.binding;
                Intrinsics.checkNotNull(binding15);
                View advertiserView = ((FragmentInterstitialBinding) binding15).nativeAdView.getAdvertiserView();
                if (advertiserView != null) {
                    // Both the advertiser and icon views are disabled after the ad is attached, so
                    // they do not react to taps.
                    advertiserView.setEnabled(false);
                }
                androidx.viewbinding.ViewBinding binding16 = this.binding;
                Intrinsics.checkNotNull(binding16);
                View iconView3 = ((FragmentInterstitialBinding) binding16).nativeAdView.getIconView();
                if (iconView3 != null) {
                    iconView3.setEnabled(false);
                }
            }
        }
        androidx.viewbinding.ViewBinding binding17 = this.binding;
        Intrinsics.checkNotNull(binding17);
        ((FragmentInterstitialBinding) binding17).close.setOnClickListener(new com.velnolor.app.view.actiondialog.TypedClickListener(this, 3));
    }

    @Override
    public final void onExtrasReceived(Map configs) {
        Intrinsics.checkNotNullParameter(configs, "configs");
    }

    @Override
    public final void onAdUnitStateChanged(String page, LoadingState loadingState) {
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(loadingState, "loadingState");
    }
}
