package com.talrobex.mpn.core;

import com.talrobex.mpn.dualspace.model.AppItem;
import com.talrobex.mpn.event.AppEventBus;

import java.util.List;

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
    public static AppManager getInstance() { return instance; }
    public List<AppItem> getApps() { return new java.util.ArrayList<>(); }
    public List<AppItem> getAddableApps() { return new java.util.ArrayList<>(); }
    public void addApp(AppItem item) { }
    public void removeApp(AppItem item) { }
    public void notifyAppsChanged() { }
    public void saveState() { }
    public void cancelTasks() { }
    public void addListener(AppListListener listener) { }
    public void removeListener(AppListListener listener) { }
    @Override
    public void onEvent(Object event) { }
}
