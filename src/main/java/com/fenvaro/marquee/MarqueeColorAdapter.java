/*
 * Binds a colour list to a row of items, one per colour plus a trailing add item, and passes taps
 * back through a listener. The list is held by reference, not copied, so its owner edits it in
 * place and then notifies the adapter. The add item's position always follows the list's size at
 * the moment it is read.
 */
package com.fenvaro.marquee;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.Ids;
import unnamed.Layouts;
import unnamed.MarqueeColor;
import unnamed.MarqueeTheme;
import unnamed.Strings;

/**
 * The marquee's colours as round swatches with their names, and after them an "add" item at
 * position colors.size(). Taps go to the listener; without one they do nothing and "add" is dimmed.
 */
public class MarqueeColorAdapter extends RecyclerView.Adapter<MarqueeColorAdapter.Holder> {
    public interface ColorClickListener {
        void onColorClick(int position);

        void onAddClick(int position);
    }

    private final Context context;
    private final List<MarqueeColor> colors;
    private ColorClickListener listener;

    public MarqueeColorAdapter(Context context, List<MarqueeColor> colors) {
        this.context = context;
        this.colors = colors;
    }

    public void setListener(ColorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add item; an empty list still shows it, at position 0.
        return colors.size() + 1;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(Layouts.marquee_item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The last position is the add item: with three colours it is position 3.
        boolean add = position == colors.size();
        // A new oval on every bind, so a recycled holder never keeps the swatch of the item it
        // showed before.
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        if (add) {
            // The add item is a 2 px ring with no fill, while colour items are filled with no
            // ring.
            swatch.setStroke(2, MarqueeTheme.getTextColor());
            holder.name.setText(Strings.marquee_add_color);
        } else {
            // Stored colours are strings read by Color.parseColor, such as the eight-digit hex
            // form the settings screen writes.
            swatch.setColor(Color.parseColor(colors.get(position).getColor()));
            holder.name.setText(colors.get(position).getName());
        }
        holder.swatch.setBackground(swatch);
        // Visibility, text colours, alpha and the click handler are set on both branches, because
        // one holder can be rebound from add to colour or back.
        holder.addMark.setVisibility(add ? View.VISIBLE : View.GONE);
        holder.addMark.setTextColor(MarqueeTheme.getTextColor());
        holder.name.setTextColor(MarqueeTheme.getTextColor());
        // Alpha drops to 0.4 only for the add item when no listener is set, since a tap would do
        // nothing.
        holder.itemView.setAlpha(add && listener == null ? 0.4f : 1f);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so it stays right
            // after items move; NO_POSITION during a pending update is ignored.
            int at = holder.getBindingAdapterPosition();
            if (listener == null || at == RecyclerView.NO_POSITION) {
                return;
            }
            // The comparison uses the list's size at tap time, so the add item is still found
            // after colours were added or removed.
            if (at == colors.size()) {
                listener.onAddClick(at);
            } else {
                listener.onColorClick(at);
            }
        });
    }

    /**
     * Looks up the item's three views once per inflated item; they are reused on every later bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final View swatch;
        final TextView addMark;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(Ids.marquee_item_swatch);
            addMark = itemView.findViewById(Ids.marquee_item_add);
            name = itemView.findViewById(Ids.marquee_item_name);
        }
    }
}
