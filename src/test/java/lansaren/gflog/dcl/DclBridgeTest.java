/*
 * Each test sends System.out to a byte buffer and installs the bridge. It gets loggers only
 * through LoggerFactory.getLogger, then compares the lines the gflog log prints against a literal.
 * The BeforeEach and AfterEach methods pair up, so System.out is put back and the bridge removed
 * after every test. Each test logs under its own name, because loggers of one name share one log
 * and a level set in one test would otherwise change what another test sees.
 */
package lansaren.gflog.dcl;

import lansaren.gflog.LogFactory;
import lansaren.util.log.gf.Level;
import lansaren.util.log.gf.LogEntry;
import lansaren.util.log.gf.Loggable;
import lansaren.util.log.gf.Logger;
import lansaren.util.log.gf.LoggerFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Each job through DclBridge.install() and LoggerFactory.getLogger, as a caller reaches it, reading
 * what the gflog stand-in writes to System.out.
 */
class DclBridgeTest {
    /**
     * Writes "(1,2)" into an entry, and reads "P" as a string.
     */
    private static final Loggable POINT = new Loggable() {
        // Plain entries expect this output for POINT, while template entries expect its toString,
        // "P", so the two paths can be told apart in the expected text.
        @Override
        public void appendTo(LogEntry entry) {
            entry.append('(').append(1).append(',').append(2).append(')');
        }

        @Override
        public String toString() {
            return "P";
        }
    };

    /**
     * Has no stack trace, so that printStackTrace writes its toString and a line separator.
     */
    private static final IllegalStateException BOOM = new IllegalStateException("boom");

    static {
        // Without this, the trace would list the frames of this static initializer, which vary
        // with the test runner.
        BOOM.setStackTrace(new StackTraceElement[0]);
    }

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream systemOut;

    @BeforeEach
    void install() {
        this.systemOut = System.out;
        System.setOut(new PrintStream(this.out, true));
        // getLogger reads the factory class from a system property and throws when it is unset, so
        // install must run before a test asks for a logger.
        DclBridge.install();
    }

    @AfterEach
    void uninstall() {
        System.setOut(this.systemOut);
        DclBridge.uninstall();
    }

    private String printed() {
        // Line separators become "\n" so the expected strings hold on any platform, including the
        // separator that printStackTrace writes.
        return this.out.toString().replace(System.lineSeparator(), "\n");
    }

    @Test
    void installSelectsANewBridgeOnTheLogOfThatName() {
        Logger logger = LoggerFactory.getLogger("j1");
        // Each getLogger call creates a new bridge, yet both wrap the log named j1, so the level
        // set through other is read back through logger.
        Logger other = LoggerFactory.getLogger("j1");

        assertInstanceOf(DclBridge.class, logger);
        assertNotSame(logger, other);
        other.setLevel(Level.WARN);
        assertEquals(Level.WARN, logger.getLevel());
        logger.warn().appendLast("hello");
        assertEquals("WARN [j1] hello\n", printed());

        // uninstall runs again in the AfterEach method, so a second call must not fail.
        DclBridge.uninstall();
        assertNull(System.getProperty("lansaren.util.log.gf.LoggerFactory"));
    }

    @Test
    void levelsMapBothWaysAndEntriesBelowTheLevelAreDropped() {
        Logger logger = LoggerFactory.getLogger("j2");
        Level[] levels = Level.values();

        // Levels go up from TRACE; each level that is set must be loggable and the one just below
        // it not, and i > 0 keeps i - 1 in range.
        for (int i = 0; i < levels.length; i++) {
            logger.setLevel(levels[i]);
            assertEquals(levels[i], logger.getLevel());
            assertEquals(levels[i].name(), LogFactory.getLog("j2").getLevel().name());
            assertTrue(logger.isLoggable(levels[i]));
            assertFalse(i > 0 && logger.isLoggable(levels[i - 1]));
        }
        // The loop ends at FATAL, so this ERROR entry is dropped and nothing is printed.
        logger.error().appendLast("dropped");
        assertEquals("", printed());
        assertThrows(NullPointerException.class, () -> logger.setLevel(null));
        assertThrows(NullPointerException.class, () -> logger.isLoggable(null));
    }

    @Test
    void plainEntriesAppendEachKindAndCommitOneLine() {
        Logger logger = LoggerFactory.getLogger("j3");
        // TRACE lets every level through, so the trace and debug commits below print.
        logger.setLevel(Level.TRACE);

        // The mantissa calls shift the decimal point left by the scale: 12500 with scale 3 gives
        // 12.5, and 5 with scale -2 gives 500; a null Loggable prints "null".
        logger.log(Level.INFO).append('c').append(" sq ").append("abcdef", 1, 3).append(' ').append(true)
            .append(' ').append(7).append(' ').append(8L).append(' ').append(0.5).append(' ').append(3.14159, 2)
            .append(' ').append(12500L, 3).append(' ').append(5L, -2).append(' ').appendTimestamp(1797503730250L)
            .append(' ').append(POINT).append(' ').append((Loggable)null).append(' ').append((Object)"o")
            .append(' ').append(BOOM).commit();
        // An entry committed with no text still prints its prefix, ending in a space.
        logger.level(Level.WARN).commit();
        logger.trace().commit();
        logger.debug().commit();
        logger.info().commit();
        logger.warn().commit();
        logger.error().commit();
        logger.fatal().commit();
        // BOOM is followed by two newlines: one closes its stack trace, the other ends the
        // println.
        assertEquals("INFO [j3] c sq bc true 7 8 0.5 3.14 12.5 500 2026-12-17T10:35:30.250Z (1,2) null o " + BOOM
            + "\n\nWARN [j3] \nTRACE [j3] \nDEBUG [j3] \nINFO [j3] \nWARN [j3] \nERROR [j3] \nFATAL [j3] \n", printed());
    }

    @Test
    void appendLastAppendsAndCommits() {
        Logger logger = LoggerFactory.getLogger("j4");

        // No level is set for j4, so it keeps the log's starting level and INFO entries print.
        logger.info().appendLast('c');
        logger.info().appendLast("sq");
        logger.info().appendLast("abcdef", 1, 3);
        logger.info().appendLast(true);
        logger.info().appendLast(7);
        logger.info().appendLast(8L);
        logger.info().appendLast(0.5);
        logger.info().appendLast(3.14159, 2);
        logger.info().appendLast(12500L, 3);
        logger.info().appendTimestampLast(1797503730250L);
        logger.info().appendLast(POINT);
        logger.info().appendLast((Object)"o");
        logger.info().appendLast(BOOM);
        assertEquals("INFO [j4] c\nINFO [j4] sq\nINFO [j4] bc\nINFO [j4] true\nINFO [j4] 7\nINFO [j4] 8\n"
            + "INFO [j4] 0.5\nINFO [j4] 3.14\nINFO [j4] 12.5\nINFO [j4] 2026-12-17T10:35:30.250Z\nINFO [j4] (1,2)\nINFO [j4] o\n"
            + "INFO [j4] " + BOOM + "\n\n", printed());
    }

    @Test
    void templatesFillThePlaceholdersInOrder() {
        Logger logger = LoggerFactory.getLogger("j5");
        logger.setLevel(Level.TRACE);

        // Fourteen with calls and the withLast fill the fifteen placeholders; filling the last one
        // appends the trailing "|" and writes the entry.
        logger.log(Level.INFO, "%s %s %s %s %s %s %s %s %s %s %s %s %s %s %s|").with('c').with("sq")
            .with("abcdef", 1, 3).with(true).with(7).with(8L).with(0.5).with(3.14159, 2).with(12500L, 3).with(5L, -2)
            .withTimestamp(1797503730250L).with(POINT).with((Object)"o").with(BOOM).withLast("last");
        logger.trace("%s").withLast('c');
        logger.debug("%s").withLast("abcdef", 1, 3);
        logger.info("%s").withLast(true);
        logger.warn("%s").withLast(7);
        logger.error("%s").withLast(8L);
        logger.fatal("%s").withLast(0.5);
        logger.info("%s").withLast(3.14159, 2);
        logger.info("%s").withLast(12500L, 3);
        logger.info("%s").withLast(5L, -2);
        logger.info("%s").withTimestampLast(1797503730250L);
        logger.info("%s").withLast(POINT);
        logger.info("%s").withLast((Object)"o");
        logger.info("%s").withLast(BOOM);
        // A template with no placeholder is written at once, with no with call.
        logger.info("none");
        assertEquals("INFO [j5] c sq bc true 7 8 0.5 3.14 12.5 500 2026-12-17T10:35:30.250Z P o " + BOOM
            + "\n last|\nTRACE [j5] c\nDEBUG [j5] bc\nINFO [j5] true\nWARN [j5] 7\nERROR [j5] 8\nFATAL [j5] 0.5\n"
            + "INFO [j5] 3.14\nINFO [j5] 12.5\nINFO [j5] 500\nINFO [j5] 2026-12-17T10:35:30.250Z\nINFO [j5] P\n"
            + "INFO [j5] o\nINFO [j5] " + BOOM + "\n\nINFO [j5] none\n", printed());
    }
}
