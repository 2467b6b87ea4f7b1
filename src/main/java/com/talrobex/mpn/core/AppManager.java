/*
 * Keeps the apps added to the grid as a comma-joined package order in prefs, and rebuilds AppItems
 * from the host package manager on demand. Adding an app installs the package into the virtual
 * space, appends it to the order on success and posts an AppRefreshTask on the event bus; removing
 * an app does the same without an install. The instance subscribes to that bus itself. Each
 * refresh therefore loads the apps on a WorkerPool thread and passes them to registered listeners
 * on the main thread, and a generation counter drops any result overtaken by a newer refresh or by
 * cancelTasks.
 */
package com.talrobex.mpn.core;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.lody.virtual.client.core.VirtualCore;
import com.talrobex.framework.utils.ThreadUtils;
import com.talrobex.mpn.R;
import com.talrobex.mpn.application.SuperBoostApplication;
import com.talrobex.mpn.dualspace.model.AppItem;
import com.talrobex.mpn.event.AppEventBus;
import com.talrobex.mpn.virtual.PluginManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The apps added to the grid; their order lives in prefs. */
public class AppManager implements AppEventBus.Subscriber {

    public interface AppListListener {
        void onAppsLoaded(List data);

        void onInstallProgress(String message);

        void dismissInstallDialog();
    }

    /** Posted on AppEventBus: reload the grid's apps. */
    public static class AppRefreshTask {
    }

    private static final AppManager instance = new AppManager();

    static {
        // Registration happens when the class is first loaded, so the refresh handler is in place
        // before getInstance ever returns.
        AppEventBus.getInstance().register(instance);
    }

    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop is iterating.
     */
    private final CopyOnWriteArrayList<AppListListener> listeners = new CopyOnWriteArrayList<>();
    /** Bumped (on the main thread) by each reload and by cancelTasks: only the latest reports. */
    private volatile int generation;

    public static AppManager getInstance() {
        return instance;
    }

    private static List<String> order() {
        // An empty pref splits into a single empty string, which is then removed: "" gives [] and
        // "a,b" gives [a, b].
        List<String> order = new ArrayList<>(Arrays.asList(PrefsManager.getAppOrder().split(",")));
        order.remove("");
        return order;
    }

    private static PackageManager pm() {
        return SuperBoostApplication.getInstance().getPackageManager();
    }

    private static void add(List<AppItem> apps, String pkg, boolean installed) {
        try {
            // A package no longer on the host is left out silently, so the returned list can be
            // shorter than the stored order.
            apps.add(new AppItem(pm().getPackageInfo(pkg, 0), installed));
        } catch (PackageManager.NameNotFoundException e) { // not on the host
        }
    }

    /** The added apps the host still has, in order. */
    public List<AppItem> getApps() {
        List<AppItem> apps = new ArrayList<>();
        for (String pkg : order()) {
            // The installed flag tells whether the virtual space currently has the package.
            add(apps, pkg, VirtualCore.get().isAppInstalled(pkg));
        }
        return apps;
    }

    /** Launchable host apps, not this one nor those added. */
    public List<AppItem> getAddableApps() {
        // skip starts with the added packages and this app, and grows with each package taken, so
        // a package with several launcher activities appears only once.
        List<String> skip = order();
        skip.add(SuperBoostApplication.getInstance().getPackageName());
        List<AppItem> apps = new ArrayList<>();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : pm().queryIntentActivities(main, 0)) {
            String pkg = info.activityInfo.packageName;
            if (!skip.contains(pkg)) {
                skip.add(pkg);
                // Candidates are marked as not installed in the virtual space.
                add(apps, pkg, false);
            }
        }
        return apps;
    }

    /** Only an app installed into the virtual space joins the grid. */
    public void addApp(final AppItem item) {
        final String pkg = item.packageInfo.packageName;
        String text = SuperBoostApplication.getInstance().getString(R.string.app_installing, item.appName);
        // Listeners hear about progress before the install starts.
        for (AppListListener listener : listeners) {
            listener.onInstallProgress(text);
        }
        PluginManager.getInstance().installPlugin(pkg, new PluginManager.InstallListener() {
            public void onSuccess() {
                // The order is read again on completion instead of being captured earlier, so
                // changes made during the install are kept; removing and then adding moves an
                // existing entry to the end instead of duplicating it.
                List<String> order = order();
                order.remove(pkg);
                order.add(pkg);
                save(order);
                dismissInstallDialog();
            }

            public void onFailure() {
                // On failure the order is untouched and no refresh is posted.
                dismissInstallDialog();
            }
        });
    }

    private void dismissInstallDialog() {
        for (AppListListener listener : listeners) {
            listener.dismissInstallDialog();
        }
    }

    public void removeApp(AppItem item) {
        List<String> order = order();
        order.remove(item.packageInfo.packageName);
        save(order);
    }

    private void save(List<String> order) {
        // Every save posts a refresh, so the grid reloads.
        PrefsManager.setAppOrder(TextUtils.join(",", order));
        notifyAppsChanged();
    }

    public void notifyAppsChanged() {
        AppEventBus.getInstance().post(new AppRefreshTask());
    }

    /** Drops the apps gone from the host. */
    public void saveState() {
        List<String> order = new ArrayList<>();
        for (AppItem item : getApps()) {
            order.add(item.packageInfo.packageName);
        }
        // Unlike save, this writes the order without posting a refresh.
        PrefsManager.setAppOrder(TextUtils.join(",", order));
    }

    public void cancelTasks() {
        // Bumping the counter makes the check in any pending load fail, so that load's result is
        // dropped.
        generation++;
    }

    public void addListener(AppListListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(AppListListener listener) {
        listeners.remove(listener);
    }

    /** A refresh task loads the apps on the worker, reports them on the main thread. */
    @Override
    public void onEvent(Object event) {
        if (event instanceof AppRefreshTask) {
            // Each refresh takes a new generation. For example, two quick refreshes take 5 and 6;
            // when load 5 finishes after 6 has started, 5 != 6, so only load 6 reaches the
            // listeners.
            final int current = ++generation;
            WorkerPool.getInstance().execute(() -> {
                final List<AppItem> apps = getApps();
                // Listeners are called on the main thread, and the comparison also runs there,
                // after the load has finished.
                ThreadUtils.runOnMainThread(() -> {
                    if (current == generation) {
                        for (AppListListener listener : listeners) {
                            listener.onAppsLoaded(apps);
                        }
                    }
                });
            });
        }
    }
}
