package fragment;

/** AndroidX's result contracts by kind (see F0.O_2) under the name its caller constructs. */
public final class ResultContract extends F0.O_2 {
    public ResultContract(int kind) { super(kind); }
}
