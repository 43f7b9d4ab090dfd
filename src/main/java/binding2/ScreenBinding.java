/*
 * Binds two different dashboard-style layouts to one set of fields, with one constructor per
 * layout; both constructors drop the rootView argument. Fields whose widget type differs between
 * the layouts are declared as View, ViewGroup or Object. Only the second constructor also fills
 * the mutable layout-named fields declared at the end. An object built by the first leaves them
 * null, so code that reads rvExpiring or tvMonth needs an object built by the second.
 */
package binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.AppBarBinding;

import com.cyrorio.cyravia.ui.valuation.DonutChartView;

public final class ScreenBinding {
    public final AppBarBinding header;
    public final LinearLayout sectionA;
    public final LinearLayout sectionB;
    public final LinearLayout sectionC;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView priceView;
    public final LinearLayout chartContainer;
    /**
     * A DonutChartView from the first constructor, an ImageView from the second. legendSection and
     * detailSection likewise switch from LinearLayout to ImageView.
     */
    public final View donutChart;
    public final View legendSection;
    public final View detailSection;
    /**
     * A LinearLayout from the first constructor, a StateEmptyBinding from the second.
     */
    public final Object headerContent;
    /**
     * A LinearLayout from the first constructor, a NestedScrollView from the second.
     */
    public final ViewGroup pagerContainer;
    /**
     * A ScrollView from the first constructor, a RecyclerView from the second.
     */
    public final ViewGroup scrollContainer;
    public final TextView changeView;
    public final TextView rateView;
    public final TextView labelView;
    public final TextView countView;
    /**
     * dividerTop and dividerBottom are TextViews from the first constructor and RecyclerViews from
     * the second.
     */
    public final View dividerTop;
    public final View dividerBottom;

    public ScreenBinding(LinearLayout rootView, AppBarBinding header, LinearLayout sectionA,
                         LinearLayout sectionB, LinearLayout sectionC, TextView titleView, TextView subtitleView, TextView valueView,
                         TextView priceView, LinearLayout chartContainer, DonutChartView donutChart, LinearLayout legendSection,
                         LinearLayout detailSection, LinearLayout headerContent, LinearLayout pagerContainer,
                         ScrollView scrollContainer, TextView changeView, TextView rateView, TextView labelView,
                         TextView countView, TextView dividerTop, TextView dividerBottom) {
        this.header = header;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.sectionC = sectionC;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.priceView = priceView;
        this.chartContainer = chartContainer;
        this.donutChart = donutChart;
        this.legendSection = legendSection;
        this.detailSection = detailSection;
        this.headerContent = headerContent;
        this.pagerContainer = pagerContainer;
        this.scrollContainer = scrollContainer;
        this.changeView = changeView;
        this.rateView = rateView;
        this.labelView = labelView;
        this.countView = countView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * The overload is picked by argument types: an ImageView as donutChart and a RecyclerView as
     * scrollContainer select this constructor.
     */
    public ScreenBinding(LinearLayout rootView, AppBarBinding header, TextView titleView, TextView subtitleView,
                         TextView valueView, TextView priceView, TextView changeView, ImageView donutChart,
                         ImageView legendSection, ImageView detailSection, LinearLayout sectionA, LinearLayout sectionB,
                         StateEmptyBinding headerContent, LinearLayout sectionC, LinearLayout chartContainer,
                         NestedScrollView pagerContainer, RecyclerView scrollContainer, RecyclerView dividerTop,
                         RecyclerView dividerBottom, TextView rateView, TextView labelView, TextView countView) {
        this.header = header;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.priceView = priceView;
        this.changeView = changeView;
        this.donutChart = donutChart;
        this.legendSection = legendSection;
        this.detailSection = detailSection;
        this.sectionA = sectionA;
        this.sectionB = sectionB;
        this.headerContent = headerContent;
        this.sectionC = sectionC;
        this.chartContainer = chartContainer;
        this.pagerContainer = pagerContainer;
        this.scrollContainer = scrollContainer;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.rateView = rateView;
        this.labelView = labelView;
        this.countView = countView;
        // Each layout-named field is a second reference to the view just stored in a general
        // field. For example, rvExpiring is dividerTop and rvHandled is dividerBottom, so both
        // names reach the same view object.
        appbar = header; btnBatchHandle = titleView; btnBatchSelectAll = subtitleView; btnModeExpired = valueView;
        btnModeMonth = priceView; btnModeNear = changeView; btnNextMonth = donutChart; btnPrevMonth = legendSection;
        ivHandledArrow = detailSection; layoutBatchBar = sectionA; layoutCalendar = sectionB; layoutEmpty = headerContent;
        layoutHandledHeader = sectionC; layoutSyncInitial = chartContainer; rootScroll = pagerContainer;
        rvCalendar = scrollContainer; rvExpiring = dividerTop; rvHandled = dividerBottom; tvBatchSelected = rateView;
        tvHandledTitle = labelView; tvMonth = countView;
    }

    // fragment_all_shelf_life (second constructor): the same views under the layout's names
    public AppBarBinding appbar;
    public TextView btnBatchHandle, btnBatchSelectAll, btnModeExpired, btnModeMonth, btnModeNear, tvBatchSelected, tvHandledTitle, tvMonth;
    public ImageView btnNextMonth, btnPrevMonth, ivHandledArrow;
    public LinearLayout layoutBatchBar, layoutCalendar, layoutHandledHeader, layoutSyncInitial;
    public StateEmptyBinding layoutEmpty;
    public NestedScrollView rootScroll;
    public RecyclerView rvCalendar, rvExpiring, rvHandled;
}
