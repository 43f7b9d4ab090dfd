/*
 * Value type that carries a PhoneChangeMode as a WheelAdapter. Two instances are equal when their
 * modes are the same reference, and hashing and printing go by that mode.
 */
package app.account;

public final class ThemeModeSuccess implements WheelAdapter {
    public final PhoneChangeMode mode;

    public ThemeModeSuccess(PhoneChangeMode phoneChangeMode) {
        this.mode = phoneChangeMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeModeSuccess)) {
            return false;
        }
        return this.mode == ((ThemeModeSuccess) obj).mode;
    }

    @Override
    public final int hashCode() {
        return this.mode.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(mode=" + this.mode + ")";
    }
}
