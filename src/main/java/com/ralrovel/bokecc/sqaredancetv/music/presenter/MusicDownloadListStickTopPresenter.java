/*
 * Makes the stick-top action view for the download list by inflating item_download_stick_top and
 * keeping its iv_stick_top image view in the holder. Binding and unbinding do nothing, so every
 * item shows the inflated layout as it is.
 */
package com.ralrovel.bokecc.sqaredancetv.music.presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import com.ralrovel.bokecc.sqaredancetv.R;

public class MusicDownloadListStickTopPresenter extends Presenter {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the row adapter adds the view to the parent itself.
        View view = inflater.inflate(R.layout.item_download_stick_top, parent, false);
        return new MusicDownloadPlayVH(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {

    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    static class MusicDownloadPlayVH extends ViewHolder {
        private ImageView iv_stick_top;

        public MusicDownloadPlayVH(View view) {
            super(view);
            iv_stick_top = view.findViewById(R.id.iv_stick_top);
        }
    }

}
