package lansaren.gflog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;

/**
 * Stand-in for the gflog logging library: an entry of a Log, written when it is committed. Values
 * are written as Java writes them; each appendLast method appends, then commits.
 */
public class LogEntry {
    private final Log log;
    private final LogLevel level;
    private final StringBuilder text = new StringBuilder();

    LogEntry(Log log, LogLevel level) {
        this.log = log;
        this.level = level;
    }

    public LogEntry append(Object o) {
        this.text.append(o);

        return this;
    }

    public LogEntry append(CharSequence csq, int start, int end) {
        this.text.append(csq, start, end);

        return this;
    }

    public LogEntry append(double d, int precision) {
        return append(BigDecimal.valueOf(d).setScale(precision, RoundingMode.HALF_UP).toPlainString());
    }

    /**
     * Writes epoch milliseconds as an ISO-8601 instant in UTC.
     */
    public LogEntry appendTimestamp(long timestamp) {
        return append(Instant.ofEpochMilli(timestamp));
    }

    public LogEntry append(Throwable e) {
        if (e == null) {
            return append((Object)null);
        }
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));

        return append(trace);
    }

    public void appendLast(Object o) {
        append(o).commit();
    }

    public void appendLast(CharSequence csq, int start, int end) {
        append(csq, start, end).commit();
    }

    public void appendLast(double d, int precision) {
        append(d, precision).commit();
    }

    public void appendTimestampLast(long timestamp) {
        appendTimestamp(timestamp).commit();
    }

    public void appendLast(Throwable e) {
        append(e).commit();
    }

    public void commit() {
        this.log.write(this.level, this.text);
    }
}
