/*
 * Hosts four tab fragments in one container and switches among them by hiding the visible one and
 * then showing or adding the target, with currentTab recording which is visible. initView runs the
 * startup sequence. It compares a remote update version with the installed version code to show an
 * update mark, builds the fragments, and acts on App.launchType: a normal start shows a
 * full-screen ad, and a start from a notification opens a saved URL. It then registers an
 * event-bus listener. That listener starts or stops a repeating notification runnable on the
 * shared handler, and onDestroy also removes the runnable.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.tencent.bugly.crashreport.CrashReport;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.TabThreeFragment;
import com.vr9.cv62.tvl.fragment.TabTwoFragment;

import app.device.info.util.VersionUtil;
import app.wallpaper.core.base.util.AdUtil;
import app.wallpaper.core.base.util.NotifyDialogUtil;
import app.main.core.common.util.NotifyUtil;
import lib.app.main.util.MessageEvent;

import java.util.ArrayList;

/** 主界面 **/
@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    @BindView(R.id.rbt_main_home)
    public RadioButton rbt_main_home;
    @BindView(R.id.rbt_main_two)
    public RadioButton rbt_main_two;
    @BindView(R.id.rbt_main_three)
    public RadioButton rbt_main_three;
    @BindView(R.id.rbt_main_setting)
    public RadioButton rbt_main_setting;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;

    /**
     * The four instances are created once with the activity; createFragmentList puts them in list
     * order so that indices 0 to 3 match the branches of onViewClicked.
     */
    public final HomeFragment homeFragment = new HomeFragment();
    public final TabTwoFragment tabTwoFragment = new TabTwoFragment();
    public final TabThreeFragment tabThreeFragment = new TabThreeFragment();
    public final SettingFragment settingFragment = new SettingFragment();
    public int currentTab = 0; // 当前选中的Fragment索引
    public ArrayList<Fragment> fragments; // 存储所有Fragment
    public FragmentManager fragmentManager; // 保存当前Fragment管理器
    public long lastBackPressTime; // 记录上次按返回键的时间

    /**
     * Set on the first call to checkNotifyPermission, so the check runs at most once per activity
     * instance.
     */
    public boolean notifyChecked = false;


    /** 消息通知处理**/
    public Handler handler = new Handler();
    /**
     * Sends a notification and reposts itself 40 seconds later. Once posted, it repeats until
     * removeCallbacks is called with it, which happens for event types 2 and 3 and in onDestroy.
     */
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotifyUtil.sendNotify(MainActivity.this);
            handler.postDelayed(notifyRunnable, 40 * 1000);
        }
    };


    /**
     * 初始化Fragment系统
     */
    public final void initFragments() {
        fragments = createFragmentList();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Uses replace rather than add, so at startup the container holds only the fragment at
        // currentTab (0). Later switches go through switchFragment's hide/add/show.
        transaction.replace(R.id.tb, fragments.get(currentTab));
        transaction.commit();
        // Marks the home tab, matching the initial currentTab of 0.
        setTabChecked(true, false, false, false);
    }

    /**
     * 处理启动模式
     */
    public final void handleLaunchMode() {
        // Any value other than 0 or 1 does neither. The reset below makes a later call behave as a
        // normal start.
        if (App.launchType == 0) {
            Log.e("hhc","用户正常启动进入");
            showFullScreenAd();
        } else if (App.launchType == 1) {
            Log.e("hhc","用户点击通知进入");
            // An empty stored value falls through openUrl without starting anything.
            openUrl(PreferenceUtil.getString("notifyUrl",""));
        }
        App.launchType = 0;
    }

    /**
     * 检查通知权限
     */
    public final void checkNotifyPermission() {
        // The flag is set before the preference check, so even an early return counts as the one
        // check.
        if (notifyChecked) return;
        notifyChecked = true;
        // Once the dialog has been shown, allowNotify is stored false, so this method returns here
        // on later launches and does not show the dialog again.
        if (!PreferenceUtil.getBoolean("allowNotify", true)) return;

        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            PreferenceUtil.put("allowNotify", false);
            NotifyDialogUtil.showNotifyDialog(this);
        }
    }

    /**
     * 显示全屏广告
     */
    public final void showFullScreenAd() {
        // Nothing is shown when ads are closed. The callback ignores close, error and reward
        // events.
        if (!AdUtil.isAdClosed()) {
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(),
                    BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                        @Override
                        public void OnClose() {}
                        @Override
                        public void error(boolean isLoadError, String errorType, int mExposureSource) {}
                        @Override
                        public void onRewardSuccessShow() {}
                    });
        }
    }

    /**
     * 显示更新标志
     */
    public final void showUpdateTag() {
        // onResume only touches viewTag when App.hasNewVersion is false, so this state is kept
        // while an update exists.
        viewTag.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }


    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        // Runs the permission check 300 ms after the base class's own layer setup.
        new Handler().postDelayed(this::checkNotifyPermission, 300);
    }

    /**初始化**/
    @Override
    public void initView(Bundle savedInstanceState) {

        // bug上报
        CrashReport.initCrashReport(App.getInstance(), "YOUR_BUGLY_APP_ID", false);

        /**更新标记**/
        boolean isNew = Integer.parseInt(BFYConfig.getUpdateVersion()) > VersionUtil.getVersionCode();
        // isNew is true only when the remote number is strictly greater; for example, remote 12
        // against installed 11 gives true, and 11 against 11 gives false. A non-numeric remote
        // value makes parseInt throw. The flag is stored in App so that onResume can skip its tag
        // logic.
        App.hasNewVersion = isNew;
        if (isNew) {
            showUpdateTag();
        }
        /**初始化界面**/
        initFragments();
        /**启动方式logic**/
        handleLaunchMode();
        registerEventBus();
        // 初始化完成后可以添加其他逻辑
        onInitDone();
    }
    public final void onInitDone() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending notification run so none fire after the activity is gone.
        if (handler != null) {
            handler.removeCallbacks(notifyRunnable);
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second back press within 2000 ms finishes the activity; otherwise a toast shows and the
        // timer restarts.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with lastBackPressTime 0, a press at 10000 ms shows the toast and stores
            // 10000; a press at 11500 ms gives 1500, which is not over 2000, so the activity
            // finishes.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, getResources().getString(R.string.press_exit_again), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Otherwise, viewTag is hidden when the remote PrivacyPolicy value equals the locally
        // stored HomeFragment_point value (both default to "0"), and shown when they differ.
        if (!App.hasNewVersion) {
            if (BFYConfig.getOtherParamsForKey("PrivacyPolicy", "0").equals(PreferenceUtil.getString("HomeFragment_point", "0"))) {
                viewTag.setVisibility(View.GONE);
            } else {
                viewTag.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.rl_main_two, R.id.rl_main_home, R.id.rl_main_three, R.id.rl_main_setting})
    public void onViewClicked(View view) {
        // Each branch calls switchFragment before assigning currentTab, because switchFragment
        // reads currentTab to find the fragment to hide. switchFragment also sets currentTab
        // itself, so the assignment after it stores the same index.
        int viewId = view.getId();
        if (viewId == R.id.rl_main_home) {
            switchFragment(0);
            setTabChecked(true, false, false, false);
            currentTab = 0;

        } else if (viewId == R.id.rl_main_two) {
            // Only tab two shows the progress bar; a new handler hides it again 200 ms later.
            progressBar.setVisibility(View.VISIBLE);
            switchFragment(1);
            setTabChecked(false, true, false, false);
            currentTab = 1;

            new Handler().postDelayed(() -> {
                progressBar.setVisibility(View.GONE);
            }, 200);

        } else if (viewId == R.id.rl_main_three) {
            switchFragment(2);
            setTabChecked(false, false, true, false);
            currentTab = 2;

        } else if (viewId == R.id.rl_main_setting) {
            switchFragment(3);
            setTabChecked(false, false, false, true);
            currentTab = 3;
        }

    }

    /**
     * Every caller passes exactly one true, so exactly one tab appears selected.
     */
    public final void setTabChecked(boolean home, boolean two, boolean three, boolean setting) {
        rbt_main_home.setChecked(home);
        rbt_main_two.setChecked(two);
        rbt_main_three.setChecked(three);
        rbt_main_setting.setChecked(setting);
    }

    public ArrayList<Fragment> createFragmentList() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(homeFragment);
        fragmentList.add(tabTwoFragment);
        fragmentList.add(tabThreeFragment);
        fragmentList.add(settingFragment);
        return fragmentList;
    }

    /**
     * currentTab must still name the visible fragment on entry. Example: going from 0 to 2 for the
     * first time hides home and adds tab three into R.id.tb. Choosing the already visible tab
     * hides it and then shows it again in the same transaction.
     */
    public final void switchFragment(int fragmentIndex) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();// 获取FragmentTransaction
        Fragment targetFragment = fragments.get(fragmentIndex);// 根据fragmentIndex从集合中取出指定的Fragment对象
        if (targetFragment.isAdded()) { // 判断目标fragment是否已添加
            transaction.hide(fragments.get(currentTab)).show(targetFragment);// 如果已添加，则使用show()和hide()方法切换显示
        } else { // 如果目标fragment尚未添加
            transaction.hide(fragments.get(currentTab)).add(R.id.tb, targetFragment);// 先隐藏当前显示的fragment，然后使用add()方法将该fragment添加显示，并指定容器ID
        }
        transaction.commitAllowingStateLoss();// 提交事务，使用commitAllowingStateLoss()方法可以处理可能的状态丢失异常
        currentTab = fragmentIndex; // 更新currentTab的值为当前显示的fragment索引。
    }


    /**
     * 打开URL
     */
    public final void openUrl(String url) {
        // No activity is started while finishing or for an empty URL. The URL is handed over by
        // storing it under myUrl, not as an intent extra.
        if (isFinishing()) return;
        if (!url.equals("")) {
            PreferenceUtil.put("myUrl", url);
            startActivity(new Intent(this, UrlActivity.class));
        }
    }


    /**
     * 事件总线注册
     */
    public final void registerEventBus() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Type 2 stops the notification loop. Type 3 first removes any pending run, so two
                // loops never overlap, and then starts the loop 5 seconds later unless ads are
                // closed. Other types are ignored.
                if (event.getEventType() == 2) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                    }
                } else if (event.getEventType() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!AdUtil.isAdClosed()) {
                            handler.postDelayed(notifyRunnable, 5000);
                        }
                    }
                }
            }
        });
    }
}
