/*
 * Turns the logging state held in a LogContext into bytes, either through a binary jp_2 encoder or
 * as pretty-printed UTF-8 JSON. toBytes first installs a fresh MetricWriter on the shared context.
 * It then has EventLogger collect settings into the chosen configuration before encoding. Because
 * the writer is stored on the context, each call replaces the writer left by the previous call.
 */
package app.mlsdk;

import com.google.android.gms.internal.ads.jp_2;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import json.Options;
import json.Writer;

public final class LogBytesEncoder implements OwnerList {
    public final LogContext context;
    public MetricCache options = new MetricCache();
    public final int level;

    public LogBytesEncoder(LogContext logContext, int i) {
        this.context = logContext;
        Bootstrap.initGlobal();
        this.level = i;
    }

    public final byte[] toBytes(int i) {
        // compact is true only for format 0: 0 XOR 1 gives 1, 1 XOR 1 gives 0, and every other
        // value also gives something other than 1.
        this.options.compact = 1 == (i ^ 1);
        this.options.tracing = Boolean.valueOf(false);
        MetricWriter metricWriter = new MetricWriter(this.options);
        this.context.writer = metricWriter;
        try {
            Bootstrap.initGlobal();
            EventLogger eventLogger = EventLogger.INSTANCE;
            if (i != 0) {
                ObjectMappingContext objectMappingContext = new ObjectMappingContext(this.context);
                OutletViewModel outletViewModel = new OutletViewModel();
                eventLogger.collect(outletViewModel);
                // The collected string and value maps are copied into new HashMaps, so later
                // changes to the OutletViewModel do not reach the encoder.
                jp_2 binaryEncoder = new jp_2(new HashMap(outletViewModel.strings), new HashMap(outletViewModel.values), outletViewModel.total);
                return binaryEncoder.b(objectMappingContext);
            } else {
                ObjectMappingContext objectMappingContext2 = new ObjectMappingContext(this.context);
                Options options = new Options();
                eventLogger.collect(options);
                // Pretty printing is forced on after collection, which overrides any value
                // EventLogger set for it.
                options.pretty = true;
                StringWriter stringWriter = new StringWriter();
                try {
                    Writer writer = new Writer(stringWriter, options.indent, options.sortKeys, options.depth, options.pretty);
                    writer.encode(objectMappingContext2);
                    writer.finish();
                    writer.out.flush();
                } catch (IOException ignored) {
                }
                // An IOException during writing is discarded, so the bytes returned are whatever
                // text reached the StringWriter.
                return stringWriter.toString().getBytes("utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }
}
