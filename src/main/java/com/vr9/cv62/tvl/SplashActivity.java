/*
 * Runs the launch sequence: a remote config request and a city lookup, then an agreement dialog,
 * an optional phone-permission request, a wait for the oaid, a splash ad and finally the move to
 * MainActivity or OnlyWatchActivity. Each stage starts the next from its callback or timer, so the
 * usual order is initView, beginSplashFlow, checkPhonePermission when enabled, startOaidWait,
 * startAdTimer, goToMainScreen. Several paths meet at two points, so flowStarted lets
 * beginSplashFlow run once and navigated lets goToMainScreen run once. Before leaving,
 * goToMainScreen fills HomeRepository from remote JSON or built-in defaults and syncs the stored
 * UserInfo. An event listener also starts and stops a repeating notification on the shared
 * handler.
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;
import com.vr9.cv62.tvl.only_watch.OnlyWatchActivity;
import com.vr9.cv62.tvl.room.AppDatabase;

import app.userinfo.UserInfo;
import app.userinfo.UserInfoRepository;
import app.main.core.common.util.AgreementListener;
import app.main.core.common.util.AppConfigUtil;
import app.main.core.common.util.CommonUtil;
import app.ads.HomeRepository;
import app.main.core.common.util.ListUtil;
import app.main.core.common.util.NotifyUtil;
import app.ads.SkipPagerCallback;
import app.ads.SplashAdHelper;
import lib.app.main.util.MessageEvent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SplashActivity extends BaseActivity {

    /**
     * OAID_WAIT_MS and OAID_CHECK_INTERVAL_MS are used only for the oaid wait in startOaidWait:
     * up to 8000 ms, checked every 500 ms, so about 16 checks at most.
     */
    private static final int OAID_WAIT_MS = 8000;
    private static final int OAID_CHECK_INTERVAL_MS = 500;
    /**
     * Ad readiness is polled every AD_POLL_MS for at most AD_WAIT_MS, so there are up to 20 checks
     * over 10 s before the timer gives up and navigates.
     */
    private static final int AD_WAIT_MS = 10000;
    private static final int AD_POLL_MS = 500;
    /**
     * Delay before navigating when ads are disabled; NOTIFY_DELAY_MS is the wait before the first
     * notification after event type 3, and NOTIFY_REPEAT_MS the gap between later ones.
     */
    private static final int NO_AD_DELAY_MS = 1000;
    private static final int NOTIFY_DELAY_MS = 5000;
    private static final long NOTIFY_REPEAT_MS = 40000L;

    /**
     * Requested together in checkPhonePermission under code 1315; of these, only the
     * READ_PHONE_STATE result decides the PhoneState preference.
     */
    public final String[] REQUIRED_PERMISSIONS = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Record which of the two startup callbacks has returned; the callback that finds the other's
     * flag already set is the one that calls beginSplashFlow.
     */
    public boolean cityReady;
    public boolean resultReady;
    /**
     * Make beginSplashFlow and goToMainScreen one-shot, since startup callbacks, timers, the
     * delayed handler post and the ad's skip callback can each reach them.
     */
    public boolean flowStarted;
    public boolean navigated;

    @BindView(R.id.splash_container)
    public ViewGroup container;

    /**
     * Each timer field is set to null once its ready check has fired, which turns any tick already
     * queued into a no-op.
     */
    public CountDownTimer adTimer;
    public CountDownTimer oaidTimer;

    /**
     * Created with the activity on the main thread, so posted runnables run there; it carries both
     * the notification chain and the no-ad navigation.
     */
    public Handler handler = new Handler();

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Swipe-back is turned off, matching the swallowed back press below, so a gesture can't
        // close the splash.
        getSwipeBackLayout().setEnableGesture(false);
        // The launch intent is read first, so a notification's url and title are stored before any
        // of the flow starts.
        handleNotifyIntent();
        // onlyWatch is still set in App from an earlier only-watch choice; the flag is cleared and
        // the config and city waits are skipped. The agreement dialog then shows again, because
        // that choice never stores app_version.
        if (App.getInstance().onlyWatch) {
            App.getInstance().onlyWatch = false;
            beginSplashFlow();
            return;
        }
        // The config request and the city lookup run side by side; neither callback uses its
        // arguments, only its arrival matters, and both hop to the UI thread before calling
        // beginSplashFlow.
        AppConfigUtil.requestConfig(new AppConfigUtil.ResultListener() {
            @Override
            public void onResult(boolean sameCity) {
                resultReady = true;
                if (cityReady) {
                    runOnUiThread(() -> beginSplashFlow());
                }
            }
        });

        BFYMethod.getTenseCity("YOUR_APP_ID", "YOUR_APP_SECRET", "yingyongbao", new BFYMethodListener.ITenseCityCallback() {

            @Override
            public void onShowResult(boolean isTense, boolean isGreyTest, String chinese, String english) {
                if (resultReady) {
                    runOnUiThread(() -> beginSplashFlow());
                } else {
                    cityReady = true;
                }
            }
        });

        registerEventListener();
    }

    /**
     * Sends a notification and reposts itself every 40 s. The chain stops only when
     * it is removed from the handler, on event type 2 or 3 or in onDestroy.
     */
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotifyUtil.sendNotify(SplashActivity.this);
            // Reposting the same field keeps a single pending copy as long as each restart is
            // preceded by removeCallbacks, as the type 3 branch does.
            handler.postDelayed(notifyRunnable, NOTIFY_REPEAT_MS);
        }
    };

    /**
     * Back is swallowed, so the splash can only be left through goToMainScreen or the agreement
     * dialog's disagree choice.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the repeating notification chain, the pending navigation and the timers together
        // with the activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (oaidTimer != null) oaidTimer.cancel();
        if (adTimer != null) adTimer.cancel();
    }

    /**
     * Parses the notifyLocalJson remote parameter, skipping it when the value is empty or when
     * NotifyContentDataBean already holds an instance.
     */
    public final void loadLocalNotifyJson() {
        String content = BFYConfig.getOtherParamsForKey("notifyLocalJson", "");
        if (!content.equals("") && NotifyContentDataBean.getInstance() == null) {
            NotifyUtil.parseContent(content);
        }
    }

    /**
     * Marks the user as new for the whole calendar day of the first launch, in the device's
     * default time zone. The first call stores today's yyyy-MM-dd under firstDay, and each call
     * compares today's string with it: true for the rest of that day, false from the next day on.
     */
    public final void updateUserFlags() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        if (PreferenceUtil.getBoolean("firstInto", true)) {
            PreferenceUtil.put("firstInto", false);
            PreferenceUtil.put("firstDay", sdf.format(new Date()));
        }
        if (sdf.format(new Date()).equals(PreferenceUtil.getString("firstDay", ""))) {
            PreferenceUtil.put("newUser", true);
        } else {
            PreferenceUtil.put("newUser", false);
        }
    }

    public final void beginSplashFlow() {
        // Returns without starting when the splash container is null, and on any call after the
        // first.
        if (container == null || flowStarted) return;
        flowStarted = true;
        // Only the exact string "true" turns the permission step on; an empty or any other value
        // leaves it off.
        App.getInstance().isApplyInitPermission = BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true");
        loadLocalNotifyJson();
        String version = PreferenceUtil.getString("app_version", "");
        // The agreement dialog appears when no app_version is stored or it differs from the app's version name.
        // Agreeing stores the version name, so the dialog stays hidden until that value changes.
        if (TextUtils.isEmpty(version) || !version.equals(AppUtils.getAppVersionName())) {
            CommonUtil.showAgreementDialog(this, new AgreementListener() {
                @Override
                public void onAgree() {
                    // initSdk waits for agreement on this path, while the else branch below calls
                    // it at once for users who already agreed to this version.
                    App.getInstance().initSdk();
                    PreferenceUtil.put("app_version", AppUtils.getAppVersionName());
                    if (!App.getInstance().isApplyInitPermission) {
                        // With the permission step off, PhoneState is forced to false, so
                        // startAdTimer passes false to setPhoneState.
                        PreferenceUtil.put("PhoneState", false);
                        startOaidWait();
                    } else {
                        checkPhonePermission();
                    }
                }

                @Override
                public void onDisagree() {
                    finish();
                }

                @Override
                public void onOnlyWatch() {
                    // The flag routes goToMainScreen to OnlyWatchActivity; SDK init, storing
                    // app_version, and the oaid and ad steps are all skipped on this path.
                    App.getInstance().onlyWatch = true;
                    goToMainScreen();
                }
            });
        } else {
            // A user who already agreed skips the permission check; PhoneState keeps whatever an
            // earlier run stored, false if nothing was stored.
            App.getInstance().initSdk();
            startOaidWait();
        }
    }

    public final void checkPhonePermission() {
        // If any required permission is missing, the system dialog is shown and the flow resumes
        // in onRequestPermissionsResult; if all are held, PhoneState is set to true and the oaid
        // wait starts directly.
        if (!CommonUtil.hasPermissions(this, REQUIRED_PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, 1315);
        } else {
            PreferenceUtil.put("PhoneState", true);
            startOaidWait();
        }
    }

    public final void startOaidWait() {
        // Runs on every path into the ad stage, so newUser is refreshed on each launch that gets
        // this far.
        updateUserFlags();

        App.getInstance().requestOaid();
        // When the oaid is already known, no timer is created and oaidTimer stays null.
        if (App.getInstance().giveOaid) {
            startAdTimer();
            return;
        }
        oaidTimer = new CountDownTimer(OAID_WAIT_MS, OAID_CHECK_INTERVAL_MS) {
            @Override
            public void onTick(long millisUntilFinished) {

                // The null check lets only the first tick after the oaid arrives start the ad
                // stage; cancel prevents onFinish, and clearing the field makes later ticks
                // no-ops.
                if (App.getInstance().giveOaid) {
                    if (oaidTimer != null) {
                        startAdTimer();
                        oaidTimer.cancel();
                    }
                    oaidTimer = null;
                }

            }

            @Override
            public void onFinish() {
                // After 8000 ms with no oaid, the value is recorded as error and giveOaid is set,
                // which SplashAdActivity checks before showing its ad; the ad stage then starts
                // anyway.
                SPStaticUtils.put("oaid_", "error");
                App.getInstance().giveOaid = true;
                startAdTimer();
            }
        };
        oaidTimer.start();
    }

    public final void startAdTimer() {
        Log.e("asfasf", "oaid=" + SPStaticUtils.getString("oaid_", ""));

        // Event type 1 goes out over the BaseActivity event bus; this activity's own listener acts
        // only on types 2 and 3.
        postEventBus(1, null);

        // PhoneState is settled before this point by the permission result, the agree path or an
        // earlier run.
        BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));
        BFYMethod.report(SplashActivity.this, "");

        if (AppConfigUtil.isAdEnabled()) {
            adTimer = new CountDownTimer(AD_WAIT_MS, AD_POLL_MS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Ready means the ad SDK reports it is initialized and isTTInit is true; until
                    // then, each tick does nothing.
                    boolean sdkReady = !BFYAdMethod.isNotInitAd() && BFYAdMethod.isTTInit();
                    if (sdkReady) {
                        // As with the oaid timer, only the first ready tick shows the ad. After
                        // that, goToMainScreen is left to the ad's skip callback.
                        if (adTimer != null) {
                            // isSameCity is true when AppConfigUtil reports a restriction or the
                            // tense-city flag from BFYConfig is set.
                            boolean isSameCity = AppConfigUtil.isRestricted() || BFYConfig.getTenseCity();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The ad is shown on the UI thread, and its skip callback
                                    // leads to goToMainScreen.
                                    SplashAdHelper.showSplashAd(SplashActivity.this, container, isSameCity, new SkipPagerCallback() {
                                        @Override
                                        public void skipNextPager() {
                                            goToMainScreen();
                                        }
                                    });
                                }
                            });
                            adTimer.cancel();
                        }
                        adTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    // Reached only if no tick found the SDK ready within 10 s, because the ready
                    // tick cancels the timer.
                    goToMainScreen();
                }
            };
            adTimer.start();
        } else {
            // With ads off, navigation follows after 1 s; the posted call is dropped if onDestroy
            // clears the handler first.
            handler.postDelayed(SplashActivity.this::goToMainScreen, NO_AD_DELAY_MS);
        }
    }

    public final void goToMainScreen() {
        // The ad callback, the ad timer's finish, the no-ad delay and the only-watch choice can
        // all land here; navigated lets only the first through.
        if (navigated) return;
        navigated = true;
        // Runs before startActivity, so the HomeRepository setters have run by the time the next
        // activity is created.
        loadCategoryData(this);
        Intent next = new Intent(this, MainActivity.class);
        if (App.getInstance().onlyWatch) {
            next = new Intent(this, OnlyWatchActivity.class);

        }
        startActivity(next);
        // finish takes the splash off the back stack.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results that arrive while container is null are ignored.
        if (container == null) return;

        // 权限回调场景
        if (permissions.length != 0) {
            switch (requestCode) {
                case 1315: {
                    // Only READ_PHONE_STATE decides PhoneState, and a denial leaves the stored
                    // value unchanged; the oaid wait starts whether or not anything was granted.
                    int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        PreferenceUtil.put("PhoneState", true);
                    }
                    startOaidWait();
                    break;
                }
                default:
                    break;
            }
        }
    }

    public final void registerEventListener() {
        createEventBus(new BaseActivity.OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Type 2 stops the notification chain. Type 3 restarts it: it removes any pending
                // copy so two chains don't run, then posts the first send after 5 s unless
                // AppConfigUtil reports a restriction. Other types are ignored.
                if (event.getEventType() == 2) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                    }
                } else if (event.getEventType() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!AppConfigUtil.isRestricted()) {
                            handler.postDelayed(notifyRunnable, NOTIFY_DELAY_MS);
                        }
                    }
                }
            }
        });


    }


    public final void handleNotifyIntent() {
        if (getIntent() != null) {
            // Only a launch carrying a url extra counts as a notification launch: launchType
            // becomes 1 and the url is stored in preferences.
            if (getIntent().getStringExtra("url") != null) {
                Log.e("hhc", "本地通知进入");
                App.launchType = 1;
                PreferenceUtil.put("notifyUrl", getIntent().getStringExtra("url"));
                if (getIntent().getStringExtra("title") != null) {
                    String title = getIntent().getStringExtra("title");
                    // Titles longer than four characters are cut to their first five, so a
                    // 7-character title keeps 5 and a 4-character one is stored whole.
                    if (title != null && title.length() > 4) {
                        title = title.substring(0, 5);
                    }
                    PreferenceUtil.put("notifyTitle", title);
                }
            }

        }
    }

    /**
     * Takes the activity only as the context for the user-info database calls. Each remote
     * parameter is parsed with Gson, and a null result, which Gson returns for the empty default,
     * selects the built-in JSON instead; a value that is not valid JSON makes fromJson throw.
     */
    public static void loadCategoryData(Activity activity) {
        Gson gson = new Gson();

        String bannerListStr = BFYConfig.getOtherParamsForKey("bannerUrls", "");
        String[] bannerStringArray = gson.fromJson(bannerListStr, String[].class);
        if (bannerStringArray != null) {
            HomeRepository.getInstance().setBannerUrls(bannerStringArray);
        } else {
            // Fallback banner of three image URLs.
            String defaultBannerListStr = "[\n" +
                    "    \"http://images.example/国风古风/国风山水/0009.jpg\",\n" +
                    "    \"http://images.example/动物萌宠/喵星人/0003.jpg\",\n" +
                    "    \"http://images.example/风景/山光水色/0001.jpg\"\n" +
                    "]";
            String[] defaultBanner = gson.fromJson(defaultBannerListStr, String[].class);
            HomeRepository.getInstance().setBannerUrls(defaultBanner);
        }


        String classNameStr = BFYConfig.getOtherParamsForKey("classes_title", "");
        String[] className = gson.fromJson(classNameStr, String[].class);
        if (className != null) {
            HomeRepository.getInstance().setClassTitles(className);
        } else {
            // 21 fallback titles, three for each of seven categories; the part after each dash
            // matches a name in one of the default lists below.
            String defaultClassName = "[\n" +
                    "    \"性感尤物-运动Girl\",\"性感尤物-邻家女孩\",\"性感尤物-纯欲写真\",\n" +
                    "    \"风格型男-阳光男孩\",\"风格型男-运动Boy\",\"风格型男-霸道总裁\",\n" +
                    "    \"赛博朋克-科漫人物\",\"赛博朋克-科技都市\",\"赛博朋克-科技感\",\n" +
                    "    \"国风古风-国风美女\",\"国风古风-古风建筑\",\"国风古风-国风山水\",\n" +
                    "    \"穿搭风格-ins\",\"穿搭风格-黑白灰\",\"穿搭风格-多巴胺\",\n" +
                    "    \"动物萌宠-汪星人\",\"动物萌宠-喵星人\",\"动物萌宠-小仓鼠\",\n" +
                    "    \"风景-天空之境\",\"风景-山光水色\",\"风景-街头巷尾\"\n" +
                    "]";

            String[] defaultClassNames = gson.fromJson(defaultClassName, String[].class);
            HomeRepository.getInstance().setClassTitles(defaultClassNames);
        }

        String beautyStr = BFYConfig.getOtherParamsForKey("beauty", "");
        // Lists are parsed through a TypeToken so Gson builds ImageLink objects, and the defaults
        // give each entry a name and a num; the same parse-or-default pattern repeats for every
        // category below.
        List<HomeRepository.ImageLink> beautyList = gson.fromJson(beautyStr, new TypeToken<List<HomeRepository.ImageLink>>() {
        }.getType());
        if (beautyList != null) {
            HomeRepository.getInstance().setBeauty(beautyList);
        } else {
            String defaultBeautyListStr = "[\n" +
                    "   {\n" +
                    "      \"name\":\"运动Girl\",\n" +
                    "      \"num\":31\n" +
                    "   }\n" +
                    "   ,{\n" +
                    "      \"name\":\"邻家女孩\",\n" +
                    "      \"num\":160\n" +
                    "   }\n" +
                    "  ,{\n" +
                    "      \"name\":\"纯欲写真\",\n" +
                    "      \"num\":670\n" +
                    "   }\n" +
                    "]";
            List<HomeRepository.ImageLink> defaultBeauty = gson.fromJson(defaultBeautyListStr, new TypeToken<List<HomeRepository.ImageLink>>() {
            }.getType());
            HomeRepository.getInstance().setBeauty(defaultBeauty);
        }

        String handsomeStr = BFYConfig.getOtherParamsForKey("handsome", "");
        List<HomeRepository.ImageLink> handsomeList = gson.fromJson(handsomeStr, new TypeToken<List<HomeRepository.ImageLink>>() {
        }.getType());
        if (handsomeList != null) {
            HomeRepository.getInstance().setHandsome(handsomeList);
        } else {
            String defaultHandsomeStr = "[\n" +
                    "   {\n" +
                    "      \"name\":\"阳光男孩\",\n" +
                    "      \"num\":40\n" +
                    "   }\n" +
                    "   ,{\n" +
                    "      \"name\":\"运动Boy\",\n" +
                    "      \"num\":26\n" +
                    "   }\n" +
                    "  ,{\n" +
                    "      \"name\":\"霸道总裁\",\n" +
                    "      \"num\":36\n" +
                    "   }\n" +
                    "]";
            List<HomeRepository.ImageLink> defaultHandsome = gson.fromJson(defaultHandsomeStr, new TypeToken<List<HomeRepository.ImageLink>>() {
            }.getType());
            HomeRepository.getInstance().setHandsome(defaultHandsome);
        }

        String cyberpunkStr = BFYConfig.getOtherParamsForKey("cyberpunk", "");
        List<HomeRepository.ImageLink> cyberpunkList = gson.fromJson(cyberpunkStr, new TypeToken<List<HomeRepository.ImageLink>>() {
        }.getType());
        if (cyberpunkList != null) {
            HomeRepository.getInstance().setCyberpunk(cyberpunkList);
        } else {
            String defaultCyberpunkStr = "[\n" +
                    "   {\n" +
                    "      \"name\":\"科漫人物\",\n" +
                    "      \"num\":139\n" +
                    "   }\n" +
                    "   ,{\n" +
                    "      \"name\":\"科技都市\",\n" +
                    "      \"num\":37\n" +
                    "   }\n" +
                    "  ,{\n" +
                    "      \"name\":\"科技感\",\n" +
                    "      \"num\":29\n" +
                    "   }\n" +
                    "]";
            List<HomeRepository.ImageLink> defaultCyberpunk = gson.fromJson(defaultCyberpunkStr, new TypeToken<List<HomeRepository.ImageLink>>() {
            }.getType());
            HomeRepository.getInstance().setCyberpunk(defaultCyberpunk);
        }

        String ancientStr = BFYConfig.getOtherParamsForKey("ancient", "");
        List<HomeRepository.ImageLink> ancientList = gson.fromJson(ancientStr, new TypeToken<List<HomeRepository.ImageLink>>() {
        }.getType());
        if (ancientList != null) {
            HomeRepository.getInstance().setAncient(ancientList);
        } else {
            String defaultAncientStr = "[\n" +
                    "   {\n" +
                    "      \"name\":\"国风美女\",\n" +
                    "      \"num\":112\n" +
                    "   }\n" +
                    "   ,{\n" +
                    "      \"name\":\"古风建筑\",\n" +
                    "      \"num\":19\n" +
                    "   }\n" +
                    "  ,{\n" +
                    "      \"name\":\"国风山水\",\n" +
                    "      \"num\":25\n" +
                    "   }\n" +
                    "]";
            List<HomeRepository.ImageLink> defaultAncient = gson.fromJson(defaultAncientStr, new TypeToken<List<HomeRepository.ImageLink>>() {
            }.getType());
            HomeRepository.getInstance().setAncient(defaultAncient);
        }

        String styleStr = BFYConfig.getOtherParamsForKey("style", "");
        List<HomeRepository.ImageLink> styleList = gson.fromJson(styleStr, new TypeToken<List<HomeRepository.ImageLink>>() {
        }.getType());
        if (styleList != null) {
            HomeRepository.getInstance().setStyle(styleList);
        } else {
            String defaultStyleStr = "[\n" +
                    "   {\n" +
                    "      \"name\":\"ins\",\n" +
                    "      \"num\":50\n" +
                    "   }\n" +
                    "   ,{\n" +
                    "      \"name\":\"黑白灰\",\n" +
                    "      \"num\":37\n" +
                    "   }\n" +
                    "  ,{\n" +
                    "      \"name\":\"多巴胺\",\n" +
                    "      \"num\":40\n" +
                    "   }\n" +
                    "]";
            List<HomeRepository.ImageLink> defaultStyle = gson.fromJson(defaultStyleStr, new TypeToken<List<HomeRepository.ImageLink>>() {
            }.getType());
            HomeRepository.getInstance().setStyle(defaultStyle);
        }


        String animalStr = BFYConfig.getOtherParamsForKey("animal", "");
        List<HomeRepository.ImageLink> animalList = gson.fromJson(animalStr, new TypeToken<List<HomeRepository.ImageLink>>() {
        }.getType());
        if (animalList != null) {
            HomeRepository.getInstance().setAnimal(animalList);
        } else {
            String defaultAnimalStr = "[\n" +
                    "   {\n" +
                    "      \"name\":\"汪星人\",\n" +
                    "      \"num\":48\n" +
                    "   }\n" +
                    "   ,{\n" +
                    "      \"name\":\"喵星人\",\n" +
                    "      \"num\":75\n" +
                    "   }\n" +
                    "  ,{\n" +
                    "      \"name\":\"小仓鼠\",\n" +
                    "      \"num\":24\n" +
                    "   }\n" +
                    "]";
            List<HomeRepository.ImageLink> defaultAnimal = gson.fromJson(defaultAnimalStr, new TypeToken<List<HomeRepository.ImageLink>>() {
            }.getType());
            HomeRepository.getInstance().setAnimal(defaultAnimal);
        }

        String sceneryStr = BFYConfig.getOtherParamsForKey("scenery", "");
        List<HomeRepository.ImageLink> sceneryList = gson.fromJson(sceneryStr, new TypeToken<List<HomeRepository.ImageLink>>() {
        }.getType());
        if (sceneryList != null) {
            HomeRepository.getInstance().setScenery(sceneryList);
        } else {
            String defaultSceneryStr = "[\n" +
                    "   {\n" +
                    "      \"name\":\"天空之境\",\n" +
                    "      \"num\":38\n" +
                    "   }\n" +
                    "   ,{\n" +
                    "      \"name\":\"山光水色\",\n" +
                    "      \"num\":61\n" +
                    "   }\n" +
                    "  ,{\n" +
                    "      \"name\":\"街头巷尾\",\n" +
                    "      \"num\":48\n" +
                    "   }\n" +
                    "]";
            List<HomeRepository.ImageLink> defaultScenery = gson.fromJson(defaultSceneryStr, new TypeToken<List<HomeRepository.ImageLink>>() {
            }.getType());
            HomeRepository.getInstance().setScenery(defaultScenery);
        }

        UserInfo userInfo = UserInfoRepository.queryUserInfo(activity);
        Log.i("救命1", (userInfo == null) + "");
        // With no stored UserInfo, a new record holding the current links is inserted through
        // UserInfoRepository's executor, and a positive insert result is logged as success.
        if (userInfo == null) {
            Log.i("救命", "没来吧");
            UserInfo newUser = new UserInfo();
            newUser.setDataList(HomeRepository.getInstance().getLatestLinks());
            UserInfoRepository.executor.execute(() -> {
                long insert = AppDatabase.getInstance(activity).userDao().insert(newUser);
                if (insert > 0) {
                    Log.i("救命", "插入成功");
                } else {
                    Log.i("救命", "插入失败");

                }
            });
        } else {

            // For an existing user, the links kept by ListUtil.retain become the last-time list,
            // the current links replace the data list, and the record is written back.
            List<HomeRepository.ImageLink> storedLinks = userInfo.getDataList();
            List<HomeRepository.ImageLink> currentLinks = HomeRepository.getInstance().getLatestLinks();
            List<HomeRepository.ImageLink> keptLinks = new ArrayList<>();

            // keptLinks stays empty if either list is null or retain returns nothing. In that
            // case the stored last-time list is kept as it was, not cleared.
            if (storedLinks != null && currentLinks != null) {
                keptLinks = ListUtil.retain(storedLinks, currentLinks);
            }

            if (keptLinks.size() > 0) {
                userInfo.setLastTimeImageUrls(keptLinks);
            }

            // Set only after the retain step, because retain reads the stored list before it is
            // replaced here.
            userInfo.setDataList(currentLinks);

            UserInfoRepository.updateUserInfo(userInfo, activity);

            Log.i("救命", "来了么");
        }
    }
}
