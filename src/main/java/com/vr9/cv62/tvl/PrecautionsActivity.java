package com.vr9.cv62.tvl;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vr9.cv62.tvl.base.BaseActivity;

import app.wallpaper.core.base.util.ContactUtil;

public class PrecautionsActivity extends BaseActivity {

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.tv_copyright)
    public TextView tv_copyright;
    @BindView(R.id.tv_email_1)
    public TextView tv_email_1;

    @Override
    public void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        tv_copyright.setText("Copyright © 示例工作室");
        // The address comes from ContactUtil at runtime rather than from a string resource.
        tv_email_1.setText("通过" + ContactUtil.getEmail() + "告知我们");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_precautions;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // iv_back is the only bound id, so this check always matches.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
