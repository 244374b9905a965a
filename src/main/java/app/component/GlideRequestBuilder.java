package app.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import jp.co.ixralia.fril.ui.additem.CropActivity;

/**
 * Builder that keeps its own type through chaining by casting every super result.
 */
public final class GlideRequestBuilder<TranscodeType> extends RequestBuilder {

    @Override
    public final P4.a_2 B(x4.g_2 option, Object value) {
        return (GlideRequestBuilder) super.B(option, value);
    }

    @Override
    public final P4.a_2 C(S4.b_2 signature) {
        return (GlideRequestBuilder) super.C(signature);
    }

    @Override
    public final P4.a_2 D() {
        return (GlideRequestBuilder) super.D();
    }

    @Override
    public final P4.a_2 G(x4.l_2 transformation) {
        return (GlideRequestBuilder) H(transformation, true);
    }

    @Override
    public final P4.a_2 I() {
        return (GlideRequestBuilder) super.I();
    }

    @Override
    public final RequestBuilder J(P4.f_2 requestListener) {
        return (GlideRequestBuilder) super.J(requestListener);
    }

    @Override
    public final RequestBuilder K_4(P4.a_2 requestOptions) {
        return (GlideRequestBuilder) super.K_4(requestOptions);
    }

    @Override
    public final RequestBuilder M_3() {
        return (GlideRequestBuilder) super.M_3();
    }

    @Override
    public final RequestBuilder Q(Object any) {
        return (GlideRequestBuilder) R(any);
    }

    @Override
    public final RequestBuilder S(I4.d_2 signature) {
        return (GlideRequestBuilder) super.S(signature);
    }

    public final GlideRequestBuilder<TranscodeType> disableTransition() {
        // Passes FALSE for the G4.n_2.i option.
        return (GlideRequestBuilder) super.B(G4.n_2.i, Boolean.FALSE);
    }

    public final GlideRequestBuilder<TranscodeType> copyBuilder() {
        return (GlideRequestBuilder) super.g();
    }

    public final GlideRequestBuilder<TranscodeType> withTransform(G4.l_2 transform) {
        return (GlideRequestBuilder) super.h(transform);
    }

    public final GlideRequestBuilder centerCrop() {
        return (GlideRequestBuilder) super.k();
    }

    public final GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequestBuilder) super.l(drawable);
    }

    @Override
    public final GlideRequestBuilder P(CropActivity.ImageLoadListener listener) {
        return (GlideRequestBuilder) super.P(listener);
    }

    public final GlideRequestBuilder fitCenter() {
        return (GlideRequestBuilder) super.u();
    }

    @Override
    public final P4.a_2 a(P4.a_2 aVar) {
        // Routes a through K_4 rather than super.a.
        return (GlideRequestBuilder) super.K_4(aVar);
    }

    public final GlideRequestBuilder<TranscodeType> errorDrawable(Drawable drawable) {
        return (GlideRequestBuilder) super.v(drawable);
    }

    public final GlideRequestBuilder<TranscodeType> withTransition(Priority transition) {
        return (GlideRequestBuilder) super.w(transition);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // clone and d_5 both delegate to M_3.
        return (GlideRequestBuilder) super.M_3();
    }

    @Override
    public final P4.a_2 d_5() {
        return (GlideRequestBuilder) super.M_3();
    }

    public final GlideRequestBuilder cloneOptions() {
        return (GlideRequestBuilder) super.D();
    }

    @Override
    public final P4.a_2 e(Class clazz) {
        return (GlideRequestBuilder) super.e(clazz);
    }

    /**
     * With several transforms they are combined into one x4.f_2; with one it is applied directly;
     * with none A() is called and this returned.
     */
    public final GlideRequestBuilder<TranscodeType> transformAll(x4.l_2<Bitmap>... ops) {
        P4.a_2 result;
        if (ops.length > 1) {
            result = H(new x4.f_2<>(ops), true);
        } else if (ops.length == 1) {
            result = G(ops[0]);
        } else {
            A();
            result = this;
        }
        return (GlideRequestBuilder) result;
    }

    @Override
    public final P4.a_2 f(z4.k_2 value) {
        return (GlideRequestBuilder) super.f(value);
    }

    public final GlideRequestBuilder withSignature(I4.d_2 signature) {
        return (GlideRequestBuilder) super.S(signature);
    }

    @Override
    public final P4.a_2 g() {
        return (GlideRequestBuilder) super.g();
    }

    @Override
    public final P4.a_2 h(G4.l_2 strategy) {
        return (GlideRequestBuilder) super.h(strategy);
    }

    @Override
    public final P4.a_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final P4.a_2 l(Drawable drawable) {
        return (GlideRequestBuilder) super.l(drawable);
    }

    /**
     * Sets the flag on this builder and returns it, with no call to super.
     */
    @Override
    public final P4.a_2 n() {
        q = true;
        return this;
    }

    @Override
    public final P4.a_2 o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public final P4.a_2 q() {
        return (GlideRequestBuilder) super.q();
    }

    @Override
    public final P4.a_2 r() {
        return (GlideRequestBuilder) super.r();
    }

    @Override
    public final P4.a_2 t(int i, int i2) {
        return (GlideRequestBuilder) super.t(i, i2);
    }

    @Override
    public final P4.a_2 u() {
        return (GlideRequestBuilder) super.u();
    }

    @Override
    public final P4.a_2 v(Drawable drawable) {
        return (GlideRequestBuilder) super.v(drawable);
    }

    @Override
    public final P4.a_2 w(Priority transitionOptions) {
        return (GlideRequestBuilder) super.w(transitionOptions);
    }

    /**
     * Always throws, so this constructor can never yield an instance; use the four-argument one.
     */
    public GlideRequestBuilder() {
        if (true) {
            throw null;
        }
        super(null, null, null, null);
    }

    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
