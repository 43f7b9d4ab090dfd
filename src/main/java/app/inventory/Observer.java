package app.inventory;

/** CameraX's Observable.Observer: receives each new value or the source's error. */
public interface Observer {
    void onNewData(Object value);

    void onError(Throwable throwable);
}
