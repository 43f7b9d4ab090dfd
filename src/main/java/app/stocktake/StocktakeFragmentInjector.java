package app.stocktake;

/** Hilt entry point that the generated component implements; injection sites cast the component to it. */
public interface StocktakeFragmentInjector extends stocktake.StocktakeCountFragmentComponent, stocktake.StocktakeDetailFragmentComponent {
}
