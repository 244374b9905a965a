package app.component;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

/**
 * Overrides each option method only to narrow the return type to this class, so chained calls keep
 * it.
 */
public final class GlideRequestOptions extends P4.g_2 {

    @Override
    public final P4.a_2 B(x4.g_2 option, Object value) {
        return (GlideRequestOptions) super.B(option, value);
    }

    @Override
    public final P4.a_2 C(S4.b_2 signature) {
        return (GlideRequestOptions) super.C(signature);
    }

    @Override
    public final P4.a_2 D() {
        return (GlideRequestOptions) super.D();
    }

    @Override
    public final P4.a_2 G(x4.l_2 transformation) {
        // Calls H with true directly instead of delegating to super.G.
        return (GlideRequestOptions) H(transformation, true);
    }

    @Override
    public final P4.a_2 I() {
        return (GlideRequestOptions) super.I();
    }

    /**
     * Merges the given options into this instance; used by GlideRequestManager to convert plain
     * options.
     */
    public final GlideRequestOptions applyOps(P4.g_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final P4.a_2 a(P4.a_2 aVar) {
        return (GlideRequestOptions) super.a(aVar);
    }

    @Override
    public final P4.a_2 c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // clone delegates to d_5, so both produce the same kind of copy.
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final P4.a_2 d_5() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final P4.a_2 e(Class clazz) {
        return (GlideRequestOptions) super.e(clazz);
    }

    @Override
    public final P4.a_2 f(z4.k_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.f(diskCacheStrategy);
    }

    @Override
    public final P4.a_2 g() {
        return (GlideRequestOptions) super.g();
    }

    @Override
    public final P4.a_2 h(G4.l_2 strategy) {
        return (GlideRequestOptions) super.h(strategy);
    }

    @Override
    public final P4.a_2 j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public final P4.a_2 k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public final P4.a_2 l(Drawable drawable) {
        return (GlideRequestOptions) super.l(drawable);
    }

    /**
     * Sets the flag on this instance and returns it, with no call to super.
     */
    @Override
    public final P4.a_2 n() {
        q = true;
        return this;
    }

    @Override
    public final P4.a_2 o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public final P4.a_2 q() {
        return (GlideRequestOptions) super.q();
    }

    @Override
    public final P4.a_2 r() {
        return (GlideRequestOptions) super.r();
    }

    @Override
    public final P4.a_2 t(int i, int i2) {
        return (GlideRequestOptions) super.t(i, i2);
    }

    @Override
    public final P4.a_2 u() {
        return (GlideRequestOptions) super.u();
    }

    @Override
    public final P4.a_2 v(Drawable drawable) {
        return (GlideRequestOptions) super.v(drawable);
    }

    @Override
    public final P4.a_2 w(Priority priority) {
        return (GlideRequestOptions) super.w(priority);
    }
}
