/*
 * Wraps a gflog LogEntryTemplate behind the gf FormattedLogEntry interface, forwarding each with
 * call as one argument to the template and returning this wrapper for chaining. DclBridge rebinds
 * the held template on every templated log call on the thread, so the wrapper stays tied to the
 * latest template only. The withLast overloads forward to the same with calls and return nothing.
 */
package lansaren.gflog.dcl;

import lansaren.gflog.LogEntryTemplate;
import lansaren.util.log.gf.FormattedLogEntry;
import lansaren.util.log.gf.Loggable;

import java.math.BigDecimal;

public class DclBridgeEntryTemplate implements FormattedLogEntry {
    /**
     * Null until setEntry; DclBridge sets it before handing out the wrapper.
     */
    private LogEntryTemplate entry;

    void setEntry(LogEntryTemplate entry) {
        this.entry = entry;
    }

    @Override
    public FormattedLogEntry with(char value) {
        entry.with(value);

        return this;
    }

    @Override
    public FormattedLogEntry with(CharSequence value) {
        entry.with(value);

        return this;
    }

    @Override
    public FormattedLogEntry with(CharSequence value, int start, int end) {
        entry.with(value, start, end);

        return this;
    }

    @Override
    public FormattedLogEntry with(boolean value) {
        entry.with(value);

        return this;
    }

    @Override
    public FormattedLogEntry with(int value) {
        entry.with(value);

        return this;
    }

    @Override
    public FormattedLogEntry with(long value) {
        entry.with(value);

        return this;
    }

    @Override
    public FormattedLogEntry with(double value) {
        entry.with(value);

        return this;
    }

    @Override
    public FormattedLogEntry with(double value, int precision) {
        entry.with(value, precision);

        return this;
    }

    @Override
    public FormattedLogEntry with(long mantissa, int scale) {
        // Formats the scaled long as a plain decimal string before passing it on: mantissa 1500
        // with scale 3 gives 1.500, stripped to 1.5, text "1.5"; mantissa 7 with scale -2 gives
        // 7E+2, shown as "700".
        entry.with(BigDecimal.valueOf(mantissa, scale).stripTrailingZeros().toPlainString());

        return this;
    }

    @Override
    public FormattedLogEntry withTimestamp(long timestamp) {
        entry.withTimestamp(timestamp);

        return this;
    }

    @Override
    public FormattedLogEntry with(Loggable value) {
        // The Loggable is handed to the template as is, unlike DclBridgeEntry, which asks it to
        // append itself.
        entry.with(value);

        return this;
    }

    @Override
    public FormattedLogEntry with(Throwable e) {
        entry.with(e);

        return this;
    }

    @Override
    public FormattedLogEntry with(Object o) {
        entry.with(o);

        return this;
    }

    @Override
    public void withLast(char value) {
        // Ends the chain: same forwarding as with(char), with no return value.
        entry.with(value);
    }

    @Override
    public void withLast(CharSequence value) {
        entry.with(value);
    }

    @Override
    public void withLast(CharSequence value, int start, int end) {
        entry.with(value, start, end);
    }

    @Override
    public void withLast(boolean value) {
        entry.with(value);
    }

    @Override
    public void withLast(int value) {
        entry.with(value);
    }

    @Override
    public void withLast(long value) {
        entry.with(value);
    }

    @Override
    public void withLast(double value) {
        entry.with(value);
    }

    @Override
    public void withLast(double value, int precision) {
        entry.with(value, precision);
    }

    @Override
    public void withLast(long mantissa, int scale) {
        // Same decimal conversion as with(long, int).
        entry.with(BigDecimal.valueOf(mantissa, scale).stripTrailingZeros().toPlainString());
    }

    @Override
    public void withTimestampLast(long timestamp) {
        entry.withTimestamp(timestamp);
    }

    @Override
    public void withLast(Loggable value) {
        entry.with(value);
    }

    @Override
    public void withLast(Throwable e) {
        entry.with(e);
    }

    @Override
    public void withLast(Object o) {
        entry.with(o);
    }
}
