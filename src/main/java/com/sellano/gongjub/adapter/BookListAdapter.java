/*
 * Binds each book to a grid cell built from item_book. Only the title is shown; the content and
 * type stay unused here.
 */
package com.sellano.gongjub.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellano.gongjub.R;
import com.sellano.gongjub.entity.BookModel;

/**
 * Grid cells of the bundled books, each with its title.
 */
public class BookListAdapter extends BaseQuickAdapter<BookModel, BaseViewHolder> {

    public BookListAdapter() {
        super(R.layout.item_book);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookModel model) {
        holder.setText(R.id.title, model.title);
    }
}
