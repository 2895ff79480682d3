/*
 * Wraps one gflog LogEntry behind the gf LogEntry interface: chained append calls forward to the
 * held entry and return this wrapper, and commit forwards to it as well. DclBridge swaps the held
 * entry on each log call, so the wrapper only writes into the most recent entry started on its
 * thread. Scaled longs and Loggable values are converted here rather than passed straight through.
 */
package lansaren.gflog.dcl;

import lansaren.util.log.gf.Loggable;

import java.math.BigDecimal;

public class DclBridgeEntry implements lansaren.util.log.gf.LogEntry {
    /**
     * Null until setEntry runs; DclBridge always sets it before returning the wrapper.
     */
    private lansaren.gflog.LogEntry entry;

    void setEntry(lansaren.gflog.LogEntry entry) {
        this.entry = entry;
    }

    @Override
    public lansaren.util.log.gf.LogEntry append(char c) {
        this.entry.append(c);

        return this;
    }

    @Override
    public lansaren.util.log.gf.LogEntry append(CharSequence csq) {
        this.entry.append(csq);

        return this;
    }

    @Override
    public lansaren.util.log.gf.LogEntry append(CharSequence csq, int start, int end) {
        this.entry.append(csq, start, end);

        return this;
    }

    @Override
    public lansaren.util.log.gf.LogEntry append(boolean b) {
        this.entry.append(b);

        return this;
    }

    @Override
    public lansaren.util.log.gf.LogEntry append(int i) {
        this.entry.append(i);

        return this;
    }

    @Override
    public lansaren.util.log.gf.LogEntry append(long i) {
        this.entry.append(i);

        return this;
    }

    @Override
    public lansaren.util.log.gf.LogEntry append(double d) {
        this.entry.append(d);

        return this;
    }

    @Override
    public lansaren.util.log.gf.LogEntry append(double d, int precision) {
        this.entry.append(d, precision);

        return this;
    }

    @Override
    public lansaren.util.log.gf.LogEntry append(long mantissa, int scale) {
        // Renders mantissa times ten to the minus scale as plain decimal text: 12300 with scale 2
        // becomes 123.00, trailing zeros are stripped to 123, and toPlainString yields "123" with
        // no exponent; 5 with scale 3 gives "0.005".
        this.entry.append(BigDecimal.valueOf(mantissa, scale).stripTrailingZeros().toPlainString());

        return this;
    }

    @Override
    public lansaren.util.log.gf.LogEntry appendTimestamp(long timestamp) {
        this.entry.appendTimestamp(timestamp);

        return this;
    }

    @Override
    public lansaren.util.log.gf.LogEntry append(Loggable e) {
        // A null Loggable goes through the CharSequence overload; otherwise the Loggable writes
        // itself via appendTo into this wrapper, so its appends land in the same underlying entry.
        if (e == null) {
            append((CharSequence)null);
        } else {
            e.appendTo(this);
        }

        return this;
    }

    @Override
    public lansaren.util.log.gf.LogEntry append(Throwable e) {
        this.entry.append(e);

        return this;
    }

    @Override
    public lansaren.util.log.gf.LogEntry append(Object o) {
        this.entry.append(o);

        return this;
    }

    public void appendLast(char c) {
        entry.appendLast(c);
    }

    public void appendLast(CharSequence csq) {
        entry.appendLast(csq);
    }

    public void appendLast(CharSequence csq, int start, int end) {
        entry.appendLast(csq, start, end);
    }

    public void appendLast(boolean b) {
        entry.appendLast(b);
    }

    public void appendLast(int i) {
        entry.appendLast(i);
    }

    public void appendLast(long i) {
        entry.appendLast(i);
    }

    public void appendLast(double d) {
        entry.appendLast(d);
    }

    public void appendLast(double d, int precision) {
        entry.appendLast(d, precision);
    }

    public void appendLast(long mantissa, int scale) {
        // This overload and appendLast(Loggable) use this class's own conversions and then commit,
        // instead of delegating to an appendLast on the entry.
        append(mantissa, scale).commit();
    }

    public void appendTimestampLast(long timestamp) {
        entry.appendTimestampLast(timestamp);
    }

    public void appendLast(Loggable e) {
        append(e).commit();
    }

    public void appendLast(Throwable e) {
        entry.appendLast(e);
    }

    public void appendLast(Object o) {
        entry.appendLast(o);
    }

    @Override
    public void commit() {
        entry.commit();
    }
}
