package observers;

/** The Observable.Observer that an observable's wrapper delivers to (CameraX's LiveData-backed observable). */
public interface StateObserver extends app.inventory.Observer {
}
