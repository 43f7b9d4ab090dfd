/*
 * Backs one scrolling column of the date wheel, showing each entry as a text row. The row at index
 * selected gets the primary color and larger size, and a tap on any row reaches listener through
 * ClickActionHandler case 0. Colors and sizes are resolved once from resources in the constructor.
 */
package app.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrorio.cyravia.R;

import app.shared.TaggedHolder;
import compat.receiver.ColorCompat;
import inflater.ViewInflater;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

public final class WheelDateAdapter extends RecyclerView.Adapter {
   /**
    * Index into entries; rows read it only when bound, so after changing it the affected rows must
    * be rebound to restyle.
    */
   public int selected;

   public ActionDispatcher listener;

   public final ArrayList entries = new ArrayList();

   public final int selectedColor;

   public final int normalColor ;
   public final float selectedSize;
   public final float normalSize ;

   public WheelDateAdapter(Context context) {
      selectedColor = ColorCompat.getColor(context, R.color.text_primary);
      normalColor = ColorCompat.getColor(context, R.color.text_secondary);
      selectedSize= context.getResources().getDimension(R.dimen.text_m);
      normalSize = context.getResources().getDimension(R.dimen.text_s);
   }

   @Override
   public final int getItemCount() {
      return entries.size();
   }

   @Override
   public final void onBindViewHolder(ViewHolder holder, int position) {
      WheelItemViewHolder itemHolder =(WheelItemViewHolder) holder;

      TaggedHolder sess = itemHolder.binding;
      boolean isSelected = (position == this.selected);
      TextView label = (TextView) sess.secondary;
      label.setText((CharSequence)entries.get(position));
      label.setTextColor(isSelected ? selectedColor : normalColor);
      float textSize =  isSelected ? selectedSize : normalSize;
      // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getDimension, since that already
      // returns pixels.
      label.setTextSize(0, textSize);
      TextView root = (TextView)sess.primary;
      // A new listener is made on each bind, and it reads the holder's position only when clicked.
      root.setOnClickListener(new ClickActionHandler(this,0, itemHolder));
   }

   @Override
   public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = ViewInflater.inflate(parent,R.layout.item_wheel_date,parent,false);
      if (itemView==null) {
         throw new NullPointerException("rootView");
      }
      TextView textView = (TextView)itemView;
      // The same TextView is passed as both primary and secondary, so the label that gets text and
      // the view that gets the click are one view.
      TaggedHolder holder =new TaggedHolder(textView, textView, 14, false);
      WheelItemViewHolder itemHolder = new WheelItemViewHolder( holder);
      return itemHolder;
   }
}
