package com.landalio.tracking;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.landalio.rl.android.ILandaLioChunkConnector;
import com.landalio.rl.android.ILandaLioConnector;

import androidx.annotation.NonNull;

public interface LandaLioListener extends Application.ActivityLifecycleCallbacks {
    public boolean setOverlayViewGroup(@NonNull Activity activity, @NonNull ViewGroup overlayViewGroup);
    public boolean dismissOverlayViewGroup(@NonNull Activity activity);
    public void registerKeyboardTarget(@NonNull String key, boolean trimChanges, @NonNull Activity activity);
    public void setCurrentKeyboardTarget(@NonNull String target, @NonNull Activity activity);
    public void clearCurrentKeyboardTarget(@NonNull String target, @NonNull Activity activity);
    public void keyboardTargetTextChanged(@NonNull String key, String currentText, String prevText, @NonNull Activity activity);
    public void startCollection(@NonNull Activity activity);
    public void stopCollection();
    public void clearRegistrations(@NonNull Activity activity);
    public void setConnector(@NonNull ILandaLioConnector connector);
    public void setChunkConnector(@NonNull ILandaLioChunkConnector connector);
    public String getData(@NonNull Activity activity);
    public void resetData(@NonNull Activity activity);
    public void setPageName(@NonNull Activity activity, @NonNull String name);
    public void setJourneyId(@NonNull String journeyId);
    public CollectionSettings getConfig();
    public void setConfig(@NonNull CollectionSettings config);
    public void sendData(@NonNull Activity activity);
    public void resetCounters();
}
