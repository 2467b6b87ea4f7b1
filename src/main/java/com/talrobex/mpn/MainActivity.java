/*
 * Main launcher screen that shows the apps inside the virtual environment in a paged grid and
 * sends each tap through an upgrade, update, install or launch decision, with a spinning status
 * tip while that runs. onCreate can show startup dialogs: a first-run notice or an update prompt,
 * never both, plus possibly a rating prompt. Permissions gate initAfterPermission, which registers
 * with AppManager so that onAppsLoaded keeps the pager current. onResume restores banners and ads
 * unless an upgrade is pending, and replays a launch requested by a shortcut intent. Helper
 * listener classes in this package reach back through the package-private fields and static
 * methods here.
 */
package com.talrobex.mpn;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appnext.banners.BannerView;
import com.lody.virtual.client.core.VirtualCore;
import com.talrobex.framework.utils.DensityUtils;
import com.talrobex.framework.utils.PackageUtils;
import com.talrobex.framework.utils.log.LogUtil;
import com.talrobex.mpn.ad.AdManager;
import com.talrobex.mpn.ad.NativeAdItem;
import com.talrobex.mpn.application.SuperBoostApplication;
import com.talrobex.mpn.base.BaseActivity;
import com.talrobex.mpn.core.AppManager;
import com.talrobex.mpn.core.PrefsManager;
import com.talrobex.mpn.core.WorkerPool;
import com.talrobex.mpn.dualspace.adapter.LauncherPagerAdapter;
import com.talrobex.mpn.dualspace.custom.AppListDialog;
import com.talrobex.mpn.dualspace.custom.DragLayout;
import com.talrobex.mpn.dualspace.custom.IndicatorTransformer;
import com.talrobex.mpn.dualspace.custom.PageIndicaor;
import com.talrobex.mpn.dualspace.model.AppItem;
import com.talrobex.mpn.event.AppEventBus;
import com.talrobex.mpn.permission.PermissionUtils;
import com.talrobex.mpn.virtual.PluginManager;
import com.talrobex.mpn.startup.StartupHelper;
import com.talrobex.mpn.ui.ConfirmDialog;
import com.talrobex.mpn.ui.DragGridView;
import com.talrobex.mpn.ui.InstallDialog;
import com.talrobex.mpn.ui.PraiseDialog;
import com.talrobex.mpn.update.UpdateChecker;
import com.talrobex.mpn.util.CpuUtils;
import com.talrobex.mpn.util.inject.ViewInject;
import com.talrobex.mpn.util.stat.Analytics;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity implements AppManager.AppListListener {

    @ViewInject(id = R.id.frame_root)
    DragLayout dragLayout;

    @ViewInject(id = R.id.view_pager)
    ViewPager viewPager;

    @ViewInject(id = R.id.indicator)
    PageIndicaor indicator;

    @ViewInject(id = R.id.rl_del_view)
    View delView;

    @ViewInject(id = R.id.iv_delete)
    ImageView deleteIcon;

    @ViewInject(id = R.id.iv_shortcut)
    ImageView shortcutIcon;

    @ViewInject(id = R.id.ll_open_tips)
    View openTipsLayout;

    @ViewInject(id = R.id.iv_circle)
    ImageView circleIcon;

    @ViewInject(id = R.id.tv_open_tips)
    TextView openTipsText;

    @ViewInject(id = R.id.ll_main_content)
    View mainContent;

    @ViewInject(id = R.id.iv_addflag_guide_top)
    View addFlagGuideTop;

    @ViewInject(id = R.id.rl_addflag_guide_bottom)
    View addFlagGuideBottom;

    @ViewInject(id = R.id.rl_add_flag_guide_tips)
    View addFlagGuideTips;

    @ViewInject(id = R.id.appnext_banner)
    BannerView appnextBanner;

    @ViewInject(id = R.id.fl_native_banner_container)
    FrameLayout nativeBannerContainer;

    @ViewInject(id = R.id.dots_more)
    private ImageView moreDots;

    @ViewInject(id = R.id.iv_main_native_ad_arrow)
    ImageView mainNativeAdArrow;

    @ViewInject(id = R.id.fl_native_arrow_container)
    FrameLayout nativeArrowContainer;

    @ViewInject(id = R.id.fl_native_banner_drag)
    FrameLayout nativeBannerDrag;

    /** 是否正在启动虚拟应用 */
    boolean launching = false;

    /**
     * Fetched again on each resume when native ads are allowed; type 2 is drawn in the draggable
     * banner container and type 3 in the banner view, and other types are ignored.
     */
    private NativeAdItem nativeAd;

    private AdapterView.OnItemClickListener pagerItemClickListener = new PagerItemClickListener(this);
    /**
     * Both listeners are shared by every grid page through the pager adapter, and the drag handler
     * keeps this activity so its install callbacks can reach the status tip views.
     */
    private DragGridView.DragEventListener gridDragListener = new GridDragHandler(this);

    LauncherPagerAdapter pagerAdapter;

    ConfirmDialog updateDialog;
    ConfirmDialog noticeDialog;
    PraiseDialog praiseDialog;
    InstallDialog installDialog;
    /**
     * This dialog serves both as the list of addable apps and as the target of install progress
     * messages from AppManager.
     */
    AppListDialog progressDialog;

    /**
     * Set when the first-run notice opens, so the update dialog does not open over it in the same
     * onCreate.
     */
    private boolean skipUpdate = false;
    /**
     * Makes initAfterPermission run its work once per instance; onPause also uses it to skip
     * saving before any apps were loaded.
     */
    private boolean initialized = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that it applies to the window being
        // created.
        setTheme(R.style.AppTheme_Main);
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content, or the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        pagerAdapter = new LauncherPagerAdapter(this);
        pagerAdapter.setDragEventListener(gridDragListener);
        pagerAdapter.setOnItemClickListener(pagerItemClickListener);
        viewPager.setAdapter(pagerAdapter);
        indicator.newBuilder().setTransformer(IndicatorTransformer.class).attach(viewPager);

        moreDots.setOnClickListener(new MoreMenuClickListener(this));

        // A launch from a shortcut skips every startup dialog, so onResume can open the requested
        // app straight away.
        if (!getIntent().getBooleanExtra("from_shortcut", false)) {
            // The notice shows only below API 23 and only once, because its flag is stored before
            // the dialog opens.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (!PrefsManager.isNoticeShown()) {
                    PrefsManager.setNoticeShown();
                    // The content stays hidden while a dialog is up, and each dialog's button and
                    // back-key listeners make it visible again.
                    mainContent.setVisibility(View.GONE);
                    if (noticeDialog == null) {
                        noticeDialog = new ConfirmDialog(this, 1);
                        noticeDialog.setOkListener(new ShowContentClickListener(this));
                        noticeDialog.setOnKeyListener(new ShowContentKeyListener(this));
                    }
                    if (!noticeDialog.isShowing()) {
                        noticeDialog.show();
                    }
                    skipUpdate = true;
                    PrefsManager.setDialogShowing(true);
                }
            }
            if (!skipUpdate) {
                if (UpdateChecker.getInstance().shouldUpdate()) {
                    mainContent.setVisibility(View.GONE);
                    if (updateDialog == null) {
                        updateDialog = new ConfirmDialog(this, 0);
                        updateDialog.setCancelListener(new UpdateDialogCancelListener(this));
                        updateDialog.setOkListener(new UpdateDialogOkListener(this));
                        updateDialog.setOnKeyListener(new UpdateDialogKeyListener(this));
                    }
                    if (!updateDialog.isShowing()) {
                        updateDialog.show();
                    }
                    Analytics.getInstance().logEvent("update_dlg", "show", false);
                    PrefsManager.markUpdateDialogShown();
                    PrefsManager.setDialogShowing(true);
                }
            }

            // The rating prompt needs at least 10 launches, an elapsed cooldown, no premium
            // status, the store app installed and no earlier rating. For example, with a 3-day
            // interval the cooldown is 259,200,000 ms, so a prompt last shown 2 days ago
            // (172,800,000 ms) is not shown again.
            boolean praiseFlag = false;
            if (PrefsManager.getLaunchCount() >= 10) {
                long praiseLastTime = PrefsManager.getLastPraiseTime();
                int interval = PrefsManager.getPraiseIntervalDays();
                long cooldown = TimeUnit.DAYS.toMillis(interval);
                long current = System.currentTimeMillis();
                if (current - praiseLastTime >= cooldown) {
                    if (!PrefsManager.isPremium() && PackageUtils.isInstalled("com.android.vending")) {
                        if (!PrefsManager.isPraiseDone()) {
                            praiseFlag = true;
                        }
                    }
                }
            }
            // The rating dialog does not check skipUpdate, so it can open on top of the notice or
            // the update dialog.
            if (praiseFlag) {
                PrefsManager.setDialogShowing(true);
                praiseDialog = new PraiseDialog(this);
                praiseDialog.setListener(new PraiseDialogListener(this));
                Analytics.getInstance().logEvent("five_star_praise", "five_star_praise_show", false);
                PrefsManager.markPraiseShown();
                praiseDialog.show();
            }
        }

        // Runs on every create, including shortcut launches that skip the dialogs.
        StartupHelper.start();
        requestPermissions();
        if (AdManager.shouldPreloadAd()) {
            AdManager.getInstance().preloadAd(this);
        }
    }

    /**
     * From API 23, PermissionUtils.request returns true when the permissions are already granted,
     * and the activity then initialises at once; otherwise MainPermissionCallback later
     * initialises or ends the process. Below API 23 permissions come with the install, so
     * initialisation is direct.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final boolean pass = PermissionUtils.request(this,
                    PermissionUtils.requiredPermissions.toArray(new String[PermissionUtils.requiredPermissions.size()]),
                    new MainPermissionCallback(this));
            if (pass) {
                initAfterPermission();
            }
        } else {
            initAfterPermission();
        }
    }

    /**
     * Posts a refresh task, registers for list changes, then pushes the cached list right away so
     * the grid is filled before the refresh finishes. Repeated calls from onNewIntent do nothing
     * once the flag is set.
     */
    final void initAfterPermission() {
        if (!initialized) {
            AppEventBus.getInstance().post(new AppManager.AppRefreshTask());
            AppManager.getInstance().addListener(this);
            onAppsLoaded(AppManager.getInstance().getApps());
            initialized = true;
        }
    }

    /**
     * Used when a launch starts. INVISIBLE keeps the banner's layout space, while GONE removes the
     * draggable container from the layout.
     */
    final void hideBanners() {
        appnextBanner.setVisibility(View.INVISIBLE);
        nativeBannerDrag.setVisibility(View.GONE);
    }

    /**
     * Posting to the guide view runs AddFlagGuideRunnable on a later main-thread pass instead of
     * inside the caller.
     */
    final void postAddFlagGuide() {
        addFlagGuideTips.post(new AddFlagGuideRunnable(this));
    }

    /**
     * Refreshes the grid from the cached list when the user comes back; the adapter check skips
     * this if onCreate has not yet built it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (pagerAdapter != null) {
            onAppsLoaded(AppManager.getInstance().getApps());
        }
    }

    /**
     * setIntent makes the new extras visible to getIntent in the onResume that follows, so a
     * second shortcut tap on a running activity still launches its app.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        requestPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.mainActivityVisible = true;
        // While a 64-bit upgrade is pending, the status tip, the launching flag and the hidden
        // banners are left as they are, so the upgrade's progress stays on screen.
        if (!pendingInstall) {
            launching = false;
            hideOpenTips();
            appnextBanner.setVisibility(View.VISIBLE);
            nativeBannerDrag.setVisibility(View.VISIBLE);
            // Native ads are shown only when ads are not disabled, the user is not premium and the
            // native-ad preference is on.
            if (!AdManager.isAdDisabled() && !PrefsManager.isPremium() && PrefsManager.isNativeAdEnabled()) {
                nativeAd = AdManager.getInstance().getNativeAd();
                if (nativeAd != null) {
                    switch (nativeAd.getType()) {
                        case 2:
                            dragLayout.setDragListener(new BannerDragListener(this));
                            AdManager.getInstance().showNativeBanner(this, nativeBannerContainer, new MainNativeAdListener(this));
                            break;
                        case 3:
                            nativeAd.showBanner(appnextBanner);
                            break;
                    }
                }
            }
        }

        // getIntent returns the activity's stored intent, so clearing the extra first keeps later
        // resumes from launching the same app again, even when the lookup below throws.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                boolean fromShortCut = intent.getBooleanExtra("from_shortcut", false);
                if (fromShortCut) {
                    intent.putExtra("from_shortcut", false);
                    Intent target = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                    // Only packages installed in the virtual environment are launched.
                    // getPackageInfo queries the host package manager and throws
                    // NameNotFoundException when the host lacks the package, which the catch below
                    // absorbs.
                    if (target != null && VirtualCore.get().isAppInstalled(target.getPackage())) {
                        PackageInfo packageInfo = SuperBoostApplication.getInstance().getPackageManager()
                                .getPackageInfo(target.getPackage(), 0);
                        AppItem appItem = new AppItem(packageInfo, true);
                        launching = true;
                        hideBanners();
                        handleAppClick(appItem);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdManager.getInstance().onActivityResume(this);

        // The warning repeats on every resume of an x86 device.
        if (CpuUtils.isX86()) {
            Toast.makeText(this, R.string.x86_unsupport, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.mainActivityVisible = false;
        // Before initialisation AppManager has nothing loaded for this screen, so cancelling and
        // saving are skipped.
        if (initialized) {
            AppManager.getInstance().cancelTasks();
            AppManager.getInstance().saveState();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (appnextBanner != null) {
            appnextBanner.destroy();
        }
        // Unregistering stops AppManager from calling into this destroyed activity, and the
        // dialog-showing flag is cleared for the next start.
        AppManager.getInstance().removeListener(this);
        PrefsManager.setDialogShowing(false);
        // Dismissing before super.onDestroy keeps the windows from outliving the activity.
        if (installDialog != null && installDialog.isShowing()) {
            installDialog.dismiss();
            installDialog = null;
        }
        // The install dialog is dismissed and cleared above; these dialogs are dismissed only
        // while showing and stay referenced.
        for (Dialog dialog : new Dialog[] {noticeDialog, updateDialog, praiseDialog, progressDialog}) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        super.onDestroy();
    }

    /**
     * Called from initAfterPermission, from onRestart and by AppManager. When the guide is visible
     * it is posted again so that it follows the new grid.
     */
    @Override
    public final void onAppsLoaded(List data) {
        pagerAdapter.setApps(data);
        indicator.refresh();
        if (addFlagGuideTips.getVisibility() == View.VISIBLE) {
            postAddFlagGuide();
        }
    }

    @Override
    public final void onInstallProgress(String message) {
        // Progress messages that arrive while the dialog is closed are dropped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.updateProgress(message);
        }
    }

    @Override
    public final void dismissInstallDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("onActivityResult(" + requestCode + "," + resultCode + "," + data);
        super.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Set when a 64-bit upgrade starts in the background; while it is true, onResume keeps the
     * upgrade's status tip.
     */
    boolean pendingInstall = false;

    int[] startLocation = new int[2];
    int[] endLocation = new int[2];
    /**
     * One full turn around the view centre every 1000 ms, repeated endlessly at constant
     * speed.
     */
    static Animation createRotateAnimation() {
        Animation rotateAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(1000);
        rotateAnim.setRepeatMode(Animation.RESTART);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setInterpolator(new LinearInterpolator());
        return rotateAnim;
    }

    /**
     * The rotation starts only when none is attached, so repeated calls keep one steady spin
     * instead of restarting it.
     */
    private void showUpdatingTip(String name) {
        openTipsLayout.setVisibility(View.VISIBLE);
        String text = String.format(getString(R.string.update_app), name);
        openTipsText.setText(text);
        if (circleIcon.getAnimation() == null) {
            circleIcon.startAnimation(createRotateAnimation());
        }
    }

    /**
     * The percentage is appended only when progress is non-empty: name "Chat" with progress "42"
     * gives the formatted update text plus " 42%", while "" adds nothing.
     */
    final void showUpdatingProgress(String name, String progress) {
        openTipsLayout.setVisibility(View.VISIBLE);
        String text = String.format(getString(R.string.update_app), name);
        String percent = "";
        if (!TextUtils.isEmpty(progress)) {
            percent += " ";
            percent += progress;
            percent += "%";
        }
        openTipsText.setText(text + percent);
        if (circleIcon.getAnimation() == null) {
            circleIcon.startAnimation(createRotateAnimation());
        }
    }

    /**
     * Clearing the animation matters because the show methods start a rotation only when
     * getAnimation() is null.
     */
    final void hideOpenTips() {
        if (circleIcon != null) {
            circleIcon.clearAnimation();
        }
        if (openTipsLayout != null) {
            openTipsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in a fixed order. A needed 64-bit upgrade runs on a worker thread; otherwise an
     * outdated virtual copy is reinstalled from the item's APK path with UpdateAppCallback;
     * otherwise the app is opened or installed.
     */
    private void handleAppClick(AppItem item) {
        if (PluginManager.getInstance().needs64BitUpgrade(item.packageInfo.packageName)) {
            pendingInstall = true;
            showUpdatingProgress(item.appName, "");
            WorkerPool.getInstance().execute(new UpgradeAppTask(this, item));
        } else {
            if (PluginManager.getInstance().isVirtualOutdated(item.packageInfo.packageName)) {
                Analytics.getInstance().logEvent("main_click", "app_item_update", false);
                showUpdatingTip(item.appName);
                PluginManager.getInstance().installWithFlags(item.getApkPath(), true, new UpdateAppCallback(this, item));
            } else {
                openOrInstallApp(item);
            }
        }
    }

    private void openOrInstallApp(AppItem currentItem) {
        // A null item ends the launch attempt and resets launching, so later taps are not blocked.
        if (currentItem == null) {
            launching = false;
            return;
        }
        // When the 64-bit engine is needed, the user is offered its install instead of a launch,
        // and launching is reset because nothing starts.
        if (PluginManager.getInstance().needs64BitEngine(currentItem.packageInfo.packageName)) {
            // 引导安装插件
            String name = currentItem.appName;
            String pkgName  = currentItem.packageInfo.packageName;
            if (installDialog == null) {
                installDialog = new InstallDialog(this);
                installDialog.setCancelListener(new InstallDialogCancelListener(this));
                installDialog.setOkListener(new InstallDialogOkListener(this));
            }
            installDialog.setPackageName(pkgName);
            installDialog.setAppName(name);
            // Showing a dialog for a finishing or destroyed activity would fail, so in that case
            // the dialog is only prepared.
            if (!isFinishing() && !isActivityDestroyed()) {
                Analytics.getInstance().logEvent("64bit_plugin", "install_dialog_show", pkgName);
                installDialog.show();
            }
            launching = false;
            return;
        }
        AdManager.getInstance().recordAppLaunch(currentItem.packageInfo.packageName, 1);
        String name = currentItem.appName;
        openTipsLayout.setVisibility(View.VISIBLE);
        String str = String.format(getString(R.string.app_start), name);
        openTipsText.setText(str);
        if (circleIcon.getAnimation() == null) {
            circleIcon.startAnimation(createRotateAnimation());
        }
        // LaunchAppCallback receives the outcome and clears or updates the tip shown just above.
        PluginManager.getInstance().installOrLaunch(currentItem.packageInfo.packageName, new LaunchAppCallback(this, currentItem));
    }

    /**
     * These static entry points let helper classes in this package call the private methods and
     * reach the views of a given activity.
     */
    static void launchApp(MainActivity activity, AppItem item) {
        activity.openOrInstallApp(item);
    }

    static void showInstallingTip(MainActivity activity, String name) {
        activity.openTipsLayout.setVisibility(View.VISIBLE);
        String text = String.format(activity.getString(R.string.app_installing), name);
        activity.openTipsText.setText(text);
        if (activity.circleIcon.getAnimation() == null) {
            activity.circleIcon.startAnimation(createRotateAnimation());
        }
    }

    static void performAppClick(MainActivity activity, AppItem item) {
        activity.handleAppClick(item);
    }

    static void notifyUpdating(MainActivity activity, String name) {
        activity.showUpdatingTip(name);
    }

    // 原生广告上方的上下跳动箭头
    static void showNativeAdArrow(MainActivity activity) {
        activity.nativeArrowContainer.setVisibility(View.VISIBLE);
        if (activity.mainNativeAdArrow.getAnimation() == null) {
            // The arrow moves 30 px vertically over 600 ms. With the default restart repeat mode,
            // each cycle snaps back to its start.
            TranslateAnimation animation = new TranslateAnimation(activity.mainNativeAdArrow.getLeft(), activity.mainNativeAdArrow.getLeft(),
                    activity.mainNativeAdArrow.getTop(), activity.mainNativeAdArrow.getTop() - 30);
            animation.setDuration(600L);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new DecelerateInterpolator());
            activity.mainNativeAdArrow.startAnimation(animation);
        }
    }

    /**
     * The dialog is built once and reused; every show clears its loading state and reloads the
     * addable apps from AppManager.
     */
    static void showAppListDialog(MainActivity activity) {
        if (activity.progressDialog == null) {
            activity.progressDialog = new AppListDialog(activity);
            activity.progressDialog.setCanceledOnTouchOutside(true);
            activity.progressDialog.setCancelable(true);
            activity.progressDialog.setListener(new AppListDialogListener(activity));
            activity.progressDialog.setOnKeyListener(new AppListDialogKeyListener(activity));
        }
        activity.progressDialog.setLoading(false);
        activity.progressDialog.setApps(AppManager.getInstance().getAddableApps());
        activity.progressDialog.show();
    }

    // 顶部删除区域从屏幕上方滑入
    static void showDelView(MainActivity activity) {
        // Starts 55 dp above its place and slides down over 400 ms, after a 200 ms delay posted on
        // a Handler for the calling thread's looper.
        TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F,
                -DensityUtils.dpToPx(activity, 55.0F), 0.0F);
        animation.setDuration(400L);
        animation.setInterpolator(new DecelerateInterpolator());
        new Handler().postDelayed(new ShowDelViewRunnable(activity, animation), 200L);
    }

    static void hideDelView(MainActivity activity) {
        // Skips views that are already GONE. fillAfter holds the view off-screen until
        // DelViewHideListener handles the end of the animation.
        if (activity.delView.getVisibility() != View.GONE) {
            TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F,
                    -DensityUtils.dpToPx(activity, 55.0F));
            animation.setDuration(400L);
            animation.setFillAfter(true);
            animation.setAnimationListener(new DelViewHideListener(activity));
            activity.delView.startAnimation(animation);
        }
    }

    static void openMarket(MainActivity activity) {
        // Any failure to start the store activity, such as the store app being absent, is caught
        // and only printed.
        try {
            Uri uri = Uri.parse("market://details?id=com.talrobex.mpn");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The delete target is tinted with the focus color while the dragged icon is over it and is
     * white otherwise; setShortcutFocused below does the same for the shortcut target.
     */
    static void setDeleteFocused(MainActivity activity, boolean focused) {
        if (focused) {
            activity.deleteIcon.setColorFilter(activity.getResources().getColor(R.color.Drag_del_focus));
        } else {
            activity.deleteIcon.setColorFilter(Color.WHITE);
        }
    }

    static void setShortcutFocused(MainActivity activity, boolean focused) {
        if (focused) {
            activity.shortcutIcon.setColorFilter(activity.getResources().getColor(R.color.Drag_del_focus));
        } else {
            activity.shortcutIcon.setColorFilter(Color.WHITE);
        }
    }
}
