/*
 * Supplies the home-feed banner pieces for the shelf-life calendar screen. Action 0 builds a
 * ViewAttachController from the fragment's bannerAdHelper and the home_feed slot. It passes in a
 * second provider with action 1, which returns the ad container from the binding only when
 * invoked.
 */
package app.shelflife;

import android.widget.FrameLayout;

import ads.pangle.BannerAd;
import app.media.ViewAttachController;
import binding2.CalendarBinding;
import com.cyrorio.cyravia.ui.home.ShelfLifeCalendarFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ShelfLifeAdProvider implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final ShelfLifeCalendarFragment fragment;

    public ShelfLifeAdProvider(ShelfLifeCalendarFragment shelfLifeCalendarFragment, int i) {
        this.action = i;
        this.fragment = shelfLifeCalendarFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        ShelfLifeCalendarFragment shelfLifeCalendarFragment = this.fragment;
        switch (i) {
            case 0:
                BannerAd adGateway = shelfLifeCalendarFragment.bannerAdHelper;
                if (adGateway != null) {
                    return new ViewAttachController(adGateway, "home_feed", new ShelfLifeAdProvider(shelfLifeCalendarFragment, 1));
                }
                // bannerAdHelper must be set before action 0 runs; otherwise this throws the
                // uninitialized-property error under the name adGateway.
                Intrinsics.throwUninitializedPropertyAccessException("adGateway");
                throw null;
            default:
                // Read at call time, so the binding must exist whenever this provider is invoked.
                CalendarBinding calendarBinding = shelfLifeCalendarFragment.binding;
                Intrinsics.checkNotNull(calendarBinding);
                FrameLayout containerHomeAd = calendarBinding.containerHomeAd;
                Intrinsics.checkNotNullExpressionValue(containerHomeAd, "containerHomeAd");
                return containerHomeAd;
        }
    }
}
