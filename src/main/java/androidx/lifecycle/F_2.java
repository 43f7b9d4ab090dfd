package androidx.lifecycle;

/** MutableLiveData under its short name (CameraX's state observables): k(value) posts the value to the main thread. */
public class F_2<T> extends MutableLiveData<T> {
    public void k(T value) {
        postValue(value);
    }
}
