/*
 * Holds a float rectangle that keeps itself within optional constraints: an aspect ratio (aspect,
 * width over height), a minimum size that applies only with keepAspect, and clamping bounds that
 * apply when clamped is set. The RectF mutators overridden here run the base operation and then
 * applyAspect. applyAspect computes the constrained width and height and hands them to
 * resizeFromEdge, which rebuilds the rect at the origin and calls moveEdgeTo. moveEdgeTo positions
 * the rect through moveInside, where the clamping to bounds happens. Instances are drawn from the
 * shared POOL by the obtain methods and returned with recycle(); reset() restores the default
 * constraints.
 */
package app.geometry;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import ly.img.android.pesdk.backend.model.constant.RectEdge;

public final class MultiRect extends RectF implements Poolable, Resettable {
    /**
     * Shared pool whose factory, RectFactory, builds blank instances; the obtain methods acquire
     * from it and recycle() releases into it.
     */
    public static final ObjectPool<MultiRect> POOL = new ObjectPool<>(2000, new RectFactory());
    /**
     * Parcel creation reads only the four coordinates, so the new instance carries the default
     * constraints, and its applyAspect pass leaves the values as read.
     */
    public static final Parcelable.Creator<MultiRect> CREATOR = new Parcelable.Creator<MultiRect>() {
        @Override
        public final MultiRect createFromParcel(Parcel parcel) {
            MultiRect rect = new MultiRect();
            rect.readFromParcel(parcel);
            return rect;
        }

        @Override
        public final MultiRect[] newArray(int size) {
            return new MultiRect[size];
        }
    };
    /**
     * Target width divided by height; null disables the ratio branch of applyAspect.
     */
    public Double aspect = null;
    /**
     * Area the rect is kept inside; applyAspect, offset, moveInside and the clamp setters read it
     * only when clamped is true.
     */
    public final RectF bounds = new RectF();
    public boolean clamped = false;
    /**
     * In applyAspect this flag also gates minSize: without it the minimum is never applied.
     */
    public boolean keepAspect = false;
    /**
     * Float.MIN_VALUE is the smallest positive float, so by default the minimum size has no
     * practical effect.
     */
    public float minSize = Float.MIN_VALUE;
    /**
     * Link slot that the pool reads and writes through getNextPoolable and setNextPoolable.
     */
    public Poolable next = null;
    /**
     * When true, recycle() logs an error and keeps the instance out of the pool.
     */
    public boolean permanent = false;
    /**
     * Set on the first recycle() so that a second call only logs; reset() clears it.
     */
    public volatile boolean recycled = false;

    /**
     * Returns false for NaN and for either infinity; applyAspect leaves the rect untouched if any
     * coordinate fails this test.
     */
    public static boolean isFinite(float value) {
        return !Float.isNaN(value) && !Float.isInfinite(value);
    }

    public static MultiRect obtain() {
        return MultiRect.POOL.acquire();
    }

    /**
     * Because set runs applyAspect, the stored coordinates reflect whatever constraints the
     * acquired instance carries.
     */
    public static MultiRect obtainWith(float l, float t, float r, float b) {
        MultiRect result = obtain();
        result.set(l, t, r, b);
        return result;
    }

    public static MultiRect obtainWithInts(int l, int t, int r, int b) {
        return obtainWith((float) l, (float) t, (float) r, (float) b);
    }

    public static MultiRect obtainCopy(MultiRect r) {
        MultiRect result = obtain();
        result.copyFrom(r);
        return result;
    }

    public static MultiRect obtainFrom(PooledHolder holder) {
        return MultiRect.POOL.acquireInto(holder);
    }

    public static MultiRect obtainCopyFrom(PooledHolder from, MultiRect copy) {
        MultiRect result = obtainFrom(from);
        result.copyFrom(copy);
        return result;
    }

    public static MultiRect obtainPermanent() {
        MultiRect r = obtain();
        r.permanent = true;
        return r;
    }

    /**
     * Builds a rect at the origin, (0, 0, width, height), and marks it permanent, so recycle()
     * will not pool it.
     */
    public static MultiRect obtainSized(float width, float height) {
        MultiRect result = obtainWith(0.0f, 0.0f, width, height);
        result.permanent = true;
        return result;
    }

    /**
     * Calls fitInto with inside set, which gives the largest centered rect of the source's shape
     * that fits in the parent.
     */
    public static MultiRect obtainFitted(double sourceWidth, double sourceHeight, double parentWidth, double parentHeight) {
        MultiRect r = obtain();
        fitInto(r, sourceWidth, sourceHeight, parentWidth, parentHeight, true);
        return r;
    }

    /**
     * Scales the source size so that it fits inside (or covers) the parent size and centers it.
     */
    public static void fitInto(MultiRect r, double sourceWidth, double sourceHeight, double parentWidth, double parentHeight, boolean inside) {
        // Scale factors for fitting each dimension; a zero source size gives an infinite factor,
        // and when both factors are infinite the source keeps its size and is only centered.
        double scaleWidth = parentWidth / sourceWidth;
        double scaleHeight = parentHeight / sourceHeight;
        if (scaleWidth != Double.POSITIVE_INFINITY || scaleHeight != Double.POSITIVE_INFINITY) {
            // Fitting inside uses the smaller factor and covering uses the larger; when the width
            // factor wins, the width becomes the parent width. Example: a 200x100 source in a
            // 100x100 parent gives factors 0.5 and 1; inside picks width and yields 100x50, while
            // covering picks height and yields 200x100.
            if (inside == (scaleWidth <= scaleHeight)) {
                sourceHeight = (sourceHeight * parentWidth) / sourceWidth;
                sourceWidth = parentWidth;
            } else {
                sourceWidth = (sourceWidth * parentHeight) / sourceHeight;
                sourceHeight = parentHeight;
            }
        }
        double x = 0.0d;
        double centerY;
        // Centers only along the axis that does not already match the parent: the 100x50 case
        // gives (0, 25, 100, 75) and the 200x100 cover case gives (-50, 0, 150, 100).
        if (sourceWidth == parentWidth) {
            centerY = (parentHeight - sourceHeight) / 2.0d;
        } else if (sourceHeight == parentHeight) {
            centerY = 0.0d;
            x = (parentWidth - sourceWidth) / 2.0d;
        } else {
            x = (parentWidth - sourceWidth) / 2.0d;
            centerY = (parentHeight - sourceHeight) / 2.0d;
        }
        r.set((float) x, (float) centerY, (float) (x + sourceWidth), (float) (centerY + sourceHeight));
    }

    @Override
    public final Poolable getNextPoolable() {
        return this.next;
    }

    @Override
    public final void setNextPoolable(Poolable value) {
        this.next = value;
    }

    @Override
    public final void clearState() {
    }

    /**
     * Keeps the given edge, or the center when edge is null, fixed while resizing. The fields are
     * written directly instead of through set(), because set() runs applyAspect, which calls this
     * method again. Example: (10, 10, 30, 30) resized with a null edge to 40x20 is first placed at
     * (0, 0, 40, 20); moveEdgeTo then centers it on (20, 20), giving (0, 10, 40, 30).
     */
    public final void resizeFromEdge(RectEdge edge, float width, float height) {
        float oldEdgeX = edge != null ? edge.edgeX(this) : centerX();
        float oldEdgeY = edge != null ? edge.edgeY(this) : centerY();
        this.left = 0.0f;
        this.top = 0.0f;
        this.right = width;
        this.bottom = height;
        moveEdgeTo(edge, oldEdgeX, oldEdgeY);
    }

    /**
     * The comparisons are strict, so rects that only share a border do not overlap: (0, 0, 10, 10)
     * and (10, 0, 20, 10) fail the test 10 < 10.
     */
    public final boolean overlaps(MultiRect r) {
        return r.left < this.right && this.left < r.right && r.top < this.bottom && this.top < r.bottom;
    }

    /**
     * Floors the near sides and ceils the far sides so that the result encloses the original; for
     * example (1.2, 3.7, 4.1, 5.0) becomes (1, 3, 5, 5). set() then reapplies the constraints.
     */
    public final void roundOut() {
        set((int) Math.floor(this.left), (int) Math.floor(this.top), (int) Math.ceil(this.right), (int) Math.ceil(this.bottom));
    }

    /**
     * Multiplies the coordinates, so the scaling is about the origin, not the center: (10, 10, 20,
     * 20) scaled by 2 becomes (20, 20, 40, 40).
     */
    public final void scale(float scale) {
        this.top *= scale;
        this.left *= scale;
        this.right *= scale;
        this.bottom *= scale;
        applyAspect((RectEdge) null);
    }

    /**
     * super.set copies the coordinates without running applyAspect, so the source's constraints
     * are copied first and applied once at the end. The pool link and the permanent and recycled
     * flags are not copied.
     */
    public final void copyFrom(MultiRect r) {
        super.set((RectF) r);
        this.minSize = r.minSize;
        this.clamped = r.clamped;
        this.bounds.set(r.bounds);
        this.keepAspect = r.keepAspect;
        this.aspect = r.aspect;
        applyAspect((RectEdge) null);
    }

    /**
     * newWidth and newHeight are half extents around the current center, so the longer side of the
     * result equals the current shorter side. Example: a 100x60 rect centered at (50, 30) with
     * ratio 2 gets half extents 30 and 15, giving (20, 15, 80, 45); set() then applies the
     * constraints.
     */
    public final void resizeToRatio(double ratio) {
        double currentMin = (double) Math.min(width(), height());
        double centerX = (double) centerX();
        double centerY = (double) centerY();
        double newHeight;
        double newWidth;
        if (ratio > 1.0d) {
            newWidth = currentMin / 2.0d;
            newHeight = newWidth / ratio;
        } else {
            newHeight = currentMin / 2.0d;
            newWidth = ratio * newHeight;
        }
        this.set((float) (centerX - newWidth), (float) (centerY - newHeight), (float) (centerX + newWidth), (float) (centerY + newHeight));
    }

    /**
     * Each of the four clamp setters writes one side, limited to bounds only when clamped. They do
     * not run applyAspect, so they do not re-enforce the ratio or the minimum size.
     */
    public final void clampLeft(float value) {
        this.left = this.clamped ? Math.max(value, this.bounds.left) : value;
    }

    public final void clampTop(float value) {
        this.top = this.clamped ? Math.max(value, this.bounds.top) : value;
    }

    public final void clampRight(float value) {
        this.right = this.clamped ? Math.min(value, this.bounds.right) : value;
    }

    public final void clampBottom(float value) {
        this.bottom = this.clamped ? Math.min(value, this.bounds.bottom) : value;
    }

    /**
     * A permanent rect is logged with a stack trace and never released. A second recycle of the
     * same instance is also only logged, so the pool receives it at most once until reset() clears
     * the flag.
     */
    @Override
    public final void recycle() {
        String str = "IllegalState";
        if (this.permanent) {
            Log.e(str, "recycle of a permanent MultiRect is not allowed with recycle() use forcedRecycle() instead, " + Log.getStackTraceString(new Throwable()));
            return;
        }
        if (!this.recycled) {
            this.recycled = true;
            POOL.release(this);
            return;
        }
        Log.e(str, "MultiRect already recycled, " + Log.getStackTraceString(new Throwable()));
    }

    /**
     * Like the other mutators, runs applyAspect with a null edge, which keeps the center in place.
     */
    @Override
    public final void inset(float dx, float dy) {
        super.inset(dx, dy);
        applyAspect((RectEdge) null);
    }

    /**
     * Applies the aspect ratio, the minimum size and the clamping bounds, keeping the given edge in place.
     */
    public final void applyAspect(RectEdge edge) {
        // Non-finite coordinates skip all adjustments. With an aspect, the rect is first shrunk
        // along its longer side to match the ratio, then grown to minSize if keepAspect is set,
        // then limited to bounds if clamped. Without an aspect, width and height are handled
        // separately. The chosen size goes to resizeFromEdge, which keeps the anchor edge in place
        // and moves the rect inside bounds.
        if (isFinite(this.top) && isFinite(this.left) && isFinite(this.right) && isFinite(this.bottom)) {
            double minimum = (double) this.minSize;
            boolean aspectNotNull = this.aspect != null;
            RectF myBounds = this.bounds;
            double newWidth;
            double newHeight;
            if (aspectNotNull) {
                double w2 = (double) width();
                double h = (double) height();
                // cross is the current width over height. Example: 200x100 with aspect 1 gives
                // cross 2, so the width shrinks to 100; this step reaches the ratio only by
                // shrinking.
                double cross = w2 / h;
                if (this.aspect > cross) {
                    h = w2 / this.aspect;
                } else if (this.aspect < cross) {
                    w2 = this.aspect * h;
                }
                // With keepAspect, the shorter side is raised to the minimum. For aspect 2,
                // minimum 50 and height 20, the size becomes 100x50; for an aspect below 1, the
                // width is the side that is raised.
                if (this.keepAspect && this.aspect >= 1.0d && h < minimum) {
                    newWidth = this.aspect * minimum;
                    newHeight = minimum;
                } else if (this.keepAspect && this.aspect <= 1.0d && w2 < minimum) {
                    newWidth = minimum;
                    newHeight = minimum / this.aspect;
                } else {
                    newWidth = w2;
                    newHeight = h;
                }
                // Fits the ratio-shaped size into bounds; the width is the limit when the aspect
                // is at least the bounds' ratio. Example: bounds of 300x100 (ratio 3), aspect 4
                // and width 400 give 300x75.
                if (this.clamped) {
                    double myCross = (double) myBounds.width();
                    double myCrossY = (double) myBounds.height();
                    double auxCross = myCross / myCrossY;
                    if (this.aspect >= auxCross && newWidth > myCross) {
                        newHeight = myCross / this.aspect;
                        newWidth = myCross;
                    } else if (this.aspect <= auxCross && newHeight > myCrossY) {
                        newWidth = this.aspect * myCrossY;
                        newHeight = myCrossY;
                    }
                }
            } else {
                // Without an aspect, the minimum and the bounds apply to each side on its own.
                // When neither keepAspect nor clamped is set, the method returns without moving
                // the rect.
                boolean clamp = this.clamped;
                if (clamp && this.keepAspect) {
                    newWidth = Math.min(Math.max(width(), minimum), myBounds.width());
                    newHeight = Math.min(Math.max(height(), minimum), myBounds.height());
                } else if (this.keepAspect) {
                    newWidth = Math.max(width(), minimum);
                    newHeight = Math.max(height(), minimum);
                } else {
                    if (!clamp) {
                        return;
                    }
                    newWidth = Math.min(width(), myBounds.width());
                    newHeight = Math.min(height(), myBounds.height());
                }
            }
            resizeFromEdge(edge, (float) newWidth, (float) newHeight);
        }
    }

    /**
     * Grows each side by value around the unchanged center; a negative value shrinks the rect.
     */
    public final void expand(float value) {
        this.top -= value;
        this.left -= value;
        this.right += value;
        this.bottom += value;
        applyAspect((RectEdge) null);
    }

    public final void expandXY(float x, float y) {
        this.top -= y;
        this.left -= x;
        this.right += x;
        this.bottom += y;
        applyAspect((RectEdge) null);
    }

    @Override
    public final void offset(float dx, float dy) {
        // When clamped, the shift is cut so that the rect stops at the bounds, and the far side is
        // tested first. Example: bounds 0..100 and a rect spanning 80..90 with dx 20 give dx 10.
        if (this.clamped) {
            if (this.right + dx > this.bounds.right) {
                dx = this.bounds.right - this.right;
            } else if (this.left + dx < this.bounds.left) {
                dx = this.bounds.left - this.left;
            }
            if (this.bottom + dy > this.bounds.bottom) {
                dy = this.bounds.bottom - this.bottom;
            } else if (this.top + dy < this.bounds.top) {
                dy = this.bounds.top - this.top;
            }
        }
        super.offset(dx, dy);
        applyAspect((RectEdge) null);
    }

    /**
     * Goes through moveInside, so the new position is clamped in the same way as in offset.
     */
    @Override
    public final void offsetTo(float newLeft, float newTop) {
        moveInside(newLeft, newTop);
        applyAspect((RectEdge) null);
    }

    public final void moveInside(float l, float t) {
        // Clamps the top-left corner so that the rect stays inside bounds. The near side is
        // checked first, so a rect larger than bounds is aligned to the left or top of bounds.
        // Example: bounds 0..100, width 30 and l 90 give l 70.
        if (this.clamped) {
            if (l < this.bounds.left) {
                l = this.bounds.left;
            } else if (width() + l > this.bounds.right) {
                l = this.bounds.right - width();
            }
            if (t < this.bounds.top) {
                t = this.bounds.top;
            } else if (height() + t > this.bounds.bottom) {
                t = this.bounds.bottom - height();
            }
        }
        // Calls RectF's offsetTo rather than the override, because the override runs applyAspect,
        // which would come back here through resizeFromEdge and moveEdgeTo.
        super.offsetTo(l, t);
    }

    public final void moveEdge(RectEdge edge, float x, float y) {
        // edge must be non-null, because both this switch and edge.opposite() dereference it.
        // Corner edges move two sides; side edges move one.
        switch (edge) {
            case TOP_LEFT:
                this.left = x;
                this.top = y;
                break;
            case TOP_RIGHT:
                this.right = x;
                this.top = y;
                break;
            case BOTTOM_RIGHT:
                this.right = x;
                this.bottom = y;
                break;
            case BOTTOM_LEFT:
                this.left = x;
                this.bottom = y;
                break;
            case TOP:
                this.top = y;
                break;
            case LEFT:
                this.left = x;
                break;
            case RIGHT:
                this.right = x;
                break;
            case BOTTOM:
                this.bottom = y;
                break;
            default:
                break;
        }
        // applyAspect is anchored at the opposite edge, so the edge being dragged moves while the
        // anchor stays put.
        applyAspect(edge.opposite());
    }

    public final void moveEdgeTo(RectEdge edge, float x, float y) {
        // Translates the rect without resizing so that the named corner or side midpoint lands on
        // (x, y), using the size taken before the move; a null edge centers the rect on (x, y).
        // Constants not listed below reach the default case and throw.
        float clampedW = width();
        float clampedH = height();
        if (edge == null) {
            moveInside(x - (width() / 2.0f), y - (height() / 2.0f));
            return;
        }
        switch (edge) {
            case TOP_LEFT:
                moveInside(x, y);
                return;
            case TOP_RIGHT:
                moveInside(x - clampedW, y);
                return;
            case BOTTOM_RIGHT:
                moveInside(x - clampedW, y - clampedH);
                return;
            case BOTTOM_LEFT:
                moveInside(x, y - clampedH);
                return;
            case TOP:
                moveInside(x - (clampedW / 2.0f), y);
                return;
            case LEFT:
                moveInside(x, y - (clampedH / 2.0f));
                return;
            case RIGHT:
                moveInside(x - clampedW, y - (clampedH / 2.0f));
                return;
            case BOTTOM:
                moveInside(x - (clampedW / 2.0f), y - clampedH);
                return;
            default:
                throw new RuntimeException("Edge: " + edge.name() + " not supported by iSetEdgeOffset()");
        }
    }

    public final float[] edgePoint(RectEdge edge) {
        // Returns a new two-element array on each call, x first, then y.
        return new float[]{edge.edgeX(this), edge.edgeY(this)};
    }

    @Override
    public final boolean intersect(RectF r) {
        // The returned flag comes from RectF.intersect, before the constraints can change the rect
        // again.
        boolean changed = super.intersect(r);
        applyAspect((RectEdge) null);
        return changed;
    }

    @Override
    public final boolean intersect(float left, float top, float right, float bottom) {
        boolean changed = super.intersect(left, top, right, bottom);
        applyAspect((RectEdge) null);
        return changed;
    }

    @Override
    public final void set(float left, float top, float right, float bottom) {
        // Because every set variant is overridden, each assignment path reapplies the constraints
        // with the center kept fixed.
        super.set(left, top, right, bottom);
        applyAspect((RectEdge) null);
    }

    @Override
    public final void set(RectF src) {
        super.set(src);
        applyAspect((RectEdge) null);
    }

    @Override
    public final void set(Rect src) {
        super.set(src);
        applyAspect((RectEdge) null);
    }

    @Override
    public final void setEmpty() {
        super.setEmpty();
        applyAspect((RectEdge) null);
    }

    @Override
    public final boolean setIntersect(RectF a, RectF b) {
        boolean changed = super.setIntersect(a, b);
        applyAspect((RectEdge) null);
        return changed;
    }

    @Override
    public final void sort() {
        super.sort();
        applyAspect((RectEdge) null);
    }

    @Override
    public final void union(float left, float top, float right, float bottom) {
        super.union(left, top, right, bottom);
        applyAspect((RectEdge) null);
    }

    @Override
    public final void union(float x, float y) {
        super.union(x, y);
        applyAspect((RectEdge) null);
    }

    @Override
    public final void union(RectF r) {
        super.union(r);
        applyAspect((RectEdge) null);
    }

    public final void writeCorners(float[] fillPoints, boolean clockWise) {
        // Needs at least eight slots for four x, y pairs, and the left side always comes first.
        // With clockWise true the order is (left, bottom), (left, top), (right, bottom), (right,
        // top); otherwise top and bottom swap in each pair.
        fillPoints[0] = this.left;
        fillPoints[1] = clockWise ? this.bottom : this.top;
        fillPoints[2] = this.left;
        fillPoints[3] = clockWise ? this.top : this.bottom;
        fillPoints[4] = this.right;
        fillPoints[5] = clockWise ? this.bottom : this.top;
        fillPoints[6] = this.right;
        fillPoints[7] = clockWise ? this.top : this.bottom;
    }

    @Override
    public final void readFromParcel(Parcel in) {
        // Only the four coordinates are read; the constraints already on this instance are then
        // applied to them.
        super.readFromParcel(in);
        applyAspect((RectEdge) null);
    }

    @Override
    public final void reset() {
        // bounds and next are left as they are; bounds stays unused until clamped is set again.
        this.top = 0.0f;
        this.left = 0.0f;
        this.right = 0.0f;
        this.bottom = 0.0f;
        this.recycled = false;
        this.minSize = Float.MIN_VALUE;
        this.clamped = false;
        this.keepAspect = false;
        this.aspect = null;
        this.permanent = false;
    }

    @Override
    public final void finalize() throws Throwable {
        super.finalize();
    }
}
