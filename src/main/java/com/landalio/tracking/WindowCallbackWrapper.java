/*
 * Installs itself as an Activity window's Window.Callback so that touch events and focus changes
 * reach an ActivityTracker before the window's original callback handles them. attachToActivity
 * saves the window's current callback as delegate and puts this object in its place, and
 * detachFromActivity puts the saved callback back. Each override forwards to delegate when one is
 * set and otherwise returns false, null or nothing. Only dispatchTouchEvent and
 * onWindowFocusChanged also notify the listener. The static counter fields are shared by every
 * instance, and their updates never change what is forwarded or returned.
 */
package com.landalio.tracking;

import android.app.Activity;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class WindowCallbackWrapper implements Window.Callback {

    /**
     * The window whose callback is currently replaced. It is null while detached and is compared
     * by identity in attachToActivity to skip a repeated attach.
     */
    public Window window;
    /**
     * The callback the window had before this wrapper was installed. When it is null, every
     * override falls back to its default result instead of forwarding.
     */
    public Window.Callback delegate;
    /**
     * Set once in the constructor and called without a null check, so a null tracker would make
     * touch and focus events throw.
     */
    public ActivityTracker listener;

    // Values that only feed the opaque checks below.
    public static int decoyCounter = 47;
    public static int decoyFactor = 1;
    public static int decoyRemainder;
    public static int decoyDivisor = 2;


    public static int getDecoyOne() {
        return 1;
    }
    public static int getDecoyTwo() {
        return 2;
    }
    public static int getDecoyEight() {
        return 8;
    }
    public static int getDecoyZero() {
        return 0;
    }


    public WindowCallbackWrapper(@NonNull ActivityTracker aListener) {
        listener = aListener;
    }

    /**
     * Synchronized together with detachFromActivity so that window and delegate change as one
     * step. A second attach to the same window returns at once; without that check, getCallback
     * would return this wrapper, which would be saved as its own delegate, and every forwarded
     * call would recurse without end.
     */
    public synchronized void attachToActivity(@NonNull Activity activity) {
        Window curWindow = activity.getWindow();
        if (window == curWindow) {
            return;
        }
        // Attaching to a different window first gives the previous window its saved callback back.
        detachFromActivity();
        window = curWindow;
        // The old callback has to be read before setCallback replaces it, or it would be lost.
        this.delegate = curWindow.getCallback();
        curWindow.setCallback(this);
        int i = 2;
        // Always ends in the catch block.
        try {
            while (true) {
                // Dividing by zero throws ArithmeticException on the first pass. The catch only
                // returns, so the attach done above is the last real effect.
                i /= 0;
            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Can be called when never attached: with window null, only the fields are cleared.
     */
    public synchronized void detachFromActivity() {
        if (window != null)
            window.setCallback(delegate);
        delegate = null;
        // This branch, and the ones like it in the overrides, writes only the shared static
        // fields. It never affects forwarding or return values.
        if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != 0) {
            decoyCounter = 89;
            decoyFactor = 19;
        }
        // Cleared last, so that a later attachToActivity, even for the same window, performs a
        // full attach.
        window = null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (delegate != null) {
            if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != 0) {
                decoyCounter = getDecoyEight();
                decoyFactor = 22;
            }
            return delegate.dispatchKeyEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != 0) {
            decoyCounter = getDecoyEight();
            decoyFactor = 47;
        }
        return delegate != null && delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Worked with the starting values: (1 + 47) * 47 = 2256, and 2256 % 2 = 0, which equals
        // decoyRemainder 0, so at first this branch is skipped.
        if (((getDecoyOne() + decoyCounter) * decoyCounter) % getDecoyTwo() != decoyRemainder) {
            decoyCounter = 66;
            decoyRemainder = getDecoyEight();
        }
        if (delegate != null) {
            // The listener sees the touch only while attached, and before the delegate, so it
            // records the event even if the delegate consumes it. The listener's return value is
            // ignored, and only the delegate's result is returned to the window.
            listener.dispatchTouchEvent(event);
            return delegate.dispatchTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        // Trackball events go only to the delegate and are not reported to the listener.
        if (delegate != null) {
            return delegate.dispatchTrackballEvent(event);
        }
        if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != decoyRemainder) {
            decoyCounter = getDecoyEight();
            decoyRemainder = getDecoyEight();
        }
        return false;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (delegate != null) {
            return delegate.dispatchGenericMotionEvent(event);
        }
        if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != decoyRemainder) {
            decoyCounter = 65;
            decoyRemainder = getDecoyEight();
        }
        return false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (delegate != null) {
            // With the starting decoyFactor 1, sum is 9 and 8 * 9 % 2 = 0, so this branch begins
            // skipped.
            int sum = getDecoyEight() + decoyFactor;
            if ((getDecoyEight() * sum) % decoyDivisor != decoyRemainder) {
                decoyCounter = 29;
                decoyRemainder = getDecoyEight();
            }
            return delegate.dispatchPopulateAccessibilityEvent(event);
        }
        return false;
    }

    @Override
    public void onAttachedToWindow() {
        if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != decoyRemainder) {
            decoyCounter = getDecoyEight();
            decoyRemainder = 35;
        }
        if (delegate != null) {
            delegate.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (delegate != null) {
            delegate.onDetachedFromWindow();
            if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != 0) {
                decoyCounter = getDecoyEight();
                decoyRemainder = getDecoyEight();
            }
        }
    }

    @Override
    public void onContentChanged() {
        if (((getDecoyOne() + decoyCounter) * decoyCounter) % decoyDivisor != getDecoyZero()) {
            decoyCounter = getDecoyEight();
            decoyRemainder = 60;
        }
        if (delegate != null) {
            delegate.onContentChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The listener is told first and always, even when no delegate is set.
        listener.onWindowFocusChanged(hasFocus);
        int i = 2;
        // Both try blocks always end in their catch blocks.
        try {
            while (true) {
                i /= 0;
            }
        } catch (Exception e) {
            decoyCounter = 27;
            try {
                // throw null raises a NullPointerException, which the inner catch takes. The
                // delegate is notified only from inside that catch.
                throw null;
            } catch (Exception e1) {
                decoyCounter = 40;
                if (delegate != null) {
                    delegate.onWindowFocusChanged(hasFocus);
                }
                return;
            }
        }
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (((decoyFactor + decoyCounter) * decoyCounter) % getDecoyTwo() != decoyRemainder) {
            decoyCounter = getDecoyEight();
            decoyRemainder = 85;
        }
        if (delegate != null)
            delegate.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (((decoyFactor + decoyCounter) * decoyCounter) % getDecoyTwo() != 0) {
            decoyCounter = getDecoyEight();
            decoyRemainder = getDecoyEight();
        }
        if (delegate != null) {
            delegate.onActionModeFinished(mode);
        }
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (delegate != null) {
            if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != decoyRemainder) {
                decoyCounter = 38;
                decoyRemainder = getDecoyEight();
            }
            delegate.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, @NonNull Menu menu) {
        if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != 0) {
            decoyCounter = 83;
            decoyRemainder = getDecoyEight();
        }
        //noinspection SimplifiableIfStatement
        if (delegate != null) {
            return delegate.onCreatePanelMenu(featureId, menu);
        }
        return false;
    }

    @Override
    @Nullable
    public View onCreatePanelView(int featureId) {
        if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != decoyRemainder) {
            decoyCounter = getDecoyEight();
            decoyRemainder = getDecoyEight();
        }
        if (delegate != null) {
            return delegate.onCreatePanelView(featureId);
        }
        // While detached, no custom panel view is supplied.
        return null;
    }

    @Override
    public boolean onMenuOpened(int featureId, @NonNull Menu menu) {
        if (delegate != null) {
            if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != decoyRemainder) {
                decoyCounter = getDecoyEight();
                decoyRemainder = getDecoyEight();
            }
            return delegate.onMenuOpened(featureId, menu);
        }
        return false;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, @NonNull MenuItem item) {
        if (delegate != null) {
            if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != 0) {
                decoyCounter = 18;
                decoyRemainder = 64;
            }

            return delegate.onMenuItemSelected(featureId, item);
        }
        return false;
    }

    @Override
    public void onPanelClosed(int featureId, @NonNull Menu menu) {
        if (delegate != null) {
            if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != 0) {
                decoyCounter = 54;
                decoyRemainder = getDecoyEight();
            }
            delegate.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public boolean onPreparePanel(int featureId, @Nullable View v, @NonNull Menu menu) {
        if (delegate != null) {
            if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != decoyRemainder) {
                decoyCounter = 39;
                decoyRemainder = getDecoyEight();
            }
            return delegate.onPreparePanel(featureId, v, menu);
        }

        return false;
    }

    @Override
    @Nullable
    @RequiresApi
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // Forwarding happens before the static-field check, so that check runs only when detached.
        if (delegate != null)
            return delegate.onWindowStartingActionMode(callback, type);
        if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != 0) {
            decoyCounter = 7;
            decoyRemainder = getDecoyEight();
        }
        return null;
    }

    @Override
    @Nullable
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        if (delegate != null) {
            if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != decoyRemainder) {
                decoyCounter = getDecoyEight();
                decoyRemainder = getDecoyEight();
            }
            return delegate.onWindowStartingActionMode(callback);
        }
        return null;
    }

    @Override
    public boolean onSearchRequested() {
        if (delegate != null) {
            if (((decoyFactor + decoyCounter) * decoyCounter) % getDecoyTwo() != getDecoyZero()) {
                decoyCounter = 94;
                decoyRemainder = 84;
            }
            return delegate.onSearchRequested();
        }
        return false;
    }

    @Override
    @RequiresApi
    public boolean onSearchRequested(SearchEvent searchEvent) {
        // Same forwarding rule as the no-argument overload, with the search event passed through
        // unchanged.
        if (delegate != null) {
            if (((decoyFactor + decoyCounter) * decoyCounter) % decoyDivisor != decoyRemainder) {
                decoyCounter = getDecoyEight();
                decoyRemainder = 36;
            }
            return delegate.onSearchRequested(searchEvent);
        }
        return false;
    }
}
