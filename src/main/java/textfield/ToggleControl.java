package textfield;

/** A control that flips its state when clicked (ClickDispatcher kind 11). */
public interface ToggleControl {
    void toggle();
}
