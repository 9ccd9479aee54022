/*
 * Base of every health overview card: a subclass gives a title resource and computes a value, and
 * convert puts both into the one card layout that all cards share.
 */
package com.android.xbhFit.ui.health.binder_adapter;

import androidx.annotation.NonNull;

import com.android.xbhFit.R;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A card of the health overview: its measure's name and latest figure, "--" while there is none.
 */
public abstract class HealthCardBinder<T> extends QuickItemBinder<T> {
    /**
     * A string resource id, passed straight to setText.
     */
    private final int title;

    protected HealthCardBinder(int title) {
        this.title = title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_health_card;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, T item) {
        // Computed before any text is set, so a subclass can return null to mean no reading.
        String value = value(item);
        // A null value shows the health_card_empty string instead.
        holder.setText(R.id.card_title, title)
                .setText(R.id.card_value, value != null ? value : getContext().getString(R.string.health_card_empty));
    }

    /**
     * The latest figure, or null while there is none.
     */
    protected abstract String value(T item);
}
