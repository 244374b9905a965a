/*
 * Holds one composition's data in public fields that other code fills: a layer list, three maps,
 * character data, bounds, frame range and rate, markers and a set of warnings. Only the tracker
 * and the warning set are created by the constructor.
 */
package app.lottie;

import a0.W_2;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import l4.d_2;

public final class LottieComposition {
    public final CompositionTracker characterCache;

    public HashMap fontMap;
    public HashMap imageMap;
    public HashMap layerMap;
    public ArrayList layers;
    public W_2<d_2> characters;
    public Rect bounds;
    public float startFrame;
    public float endFrame;
    public float frameRate;
    public a0.s_2<o4.e_2> markers;
    public final HashSet<String> warnings;
    public int flags = 0;

    public LottieComposition() {
        CompositionTracker tracker = new CompositionTracker();
        new a0.b_2(0);
        new HashMap();
        characterCache = tracker;
        warnings = new HashSet<>();
    }

    /**
     * The warning goes to s4.d_2.b first; the HashSet keeps each distinct text once, so repeated
     * warnings are stored a single time.
     */
    public final void addWarning(String warning) {
        s4.d_2.b(warning);
        warnings.add(warning);
    }

    /**
     * (endFrame - startFrame) / frameRate gives seconds, times 1000 truncated to a long; frames 0
     * to 60 at 30 give 2000. A frameRate of zero yields an infinite or NaN float before the cast.
     */
    public final float getDurationSeconds() {
        long durationMillis = (long) ((((float) (endFrame - startFrame)) / frameRate) * 1000.0f);
        return durationMillis;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        // layers must be set before calling; each layer's a("\t") text is appended in list order
        // after the header line.
        Iterator<o4.e_2> it = layers.iterator();
        while (it.hasNext()) {
            sb.append(it.next().a("\t"));
        }
        return sb.toString();
    }
}
