package com.cyrorio.cyravia.ui.inventory;

import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.AppTest;
import com.cyrorio.cyravia.R;

import org.junit.Test;

import static com.cyrorio.cyravia.ui.inventory.InventoryJobsTest.addProduct;
import static com.cyrorio.cyravia.ui.inventory.InventoryJobsTest.db;

/** Product sub-screens: E1 edit a product, A1 restore an archived product. */
public class ProductJobsTest extends AppTest {

    static String column(long productId, String column) {
        try (Cursor c = db().getOpenHelper().getReadableDatabase()
                .query("SELECT " + column + " FROM product WHERE id = ?", new Object[]{productId})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Test
    public void editSavesTheNewName() {
        consent();
        long id = addProduct("6901234567892", "Green tea", 5);
        ProductEditActivity edit = open(ProductEditActivity.class, new Intent().putExtra("extra_product_id", id));
        EditText name = edit.findViewById(R.id.et_product_name);
        await("product loaded", () -> "Green tea".equals(name.getText().toString()));
        name.setText("Jasmine tea");
        pause();
        edit.findViewById(R.id.btn_edit_save).performClick();
        await("name saved", () -> "Jasmine tea".equals(column(id, "name")));
    }

    @Test
    public void restoreBringsAnArchivedProductBack() {
        consent();
        long id = addProduct("6901234567892", "Green tea", 5);
        db().getOpenHelper().getWritableDatabase().execSQL("UPDATE product SET archived = 1 WHERE id = ?", new Object[]{id});
        ArchivedProductsActivity archived = open(ArchivedProductsActivity.class, new Intent());
        RecyclerView list = archived.findViewById(R.id.rv_archived);
        await("archived row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        idle();
        pause();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_restore).performClick();
        await("restored", () -> "0".equals(column(id, "archived")));
    }
}
