/*
 * Header that offers a reward dialog from its description text and shows a VIP expiry row to VIP
 * users. Tapping the description first checks connectivity and shows a toast when offline.
 * Otherwise it shows reward dialog type 0 and hides the description once that dialog succeeds. The
 * VIP row changes only when refreshVipVisibility runs, which reads app.isVip() and the stored
 * expiry.
 */
package com.raldator.wallpaper.view;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.wallpaper.app.app;
import com.raldator.wallpaper.base.BaseActivity;
import com.tgry.j7yr.rqtko.R;

import wallpaper.core.common.util.AdHelper;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

public class HomeHeaderView extends ConstraintLayout {

    public TextView vipDescView;
    public TextView vipEndTimeView;
    public ConstraintLayout vipBottomLayout;

    public HomeHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_header, this);
        vipBottomLayout = findViewById(R.id.cl_vip_bottom);
        vipDescView = findViewById(R.id.tv_desc_vip);
        vipEndTimeView = findViewById(R.id.tv_vip_end_time);
        vipDescView.setOnClickListener(v -> {
            if (!isNetworkAvailable(context)){
                ToastUtils.showLong("网络连接异常！");
                return;
            }
              // The cast requires the view to be hosted in a BaseActivity.
              AdHelper.showRewardDialog(((BaseActivity) context), 0, () -> {
                vipDescView.setVisibility(GONE);
            });
        });
    }

    /**
     * Returns false for a null context or when there is no active network. Otherwise it returns
     * isAvailable of the active network.
     */
    public boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null){
                return activeNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public void refreshVipVisibility() {
        if (app.isVip()) {
            vipBottomLayout.setVisibility(VISIBLE);
            // The expiry text is the "vipEndTime" value from the default SPUtils store, formatted
            // into vip_end_time. If the key is absent, SPUtils returns an empty string.
            vipEndTimeView.setText(getResources().getString(R.string.vip_end_time, SPUtils.getInstance().getString("vipEndTime")));
        } else {
            vipBottomLayout.setVisibility(GONE);
        }
    }

}
