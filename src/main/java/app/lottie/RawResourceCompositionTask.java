/*
 * Loads a composition from one fixed raw resource, using the context in the weak reference or else
 * the stored application context. It reads the leading bytes and compares them with
 * AdState.zipHeader to pick zip or JSON parsing through AdState. A missing resource comes back as
 * a failure BrandGroup instead of an exception.
 */
package app.lottie;

import Vi.C_2;
import Vi.F_2;
import Vi.F_2$a;

import android.content.Context;
import android.content.res.Resources;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

import s4.d_2;

public final class RawResourceCompositionTask implements Callable {
    public final WeakReference contextRef;
    public final Context appContext;
    public final String cacheKey;

    public RawResourceCompositionTask(WeakReference contextRef, Context appContext, String cacheKey) {
        this.contextRef = contextRef;
        this.appContext = appContext;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        // The weak reference may already be cleared; appContext then stands in so the resource can
        // still be opened.
        Context ctx = (Context) contextRef.get();
        if (ctx == null) {
            ctx = appContext;
        }
        try {
            InputStream raw = ctx.getResources().openRawResource(2131886080);
            F_2 buffered = Vi.x_2.b(Vi.x_2.f(raw));
            boolean isZip = false;
            try {
                // Peek at the leading bytes to tell a zip archive from plain JSON
                F_2 peek = Vi.x_2.b(new C_2(buffered));
                byte[] expected = AdState.zipHeader;
                boolean matches = true;
                // Bytes are compared in order and the loop stops at the first mismatch; every
                // header byte must match for zip parsing.
                for (byte expectedByte : expected) {
                    if (peek.readByte() != expectedByte) {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    peek.close();
                }

                // isZip is assigned only after the whole comparison, so an error during the peek
                // leaves it false and JSON parsing is used.
                isZip = matches;
            } catch (NoSuchMethodError error) {
            } catch (Exception exception) {
                d_2.a.getClass();
            }

            // Both branches read the same buffered source through F_2$a, passing cacheKey to the
            // parser.
            return isZip ? AdState.parseZip(ctx, new ZipInputStream(new F_2$a(buffered)), cacheKey) : AdState.parseJson(new F_2$a(buffered), cacheKey);
        } catch (Resources.NotFoundException ex) {
            BrandGroup result = new BrandGroup(ex);
            return result;
        }
    }
}
