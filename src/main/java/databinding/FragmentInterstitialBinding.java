/*
 * Gives callers typed handles to the parts of a native ad layout so they can fill each part and
 * react to the close image. inflate creates the tree and passes its root to bind. bind resolves
 * all seven ids in order and builds the binding only when every one is present. The ad parts are
 * searched for from the root, not from inside nativeAdView, so they are found wherever they sit
 * below the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;

/**
 * Binding of fragment_interstitial: the native ad shown as an interstitial (AdMob native ad view and its parts, close button).
 */
public final class FragmentInterstitialBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The ad parts below are stored as separate references; bind does not register them with this
   * view, so any such wiring is left to the caller.
   */
  @NonNull
  public final UnifiedNativeAdView nativeAdView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView icon;

  /**
   * The MediaView type from the formats package must match the class used in the layout, or the
   * lookup assignment throws ClassCastException.
   */
  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final Button callToAction;

  @NonNull
  public final ImageView close;

  private FragmentInterstitialBinding(@NonNull FrameLayout rootView, @NonNull UnifiedNativeAdView nativeAdView, @NonNull TextView headline, @NonNull TextView body, @NonNull ImageView icon, @NonNull MediaView mediaView, @NonNull Button callToAction, @NonNull ImageView close) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
    this.headline = headline;
    this.body = body;
    this.icon = icon;
    this.mediaView = mediaView;
    this.callToAction = callToAction;
    this.close = close;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterstitialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params; when attachToParent is
    // true the addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterstitialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ad container is checked first, so a layout lacking it reports native_ad_view even when
      // its inner views are missing too.
      id = R.id.native_ad_view;
      UnifiedNativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.ad_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Reached only with all seven views found; the root must be a FrameLayout or the cast
      // throws.
      return new FragmentInterstitialBinding((FrameLayout) rootView, nativeAdView, headline, body, icon, mediaView, callToAction, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id still held from the failing step is turned into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
