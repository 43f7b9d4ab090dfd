package app.print;

/** A LAN ticket printer: host, port and the paper width mode (32 = 58 mm, otherwise 80 mm). */
public final class PrinterTarget {
    public final String host;
    public final int port;
    public final int paperWidth;

    public PrinterTarget(String host, int port, int paperWidth) {
        this.host = host;
        this.port = port;
        this.paperWidth = paperWidth;
    }
}
