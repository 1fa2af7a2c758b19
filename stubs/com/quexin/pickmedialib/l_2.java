// Stand-in for a media picker library's Activity Result contract: hands the pick on to the system
// picker (ACTION_GET_CONTENT) and turns its answer into an n with the picked uris.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class l_2 extends ActivityResultContract<m, n> {
    private int maxCount = 1;

    @Override
    public Intent createIntent(Context context, m options) {
        maxCount = options.maxCount;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(options.imagesOnly ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (options.maxCount > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public n parseResult(int resultCode, Intent intent) {
        List<i_2> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && items.size() < maxCount; i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        items.add(new i_2(clip.getItemAt(i).getUri().toString()));
                    }
                }
            }
            if (items.isEmpty() && intent.getData() != null) {
                items.add(new i_2(intent.getData().toString()));
            }
        }
        return new n(items);
    }
}
