/*
 * Keeps up to three accepted items in a deque, newest at the front, guarded by lock. release
 * either buffers an item, evicting and closing the oldest once the deque is full, or closes it at
 * once; take removes the oldest.
 */
package app.camera.pool;

import androidx.camera.core.d_2;
import androidx.camera.core.impl.r_2;
import androidx.camera.core.impl.t_2;
import androidx.camera.core.impl.v_2;
import androidx.camera.core.impl.x_2;

import java.util.ArrayDeque;

import x.j2_2;

public final class ImageProxyQueue {
    public final j2_2 controller;
    public final ArrayDeque<d_2> buffers = new ArrayDeque<>(3);
    public final int maxSize = 3;
    public final Object lock = new Object();

    public ImageProxyQueue(j2_2 controller){
        this.controller = controller;
    }

    // Only keeps frames whose focus, exposure and white balance have settled; others are closed.
    public final void release(d_2 image) {
        Object removed;
        Object object = image.O0();
        object = object instanceof K.b_2 ? ((K.b_2)object).a : null;
        if (((x_2)object).h() == t_2.LOCKED_FOCUSED || ((x_2)object).h() == t_2.PASSIVE_FOCUSED) {
            if (((x_2)object).f() == r_2.CONVERGED) {
                if (((x_2)object).d() == v_2.CONVERGED) {
                    synchronized (this.lock) {
                        // With three already held, the oldest is taken from the back before the
                        // new item goes on the front, so the size stays at three.
                        if (this.buffers.size() >= this.maxSize) {
                            removed = this.take();
                        } else {
                            removed = null;
                        }
                        this.buffers.addFirst(image);
                    }
                    // The evicted item is closed outside the lock, and only when controller is
                    // set.
                    if (this.controller != null && removed != null) {
                        ((d_2)removed).close();
                        return;
                    }
                    return;
                }
            }
        }
        this.controller.getClass();
        image.close();
    }

    public final Object take() {
        synchronized (this.lock) {
            // removeLast throws NoSuchElementException on an empty deque, so a caller needs at
            // least one buffered item.
            d_2 oldest = this.buffers.removeLast();
            return oldest;
        }
    }
}
