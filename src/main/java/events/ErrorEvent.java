package events;

/** A registered menu provider entry (androidx MenuHostHelper's list) under its shrunk name. */
public final class ErrorEvent {
    public final Provider provider;

    public ErrorEvent(Provider provider) {
        this.provider = provider;
    }

    public interface Provider {
        /** True when the provider handled the selected item. */
        boolean handleSelection();
    }
}
