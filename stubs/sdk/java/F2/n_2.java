package F2;

import java.util.Map;

/** Stand-in for the CSJ/Pangle ad SDK's config, handed to F_2.a and E_2.a.yb. */
public final class n_2 {
    public String a;
    public String b;
    public int c;
    public boolean d;
    public int[] e;
    public Map<String, Object> f;
    public K_2 g;
    public int h;
    public boolean i;
}
