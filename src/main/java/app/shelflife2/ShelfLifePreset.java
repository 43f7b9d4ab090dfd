package app.shelflife2;

/**
 * Injector of ShelfLifeFragment: the fragment reads its RewardedShelfRepository from the component.
 */
public interface ShelfLifePreset {
}
