import lansaren.gflog.dcl.DclBridge;
import lansaren.util.log.gf.Logger;
import lansaren.util.log.gf.LoggerFactory;

/**
 * Selects the bridge, then writes one plain entry and one template entry through it.
 */
public class Example {
    public static void main(String[] args) {
        DclBridge.install();
        Logger logger = LoggerFactory.getLogger("example");

        logger.info().append("Started with ").append(args.length).append(" arguments").commit();
        logger.warn("Disk %s is %s percent full").with("/work").withLast(97.456, 1);
    }
}
