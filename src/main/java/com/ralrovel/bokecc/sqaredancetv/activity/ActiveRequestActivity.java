/*
 * Shows one image: the address comes from the "request" string extra and Glide loads it into the
 * layout's image view.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;

public class ActiveRequestActivity extends BaseActivity {

    private ImageView requestImage;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_active_request);

    }

    @Override
    public void initView() {
        requestImage = (ImageView) findViewById(R.id.ivRequest);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String request = intent.getStringExtra("request");

        // This relies on initView having set requestImage first. A missing extra reaches Glide as
        // null, unchanged.
        Glide.with(context).load(request).a().into(requestImage);

    }

    @Override
    public void initEvent() {

    }


    @Override
    protected void onResume() {
        super.onResume();

    }
}
