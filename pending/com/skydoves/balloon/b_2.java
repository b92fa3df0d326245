/*
 * Holds mutable settings whose defaults are set in the constructor and later changed through short
 * setter methods. Several defaults come from the system display metrics: b is the screen width in
 * pixels, and u and G are 5 dp and 2 dp turned into pixels with TypedValue.applyDimension. The
 * layout direction of the given context's configuration fixes T and U once, at construction. The
 * width and height setters accept Integer.MIN_VALUE as a sentinel alongside positive values.
 */
package com.skydoves.balloon;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.compose.ui.graphics.vector.e0_2;
import androidx.lifecycle.w_2;

import com.skydoves.balloon.overlay.BalloonOverlayAnimation;

import intrinsics.NullChecks;

public final class b_2 {
    public boolean I;
    public w_2 L;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
    public float s;
    public Drawable z;
    public final Context Y;
    public int a;
    public final int b;
    public int c;
    public final boolean k;
    public final int l;
    public int m;
    public float n;
    public ArrowPositionRules o;
    public final ArrowOrientationRules p;
    public ArrowOrientation q;
    public final float r;
    public int t;
    public float u;
    public CharSequence v;
    public int w;
    public float x;
    public int y;
    public IconGravity A;
    public int B;
    public int C;
    public final int D;
    public final int E;
    public final float F;
    public float G;
    public boolean H;
    public final boolean J;
    public long K;
    public final int M;
    public final int N;
    public BalloonAnimation O;
    public final BalloonOverlayAnimation P;
    public final long Q;
    public final BalloonHighlightAnimation R;
    public final int S;
    public final boolean T;
    public final int U;
    public boolean V;
    public final boolean W;
    public final boolean X;

    public b_2(Context context) {
        NullChecks.checkParameterNotNull(context, "context");
        this.Y = context;
        // a and c start at Integer.MIN_VALUE, the one non-positive value that f and c also accept.
        this.a = Integer.MIN_VALUE;
        Resources widthResources = Resources.getSystem();
        NullChecks.checkValueNotNull(widthResources, "Resources.getSystem()");
        int widthPixels = widthResources.getDisplayMetrics().widthPixels;
        Resources heightResources = Resources.getSystem();
        NullChecks.checkValueNotNull(heightResources, "Resources.getSystem()");
        int heightPixels = heightResources.getDisplayMetrics().heightPixels;
        // Only the x coordinate, the system display width in pixels, is kept, and it comes from
        // Resources.getSystem() rather than from the passed context.
        this.b = new Point(widthPixels, heightPixels).x;
        this.c = Integer.MIN_VALUE;
        this.k = true;
        this.l = Integer.MIN_VALUE;
        this.m = e0_2.e("Resources.getSystem()", 1, 12);
        this.n = 0.5F;
        this.o = ArrowPositionRules.ALIGN_BALLOON;
        this.p = ArrowOrientationRules.ALIGN_ANCHOR;
        this.q = ArrowOrientation.BOTTOM;
        this.r = 2.5F;
        this.t = -16777216;
        Resources cornerResources = Resources.getSystem();
        NullChecks.checkValueNotNull(cornerResources, "Resources.getSystem()");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result scales with density: 5 dp becomes
        // 10 px at a density of 2.0.
        this.u = TypedValue.applyDimension(1, 5.0F, cornerResources.getDisplayMetrics());
        this.v = "";
        int rtlDirection = -1;
        this.w = -1;
        this.x = 12.0F;
        this.y = 17;
        this.A = IconGravity.START;
        float iconSize = 28;
        this.B = e0_2.e("Resources.getSystem()", 1, iconSize);
        this.C = e0_2.e("Resources.getSystem()", 1, iconSize);
        this.D = e0_2.e("Resources.getSystem()", 1, 8);
        this.E = Integer.MIN_VALUE;
        this.F = 1.0F;
        Resources elevationResources = Resources.getSystem();
        NullChecks.checkValueNotNull(elevationResources, "Resources.getSystem()");
        // G defaults to 2 dp in pixels, computed the same way as u.
        this.G = TypedValue.applyDimension(1, 2.0F, elevationResources.getDisplayMetrics());
        this.H = true;
        this.J = true;
        this.K = -1L;
        this.M = Integer.MIN_VALUE;
        this.N = Integer.MIN_VALUE;
        this.O = BalloonAnimation.FADE;
        this.P = BalloonOverlayAnimation.FADE;
        this.Q = 500L;
        this.R = BalloonHighlightAnimation.NONE;
        this.S = Integer.MIN_VALUE;
        Resources resources = context.getResources();
        NullChecks.checkValueNotNull(resources, "context.resources");
        Configuration configuration = resources.getConfiguration();
        NullChecks.checkValueNotNull(configuration, "context.resources.configuration");
        boolean isRtl;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL; any other value counts as
        // left-to-right.
        if (configuration.getLayoutDirection() == 1) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        this.T = isRtl;
        // U is 1 for left-to-right layouts and -1 for right-to-left ones.
        this.U = !isRtl ? 1 : rtlDirection;
        this.V = true;
        this.W = true;
        this.X = true;
    }

    public final void a(int value) {
        this.s = e0_2.e("Resources.getSystem()", 1, value);
    }

    public final void b() {
        this.m = e0_2.e("Resources.getSystem()", 1, 10);
    }

    /**
     * Rejects zero and negative heights with IllegalArgumentException, except Integer.MIN_VALUE,
     * which is passed on to e0_2.e. For example, c(0) and c(-5) throw, while c(Integer.MIN_VALUE)
     * does not.
     */
    public final void c(int height) {
        boolean valid = true;
        if (height <= 0) {
            if (height != Integer.MIN_VALUE) {
                valid = false;
            }

            if (!valid) {
                throw new IllegalArgumentException("The height of the balloon must bigger than zero.".toString());
            }
        }

        this.c = e0_2.e("Resources.getSystem()", 1, height);
    }

    /**
     * Stores the same converted margin in both i and h, so one call sets the pair together.
     */
    public final void d(int margin) {
        float value = margin;
        this.i = e0_2.e("Resources.getSystem()", 1, value);
        this.h = e0_2.e("Resources.getSystem()", 1, value);
    }

    /**
     * Reads a dimension resource in pixels and divides it by scaledDensity to store x in sp. A 24
     * px dimension with a scaledDensity of 2.0 gives x = 12. An unknown resource id makes
     * getDimension throw Resources.NotFoundException.
     */
    public final void e(int resource) {
        Context context = this.Y;
        NullChecks.checkParameterNotNull(context, "$this$dimen");
        float textPixel = context.getResources().getDimension(resource);
        Resources resources = context.getResources();
        NullChecks.checkValueNotNull(resources, "resources");
        this.x = textPixel / resources.getDisplayMetrics().scaledDensity;
    }

    /**
     * Applies the same rule as c: a width of 0 or below throws unless it is Integer.MIN_VALUE.
     */
    public final void f(int width) {
        boolean valid = true;
        if (width <= 0) {
            if (width != Integer.MIN_VALUE) {
                valid = false;
            }

            if (!valid) {
                throw new IllegalArgumentException("The width of the balloon must bigger than zero.".toString());
            }
        }

        this.a = e0_2.e("Resources.getSystem()", 1, width);
    }
}
