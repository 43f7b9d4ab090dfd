package app.stockin;

import app.dialog.DialogManualStockInBinding;
import app.images.ThumbnailLoader;
import app.inventory.ShelfLifeUnit;
import app.shared.ShelfUnitSelector;
import app.stocktake2.ArchiveHit;
import app.stocktake2.ArchiveOutcome;
import com.cyrorio.cyravia.data.remote.dto.ArchiveLookupResponse;
import kotlin.jvm.internal.Ref;

/** The manual stock-in dialog's fill-in from the cloud archive of its barcode. */
public final class ManualStockIn {
    private ManualStockIn() {
    }

    /**
     * Fills the dialog from a found archive entry: the name, the shelf life with its unit and the
     * picture (kept in imageRef for saving). A closed dialog (dismissed set), a miss or a failed
     * lookup changes nothing; fields the archive leaves out keep what the user typed.
     */
    public static void fillFromArchive(Ref.BooleanRef dismissed, DialogManualStockInBinding binding, ShelfUnitSelector unitSelector, Ref.ObjectRef imageRef, float cornerRadius, String barcode, ArchiveOutcome outcome) {
        if (dismissed.element || !(outcome instanceof ArchiveHit)) {
            return;
        }
        ArchiveLookupResponse archive = ((ArchiveHit) outcome).archive;
        String name = archive.getName();
        if (name != null && !name.isEmpty()) {
            binding.etManualName.setText(name);
        }
        Integer shelfLife = archive.getShelfLifeValue();
        if (shelfLife != null && shelfLife > 0) {
            binding.etManualShelfLife.setText(String.valueOf(shelfLife));
            ShelfLifeUnit unit = ShelfLifeUnit.findUnitByValue(archive.getShelfLifeUnit());
            if (unit != null) {
                unitSelector.setShelfLifeUnit(unit);
            }
        }
        String imageUrl = archive.getImageUrl();
        if (imageUrl != null && !imageUrl.isEmpty()) {
            imageRef.element = imageUrl;
            ThumbnailLoader.load(binding.ivManualImage, imageUrl, barcode, name, archive.getSpec(), true);
        }
    }
}
