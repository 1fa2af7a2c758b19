/*
 * Fills a grid with six fixed tool names. Each cell shows the icon at the same index in ICONS as
 * the name's position in the list.
 */
package com.sellano.gongjub.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sellano.gongjub.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The six reading-aid tools, each an icon and its name, in the order Tab4Fragment opens them.
 */
public class ToolAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Must keep the same order and length as the name list in the constructor. The icon for a cell
     * is picked by its index.
     */
    private static final int[] ICONS = {R.mipmap.tool_1, R.mipmap.tool_2, R.mipmap.tool_3,
            R.mipmap.tool_4, R.mipmap.tool_5, R.mipmap.tool_6};

    public ToolAdapter() {
        // Wrapped in a new ArrayList so the adapter holds a list it can change.
        super(R.layout.item_tool, new ArrayList<>(Arrays.asList("放大镜", "直尺", "量角器", "手电筒", "pqz", "日期")));
    }

    @Override
    protected void convert(BaseViewHolder holder, String name) {
        // getItemPosition finds the name's index in the data, for example "量角器" gives 2 and so
        // tool_3.
        holder.setImageResource(R.id.icon, ICONS[getItemPosition(name)]);
        holder.setText(R.id.name, name);
    }
}
