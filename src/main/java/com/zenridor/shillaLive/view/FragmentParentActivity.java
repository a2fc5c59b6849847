/*
 * Hosts the app's pages as fragments in R.id.root_view. onCreate gives a secondary process its own
 * WebView data directory, hides the splash layout after a delay and installs the default page.
 * showPage builds a page from a type number through createFragment and adds it, while
 * replaceFragment and closeFragment remove one. Back presses go to a registered BackPressListener
 * and fall back to the default page when none is set.
 */
package com.zenridor.shillaLive.view;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.zenridor.shillaLive.R;
import com.zenridor.shillaLive.binding.BaseSplashBinding;
import com.zenridor.shillaLive.utlis.AppUtils;
import com.zenridor.shillaLive.view.binding.StreamingFragment;
import com.zenridor.shillaLive.view.broadcastfinish.BroadcastFinishFragment;
import com.zenridor.shillaLive.view.webview.WebviewFragment;

public final class FragmentParentActivity extends BaseActivity<BaseSplashBinding> {

    /**
     * One instance for the activity's lifetime: onCreate, createFragment and the back press
     * fallback all use this same object.
     */
    private final Fragment defaultFragment = new WebviewFragment();

    public static final Companion companion = new Companion();

    private BackPressListener backPressListener;

    /**
     * Matches this process's id against the running processes and returns that process's name; any
     * exception, or no match, gives null.
     */
    private String findProcessName(Context context) {
        try {
            int procId = Process.myPid();
            AppUtils.logDebugTag("WebViewPid", "Process ID :: "+procId);

            ActivityManager activityManager = (ActivityManager) (context == null ? null : context.getSystemService(ACTIVITY_SERVICE));
            if (activityManager != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo :
                        activityManager.getRunningAppProcesses()) {
                    AppUtils.logDebugTag("WebViewPid", "RunningApp :: " + processInfo.pid +" , "+processInfo.processName );
                    if (processInfo.pid == procId) {
                        return processInfo.processName;
                    }
                }
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }
    public final void killApp(){
        finish();
        Process.killProcess(Process.myPid());
    }

    /**
     * Unlike closeFragment, pending transactions run right away, so the fragment is already
     * removed when this returns.
     */
    public final void replaceFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        getSupportFragmentManager().executePendingTransactions();
    }
    /**
     * Removes the page without waiting for the transaction, so a page may close itself while it is
     * being created.
     */
    public final void closeFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().remove(fragment).commit();
    }
    /**
     * Bit 2 of the mask drops the bundle and bit 4 drops the fragment to remove; for example, mask
     * 6 shows the page with neither.
     */
    public static void showPage$default(FragmentParentActivity fragmentParentActivity, int type, Bundle bundle, Fragment fragment, int mask, Object marker) {
        if ((mask & 2) != 0) {
            bundle = null;
        }
        if ((mask & 4) != 0) {
            fragment = null;
        }
        fragmentParentActivity.showPage(type, bundle, fragment);
    }

    private static final void hideLoadingView(FragmentParentActivity activity) {
        activity.getBinding().layoutSplash.setVisibility(View.GONE);
    }

    /**
     * Type 2 gives a new streaming page and type 3 a new broadcast-finish page; every other type
     * returns the shared default page rather than a new one.
     */
    public final Fragment createFragment(int type) {
        switch (type) {
            case 2:
                return new StreamingFragment();
            case 3:
                return new BroadcastFinishFragment();
            default:
                return defaultFragment;
        }
    }

    /**
     * The removal, the add and the show are separate commits made in that order; a null bundle
     * keeps any arguments the page already has.
     */
    public final void showPage(int type, Bundle bundle, Fragment removeFragment) {
        if(removeFragment!=null){
            getSupportFragmentManager().beginTransaction().remove(removeFragment).commit();
        }
        Fragment fragment = createFragment(type);
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.root_view,fragment).commit();
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    public interface BackPressListener{
        void onBackPressed();
    }

    public final void setBackPressListener(BackPressListener listener){
        backPressListener = listener;
    }

    /**
     * With no listener set, the default page is cast and stored as the listener, so that press and
     * all later ones go to it until setBackPressListener replaces it.
     */
    @Override
    public void onBackPressed() {
        if(backPressListener != null){
            Log.e("!!!", "Listener is not null");
            if(backPressListener!= null){
                backPressListener.onBackPressed();
            }
        }else{
            Log.e("!!!", "Listener is null");
            backPressListener = (WebviewFragment)defaultFragment;
            if(backPressListener!= null){
                backPressListener.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // From Android P, WebView data directories cannot be shared between processes, so a
        // process whose name differs from the package name gets its own suffix; any failure is
        // ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String processName = findProcessName(this);
                if (processName != null) {

                    String packageName = getPackageName();
                    AppUtils.logDebugTag("WebViewPid", "Package :: " + packageName + " , Process :: " + processName);
                    if (packageName != null && !packageName.equals(processName)) {
                        AppUtils.logDebugTag("WebViewPid", "SetDataDirectorySuffix :: " + processName);
                        WebView.setDataDirectorySuffix(processName);
                    }
                }
            } catch (Exception ignored) {
            }
        }

        // The splash layout stays visible for 1500 ms after creation and is then hidden.
        new Handler().postDelayed(() ->
                FragmentParentActivity.hideLoadingView(FragmentParentActivity.this),1500);

        // replace puts the default page in the container on every onCreate.
        getSupportFragmentManager().beginTransaction().replace(R.id.root_view, defaultFragment).commit();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_live_boradcast_root;

    }

    public static final class Companion {
        private Companion() {
        }
    }
}
