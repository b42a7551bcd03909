/*
 * Clickable span for a link tag that RichTextParser produced. On click it reads the parser's
 * listener, casts it to LinkCallback and uses that holder's which code to pick a destination.
 * Afterwards trackViewOnClick runs for the widget whether or not a listener was set.
 */
package group.deny.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.databinding.HelpTipBinding;

import com.velnolor.app.ui.web.ExternalWebActivity;
import com.velnolor.app.ui.help.FeedBackActivity;
import com.velnolor.app.ui.login.LoginFragment;
import com.velnolor.app.ui.payment.epoxy_models.PaymentFooter;
import com.velnolor.app.ui.splash.PrivacyAgreementFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import ui.banner.ClickableTextSpan;

public final class LinkSpan extends ClickableTextSpan {

    public final RichTextParser parser;

    public final Token token;

    public LinkSpan(RichTextParser parser, Token token, int spanStyle, int textColor, int pressedColor) {
        super(textColor, pressedColor, true);
        this.parser = parser;
        this.token = token;
    }

    @Override
    public final void onClick(View widget) {
        RichTextParser richTextParser = this.parser;
        // The listener is read at click time, so one assigned after the spannable was built still
        // applies.
        Callback callback = richTextParser.listener;
        if (callback != null) {
            // The tag's argument, already trimmed by the parser.
            String url = this.token.value;
            LinkCallback holder = (LinkCallback) callback;
            // holder.which picks the branch and fixes the type of holder.target; a mismatch throws
            // ClassCastException. Cases 0 to 2 ignore the link value and open fixed destinations.
            switch (holder.which) {
                case 0: {
                    Context context = ((LoginFragment) holder.target).requireContext();
                    ExternalWebActivity.open(context, "https://web.example/v1/h5/common/termsService.html");
                    break;
                }
                case 1: {
                    Context context = ((PaymentFooter) holder.target).getContext();
                    context.startActivity(new Intent(context, FeedBackActivity.class));
                    break;
                }
                case 2: {
                    Context context = ((PrivacyAgreementFragment) holder.target).requireContext();
                    ExternalWebActivity.open(context, "https://web.example/v1/h5/common/privacyAgreement.html");
                    break;
                }
                default: {
                    // host "1" opens the Play Store subscription page
                    String host = Uri.parse(url).getHost();
                    if ("1".equals(host)) {
                        ((HelpTipBinding) holder.target).rootView.getContext().startActivity((new Intent("android.intent.action.VIEW")).setData(Uri.parse("https://play.google.com/store/account/subscriptions")));
                    }
                    break;
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
