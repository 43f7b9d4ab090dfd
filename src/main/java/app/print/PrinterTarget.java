/*
 * Immutable value object; the constructor stores host, port and paper width as given, without any
 * range or null checks.
 */
package app.print;

/** 小票打印机的目标：主机、端口与纸宽（每行半角字符数，58 mm 为 32，80 mm 为 48）。 */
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
