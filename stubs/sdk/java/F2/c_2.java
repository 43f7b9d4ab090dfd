package F2;

import java.util.Map;

/** Stand-in for the CSJ/Pangle ad SDK's config builder; PangleInitializer fills and copies it. */
public final class c_2 {
    public String a;
    public String b;
    public int c;
    public boolean d;
    public int[] e;
    public K_2 f;
    public boolean g;
    public Map<String, Object> h;
}
