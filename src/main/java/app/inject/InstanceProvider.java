package app.inject;

/** javax.inject.Provider (a view model's provider in Hilt's view model map) under the name its callers use. */
public interface InstanceProvider extends javax.inject.Provider<Object> {
}
