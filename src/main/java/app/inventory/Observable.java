package app.inventory;

import java.util.concurrent.Executor;

/** CameraX's Observable (camera state sources): observers added with the executor that delivers to them. */
public interface Observable {
    void addListener(Executor executor, Observer observer);

    void removeListener(Observer observer);
}
