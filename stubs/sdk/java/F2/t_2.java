package F2;

/** Stand-in for the CSJ/Pangle ad SDK's ad load type. */
public enum t_2 {
    UNKNOWN
}
