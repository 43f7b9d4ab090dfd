package F0;

/** AndroidX Fragment under the name these fragments extend; they use both its own and its short member names (see F0.z_2). */
public class BaseFragment extends F0.z_2 {
}
