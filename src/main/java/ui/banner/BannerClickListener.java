/*
 * Callback that receives the ActOperation of a clicked banner.
 */
package ui.banner;

import com.elritix.domain.model.ActOperation;

public interface BannerClickListener {

    void onBannerClick(ActOperation actOperation);
}
