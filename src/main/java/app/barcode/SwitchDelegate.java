/*
 * One class serves many unrelated callback roles, and the kind chosen at construction decides
 * which one an instance plays and what type target holds. The roles are:<br>- menu hover, close
 * and selection handling<br>- JSON body parsing through a type adapter<br>- window inset dispatch
 * for a coordinator layout<br>- team-page menu dialogs<br>- reward-ad and SDK-start callbacks<br>-
 * work constraint checks<br>- key/value boxing into a map<br>- module-size measurement and pattern
 * search over a bit matrix.<br>Each method casts target to the type its role expects, so calling a
 * method on an instance built for another role fails with a ClassCastException. The bit-matrix
 * methods chain: measureModuleSize calls measureCrossWidth, which calls measureRowWidth twice.
 */
package app.barcode;

import events.ErrorEvent;

import util.MenuCallback;
import util.MenuItemCallback;
import util.ViewLookup;
import app.util.ViewUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

import binding.OpenSubMenuRunnable;

import http.SourceBody;

import app.team.TeamDialogDismissListener;
import app.team.TeamManageClickListener;
import app.team.TeamManageMenuListener;

import app.shared.AppBarBinding;
import shared.WorkSpec;

import app.media.AnimatedDialog;
import app.media.DialogPosition;

import android.os.Looper;
import android.os.SystemClock;
import android.text.InputFilter;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import detector.AlignmentMatch;
import detector.Pdf417Detector;
import detector.ResultPoint;

import com.lorradex.result.kv;
import com.google.android.flexbox.FlexboxLayout;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.team.TeamManageFragment;

import ads.pangle.PangleAdGateway;
import ads.pangle.PangleInitializer;

import app.database.migration.StockInItemDao;

import app.viewmodel.MutableViewModelExtras;

import kotlin.jvm.internal.Intrinsics;

import work.Logger;
import work.WorkData;

import binding2.EditTextBinding;

import convert.ValueMapper;

import ui.handlers.ClickHandler;

import flow.ArraysKt;
import flow.CollectionUtils;

import geometry.CoroutineDefaults;

import matrix.BitMatrix;

import scan.NotFoundException;

import jsonstream.JsonReader;

import jsonbind.Gson;
import jsonbind.JsonIOException;
import jsonbind.TypeAdapter;

import constraints.ConstraintStringifier;
import constraints.LogTags;

import controllers.ConstraintController;
import controllers.ConstraintTracker;
import controllers.NetworkController;
import controllers.StorageController;

import trackers.ConstraintTrackers;

import menu.MenuBuilder;
import menu.MenuDispatcher;
import menu.MenuEntry;
import menu.MenuItemBase;
import menu.MenuItemImpl;
import menu.MenuPresenter;
import menu.PageListener;

import menuwidget.MenuListener;
import menuwidget.MenuState;
import menuwidget.MenuStorage;
import menuwidget.MenuViewListener;
import menuwidget.OverflowPresenter;

import viewsupport.InsetsImpl;
import viewsupport.InsetsListener;
import viewsupport.InsetsSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SwitchDelegate implements InsetsListener, MenuCallback, MenuItemCallback, ValueMapper, MenuListener, MenuPresenter, PageListener, MenuViewListener, F2.E_2.StartCallback {
    // Selects which of the implemented callback roles this instance plays
    public final int kind;
    /**
     * The object the chosen role works on: a map, handler, field, tracker list, view, menu state,
     * dispatcher or adapter, depending on kind.
     */
    public Object target;

    public SwitchDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public SwitchDelegate(int kind, boolean flag) {
        this.kind = kind;
    }

    public SwitchDelegate(Gson gson, TypeAdapter typeAdapter) {
        this.kind = 17;
        this.target = typeAdapter;
    }

    /**
     * Kind 15 gets an empty map for putBoxedArrays, and kind 18 gets a handler on the main looper.
     * Every other kind shares the single field instance.
     */
    public SwitchDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                this.target = new HashMap<>();
                return;
            case 18:
                this.target = ViewUtils.createHandler(Looper.getMainLooper());
                return;
            default:
                this.target = Pdf417Field.instance;
                return;
        }
    }

    public SwitchDelegate(LinearLayout linearLayout, TextView textView, TextView textView2, FlexboxLayout flexboxLayout, NestedScrollView nestedScrollView) {
        this.kind = 28;
        this.target = flexboxLayout;
    }

    public SwitchDelegate(ConstraintTrackers constraintTrackers) {
        this.kind = 25;
        Intrinsics.checkNotNullParameter(constraintTrackers, "trackers");
        // Seven controllers are built, five of which read the same network state tracker.
        // isWorkConstrained walks this list in this order.
        this.target = ArraysKt.listOf(new ConstraintController[]{new ConstraintTracker(constraintTrackers.batteryChargingTracker, 0), new ConstraintTracker(constraintTrackers.batteryNotLowTracker), new ConstraintTracker(constraintTrackers.storageNotLowTracker, 4), new ConstraintTracker(constraintTrackers.networkStateTracker, 2), new ConstraintTracker(constraintTrackers.networkStateTracker, 3), new StorageController(constraintTrackers.networkStateTracker), new NetworkController(constraintTrackers.networkStateTracker)});
    }

    private final void ignoreMenu(MenuBuilder menuBuilder) {
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // A submenu closes its whole root menu, not just itself, before the callback hears of it.
        if (menuBuilder instanceof MenuItemBase) {
            ((MenuItemBase) menuBuilder).parentMenu.getRootMenu().close(false);
        }
        MenuPresenter menuPresenter = ((MenuState) this.target).callback;
        if (menuPresenter != null) {
            menuPresenter.onCloseMenu(menuBuilder, allMenusAreClosing);
        }
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl) {
        MenuDispatcher menuDispatcher = (MenuDispatcher) this.target;
        MenuEntry menuEntry = null;
        // Clears any pending submenu opening before a new one may be scheduled.
        menuDispatcher.handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = menuDispatcher.showingMenus;
        int size = arrayList.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menuBuilder == ((MenuEntry) arrayList.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        // A hovered menu that is not among the showing menus schedules nothing, although earlier
        // pending work has already been cleared.
        if (index != -1) {
            // Opens the menu that follows the hovered one after a short delay
            int nextIndex = index + 1;
            // For the last showing menu there is no following entry, so the runnable receives
            // null.
            if (nextIndex < arrayList.size()) {
                menuEntry = (MenuEntry) arrayList.get(nextIndex);
            }
            // The menu itself is the message token, so cancelPendingMenu can later remove exactly
            // this posting. It runs 200 ms after the current uptime.
            menuDispatcher.handler.postAtTime(new OpenSubMenuRunnable(this, menuEntry, menuItemImpl, menuBuilder), menuBuilder, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public Object parseJson(Object obj) {
        switch (this.kind) {
            case 13:
                // Kind 13 wraps another mapper's result in an Optional, so a null result becomes
                // an empty Optional instead of null.
                return Optional.ofNullable(((ValueMapper) this.target).parseJson((SourceBody) obj));
            default:
                SourceBody sourceBody = (SourceBody) obj;
                JsonReader jsonReader = new JsonReader(sourceBody.charStream());
                // Strict mode makes malformed JSON fail rather than be tolerated.
                jsonReader.lenient = false;
                Object result;
                try {
                    result = ((TypeAdapter) this.target).read(jsonReader);
                    // Token 10 marks the end of the document
                    if (jsonReader.peek() != 10) {
                        // Trailing content after one complete value is rejected rather than
                        // ignored.
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } finally {
                    // The body is closed whether reading succeeds, fails or hits the
                    // trailing-content check.
                    sourceBody.close();
                }
                return result;
        }
    }

    @Override
    public void dismissMenu(MenuBuilder menuBuilder) {
        // Only kind 22 reacts, by passing the menu to the view's overflow presenter if one exists;
        // other kinds do nothing.
        switch (this.kind) {
            case 22:
                OverflowPresenter overflowPresenter = OverflowPresenter.of((ActionMenuView) this.target);
                if (overflowPresenter != null) {
                    overflowPresenter.onMenuModeChange(menuBuilder);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onPreloadFailed(int code, String message) {
        Log.w("PangleAdGateway", "预热激励视频失败 code=" + code + " msg=" + message);
    }

    @Override
    public boolean shouldCloseMenu(MenuBuilder menuBuilder) {
        MenuState menuState = (MenuState) this.target;
        // The menu this state owns is never closed through this path; other menus defer to the
        // callback, and without one the answer is false.
        if (menuBuilder == menuState.menu) {
            return false;
        }
        menuState.getClass();
        MenuPresenter menuPresenter = menuState.callback;
        if (menuPresenter != null) {
            return menuPresenter.shouldCloseMenu(menuBuilder);
        }
        return false;
    }

    @Override
    public void cancelPendingMenu(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((MenuDispatcher) this.target).handler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets) {
        InsetsImpl impl = insets.impl;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
            // Only changed insets are stored, so repeated identical insets skip both child
            // dispatch and the layout request.
            InsetsImpl.setField(coordinatorLayout, "mLastInsets", insets);
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            InsetsImpl.setField(coordinatorLayout, "mDrawStatusBarBackground", hasTopInset);
            // The layout draws itself only when there is a status-bar area to paint or a
            // background to draw.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior();
                    // A child that fits system windows lets its behavior take the insets first; once
                    // one consumes them the rest get none.
                    if (childAt.getFitsSystemWindows() && behavior != null) {
                        insets = new InsetsSnapshot(behavior.onApplyWindowInsets(coordinatorLayout, childAt, insets));
                        if (insets.impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        // The insets are returned as the children's behaviors left them.
        return insets;
    }

    @Override
    public boolean onTeamMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        switch (this.kind) {
            case 22:
                MenuStorage menuStorage = OverflowPresenter.itemClickListener((ActionMenuView) this.target);
                if (menuStorage != null) {
                    // The first menu provider that handles the selection ends the search with
                    // true; if none handles it, or there is no listener, the result is false.
                    Iterator it = ((CopyOnWriteArrayList) ((OverflowPresenter) menuStorage).host.menuHostHelper.menuProviders).iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (((ErrorEvent) it.next()).provider.handleSelection()) {
                                return true;
                            }
                        } else {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            default:
                // With no listener attached, the selection is left unhandled and false is
                // returned.
                TeamManageMenuListener teamManageMenuListener = (TeamManageMenuListener) ((AppBarBinding) this.target).menuItemListener;
                if (teamManageMenuListener != null) {
                    TeamManageFragment teamManageFragment = teamManageMenuListener.fragment;
                    int itemId = menuItem.getItemId();
                    DialogPosition dialogPosition = DialogPosition.CENTER;
                    // Item 2 opens the join-code dialog, item 1 opens the create dialog, and any
                    // other id returns false.
                    if (itemId == 2) {
                        AnimatedDialog animatedDialog = teamManageFragment.confirmDialog;
                        // The previous dialog is dismissed before its field is overwritten, so
                        // only one stays open.
                        if (animatedDialog != null) {
                            animatedDialog.dismiss();
                        }
                        View inflate = teamManageFragment.getLayoutInflater().inflate(R.layout.dialog_join_code, null, false);
                        // missingId moves ahead of each lookup, so if a view is absent the
                        // exception names the first one not found.
                        int missingId = R.id.btn_join_cancel;
                        TextView cancelButton = (TextView) ViewLookup.findChildView(R.id.btn_join_cancel, inflate);
                        if (cancelButton != null) {
                            missingId = R.id.btn_join_confirm;
                            TextView confirmButton = (TextView) ViewLookup.findChildView(R.id.btn_join_confirm, inflate);
                            if (confirmButton != null) {
                                missingId = R.id.et_join_code;
                                EditText codeInput = (EditText) ViewLookup.findChildView(R.id.et_join_code, inflate);
                                if (codeInput != null) {
                                    missingId = R.id.layout_dialog_footer;
                                    if (((LinearLayout) ViewLookup.findChildView(R.id.layout_dialog_footer, inflate)) != null) {
                                        missingId = R.id.tv_join_title;
                                        if (((TextView) ViewLookup.findChildView(R.id.tv_join_title, inflate)) != null) {
                                            LinearLayout rootLayout = (LinearLayout) inflate;
                                            EditTextBinding editTextBinding = new EditTextBinding(rootLayout, cancelButton, confirmButton, codeInput);
                                            AnimatedDialog joinDialog = new AnimatedDialog(teamManageFragment.requireContext(), dialogPosition, 28);
                                            Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                            joinDialog.setContentView(rootLayout);
                                            teamManageFragment.confirmDialog = joinDialog;
                                            cancelButton.setOnClickListener(new TeamManageClickListener(teamManageFragment, 3));
                                            confirmButton.setOnClickListener(new ClickHandler(teamManageFragment, 17, editTextBinding));
                                            joinDialog.setOnDismissListener(new TeamDialogDismissListener(teamManageFragment, 4));
                                            joinDialog.show();
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                    } else if (itemId != 1) {
                        return false;
                    } else {
                        // The create dialog uses its own field, separate from the join dialog's,
                        // and closes any earlier create dialog first.
                        AnimatedDialog previousDialog = teamManageFragment.menuDialog;
                        if (previousDialog != null) {
                            previousDialog.dismiss();
                        }
                        StockInItemDao t = StockInItemDao.inflate(teamManageFragment.getLayoutInflater());
                        AnimatedDialog createDialog = new AnimatedDialog(teamManageFragment.requireContext(), dialogPosition, 28);
                        LinearLayout rootLayout = (LinearLayout) t.root;
                        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                        createDialog.setContentView(rootLayout);
                        teamManageFragment.menuDialog = createDialog;
                        ((TextView) t.titleView).setText(R.string.team_create_title);
                        ((EditText) t.inputField).setText("");
                        ((EditText) t.inputField).setHint(teamManageFragment.getString(R.string.team_create_hint));
                        ((EditText) t.inputField).setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(8)});
                        ((TextView) t.confirmButton).setText(R.string.team_create_action);
                        ((TextView) t.cancelButton).setOnClickListener(new TeamManageClickListener(teamManageFragment, 2));
                        ((TextView) t.confirmButton).setOnClickListener(new ClickHandler(teamManageFragment, 16, t));
                        createDialog.setOnDismissListener(new TeamDialogDismissListener(teamManageFragment, 3));
                        createDialog.show();
                        return true;
                    }
                } else {
                    return false;
                }
        }
    }

    @Override
    public void onIndexSelected(int index) {
    }

    @Override
    public void onRewardReady(kv rewardedAd) {
        // Only the first ready ad is cached; a later arrival while one is cached is logged and
        // dropped.
        if (((PangleAdGateway) this.target).cachedRewardAd == null) {
            ((PangleAdGateway) this.target).cachedRewardAd = rewardedAd;
            Log.i("PangleAdGateway", "预热激励视频就绪，有效期至 " + rewardedAd.getExpirationTimestamp());
            return;
        }
        Log.w("PangleAdGateway", "预热激励视频重复到达，丢弃后者");
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onOffsetChanged(int position, float offset) {
    }

    public boolean isWorkConstrained(WorkSpec workSpec) {
        Iterable<ConstraintController> iterable = (List) this.target;
        ArrayList arrayList = new ArrayList();
        // A controller blocks the work only if it applies to the work spec and its tracker's
        // current state counts as constrained.
        for (ConstraintController constraintController : iterable) {
            constraintController.getClass();
            if (constraintController.hasConstraint(workSpec) && constraintController.isConstrained(constraintController.tracker.readState())) {
                arrayList.add(constraintController);
            }
        }
        // The blocking controllers are logged only when there is at least one.
        if (!arrayList.isEmpty()) {
            Logger logger = Logger.get();
            String tag = LogTags.tag;
            StringBuilder sb = new StringBuilder("Work ");
            sb.append(workSpec.id);
            sb.append(" constrained by ");
            sb.append(CollectionUtils.joinToString(arrayList, null, null, null, ConstraintStringifier.instance, 31));
            logger.debug(tag, sb.toString());
        }
        // Returns true when no controller blocks the work, despite the method's name.
        return arrayList.isEmpty();
    }

    // A black-white-black run across a pattern spans 7 modules
    public float measureModuleSize(ResultPoint resultPoint, ResultPoint otherPoint) {
        int fromX = (int) resultPoint.x;
        int fromY = (int) resultPoint.y;
        int toX = (int) otherPoint.x;
        int toY = (int) otherPoint.y;
        float measureCrossWidth = measureCrossWidth(fromX, fromY, toX, toY);
        // The second measurement runs the same way from the other point back towards the first.
        float measureCrossWidth2 = measureCrossWidth((int) otherPoint.x, toY, (int) resultPoint.x, fromY);
        // A NaN width means no run was found that way, so the other width alone is divided by 7.
        // Example: 70 and 72 give 142 / 14, about 10.1.
        if (Float.isNaN(measureCrossWidth)) {
            return measureCrossWidth2 / 7.0f;
        }
        if (Float.isNaN(measureCrossWidth2)) {
            return measureCrossWidth / 7.0f;
        }
        return (measureCrossWidth + measureCrossWidth2) / 14.0f;
    }

    /**
     * Publishing true lets observers of the enabled state load ads.
     */
    @Override
    public void onSdkInitSuccess() {
        MutableStateFlow mutableStateFlow = PangleInitializer.enabledState;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(Boolean.TRUE);
    }

    @Override
    public void onSdkInitFailed(int code, String message) {
        MutableStateFlow mutableStateFlow = PangleInitializer.enabledState;
        Boolean bool = Boolean.FALSE;
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(bool);
        Log.e("PangleAds", "穿山甲 SDK 启动失败 code=" + code + " msg=" + message);
    }

    public AlignmentMatch detectPdf417(float moduleSize, float allowance, int estimatedX, int estimatedY) throws NotFoundException {
        AlignmentMatch found;
        // Example: moduleSize 4 and allowance 5 give range 20, so the search box reaches 20 pixels
        // each side of the estimate, clamped to the matrix.
        int range = (int) (allowance * moduleSize);
        int left = Math.max(0, estimatedX - range);
        int regionWidth = Math.min(((BitMatrix) this.target).width - 1, estimatedX + range) - left;
        float minModules = (float) 3;
        // Each side of the box must span at least 3 modules, 12 pixels in the example, or the
        // search fails at once.
        if (((float) regionWidth) >= minModules * moduleSize) {
            int top = Math.max(0, estimatedY - range);
            int regionHeight = Math.min(((BitMatrix) this.target).height - 1, estimatedY + range) - top;
            if (((float) regionHeight) >= minModules * moduleSize) {
                BitMatrix image = (BitMatrix) this.target;
                Pdf417Detector pdf417Detector = new Pdf417Detector(image, left, top, regionWidth, regionHeight, moduleSize);
                int width = pdf417Detector.width;
                int startX = pdf417Detector.startX;
                int maxX = startX + width;
                int halfHeight = pdf417Detector.height / 2;
                int middleY = pdf417Detector.startY + halfHeight;
                int[] stateCount = new int[3];
                // Rows are visited alternately below and above the middle of the region
                for (int row = 0; row < pdf417Detector.height; row++) {
                    // Row 0 maps to middleY, 1 to middleY - 1, 2 to middleY + 1, 3 to middleY - 2,
                    // and so on outward.
                    int y = ((row & 1) == 0 ? (row + 1) / 2 : -((row + 1) / 2)) + middleY;
                    stateCount[0] = 0;
                    stateCount[1] = 0;
                    stateCount[2] = 0;
                    int x = startX;
                    // Leading white pixels are skipped, so each scan starts on the first black
                    // pixel of the row.
                    while (x < maxX && !image.get(x, y)) {
                        x++;
                    }
                    int state = 0;
                    while (x < maxX) {
                        if (image.get(x, y)) {
                            if (state == 1) {
                                stateCount[1]++;
                            } else if (state == 2) {
                                // stateCount holds a white, black, white run length triple; a
                                // black pixel after the second white run ends one candidate.
                                if (pdf417Detector.foundPatternCross(stateCount)) {
                                    AlignmentMatch match = pdf417Detector.handlePossibleCenter(y, x, stateCount);
                                    if (match != null) {
                                        return match;
                                    }
                                }
                                // Whether or not the candidate matched, the last white run becomes
                                // the first and counting resumes on the new black pixel.
                                stateCount[0] = stateCount[2];
                                stateCount[1] = 1;
                                stateCount[2] = 0;
                                state = 1;
                            } else {
                                state++;
                                stateCount[state]++;
                            }
                        } else {
                            if (state == 1) {
                                state++;
                            }
                            stateCount[state]++;
                        }
                        x++;
                    }
                    // A pattern ending at the region's right edge gets one last check, with maxX
                    // as its end position.
                    if (pdf417Detector.foundPatternCross(stateCount) && (found = pdf417Detector.handlePossibleCenter(y, maxX, stateCount)) != null) {
                        return found;
                    }
                }
                ArrayList possibleCenters = pdf417Detector.possibleCenters;
                if (!possibleCenters.isEmpty()) {
                    // When no row returns a match, the first entry the detector kept in its
                    // possibleCenters list is used. If that list is empty, the search fails.
                    return (AlignmentMatch) possibleCenters.get(0);
                }
                throw NotFoundException.getInstance();
            }
        }
        throw NotFoundException.getInstance();
    }

    public boolean isEmptyTarget() {
        // True only when no target was given.
        return ((MutableViewModelExtras) this.target) == null;
    }

    public void putBoxedArrays(HashMap hashMap) {
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            HashMap values = (HashMap) this.target;
            // Null values are stored as null, not rejected.
            if (value == null) {
                values.put(key, null);
            } else {
                Class<?> cls = value.getClass();
                // Boxed scalars, strings and their object arrays are stored as they are.
                if (cls == Boolean.class || cls == Byte.class || cls == Integer.class || cls == Long.class || cls == Float.class || cls == Double.class || cls == String.class || cls == Boolean[].class || cls == Byte[].class || cls == Integer[].class || cls == Long[].class || cls == Float[].class || cls == Double[].class || cls == String[].class) {
                    values.put(key, value);
                } else if (cls == boolean[].class) {
                    boolean[] array = (boolean[]) value;
                    String tag = WorkData.tag;
                    // Primitive arrays are replaced by boxed copies, so the map holds only object
                    // types. Example: int[]{1, 2} becomes Integer[]{1, 2}.
                    Boolean[] boxed = new Boolean[array.length];
                    for (int i = 0; i < array.length; i++) {
                        boxed[i] = array[i];
                    }
                    values.put(key, boxed);
                } else if (cls == byte[].class) {
                    byte[] array = (byte[]) value;
                    String tag = WorkData.tag;
                    Byte[] boxed = new Byte[array.length];
                    for (int i = 0; i < array.length; i++) {
                        boxed[i] = array[i];
                    }
                    values.put(key, boxed);
                } else if (cls == int[].class) {
                    int[] array = (int[]) value;
                    String tag = WorkData.tag;
                    Integer[] boxed = new Integer[array.length];
                    for (int i = 0; i < array.length; i++) {
                        boxed[i] = array[i];
                    }
                    values.put(key, boxed);
                } else if (cls == long[].class) {
                    long[] array = (long[]) value;
                    String tag = WorkData.tag;
                    Long[] boxed = new Long[array.length];
                    for (int i = 0; i < array.length; i++) {
                        boxed[i] = array[i];
                    }
                    values.put(key, boxed);
                } else if (cls == float[].class) {
                    float[] array = (float[]) value;
                    String tag = WorkData.tag;
                    Float[] boxed = new Float[array.length];
                    for (int i = 0; i < array.length; i++) {
                        boxed[i] = array[i];
                    }
                    values.put(key, boxed);
                } else if (cls == double[].class) {
                    double[] array = (double[]) value;
                    String tag = WorkData.tag;
                    Double[] boxed = new Double[array.length];
                    for (int i = 0; i < array.length; i++) {
                        boxed[i] = array[i];
                    }
                    values.put(key, boxed);
                } else {
                    // Any other value type, such as a list or char[], fails for the whole call.
                    // Entries already put stay in the map.
                    throw new IllegalArgumentException("Key " + key + " has invalid type " + cls);
                }
            }
        }
    }

    // Walks a Bresenham line from the start point and measures a black-white-black run
    public float measureRowWidth(int fromX, int fromY, int toX, int toY) {
        // A steep line swaps x and y, so the loop always steps one unit along the longer axis and
        // pixel reads swap the axes back.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        int startX;
        int startY;
        int endX;
        int endY;
        if (steep) {
            startX = fromY;
            startY = fromX;
            endX = toY;
            endY = toX;
        } else {
            startX = fromX;
            startY = fromY;
            endX = toX;
            endY = toY;
        }
        int dx = Math.abs(endX - startX);
        int dy = Math.abs(endY - startY);
        // The error term starts at minus half the major span, so the minor coordinate steps near
        // the midpoint of each unit.
        int error = -dx / 2;
        int xStep;
        int yStep;
        if (startX < endX) {
            xStep = 1;
        } else {
            xStep = -1;
        }
        if (startY < endY) {
            yStep = 1;
        } else {
            yStep = -1;
        }
        int xLimit = endX + xStep;
        int y = startY;
        int state = 0;
        for (int x = startX; x != xLimit; x += xStep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            // State 0 waits for white, state 1 for black, and state 2 for white again. The
            // distance to the pixel that ends the second black run is the width.
            if ((state == 1) == ((BitMatrix) this.target).get(realX, realY)) {
                if (state == 2) {
                    return CoroutineDefaults.distance(x, y, startX, startY);
                }
                state++;
            }
            error += dy;
            if (error > 0) {
                // The minor coordinate never passes its end value, so the walk stops there.
                if (y == endY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        // A second black run still open at the line's end is measured to one step past the end
        // point.
        if (state == 2) {
            return CoroutineDefaults.distance(xLimit, endY, startX, startY);
        }
        // NaN means no black-white-black sequence was completed along the line.
        return Float.NaN;
    }

    // Measures the run towards the target and the mirrored run away from it, clamped to the image
    public float measureCrossWidth(int fromX, int fromY, int toX, int toY) {
        BitMatrix bitMatrix = (BitMatrix) this.target;
        float measureRowWidth = (float) measureRowWidth(fromX, fromY, toX, toY);
        // The mirrored end point lies as far past the start in the opposite direction. Example:
        // from 5 towards 20 mirrors to -10.
        int otherToX = fromX - (toX - fromX);
        float scale = 1.0f;
        if (otherToX < 0) {
            // In that example the scale is 5 / 15, so the mirrored line is shortened to a third
            // and meets x = 0. y is shortened by the same factor.
            scale = ((float) fromX) / ((float) (fromX - otherToX));
            otherToX = 0;
        } else {
            int width = bitMatrix.width;
            if (otherToX >= width) {
                scale = ((float) ((width - 1) - fromX)) / ((float) (otherToX - fromX));
                otherToX = width - 1;
            }
        }
        int otherToY = (int) (((float) fromY) - (((float) (toY - fromY)) * scale));
        int clampedY = 0;
        float scaleY = 1.0f;
        if (otherToY < 0) {
            // A y overflow shrinks the mirrored x offset by a second factor too, and y is clamped
            // to 0 or height - 1.
            scaleY = ((float) fromY) / ((float) (fromY - otherToY));
        } else {
            int height = bitMatrix.height;
            if (otherToY >= height) {
                scaleY = ((float) ((height - 1) - fromY)) / ((float) (otherToY - fromY));
                clampedY = height - 1;
            } else {
                clampedY = otherToY;
            }
        }
        // The start pixel is counted in both directions, so 1 is taken off the sum.
        return (measureRowWidth + ((float) measureRowWidth(fromX, fromY, (int) (((float) fromX) + (((float) (otherToX - fromX)) * scaleY)), clampedY))) - 1.0f;
    }
}
