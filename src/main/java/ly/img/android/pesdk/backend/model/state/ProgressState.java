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
        average.entries = new TreeSet<>();
        samples = average;
        // Constructed and discarded; nothing is started here.
        new ThreadUtils.ThreadRunnable() {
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
        // A sample is kept only if its ratio is strictly higher than every stored one. For
        // example, a stored 1/4 is replaced by 1/2, while a new 1/4 or 1/8 is dropped at the first
        // entry. A total of 0 makes divide throw ArithmeticException.
        update:
        {
            synchronized (samples) {
                WeightedAverage.Sample sample = new WeightedAverage.Sample();
                sample.progress = new BigDecimal(progress);
                sample.total = new BigDecimal(total);
                // Changes go to a copy that is swapped in at the end, so a reader of the old set
                // never sees it change.
                TreeSet<WeightedAverage.Sample> entries = new TreeSet<>(samples.entries);
                ArrayList<WeightedAverage.Sample> replaced = new ArrayList<>();
                for (WeightedAverage.Sample entry : entries) {
                    MathContext context = WeightedAverage.MATH_CONTEXT;
                    BigDecimal ratio = entry.progress.divide(entry.total, context);
                    BigDecimal newRatio = sample.progress.divide(sample.total, context);
                    BigDecimal max = ratio.max(newRatio);
                    if (max.equals(newRatio) && !max.equals(ratio)) {
                        replaced.add(entry);
                        continue;
                    }
                    break update;
                }
                entries.removeAll(replaced);
                entries.add(sample);
                samples.entries = entries;
            }
        }
        // The event is sent even when the sample was dropped.
        dispatchEvent("ProgressState.EXPORT_PROGRESS", false);
    }
}
