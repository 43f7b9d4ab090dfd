/*
 * Runnable that throws an IllegalStateException when its id is 0, which crashes the calling thread
 * if nothing catches it, and does nothing for any other id.
 */
package app.commerce;

public final class CrashRunnable implements Runnable {

    public final int id;

    public CrashRunnable(int i) {
        this.id = i;
    }

    private final void noop() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                throw new IllegalStateException("UmengCrashTest: manual crash from DevTestPage");
            default:
                return;
        }
    }
}
