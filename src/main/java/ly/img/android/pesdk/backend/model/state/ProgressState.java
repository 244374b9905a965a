/*
 * Tracks export progress as weighted samples and announces every call to updateProgress with the
 * EXPORT_PROGRESS event. Each sample stores progress as value and total as weight, and their ratio
 * may only rise. A new sample replaces the stored ones when its ratio is higher than each of
 * theirs; otherwise the stored set stays as it was. The event is dispatched in both cases, because
 * the early exit leaves only the labeled block.
 */
package ly.img.android.pesdk.backend.model.state;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk.utils.WeightedAverage;

public class ProgressState extends ImglyState {
    public final AtomicBoolean exporting = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);
    public final WeightedAverage samples;

    public ProgressState() {
        new AtomicBoolean(false);
        WeightedAverage average = new WeightedAverage();
        average.values = new TreeSet<>();
        samples = average;
        new ThreadUtils.MainThreadRunnable() {
            @Override
            public final void run() {
            }
        };
    }

    /**
     * Adds a progress sample. Older samples with a lower ratio are replaced; the sample is
     * dropped if an older one has an equal or higher ratio.
     */
    public final void updateProgress(long total, long progress) {
        update:
        {
            synchronized (samples) {
                WeightedAverage.WeightedValue sample = samples.new WeightedValue();
                sample.value = new BigDecimal(progress);
                sample.weight = new BigDecimal(total);
                // Works on a copy and assigns it back only at the end, so the stored set is
                // swapped in one step. Example: with 30/100 (0.3) stored, a new 50/100 (0.5)
                // replaces it, while a new 20/100 or 30/100 stops at that entry and is dropped.
                TreeSet<WeightedAverage.WeightedValue> entries = new TreeSet<>(samples.values);
                ArrayList<WeightedAverage.WeightedValue> replaced = new ArrayList<>();
                for (WeightedAverage.WeightedValue entry : entries) {
                    MathContext context = WeightedAverage.mathContext;
                    BigDecimal ratio = entry.value.divide(entry.weight, context);
                    BigDecimal newRatio = sample.value.divide(sample.weight, context);
                    BigDecimal max = ratio.max(newRatio);
                    if (max.equals(newRatio) && !max.equals(ratio)) {
                        replaced.add(entry);
                        continue;
                    }
                    // Leaves the labeled block as soon as any stored ratio is equal or higher,
                    // which skips the removal and the add; the event below still fires.
                    break update;
                }
                entries.removeAll(replaced);
                entries.add(sample);
                samples.values = entries;
            }
        }
        dispatchEvent("ProgressState.EXPORT_PROGRESS", false);
    }
}
