/*
 * Binds a FrameLayout root holding a BannerView under id home_recommend_banner, giving callers the
 * banner and the root. bind throws a NullPointerException naming that id when the banner is
 * absent, and a ClassCastException if the root is not a FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.velnolor.app.R;
import elritix.io.component.widget.BannerView;

public final class HomeRecommendBannerBinding implements androidx.viewbinding.ViewBinding {
  public final FrameLayout rootView;

  public final BannerView banner;

  /**
   * Takes the views as given; only bind checks the banner for null.
   */
  public HomeRecommendBannerBinding(FrameLayout rootView, BannerView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @NonNull
  public static HomeRecommendBannerBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.home_recommend_banner;
      BannerView banner = ViewBindings.findChildViewById(view, R.id.home_recommend_banner);
      if (banner == null) {
        break missingId;
      }

      return new HomeRecommendBannerBinding((FrameLayout) view, banner);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
