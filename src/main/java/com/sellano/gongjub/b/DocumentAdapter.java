/*
 * Binds each found file to a row built from item_document, with the name and the full path. The
 * file type is not shown.
 */
package com.sellano.gongjub.b;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellano.gongjub.R;
import com.sellano.gongjub.entity.DocumentModel;

/**
 * Rows of the found files, each with the file's name and path.
 */
public class DocumentAdapter extends BaseQuickAdapter<DocumentModel, BaseViewHolder> {

    public DocumentAdapter() {
        super(R.layout.item_document);
    }

    @Override
    protected void convert(BaseViewHolder holder, DocumentModel model) {
        holder.setText(R.id.name, model.getTitle());
        holder.setText(R.id.path, model.getPath());
    }
}
