/*
 * Compound button that can replace its button tint with a four-state color list resolved from the
 * theme's activated, on-surface and surface colors. The list is built on first use and cached in
 * materialTintList. setUseMaterialThemeColors applies or clears it, and onAttachedToWindow
 * re-applies it when the flag is set but no tint is present.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import app.compat.ButtonTintHelper;
import app.cyravia.support.StockHelpersKt;
import app.widget.TintableCompoundButton;

import com.cyrorio.cyravia.R;

public final class ThemeTintView extends TintableCompoundButton {
   
   /**
    * Rows pair with the colors array by index: enabled and checked, enabled and unchecked,
    * disabled and checked, disabled and unchecked. A negative attribute means that state must be
    * absent.
    */
   public static final int[][] TINT_STATES;
   
   public ColorStateList materialTintList;
   public boolean useMaterialThemeColors;
   
   static {
      TINT_STATES = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
   }
   
   public ThemeTintView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
   }
   
   private ColorStateList getMaterialThemeColorsTintList() {
      ColorStateList colorStateList;
      // Built only on the first call; later calls return the cached list.
      if(this.materialTintList == null) {
         int[] colors = new int[4];
         int activatedColor = StockHelpersKt.resolveThemeColor(R.attr.colorControlActivated, this);
         int onSurfaceColor = StockHelpersKt.resolveThemeColor(R.attr.colorOnSurface, this);
         int surfaceColor = StockHelpersKt.resolveThemeColor(R.attr.colorSurface, this);
         // Enabled and checked uses the activated color at factor 1.0, enabled and unchecked uses
         // on-surface at 0.54, and both disabled states use on-surface at 0.38. Each color comes
         // from blendColorAlpha with the surface color.
         colors[0] = StockHelpersKt.blendColorAlpha(1.0F, surfaceColor, activatedColor);
         colors[1] = StockHelpersKt.blendColorAlpha(0.54F, surfaceColor, onSurfaceColor);
         colors[2] = StockHelpersKt.blendColorAlpha(0.38F, surfaceColor, onSurfaceColor);
         colors[3] = StockHelpersKt.blendColorAlpha(0.38F, surfaceColor, onSurfaceColor);
         colorStateList = new ColorStateList(TINT_STATES, colors);
         this.materialTintList = colorStateList;
      }
      
      return this.materialTintList;
   }
   
   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Re-applies only when no tint is set, so a tint set elsewhere is kept.
      if(this.useMaterialThemeColors && ButtonTintHelper.getButtonTint(this) == null) {
         this.setUseMaterialThemeColors(true);
      }
   }
   
   public void setUseMaterialThemeColors(boolean b) {
      this.useMaterialThemeColors = b;
      if(b) {
         ButtonTintHelper.setButtonTint(this, this.getMaterialThemeColorsTintList());
      } else {
         // Turning the flag off clears the tint entirely rather than restoring an earlier one.
         ButtonTintHelper.setButtonTint(this, (ColorStateList)null);
      }
   }
}
