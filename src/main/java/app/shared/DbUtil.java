package app.shared;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.viewbinding.ViewBindings;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * A shrinker-merged class: the library statics its callers use (Room's DBUtil.query, ViewBindings.findChildViewById
 * with arguments id, root, ContextCompat, Kotlin's list builders). The app's own members merged into it
 * (openProductDetail, buildHistoryLimitText, ...) are not library code and are not here.
 */
public final class DbUtil {
    private DbUtil() {}

    public static Cursor query(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy) { return DBUtil.query(db, query, maybeCopy, null); }

    public static <T extends View> T findChildViewById(int id, View root) { return ViewBindings.findChildViewById(root, id); }

    public static ColorStateList getColorStateList(Context context, int id) { return ContextCompat.getColorStateList(context, id); }

    public static ColorStateList colorStateList(Context context, int id) { return ContextCompat.getColorStateList(context, id); }

    public static int checkSelfPermission(Context context, String permission) { return ContextCompat.checkSelfPermission(context, permission); }

    public static Executor mainExecutor(Context context) { return ContextCompat.getMainExecutor(context); }

    public static List singletonList(Object element) { return CollectionsKt.listOf(element); }

    public static List listOf(Object element) { return CollectionsKt.listOf(element); }

    public static List buildList(int capacity) { return CollectionsKt.createListBuilder(capacity); }

    /** Kotlin's buildList: the list builder made read-only. */
    public static List buildList(List builder) { return CollectionsKt.build(builder); }

    public static List newListBuilder() { return CollectionsKt.createListBuilder(); }

    public static List createListBuilder() { return CollectionsKt.createListBuilder(); }

    public static List build(List builder) { return CollectionsKt.build(builder); }

    public static void appendElement(Appendable builder, Object element, Function1 transform) { StringsKt.appendElement(builder, element, transform); }

    /** The R.string id of this resource name (a quota feature label such as scan_inbound), or 0 when there is none. */
    public static int getResourceId(String name) {
        try {
            return com.cyrorio.cyravia.R.string.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return 0;
        }
    }

    /** Opens a mail to the support address; without a mail app the address is shown in a toast. */
    public static void openSupport(Context context) {
        String address = context.getString(com.cyrorio.cyravia.R.string.support_email);
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:" + address));
        if (!(context instanceof android.app.Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(context, address, android.widget.Toast.LENGTH_LONG).show();
        }
    }

    /** Shows imageUrl (resolved against the server) in the image sheet, corners rounded by 8dp at this density; a null or blank url clears it. */
    public static void bindDialogView(app.ui.databinding.FragmentFeedbackBinding sheet, float density, String imageUrl) {
        android.widget.ImageView view = sheet.imageView;
        coil.util.CoilUtils.dispose(view);
        if (imageUrl == null || imageUrl.trim().isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        coil.request.ImageRequest request = new coil.request.ImageRequest.Builder(view.getContext())
                .data(app.auth.ApiUrlResolver.resolveUrl(imageUrl))
                .target(view)
                .transformations(new coil.transform.RoundedCornersTransformation(8 * density))
                .build();
        coil.Coil.imageLoader(view.getContext()).enqueue(request);
    }

    /** The product info dialog of a thumbnail tap: the product's image (a large preview), name, barcode and remark or spec. */
    public static void showProductInfo(Context context, String imageUrl, String barcode, String name, String remarkOrSpec) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        android.widget.LinearLayout content = new android.widget.LinearLayout(context);
        content.setOrientation(android.widget.LinearLayout.VERTICAL);
        content.setPadding(pad, pad, pad, 0);
        android.widget.ImageView image = new android.widget.ImageView(context);
        image.setAdjustViewBounds(true);
        content.addView(image, new android.widget.LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, pad * 16));
        app.images.ThumbnailLoader.load(image, imageUrl, barcode, name, remarkOrSpec, false);
        android.widget.TextView text = new android.widget.TextView(context);
        text.setPadding(0, pad, 0, 0);
        StringBuilder info = new StringBuilder(barcode == null ? "" : barcode);
        if (remarkOrSpec != null && !remarkOrSpec.trim().isEmpty()) info.append('\n').append(remarkOrSpec);
        text.setText(info);
        text.setTextIsSelectable(true);
        content.addView(text);
        new android.app.AlertDialog.Builder(context)
                .setTitle(name == null || name.trim().isEmpty() ? barcode : name)
                .setView(content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** The start of the current day (ms), re-emitted after each midnight (DayStarts); the stock-in summary's queries follow it. */
    /** Fills the manual stock-in dialog's name, remark, memo and shelf-life fields from a picked product (empty text for missing values). */
    public static void fillSearchFields(app.dialog.DialogManualStockInBinding binding, app.inventory.Product product) {
        binding.etManualName.setText(product.name != null ? product.name : "");
        binding.etManualRemark.setText(product.remarkName != null ? product.remarkName : "");
        binding.etManualMemo.setText(product.memo != null ? product.memo : "");
        binding.etManualShelfLife.setText(product.shelfLifeValue > 0 ? String.valueOf(product.shelfLifeValue) : "");
    }

    /** Shows the manual stock-in dialog's picture: the one imageRef holds (a URL or path), or the placeholder. */
    public static void applyDensity(kotlin.jvm.internal.Ref.ObjectRef imageRef, app.dialog.DialogManualStockInBinding binding, float cornerRadius) {
        Object image = imageRef.element;
        app.images.ThumbnailLoader.load(binding.ivManualImage, image != null ? image.toString() : null, null, null, null, true);
    }

    /** listOf(element) under the name the scan screen's quota dialog call uses. */
    public static List toList(Object element) { return CollectionsKt.listOf(element); }

    public static K5.g_2 observeChanges() {
        kotlinx.coroutines.flow.Flow days = DayStarts.dayStarts();
        return (collector, continuation) -> days.collect(collector, continuation);
    }

    /** showProductInfo under the name the product detail screen's image action calls: the product's image with its name and barcode. */
    public static void openProductImage(Context context, String imageUrl, String barcode, String name, String remarkOrSpec) {
        showProductInfo(context, imageUrl, barcode, name, remarkOrSpec);
    }

    /** The message arguments of the history-locked dialog: the days the free plan shows. */
    public static List buildHistoryLimitText(int days) { return CollectionsKt.listOf(days); }

    /**
     * Shows the picked groups as tags in the product form's group row (its flexbox slot), in the
     * groups' order, as the product editor's updateGroupTags does; ids no loaded group has are left out.
     */
    public static void saveSelection(Context context, app.database.migration.SyncQueueDao form, java.util.ArrayList selectedIds, List groups) {
        java.util.ArrayList tags = new java.util.ArrayList();
        for (Object o : groups) {
            app.inventory.ProductGroup group = (app.inventory.ProductGroup) o;
            if (selectedIds.contains(group.id)) {
                tags.add(new kotlin.Pair(group.id, group.name));
            }
        }
        app.inventory.ui.ChipViews.populateChips((com.google.android.flexbox.FlexboxLayout) form.statementKind27, tags, 4);
    }

    /** Marks shelf-life rows or batch ids handled (or open again) in one transaction and queues them for sync (StockOperations.insertRecords). */
    public static Object insertRecordsInTransaction(app.account2.StockRepository repository, java.util.List records, boolean handled, String reason, String note, kotlin.coroutines.Continuation continuation) {
        return LifeRecordHandling.markLifeRecords(repository, records, handled, reason, note, continuation);
    }
}
