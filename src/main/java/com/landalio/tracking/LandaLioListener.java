package com.landalio.tracking;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.landalio.rl.android.ILandaLioChunkConnector;
import com.landalio.rl.android.ILandaLioConnector;

import g.n0_2;

public interface LandaLioListener extends Application.ActivityLifecycleCallbacks {
    public boolean setOverlayViewGroup(@n0_2 Activity activity, @n0_2 ViewGroup overlayViewGroup);
    public boolean dismissOverlayViewGroup(@n0_2 Activity activity);
    public void registerKeyboardTarget(@n0_2 String key, boolean trimChanges, @n0_2 Activity activity);
    public void setCurrentKeyboardTarget(@n0_2 String target, @n0_2 Activity activity);
    public void clearCurrentKeyboardTarget(@n0_2 String target, @n0_2 Activity activity);
    public void keyboardTargetTextChanged(@n0_2 String key, String currentText, String prevText, @n0_2 Activity activity);
    public void startCollection(@n0_2 Activity activity);
    public void stopCollection();
    public void clearRegistrations(@n0_2 Activity activity);
    public void setConnector(@n0_2 ILandaLioConnector connector);
    public void setChunkConnector(@n0_2 ILandaLioChunkConnector connector);
    public String getData(@n0_2 Activity activity);
    public void resetData(@n0_2 Activity activity);
    public void setPageName(@n0_2 Activity activity, @n0_2 String name);
    public void setJourneyId(@n0_2 String journeyId);
    public CollectionSettings getConfig();
    public void setConfig(@n0_2 CollectionSettings config);
    public void sendData(@n0_2 Activity activity);
    public void resetCounters();
}
