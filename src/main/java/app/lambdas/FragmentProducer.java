package app.lambdas;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Hands out the fragment it was made with, as the owner of a view model's store; the kind tells
 * the callers apart (29: the product shelf-life screen).
 */
public final class FragmentProducer implements Function0<Object> {
    public final int kind;
    public final Fragment fragment;

    public FragmentProducer(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
