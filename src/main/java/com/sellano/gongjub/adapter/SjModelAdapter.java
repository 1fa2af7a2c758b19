/*
 * Binds shelf books to rows built from item_sj. A shared editing flag decides for every row
 * whether its delete icon is visible.
 */
package com.sellano.gongjub.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellano.gongjub.R;
import com.sellano.gongjub.entity.SjModel;

/**
 * Shelf rows: cover, name, read button and a delete icon that shows only in edit mode.
 */
public class SjModelAdapter extends BaseQuickAdapter<SjModel, BaseViewHolder> {
    /**
     * One flag for the whole list, not per row. It starts false, so the delete icons start hidden.
     */
    private boolean editing;

    public SjModelAdapter() {
        super(R.layout.item_sj);
    }

    public void toggleEdit() {
        editing = !editing;
        // Rebinds every row so that all delete icons follow the new state together.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, SjModel model) {
        // Glide loads the cover from the stored image path into the row's cover view.
        Glide.with(getContext()).load(model.imagepath).into((ImageView) holder.getView(R.id.cover));
        holder.setText(R.id.name, model.name);
        holder.setGone(R.id.ivdel, !editing);
    }
}
